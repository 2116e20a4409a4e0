/*
 * Draws the grey track of a dial: 55 short ticks spaced 5° apart on a 270° arc around the centre
 * of a widthParent by heightParent box, leaving a 90° gap centred on the bottom.
 * RunProcessBgDrawable draws the same ticks in another colour to show progress over this track.
 */
package com.calririx.pbq.step.view.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.utils.LocalLog;

/**
 *@描述 自定义进度条背景
 */
public class RunCircleDrawable extends Drawable {
    private static final String TAG = RunCircleDrawable.class.getSimpleName();
    private Paint mPaint;
    private int mWidthParent;
    private int mHeigthParent;
    /**
     * With the loop in draw, 71 gives i from 9 to 63, so the ticks run from 45° to 315°.
     */
    private static final int LINE_NUMBER = 71;
    /**
     * Tick length in pixels, measured inward from the box's bottom edge before rotation.
     */
    private int mLinePix = 32;
    public RunCircleDrawable(Context context, int widthParent, int heightParent) {
        mWidthParent = widthParent;
        mHeigthParent = heightParent;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(8);
        mPaint.setColor(ContextCompat.getColor(context, R.color.color_8488a5));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        LocalLog.d(TAG, "draw() enter");
        for (int i = 9; i <= LINE_NUMBER - 8; i++) {
            // save and restore keep each tick's rotation from adding to the next one.
            canvas.save();
            canvas.rotate(i * 5, mWidthParent / 2f, mHeigthParent / 2f);
            // Each tick starts at the bottom centre and is rotated about the centre, so its outer
            // end lies on a circle of radius heightParent / 2 whatever the width is.
            canvas.drawLine(mWidthParent / 2f, mHeigthParent, mWidthParent / 2f, mHeigthParent - mLinePix, mPaint);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Translucent because only the ticks are painted and the rest of the bounds stays clear.
        return PixelFormat.TRANSLUCENT;
    }
}
