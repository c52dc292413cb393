// Stand-in for the WeChat SDK (stubs/sdk), which can't be had here: a media message.
package com.tencent.mm.sdk.a;

/** b: title, c_3: description, d: thumbnail bytes, e: the media object. */
public class g {
    public String b;
    public String c_3;
    public byte[] d;
    public Object e;

    public g(Object mediaObject) {
        e = mediaObject;
    }
}
