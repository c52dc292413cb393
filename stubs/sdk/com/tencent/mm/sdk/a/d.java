// Stand-in for the WeChat SDK (stubs/sdk), which can't be had here: a "send message to WeChat" request.
package com.tencent.mm.sdk.a;

/** a: transaction id, b: the message, c: scene (0 a friend, 1 Moments). */
public class d {
    public String a;
    public g b;
    public int c;
}
