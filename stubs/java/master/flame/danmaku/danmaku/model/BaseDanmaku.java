// Stand-in for master.flame.danmaku.danmaku.model.BaseDanmaku (DanmakuFlameMaster), written from the
// callers in this tree: one danmaku item, its text, look and the time it appears at.
package master.flame.danmaku.danmaku.model;

import android.graphics.Color;

public class BaseDanmaku {

    /** Scrolls from right to left. */
    public static final int TYPE_SCROLL_RL = 1;
    /** Stands still at the top. */
    public static final int TYPE_FIX_TOP = 5;

    /** Plain or spanned text. */
    public CharSequence text;
    public byte priority;
    public boolean isLive;
    /** Pixels. */
    public float textSize;
    public int textColor = Color.WHITE;
    /** The outline colour (DanmakuContext style DANMAKU_STYLE_STROKEN). */
    public int textShadowColor = Color.BLACK;
    /** Pixels around the text inside the danmaku's box. */
    public int padding;
    /** The measured box, set by the cache stuffer's measure(). */
    public float paintWidth;
    public float paintHeight;

    private final int mType;
    private long mTime;

    public BaseDanmaku(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    /** Milliseconds on the DanmakuView's clock (DanmakuView.getCurrentTime()). */
    public void setTime(long time) {
        mTime = time;
    }

    public long getTime() {
        return mTime;
    }
}
