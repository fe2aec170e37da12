/*
 * setDanmuView may be called more than once: the first call builds the switch and inserts it in
 * the bottom bar, and later calls only swap the danmaku view it controls. The switch's click
 * handler and showSwitchState both read the current mDanmakuView field, so they act on the latest
 * view.
 */
package calberia.zhtv.widget.danmu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;

import calberia.zhtv.R;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * The live player's controller: the standard controls plus, once setDanmuView has given it the
 * danmaku layer, a switch in the bottom bar that shows or hides the danmaku. The switch's word
 * and colour tell whether the danmaku are on.
 */
public class DanmuVideoController extends StandardVideoController {

    private DanmakuView mDanmakuView;
    private TextView mDanmuSwitch;

    public DanmuVideoController(Context context) {
        super(context);
    }

    public void setDanmuView(Context context, DanmakuView danmakuView) {
        mDanmakuView = danmakuView;
        // The switch is built only once, so repeated calls do not add a second one.
        if (mDanmuSwitch == null) {
            mDanmuSwitch = new TextView(context);
            mDanmuSwitch.setGravity(Gravity.CENTER);
            mDanmuSwitch.setPadding(dp(8), 0, dp(8), 0);
            mDanmuSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDanmakuView == null) {
                        return;
                    }
                    if (mDanmakuView.getVisibility() == View.VISIBLE) {
                        mDanmakuView.hide();
                    } else {
                        mDanmakuView.show();
                    }
                    showSwitchState();
                }
            });
            // Inserted at the fullscreen button's index, which places the switch just before that
            // button.
            mBottomContainer.addView(mDanmuSwitch, mBottomContainer.indexOfChild(mFullScreen),
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        showSwitchState();
    }

    private void showSwitchState() {
        // With no danmaku view the switch reads as off. This method needs mDanmuSwitch to exist,
        // which setDanmuView ensures before calling it.
        boolean on = mDanmakuView != null && mDanmakuView.getVisibility() == View.VISIBLE;
        mDanmuSwitch.setText(on ? R.string.widget_danmu_on : R.string.widget_danmu_off);
        mDanmuSwitch.setTextColor(getResources().getColor(on ? R.color.widget_danmu_on : R.color.widget_danmu_off));
    }
}
