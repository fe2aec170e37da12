package com.pdmi.common.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Place in a page's layout for its loading / empty / error tip.
 */
public class LoadingTip extends LinearLayout {

    public LoadingTip(Context context) {
        super(context);
    }

    public LoadingTip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
