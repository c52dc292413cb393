// Stand-in for the WeChat SDK (stubs/sdk), which can't be had here: the share API.
package com.tencent.mm.sdk.openapi;

/**
 * The real IWXAPI declares more methods, such as isWXAppInstalled and handleIntent.
 */
public interface IWXAPI {
    boolean registerApp(String appId);
    boolean sendReq(SendMessageToWX.Req request);
}
