package com.pdmi.common.log;

import android.util.Log;

/**
 * Log with a tag of the caller's choice.
 */
public class XLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
