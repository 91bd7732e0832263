package com.belrozo.YueZhu.Utils;

import android.util.Log;

/**
 * Error-level logging behind a debug switch. A null message is logged as "null", since
 * Log.e(tag, null) throws.
 */
public class Logger {

    private static final String TAG = "YueZhu";
    private static final boolean DEBUG = true;

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag == null ? TAG : tag, String.valueOf(msg));
        }
    }
}
