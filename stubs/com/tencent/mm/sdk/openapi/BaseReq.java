/*
 * Plain stand-in for the WeChat SDK's request base (a sign-in and sharing service, not rebuilt).
 * WeChat is never installed here, so nothing is sent to it and no answer comes back.
 */
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {

    public String transaction;
}
