// Stand-in for com.zhy okhttputils OkHttpUtils (file download over OkHttp):
// OkHttpUtils.get().url(u).build().execute(FileCallBack) GETs u on OkHttp's threads, writes the
// body to the callback's folder and file name, and reports progress, the file or the error on the
// main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {

        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).get().build());
        }
    }

    public static class RequestCall {

        /**
         * Every callback gets 0 here, while the library passes the id set with its builder's id(),
         * which this stub's GetBuilder lacks.
         */
        private static final int ID = 0;
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final FileCallBack callback) {
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, ID);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code() + " for " + request.url());
                        }
                        final File file = save(response.body(), callback);
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(file, ID);
                            }
                        });
                    } catch (final IOException e) {
                        onFailure(call, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private static File save(ResponseBody body, final FileCallBack callback) throws IOException {
            File dir = new File(callback.getDestFileDir());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, callback.getDestFileName());
            final long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    final float progress = total > 0 ? done * 1f / total : 0f;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.inProgress(progress, total, ID);
                        }
                    });
                }
            }
            return file;
        }
    }
}
