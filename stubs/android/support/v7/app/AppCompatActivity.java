// Stand-in for the support library's AppCompatActivity, with the members this app calls; it hands
// on to the framework's Activity.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.a.o;

public class AppCompatActivity extends Activity {

    /** The activity's fragment manager. */
    public o e() {
        return new o(getFragmentManager());
    }
}
