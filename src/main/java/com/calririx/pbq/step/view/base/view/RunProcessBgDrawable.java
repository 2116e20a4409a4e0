/*
 * Draws the coloured part of the dial: the same ticks as RunCircleDrawable, but only from 45° up
 * to the current angle, and animates that angle toward the target given to setAngle. setAngle
 * starts a Handler message chain that adds 5° every 40 ms and calls invalidateSelf, which makes
 * draw run again with the larger angle. The current angle starts at 40°, below the first tick, and
 * is never reset, so the drawn arc only grows.
 */
package com.calririx.pbq.step.view.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.calririx.pbq.step.R;

/**
 *@描述 自定义进度条背景
 */
public class RunProcessBgDrawable extends Drawable {
    private static final String TAG = RunProcessBgDrawable.class.getSimpleName();
    private Paint mPaint;
    private int mWidthParent;
    private int mHeigthParent;
    /**
     * Tick length in pixels, the same as in RunCircleDrawable so the two sets of ticks overlap.
     */
    private int mLinePix = 32;

    public RunProcessBgDrawable(Context context, int widthParent, int heightParent) {
        this.mWidthParent = widthParent;
        mHeigthParent  = heightParent;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(8);
        mPaint.setColor(ContextCompat.getColor(context, R.color.color_ffc14c));
    }

    /**
     * Target sweep in degrees counted from START_ANGELE; only setAngle changes it.
     */
    private float mAngle;
    /**
     * Angle reached so far; draw paints the ticks up to this value.
     */
    private float mCurrentAngle = START_ANGELE;
    private static final float START_ANGELE = 40f;
    private static final int REDRAW = 0;
    /**
     * Built with the no-argument constructor, so its messages are handled on the Looper of the
     * thread that created the drawable.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REDRAW:
                    // Up to 270° it steps 5° every 40 ms while mCurrentAngle - 40 stays within
                    // mAngle; e.g. mAngle 100 last redraws at 145°. Above 270 it runs to the end
                    // of the arc at 315°, whatever mAngle is.
                    if (mAngle <= 270) {
                        if (mCurrentAngle - START_ANGELE <= mAngle) {
                            mCurrentAngle += 5f;
                            sendEmptyMessageDelayed(REDRAW, 40);
                            invalidateSelf();
                        }
                    } else {
                        // 315° is the last tick, at i = 63, which matches the end of
                        // RunCircleDrawable's arc.
                        if (mCurrentAngle < 315f) {
                            mCurrentAngle += 5f;
                            sendEmptyMessageDelayed(REDRAW, 40);
                            invalidateSelf();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setAlpha(int alpha) {

    }

    /**
     * 修改角度
     *
     * @param mAngle
     */
    public void setAngle(float mAngle) {
        // A target at or below what is already drawn ends the chain at the next message when it is
        // 270 or less; the arc does not shrink.
        this.mAngle = mAngle;
        // One redraw chain at a time, so a repeated call does not speed up the animation.
        handler.removeMessages(REDRAW);
        handler.sendEmptyMessage(REDRAW);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // i starts at 9 to match the first tick at 45°; e.g. mCurrentAngle 145 gives i from 9 to
        // 29, which is 21 ticks from 45° to 145°, and at the initial 40° nothing is drawn.
        for (int i = 9; i <= mCurrentAngle / 5f; i++) {
            canvas.save();
            canvas.rotate(i * 5, mWidthParent / 2f, mHeigthParent / 2f);
            canvas.drawLine(mWidthParent / 2f, mHeigthParent, mWidthParent / 2f, mHeigthParent - mLinePix, mPaint);
            canvas.restore();
        }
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
