// Stand-in for the tab indicator library's indicator interface (not served by any registry):
// a small replacement written for this project. Told which title (plus scroll offset towards the
// next one) the pager is at.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(List<View> titles, int position, float offset);
}
