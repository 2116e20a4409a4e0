/*
 * Formats the current moment as date strings. A fresh SimpleDateFormat per call means no
 * formatter, which is not thread-safe, is shared between threads.
 */
package com.calririx.pbq.step.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    /**
     * Today's date, e.g. "2024-05-01".
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * The current time for file names, e.g. "20240501134501".
     */
    public static String getCurrentDateString() {
        // Locale.US keeps the digits ASCII for file names, whatever the device locale.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
