// Stand-in for com.dueeeke.videoplayer.player.IjkVideoView (dkplayer), written from the callers in
// this tree: a player view over android.media.MediaPlayer. It shows the video on a TextureView,
// carries one controller view (BaseVideoController) over it, registers with VideoViewManager when
// its config says so, and goes fullscreen by moving its content into the activity's content view.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class IjkVideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /** The one scale the callers set (setScreenScale(5)); any other value fits the video inside. */
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    /**
     * Playback runs on the platform MediaPlayer, whereas dkplayer's IjkVideoView plays through
     * ijkplayer unless its config asks for the Android player, so format and stream support here
     * follow the platform.
     */
    protected MediaPlayer mMediaPlayer;
    protected String mUrl;
    protected PlayerConfig mPlayerConfig = new PlayerConfig.Builder().build();
    protected BaseVideoController mVideoController;
    /** Holds the video surface and the controller; moved to the activity's content in fullscreen. */
    protected FrameLayout mPlayerContainer;
    protected int mCurrentPlayState = STATE_IDLE;
    protected boolean mIsFullScreen;

    private TextureView mTextureView;
    private Surface mSurface;
    private int mScreenScale;
    private int mVideoWidth;
    private int mVideoHeight;
    private String mTitle;
    private boolean mPauseWhenPrepared;
    private int mOrientationBeforeFullScreen;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(context) {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
                post(IjkVideoView.this::fitSurface);
            }
        };
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                mSurface = new Surface(texture);
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        mPlayerContainer.addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setPlayerConfig(PlayerConfig config) {
        mPlayerConfig = config;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(config.isLooping);
        }
    }

    /** Takes effect at the next start(); null or "" ends in STATE_ERROR there. */
    public void setUrl(String url) {
        mUrl = url;
    }

    /** The address last given to setUrl (what start() plays). */
    public String getUrl() {
        return mUrl;
    }

    public void setTitle(String title) {
        mTitle = title;
        if (mVideoController != null) {
            mVideoController.setTitle(title);
        }
    }

    public void setScreenScale(int screenScale) {
        mScreenScale = screenScale;
        fitSurface();
    }

    /**
     * Attaches the controller over the video. A controller that sits on another player is moved
     * here: taken off its old parent, and that player forgets it.
     */
    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null && mVideoController != controller) {
            mPlayerContainer.removeView(mVideoController);
            mVideoController.setMediaPlayer(null);
        }
        IjkVideoView oldPlayer = controller.getMediaPlayer();
        if (oldPlayer != null && oldPlayer != this && oldPlayer.mVideoController == controller) {
            oldPlayer.mVideoController = null;
        }
        ViewParent parent = controller.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(controller);
        }
        mVideoController = controller;
        controller.setMediaPlayer(this);
        mPlayerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        controller.setTitle(mTitle);
        controller.setPlayState(mCurrentPlayState);
        controller.setPlayerState(mIsFullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
    }

    /** From idle, error or completion: opens the URL and plays it once prepared; from pause: resumes. */
    public void start() {
        if (mCurrentPlayState == STATE_PAUSED) {
            resume();
            return;
        }
        if (mCurrentPlayState == STATE_PREPARING) {
            mPauseWhenPrepared = false;
            return;
        }
        if (mCurrentPlayState != STATE_IDLE && mCurrentPlayState != STATE_ERROR
                && mCurrentPlayState != STATE_PLAYBACK_COMPLETED) {
            return;
        }
        if (mPlayerConfig.addToPlayerManager) {
            VideoViewManager manager = VideoViewManager.instance();
            IjkVideoView current = manager.getCurrentVideoPlayer();
            if (current != null && current != this) {
                manager.releaseVideoPlayer();
            }
            manager.setCurrentVideoPlayer(this);
        }
        openMedia();
    }

    private void openMedia() {
        releaseMediaPlayer();
        mPauseWhenPrepared = false;
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (mp != mMediaPlayer) {
                return;
            }
            setPlayState(STATE_PREPARED);
            if (mPauseWhenPrepared) {
                mPauseWhenPrepared = false;
                setPlayState(STATE_PAUSED);
            } else {
                mp.start();
                setPlayState(STATE_PLAYING);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mMediaPlayer) {
                setPlayState(STATE_PLAYBACK_COMPLETED);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mMediaPlayer) {
                setPlayState(STATE_ERROR);
            }
            return true;
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            mVideoWidth = width;
            mVideoHeight = height;
            fitSurface();
        });
        player.setLooping(mPlayerConfig.isLooping);
        if (mSurface != null) {
            player.setSurface(mSurface);
        }
        setPlayState(STATE_PREPARING);
        try {
            player.setDataSource(mUrl);
            player.prepareAsync();
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
        }
    }

    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        } else if (mCurrentPlayState == STATE_PREPARING) {
            mPauseWhenPrepared = true;
        }
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED && mMediaPlayer != null) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        } else if (mCurrentPlayState == STATE_PREPARING) {
            mPauseWhenPrepared = false;
        }
    }

    /** Stops and frees the MediaPlayer; the view keeps its URL and controller and can start again. */
    public void stopPlayback() {
        releaseMediaPlayer();
        mPauseWhenPrepared = false;
        setPlayState(STATE_IDLE);
    }

    /** Leaves fullscreen, stops playback and leaves VideoViewManager if it was the held player. */
    public void release() {
        if (mIsFullScreen) {
            stopFullScreen();
        }
        stopPlayback();
        VideoViewManager manager = VideoViewManager.instance();
        if (manager.getCurrentVideoPlayer() == this) {
            manager.setCurrentVideoPlayer(null);
        }
    }

    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            MediaPlayer player = mMediaPlayer;
            mMediaPlayer = null;
            player.release();
        }
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mCurrentPlayState == STATE_PLAYING;
    }

    private boolean isInPlaybackState() {
        return mMediaPlayer != null && (mCurrentPlayState == STATE_PREPARED
                || mCurrentPlayState == STATE_PLAYING || mCurrentPlayState == STATE_PAUSED
                || mCurrentPlayState == STATE_PLAYBACK_COMPLETED);
    }

    /** Milliseconds; 0 before prepare (a live stream may report no duration). */
    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(long position) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo((int) position);
        }
    }

    /** True if it used the back press, i.e. it left fullscreen. */
    public boolean onBackPressed() {
        if (mIsFullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /** Moves the video and controller over the activity's content, hides the status bar, turns landscape. */
    public void startFullScreen() {
        Activity activity = scanForActivity(getContext());
        if (mIsFullScreen || activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        removeView(mPlayerContainer);
        content.addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mOrientationBeforeFullScreen = activity.getRequestedOrientation();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mIsFullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        Activity activity = scanForActivity(getContext());
        if (!mIsFullScreen || activity == null) {
            return;
        }
        ViewParent parent = mPlayerContainer.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mPlayerContainer);
        }
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(mOrientationBeforeFullScreen);
        mIsFullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    /** Every play-state change goes through here; subclasses may override it to follow playback. */
    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
    }

    /** Normal or fullscreen; subclasses may override it to follow the change. */
    protected void setPlayerState(int playerState) {
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
    }

    /** Sizes the video surface in its box: centre-crop for SCREEN_SCALE_CENTER_CROP, else fit inside. */
    private void fitSurface() {
        int boxWidth = mPlayerContainer.getWidth();
        int boxHeight = mPlayerContainer.getHeight();
        int width = LayoutParams.MATCH_PARENT;
        int height = LayoutParams.MATCH_PARENT;
        if (boxWidth > 0 && boxHeight > 0 && mVideoWidth > 0 && mVideoHeight > 0) {
            float scaleX = boxWidth / (float) mVideoWidth;
            float scaleY = boxHeight / (float) mVideoHeight;
            // Only centre-crop is told apart here; dkplayer also has 16:9, 4:3, stretch-to-fill
            // and original-size scales, and in this stub those all fit the video inside the box
            // instead.
            float scale = mScreenScale == SCREEN_SCALE_CENTER_CROP ? Math.max(scaleX, scaleY)
                    : Math.min(scaleX, scaleY);
            width = Math.round(mVideoWidth * scale);
            height = Math.round(mVideoHeight * scale);
        }
        LayoutParams params = (LayoutParams) mTextureView.getLayoutParams();
        if (params.width != width || params.height != height) {
            params.width = width;
            params.height = height;
            mTextureView.setLayoutParams(params);
        }
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
