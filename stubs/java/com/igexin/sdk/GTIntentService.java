// Stand-in for com.igexin.sdk.GTIntentService (Getui push SDK, a service not rebuilt here), written
// from the app's use: the base of calberia.zhtv.service.PushIntentService. PushManager starts the
// registered subclass with an intent; onStartCommand hands it on, on the main thread, to
// onReceiveClientId or onReceiveMessageData, then stops the service. The other callbacks are never
// called here (no push connection, commands or SDK notifications); all do nothing unless overridden.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    static final String EXTRA_KIND = "com.igexin.sdk.KIND";
    static final String EXTRA_CLIENT_ID = "com.igexin.sdk.CLIENT_ID";
    static final String EXTRA_PAYLOAD = "com.igexin.sdk.PAYLOAD";
    static final int KIND_CLIENT_ID = 1;
    static final int KIND_MESSAGE = 2;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int kind = intent.getIntExtra(EXTRA_KIND, 0);
            if (kind == KIND_CLIENT_ID) {
                onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
            } else if (kind == KIND_MESSAGE) {
                onReceiveMessageData(this, new GTTransmitMessage(intent.getByteArrayExtra(EXTRA_PAYLOAD)));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onReceiveServicePid(Context context, int pid) {
    }

    public void onReceiveClientId(Context context, String clientid) {
    }

    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    }

    public void onReceiveOnlineState(Context context, boolean online) {
    }

    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
