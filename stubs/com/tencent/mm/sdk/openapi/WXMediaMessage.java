/*
 * Plain stand-in for the WeChat SDK's shared message (a sign-in and sharing service, not rebuilt).
 * WeChat is never installed here, so nothing is sent to it and no answer comes back.
 */
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {

    public final WXWebpageObject mediaObject;
    public String title;
    public String description;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
