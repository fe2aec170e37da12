// Stand-in for com.dueeeke.videoplayer.player.VideoViewManager (dkplayer), written from the callers
// in this tree: one manager that holds the player last started with addToPlayerManager().
package com.dueeeke.videoplayer.player;

public class VideoViewManager {

    private static final VideoViewManager INSTANCE = new VideoViewManager();

    private IjkVideoView mPlayer;

    private VideoViewManager() {
    }

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    /** Called by IjkVideoView.start() when its config has addToPlayerManager. */
    public void setCurrentVideoPlayer(IjkVideoView player) {
        mPlayer = player;
    }

    public IjkVideoView getCurrentVideoPlayer() {
        return mPlayer;
    }

    /** Releases the held player and forgets it. */
    public void releaseVideoPlayer() {
        if (mPlayer != null) {
            IjkVideoView player = mPlayer;
            mPlayer = null;
            player.release();
        }
    }

    /** Stops the held player; it stays registered and can be started again. */
    public void stopPlayback() {
        if (mPlayer != null) {
            mPlayer.stopPlayback();
        }
    }

    /** True if the held player used the back press (it left fullscreen). */
    public boolean onBackPressed() {
        return mPlayer != null && mPlayer.onBackPressed();
    }
}
