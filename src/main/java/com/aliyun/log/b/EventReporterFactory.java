/*
 * Builds an event reporter for the short-video business type, or returns null. A new reporter is
 * built on each call while sdkInitialized is false and a context is given, unless the global log
 * level is AlivcLogClose. The static eventsSent flag lets the one-time and codec-info events go
 * out only with the first reporter built in the process.
 */
package com.aliyun.log.b;

import android.content.Context;

import com.alivc.conan.AlivcConan;
import com.alivc.conan.AlivcConanBusinessType;
import com.alivc.conan.event.AlivcEventReporter;
import com.alivc.conan.event.AlivcEventReporterConfig;
import com.aliyun.sys.AlivcSdkCore;

/**
 * 返回AlivcEventReporter实例
 */

public class EventReporterFactory {

    private static boolean sdkInitialized = false;
    /**
     * Set before the two events are sent, so later calls skip them even though each still gets a
     * fresh reporter.
     */
    private static boolean eventsSent = false;

    public static AlivcEventReporter createReporter(Context context) {

        if (!sdkInitialized && context != null) {
            AlivcSdkCore.AlivcLogLevel logLevel = AlivcSdkCore.getLogLevel();
            //如果设置了日志关闭，就不创建AlivcEventReporter实例，返回null
            if(AlivcSdkCore.AlivcLogLevel.AlivcLogClose == logLevel){
                return null;
            }

            AlivcConan.initSDKContext(context);
            AlivcEventReporterConfig config = new AlivcEventReporterConfig();
            String applicationName = "unknown";
            // A labelRes of 0 means the app has no label resource, so the name stays "unknown".
            if (context.getApplicationInfo().labelRes != 0){
                applicationName = context.getString(context.getApplicationInfo().labelRes);
            }
            config.setApplicationName(applicationName);
            config.setBusinessType(AlivcConanBusinessType.AlivcConanBusinessSvideo);
            //不使用外部认证
            config.setUseExternalAuth(false);
            AlivcEventReporter eventReporter = new AlivcEventReporter(config);

            eventReporter.setSDKVersion("3.16.2");
            //build - id 和 commitId
            eventReporter.setBuildIdCommitIdString("13846798 + 5620835 + 0 + 24b832b");
            if (!eventsSent) {
                eventsSent = true;

                //sendOnceEvent与sendCodecInfoEvent只需要发送一次。

                eventReporter.sendOnceEvent();
                eventReporter.sendCodecInfoEvent();
            }

            return eventReporter;
        }

        // Reached when context is null or sdkInitialized is true.
        return null;
    }
}
