// Stand-in for the Aliyun short-video SDK's video quality levels; only the level the project
// picks is here.
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoQuality {
    HD
}
