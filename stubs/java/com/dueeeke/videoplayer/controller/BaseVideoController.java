// Stand-in for com.dueeeke.videoplayer.controller.BaseVideoController (dkplayer), written from the
// callers in this tree: the common type IjkVideoView.setVideoController takes. A controller is a
// view laid over the video; the player tells it its play state and normal/fullscreen state.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.IjkVideoView;

public abstract class BaseVideoController extends FrameLayout {

    /** The player this controller sits on, or null. */
    protected IjkVideoView mMediaPlayer;
    /** One of IjkVideoView.STATE_*. */
    protected int mCurrentPlayState = IjkVideoView.STATE_IDLE;
    /** IjkVideoView.PLAYER_NORMAL or PLAYER_FULL_SCREEN. */
    protected int mCurrentPlayerState = IjkVideoView.PLAYER_NORMAL;

    public BaseVideoController(Context context) {
        super(context);
    }

    /** Called by IjkVideoView.setVideoController (and with null when the controller is taken off). */
    public void setMediaPlayer(IjkVideoView mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    public IjkVideoView getMediaPlayer() {
        return mMediaPlayer;
    }

    public void setPlayState(int playState) {
        mCurrentPlayState = playState;
    }

    public void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
    }

    public void setTitle(String title) {
    }
}
