// Stand-in for the WeChat SDK (stubs/sdk), which can't be had here: a video object.
package com.tencent.mm.sdk.openapi;

/**
 * Unlike the real class, this implements no media-object interface.
 */
public class WXVideoObject {
    public String videoUrl;
}
