// Stand-in for the WeChat SDK (stubs/sdk), which can't be had here: a "send message to WeChat" request.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
    /** scene: 0 a friend, 1 Moments. */
    public static class Req {
        /**
         * In the real SDK this field is inherited from BaseReq rather than declared on Req.
         */
        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
