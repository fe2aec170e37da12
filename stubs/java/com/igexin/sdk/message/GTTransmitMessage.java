// Stand-in for com.igexin.sdk.message.GTTransmitMessage (Getui push SDK, a service not rebuilt here),
// written from the callers in this tree: a pass-through message handed to
// GTIntentService.onReceiveMessageData.
package com.igexin.sdk.message;

public class GTTransmitMessage {

    private final byte[] mPayload;

    public GTTransmitMessage(byte[] payload) {
        mPayload = payload;
    }

    /** The message body as given to PushManager.deliverMessage (UTF-8 bytes). */
    public byte[] getPayload() {
        return mPayload;
    }
}
