/*
 * Drives the life-point screen under Robolectric and checks what a player sees and hears. Each
 * test builds the activity, touches keypad cells by position, clicks the activity's static view
 * fields and moves the paused main looper forward. It then checks totals, history text, overlays
 * and which sounds played. newMatch resets the static match state before every test, and save
 * writes a setting file that a test creates before start(). The timed count only finishes when
 * count() advances the looper, so a test that idles just 1 ms can see a count still in progress.
 */
package fenlevio.com.fenlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStreamWriter;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by start(); played(int) reads its sound pools.
     */
    private MainActivity app;

    /** The activity keeps its state in static fields: each test starts from a new match. */
    @Before
    public void newMatch() {
        // The chained assignment gives every total and its backup the 8000 that the first test
        // expects to see on screen.
        MainActivity.lpnum_1 = MainActivity.lpnum_2 = MainActivity.lpauxi1 = MainActivity.lpauxi2 = 8000;
        MainActivity.num = MainActivity.winer = 0;
        MainActivity.matchs = MainActivity.opback = MainActivity.oprestar = 1;
        MainActivity.multirestar = -1;
        MainActivity.signo = "-";
        MainActivity.regresivo = MainActivity.recalcu = false;
        // Both histories begin with the "Match 1\n8000" header, so tests check later lines with
        // endsWith or contains.
        MainActivity.historiales1 = MainActivity.historiales2 = "Match 1\n8000";
        MainActivity.grabarmatch = "NEW MATCH\n";
        MainActivity.grabarname1 = "Duelist 1";
        MainActivity.grabarname2 = "Duelist 2";
    }

    /**
     * Writes the value as decimal text to the app's private file; mode 0 is Context.MODE_PRIVATE,
     * which replaces any earlier content. Call it before start() so the activity built afterwards
     * finds the file.
     */
    static void save(String file, int value) throws Exception {
        OutputStreamWriter out = new OutputStreamWriter(RuntimeEnvironment.getApplication().openFileOutput(file, 0));
        out.write(String.valueOf(value));
        out.close();
    }

    /**
     * The shadow records the resource id the drawable was inflated from, so tests compare images
     * by resource id.
     */
    static int resourceOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private MainActivity start() {
        // setup() takes the activity through create, start, resume and visible, so the keypad has
        // a size when key() divides it into cells.
        app = Robolectric.buildActivity(MainActivity.class).setup().get();
        return app;
    }

    /** A touch on the keypad cell drawn at row 1-3, column 1-5 of calculo1, moved dx px before lifting. */
    static void key(int row, int column, float dx) {
        View pad = MainActivity.calculo1;
        // Aims at the centre of the cell. For example, on a 500×300 pad, row 2 column 4 gives x =
        // 3.5 × 100 = 350 and y = 1.5 × 100 = 150.
        float x = (column - 0.5f) * pad.getWidth() / 5, y = (row - 0.5f) * pad.getHeight() / 3;
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The lift is shifted by dx. A shift of 11 px counts as a drag, and the keypad ignores it.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /** Types a number on the keypad; 0 is the fourth key of row 3. */
    static void type(String digits) {
        for (char c : digits.toCharArray()) {
            // Digits 1 to 9 fill rows of three. For example, 8 gives d − 1 = 7, which maps to row
            // 7/3 + 1 = 3 and column 7%3 + 1 = 2.
            int d = c - '0';
            if (d == 0) key(3, 4, 0);
            else key((d - 1) / 3 + 1, (d - 1) % 3 + 1, 0);
        }
    }

    static void count() {
        // Advances the main looper's clock by one second and runs every task posted in that time,
        // which is enough for the counts in these tests to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(View v) {
        return ((android.widget.TextView) v).getText().toString();
    }

    private boolean played(int raw) {
        return played(app, raw);
    }

    /**
     * Static so MenuActivityTest can check the activity it builds itself. Returns true when any of
     * the eight pools played the raw resource.
     */
    static boolean played(MainActivity app, int raw) {
        List<android.media.SoundPool> pools = Arrays.asList(app.lpend, app.vidacero, app.lifeon, app.lpsound,
                app.lpendzexal, app.lpendgx, app.lanzadados, app.lanzamonedas);
        for (android.media.SoundPool pool : pools) if (shadowOf(pool).wasResourcePlayed(raw)) return true;
        return false;
    }

    @Test
    public void startsWithBothTotalsDefaultKeysThemeAndOverlaysHidden() {
        start();
        assertTrue((app.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("8000", text(MainActivity.lptext1));
        assertEquals("8000", text(MainActivity.lptext2));
        assertEquals("Duelist 1", text(MainActivity.player1));
        assertEquals("Duelist 2", text(MainActivity.player2));
        assertEquals("0", text(MainActivity.numtext));
        assertEquals("-50", text(MainActivity.tecla50_1));
        assertEquals("-100", text(MainActivity.tecla100_2));
        assertEquals("-200", text(MainActivity.tecla200_1));
        assertEquals("-1000", text(MainActivity.tecla1000_2));
        assertEquals(R.drawable.fondolpvs_1, resourceOf(MainActivity.Lpvs.getBackground()));
        assertEquals(R.drawable.fondocalculo1_1, resourceOf(MainActivity.calculo1.getBackground()));
        assertEquals(View.VISIBLE, app.findViewById(R.id.adView).getVisibility());
        assertEquals(View.INVISIBLE, MainActivity.rLmensaje.getVisibility());
        assertEquals(View.INVISIBLE, MainActivity.historial.getVisibility());
    }

    @Test
    public void keypadRowsTypeClearAndDeleteDigits() {
        start();
        type("123");
        assertEquals("123", text(MainActivity.numtext));
        // Row 2 column 5 deletes the last digit. Row 3 column 5 appends "00", and row 2 column 4
        // clears the entry.
        key(2, 5, 0);
        assertEquals("12", text(MainActivity.numtext));
        key(3, 5, 0);
        assertEquals("1200", text(MainActivity.numtext));
        key(2, 4, 0);
        // Typing past five digits shows 99999.
        type("4567890");
        assertEquals("99999", text(MainActivity.numtext));
    }

    @Test
    public void keypadIgnoresDragsAndStartsANewNumberAfterACount() {
        start();
        type("5");
        key(1, 1, 11);
        assertEquals("5", text(MainActivity.numtext));
        // Once a count has run, the next digit starts a new number instead of extending the 5.
        MainActivity.men1.performClick();
        count();
        type("7");
        assertEquals("7", text(MainActivity.numtext));
        // Deleting the single digit 7 empties the entry, so typing 2 shows just "2".
        key(2, 5, 0);
        type("2");
        assertEquals("2", text(MainActivity.numtext));
    }

    @Test
    public void diceShowsOneOfSixFacesWithItsSound() {
        start();
        // Row 1 column 4 rolls the die. The result appears as an image inside a toast's view.
        key(1, 4, 0);
        ImageView face = ShadowToast.getLatestToast().getView().findViewById(R.id.lanzadado);
        assertTrue(Arrays.asList(R.drawable.dado1_2, R.drawable.dado2_2, R.drawable.dado3_2, R.drawable.dado4_2,
                R.drawable.dado5_2, R.drawable.dado6_2).contains(resourceOf(face.getDrawable())));
        assertTrue(played(R.raw.lanzadado));
    }

    @Test
    public void coinShowsHeadsOrTailsWithItsSound() {
        start();
        key(1, 5, 0);
        ImageView face = ShadowToast.getLatestToast().getView().findViewById(R.id.lanzamoneda);
        assertTrue(Arrays.asList(R.drawable.monedacara_2, R.drawable.monedasello_2).contains(resourceOf(face.getDrawable())));
        assertTrue(played(R.raw.lanzamoneda));
    }

    @Test
    public void countSubtractsInStepsAndStopsExactlyAtTheTarget() {
        start();
        type("1000");
        MainActivity.men1.performClick();
        assertTrue(played(R.raw.lpsound));
        // After 1 ms the count is under way (7700) but has not reached its target.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("7700", text(MainActivity.lptext1));
        count();
        assertEquals("7000", text(MainActivity.lptext1));
        // Each history line has the form total(signed amount).
        assertTrue(text(MainActivity.lifehisto1).endsWith("\n7000(-1000)"));
        assertTrue(played(R.raw.lpend));
        type("150");
        MainActivity.mas2.performClick();
        count();
        assertEquals("8150", text(MainActivity.lptext2));
        assertTrue(text(MainActivity.lifehisto2).endsWith("\n8150(+150)"));
    }

    @Test
    public void countReachingZeroStopsThereAndMarksTheOtherPlayerWinner() {
        start();
        type("500");
        // Sets player 1's total to 500 and clears the entry. Subtracting 1000 then overshoots, and
        // the total stops at 0.
        MainActivity.chang1.performClick();
        key(2, 4, 0);
        type("1000");
        MainActivity.men1.performClick();
        count();
        assertEquals("0", text(MainActivity.lptext1));
        assertTrue(text(MainActivity.lifehisto1).endsWith("\n0(-1000)"));
        assertTrue(played(R.raw.vidacero));
        // winer 2 marks player 2 as the winner of the match.
        assertEquals(2, MainActivity.winer);
        MainActivity.reset.performClick();
        // Confirming the reset writes Lose and Win under the old match and opens Match 2 at 8000.
        MainActivity.rsi.performClick();
        assertTrue(text(MainActivity.lifehisto1).contains("\nLose\n\n\nMatch 2\n8000"));
        assertTrue(text(MainActivity.lifehisto2).contains("\nWin\n\n\nMatch 2\n8000"));
    }

    @Test
    public void zeroEntryAndButtonsDuringACountDoNothing() {
        start();
        // With nothing typed, a plus does not start a count.
        MainActivity.mas1.performClick();
        assertFalse(MainActivity.regresivo);
        type("2000");
        MainActivity.men2.performClick();
        // While player 2's count runs, the other buttons, reset and keypad digits have no effect:
        // no prompt opens and the entry stays 2000.
        MainActivity.mas1.performClick();
        MainActivity.reset.performClick();
        type("9");
        assertEquals(View.INVISIBLE, MainActivity.rLmensaje.getVisibility());
        assertEquals("2000", text(MainActivity.numtext));
        count();
        assertEquals("8000", text(MainActivity.lptext1));
        assertEquals("6000", text(MainActivity.lptext2));
    }

    @Test
    public void setTotalsAndUndoToTheLastCommittedOne() {
        start();
        type("4321");
        MainActivity.chang1.performClick();
        // Each chang copies the entry into that player's total. cancel2 then returns player 2 to
        // the last committed total, 8000.
        MainActivity.chang2.performClick();
        assertEquals("4321", text(MainActivity.lptext1));
        assertEquals("4321", text(MainActivity.lptext2));
        MainActivity.cancel2.performClick();
        assertEquals("8000", text(MainActivity.lptext2));
        key(2, 4, 0);
        type("100");
        MainActivity.men1.performClick();
        count();
        MainActivity.chang1.performClick();
        // Whatever chang1 set, cancel1 returns to 4221, the total the count committed.
        MainActivity.cancel1.performClick();
        assertEquals("4221", text(MainActivity.lptext1));
    }

    @Test
    public void quickKeysApplyAtOnceAndRestarTogglesToAdding() {
        start();
        // Quick keys change the total at once, with no timed count.
        MainActivity.tecla1000_1.performClick();
        assertEquals("7000", text(MainActivity.lptext1));
        assertTrue(text(MainActivity.lifehisto1).endsWith("\n7000(-1000)"));
        assertTrue(played(R.raw.lpend));
        // restar switches every quick key to adding. While the keys add, its label reads "-" in
        // ROSADITO, and it reads "+" again once they subtract.
        MainActivity.restar.performClick();
        assertEquals("-", text(MainActivity.restar));
        assertEquals(app.getColor(R.color.ROSADITO), MainActivity.restar.getCurrentTextColor());
        assertEquals("+50", text(MainActivity.tecla50_1));
        assertEquals("+1000", text(MainActivity.tecla1000_2));
        MainActivity.tecla50_2.performClick();
        assertEquals("8050", text(MainActivity.lptext2));
        assertTrue(text(MainActivity.lifehisto2).endsWith("\n8050(+50)"));
        MainActivity.restar.performClick();
        assertEquals("+", text(MainActivity.restar));
        assertEquals("-200", text(MainActivity.tecla200_2));
    }

    @Test
    public void quickKeyPastZeroFloorsAtZeroAndMarksTheWinner() {
        start();
        type("300");
        MainActivity.chang2.performClick();
        // The quick key subtracts 1000 from 300 and the total stops at 0. winer 1 marks player 1
        // as the winner.
        MainActivity.tecla1000_2.performClick();
        assertEquals("0", text(MainActivity.lptext2));
        assertTrue(text(MainActivity.lifehisto2).endsWith("\n0(-1000)"));
        assertTrue(played(R.raw.vidacero));
        assertEquals(1, MainActivity.winer);
    }

    @Test
    public void historyShowsTypedNamesClearsAndCloses() {
        start();
        // The typed name becomes player 1's history heading.
        MainActivity.player1.setText("Ana");
        MainActivity.tecla100_1.performClick();
        // Tapping the entry display opens the history.
        MainActivity.numtext.performClick();
        assertEquals(View.VISIBLE, MainActivity.historial.getVisibility());
        assertEquals("Ana", text(MainActivity.duelhisto1));
        assertEquals("Duelist 2", text(MainActivity.duelhisto2));
        assertEquals("Match 1\n8000\n7900(-100)", text(MainActivity.lifehisto1));
        // Clearing keeps only the Match 1 header with the current total and resets the match log.
        MainActivity.limpiarhistorial.performClick();
        assertEquals("Match 1\n7900", text(MainActivity.lifehisto1));
        assertEquals("NEW MATCH\n", text(MainActivity.matchhistori));
        // While the history is open, back closes it without showing the exit prompt.
        app.onBackPressed();
        assertEquals(View.INVISIBLE, MainActivity.historial.getVisibility());
        assertEquals(View.INVISIBLE, MainActivity.rLmensaje.getVisibility());
        MainActivity.numtext.performClick();
        MainActivity.cerrarh.performClick();
        assertEquals(View.INVISIBLE, MainActivity.historial.getVisibility());
    }

    @Test
    public void resetAsksThenRestoresTheSavedValueAndOpensTheNextMatch() throws Exception {
        // Sets the reset total to 4000.
        save("memoria3.txt", 4000);
        start();
        MainActivity.reset.performClick();
        assertEquals("RESET?", text(MainActivity.mensaje));
        // Declining the prompt changes nothing.
        MainActivity.rno.performClick();
        assertEquals(View.INVISIBLE, MainActivity.rLmensaje.getVisibility());
        assertEquals("8000", text(MainActivity.lptext1));
        MainActivity.tecla50_2.performClick();
        MainActivity.reset.performClick();
        MainActivity.rsi.performClick();
        assertEquals("4000", text(MainActivity.lptext1));
        assertEquals("4000", text(MainActivity.lptext2));
        // The history keeps the finished match and opens Match 2 at the saved total.
        assertEquals("Match 1\n8000\n7950(-50)\n\nMatch 2\n4000", text(MainActivity.lifehisto2));
        assertTrue(played(R.raw.lifeon));
        // cancel1 after a reset returns to 4000, which shows the reset commits the new total.
        MainActivity.cancel1.performClick();
        assertEquals("4000", text(MainActivity.lptext1));
    }

    @Test
    public void menuAsksThenOpensTheSettings() {
        start();
        MainActivity.menu.performClick();
        assertEquals("MENU?", text(MainActivity.mensaje));
        MainActivity.rsi.performClick();
        // Confirming the menu prompt starts MenuActivity and hides the prompt.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.INVISIBLE, MainActivity.rLmensaje.getVisibility());
    }

    @Test
    public void backAsksThenSendsTheUserHome() {
        start();
        app.onBackPressed();
        assertEquals("Exit the app?", text(MainActivity.mensaje));
        MainActivity.rno.performClick();
        // Declining the exit prompt starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        app.onBackPressed();
        MainActivity.rsi.performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void soundsComeFromTheSavedStyle() throws Exception {
        // Saves sound style 4, which plays lpendzexal where the default style plays lpend.
        save("memoria2.txt", 4);
        start();
        MainActivity.tecla200_1.performClick();
        assertTrue(played(R.raw.lpendzexal));
        assertFalse(played(R.raw.lpend));
    }
}
