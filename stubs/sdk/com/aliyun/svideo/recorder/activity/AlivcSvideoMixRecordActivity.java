// Stand-in for the Aliyun short-video SDK's duet (mix) record screen. The SDK is not available,
// so this activity hands the recording on to the project's own RecorderActivity with the extras
// it received (the duet source video path is passed as "extra_mix_video_path") and finishes.
package com.aliyun.svideo.recorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.aliyun.svideo.recorder.bean.RenderingMode;
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;

public class AlivcSvideoMixRecordActivity extends Activity {

    public static void startMixRecord(Context context, AliyunSnapVideoParam param, String videoPath,
                                      RenderingMode renderingMode, boolean useFlip) {
        Intent intent = new Intent(context, AlivcSvideoMixRecordActivity.class);
        if (param != null) {
            intent.putExtras(param.toExtras());
        }
        intent.putExtra("extra_mix_video_path", videoPath);
        intent.putExtra("mRenderingMode", renderingMode);
        intent.putExtra("mRecordFlip", useFlip);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlivcSvideoRecordActivity.handOn(this);
    }
}
