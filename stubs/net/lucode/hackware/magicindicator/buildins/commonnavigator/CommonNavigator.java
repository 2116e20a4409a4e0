// Stand-in for the tab indicator library's CommonNavigator (not served by any registry): a small
// replacement written for this project. Lays the adapter's title views in a row (equal widths in
// adjust mode, else scrollable), overlays the adapter's indicator and marks the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private static final int MATCH = LayoutParams.MATCH_PARENT, WRAP = LayoutParams.WRAP_CONTENT;
    private boolean adjustMode;
    private final List<View> titles = new ArrayList<>();
    private IPagerIndicator indicator;
    private int current;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * This is read only in setAdapter in this stub, so a later call changes nothing until
     * setAdapter runs again, whereas the library lays out its titles again when the navigator is
     * attached.
     */
    public void setAdjustMode(boolean adjust) {
        adjustMode = adjust;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        titles.clear();
        Context c = getContext();
        FrameLayout content = new FrameLayout(c);
        LinearLayout row = new LinearLayout(c);
        int n = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < n; i++) {
            View t = (View) adapter.getTitleView(c, i);
            titles.add(t);
            row.addView(t, new LinearLayout.LayoutParams(adjustMode ? 0 : WRAP, MATCH, adjustMode ? 1 : 0));
        }
        content.addView(row, new LayoutParams(adjustMode ? MATCH : WRAP, MATCH));
        indicator = adapter == null ? null : adapter.getIndicator(c);
        if (indicator instanceof View) content.addView((View) indicator, new LayoutParams(MATCH, MATCH));
        if (adjustMode) {
            addView(content, new LayoutParams(MATCH, MATCH));
        } else {
            HorizontalScrollView scroll = new HorizontalScrollView(c);
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(content, new LayoutParams(WRAP, MATCH));
            addView(scroll, new LayoutParams(MATCH, MATCH));
        }
        onPageSelected(Math.min(current, Math.max(n - 1, 0)));
    }

    public void onPageSelected(int index) {
        current = index;
        for (int i = 0; i < titles.size(); i++) {
            IPagerTitleView t = (IPagerTitleView) titles.get(i);
            if (i == index) t.onSelected(i, titles.size());
            else t.onDeselected(i, titles.size());
        }
        onPageScrolled(index, 0);
    }

    public void onPageScrolled(int position, float offset) {
        // Only the indicator gets scroll progress here, while the library also gives the title
        // views enter and leave calls as pages slide.
        if (indicator != null) indicator.onPageScrolled(titles, position, offset);
    }
}
