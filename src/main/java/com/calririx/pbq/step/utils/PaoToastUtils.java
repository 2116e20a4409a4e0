/*
 * Wraps Toast.makeText with LENGTH_LONG and shows the toast at once.
 */
package com.calririx.pbq.step.utils;

import android.content.Context;
import android.widget.Toast;

public class PaoToastUtils {
    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
