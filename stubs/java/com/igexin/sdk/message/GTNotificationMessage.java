// Stand-in for com.igexin.sdk.message.GTNotificationMessage (Getui push SDK, a service not rebuilt
// here), written from the callers in this tree: the parameter type of the
// GTIntentService.onNotificationMessage* callbacks (no SDK notifications are shown here).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
