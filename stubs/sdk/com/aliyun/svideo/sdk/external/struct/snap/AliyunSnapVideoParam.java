// Stand-in for the Aliyun short-video SDK's duet (mix) recording settings: a builder-made holder
// that turns itself into intent extras for the project's RecorderActivity.
package com.aliyun.svideo.sdk.external.struct.snap;

import android.os.Bundle;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

/**
 * The keys match AlivcRecordInputParam's, with frameRate stored under mFrame, so both give the
 * same extras for these fields. Rendering mode and flip are not held here because startMixRecord
 * adds them itself. build() returns the Builder's single instance.
 */
public class AliyunSnapVideoParam {
    private int resolutionMode;
    private int ratioMode;
    private int maxDuration;
    private int minDuration;
    private VideoQuality videoQuality;
    private int gop;
    private int frameRate;
    private VideoCodecs videoCodec;

    public Bundle toExtras() {
        Bundle extras = new Bundle();
        extras.putInt("mResolutionMode", resolutionMode);
        extras.putInt("mRatioMode", ratioMode);
        extras.putInt("mMaxDuration", maxDuration);
        extras.putInt("mMinDuration", minDuration);
        extras.putInt("mGop", gop);
        extras.putInt("mFrame", frameRate);
        extras.putSerializable("mVideoQuality", videoQuality);
        extras.putSerializable("mVideoCodec", videoCodec);
        return extras;
    }

    public static class Builder {
        private final AliyunSnapVideoParam param = new AliyunSnapVideoParam();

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

        public Builder setFrameRate(int frameRate) {
            param.frameRate = frameRate;
            return this;
        }

        public Builder setVideoCodec(VideoCodecs videoCodec) {
            param.videoCodec = videoCodec;
            return this;
        }

        public AliyunSnapVideoParam build() {
            return param;
        }
    }
}
