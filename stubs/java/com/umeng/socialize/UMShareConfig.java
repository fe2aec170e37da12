// Stand-in for com.umeng.socialize.UMShareConfig (Umeng share SDK, a service not rebuilt here),
// written from the callers in this tree: the one option the app sets.
package com.umeng.socialize;

public class UMShareConfig {

    private boolean mNeedAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        mNeedAuthOnGetUserInfo = need;
        return this;
    }
}
