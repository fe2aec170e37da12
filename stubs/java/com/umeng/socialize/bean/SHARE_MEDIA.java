// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share SDK, a service not rebuilt here),
// written from the callers in this tree: the platforms the app names, with the label the plain
// share board shows for each.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    WEIXIN_FAVORITE("微信收藏"),
    SINA("新浪微博"),
    QQ("QQ"),
    QZONE("QQ空间");

    private final String mShowWord;

    SHARE_MEDIA(String showWord) {
        mShowWord = showWord;
    }

    /** The label on the share board. */
    public String getShowWord() {
        return mShowWord;
    }
}
