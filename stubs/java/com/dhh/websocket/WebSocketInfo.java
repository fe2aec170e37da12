// Stand-in for com.dhh RxWebSocket's WebSocketInfo: one event of a socket stream (opened, a text
// message, or about to reconnect), as RxWebSocket.get emits it to WebSocketSubscriber.
package com.dhh.websocket;

import okhttp3.WebSocket;

public class WebSocketInfo {

    private final WebSocket webSocket;
    private final String string;
    private final boolean onOpen;
    private final boolean onReconnect;

    WebSocketInfo(WebSocket webSocket, String string, boolean onOpen, boolean onReconnect) {
        this.webSocket = webSocket;
        this.string = string;
        this.onOpen = onOpen;
        this.onReconnect = onReconnect;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public String getString() {
        return string;
    }

    public boolean isOnOpen() {
        return onOpen;
    }

    public boolean isOnReconnect() {
        return onReconnect;
    }
}
