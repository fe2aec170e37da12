// Stand-in for com.umeng.socialize.media.UMImage (Umeng share SDK, a service not rebuilt here),
// written from the callers in this tree: an image to share, by URL or by resource id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String mUrl;
    private final int mResId;

    public UMImage(Context context, String url) {
        mUrl = url;
        mResId = 0;
    }

    public UMImage(Context context, int resId) {
        mUrl = null;
        mResId = resId;
    }
}
