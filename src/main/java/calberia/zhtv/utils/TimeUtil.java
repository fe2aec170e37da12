/*
 * Counts elapsed seconds with a java.util.Timer and writes them to a TextView. getDate starts the
 * counting and stop cancels the timer.
 */
package calberia.zhtv.utils;

import android.app.Activity;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 每秒计时并在TextView上显示已用时长
 */
public class TimeUtil {
    int time1 = 0;
    private TextView tv_hint;
    private Activity ctx;
    private Timer t;
    TimerTask task = new TimerTask() {
        public void run() {
            ctx.runOnUiThread(new Runnable() {
                // UI thread
                @Override
                public void run() {
                    // Incremented on the UI thread. From 60 on, minutes and seconds show without
                    // zero padding, so 65 becomes 1:5.
                    time1++;

                    if (time1<60) {
                        tv_hint.setText(time1+"s");
                    }else {
                        tv_hint.setText(time1 / 60+":"+time1 % 60);
                    }
                }
            });
        }
    };

    public void getDate(Activity ctx,TextView tv_hint) {
        this.tv_hint = tv_hint;
        this.ctx = ctx;
        if (t == null) {
            t = new Timer();
        }
        // The first tick comes after 10 ms, then one every 1000 ms.
        t.schedule(task, 10, 1000);
    }

    public void stop() {
        if (t!=null) {
            t.cancel(); // 结束Timer
        }
    }
}
