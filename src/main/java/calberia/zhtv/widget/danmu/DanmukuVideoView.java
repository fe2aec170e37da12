package calberia.zhtv.widget.danmu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dueeeke.videoplayer.player.IjkVideoView;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * The live player with a danmaku layer: the DanmakuView given to addDanmukuView lies over the
 * video and under the controller (and goes fullscreen with them). The danmaku follow the video:
 * prepared when the video is, paused and resumed with it, moved when it seeks, released with it.
 */
public class DanmukuVideoView extends IjkVideoView {

    private DanmakuView mDanmakuView;
    private DanmakuContext mDanmakuContext;
    private BaseDanmakuParser mParser;

    public DanmukuVideoView(Context context) {
        super(context);
    }

    public DanmukuVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmukuVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addDanmukuView(DanmakuView danmakuView, DanmakuContext context, BaseDanmakuParser parser) {
        if (mDanmakuView != null) {
            mPlayerContainer.removeView(mDanmakuView);
        }
        mDanmakuView = danmakuView;
        mDanmakuContext = context;
        mParser = parser;
        // Index 1: right above the video surface, below any controller.
        mPlayerContainer.addView(danmakuView, 1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void setPlayState(int playState) {
        super.setPlayState(playState);
        if (mDanmakuView == null) {
            return;
        }
        switch (playState) {
            case STATE_PREPARED:
                // The activity's DrawHandler.Callback.prepared() then starts the danmaku.
                if (!mDanmakuView.isPrepared()) {
                    mDanmakuView.prepare(mParser, mDanmakuContext);
                }
                break;
            case STATE_PLAYING:
                if (mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
                    mDanmakuView.resume();
                }
                break;
            case STATE_PAUSED:
                if (mDanmakuView.isPrepared()) {
                    mDanmakuView.pause();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void seekTo(long position) {
        super.seekTo(position);
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.seekTo(position);
        }
    }

    @Override
    public void release() {
        super.release();
        if (mDanmakuView != null) {
            // The view stays in place; the next prepared video prepares it again.
            mDanmakuView.release();
        }
    }
}
