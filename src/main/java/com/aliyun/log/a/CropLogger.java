/*
 * Sets up logging for the crop submodule at construction. The object from c.a(context) is kept in
 * field a, tagged with the trace id and pointed at a per-trace directory held in field b. It is
 * then named, versioned and given a listener that destroys it after an error or once its uploads
 * finish.
 */
package com.aliyun.log.a;

import android.content.Context;

import com.alivc.conan.log.AlivcLog;
import com.alivc.conan.log.AlivcLogListener;

import java.io.File;

/**
 * crop日志
 */

public class CropLogger extends b {

    public CropLogger(Context context, String traceId) {
        a = c.a(context);
        // When no object comes back, construction ends here and nothing below is configured.
        if(a == null){
            return;
        }
        a.setTraceId(traceId);
        // For traceId "t1" this yields <cacheDir>/crop/t1, so each trace writes to its own
        // directory.
        b = context.getCacheDir() + File.separator + "crop" + File.separator + traceId;
        a.setFilePath(b);
        a.setSubModuleName("crop");
        a.setSDKVersion("3.16.2");
        a.setAlivcLogListener(new AlivcLogListener() {
            @Override
            public void onStsWillExpireSoon(AlivcLog alivcLog, long expireMin) {

            }

            @Override
            public void onStsExpired(AlivcLog alivcLog) {

            }

            @Override
            public void onLogErrorOccur(AlivcLog alivcLog, int errorCode) {
                alivcLog.destory();
            }

            @Override
            public void onAlivcLogInitComplete(AlivcLog alivcLog) {

            }

            @Override
            public void onAlivcLogCreateLogFileSuccess(AlivcLog alivcLog, String s) {

            }

            @Override
            public void onAlivcLogUploadLogFileSuccess(AlivcLog alivcLog, String s, String s1) {

            }

            @Override
            public void onAlivcLogUploadLogFilesFinish(AlivcLog alivcLog) {
                alivcLog.destory();
            }
        });
    }
}
