// Stand-in for the Aliyun short-video recorder's beauty-rendering modes named by the project.
package com.aliyun.svideo.recorder.bean;

public enum RenderingMode {
    Race,
    FaceUnity
}
