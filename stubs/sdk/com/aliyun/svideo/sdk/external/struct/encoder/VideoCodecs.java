// Stand-in for the Aliyun short-video SDK's encoder choices; only the one the project picks.
package com.aliyun.svideo.sdk.external.struct.encoder;

public enum VideoCodecs {
    H264_HARDWARE
}
