// Stand-in for com.igexin.sdk.PushManager (Getui push SDK, a service not rebuilt here), written from
// the callers in this tree. It records the app's push service classes, hands the registered
// GTIntentService subclass a client id (made once per install and kept in SharedPreferences),
// keeps the on/off state, and delivers to that service what is given to deliverMessage.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushManager {

    private static final String PREFS = "com.igexin.sdk.PushManager";
    private static final String KEY_CLIENT_ID = "clientid";

    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends Service> mServiceClass;
    private Class<? extends GTIntentService> mIntentServiceClass;
    private boolean mPushOn = true;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> serviceClass) {
        mServiceClass = serviceClass;
    }

    /** Records the service and starts it with the client id, so its onReceiveClientId runs. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        mIntentServiceClass = intentServiceClass;
        Intent intent = new Intent(context, intentServiceClass);
        intent.putExtra(GTIntentService.EXTRA_KIND, GTIntentService.KIND_CLIENT_ID);
        intent.putExtra(GTIntentService.EXTRA_CLIENT_ID, getClientid(context));
        context.startService(intent);
    }

    public void turnOnPush(Context context) {
        mPushOn = true;
    }

    public void turnOffPush(Context context) {
        mPushOn = false;
    }

    public boolean isPushTurnedOn(Context context) {
        return mPushOn;
    }

    /** This install's client id. */
    public String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        return clientId;
    }

    /**
     * Delivers a pass-through message: starts the registered GTIntentService subclass so that its
     * onReceiveMessageData gets the payload (UTF-8 bytes). False, and nothing delivered, while push
     * is turned off or before registerPushIntentService.
     */
    public boolean deliverMessage(Context context, String payload) {
        if (!mPushOn || mIntentServiceClass == null) {
            return false;
        }
        Intent intent = new Intent(context, mIntentServiceClass);
        intent.putExtra(GTIntentService.EXTRA_KIND, GTIntentService.KIND_MESSAGE);
        intent.putExtra(GTIntentService.EXTRA_PAYLOAD, payload.getBytes(StandardCharsets.UTF_8));
        context.startService(intent);
        return true;
    }
}
