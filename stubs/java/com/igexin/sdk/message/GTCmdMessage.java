// Stand-in for com.igexin.sdk.message.GTCmdMessage (Getui push SDK, a service not rebuilt here),
// written from the callers in this tree: the parameter type of
// GTIntentService.onReceiveCommandResult (no command results are produced here).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
