package com.calririx.pbq.step.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class BitmapUtil {
    /**
     * A copy of src with logo drawn in its centre, scaled to a fifth of src's width (aspect kept).
     * A null logo gives src itself, a null src gives null.
     */
    public static Bitmap addLogo(Bitmap src, Bitmap logo) {
        if (src == null || logo == null) {
            return src;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int lw = Math.max(1, w / 5);
        int lh = Math.max(1, lw * logo.getHeight() / Math.max(1, logo.getWidth()));
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(src, 0, 0, null);
        int left = (w - lw) / 2;
        int top = (h - lh) / 2;
        canvas.drawBitmap(logo, null, new Rect(left, top, left + lw, top + lh), null);
        return out;
    }
}
