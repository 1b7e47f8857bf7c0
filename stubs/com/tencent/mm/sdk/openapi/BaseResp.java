/*
 * Plain stand-in for the WeChat SDK's answer base (a sign-in and sharing service, not rebuilt).
 * WeChat is never installed here, so nothing is sent to it and no answer comes back.
 */
package com.tencent.mm.sdk.openapi;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
}
