package calberia.zhtv.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import com.pdmi.common.commonutils.DisplayUtil;

import java.util.regex.Pattern;

/**
 * Phone number check, the tab mode of tab bars and the file path of a picked image.
 */
public class MyUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** An 11-digit mainland mobile number. */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && MOBILE.matcher(mobiles).matches();
    }

    /** Tabs that fit the screen share its width; more tabs scroll. */
    public static void dynamicSetTabLayoutMode(TabLayout tabLayout) {
        int tabWidth = 0;
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tabView = strip.getChildAt(i);
            tabView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            tabWidth += tabView.getMeasuredWidth();
        }
        if (tabWidth <= DisplayUtil.getScreenWidth(tabLayout.getContext())) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    /** The file path (the data column) of an image picked from a gallery, or null when its provider gives none. */
    public static String getImagePath(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        int column = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.moveToNext() && column >= 0 ? cursor.getString(column) : null;
        cursor.close();
        return path;
    }
}
