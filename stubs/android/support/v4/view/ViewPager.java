// Stand-in for the support library's ViewPager: it shows one page of its adapter at a time.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.a.s;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private s adapter;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(s adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public s getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        adapter.showPage(this, item);
    }
}
