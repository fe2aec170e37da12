/*
 * Logs every message at error level under one fixed tag, with null written as "null".
 */
package com.pdmi.common.commonutils;

import android.util.Log;

/**
 * The app's debug log.
 */
public class LogUtils {

    private static final String TAG = "zhtv";

    public static void loge(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
