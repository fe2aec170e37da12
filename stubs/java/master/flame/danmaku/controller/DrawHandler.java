// Stand-in for master.flame.danmaku.controller.DrawHandler (DanmakuFlameMaster), written from the
// callers in this tree: only its Callback, which DanmakuView calls while it draws.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    private DrawHandler() {
    }

    public interface Callback {
        /** After DanmakuView.prepare(...) has read the parser. */
        void prepared();

        /** Each drawn frame, with the view's danmaku clock. */
        void updateTimer(DanmakuTimer timer);

        /** The first frame a danmaku is drawn in. */
        void danmakuShown(BaseDanmaku danmaku);

        /** A frame after which nothing is left to draw. */
        void drawingFinished();
    }
}
