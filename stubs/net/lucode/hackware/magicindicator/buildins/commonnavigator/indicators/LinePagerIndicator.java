// Stand-in for the tab indicator library's LinePagerIndicator (not served by any registry): a small
// replacement written for this project. Draws a line under the current title (text width in
// MODE_WRAP_CONTENT, whole title in MODE_MATCH_EDGE), moving with the pager's scroll offset.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import java.util.List;

/**
 * Paints the line in only the first colour passed to setColors, whereas the library's
 * LinePagerIndicator blends between the colours in its list as the pager scrolls from one title to
 * the next.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0, MODE_WRAP_CONTENT = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE, position;
    private float offset;
    private List<View> titles;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setColors(Integer... colors) {
        if (colors.length > 0) paint.setColor(colors[0]);
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    public void onPageScrolled(List<View> titles, int position, float offset) {
        this.titles = titles;
        this.position = position;
        this.offset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || position < 0 || position >= titles.size()) return;
        float[] a = edges(titles.get(position));
        float[] b = position + 1 < titles.size() ? edges(titles.get(position + 1)) : a;
        float h = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(a[0] + (b[0] - a[0]) * offset, getHeight() - h, a[1] + (b[1] - a[1]) * offset, getHeight(), paint);
    }

    private float[] edges(View t) {
        float l = t.getLeft(), r = t.getRight();
        if (mode == MODE_WRAP_CONTENT && t instanceof ClipPagerTitleView) {
            float w = ((ClipPagerTitleView) t).textWidth(), m = (l + r) / 2;
            l = m - w / 2;
            r = m + w / 2;
        }
        return new float[]{l, r};
    }
}
