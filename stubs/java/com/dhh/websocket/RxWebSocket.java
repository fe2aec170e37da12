// Stand-in for com.dhh RxWebSocket (RxJava 1 wrapper over OkHttp's WebSocket): get(url) gives one
// shared Observable per URL that opens one socket when first subscribed, emits "open" (also to a
// later subscriber while the socket is open) and each text message on the main thread, reconnects
// after a failure (emitting a reconnect event first), and closes the socket once its last
// subscriber unsubscribes. send(url, msg) sends on that URL's open socket.
package com.dhh.websocket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public final class RxWebSocket {

    private static final long RECONNECT_DELAY_SECONDS = 1;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Map<String, Observable<WebSocketInfo>> STREAMS = new ConcurrentHashMap<>();
    private static final Map<String, WebSocket> OPEN_SOCKETS = new ConcurrentHashMap<>();

    private RxWebSocket() {
    }

    public static Observable<WebSocketInfo> get(final String url) {
        final Observable<WebSocketInfo> shared = stream(url);
        return Observable.defer(new Func0<Observable<WebSocketInfo>>() {
            @Override
            public Observable<WebSocketInfo> call() {
                WebSocket open = OPEN_SOCKETS.get(url);
                return open == null ? shared : shared.startWith(new WebSocketInfo(open, null, true, false));
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /** Sends text on the open socket of url; throws IllegalStateException when none is open. */
    public static void send(String url, String msg) {
        WebSocket webSocket = OPEN_SOCKETS.get(url);
        if (webSocket == null) {
            throw new IllegalStateException("No open WebSocket for " + url);
        }
        webSocket.send(msg);
    }

    private static synchronized Observable<WebSocketInfo> stream(final String url) {
        Observable<WebSocketInfo> shared = STREAMS.get(url);
        if (shared == null) {
            shared = Observable.create(new Connect(url))
                    .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                        @Override
                        public Observable<?> call(Observable<? extends Throwable> errors) {
                            return errors.delay(RECONNECT_DELAY_SECONDS, TimeUnit.SECONDS);
                        }
                    })
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            STREAMS.remove(url);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .share();
            STREAMS.put(url, shared);
        }
        return shared;
    }

    /** Opens one socket for each subscription and closes it when that subscription ends. */
    private static final class Connect implements Observable.OnSubscribe<WebSocketInfo> {

        private final String url;

        Connect(String url) {
            this.url = url;
        }

        @Override
        public void call(final Subscriber<? super WebSocketInfo> subscriber) {
            final WebSocket webSocket = CLIENT.newWebSocket(new Request.Builder().url(url).build(),
                    new WebSocketListener() {
                        @Override
                        public void onOpen(WebSocket webSocket, Response response) {
                            OPEN_SOCKETS.put(url, webSocket);
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(new WebSocketInfo(webSocket, null, true, false));
                            }
                        }

                        @Override
                        public void onMessage(WebSocket webSocket, String text) {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(new WebSocketInfo(webSocket, text, false, false));
                            }
                        }

                        @Override
                        public void onClosing(WebSocket webSocket, int code, String reason) {
                            webSocket.close(code, reason);
                        }

                        @Override
                        public void onClosed(WebSocket webSocket, int code, String reason) {
                            OPEN_SOCKETS.remove(url, webSocket);
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }

                        @Override
                        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                            OPEN_SOCKETS.remove(url, webSocket);
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(new WebSocketInfo(null, null, false, true));
                                subscriber.onError(t);
                            }
                        }
                    });
            subscriber.add(Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    OPEN_SOCKETS.remove(url, webSocket);
                    webSocket.close(1000, null);
                }
            }));
        }
    }
}
