// Stand-in for com.umeng.socialize.ShareAction (Umeng share SDK, a service not rebuilt here), written
// from the callers in this tree. open() shows a plain board (an AlertDialog list) of the platforms
// set with setDisplayList followed by the addButton buttons, and hands the pick to the board
// listener. No platform SDK is here to share through, so share() answers the UMShareListener with
// onStart and then onCancel (on the main thread), never with a made-up success.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    private final Activity mActivity;
    private final List<SHARE_MEDIA> mDisplayList = new ArrayList<>();
    private final List<SnsPlatform> mButtons = new ArrayList<>();
    private ShareBoardlistener mBoardListener;
    private UMWeb mMedia;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mDisplayList.clear();
        for (SHARE_MEDIA platform : platforms) {
            mDisplayList.add(platform);
        }
        return this;
    }

    /** A custom board entry; it shows showWord (the icons are not drawn on the plain board). */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        mButtons.add(new SnsPlatform(showWord));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mCallback = listener;
        return this;
    }

    public void share() {
        UMShareListener callback = mCallback;
        SHARE_MEDIA platform = mPlatform;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onStart(platform);
            callback.onCancel(platform);
        });
    }

    public void open() {
        List<SnsPlatform> entries = new ArrayList<>();
        List<SHARE_MEDIA> platforms = new ArrayList<>();
        for (SHARE_MEDIA platform : mDisplayList) {
            entries.add(new SnsPlatform(platform.getShowWord()));
            platforms.add(platform);
        }
        for (SnsPlatform button : mButtons) {
            entries.add(button);
            platforms.add(null);
        }
        String[] labels = new String[entries.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = entries.get(i).mShowWord;
        }
        new AlertDialog.Builder(mActivity)
                .setItems(labels, (dialog, which) -> {
                    if (mBoardListener != null) {
                        mBoardListener.onclick(entries.get(which), platforms.get(which));
                    }
                })
                .show();
    }
}
