package calberia.zhtv.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import com.pdmi.common.commonutils.DisplayUtil;

import java.util.regex.Pattern;

/**
 * Phone number check and the tab mode of tab bars.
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
}
