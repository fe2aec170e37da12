// Stand-in for com.dueeeke.videoplayer.player.PlayerConfig (dkplayer), written from the callers in
// this tree: the options the screens set through PlayerConfig.Builder.
package com.dueeeke.videoplayer.player;

public class PlayerConfig {

    /** start() registers the player with VideoViewManager, which releases the one playing before. */
    public final boolean addToPlayerManager;
    /** Playback starts again at the end (MediaPlayer.setLooping). */
    public final boolean isLooping;
    /** Recorded only: MediaPlayer streams the URL itself, nothing is cached. */
    public final boolean enableCache;
    /** Recorded only: fullscreen always turns the activity to landscape and back. */
    public final boolean autoRotate;

    private PlayerConfig(Builder builder) {
        addToPlayerManager = builder.addToPlayerManager;
        isLooping = builder.isLooping;
        enableCache = builder.enableCache;
        autoRotate = builder.autoRotate;
    }

    public static class Builder {
        private boolean addToPlayerManager;
        private boolean isLooping;
        private boolean enableCache;
        private boolean autoRotate;

        public Builder addToPlayerManager() {
            addToPlayerManager = true;
            return this;
        }

        public Builder setLooping() {
            isLooping = true;
            return this;
        }

        public Builder enableCache() {
            enableCache = true;
            return this;
        }

        public Builder autoRotate() {
            autoRotate = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
