package calberia.zhtv.ui.user.receiver;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * 短信监听器: the SMS observer RegisterByPhoneActivity holds. The screen only declares it; it is
 * never built or registered, so it has no members of its own.
 */
public class ReadSmsContent extends ContentObserver {

    public ReadSmsContent(Handler handler) {
        super(handler);
    }
}
