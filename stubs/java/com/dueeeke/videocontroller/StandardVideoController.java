// Stand-in for com.dueeeke.videocontroller.StandardVideoController (dkplayer), written from the
// callers in this tree: the cover image (getThumb()) and a start button while idle, a loading
// spinner while preparing, and a bar with play/pause, time, seek bar and fullscreen while playing.
// A tap starts playback from idle/completed/error and otherwise shows or hides the bars.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;

import java.util.Locale;

public class StandardVideoController extends BaseVideoController {

    private static final int BAR_COLOR = 0x99000000;

    protected final ImageView mThumb;
    protected final ImageView mStartPlay;
    protected final ProgressBar mLoading;
    protected final TextView mStatus;
    protected final TextView mTitle;
    /** The bottom bar: play/pause, current time, seek bar, total time, fullscreen. */
    protected final LinearLayout mBottomContainer;
    protected final ImageView mPlayPause;
    protected final TextView mCurrTime;
    protected final SeekBar mSeekBar;
    protected final TextView mTotalTime;
    protected final TextView mFullScreen;
    protected boolean mIsLive;
    private boolean mShowing;
    private boolean mDragging;

    private final Runnable mProgressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                postDelayed(this, 1000);
            }
        }
    };

    public StandardVideoController(Context context) {
        super(context);
        mThumb = new ImageView(context);
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setSingleLine(true);
        mTitle.setBackgroundColor(BAR_COLOR);
        int pad = dp(8);
        mTitle.setPadding(pad, pad, pad, pad);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartPlay = new ImageView(context);
        mStartPlay.setImageResource(android.R.drawable.ic_media_play);
        mStartPlay.setBackgroundColor(BAR_COLOR);
        addView(mStartPlay, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        mLoading = new ProgressBar(context);
        addView(mLoading, new LayoutParams(dp(40), dp(40), Gravity.CENTER));

        mStatus = new TextView(context);
        mStatus.setTextColor(Color.WHITE);
        mStatus.setBackgroundColor(BAR_COLOR);
        mStatus.setPadding(pad, pad / 2, pad, pad / 2);
        mStatus.setText("播放失败");
        LayoutParams statusParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        statusParams.bottomMargin = dp(12);
        addView(mStatus, statusParams);

        mBottomContainer = new LinearLayout(context);
        mBottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        mBottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBottomContainer.setBackgroundColor(BAR_COLOR);
        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40), Gravity.BOTTOM));

        mPlayPause = new ImageView(context);
        mPlayPause.setImageResource(android.R.drawable.ic_media_play);
        mBottomContainer.addView(mPlayPause, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mCurrTime = timeText(context);
        mBottomContainer.addView(mCurrTime);
        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(1000);
        mBottomContainer.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTotalTime = timeText(context);
        mBottomContainer.addView(mTotalTime);
        mFullScreen = new TextView(context);
        mFullScreen.setTextColor(Color.WHITE);
        mFullScreen.setGravity(Gravity.CENTER);
        mFullScreen.setPadding(pad, 0, pad, 0);
        mFullScreen.setText("全屏");
        mBottomContainer.addView(mFullScreen, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));

        setOnClickListener(v -> {
            if (mMediaPlayer == null) {
                return;
            }
            if (mCurrentPlayState == IjkVideoView.STATE_IDLE || mCurrentPlayState == IjkVideoView.STATE_ERROR
                    || mCurrentPlayState == IjkVideoView.STATE_PLAYBACK_COMPLETED) {
                mMediaPlayer.start();
            } else if (mCurrentPlayState == IjkVideoView.STATE_PLAYING
                    || mCurrentPlayState == IjkVideoView.STATE_PAUSED) {
                showBars(!mShowing);
            }
        });
        mPlayPause.setOnClickListener(v -> {
            if (mMediaPlayer == null) {
                return;
            }
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            } else {
                mMediaPlayer.start();
            }
        });
        mFullScreen.setOnClickListener(v -> {
            if (mMediaPlayer == null) {
                return;
            }
            if (mMediaPlayer.isFullScreen()) {
                mMediaPlayer.stopFullScreen();
            } else {
                mMediaPlayer.startFullScreen();
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mMediaPlayer != null) {
                    mCurrTime.setText(format(mMediaPlayer.getDuration() * progress / seekBar.getMax()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mDragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDragging = false;
                if (mMediaPlayer != null) {
                    mMediaPlayer.seekTo(mMediaPlayer.getDuration() * seekBar.getProgress() / seekBar.getMax());
                }
            }
        });
        showState(IjkVideoView.STATE_IDLE);
    }

    /** The cover image shown until playback starts. */
    public ImageView getThumb() {
        return mThumb;
    }

    /** A live stream: no seek bar and no times. */
    public void setLive() {
        mIsLive = true;
        mSeekBar.setVisibility(GONE);
        mCurrTime.setVisibility(GONE);
        mTotalTime.setVisibility(GONE);
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        showState(playState);
    }

    private void showState(int playState) {
        removeCallbacks(mProgressUpdater);
        switch (playState) {
            case IjkVideoView.STATE_IDLE:
            case IjkVideoView.STATE_PLAYBACK_COMPLETED:
                mThumb.setVisibility(VISIBLE);
                mStartPlay.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                mStatus.setVisibility(GONE);
                mSeekBar.setProgress(0);
                showBars(false);
                break;
            case IjkVideoView.STATE_PREPARING:
                mThumb.setVisibility(VISIBLE);
                mStartPlay.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                mStatus.setVisibility(GONE);
                break;
            case IjkVideoView.STATE_PREPARED:
                mLoading.setVisibility(GONE);
                break;
            case IjkVideoView.STATE_PLAYING:
                mThumb.setVisibility(GONE);
                mStartPlay.setVisibility(GONE);
                mLoading.setVisibility(GONE);
                mPlayPause.setImageResource(android.R.drawable.ic_media_pause);
                // The bars stay up until the view is tapped, whereas dkplayer's controller hides
                // them on its own a few seconds into playback.
                showBars(true);
                post(mProgressUpdater);
                break;
            case IjkVideoView.STATE_PAUSED:
                mPlayPause.setImageResource(android.R.drawable.ic_media_play);
                showBars(true);
                break;
            case IjkVideoView.STATE_ERROR:
                mThumb.setVisibility(VISIBLE);
                mStartPlay.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                mStatus.setVisibility(VISIBLE);
                showBars(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        mFullScreen.setText(playerState == IjkVideoView.PLAYER_FULL_SCREEN ? "退出全屏" : "全屏");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mProgressUpdater);
    }

    private void showBars(boolean show) {
        mShowing = show;
        mBottomContainer.setVisibility(show ? VISIBLE : GONE);
        mTitle.setVisibility(show && mTitle.length() > 0 ? VISIBLE : GONE);
    }

    private void updateProgress() {
        if (mMediaPlayer == null || mDragging) {
            return;
        }
        long position = mMediaPlayer.getCurrentPosition();
        long duration = mMediaPlayer.getDuration();
        if (duration > 0) {
            mSeekBar.setProgress((int) (position * mSeekBar.getMax() / duration));
        }
        mCurrTime.setText(format(position));
        mTotalTime.setText(format(duration));
    }

    private TextView timeText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setPadding(dp(4), 0, dp(4), 0);
        text.setText(format(0));
        return text;
    }

    private static String format(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
