/*
 * Runs a two-player life-point counter screen: each total starts at a configurable value, and
 * amounts typed on a touch keypad or set by quick keys are added or subtracted, with sounds and a
 * three-column text history of each change. Game state lives in static fields, so a new instance
 * shows it again in onCreate, and onClick and onTouch copy the names and history text back into
 * those statics after each event. The plus and minus buttons go through operacionlp, which sets
 * regresivo and posts a per-player Runnable on the main thread; the Runnable steps the total
 * toward its target and writes history through escribir_historial. While regresivo is true, clicks
 * and keypad taps are ignored. Settings come from small private files through leermemoria, and a
 * confirm overlay driven by mensajes and respuestas handles reset, menu and exit.
 */
package fenlevio.com.fenlevio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Random;

/**
 * Serves as the click listener for its buttons and the touch listener for the calculo1 keypad, and
 * both handlers dispatch on the view id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,View.OnTouchListener {

    /**
     * Confirmation overlay, shown by mensajes and hidden by rno or once respuestas has run.
     */
    public static RelativeLayout rLmensaje;
    /**
     * Random source behind suerte, which the dice and the coin use.
     */
    Random r = new Random();
    /**
     * Interstitial that publi shows when the menu question is asked; a new one is requested each
     * time one closes.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Each SoundPool holds one clip, and the matching int holds the sound id that load returned;
     * play needs both. The lifeon, lpend, lpsound and vidacero pools without a suffix serve sound
     * style 1, and the gx, 5ds, zexal, arcv, vrains and dsd sets serve the other styles, as mapped
     * in the estilo methods.
     */
    int lanzadadoint=0; SoundPool lanzadados; int lanzamonedaint=0; SoundPool lanzamonedas; int lifeonint=0; SoundPool lifeon; int lpendint=0; SoundPool lpend;
    int lpsoundint=0;SoundPool lpsound; int vidaceroint=0;SoundPool vidacero;int lifeon5dsint=0; SoundPool lifeon5ds;int lpend5dsint=0;SoundPool lpend5ds;
    int lpsound5dsint=0; SoundPool lpsound5ds;int vidacero5dsint=0; SoundPool vidacero5ds;int lifeonzexalint=0;SoundPool lifeonzexal;
    int lpendzexalint=0;  SoundPool lpendzexal;int lpsoundzexalint=0;SoundPool lpsoundzexal;int vidacerozexalint=0;SoundPool vidacerozexal;
    int lifeongxint=0; SoundPool lifeongx;int lpendgxint=0;  SoundPool lpendgx; int lpsoundgxint=0;SoundPool lpsoundgx;int vidacerogxint=0;SoundPool vidacerogx;
    int lifeonarcvint=0; SoundPool lifeonarcv;
    int lpendarcvint=0;  SoundPool lpendarcv; int lpsoundarcvint=0;SoundPool lpsoundarcv;int vidaceroarcvint=0;SoundPool vidaceroarcv;
    int lifeonvrainsint=0; SoundPool lifeonvrains;
    int lpendvrainsint=0;  SoundPool lpendvrains; int lpsoundvrainsint=0;SoundPool lpsoundvrains;int vidacerovrainsint=0;SoundPool vidacerovrains;
    int lifeondsdint=0; SoundPool lifeondsd;
    int lpenddsdint=0;  SoundPool lpenddsd; int lpsounddsdint=0;SoundPool lpsounddsd;int vidacerodsdint=0;SoundPool vidacerodsd;
    /**
     * The touch-down coordinates are kept until ACTION_UP, so the key is chosen from where the
     * finger went down. Screen size and dpi are read in onCreate and used to lay out the keypad
     * grid.
     */
    public float firstTouchX;public float firstTouchY; public float anchoPantalla;public float altoPantalla; public float altoTeclado;public float densidadXY;
    /**
     * Last roll from suerte; dado and moneda always ask for 1 to 6.
     */
    int suerte;



    /**
     * Settings loaded in onCreate come from slots 1 to 4: velocidad, estilosonido, reseteo (the
     * total a reset restores) and opapariencia. msjes records which question the overlay asks, and
     * opback decides what Back does. multirestar is -1 in subtract mode and 1 in add mode, and it
     * multiplies the quick-key amounts.
     */
    public static int msjes=1;  public static int reseteo;public static int opapariencia;public static int velocidad; public static int estilosonido; public static int multirestar=-1;  public static int opback=1;
    /**
     * lpnum_1 and lpnum_2 are the live totals shown on lptext1 and lptext2. speedauxi and contador
     * hold the speed and the per-tick step of the running animation. winer is the player recorded
     * as winner of the current match, or 0 for none.
     */
    public static int numauxi_1; public static int numauxi_2; public static int speedauxi;  public static int winer; public static int contador=0 ;  public static int lpnum_1 = 8000; public static int lpnum_2 = 8000;
    /**
     * numLpauxi is the total when an animated change starts, so its target is numLpauxi plus or
     * minus num. lpauxi1 and lpauxi2 are the values cancel1 and cancel2 restore, and they are set
     * only when an animation ends and on reset. matchs numbers the current match in the history
     * headers.
     */
    public static int numLpauxi=0;  public static int lpauxi1= 8000; public static int lpauxi2= 8000;  public static int matchs=1;  public static String grabarmatch="NEW MATCH\n";
    /**
     * Names and history columns saved as text, and onCreate puts them back into the views. Each
     * column starts as Match 1 over 8000 so it lines up with the NEW MATCH header in the middle
     * column.
     */
    public static String grabarname1="Duelist 1"; public static String grabarname2="Duelist 2"; public static String historiales1="Match 1\n8000"; public static String historiales2="Match 1\n8000";
    /**
     * oprestar is 1 in subtract mode and 0 in add mode, and signo is the sign written into
     * quick-key history entries. num is the amount typed on the keypad, capped at 99999. points1
     * to points4 are the quick-key amounts read from slots 11 to 14.
     */
    public static int oprestar=1; public static String signo="-";  public static int num=0; public static int points1; public static int points2; public static int points3; public static int points4;
    /**
     * View references are static so that helpers and Runnables can reach them, and each onCreate
     * points them at the new instance's views.
     */
    public static TextView mensaje; public static TextView lifehisto1; public static TextView lifehisto2; public static TextView duelhisto1;  public static TextView duelhisto2;  public static TextView matchhistori;
    public static Button menu; public static RelativeLayout historial; public static AutoCompleteTextView player1; public static AutoCompleteTextView player2;
    public static Button lptext1; public static Button lptext2;  public static Button numtext;  public static Button mas1; public static Button mas2; public static Button chang1; public static Button chang2;
    public static Button men1; public static Button men2; public static Button cancel1; public static Button cancel2;  public static Button reset;

    public static Button tecla50_1;   public static Button tecla50_2;  public static Button tecla100_1;   public static Button tecla100_2;
    public static Button restar;
    public static Button tecla200_1;  public static Button tecla200_2;  public static Button tecla1000_1;  public static Button tecla1000_2;  public static Button limpiarhistorial;

    public static Button rsi; public static Button rno;    public static Button cerrarh;
    public static LinearLayout Lpvs; public static Button calculo1; public static RelativeLayout operacion;  public static RelativeLayout calculo2;
    /**
     * Set when an animated change starts, so the next digit typed begins a new amount instead of
     * extending the one just applied.
     */
    public static boolean recalcu;
    /**
     * True while an animated change runs; onClick and the keypad ignore input until the Runnable
     * clears it.
     */
    public static boolean regresivo=false;
    /////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A title-bar removal has to be requested before setContentView, so these window calls
        // come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The screen stays on and locked to portrait; the keypad grid is computed from the width
        // and height read at the end of this method.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);
///////////////////////////////////////////////////////////////////////////////////////////////////////
      AdView mAdView = findViewById(R.id.adView);
       // The banner ad loads once each time the screen is created.
       AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // When an interstitial closes, the next one is requested at once, so a later publi call
        // can find one loaded.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                beginPlayingGame();
            }
        });

        // First interstitial request; it loads in the background, and publi shows it only once
        // isLoaded reports true.
        requestNewInterstitial();
        beginPlayingGame();
///////////////////////////////////////////////////////////////////////////////////////////////////////
        mensaje=findViewById(R.id.mensaje);
        // Every view must be found here before the text setters and apariencia below use it; the
        // clickable ones all route to onClick.
        lifehisto1=findViewById(R.id.lifehisto1);
        lifehisto2=findViewById(R.id.lifehisto2);
        duelhisto1=findViewById(R.id.duelhisto1);
        duelhisto2=findViewById(R.id.duelhisto2);
        matchhistori=findViewById(R.id.matchhistori);
        player1=findViewById(R.id.player1);
        player2=findViewById(R.id.player2);
        menu=findViewById(R.id.menu); menu.setOnClickListener(this);
        lptext1=findViewById(R.id.lptext1); lptext1.setOnClickListener(this);
        lptext2=findViewById(R.id.lptext2); lptext2.setOnClickListener(this);
        mas1=findViewById(R.id.mas1);  mas1.setOnClickListener(this);
        mas2=findViewById(R.id.mas2);  mas2.setOnClickListener(this);
        men1=findViewById(R.id.men1);  men1.setOnClickListener(this);
        men2=findViewById(R.id.men2);  men2.setOnClickListener(this);
        numtext=findViewById(R.id.numtext); numtext.setOnClickListener(this);
        chang1=findViewById(R.id.chang1);  chang1.setOnClickListener(this);
        chang2=findViewById(R.id.chang2);  chang2.setOnClickListener(this);
        cancel1=findViewById(R.id.cancel1); cancel1.setOnClickListener(this);
        cancel2=findViewById(R.id.cancel2); cancel2.setOnClickListener(this);
        reset=findViewById(R.id.reset); reset.setOnClickListener(this);
        rLmensaje=findViewById(R.id.rLmensaje); rLmensaje.setOnClickListener(this);
        historial=findViewById(R.id.historial); historial.setOnClickListener(this);
        rsi=findViewById(R.id.rsi);  rsi.setOnClickListener(this);
        rno=findViewById(R.id.rno);  rno.setOnClickListener(this);
        cerrarh=findViewById(R.id.cerrarh);  cerrarh.setOnClickListener(this);

        // v-----------SOUND INICIALIZTER "AUDIO"------------v
        lanzadados = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        // Each pool allows one stream on the music stream, and load returns the id that later play
        // calls need.
        lanzadadoint = lanzadados.load(this, R.raw.lanzadado, 1);

        lanzamonedas = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lanzamonedaint = lanzamonedas.load(this, R.raw.lanzamoneda, 1);

        lifeon = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeonint = lifeon.load(this, R.raw.lifeon, 1);

        lpend = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpendint = lpend.load(this, R.raw.lpend, 1);

        lpsound = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsoundint = lpsound.load(this, R.raw.lpsound, 1);

        vidacero = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidaceroint = vidacero.load(this, R.raw.vidacero, 1);

        // The 5ds set is sound style 3, and the gx set below is style 2, so the load order does
        // not follow the style numbers.
        lifeon5ds = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeon5dsint = lifeon5ds.load(this, R.raw.lifeon5ds, 1);

        lpend5ds = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpend5dsint = lpend5ds.load(this, R.raw.lpend5ds, 1);

        lpsound5ds = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsound5dsint = lpsound5ds.load(this, R.raw.lpsound5ds, 1);

        vidacero5ds = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidacero5dsint = vidacero5ds.load(this, R.raw.vidacero5ds, 1);

        lifeonzexal = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeonzexalint = lifeonzexal.load(this, R.raw.lifeonzexal, 1);

        lpendzexal = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpendzexalint = lpendzexal.load(this, R.raw.lpendzexal, 1);

        lpsoundzexal = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsoundzexalint = lpsoundzexal.load(this, R.raw.lpsoundzexal, 1);

        vidacerozexal = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidacerozexalint = vidacerozexal.load(this, R.raw.vidacerozexal, 1);

        lifeongx = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeongxint = lifeongx.load(this, R.raw.lifeongx, 1);

        lpendgx = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpendgxint = lpendgx.load(this, R.raw.lpendgx, 1);

        lpsoundgx = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsoundgxint = lpsoundgx.load(this, R.raw.lpsoundgx, 1);

        vidacerogx = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidacerogxint = vidacerogx.load(this, R.raw.vidacerogx, 1);

        lifeonarcv = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeonarcvint = lifeonarcv.load(this, R.raw.lifeonarcv, 1);

        lpendarcv = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpendarcvint = lpendarcv.load(this, R.raw.lpendarcv, 1);

        lpsoundarcv = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsoundarcvint = lpsoundarcv.load(this, R.raw.lpsoundarcv, 1);

        vidaceroarcv = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidaceroarcvint = vidaceroarcv.load(this, R.raw.vidaceroarcv, 1);

        lifeonvrains = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeonvrainsint = lifeonvrains.load(this, R.raw.lifeonvrains, 1);

        lpendvrains = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpendvrainsint = lpendvrains.load(this, R.raw.lpendvrains, 1);

        lpsoundvrains = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsoundvrainsint = lpsoundvrains.load(this, R.raw.lpsoundvrains, 1);

        vidacerovrains = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidacerovrainsint = vidacerovrains.load(this, R.raw.vidacerovrains, 1);

        lifeondsd = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lifeondsdint = lifeondsd.load(this, R.raw.lifeondsd, 1);

        lpenddsd = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpenddsdint = lpenddsd.load(this, R.raw.lpenddsd, 1);

        lpsounddsd = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        lpsounddsdint = lpsounddsd.load(this, R.raw.lpsounddsd, 1);

        vidacerodsd = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        vidacerodsdint = vidacerodsd.load(this, R.raw.vidacerodsd, 1);
        // ^-------------------- SOUND INICIALIZTER --------------^

        tecla50_1=findViewById(R.id.tecla50_1);
        // Quick keys apply a fixed amount at once, with no animation, through the quick-key switch
        // in onClick.
        tecla50_1.setOnClickListener(this);
        tecla50_2=findViewById(R.id.tecla50_2);
        tecla50_2.setOnClickListener(this);
        tecla100_1=findViewById(R.id.tecla100_1);
        tecla100_1.setOnClickListener(this);
        tecla100_2=findViewById(R.id.tecla100_2);
        tecla100_2.setOnClickListener(this);
        restar=findViewById(R.id.restar);
        restar.setOnClickListener(this);
        tecla200_1=findViewById(R.id.tecla200_1);
        tecla200_1.setOnClickListener(this);
        tecla200_2=findViewById(R.id.tecla200_2);
        tecla200_2.setOnClickListener(this);
        tecla1000_1=findViewById(R.id.tecla1000_1);
        tecla1000_1.setOnClickListener(this);
        tecla1000_2=findViewById(R.id.tecla1000_2);
        tecla1000_2.setOnClickListener(this);
        limpiarhistorial=findViewById(R.id.limpiarhistorial);
        limpiarhistorial.setOnClickListener(this);

        Lpvs=findViewById(R.id.Lpvs);
        calculo1=findViewById(R.id.calculo1);
        // The keypad area goes through onTouch rather than onClick, so the tap position can pick
        // the key.
        calculo1.setOnTouchListener(this);

        operacion=findViewById(R.id.operacion);
        calculo2=findViewById(R.id.calculo2);



       // Both overlays start hidden. numtext opens the history, and reset, menu or Back open the
       // confirm overlay.
       rLmensaje.setVisibility(RelativeLayout.INVISIBLE);
       historial.setVisibility(RelativeLayout.INVISIBLE);

        // Totals, amount, names and history come from statics, so a new instance, for example
        // after a return from MenuActivity, shows the match as it was.
        lptext1.setText(String.valueOf(lpnum_1));
        lptext2.setText(String.valueOf(lpnum_2));
        numtext.setText(String.valueOf(num));
        player1.setText(grabarname1);
        player2.setText(grabarname2);
        lifehisto1.setText(historiales1);
        lifehisto2.setText(historiales2);
        matchhistori.setText(grabarmatch);

        // Saved settings, with these defaults when a slot file is missing: speed 3, sound style 1,
        // reset value 8000 and appearance 1.
        velocidad = leermemoria(1,3);
        estilosonido = leermemoria(2,1);
        reseteo = leermemoria(3,8000);
        opapariencia=leermemoria(4,1);

        // The four quick-key amounts are configurable. They default to 50, 100, 200 and 1000, and
        // the keys start in subtract mode, as their labels and the restar button show.
        oprestar=1; multirestar=-1; signo="-";
        // Example: with no memoria11 file, points1 is 50 and both of its keys read -50.
        points1 = leermemoria(11,50);
        tecla50_1.setText("-"+String.valueOf(points1));
        tecla50_2.setText("-"+String.valueOf(points1));

        points2 = leermemoria(12,100);
        tecla100_1.setText("-"+String.valueOf(points2));
        tecla100_2.setText("-"+String.valueOf(points2));

        points3 = leermemoria(13,200);
        tecla200_1.setText("-"+String.valueOf(points3));
        tecla200_2.setText("-"+String.valueOf(points3));

        points4 = leermemoria(14,1000);
        tecla1000_1.setText("-"+String.valueOf(points4));
        tecla1000_2.setText("-"+String.valueOf(points4));

// The backgrounds need the four panels found above.
apariencia(opapariencia);//OPAPARIENCIA
        //**********************INICIALIZADOR DE FUNCION TOUCH****************************************
        final DisplayMetrics metrics = new DisplayMetrics();
        // Raw pixel size and dpi; onTouch uses them to split the width into five columns and
        // altoTeclado into three rows.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        anchoPantalla=metrics.widthPixels;
        altoPantalla=metrics.heightPixels;
        densidadXY=metrics.densityDpi;
    }//termina ON CREATE


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each onCreate loads its own sound pools, so each instance frees them here.
        for (SoundPool pool : new SoundPool[]{lanzadados, lanzamonedas, lifeon, lpend, lpsound, vidacero,
                lifeon5ds, lpend5ds, lpsound5ds, vidacero5ds, lifeonzexal, lpendzexal, lpsoundzexal, vidacerozexal,
                lifeongx, lpendgx, lpsoundgx, vidacerogx, lifeonarcv, lpendarcv, lpsoundarcv, vidaceroarcv,
                lifeonvrains, lpendvrains, lpsoundvrains, vidacerovrains, lifeondsd, lpenddsd, lpsounddsd, vidacerodsd}) {
            pool.release();
        }
    }

    /**
     * Shows the interstitial if it has loaded; otherwise it goes straight to beginPlayingGame,
     * which onAdClosed also calls after a shown ad.
     */
    private void publi() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        else {
            beginPlayingGame();
        }

    }

    private void requestNewInterstitial() {
        // Starts loading the next interstitial; isLoaded stays false until the load finishes.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_settings is consumed with no further action, and other items go to the default
        // handling.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

/**
 * Applies one of eight background sets to the four panels; any value outside 1 to 8 falls back to
 * set 1.
 */
public void apariencia(int opapariencia){
    switch (opapariencia) {
        case 1:
Lpvs.setBackgroundResource(R.drawable.fondolpvs_1);
            calculo1.setBackgroundResource(R.drawable.fondocalculo1_1);
            operacion.setBackgroundResource(R.drawable.fondooperacion_1);
            calculo2.setBackgroundResource(R.drawable.fondocalculo2_1);

            break;
        case 2:
            Lpvs.setBackgroundResource(R.drawable.fondolpvs_2);
            calculo1.setBackgroundResource(R.drawable.fondocalculo1_2);
            operacion.setBackgroundResource(R.drawable.fondooperacion_2);
            calculo2.setBackgroundResource(R.drawable.fondocalculo2_2);
            break;
        case 3:
            Lpvs.setBackgroundResource(R.drawable.fondolpvs_3);
            calculo1.setBackgroundResource(R.drawable.fondocalculo1_3);
            operacion.setBackgroundResource(R.drawable.fondooperacion_3);
            calculo2.setBackgroundResource(R.drawable.fondocalculo2_3);
            break;
        case 4:
            Lpvs.setBackgroundResource(R.drawable.fondolpvs_4);
            calculo1.setBackgroundResource(R.drawable.fondocalculo1_4);
            operacion.setBackgroundResource(R.drawable.fondooperacion_4);
            calculo2.setBackgroundResource(R.drawable.fondocalculo2_4);
            break;
        case 5:
            Lpvs.setBackgroundResource(R.drawable.fondolpvs_5);
            calculo1.setBackgroundResource(R.drawable.fondocalculo1_5);
            operacion.setBackgroundResource(R.drawable.fondooperacion_5);
            calculo2.setBackgroundResource(R.drawable.fondocalculo2_5);
            break;
        case 6:
            Lpvs.setBackgroundResource(R.drawable.fondolpvs_6);
            calculo1.setBackgroundResource(R.drawable.fondocalculo1_6);
            operacion.setBackgroundResource(R.drawable.fondooperacion_6);
            calculo2.setBackgroundResource(R.drawable.fondocalculo2_6);
            break;
        case 7:
            Lpvs.setBackgroundResource(R.drawable.fondolpvs_7);
            calculo1.setBackgroundResource(R.drawable.fondocalculo1_7);
            operacion.setBackgroundResource(R.drawable.fondooperacion_7);
            calculo2.setBackgroundResource(R.drawable.fondocalculo2_7);
            break;
        case 8:
            Lpvs.setBackgroundResource(R.drawable.fondolpvs_8);
            calculo1.setBackgroundResource(R.drawable.fondocalculo1_8);
            operacion.setBackgroundResource(R.drawable.fondooperacion_8);
            calculo2.setBackgroundResource(R.drawable.fondocalculo2_8);
            break;
        default:
            Lpvs.setBackgroundResource(R.drawable.fondolpvs_1);
            calculo1.setBackgroundResource(R.drawable.fondocalculo1_1);
            operacion.setBackgroundResource(R.drawable.fondooperacion_1);
            calculo2.setBackgroundResource(R.drawable.fondocalculo2_1);
            break;
    }

}

    /**
     * Appends to the three history columns and gives each column the same number of line breaks,
     * so rows stay aligned. estado 1 records a normal change, estado 2 a change that drops a
     * player to zero and marks the other player as winner, estado 3 closes the match and opens the
     * next, and estado 4 records a total with no amount. An entry reads as the new total followed
     * by the signed amount, such as 7000(-1000).
     */
    public void escribir_historial(int estado,int jugador,String signo,int puntos){
        switch (estado){
            case 1:
                switch (jugador){
                    case 1:
                        lifehisto1.setText(lifehisto1.getText().toString()+"\n"+String.valueOf(lpnum_1)+"("+signo+String.valueOf(puntos)+")");
                        lifehisto2.setText(lifehisto2.getText().toString()+"\n");
                        // A plain change clears any winner, so Win and Lose are written only when
                        // a knockout is the last entry before reset.
                        winer=0;
                        matchhistori.setText(matchhistori.getText().toString()+"\n");
                        break;
                    case 2:
                        lifehisto2.setText(lifehisto2.getText().toString()+"\n"+String.valueOf(lpnum_2)+"("+signo+String.valueOf(puntos)+")");
                        lifehisto1.setText(lifehisto1.getText().toString()+"\n");
                        winer=0;
                        matchhistori.setText(matchhistori.getText().toString()+"\n");
                        break;
                }
                break;
            case 2:
                switch (jugador){
                    case 1:
                        lifehisto1.setText(lifehisto1.getText().toString()+"\n"+String.valueOf(lpnum_1)+"("+signo+String.valueOf(puntos)+")");
                        lifehisto2.setText(lifehisto2.getText().toString()+"\n");
                        // Player 1 reached zero, so player 2 is recorded as winner; the case below
                        // mirrors this for player 2.
                        winer=2;
                        matchhistori.setText(matchhistori.getText().toString()+"\n");
                        break;
                    case 2:
                        lifehisto2.setText(lifehisto2.getText().toString()+"\n"+String.valueOf(lpnum_2)+"("+signo+String.valueOf(puntos)+")");
                        lifehisto1.setText(lifehisto1.getText().toString()+"\n");
                        winer=1;
                        matchhistori.setText(matchhistori.getText().toString()+"\n");
                        break;
                } break;
            case 3://Control de estadisticas
                // With winer 0, no Win or Lose is written and only the new match header is added.
                switch (winer){
                    case 1:
                        lifehisto2.setText(lifehisto2.getText().toString()+"\nLose\n");
                        lifehisto1.setText(lifehisto1.getText().toString()+"\nWin\n");
                        matchhistori.setText(matchhistori.getText().toString()+"\n\n");
                        break;
                    case 2:
                        lifehisto2.setText(lifehisto2.getText().toString()+"\nWin\n");
                        lifehisto1.setText(lifehisto1.getText().toString()+"\nLose\n");
                        matchhistori.setText(matchhistori.getText().toString()+"\n\n");
                        break;
                }
                // The next header shows each total as it stands now; after a reset from respuestas
                // that is the reseteo value, for example Match 2 over 8000.
                matchs++;
                winer=0;
                lifehisto2.setText(lifehisto2.getText().toString()+"\n\nMatch "+matchs+"\n"+String.valueOf(lpnum_2));
                lifehisto1.setText(lifehisto1.getText().toString()+"\n\nMatch "+matchs+"\n"+String.valueOf(lpnum_1));
                // The three line breaks here match the three in each Match header above.
                matchhistori.setText(matchhistori.getText().toString()+"\n\nNEW MATCH\n");
                break;
            case 4:
                switch (jugador){
                    case 1:
                        // Same as estado 1, but the line holds only the total.
                        lifehisto1.setText(lifehisto1.getText().toString()+"\n"+String.valueOf(lpnum_1));
                        lifehisto2.setText(lifehisto2.getText().toString()+"\n");
                        winer=0;
                        matchhistori.setText(matchhistori.getText().toString()+"\n");
                        break;
                    case 2:
                        lifehisto2.setText(lifehisto2.getText().toString()+"\n"+String.valueOf(lpnum_2));
                        lifehisto1.setText(lifehisto1.getText().toString()+"\n");
                        winer=0;
                        matchhistori.setText(matchhistori.getText().toString()+"\n");
                        break;
                }
                break;
        }
    }//CIERRA ESCRIBIR_HISTORIAL
    /**
     * Dispatches every click. While regresivo is true, the whole body except the final snapshot is
     * skipped. Otherwise, in this order, it starts animated changes, handles overlay and edit
     * buttons, caps num, applies quick keys and flips between add and subtract mode.
     */
    @Override
    public void onClick(View v) {

        if (!regresivo) {
            // Plus and minus need a nonzero amount; they start an animation toward the current
            // total plus or minus num, at the saved speed.
            if (num != 0) {
                switch (v.getId()) {
                    case R.id.mas1:
                        operacionlp(1, num, 1, velocidad);
                        break;
                    case R.id.mas2:
                        operacionlp(2, num, 1, velocidad);
                        break;
                    case R.id.men1:
                        operacionlp(1, num, -1, velocidad);
                        break;
                    case R.id.men2:
                        operacionlp(2, num, -1, velocidad);
                        break;
                }
            }//CIERRA EL IF
        switch (v.getId()){
            case R.id.numtext: //Mostrar historial
                duelhisto1.setText(player1.getText().toString());
                duelhisto2.setText(player2.getText().toString());
                historial.setVisibility(RelativeLayout.VISIBLE);
                // With this set, Back closes the history instead of asking to exit.
                opback=2;
                break;
            case R.id.chang1:
                // Sets the total straight to the typed amount, with no history entry and no change
                // to lpauxi1.
                if(num>=0) {
                    lpnum_1= num;
                    lptext1.setText(String.valueOf(lpnum_1));
                }
                break;
            case R.id.chang2:
                if(num>=0) {
                    lpnum_2 = num;
                    lptext2.setText(String.valueOf(lpnum_2));
                }
                break;
            case R.id.cancel1:
                // Restores the total saved when the last animation ended or at reset, which undoes
                // any chang1 and quick-key changes made since.
                lpnum_1= lpauxi1;
                lptext1.setText(String.valueOf(lpnum_1));
                break;
            case R.id.cancel2:
                lpnum_2 = lpauxi2;
                lptext2.setText(String.valueOf(lpnum_2));
                break;

            case R.id.reset: //Reset campo
                mensajes(1);
                break;

            case R.id.menu://entrar a menu
                mensajes(2);
                break;

            case R.id.rsi://yes
                respuestas();
                break; //CIERRE DE RSI YES

            case R.id.rno://no
                rLmensaje.setVisibility(RelativeLayout.INVISIBLE);
                break; //CIERRE DE RNO NOPE
            case R.id.limpiarhistorial: //SE LIMPIAN LAS VENTANAS DEL HISTORIA
                winer=0;
                // Resets the columns to a match header that keeps the current match number and
                // totals.
                matchhistori.setText("NEW MATCH\n");
                lifehisto2.setText("Match "+matchs+"\n"+String.valueOf(lpnum_2));
                lifehisto1.setText("Match "+matchs+"\n"+String.valueOf(lpnum_1));
                break;
            case R.id.cerrarh:
                historial.setVisibility(RelativeLayout.INVISIBLE);
                opback=1;
                break;
            default:
                break;

        }//CIERRA EL SWITCH

        //CONTROLO QUE NUM NO SEA MAYOR A 99999
        if (num>99999){
            num=99999;
        }
        numtext.setText(String.valueOf(num));
        //RESTAR Y SUMAR PUNTOS
            switch (v.getId()){
                case R.id.tecla50_1:
                    // The total changes at once, and multirestar gives the sign. In subtract mode,
                    // with 8000 and points1 at 50, the total becomes 7950 and the history reads
                    // 7950(-50).
                    lpnum_1=lpnum_1+(multirestar*points1);
                    // A result at or below zero is stored as 0 and logged as a knockout with the
                    // zero sound; the other keys below repeat this for their own amount and
                    // player.
                    if (lpnum_1<=0){
                        lpnum_1=0;
                        escribir_historial(2,1,signo,points1);
                        estilovidacero();
                    }else{
                        escribir_historial(1,1,signo,points1);
                        estilolpend();
                    }
                    lptext1.setText(String.valueOf(lpnum_1));
                    break;
                case R.id.tecla50_2:
                    lpnum_2=lpnum_2+(multirestar*points1);
                    if (lpnum_2<=0){
                        lpnum_2=0;
                        escribir_historial(2,2,signo,points1);
                        estilovidacero();
                    }else{
                        escribir_historial(1,2,signo,points1);
                        estilolpend();
                    }
                    lptext2.setText(String.valueOf(lpnum_2));
                    break;
                case R.id.tecla100_1:
                    lpnum_1=lpnum_1+(multirestar*points2);
                    if (lpnum_1<=0){
                        lpnum_1=0;
                        escribir_historial(2,1,signo,points2);
                        estilovidacero();
                    }else{
                        escribir_historial(1,1,signo,points2);
                        estilolpend();
                    }
                    lptext1.setText(String.valueOf(lpnum_1));
                    break;
                case R.id.tecla100_2:
                    lpnum_2=lpnum_2+(multirestar*points2);
                    if (lpnum_2<=0){
                        lpnum_2=0;
                        escribir_historial(2,2,signo,points2);
                        estilovidacero();
                    }else{
                        escribir_historial(1,2,signo,points2);
                        estilolpend();
                    }
                    lptext2.setText(String.valueOf(lpnum_2));
                    break;
                case R.id.tecla200_1:
                    lpnum_1=lpnum_1+(multirestar*points3);
                    if (lpnum_1<=0){
                        lpnum_1=0;
                        escribir_historial(2,1,signo,points3);
                        estilovidacero();
                    }else{
                        escribir_historial(1,1,signo,points3);
                        estilolpend();
                    }
                    lptext1.setText(String.valueOf(lpnum_1));
                    break;
                case R.id.tecla200_2:
                    lpnum_2=lpnum_2+(multirestar*points3);
                    if (lpnum_2<=0){
                        lpnum_2=0;
                        escribir_historial(2,2,signo,points3);
                        estilovidacero();
                    }else{
                        escribir_historial(1,2,signo,points3);
                        estilolpend();
                    }
                    lptext2.setText(String.valueOf(lpnum_2));
                    break;
                case R.id.tecla1000_1:
                    lpnum_1=lpnum_1+(multirestar*points4);
                    if (lpnum_1<=0){
                        lpnum_1=0;
                        escribir_historial(2,1,signo,points4);
                        estilovidacero();
                    }
                    else{
                        escribir_historial(1,1,signo,points4);
                        estilolpend();
                    }
                    lptext1.setText(String.valueOf(lpnum_1));
                    break;
                case R.id.tecla1000_2:
                    lpnum_2=lpnum_2+(multirestar*points4);
                    if (lpnum_2<=0){
                        lpnum_2=0;
                        escribir_historial(2,2,signo,points4);
                        estilovidacero();
                    }else{
                        escribir_historial(1,2,signo,points4);
                        estilolpend();
                    }
                    lptext2.setText(String.valueOf(lpnum_2));
                    break;


            }//CIERRA EL SWITCH

        //ALTERNAR ENTRE RESTAR Y SUMAR
        switch (v.getId()) {
            // Flips between subtract and add. The restar label shows the mode its next press
            // switches to, and each quick key is relabelled with its new sign.
            case R.id.restar:
                if(oprestar==0){
                    oprestar=1;
                    multirestar=-1;
                    signo="-";
                        restar.setText("+");
                    restar.setTextColor(getResources().getColor(R.color.VERDECITO));
                    //LAS TECLAS PASAN A RESTAR
                    tecla50_1.setText("-"+String.valueOf(points1));
                    tecla50_2.setText("-"+String.valueOf(points1));
                    tecla100_1.setText("-"+String.valueOf(points2));
                    tecla100_2.setText("-"+String.valueOf(points2));
                    tecla200_1.setText("-"+String.valueOf(points3));
                    tecla200_2.setText("-"+String.valueOf(points3));
                    tecla1000_1.setText("-"+String.valueOf(points4));
                    tecla1000_2.setText("-"+String.valueOf(points4));
                }else{
                    oprestar=0;
                    multirestar=1;
                    signo="+";
                    restar.setText("-");
                    restar.setTextColor(getResources().getColor(R.color.ROSADITO));
                    //LAS TECLAS PASAN A SUMAR
                    tecla50_1.setText("+"+String.valueOf(points1));
                    tecla50_2.setText("+"+String.valueOf(points1));
                    tecla100_1.setText("+"+String.valueOf(points2));
                    tecla100_2.setText("+"+String.valueOf(points2));
                    tecla200_1.setText("+"+String.valueOf(points3));
                    tecla200_2.setText("+"+String.valueOf(points3));
                    tecla1000_1.setText("+"+String.valueOf(points4));
                    tecla1000_2.setText("+"+String.valueOf(points4));
                }
            break;
        }
        }

        // Runs even while an animation blocks input, copying the names and history text into
        // statics for the next instance.
        grabarname1=player1.getText().toString();
        grabarname2=player2.getText().toString();
        grabarmatch=matchhistori.getText().toString();
        historiales1=lifehisto1.getText().toString();
        historiales2=lifehisto2.getText().toString();

    }//CIERRA TODOOOOOOOOO

/////////////////////////////////////// MIS FUNCIONES/////////////////////////////////////////////////////////////////

    public void mensaje(String texto) {

        Toast.makeText(this, texto, Toast.LENGTH_SHORT).show();

    }

    public int suerte(int z) {
        int a;
        // Returns a value from 1 to z; z must be positive or nextInt throws. For example,
        // suerte(6) gives 1 to 6.
        a = r.nextInt(z) + 1;
        try {
            // The calling thread, here the UI thread, waits 750 ms before the roll is returned and
            // shown.
            Thread.sleep(750);
        } catch (Exception e) {
        }
        return a;
    }

    //*************************************************INICIA CUENTA HACIA RESETEAR**************************************
    public void mensajes(int msjer) {

                // Shows the overlay and records which question it asks, so respuestas knows what a
                // yes means.
                rLmensaje.setVisibility(RelativeLayout.VISIBLE);


        msjes = msjer;
        switch (msjes) {
            case 0:
                mensaje.setText("Exit the app?");
                break; //0 el sistema se cierra 1 reseteo 2 se vuelve al menu principal
            case 1:
                mensaje.setText("RESET?");
                break;
            case 2:
                mensaje.setText("MENU?");
                // Asking about the menu also shows the interstitial if one has loaded.
                publi();
                break;

        }

    }

    public void respuestas() {
        // Carries out the pending question when rsi is pressed, then hides the overlay.
        switch (msjes) {
            case 0:
                // Sends the user to the home screen; this activity is not finished and stays in
                // the background.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
                break;

            case 1:

                // A reset clears the amount and helper values, then sets both totals and both
                // cancel targets to reseteo.
                num=0;
                numauxi_1=0;
                numauxi_2=0;
                numLpauxi=0;

                lpnum_1=reseteo;
                lpnum_2=reseteo;
                lpauxi1=reseteo;
                lpauxi2=reseteo;

                lptext1.setText(String.valueOf(lpnum_1));
                lptext2.setText(String.valueOf(lpnum_2));
                numtext.setText(String.valueOf(num));

                // The history is written after the totals change, so the new match header shows
                // the reset values.
                escribir_historial(3, 0, signo, 0);
                estilolifeon();
                break;
            case 2:
             // Opens MenuActivity; state stays in the statics for when this screen is created
             // again.
             startActivity(new Intent(this, MenuActivity.class));
                break;

        }//CIERRA EL SWITCH MSJES OPERACIONES DE LA RESPUESTAS
        rLmensaje.setVisibility(RelativeLayout.INVISIBLE);
    }


    /**
     * Plays the change-finished clip of the chosen sound style, and values outside 1 to 7 play
     * nothing. The methods below map styles the same way: 1 plain, 2 gx, 3 5ds, 4 zexal, 5 arcv, 6
     * vrains, 7 dsd.
     */
    public void estilolpend(){
        switch (estilosonido){
            case 1:
                    lpend.play(lpendint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 2:
                lpendgx.play(lpendgxint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 3:
                lpend5ds.play(lpend5dsint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 4:
               lpendzexal.play(lpendzexalint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 5:
                lpendarcv.play(lpendarcvint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 6:
                lpendvrains.play(lpendvrainsint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 7:
                lpenddsd.play(lpenddsdint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
        }
    }

    /**
     * Clip played after a reset.
     */
    public void estilolifeon(){
        switch (estilosonido){
            case 1:
                lifeon.play(lifeonint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 2:
                lifeongx.play(lifeongxint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 3:
                lifeon5ds.play(lifeon5dsint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 4:
                lifeonzexal.play(lifeonzexalint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 5:
                lifeonarcv.play(lifeonarcvint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 6:
                lifeonvrains.play(lifeonvrainsint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 7:
                lifeondsd.play(lifeondsdint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;

        }
    }
    /**
     * Clip started when an animated change begins, except at speed 5, which applies the change in
     * one step.
     */
    public void estilolpsound(){
        switch (estilosonido){
            case 1:
               lpsound.play(lpsoundint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 2:
               lpsoundgx.play(lpsoundgxint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 3:
                lpsound5ds.play(lpsound5dsint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 4:
                lpsoundzexal.play(lpsoundzexalint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 5:
               lpsoundarcv.play(lpsoundarcvint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 6:
                lpsoundvrains.play(lpsoundvrainsint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 7:
                lpsounddsd.play(lpsounddsdint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
        }
    }

    /**
     * Called when an animation ends; each case plays the style's counting clip and passes the new
     * stream id straight to stop.
     */
    public void estilostoplpsound(){
        switch (estilosonido){
            case 1:
               lpsound.stop(lpsound.play(lpsoundint, 1.0f, 1.0f, 1, 0, 1.0f));
                break;
            case 2:
                lpsoundgx.stop(lpsoundgx.play(lpsoundgxint, 1.0f, 1.0f, 1, 0, 1.0f));
                break;
            case 3:
                lpsound5ds.stop(lpsound5ds.play(lpsound5dsint, 1.0f, 1.0f, 1, 0, 1.0f));
                break;
            case 4:
                lpsoundzexal.stop(lpsoundzexal.play(lpsoundzexalint, 1.0f, 1.0f, 1, 0, 1.0f));
                break;
            case 5:
                lpsoundarcv.stop(lpsoundarcv.play(lpsoundarcvint, 1.0f, 1.0f, 1, 0, 1.0f));
                break;
            case 6:
                lpsoundvrains.stop(lpsoundvrains.play(lpsoundvrainsint, 1.0f, 1.0f, 1, 0, 1.0f));
                break;
            case 7:
                lpsounddsd.stop(lpsounddsd.play(lpsounddsdint, 1.0f, 1.0f, 1, 0, 1.0f));
                break;
        }
    }

    /**
     * Clip played when a total reaches zero.
     */
    public void estilovidacero(){
        switch (estilosonido){
            case 1:
                vidacero.play(vidaceroint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 2:
                vidacerogx.play(vidacerogxint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 3:
                vidacero5ds.play(vidacero5dsint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 4:
                vidacerozexal.play(vidacerozexalint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 5:
                vidaceroarcv.play(vidaceroarcvint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 6:
              vidacerovrains.play(vidacerovrainsint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 7:
                vidacerodsd.play(vidacerodsdint, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
        }
    }



    /**
     * Writes entrada as decimal text to the slot's file, and MODE_PRIVATE replaces any earlier
     * contents. Slots 1 to 5 and 11 to 14 have files, and errors are printed and otherwise
     * ignored.
     */
    public void escribirmemoria(int numero, int entrada) {
        String filename = "";

        switch (numero) {
            case 1:
                filename = "memoria1.txt";
                break;
            case 2:
                filename = "memoria2.txt";
                break;
            case 3:
                filename = "memoria3.txt";
                break;
            case 4:
                filename = "memoria4.txt";
                break;
            case 5:
                filename = "memoria5.txt";
                break;

            case 11:
                filename = "memoria11.txt";
                break;

            case 12:
                filename = "memoria12.txt";
                break;

            case 13:
                filename = "memoria13.txt";
                break;

            case 14:
                filename = "memoria14.txt";
                break;
        }

        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(filename, Context.MODE_PRIVATE));
            outputStreamWriter.write(String.valueOf(entrada));
            outputStreamWriter.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }//FIN FUNCION ESCRIBIR MEMORIA

    /**
     * Reads the integer saved for a slot. On a missing file, unknown slot, or unparsable text, it
     * returns the default given in sino.
     */
    public int leermemoria(int numero, int sino) {

        // dato keeps the default unless a file is read and parsed.
        int dato=sino;
        String filename="";

        switch (numero) {
            case 1:
                filename = "memoria1.txt";
                break;
            case 2:
                filename = "memoria2.txt";
                break;
            case 3:
                filename = "memoria3.txt";
                break;
            case 4:
                filename = "memoria4.txt";
                break;
            case 5:
                filename = "memoria5.txt";
                break;
            case 11:
                filename = "memoria11.txt";
                break;
            case 12:
                filename = "memoria12.txt";
                break;
            case 13:
                filename = "memoria13.txt";
                break;
            case 14:
                filename = "memoria14.txt";
                break;
        }

        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openFileInput(filename)));
            // Only the first line counts, so any later lines in a slot file are ignored.
            dato = Integer.parseInt(bufferedReader.readLine());//lee la primera linea
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dato;

    }//FIN DE FUNCION LEER MEMORIA

    /**
     * Shows a toast with a dice face: the roll sound starts, suerte picks 1 to 6 after its pause,
     * and the matching image is set before the toast appears.
     */
    public void dado() {
        Toast toast = new Toast(getApplicationContext());
        // The inflated layout becomes the toast's custom view.
        View vista = getLayoutInflater().inflate(R.layout.activity_dado, findViewById(R.id.lyDado));
        ImageView dado = vista.findViewById(R.id.lanzadado);

        lanzadados.play(lanzadadoint, 1.0f, 1.0f, 1, 0, 1.0f);
        suerte = suerte(6);
        switch (suerte) {
            case 1:
                dado.setImageResource(R.drawable.dado1_2);
                break;
            case 2:
                dado.setImageResource(R.drawable.dado2_2);
                break;
            case 3:
                dado.setImageResource(R.drawable.dado3_2);
                break;
            case 4:
                dado.setImageResource(R.drawable.dado4_2);
                break;
            case 5:
                dado.setImageResource(R.drawable.dado5_2);
                break;
            case 6:
                dado.setImageResource(R.drawable.dado6_2);
                break;
        }

        toast.setView(vista);
        toast.show();
    } //CIERRA DADO///////////////////////////////

    /**
     * Odd rolls show the cara image and even rolls show the sello image, so each face has three of
     * the six outcomes; for example, a roll of 4 shows sello.
     */
    public void moneda() {
        Toast toast = new Toast(getApplicationContext());
        View vista = getLayoutInflater().inflate(R.layout.activity_moneda, findViewById(R.id.lyMoneda));
        ImageView moneda = vista.findViewById(R.id.lanzamoneda);

        lanzamonedas.play(lanzamonedaint, 1.0f, 1.0f, 1, 0, 1.0f);

        suerte = suerte(6);
        switch (suerte) {
            case 1:
                moneda.setImageResource(R.drawable.monedacara_2);
                break;
            case 2:
                moneda.setImageResource(R.drawable.monedasello_2);
                break;
            case 3:
                moneda.setImageResource(R.drawable.monedacara_2);
                break;
            case 4:
                moneda.setImageResource(R.drawable.monedasello_2);
                break;
            case 5:
                moneda.setImageResource(R.drawable.monedacara_2);
                break;
            case 6:
                moneda.setImageResource(R.drawable.monedasello_2);
                break;
        }

        toast.setView(vista);
        toast.show();
    } //TERMINA MONEDA

    /**
     * Returns an edge of band a after a length is cut into vc bands and scaled by dpi over the
     * default 160. b of 1 gives the start of the band, b of 2 gives its end, and any other b gives
     * 1; a zero edge also becomes 1. Example: numero 1080 at 480 dpi with vc 5 gives bands of 648,
     * so a of 2 spans 648 to 1296.
     */
    public float rangoDen(int a,int b,int vc, float numero) {
        float rangox;
        rangox = (numero * (densidadXY / DisplayMetrics.DENSITY_DEFAULT) / vc);
        switch (b) {
            case 1:
                rangox = rangox * (a - 1);
                break;
            case 2:
                rangox = rangox * (a);
                break;
            default:
                rangox = 0;
                break;
        }
        if (rangox==0){rangox=1;}
        return rangox;
    }//HACER QUE DEPENDIENDO LA DENSIDAD EL TABLERO SE DIVIDA EN PATRONES X|Y CLICK
//VC es la division en la que se divide el rango de X|Y

    public void operacionlp(int jugador, int value, int operacion,int velo) {
                // Starts an animated change of value for a player. operacion is 1 to add and -1 to
                // subtract, and velo is the speed setting. Setting regresivo here blocks further
                // input until the Runnable finishes.
                recalcu = true;
           regresivo = true;

        // The Runnable reads num on each tick as the size of the whole change.
        num=value;/////////////////////////////////////////////////////////////////////////////////////////
        speedauxi=velo;

        switch (jugador) {
            case 1:
                // Starting total; the Runnable stops at this value plus or minus num.
                numLpauxi = lpnum_1;
                break;
            case 2:
                numLpauxi = lpnum_2;
                break;
        }
//CALCULO LA CANTIDAD DE CONTADOR REQUERIDO SEGUN LA CANTIDAD DE DIGITOS QUE CONTENGA "NUM"
        // Contador.cantidad picks a base step from the digit count of num. The velocidad setting
        // (speedauxi) then scales it, and operacion (+1 or -1) sets its sign.
        contador=new Contador().cantidad(num);

        // Speed 5 uses the whole amount as the step, so a single tick reaches the target and no
        // counting sound starts. Example: num 1000 with minus gives a step of -1000.
        if (speedauxi==5) {contador = num;//todo de una vez
            contador = contador * operacion;
        }
        else{
            contador = speedauxi * contador;
            contador = contador * operacion;
            //reproduccion sonido del contador
            estilolpsound();
        }

        switch (jugador) {
            case 1:
                // Each player has its own Handler and Runnable, and the first tick runs 1 ms
                // later.
                handler_1.postDelayed(runnable_1, 1);
                break;
            case 2:
                handler_2.postDelayed(runnable_2, 1);
                break;
        }
    }

    /**
     * Created along with the activity on the main thread, so their Runnables run on the UI thread
     * and may update views.
     */
    private Handler handler_1 = new Handler();
    private Handler handler_2 = new Handler();
    /**
     * Steps player 1's total by contador each tick and reposts itself every 1 ms. At speed 5, 8000
     * minus 1000 moves to 7000 in one tick, logs 7000(-1000) and clears regresivo. The next tick
     * takes the finishing branch, plays the end sound and saves 7000 in lpauxi1.
     */
    private Runnable runnable_1 = new Runnable() {
        @Override
        public void run() {

            // Finishing branch: it runs on the tick after regresivo goes false and does not
            // repost.
            if (((lpnum_1 < 0) || (!regresivo))) {
                if (lpnum_1 > 0) {
                    estilolpend();}
                if (lpnum_1 == 0){estilovidacero();}

                numLpauxi = 0;
                contador = 0;
                // The final total becomes the value cancel1 restores.
                lpauxi1 = lpnum_1;//-----------------------
                handler_1.removeCallbacks(runnable_1);
                estilostoplpsound();
                lptext1.setText(String.valueOf(lpnum_1));
                handler_1.removeCallbacks(runnable_1);
            } else
            {
                lpnum_1 = lpnum_1+ contador;
                lptext1.setText(String.valueOf(lpnum_1));
                // On the way up, an overshoot is clamped to exactly the target before it is
                // logged.
                if ((lpnum_1 >= numLpauxi + num) && (contador > 0))//SI LLEGA A AUXI MAS NUM
                {
                    lpnum_1 =  numLpauxi +  num;

                    escribir_historial(1, 1,"+",num);

                    regresivo = false;
                }

                // On the way down, an overshoot is clamped the same way but logged only if still
                // above zero, which leaves a knockout to the check below.
                if ((lpnum_1 <= numLpauxi -  num) && (contador < 0))//SI LLEGA A AUXI MENOS NUM
                {
                    lpnum_1 =  numLpauxi -  num;

                    if (lpnum_1>0) {
                        escribir_historial(1, 1, "-", num);
                    }

                    regresivo = false;
                }
                // Example: 500 minus 1000 lands at -500, which is clamped to 0 and logged as
                // 0(-1000), with player 2 as winner.
                if (lpnum_1 <= 0) {
                    lpnum_1 = 0;
                    escribir_historial(2,1,"-", num);
                    regresivo = false;
                }
                // Reposting after the target is reached lets the next tick run the finishing
                // branch.
                handler_1.postDelayed(this,1);
            }
        }
    };

    /**
     * Same steps as runnable_1, for player 2, with the final total saved in lpauxi2. Both
     * Runnables share numLpauxi, contador and num, which works because regresivo lets only one
     * animation run at a time.
     */
    private Runnable runnable_2 = new Runnable() {
        @Override
        public void run() {

            if (((lpnum_2 < 0) || (!regresivo))) {
                if (lpnum_2 > 0) {
                    estilolpend();}
                if (lpnum_2 == 0){estilovidacero();}

                numLpauxi = 0;
                contador = 0;
                lpauxi2 = lpnum_2;
                handler_2.removeCallbacks(runnable_2);
                estilostoplpsound();

                lptext2.setText(String.valueOf(lpnum_2));
                handler_2.removeCallbacks(runnable_2);
            } else
            {

                 lpnum_2 = lpnum_2 + contador;
                lptext2.setText(String.valueOf(lpnum_2));
                if ((lpnum_2 >= numLpauxi + num) && (contador > 0))//SI LLEGA A AUXI MAS NUM
                {
                    lpnum_2 =  numLpauxi +  num;

                    escribir_historial(1, 2,"+",num);

                    regresivo = false;
                }

                if ((lpnum_2 <= numLpauxi -  num) && (contador < 0))//SI LLEGA A AUXI MENOS NUM
                {
                    lpnum_2 =  numLpauxi -  num;


                    if (lpnum_2>0) {
                        escribir_historial(1, 2, "-", num);
                    }

                    regresivo = false;
                }
                if (lpnum_2 <= 0) {
                    lpnum_2 = 0;
                    escribir_historial(2, 2,"-", num);

                    regresivo = false;
                }
                handler_2.postDelayed(this,1);

            }
        }//CIERRA RUN
    };


//FUNCION TOUCH
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Handles taps on the calculo1 keypad. The touch-down position is stored, and on release
        // the key is chosen from that position if the finger moved at most 10 pixels sideways and
        // no animation runs; vertical movement is not checked.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstTouchX = event.getX();
                firstTouchY = event.getY();
                break;

            case MotionEvent.ACTION_UP:

 if ((Math.abs((firstTouchX - event.getX()) )<=10 )&&(!regresivo)) {

     switch (v.getId()) {

         case R.id.calculo1:

             altoTeclado=altoPantalla-densidadXY/DisplayMetrics.DENSITY_DEFAULT*325;//325dp es la distancia entre el extremo de la pantalla y la "linea"



             // Rows split altoTeclado into three and columns split the screen width into five, in
             // view coordinates. Example: a height of 1920 at 480 dpi gives 945, so rows span 1 to
             // 315, 315 to 630 and 630 to 945, and a screen 1080 wide gives columns 216 wide. The
             // bounds are strict, so a touch exactly on an edge matches no key.
             if (firstTouchY > rangoxy(1, 1, 3,altoTeclado ) && firstTouchY < rangoxy(1, 2, 3,altoTeclado )) {
                 if (firstTouchX > rangoxy(1, 1, 5,anchoPantalla) && firstTouchX < rangoxy(1, 2, 5, anchoPantalla)) {
                     // Row 1 holds digits 1 to 3, then the dice and the coin. A digit typed after
                     // an applied change starts a new amount because recalcu is set; typing 2 then
                     // 5 then builds 25.
                     if (recalcu){num=0;recalcu = false;}
                     num=num * 10 + 1;

                 }
                 if (firstTouchX > rangoxy(2, 1, 5,anchoPantalla) && firstTouchX < rangoxy(2, 2, 5, anchoPantalla)) {
                     if (recalcu){num=0;recalcu = false;}
                     num=num * 10 + 2;
                 }
                 if (firstTouchX > rangoxy(3, 1, 5,anchoPantalla) && firstTouchX < rangoxy(3, 2, 5, anchoPantalla)) {
                     if (recalcu){num=0;recalcu = false;}
                     num=num * 10 + 3;
                 }
                 if (firstTouchX > rangoxy(4, 1, 5,anchoPantalla) && firstTouchX < rangoxy(4, 2, 5, anchoPantalla)) {dado();}
                 if (firstTouchX > rangoxy(5, 1, 5,anchoPantalla) && firstTouchX < rangoxy(5, 2, 5, anchoPantalla)) {moneda();}
             }
             if (firstTouchY > rangoxy(2, 1, 3,altoTeclado ) && firstTouchY < rangoxy(2, 2, 3,altoTeclado )) {
                 if (firstTouchX > rangoxy(1, 1, 5,anchoPantalla) && firstTouchX < rangoxy(1, 2, 5, anchoPantalla)) {
                     if (recalcu){num=0;recalcu = false;}
                     num=num * 10 + 4;
                 }
                 if (firstTouchX > rangoxy(2, 1, 5,anchoPantalla) && firstTouchX < rangoxy(2, 2, 5, anchoPantalla)) {
                     if (recalcu){num=0;recalcu = false;}
                     num=num * 10 + 5;
                 }
                 if (firstTouchX > rangoxy(3, 1, 5,anchoPantalla) && firstTouchX < rangoxy(3, 2, 5, anchoPantalla)) {
                     if (recalcu){num=0;recalcu = false;}
                     num=num * 10 + 6;
                 }
                 // Column 4 clears the amount. Column 5 drops the last digit, so 125 becomes 12,
                 // and it clears recalcu so the applied amount can be edited.
                 if (firstTouchX > rangoxy(4, 1, 5,anchoPantalla) && firstTouchX < rangoxy(4, 2, 5, anchoPantalla)) { num=0;}
                 if (firstTouchX > rangoxy(5, 1, 5,anchoPantalla) && firstTouchX < rangoxy(5, 2, 5, anchoPantalla)) {recalcu=false;num=num/10;}
             }
             if (firstTouchY > rangoxy(3, 1, 3,altoTeclado ) && firstTouchY < rangoxy(3, 2, 3,altoTeclado )) {
                 if (firstTouchX > rangoxy(1, 1, 5,anchoPantalla) && firstTouchX < rangoxy(1, 2, 5, anchoPantalla)) {
                     if (recalcu){num=0;recalcu = false;}
                     num=num * 10 + 7;
                 }
                 if (firstTouchX > rangoxy(2, 1, 5,anchoPantalla) && firstTouchX < rangoxy(2, 2, 5, anchoPantalla)) {
                     if (recalcu){num=0;recalcu = false;}
                     num=num * 10 + 8;
                 }
                 if (firstTouchX > rangoxy(3, 1, 5,anchoPantalla) && firstTouchX < rangoxy(3, 2, 5, anchoPantalla)) {
                     if (recalcu){num=0;recalcu = false;}
                     num=num * 10 + 9;
                 }
                 // Row 3, columns 4 and 5, append 0 and 00; 1234 followed by 00 would give 123400,
                 // which is cut back to 99999 below.
                 if (firstTouchX > rangoxy(4, 1, 5,anchoPantalla) && firstTouchX < rangoxy(4, 2, 5, anchoPantalla)) {if (recalcu){num=0;recalcu = false;}num=num*10;}
                 if (firstTouchX > rangoxy(5, 1, 5,anchoPantalla) && firstTouchX < rangoxy(5, 2, 5, anchoPantalla)) {if (recalcu){num=0;recalcu = false;}num=num*100;}
             }
             if (num>99999){
                 num=99999;
             }
             numtext.setText(String.valueOf(num));

             break;
     }//CIERRA EL SWITCH
 }//CIERRE DEL IF
                // The snapshot runs on every release, as it does in onClick.
                grabarname1=player1.getText().toString();
                grabarname2=player2.getText().toString();
                grabarmatch=matchhistori.getText().toString();
                historiales1=lifehisto1.getText().toString();
                historiales2=lifehisto2.getText().toString();
                break;
            default:
                break;
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
//FIN DE FUNCION TOUCH
    public float rangoxy(int a,int b,int vc, float longitud) {
        // Same banding as rangoDen, without the dpi factor. Example: longitud 1080 with vc 5 gives
        // 216, so a of 3 spans 432 to 648, and a of 1 with b of 1 gives 0, which is returned as 1.
        float rangox = longitud / vc;
        switch (b) {
            case 1:
                rangox = rangox * (a - 1);
                break;
            case 2:
                rangox = rangox * (a);
                break;
            default:
                rangox = 0;
                break;
        }
        if (rangox==0){rangox=1;}
        return rangox;
    }//HACER QUE SEGUN LA RESOLUCION PANTALLA SE CREEN Y VALIDEN LOS PATRONES DE CLICK


@Override
    public void onBackPressed() {
        // Back closes the history when it is open and otherwise asks before leaving the app.
        switch (opback){
            case 1:
                mensajes(0);

                break;
            case 2:
                historial.setVisibility(RelativeLayout.INVISIBLE);
                opback=1;
                break;
        }

    }

    private void beginPlayingGame() {
    }

    public void reset() {
    }
}
