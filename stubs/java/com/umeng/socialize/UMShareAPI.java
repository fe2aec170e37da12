// Stand-in for com.umeng.socialize.UMShareAPI (Umeng share SDK, a service not rebuilt here), written
// from the callers in this tree. No platform SDK is here to sign in with, so getPlatformInfo
// answers the listener with onStart and then onCancel (on the main thread), never with an account.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** The action number handed to UMAuthListener for getPlatformInfo. */
    public static final int ACTION_GET_PLATFORM_INFO = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig mShareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
        mShareConfig = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        mHandler.post(() -> {
            listener.onStart(platform);
            listener.onCancel(platform, ACTION_GET_PLATFORM_INFO);
        });
    }

    /** No platform activity is ever started, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops the answers not yet given. */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
