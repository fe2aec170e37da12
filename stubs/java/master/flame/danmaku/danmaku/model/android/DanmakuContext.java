// Stand-in for master.flame.danmaku.danmaku.model.android.DanmakuContext (DanmakuFlameMaster), written
// from the callers in this tree: the settings a DanmakuView draws with, set through a chain.
package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

import master.flame.danmaku.danmaku.model.IDisplayer;

public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    private float mStrokeWidth;
    private boolean mDuplicateMergingEnabled;
    private float mScrollSpeedFactor = 1f;
    private float mScaleTextSize = 1f;
    private SpannedCacheStuffer mCacheStuffer = new SpannedCacheStuffer();
    private Map<Integer, Integer> mMaximumLines;
    private Map<Integer, Boolean> mPreventOverlapping;
    private int mDanmakuMargin;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /** DANMAKU_STYLE_STROKEN with the outline width in pixels as the first value. */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        mStrokeWidth = style == IDisplayer.DANMAKU_STYLE_STROKEN && values.length > 0 ? values[0] : 0;
        return this;
    }

    /** Recorded; the callers only ever pass false, and equal texts are never merged. */
    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        mDuplicateMergingEnabled = enabled;
        return this;
    }

    /** A scrolling danmaku crosses the view in 3.8 s times this factor. */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        mScrollSpeedFactor = factor;
        return this;
    }

    /** Each danmaku's textSize is multiplied by this. */
    public DanmakuContext setScaleTextSize(float scale) {
        mScaleTextSize = scale;
        return this;
    }

    /** Measures and draws the danmaku added after this call; the proxy is unused (callers pass null). */
    public DanmakuContext setCacheStuffer(SpannedCacheStuffer cacheStuffer, Object proxy) {
        mCacheStuffer = cacheStuffer;
        return this;
    }

    /** Lines per danmaku type. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesPair) {
        mMaximumLines = maxLinesPair;
        return this;
    }

    /** Per danmaku type: true keeps a new danmaku off a line until the one before has room. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> enabledPair) {
        mPreventOverlapping = enabledPair;
        return this;
    }

    /** Pixels between lines and between danmaku in a line. */
    public DanmakuContext setDanmakuMargin(int margin) {
        mDanmakuMargin = margin;
        return this;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public boolean isDuplicateMergingEnabled() {
        return mDuplicateMergingEnabled;
    }

    public float getScrollSpeedFactor() {
        return mScrollSpeedFactor;
    }

    public float getScaleTextSize() {
        return mScaleTextSize;
    }

    public SpannedCacheStuffer getCacheStuffer() {
        return mCacheStuffer;
    }

    /** The line limit for the type, or 0 for as many lines as fit. */
    public int getMaximumLines(int type) {
        Integer lines = mMaximumLines == null ? null : mMaximumLines.get(type);
        return lines == null ? 0 : lines;
    }

    public boolean isPreventOverlapping(int type) {
        Boolean prevent = mPreventOverlapping == null ? null : mPreventOverlapping.get(type);
        return prevent != null && prevent;
    }

    public int getDanmakuMargin() {
        return mDanmakuMargin;
    }
}
