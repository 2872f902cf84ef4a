// Stand-in for the Aliyun (alivc conan) SDK log client: keeps the settings the project's loggers
// give it; there is no log service behind it here.
package com.alivc.conan.log;

public class AlivcLog {
    private String traceId;
    private String filePath;
    private String subModuleName;
    private String sdkVersion;
    private AlivcLogListener listener;

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSubModuleName(String subModuleName) {
        this.subModuleName = subModuleName;
    }

    public void setSDKVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setAlivcLogListener(AlivcLogListener listener) {
        this.listener = listener;
    }

    /** (sic, the SDK's spelling) Drops the listener. */
    public void destory() {
        listener = null;
    }
}
