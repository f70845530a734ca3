// Stand-in for the support library's AppCompatActivity, which no registry reached here serves:
// a plain android.app.Activity, enough for the activities that extend it.
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the real class, no AppCompat theming or action bar.
 */
public class AppCompatActivity extends Activity {
}
