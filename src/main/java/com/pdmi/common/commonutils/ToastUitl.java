package com.pdmi.common.commonutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts shown with the application context that the app hands over in {@link #init}.
 */
public class ToastUitl {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showShort(String message) {
        Toast.makeText(sContext, message, Toast.LENGTH_SHORT).show();
    }
}
