// Stand-in for the Aliyun short-video SDK's obfuscated logger base com.aliyun.log.a.b: holds the
// log instance (a) and log directory (b) that the project's *Logger subclasses fill in.
package com.aliyun.log.a;

import com.alivc.conan.log.AlivcLog;

public class b {
    protected AlivcLog a;
    protected String b;
}
