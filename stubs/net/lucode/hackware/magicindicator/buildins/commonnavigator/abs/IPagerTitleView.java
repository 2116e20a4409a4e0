// Stand-in for the tab indicator library's title view interface (not served by any registry):
// a small replacement written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
