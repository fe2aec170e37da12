package calberia.zhtv.listener;

/**
 * Receiver of upload/download progress on the UI thread (see utils.ProgressHandler).
 */
public interface UIProgressListener {
}
