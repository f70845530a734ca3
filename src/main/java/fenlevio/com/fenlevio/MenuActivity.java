/*
 * Shows a settings screen whose choices and numbers are kept in small private text files, one
 * integer per file. onCreate reads each stored value through leermemoria, marks the chosen option
 * with colorearvelocidad, colorearsonido or colorearapariencia, and fills the number fields; taps
 * in onClick only change those marks and the matching static fields. Appearances 3 to 8 start
 * locked: a tap on a locked one records its number in oprecompenza and shows a rewarded video, and
 * onRewarded then unlocks and selects it through recompenzar. Nothing but unlock flags is written
 * until onBackPressed, which saves every setting and number and returns to MainActivity.
 */
package fenlevio.com.fenlevio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Registers itself both as the click listener of every option button and as the listener of the
 * rewarded video ad, so button taps and ad events all arrive in this one object.
 */
public class MenuActivity extends AppCompatActivity implements View.OnClickListener, RewardedVideoAdListener {
    /**
     * velocidad holds 1 to 5 when set by a button, estilosonido 1 to 7, opapariencia 1 to 8;
     * reseteo and points1 to points4 are the numbers saved under keys 3 and 11 to 14. Being
     * static, they belong to the class rather than to one instance. oprecompenza is never saved;
     * it only carries the tapped appearance from onClick to onRewarded.
     */
    public static int velocidad, estilosonido,opapariencia,oprecompenza, points1, points2, points3, points4, reseteo;
    /**
     * Editable number fields whose text onBackPressed parses with leercampo before saving.
     */
    public static AutoCompleteTextView textoreset, tablero1, tablero2,tablero3,tablero4;
    /**
     * Text option buttons; the selected one in each group is drawn in CELESTINO and the rest in
     * BLANCO.
     */
    public static Button velocidad1, velocidad2, velocidad3, velocidad4, velocidad5, sound1, sound2, sound3, sound4, sound5, sound6,sound7;
    /**
     * Image buttons that show icocheck when selected, icoenable when locked, and nothing
     * otherwise.
     */
    public static ImageButton appear1,appear2,appear3,appear4,appear5,appear6,appear7,appear8;
    /**
     * Loaded in onCreate and again after each close; publivideo shows it only once a load has
     * finished.
     */
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or the platform
        // throws, so the title and fullscreen settings come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_menu);

        // The banner is loaded with its own request and takes no part in the unlock flow.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        // The rewarded ad is set up and its first load started at once, so a video may already be
        // ready by the time a locked appearance is tapped.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        loadRewardedVideoAd();

        textoreset= findViewById(R.id.textoreset);
        tablero1= findViewById(R.id.tablero1);
        tablero2= findViewById(R.id.tablero2);
        tablero3= findViewById(R.id.tablero3);
        tablero4= findViewById(R.id.tablero4);
        velocidad1= findViewById(R.id.velocidad1);
        velocidad1.setOnClickListener(this);
        velocidad2= findViewById(R.id.velocidad2);
        velocidad2.setOnClickListener(this);
        velocidad3= findViewById(R.id.velocidad3);
        velocidad3.setOnClickListener(this);
        velocidad4= findViewById(R.id.velocidad4);
        velocidad4.setOnClickListener(this);
        velocidad5= findViewById(R.id.velocidad5);
        velocidad5.setOnClickListener(this);
        sound1= findViewById(R.id.sound1);
        sound1.setOnClickListener(this);
        sound2= findViewById(R.id.sound2);
        sound2.setOnClickListener(this);
        sound3= findViewById(R.id.sound3);
        sound3.setOnClickListener(this);
        sound4= findViewById(R.id.sound4);
        sound4.setOnClickListener(this);
        sound5= findViewById(R.id.sound5);
        sound5.setOnClickListener(this);
        sound6= findViewById(R.id.sound6);
        sound6.setOnClickListener(this);
        sound7= findViewById(R.id.sound7);
        sound7.setOnClickListener(this);
        appear1=findViewById(R.id.appear1);
        appear1.setOnClickListener(this);
        appear2=findViewById(R.id.appear2);
        appear2.setOnClickListener(this);
        appear3=findViewById(R.id.appear3);
        appear3.setOnClickListener(this);
        appear4=findViewById(R.id.appear4);
        appear4.setOnClickListener(this);
        appear5=findViewById(R.id.appear5);
        appear5.setOnClickListener(this);
        appear6=findViewById(R.id.appear6);
        appear6.setOnClickListener(this);
        appear7=findViewById(R.id.appear7);
        appear7.setOnClickListener(this);
        appear8=findViewById(R.id.appear8);
        appear8.setOnClickListener(this);





        // With no saved file the value defaults to 3, so the third speed button is highlighted on
        // first launch.
        velocidad = leermemoria(1,3);
        // colorearvelocidad, colorearsonido and colorearapariencia also assign the static field.
        // The values read here pass through them unchanged.
        colorearvelocidad(velocidad);

        estilosonido = leermemoria(2,1);
        colorearsonido(estilosonido);

        // Defaults to 8000 when memoria3.txt is missing or unreadable; the field then shows the
        // text "8000".
        reseteo =leermemoria(3,8000);
        textoreset.setText(String.valueOf(reseteo));

        opapariencia =leermemoria(4,1);
        // colorearapariencia reads the unlock files through colorearappear, so the appear buttons
        // must be found before this call. The same holds for the other colorear calls and their
        // buttons.
        colorearapariencia(opapariencia);


        // The four boards default to 50, 100, 200 and 1000; each field shows the stored or default
        // number so it can be edited before leaving.
        points1 =leermemoria(11,50);
        tablero1.setText(String.valueOf(points1));

        points2 =leermemoria(12,100);
        tablero2.setText(String.valueOf(points2));

        points3 =leermemoria(13,200);
        tablero3.setText(String.valueOf(points3));

        points4 =leermemoria(14,1000);
        tablero4.setText(String.valueOf(points4));



    }

    /**
     * If no video has finished loading, the tap does nothing and no message is shown, so the
     * appearance simply stays locked.
     */
    public void publivideo() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * Each loaded video can be shown once, which is why this runs both at start and after every
     * close.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());

    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {
    }

    /**
     * Reloads so the next locked tap can show a video; the one just closed can't be shown again.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    /**
     * Called only when the reward is earned, not on an early close. oprecompenza still holds the
     * last tapped appearance; if none was tapped it is 0, and recompenzar then matches no case and
     * only redraws the marks.
     */
    @Override
    public void onRewarded(RewardItem reward) {

        // The message appears before the write, so it shows even if saving the unlock fails, since
        // escribirmemoria only prints its errors.
        mensaje("ENABLE! / ¡HABILITADO!");
        recompenzar(oprecompenza);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }



    // Unlocks the appearance chosen before the rewarded video and selects it
    public void recompenzar(int recompensa)
    {
        // colorearapariencia below also calls colorearappear, so the marks are cleared twice. The
        // write happens between the two calls, which lets the second pass see the new unlock and
        // drop its locked icon.
        colorearappear();
        // Each case stores 1 under key 20 plus the appearance number, e.g. 3 goes to
        // memoria23.txt, then selects it; a value outside 1 to 8 saves nothing.
        switch (recompensa)
        {
            case 1:
                escribirmemoria(21,1);
                colorearapariencia(1);
                break;
            case 2:
                escribirmemoria(22,1);
                colorearapariencia(2);
                break;
            case 3:
                escribirmemoria(23,1);
                colorearapariencia(3);
                break;
            case 4:
                escribirmemoria(24,1);
                colorearapariencia(4);
                break;
            case 5:
                escribirmemoria(25,1);
                colorearapariencia(5);
                break;
            case 6:
                escribirmemoria(26,1);
                colorearapariencia(6);
                break;
            case 7:
                escribirmemoria(27,1);
                colorearapariencia(7);
                break;
            case 8:
                escribirmemoria(28,1);
                colorearapariencia(8);
                break;
        }

    }



    @Override
    public void onClick(View view) {

        // Buttons are told apart by view id; any id not listed here is ignored.
        switch (view.getId()) {

            // Speed and sound taps only recolor and update the static fields; nothing reaches a
            // file until onBackPressed.
            case R.id.velocidad1:
                colorearvelocidad(1);
                break;

            case R.id.velocidad2:
                colorearvelocidad(2);
                break;
            case R.id.velocidad3:
                colorearvelocidad(3);
                break;
            case R.id.velocidad4:
                colorearvelocidad(4);
                break;
            case R.id.velocidad5:
                colorearvelocidad(5);
                break;


            case R.id.sound1:
                colorearsonido(1);
                break;
            case R.id.sound2:
                colorearsonido(2);
                break;
            case R.id.sound3:
                colorearsonido(3);
                break;
            case R.id.sound4:
                colorearsonido(4);
                break;
            case R.id.sound5:
                colorearsonido(5);
                break;
            case R.id.sound6:
                colorearsonido(6);
                break;
            case R.id.sound7:
                colorearsonido(7);
                break;

            case R.id.appear1:
                // Set before the lock check so that, if the video is watched, onRewarded knows
                // which appearance to unlock.
                oprecompenza=1;
                // Appearances 1 and 2 are read with default 1, so they count as unlocked when no
                // file exists; 3 to 8 use default 0 and need a stored 1. Only an exact 1 unlocks,
                // so a file holding 2 still leads to the video.
                if(leermemoria(21,1)==1) colorearapariencia(1); else publivideo();
                break;
            case R.id.appear2:
                oprecompenza=2;
                if(leermemoria(22,1)==1) colorearapariencia(2); else publivideo();
                break;
            case R.id.appear3:
                oprecompenza=3;
                if(leermemoria(23,0)==1) colorearapariencia(3); else publivideo();
                break;
            case R.id.appear4:
                oprecompenza=4;
                if(leermemoria(24,0)==1) colorearapariencia(4); else publivideo();
                break;
            case R.id.appear5:
                oprecompenza=5;
                if(leermemoria(25,0)==1) colorearapariencia(5); else publivideo();
                break;
            case R.id.appear6:
                oprecompenza=6;
                if(leermemoria(26,0)==1) colorearapariencia(6); else publivideo();
                break;
            case R.id.appear7:
                oprecompenza=7;
                if(leermemoria(27,0)==1) colorearapariencia(7); else publivideo();
                break;

            case R.id.appear8:
                oprecompenza=8;
                if(leermemoria(28,0)==1) colorearapariencia(8); else publivideo();
                break;
        }


    }


    /**
     * A value outside 1 to 5 matches no case and leaves the colors as they were, but is still
     * stored in velocidad.
     */
    public void colorearvelocidad(int velo) {
        switch (velo) {
            case 1:
                velocidad1.setTextColor(getResources().getColor(R.color.CELESTINO));
                velocidad2.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad3.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad4.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad5.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 2:
                velocidad1.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad2.setTextColor(getResources().getColor(R.color.CELESTINO));
                velocidad3.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad4.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad5.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 3:
                velocidad1.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad2.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad3.setTextColor(getResources().getColor(R.color.CELESTINO));
                velocidad4.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad5.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 4:
                velocidad1.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad2.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad3.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad4.setTextColor(getResources().getColor(R.color.CELESTINO));
                velocidad5.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 5:
                velocidad1.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad2.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad3.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad4.setTextColor(getResources().getColor(R.color.BLANCO));
                velocidad5.setTextColor(getResources().getColor(R.color.CELESTINO));
                break;

        }
        velocidad = velo;
    }

    /**
     * Same pattern for the seven sound buttons: only the button for soni gets CELESTINO, e.g. soni
     * 4 colors sound4 and whitens the other six.
     */
    public void colorearsonido(int soni) {

        switch (soni) {
            case 1:
                sound1.setTextColor(getResources().getColor(R.color.CELESTINO));
                sound2.setTextColor(getResources().getColor(R.color.BLANCO));
                sound3.setTextColor(getResources().getColor(R.color.BLANCO));
                sound4.setTextColor(getResources().getColor(R.color.BLANCO));
                sound5.setTextColor(getResources().getColor(R.color.BLANCO));
                sound6.setTextColor(getResources().getColor(R.color.BLANCO));
                sound7.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 2:
                sound1.setTextColor(getResources().getColor(R.color.BLANCO));
                sound2.setTextColor(getResources().getColor(R.color.CELESTINO));
                sound3.setTextColor(getResources().getColor(R.color.BLANCO));
                sound4.setTextColor(getResources().getColor(R.color.BLANCO));
                sound5.setTextColor(getResources().getColor(R.color.BLANCO));
                sound6.setTextColor(getResources().getColor(R.color.BLANCO));
                sound7.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 3:
                sound1.setTextColor(getResources().getColor(R.color.BLANCO));
                sound2.setTextColor(getResources().getColor(R.color.BLANCO));
                sound3.setTextColor(getResources().getColor(R.color.CELESTINO));
                sound4.setTextColor(getResources().getColor(R.color.BLANCO));
                sound5.setTextColor(getResources().getColor(R.color.BLANCO));
                sound6.setTextColor(getResources().getColor(R.color.BLANCO));
                sound7.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 4:
                sound1.setTextColor(getResources().getColor(R.color.BLANCO));
                sound2.setTextColor(getResources().getColor(R.color.BLANCO));
                sound3.setTextColor(getResources().getColor(R.color.BLANCO));
                sound4.setTextColor(getResources().getColor(R.color.CELESTINO));
                sound5.setTextColor(getResources().getColor(R.color.BLANCO));
                sound6.setTextColor(getResources().getColor(R.color.BLANCO));
                sound7.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 5:
                sound1.setTextColor(getResources().getColor(R.color.BLANCO));
                sound2.setTextColor(getResources().getColor(R.color.BLANCO));
                sound3.setTextColor(getResources().getColor(R.color.BLANCO));
                sound4.setTextColor(getResources().getColor(R.color.BLANCO));
                sound5.setTextColor(getResources().getColor(R.color.CELESTINO));
                sound6.setTextColor(getResources().getColor(R.color.BLANCO));
                sound7.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 6:
                sound1.setTextColor(getResources().getColor(R.color.BLANCO));
                sound2.setTextColor(getResources().getColor(R.color.BLANCO));
                sound3.setTextColor(getResources().getColor(R.color.BLANCO));
                sound4.setTextColor(getResources().getColor(R.color.BLANCO));
                sound5.setTextColor(getResources().getColor(R.color.BLANCO));
                sound6.setTextColor(getResources().getColor(R.color.CELESTINO));
                sound7.setTextColor(getResources().getColor(R.color.BLANCO));
                break;
            case 7:
                sound1.setTextColor(getResources().getColor(R.color.BLANCO));
                sound2.setTextColor(getResources().getColor(R.color.BLANCO));
                sound3.setTextColor(getResources().getColor(R.color.BLANCO));
                sound4.setTextColor(getResources().getColor(R.color.BLANCO));
                sound5.setTextColor(getResources().getColor(R.color.BLANCO));
                sound6.setTextColor(getResources().getColor(R.color.BLANCO));
                sound7.setTextColor(getResources().getColor(R.color.CELESTINO));

                break;
        }
        estilosonido = soni;

    }

    public void colorearapariencia(int tapa)
    {
        // Clearing first means at most one button ends with the check, and the check replaces that
        // button's lock icon if it had one.
        colorearappear();
        // With tapa outside 1 to 8 no button gets the check, yet opapariencia still takes the
        // value.
        switch (tapa) {
            case 1:
                appear1.setImageResource(R.drawable.icocheck);
                break;
            case 2:
                appear2.setImageResource(R.drawable.icocheck);
                break;
            case 3:
                appear3.setImageResource(R.drawable.icocheck);
                break;
            case 4:
                appear4.setImageResource(R.drawable.icocheck);
                break;
            case 5:
                appear5.setImageResource(R.drawable.icocheck);
                break;
            case 6:
                appear6.setImageResource(R.drawable.icocheck);
                break;
            case 7:
                appear7.setImageResource(R.drawable.icocheck);
                break;
            case 8:
                appear8.setImageResource(R.drawable.icocheck);
                break;

        }
        opapariencia = tapa;
    }

    // Clears all appearance marks and flags the locked ones
    public void colorearappear()
    {
        // Reset to transparent first so a check left by an earlier selection does not remain.
        appear1.setImageResource(android.R.color.transparent);
        appear2.setImageResource(android.R.color.transparent);
        appear3.setImageResource(android.R.color.transparent);
        appear4.setImageResource(android.R.color.transparent);
        appear5.setImageResource(android.R.color.transparent);
        appear6.setImageResource(android.R.color.transparent);
        appear7.setImageResource(android.R.color.transparent);
        appear8.setImageResource(android.R.color.transparent);

        // The defaults match those in onClick: 1 and 2 show the lock icon only when their file
        // holds 0, while 3 to 8 show it while their file is missing or holds 0.
        if(leermemoria(21,1) == 0)  appear1.setImageResource(R.drawable.icoenable);
        if(leermemoria(22,1) == 0)    appear2.setImageResource(R.drawable.icoenable);
        if(leermemoria(23,0) == 0)  appear3.setImageResource(R.drawable.icoenable);
        if(leermemoria(24,0) == 0)  appear4.setImageResource(R.drawable.icoenable);
        if(leermemoria(25,0) == 0)  appear5.setImageResource(R.drawable.icoenable);
        if(leermemoria(26,0) == 0)  appear6.setImageResource(R.drawable.icoenable);
        if(leermemoria(27,0) == 0)  appear7.setImageResource(R.drawable.icoenable);
        if(leermemoria(28,0) == 0)  appear8.setImageResource(R.drawable.icoenable);


    }



    /**
     * Maps key num to the file memoria<num>.txt and writes dato as decimal text, e.g.
     * escribirmemoria(3, 8000) leaves "8000" in memoria3.txt. MODE_PRIVATE replaces any earlier
     * content instead of appending.
     */
    public void escribirmemoria(int num, int dato) {

        String namefimemoria="";


        switch (num) {
            case 1:
                namefimemoria = "memoria1.txt";
                break;
            case 2:
                namefimemoria = "memoria2.txt";
                break;
            case 3:
                namefimemoria = "memoria3.txt";
                break;
            case 4:
                namefimemoria = "memoria4.txt";
                break;
            case 5:
                namefimemoria = "memoria5.txt";
                break;

            case 11:
                namefimemoria = "memoria11.txt";
                break;
            case 12:
                namefimemoria = "memoria12.txt";
                break;
            case 13:
                namefimemoria = "memoria13.txt";
                break;
            case 14:
                namefimemoria = "memoria14.txt";
                break;

            case 21:
                namefimemoria = "memoria21.txt";
                break;
            case 22:
                namefimemoria = "memoria22.txt";
                break;
            case 23:
                namefimemoria = "memoria23.txt";
                break;
            case 24:
                namefimemoria = "memoria24.txt";
                break;
            case 25:
                namefimemoria = "memoria25.txt";
                break;
            case 26:
                namefimemoria = "memoria26.txt";
                break;
            case 27:
                namefimemoria = "memoria27.txt";
                break;
            case 28:
                namefimemoria = "memoria28.txt";
                break;




        }



        try {


            // A failed write is only printed; the caller is not told, so the static field and the
            // file can then differ.
            OutputStreamWriter fileout = new OutputStreamWriter(openFileOutput(namefimemoria, Context.MODE_PRIVATE));
            fileout.write(String.valueOf(dato));
            fileout.close();

        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    // Returns the stored value, or the given default when it can't be read
    public int leermemoria(int num, int sino) {

        String namefimemoria = "";
        // Starting from the default means every failure path below ends by returning sino.
        int dato=sino;

        switch (num) {
            case 1:
                namefimemoria = "memoria1.txt";
                break;
            case 2:
                namefimemoria = "memoria2.txt";
                break;
            case 3:
                namefimemoria = "memoria3.txt";
                break;
            case 4:
                namefimemoria = "memoria4.txt";
                break;
            case 5:
                namefimemoria = "memoria5.txt";
                break;

            case 11:
                namefimemoria = "memoria11.txt";
                break;
            case 12:
                namefimemoria = "memoria12.txt";
                break;
            case 13:
                namefimemoria = "memoria13.txt";
                break;
            case 14:
                namefimemoria = "memoria14.txt";
                break;

            case 21:
                namefimemoria = "memoria21.txt";
                break;
            case 22:
                namefimemoria = "memoria22.txt";
                break;
            case 23:
                namefimemoria = "memoria23.txt";
                break;
            case 24:
                namefimemoria = "memoria24.txt";
                break;
            case 25:
                namefimemoria = "memoria25.txt";
                break;
            case 26:
                namefimemoria = "memoria26.txt";
                break;
            case 27:
                namefimemoria = "memoria27.txt";
                break;
            case 28:
                namefimemoria = "memoria28.txt";
                break;


        }


        try {


            // A missing file makes openFileInput throw, which is the first-launch case that yields
            // the default.
            BufferedReader filein=new BufferedReader(new InputStreamReader(openFileInput(namefimemoria)));

            // Only the first line is read; escribirmemoria writes one number with no newline, so
            // that line is the whole value. An empty file gives null, which parseInt rejects,
            // again giving the default.
            String text=filein.readLine();

            dato=Integer.parseInt(text);

            filein.close();

        }catch (Exception ex){
            // Any exception, including NumberFormatException from a non-numeric line, ends here,
            // so callers never see a failure.
            ex.printStackTrace();


        }
        return dato;

    }

    // Returns the number typed in the field, or the given default when it isn't one
    public int leercampo(AutoCompleteTextView campo, int sino) {
        // The text is parsed as is: "250" gives 250 and "-5" gives -5, while " 250", "", "abc" or
        // a number beyond the int range throw NumberFormatException and return sino.
        try {
            return Integer.parseInt(campo.getText().toString());
        } catch (NumberFormatException ex) {
            return sino;
        }
    }

    /**
     * Short toast on this activity; onRewarded uses it to confirm an unlock.
     */
    public void mensaje(String mensaje) {
        Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onBackPressed() {

        // Selections come straight from the static fields, already set by the button handlers, so
        // they need no parsing.
        escribirmemoria(1, velocidad);
        escribirmemoria(2, estilosonido);
        // An empty or non-numeric field keeps the value it was opened with.
        reseteo = leercampo(textoreset, reseteo);
        escribirmemoria(3, reseteo);
        escribirmemoria(4, opapariencia);

        // Each board value is parsed and then saved at once.
        points1 = leercampo(tablero1, points1);
        escribirmemoria(11, points1);

        points2 = leercampo(tablero2, points2);
        escribirmemoria(12, points2);

        points3 = leercampo(tablero3, points3);
        escribirmemoria(13, points3);

        points4 = leercampo(tablero4, points4);
        escribirmemoria(14, points4);



        // MainActivity is started in place of calling super.onBackPressed(), so it is created anew
        // and applies the saved settings. The old MainActivity, if any, and this screen close.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();

    }

}
