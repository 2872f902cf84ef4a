// Stand-in for the Aliyun short-video SDK core settings: SDK logging is always off here, so
// EventReporterFactory creates no reporter.
package com.aliyun.sys;

public class AlivcSdkCore {

    public enum AlivcLogLevel {
        AlivcLogClose
    }

    public static AlivcLogLevel getLogLevel() {
        return AlivcLogLevel.AlivcLogClose;
    }
}
