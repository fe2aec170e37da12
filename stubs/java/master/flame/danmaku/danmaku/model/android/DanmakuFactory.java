// Stand-in for the danmaku factory of DanmakuFlameMaster (the type of DanmakuContext.mDanmakuFactory),
// written from the callers in this tree: makes empty danmaku of a type.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    /** A new danmaku of TYPE_SCROLL_RL or TYPE_FIX_TOP; null for any other type. */
    public BaseDanmaku createDanmaku(int type) {
        if (type == BaseDanmaku.TYPE_SCROLL_RL || type == BaseDanmaku.TYPE_FIX_TOP) {
            return new BaseDanmaku(type);
        }
        return null;
    }
}
