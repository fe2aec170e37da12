package calberia.zhtv.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.pdmi.common.commonutils.SPUtils;

import calberia.zhtv.ui.main.activity.GuideActivity;
import calberia.zhtv.ui.main.activity.MainActivity;

/**
 * Two countdowns. With a TextView: the SMS-code button, disabled and showing the seconds left
 * while it runs, "重新获取" again at the end. With type 1: the splash wait, which at its end goes on
 * to the guide until FIRST_INSTALL is set, else to the main screen, and closes the splash.
 */
public class CountDownTimerUtils extends CountDownTimer {

    public static final int TYPE_SPLASH = 1;

    private final Activity mActivity;
    private TextView mTextView;
    private int type;

    public CountDownTimerUtils(Activity activity, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mActivity = activity;
        this.mTextView = textView;
    }

    public CountDownTimerUtils(Activity activity, long millisInFuture, long countDownInterval, int type) {
        super(millisInFuture, countDownInterval);
        this.mActivity = activity;
        this.type = type;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mTextView != null) {
            mTextView.setClickable(false);
            mTextView.setEnabled(false);
            mTextView.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    public void onFinish() {
        if (type == TYPE_SPLASH) {
            if (!SPUtils.getSharedBooleanData(mActivity, "FIRST_INSTALL")) {
                GuideActivity.startAction(mActivity);
            } else {
                MainActivity.startAction(mActivity);
            }
            mActivity.finish();
        } else if (mTextView != null) {
            mTextView.setText("重新获取");
            mTextView.setEnabled(true);
            mTextView.setClickable(true);
        }
    }
}
