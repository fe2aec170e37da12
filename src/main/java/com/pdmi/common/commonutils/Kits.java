package com.pdmi.common.commonutils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Small helpers, grouped by topic.
 */
public class Kits {

    public static class Package {

        /** The app's versionCode, -1 if the package can't be read. */
        public static int getVersionCode(Context context) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return -1;
            }
        }
    }
}
