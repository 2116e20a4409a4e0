// Stand-in for the charting library's LineChart (not served by any registry): a small replacement
// written for this project, with its own small data API. Draws one polyline with x labels under
// it, or the no-data text when it has no points; with the marker on, a touch marks the point
// nearest in x and shows its value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one line of plain float values itself; unlike MPAndroidChart's LineChart, it takes data
 * through setLine instead of setData and has no axes, grid, legend or data sets.
 */
public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private List<Float> values = new ArrayList<>();
    private List<String> xLabels = new ArrayList<>();
    private String label = "", noDataText = "No chart data available.";
    private int color = Color.BLUE, marked = -1;
    private boolean markerEnabled;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * dp);
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    /** Replaces the line: one point per value, xLabels[i] under point i. */
    public void setLine(List<Float> values, List<String> xLabels, String label, int color) {
        this.values = new ArrayList<>(values);
        this.xLabels = new ArrayList<>(xLabels);
        this.label = label;
        this.color = color;
        marked = -1;
        invalidate();
    }

    public void setMarkerEnabled(boolean enabled) {
        markerEnabled = enabled;
    }

    public List<Float> getValues() {
        return values;
    }

    public List<String> getXLabels() {
        return xLabels;
    }

    public int getMarkedIndex() {
        return marked;
    }

    /** Value of the marked point, or null when none is marked. */
    public Float getMarkedValue() {
        return marked < 0 ? null : values.get(marked);
    }

    private float x(int i) {
        float l = 32 * dp, w = getWidth() - 64 * dp;
        return values.size() == 1 ? l + w / 2 : l + w * i / (values.size() - 1);
    }

    private float y(int i) {
        float max = 0;
        for (float v : values) max = Math.max(max, v);
        float top = 32 * dp, bottom = getHeight() - 32 * dp;
        return bottom - (max <= 0 ? 0 : values.get(i) / max * (bottom - top));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A touch only marks the point nearest in x; the library's chart also drags and zooms by
        // default.
        if (!markerEnabled || values.isEmpty()) return super.onTouchEvent(e);
        int best = 0;
        for (int i = 1; i < values.size(); i++) {
            if (Math.abs(x(i) - e.getX()) < Math.abs(x(best) - e.getX())) best = i;
        }
        marked = best;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas c) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        if (values.isEmpty()) {
            c.drawText(noDataText, (getWidth() - paint.measureText(noDataText)) / 2, getHeight() / 2f, paint);
            return;
        }
        float base = getHeight() - 32 * dp;
        c.drawLine(x(0), base, x(values.size() - 1), base, paint);
        for (int i = 0; i < xLabels.size() && i < values.size(); i++) {
            String s = xLabels.get(i) == null ? "" : xLabels.get(i);
            c.drawText(s, x(i) - paint.measureText(s) / 2, base + 16 * dp, paint);
        }
        paint.setColor(color);
        c.drawText(label, 8 * dp, 16 * dp, paint);
        Path path = new Path();
        for (int i = 0; i < values.size(); i++) {
            if (i == 0) path.moveTo(x(i), y(i));
            else path.lineTo(x(i), y(i));
            c.drawCircle(x(i), y(i), 3 * dp, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * dp);
        c.drawPath(path, paint);
        if (marked >= 0) {
            paint.setStyle(Paint.Style.FILL);
            String s = String.valueOf(values.get(marked).intValue());
            c.drawText(s, x(marked) - paint.measureText(s) / 2, y(marked) - 8 * dp, paint);
        }
    }
}
