/*
 * Plain stand-in for the WeChat SDK's API handle (a sign-in and sharing service, not rebuilt).
 * WeChat is never installed here, so nothing is sent to it and no answer comes back.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Sends a request to WeChat; false, as WeChat is not installed. */
    boolean sendReq(BaseReq req);

    /** Hands a WeChat answer in the intent to the handler; false, as none can arrive. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
