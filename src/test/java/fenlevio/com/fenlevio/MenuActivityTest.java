/*
 * Drives the settings screen under Robolectric and reads back what it shows and saves. The
 * selected speed or sound is shown by CELESTINO text and the others by BLANCO text. An appearance
 * button shows icocheck when selected, icoenable when locked and transparent when unlocked but not
 * selected. Leaving with back writes each setting to its own memoria file. One test then builds
 * MainActivity with MainActivityTest's helpers to check that the saved values reach the life-point
 * screen.
 */
package fenlevio.com.fenlevio;

import static fenlevio.com.fenlevio.MainActivityTest.resourceOf;
import static fenlevio.com.fenlevio.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    /**
     * Set by open(); the helpers read its files and colours.
     */
    private MenuActivity menu;

    private MenuActivity open() {
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        return menu;
    }

    private String saved(String file) throws Exception {
        // Reads only the first line, since each file holds a single value.
        BufferedReader in = new BufferedReader(new InputStreamReader(menu.openFileInput(file)));
        return in.readLine();
    }

    private void assertChosen(Button chosen, Button... others) {
        assertEquals(menu.getColor(R.color.CELESTINO), chosen.getCurrentTextColor());
        for (Button other : others) assertEquals(menu.getColor(R.color.BLANCO), other.getCurrentTextColor());
    }

    private static int mark(ImageButton appear) {
        return resourceOf(appear.getDrawable());
    }

    @Test
    public void opensWithTheDefaultsOnFirstLaunch() {
        open();
        // On first launch the defaults are speed 3, sound 1, reset total 8000 and keys
        // 50/100/200/1000. Appearance 1 is selected, appearance 2 is unlocked, and appearances 3
        // and 8 are locked.
        assertChosen(MenuActivity.velocidad3, MenuActivity.velocidad1, MenuActivity.velocidad5);
        assertChosen(MenuActivity.sound1, MenuActivity.sound2, MenuActivity.sound7);
        assertEquals("8000", text(MenuActivity.textoreset));
        assertEquals("50", text(MenuActivity.tablero1));
        assertEquals("100", text(MenuActivity.tablero2));
        assertEquals("200", text(MenuActivity.tablero3));
        assertEquals("1000", text(MenuActivity.tablero4));
        assertEquals(R.drawable.icocheck, mark(MenuActivity.appear1));
        assertEquals(android.R.color.transparent, mark(MenuActivity.appear2));
        assertEquals(R.drawable.icoenable, mark(MenuActivity.appear3));
        assertEquals(R.drawable.icoenable, mark(MenuActivity.appear8));
        assertTrue(menu.findViewById(R.id.adView).isShown());
    }

    @Test
    public void speedButtonsHighlightTheChoice() {
        open();
        MenuActivity.velocidad5.performClick();
        assertChosen(MenuActivity.velocidad5, MenuActivity.velocidad3, MenuActivity.velocidad4);
    }

    @Test
    public void soundButtonsHighlightTheChoice() {
        open();
        MenuActivity.sound7.performClick();
        assertChosen(MenuActivity.sound7, MenuActivity.sound1, MenuActivity.sound6);
    }

    @Test
    public void freeAppearanceIsSelectedButALockedOneDoesNothingWithoutAVideo() {
        open();
        MenuActivity.appear2.performClick();
        assertEquals(R.drawable.icocheck, mark(MenuActivity.appear2));
        assertEquals(android.R.color.transparent, mark(MenuActivity.appear1));
        // With no video loaded, tapping the locked appearance 5 leaves it locked and keeps
        // appearance 2 selected.
        MenuActivity.appear5.performClick();
        assertEquals(R.drawable.icoenable, mark(MenuActivity.appear5));
        assertEquals(R.drawable.icocheck, mark(MenuActivity.appear2));
        assertEquals(2, MenuActivity.opapariencia);
    }

    @Test
    public void rewardUnlocksAndSelectsTheLastAppearanceTappedForGood() throws Exception {
        open();
        MenuActivity.appear4.performClick();
        MenuActivity.appear7.performClick();
        // onRewarded is called directly with null. The reward unlocks and selects appearance 7,
        // the last one tapped, while appearance 4 stays locked.
        menu.onRewarded(null);
        assertEquals(R.drawable.icocheck, mark(MenuActivity.appear7));
        assertEquals(R.drawable.icoenable, mark(MenuActivity.appear4));
        assertEquals(android.R.color.transparent, mark(MenuActivity.appear1));
        // A "1" in memoria27 records that appearance 7 is unlocked.
        assertEquals("1", saved("memoria27.txt"));
        // After reopening, appearance 7 is unlocked but not selected, and a tap selects it without
        // a video.
        open();
        assertEquals(android.R.color.transparent, mark(MenuActivity.appear7));
        MenuActivity.appear7.performClick();
        assertEquals(R.drawable.icocheck, mark(MenuActivity.appear7));
    }

    @Test
    public void backSavesEverySettingAndTheLifePointScreenAppliesThem() throws Exception {
        open();
        MenuActivity.velocidad5.performClick();
        MenuActivity.sound2.performClick();
        MenuActivity.appear2.performClick();
        MenuActivity.textoreset.setText("4000");
        MenuActivity.tablero1.setText("25");
        MenuActivity.tablero4.setText("1500");
        menu.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // The files map as follows: memoria1 holds the speed, memoria2 the sound, memoria3 the
        // reset total and memoria4 the appearance. memoria11 to memoria14 hold the quick keys; the
        // untouched tablero2 is saved as 100.
        assertEquals("5", saved("memoria1.txt"));
        assertEquals("2", saved("memoria2.txt"));
        assertEquals("4000", saved("memoria3.txt"));
        assertEquals("2", saved("memoria4.txt"));
        assertEquals("25", saved("memoria11.txt"));
        assertEquals("100", saved("memoria12.txt"));
        assertEquals("1500", saved("memoria14.txt"));

        // Resets MainActivity's static match state before building it.
        new MainActivityTest().newMatch();
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tablero1 value labels the tecla50 keys and the tablero4 value labels the tecla1000
        // keys, each with the current sign.
        assertEquals("-25", text(MainActivity.tecla50_2));
        assertEquals("-1500", text(MainActivity.tecla1000_1));
        // Appearance 2 switches the screen to the _2 backgrounds.
        assertEquals(R.drawable.fondolpvs_2, resourceOf(MainActivity.Lpvs.getBackground()));
        assertEquals(R.drawable.fondooperacion_2, resourceOf(MainActivity.operacion.getBackground()));
        assertEquals(R.drawable.fondocalculo2_2, resourceOf(MainActivity.calculo2.getBackground()));
        MainActivityTest.type("3000");
        MainActivity.men1.performClick();
        // At speed 5 the 3000 subtraction already reads 5000 after 1 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("5000", text(MainActivity.lptext1));
        MainActivityTest.count();
        // Sound style 2 plays lpendgx.
        assertTrue(MainActivityTest.played(app, R.raw.lpendgx));
        MainActivity.reset.performClick();
        // The reset uses the saved 4000.
        MainActivity.rsi.performClick();
        assertEquals("4000", text(MainActivity.lptext1));

        open();
        // Reopening shows the saved choices.
        assertChosen(MenuActivity.velocidad5, MenuActivity.velocidad3);
        assertChosen(MenuActivity.sound2, MenuActivity.sound1);
        assertEquals(R.drawable.icocheck, mark(MenuActivity.appear2));
        assertEquals("4000", text(MenuActivity.textoreset));
    }

    @Test
    public void backWithAClearedFieldKeepsItsLastValueAndSavesTheRest() throws Exception {
        open();
        // An emptied field keeps its last value (8000 for the reset total, 100 for tablero2),
        // while the other fields are still saved.
        MenuActivity.textoreset.setText("");
        MenuActivity.tablero2.setText("");
        MenuActivity.tablero4.setText("300");
        menu.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertEquals("8000", saved("memoria3.txt"));
        assertEquals("100", saved("memoria12.txt"));
        assertEquals("300", saved("memoria14.txt"));
    }
}
