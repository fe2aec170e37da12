// Stand-in for master.flame.danmaku.controller.IDanmakuView (DanmakuFlameMaster), written from the
// callers in this tree: the type DanmakuView implements and its click listener.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.IDanmakus;

public interface IDanmakuView {

    interface OnDanmakuClickListener {
        /** A tap on one or more danmaku (those under the finger). */
        boolean onDanmakuClick(IDanmakus danmakus);

        boolean onDanmakuLongClick(IDanmakus danmakus);

        /** A tap where no danmaku is. */
        boolean onViewClick(IDanmakuView view);
    }
}
