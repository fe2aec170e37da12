// Stand-in for master.flame.danmaku.danmaku.model.DanmakuTimer (DanmakuFlameMaster), written from the
// callers in this tree: the danmaku clock handed to DrawHandler.Callback.updateTimer.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    /** Milliseconds since the DanmakuView started, pauses left out. */
    public long currMillisecond;

    public void update(long millis) {
        currMillisecond = millis;
    }
}
