// Stand-in for the Aliyun (alivc conan) SDK log listener interface, with the callbacks the
// project's loggers implement.
package com.alivc.conan.log;

public interface AlivcLogListener {
    void onStsWillExpireSoon(AlivcLog alivcLog, long expireMin);

    void onStsExpired(AlivcLog alivcLog);

    void onLogErrorOccur(AlivcLog alivcLog, int errorCode);

    void onAlivcLogInitComplete(AlivcLog alivcLog);

    void onAlivcLogCreateLogFileSuccess(AlivcLog alivcLog, String filePath);

    void onAlivcLogUploadLogFileSuccess(AlivcLog alivcLog, String filePath, String objectKey);

    void onAlivcLogUploadLogFilesFinish(AlivcLog alivcLog);
}
