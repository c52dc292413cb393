// Stand-in for the WeChat SDK (stubs/sdk), which can't be had here: the share API, under the names the app calls.
package com.tencent.mm.sdk.a;

/** The WeChat API: registerApp is a(appId), sendReq is a(request). */
public interface b {
    boolean a(String appId);

    boolean a(d request);
}
