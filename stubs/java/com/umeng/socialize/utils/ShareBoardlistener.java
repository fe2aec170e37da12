// Stand-in for com.umeng.socialize.utils.ShareBoardlistener (Umeng share SDK, a service not rebuilt
// here), written from the callers in this tree: the pick made on the share board.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {

    /** platform is null for a custom button (ShareAction.addButton). */
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform);
}
