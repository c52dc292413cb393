// Stand-in for the WeChat SDK (stubs/sdk), which can't be had here: a video object (a: its address).
package com.tencent.mm.sdk.a;

public class j {
    public String a;
}
