/*
 * Plain stand-in for the WeChat SDK's share request (a sign-in and sharing service, not rebuilt).
 * WeChat is never installed here, so nothing is sent to it and no answer comes back.
 */
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {

    public static class Req extends BaseReq {
        public WXMediaMessage message;
    }
}
