// Stand-in for the Aliyun short-video SDK's resource downloader (used by the SDK's effect
// panels): here it only keeps the application context it is initialised with.
package com.aliyun.svideo.downloader;

import android.content.Context;

public class DownloaderManager {

    private static DownloaderManager instance;
    private Context context;

    public static synchronized DownloaderManager getInstance() {
        if (instance == null) {
            instance = new DownloaderManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
