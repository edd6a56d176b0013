// Stand-in for the support library's fragment manager; it hands on to the framework's.
package android.support.v4.a;

import android.app.FragmentManager;

public class o {
    final FragmentManager manager;

    public o(FragmentManager manager) {
        this.manager = manager;
    }
}
