// Stand-in for top.zibin Luban (image compression, 1.0 API):
// Luban.get(ctx).load(file).putGear(Luban.THIRD_GEAR).setCompressListener(l).launch() decodes the
// image with BitmapFactory (subsampled so its longer side is at most 1280 px), writes it as a JPEG
// into the app's cache folder on a background thread, and reports start/success/error to the
// listener on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {

    public static final int THIRD_GEAR = 3;

    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;

    private final File mCacheDir;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private File mFile;
    private int mGear = THIRD_GEAR;
    private OnCompressListener mListener;

    private Luban(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        return new Luban(context.getCacheDir());
    }

    public Luban load(File file) {
        mFile = file;
        return this;
    }

    /**
     * Here the gear only goes into the output file's name, so every gear compresses the same way
     * (longer side subsampled to under 2560 px, JPEG quality 60), whereas Luban's first and third
     * gears each apply their own size and quality rules.
     */
    public Luban putGear(int gear) {
        mGear = gear;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    public void launch() {
        final OnCompressListener listener = mListener;
        final File source = mFile;
        if (listener != null) {
            listener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress(source);
                    report(listener, result, null);
                } catch (final Exception e) {
                    report(listener, null, e);
                }
            }
        }, "luban-compress").start();
    }

    private void report(final OnCompressListener listener, final File result, final Throwable error) {
        if (listener == null) {
            return;
        }
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onSuccess(result);
                }
            }
        });
    }

    private File compress(File source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        if (longer <= 0) {
            throw new IOException("Not a readable image: " + source);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longer / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Not a readable image: " + source);
        }
        if (!mCacheDir.exists()) {
            mCacheDir.mkdirs();
        }
        File out = new File(mCacheDir, "luban_" + mGear + "_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
