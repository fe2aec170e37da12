// Stand-in for com.dueeeke.videoplayer.util.WindowUtil (dkplayer), written from the callers in this
// tree: dp and sp to pixels.
package com.dueeeke.videoplayer.util;

import android.content.Context;
import android.util.TypedValue;

public class WindowUtil {

    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                context.getResources().getDisplayMetrics());
    }
}
