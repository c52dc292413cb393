// Stand-in for the WeChat SDK (stubs/sdk), which can't be had here: a web page object (a: its address).
package com.tencent.mm.sdk.a;

public class k {
    public String a;
}
