// Stand-in for com.dhh RxWebSocket's WebSocketSubscriber: an RxJava 1 Subscriber of a socket
// stream that hands each event to onOpen (with the socket, to send on), onMessage (text),
// onReconnect, and onClose when the stream ends after it had opened.
package com.dhh.websocket;

import android.support.annotation.NonNull;

import okhttp3.WebSocket;
import rx.Subscriber;

public abstract class WebSocketSubscriber extends Subscriber<WebSocketInfo> {

    private boolean hasOpened;

    @Override
    public final void onNext(WebSocketInfo info) {
        if (info.isOnReconnect()) {
            onReconnect();
        } else if (info.isOnOpen()) {
            hasOpened = true;
            onOpen(info.getWebSocket());
        } else if (info.getString() != null) {
            onMessage(info.getString());
        }
    }

    protected void onOpen(@NonNull WebSocket webSocket) {
    }

    protected void onMessage(@NonNull String text) {
    }

    protected void onReconnect() {
    }

    protected void onClose() {
    }

    @Override
    public final void onCompleted() {
        if (hasOpened) {
            onClose();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
