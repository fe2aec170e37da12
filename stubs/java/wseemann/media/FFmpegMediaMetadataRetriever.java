// Stand-in for wseemann.media.FFmpegMediaMetadataRetriever (its served build holds only native
// decoders): the same calls over android.media.MediaMetadataRetriever: open a file path or an
// http(s) URL, take a frame, read the video size and rotation.
package wseemann.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public class FFmpegMediaMetadataRetriever {

    public static final String METADATA_KEY_VIDEO_WIDTH = "video_width";
    public static final String METADATA_KEY_VIDEO_HEIGHT = "video_height";
    public static final String METADATA_KEY_VIDEO_ROTATION = "rotate";

    private final MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();

    public void setDataSource(String path) throws IllegalArgumentException {
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            mRetriever.setDataSource(path, new HashMap<String, String>());
        } else {
            mRetriever.setDataSource(path);
        }
    }

    public Bitmap getFrameAtTime() {
        return mRetriever.getFrameAtTime();
    }

    public String extractMetadata(String key) {
        switch (key) {
            case METADATA_KEY_VIDEO_WIDTH:
                return mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            case METADATA_KEY_VIDEO_HEIGHT:
                return mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            case METADATA_KEY_VIDEO_ROTATION:
                return mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            default:
                return null;
        }
    }

    public void release() {
        try {
            mRetriever.release();
        } catch (Exception ignored) {
            // android's release() declares IOException since API 29
        }
    }
}
