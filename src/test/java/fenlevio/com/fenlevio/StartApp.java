/*
 * Launches the life-point screen, prints both names and totals, then draws the window into a
 * bitmap written to target/screen.png. NATIVE graphics mode makes Robolectric render real pixels.
 */
package fenlevio.com.fenlevio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app as its launcher would: `mvn -B test -Dtest=StartApp`. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(MainActivity.player1.getText() + ": " + MainActivity.lptext1.getText()
                + "   " + MainActivity.player2.getText() + ": " + MainActivity.lptext2.getText());
        View screen = app.getWindow().getDecorView();
        // The bitmap takes its size from the decor view after setup.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen picture: target/screen.png");
    }
}
