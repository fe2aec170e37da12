package com.pdmi.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings in one SharedPreferences file. Defaults when a key is unset: false, true for
 * the push switch, "" for strings, the given default for ints, an empty list for lists.
 */
public class SPUtils {

    private static final String FILE_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getSharedBooleanData(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    /** The push switch is on until the user turns it off. */
    public static boolean getSharedBooleanPushData(Context context, String key) {
        return sp(context).getBoolean(key, true);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getSharedIntData(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void setSharedIntData(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static String getSharedStringData(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void setSharedStringData(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static List<String> getDataList(Context context, String key) {
        String json = sp(context).getString(key, null);
        List<String> list = null;
        if (json != null) {
            list = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }
        return list != null ? list : new ArrayList<String>();
    }

    public static void setDataList(Context context, String key, List<String> list) {
        sp(context).edit().putString(key, new Gson().toJson(list)).apply();
    }
}
