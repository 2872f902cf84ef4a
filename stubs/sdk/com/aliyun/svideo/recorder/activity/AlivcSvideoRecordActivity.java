// Stand-in for the Aliyun short-video SDK's record screen. The SDK (it drives the camera) is not
// available, so this activity only hands the recording on to the project's own recorder: it starts
// com.dk.recorder.recording.RecorderActivity with the extras it received and finishes.
package com.aliyun.svideo.recorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;

public class AlivcSvideoRecordActivity extends Activity {

    static final String RECORDER_ACTIVITY = "com.dk.recorder.recording.RecorderActivity";

    public static void startRecord(Context context, AlivcRecordInputParam param) {
        start(context, param);
    }

    /** Same as startRecord; the chosen sound travels inside param. */
    public static void startRecordSound(Context context, AlivcRecordInputParam param) {
        start(context, param);
    }

    private static void start(Context context, AlivcRecordInputParam param) {
        Intent intent = new Intent(context, AlivcSvideoRecordActivity.class);
        if (param != null) {
            intent.putExtras(param.toExtras());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handOn(this);
    }

    /** Starts RecorderActivity with the extras of activity's intent, then finishes activity. */
    static void handOn(Activity activity) {
        Intent recorder = new Intent().setClassName(activity, RECORDER_ACTIVITY);
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            recorder.putExtras(extras);
        }
        activity.startActivity(recorder);
        activity.finish();
    }
}
