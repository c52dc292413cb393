// Stand-in for the WeChat SDK (stubs/sdk), which can't be had here: a media message.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    /**
     * Typed Object here, while the real SDK types it as a media-object interface.
     */
    public Object mediaObject;

    public WXMediaMessage(Object mediaObject) {
        this.mediaObject = mediaObject;
    }
}
