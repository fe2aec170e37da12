/*
 * Receives Getui push callbacks. The client id is rebroadcast for the app to pick up. Each
 * pass-through payload is parsed into a PushBean and posted as a notification whose tap sends a
 * broadcast carrying the bean, through a PendingIntent keyed by the same number as the
 * notification. On Android O and later the channel is created before each post.
 */
package calberia.zhtv.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.pdmi.common.basebean.PushBean;

import java.nio.charset.StandardCharsets;

import calberia.zhtv.receiver.NotificationReceiver;

/**
 * 个推消息接收服务: the client id goes to MainActivity as "INIT_PUSH_ACTION"; a pass-through
 * message (JSON of PushBean) becomes a notification whose tap hands the bean to
 * NotificationReceiver as "push_type".
 */
public class PushIntentService extends GTIntentService {

    /**
     * One channel id for every push notification; the compat builder takes it even below O, where
     * it has no effect.
     */
    private static final String CHANNEL_ID = "push";

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Sent as an implicit broadcast with the id under "clientid", so any receiver registered
        // for this action gets it.
        Intent intent = new Intent("INIT_PUSH_ACTION");
        intent.putExtra("clientid", clientid);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // A message without a payload posts nothing.
        if (payload == null) {
            return;
        }
        PushBean pushBean = new Gson().fromJson(new String(payload, StandardCharsets.UTF_8), PushBean.class);
        // The cast keeps the low 32 bits of the clock, so the value may be negative. It is both
        // the PendingIntent request code and the notification id, so one message's extras do not
        // replace another's.
        int id = (int) System.currentTimeMillis();

        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtra("push_type", pushBean);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating the same id again on every message makes no
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Titled with the app's label and icon; auto-cancel removes it once tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
