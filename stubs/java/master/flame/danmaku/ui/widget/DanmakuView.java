// Stand-in for master.flame.danmaku.ui.widget.DanmakuView (DanmakuFlameMaster), written from the
// callers in this tree: a view that keeps the danmaku added to it and, once prepared and started
// and while shown, draws their text scrolling right to left across itself, each on a line of its
// own (DanmakuContext: line limit, no overlap, margin, text scale, speed, outline, cache stuffer).
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {

    /** How long a scrolling danmaku takes to cross the view, before the context's speed factor. */
    private static final long SCROLL_DURATION = 3800;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Item> mItems = new ArrayList<>();
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer mTimer = new DanmakuTimer();

    private DrawHandler.Callback mCallback;
    private OnDanmakuClickListener mClickListener;
    private DanmakuContext mDanmakuContext;
    private boolean mPrepared;
    private boolean mStarted;
    private boolean mPaused;
    private boolean mShowFps;
    /** Clock: uptime at which getCurrentTime() was 0, and the time frozen while paused. */
    private long mBaseUptime;
    private long mPausedTime;
    private long mLastFrameUptime;
    /** The tallest measured danmaku: the height of a line. */
    private float mLineHeight;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        mClickListener = listener;
    }

    /** Draws the frame rate in a corner when true. */
    public void showFPS(boolean show) {
        mShowFps = show;
    }

    /** Recorded only: danmaku are drawn straight onto the canvas each frame, with no bitmap cache. */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /** Takes the settings and the parser's danmaku, then calls the callback's prepared() on the main thread. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        mDanmakuContext = context;
        IDanmakus parsed = parser.getDanmakus();
        if (parsed != null) {
            for (BaseDanmaku danmaku : parsed) {
                addDanmaku(danmaku);
            }
        }
        mPrepared = true;
        mHandler.post(() -> {
            if (mCallback != null) {
                mCallback.prepared();
            }
            invalidate();
        });
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    /** Starts the danmaku clock at 0. */
    public void start() {
        start(0);
    }

    public void start(long position) {
        mStarted = true;
        mPaused = false;
        mBaseUptime = SystemClock.uptimeMillis() - position;
        invalidate();
    }

    /** Milliseconds on the danmaku clock; 0 before start(). */
    public long getCurrentTime() {
        if (!mStarted) {
            return 0;
        }
        if (mPaused) {
            return mPausedTime;
        }
        return SystemClock.uptimeMillis() - mBaseUptime;
    }

    public void pause() {
        if (mStarted && !mPaused) {
            mPausedTime = getCurrentTime();
            mPaused = true;
        }
    }

    public void resume() {
        if (mStarted && mPaused) {
            mPaused = false;
            mBaseUptime = SystemClock.uptimeMillis() - mPausedTime;
            invalidate();
        }
    }

    public boolean isPaused() {
        return mPaused;
    }

    /** Moves the clock; lines are given out again. */
    public void seekTo(long millis) {
        if (mPaused) {
            mPausedTime = millis;
        } else {
            mBaseUptime = SystemClock.uptimeMillis() - millis;
        }
        for (Item item : mItems) {
            item.line = -1;
            item.shown = false;
            item.start = -1;
        }
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    /** Stops and forgets everything: the danmaku, the clock and the prepared state. */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mItems.clear();
        mLineHeight = 0;
        mPrepared = false;
        mStarted = false;
        mPaused = false;
        invalidate();
    }

    /** Keeps the danmaku; it is drawn from its time (setTime) on, measured with the current cache stuffer. */
    public void addDanmaku(BaseDanmaku danmaku) {
        Item item = new Item(danmaku);
        item.stuffer = mDanmakuContext != null ? mDanmakuContext.getCacheStuffer() : null;
        mItems.add(item);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mPrepared || !mStarted || mDanmakuContext == null) {
            return;
        }
        long now = getCurrentTime();
        mTimer.update(now);
        if (mCallback != null) {
            mCallback.updateTimer(mTimer);
        }
        int width = getWidth();
        int margin = mDanmakuContext.getDanmakuMargin();
        long duration = (long) (SCROLL_DURATION * mDanmakuContext.getScrollSpeedFactor());
        boolean pending = false;
        List<Item> onScreen = new ArrayList<>();
        for (Item item : mItems) {
            BaseDanmaku danmaku = item.danmaku;
            if (item.start < 0) {
                item.start = danmaku.getTime();
            }
            long start = item.start;
            if (now < start) {
                pending = true;
                continue;
            }
            if (now > start + duration) {
                continue;
            }
            pending = true;
            if (item.stuffer == null) {
                item.stuffer = mDanmakuContext.getCacheStuffer();
            }
            setUpPaints(danmaku);
            if (!item.measured) {
                item.stuffer.measure(danmaku, mTextPaint, false);
                item.measured = true;
                mLineHeight = Math.max(mLineHeight, danmaku.paintHeight);
            }
            float progress = (now - start) / (float) duration;
            if (danmaku.getType() == BaseDanmaku.TYPE_SCROLL_RL) {
                item.left = width - progress * (width + danmaku.paintWidth);
            } else {
                item.left = (width - danmaku.paintWidth) / 2f;
            }
            if (item.line < 0 && !placeOnLine(item, onScreen, width, margin)) {
                // every line is taken: it waits and enters from the right edge later
                item.start = now;
                continue;
            }
            item.top = margin + item.line * (mLineHeight + margin);
            item.stuffer.drawDanmaku(danmaku, canvas, item.left, item.top, mTextPaint,
                    mDanmakuContext.getStrokeWidth() > 0 ? mStrokePaint : null);
            onScreen.add(item);
            if (!item.shown) {
                item.shown = true;
                if (mCallback != null) {
                    mCallback.danmakuShown(danmaku);
                }
            }
        }
        if (mShowFps) {
            long frameUptime = SystemClock.uptimeMillis();
            long frame = frameUptime - mLastFrameUptime;
            mLastFrameUptime = frameUptime;
            mTextPaint.setColor(Color.GREEN);
            mTextPaint.setTextSize(30);
            canvas.drawText("fps " + (frame > 0 ? 1000 / frame : 0), 10, getHeight() - 10, mTextPaint);
        }
        if (pending && !mPaused && getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        } else if (mCallback != null) {
            mCallback.drawingFinished();
        }
    }

    private void setUpPaints(BaseDanmaku danmaku) {
        float size = danmaku.textSize * mDanmakuContext.getScaleTextSize();
        mTextPaint.setTextSize(size);
        mTextPaint.setColor(danmaku.textColor);
        mStrokePaint.setTextSize(size);
        mStrokePaint.setColor(danmaku.textShadowColor);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(mDanmakuContext.getStrokeWidth());
    }

    /**
     * Gives the item the first line whose last danmaku has moved far enough in (always, if overlap
     * is allowed for its type, on the least full line). False if every line is taken.
     */
    private boolean placeOnLine(Item item, List<Item> onScreen, int width, int margin) {
        int type = item.danmaku.getType();
        float lineHeight = Math.max(mLineHeight, 1);
        int lines = (int) ((getHeight() - margin) / (lineHeight + margin));
        int limit = mDanmakuContext.getMaximumLines(type);
        if (limit > 0) {
            lines = Math.min(lines, limit);
        }
        lines = Math.max(lines, 1);
        int bestLine = 0;
        float bestRoom = -Float.MAX_VALUE;
        for (int line = 0; line < lines; line++) {
            float room = Float.MAX_VALUE;
            for (Item other : onScreen) {
                if (other.line == line && other.danmaku.getType() == type) {
                    room = Math.min(room, type == BaseDanmaku.TYPE_SCROLL_RL
                            ? width - (other.left + other.danmaku.paintWidth) - margin : -1);
                }
            }
            if (room >= 0) {
                item.line = line;
                return true;
            }
            if (room > bestRoom) {
                bestRoom = room;
                bestLine = line;
            }
        }
        if (mDanmakuContext.isPreventOverlapping(type)) {
            return false;
        }
        item.line = bestLine;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClickListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            IDanmakus hits = new Danmakus();
            for (Item item : mItems) {
                if (item.shown && item.line >= 0 && event.getX() >= item.left
                        && event.getX() <= item.left + item.danmaku.paintWidth && event.getY() >= item.top
                        && event.getY() <= item.top + item.danmaku.paintHeight) {
                    hits.addItem(item.danmaku);
                }
            }
            boolean handled = hits.size() > 0 ? mClickListener.onDanmakuClick(hits) : mClickListener.onViewClick(this);
            if (handled) {
                performClick();
            }
            return handled;
        }
        return true;
    }

    private static final class Item {
        final BaseDanmaku danmaku;
        SpannedCacheStuffer stuffer;
        boolean measured;
        boolean shown;
        int line = -1;
        /** The time it enters at: the danmaku's time, later if it had to wait for a line. */
        long start = -1;
        float left;
        float top;

        Item(BaseDanmaku danmaku) {
            this.danmaku = danmaku;
        }
    }
}
