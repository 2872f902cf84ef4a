// Stand-in for the Aliyun (alivc conan) SDK entry point: only remembers the application context.
package com.alivc.conan;

import android.content.Context;

public class AlivcConan {
    private static Context sdkContext;

    public static void initSDKContext(Context context) {
        sdkContext = context == null ? null : context.getApplicationContext();
    }
}
