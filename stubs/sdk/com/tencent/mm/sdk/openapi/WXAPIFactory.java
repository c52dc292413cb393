// Stand-in for the WeChat SDK (stubs/sdk), which can't be had here: the API factory. There is no WeChat app
// on this host, so the API keeps what it is sent in WXAPIFactory.sent, in order, where the tests read it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    public static final List<SendMessageToWX.Req> sent = new ArrayList<SendMessageToWX.Req>();

    /**
     * Context and checkSignature are ignored here, unlike the real factory, which checks WeChat's
     * signature when checkSignature is true.
     */
    public static IWXAPI createWXAPI(Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            private boolean registered;

            @Override
            public boolean registerApp(String id) {
                registered = id.equals(appId);
                return registered;
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req request) {
                if (registered)
                    sent.add(request);
                return registered;
            }
        };
    }
}
