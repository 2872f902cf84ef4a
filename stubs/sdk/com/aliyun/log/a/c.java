// Stand-in for the Aliyun short-video SDK's obfuscated log factory com.aliyun.log.a.c: hands out
// a local AlivcLog that only keeps its settings (nothing is uploaded here).
package com.aliyun.log.a;

import android.content.Context;

import com.alivc.conan.log.AlivcLog;

public class c {
    public static AlivcLog a(Context context) {
        return new AlivcLog();
    }
}
