// Stand-in for the design library's TabLayout: one tab per page of a ViewPager.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.a.s;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends LinearLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes one tab per page, with the page title; a tap on a tab shows its page. */
    public void setupWithViewPager(final ViewPager pager) {
        s adapter = pager.getAdapter();
        for (int i = 0; i < adapter.b(); i++) {
            final int page = i;
            Tab tab = new Tab(getContext());
            tab.setText(adapter.c(i));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pager.setCurrentItem(page);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** The tab at that index. */
    public Tab a(int index) {
        return (Tab) getChildAt(index);
    }

    public static class Tab extends TextView {

        Tab(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
        }

        /** Sets the icon. */
        public Tab c(int iconId) {
            setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);
            return this;
        }
    }
}
