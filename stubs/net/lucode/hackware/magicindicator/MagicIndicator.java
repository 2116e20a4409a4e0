// Stand-in for the tab indicator library's MagicIndicator (not served by any registry): a small
// replacement written for this project. Hosts a CommonNavigator and passes page events to it.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator n) {
        removeAllViews();
        navigator = n;
        if (n != null) addView(n, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageSelected(int position) {
        if (navigator != null) navigator.onPageSelected(position);
    }

    public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (navigator != null) navigator.onPageScrolled(position, offset);
    }
}
