// Stand-in for the WeChat SDK (stubs/sdk), which can't be had here: the API factory. There is no WeChat app
// on this host, so the API keeps what it is sent in e.sent, in order, where the start and tests read it.
package com.tencent.mm.sdk.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class e {
    public static final List<d> sent = new ArrayList<d>();

    public static b a(Context context, final String appId, boolean checkSignature) {
        return new b() {
            private boolean registered;

            @Override
            public boolean a(String id) {
                registered = id.equals(appId);
                return registered;
            }

            @Override
            public boolean a(d request) {
                if (registered)
                    sent.add(request);
                return registered;
            }
        };
    }
}
