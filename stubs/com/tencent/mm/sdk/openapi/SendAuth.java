/*
 * Plain stand-in for the WeChat SDK's sign-in request and answer (a sign-in and sharing service,
 * not rebuilt). WeChat is never installed here, so nothing is sent to it and no answer comes back.
 */
package com.tencent.mm.sdk.openapi;

public class SendAuth {

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String token;
        public String state;
    }
}
