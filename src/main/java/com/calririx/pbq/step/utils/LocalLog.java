package com.calririx.pbq.step.utils;

import android.util.Log;

/**
 * Debug logging in one place.
 */
public class LocalLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
