// Stand-in for the tab indicator library's ClipPagerTitleView (not served by any registry): a small
// replacement written for this project. Draws its text centred, in the clip colour while selected
// (View.isSelected()) and in the text colour otherwise.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Colours all of its text by whether it is selected, using the clip colour while selected and the
 * text colour otherwise, whereas the library's ClipPagerTitleView paints the clip colour over part
 * of the text in step with the pager's scroll.
 */
public class ClipPagerTitleView extends View implements IPagerTitleView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int pad;
    private String text = "";
    private int textColor = Color.BLACK, clipColor = Color.BLACK;

    public ClipPagerTitleView(Context context) {
        super(context);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        pad = (int) (10 * getResources().getDisplayMetrics().density);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setClipColor(int color) {
        clipColor = color;
        invalidate();
    }

    public float textWidth() {
        return paint.measureText(text);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = (int) textWidth() + 2 * pad, h = (int) (paint.descent() - paint.ascent()) + 2 * pad;
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(isSelected() ? clipColor : textColor);
        float y = (getHeight() - paint.descent() - paint.ascent()) / 2;
        canvas.drawText(text, (getWidth() - textWidth()) / 2, y, paint);
    }
}
