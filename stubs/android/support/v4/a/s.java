// Stand-in for the support library's fragment pager adapter, with the members this app calls.
package android.support.v4.a;

import android.view.ViewGroup;

public abstract class s {
    private final o fragmentManager;

    public s(o fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The page's fragment. */
    public abstract j a(int position);

    /** The page count. */
    public abstract int b();

    /** The page title. */
    public abstract CharSequence c(int position);

    /** Shows the page's fragment in the container, in place of the page shown before. */
    public void showPage(ViewGroup container, int position) {
        fragmentManager.manager.beginTransaction().replace(container.getId(), a(position)).commit();
    }
}
