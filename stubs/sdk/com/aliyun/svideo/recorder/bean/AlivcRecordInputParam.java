// Stand-in for the Aliyun short-video recorder's input settings: a builder-made holder that turns
// itself into the intent extras handed on to the project's RecorderActivity ("extra_audio_data"
// is the chosen sound as AudioData JSON, the key RecorderActivity reads).
package com.aliyun.svideo.recorder.bean;

import android.os.Bundle;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.google.gson.Gson;

/**
 * build() returns the single instance its Builder fills, so setters called after build() still
 * change it. toExtras() copies the current values into a new Bundle on each call, puts unset enums
 * in as null, and leaves out extra_audio_data while no sound is set.
 */
public class AlivcRecordInputParam {
    private int resolutionMode;
    private int ratioMode;
    private int maxDuration;
    private int minDuration;
    private VideoQuality videoQuality;
    private int gop;
    private int frame;
    private VideoCodecs videoCodec;
    private boolean useFlip;
    private RenderingMode renderingMode;
    private Object audioData;

    public Bundle toExtras() {
        Bundle extras = new Bundle();
        extras.putInt("mResolutionMode", resolutionMode);
        extras.putInt("mRatioMode", ratioMode);
        extras.putInt("mMaxDuration", maxDuration);
        extras.putInt("mMinDuration", minDuration);
        extras.putInt("mGop", gop);
        extras.putInt("mFrame", frame);
        extras.putSerializable("mVideoQuality", videoQuality);
        extras.putSerializable("mVideoCodec", videoCodec);
        extras.putSerializable("mRenderingMode", renderingMode);
        extras.putBoolean("mRecordFlip", useFlip);
        if (audioData != null) {
            extras.putString("extra_audio_data", new Gson().toJson(audioData));
        }
        return extras;
    }

    public static class Builder {
        private final AlivcRecordInputParam param = new AlivcRecordInputParam();

        public Builder setResolutionMode(int resolutionMode) {
            param.resolutionMode = resolutionMode;
            return this;
        }

        public Builder setRatioMode(int ratioMode) {
            param.ratioMode = ratioMode;
            return this;
        }

        public Builder setMaxDuration(int maxDuration) {
            param.maxDuration = maxDuration;
            return this;
        }

        public Builder setMinDuration(int minDuration) {
            param.minDuration = minDuration;
            return this;
        }

        public Builder setVideoQuality(VideoQuality videoQuality) {
            param.videoQuality = videoQuality;
            return this;
        }

        public Builder setGop(int gop) {
            param.gop = gop;
            return this;
        }

        public Builder setFrame(int frame) {
            param.frame = frame;
            return this;
        }

        public Builder setVideoCodec(VideoCodecs videoCodec) {
            param.videoCodec = videoCodec;
            return this;
        }

        public Builder setIsUseFlip(boolean useFlip) {
            param.useFlip = useFlip;
            return this;
        }

        public Builder setVideoRenderingMode(RenderingMode renderingMode) {
            param.renderingMode = renderingMode;
            return this;
        }

        /** The sound to record with (the project passes its AudioData). */
        public Builder setAudioData(Object audioData) {
            param.audioData = audioData;
            return this;
        }

        public AlivcRecordInputParam build() {
            return param;
        }
    }
}
