/*
 * Carries byte-count progress from any thread to the main thread. Senders post a message whose
 * code is UPDATE, START or FINISH and whose obj is a ProgressModel. handleMessage unpacks it into
 * the matching abstract hook, which a subclass implements, together with the listener if it is
 * still alive.
 */
package calberia.zhtv.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import calberia.zhtv.listener.UIProgressListener;

public abstract class ProgressHandler extends Handler {
    public static final int UPDATE = 1;
    public static final int START = 2;
    public static final int FINISH = 3;
    /**
     * Held weakly so a pending message does not keep the listener alive; once the listener has
     * been collected, incoming messages are dropped without calling any hook.
     */
    private final WeakReference<UIProgressListener> mUIProgressListenerWeakReference;

    public ProgressHandler(UIProgressListener listener) {
        // Bound to the main looper, so the hooks run on the main thread whichever thread sends the
        // message.
        super(Looper.getMainLooper());
        mUIProgressListenerWeakReference = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case UPDATE: {
                final UIProgressListener listener = mUIProgressListenerWeakReference.get();
                if (listener != null) {
                    // For these three codes obj must be a ProgressModel, otherwise the cast
                    // throws.
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    progress(listener, progressModel.getCurrentBytes(), progressModel.getContentLength(), progressModel.isDone());
                }
                break;
            }
            case START: {
                final UIProgressListener listener = mUIProgressListenerWeakReference.get();
                if (listener != null) {
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    start(listener, progressModel.getCurrentBytes(), progressModel.getContentLength(), progressModel.isDone());
                }
                break;
            }
            case FINISH: {
                final UIProgressListener listener = mUIProgressListenerWeakReference.get();
                if (listener != null) {
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    finish(listener, progressModel.getCurrentBytes(), progressModel.getContentLength(), progressModel.isDone());
                }
                break;
            }
            default:
                // Any other code falls through to the default Handler behaviour.
                super.handleMessage(msg);
                break;
        }
    }

    public abstract void start(UIProgressListener listener, long currentBytes, long contentLength, boolean done);

    public abstract void progress(UIProgressListener listener, long currentBytes, long contentLength, boolean done);

    public abstract void finish(UIProgressListener listener, long currentBytes, long contentLength, boolean done);
}
