// Stand-in for the Aliyun (alivc conan) SDK event reporter: keeps its settings; there is no
// event service here, so the send calls do nothing.
package com.alivc.conan.event;

public class AlivcEventReporter {
    private final AlivcEventReporterConfig config;
    private String sdkVersion;
    private String buildIdCommitId;

    public AlivcEventReporter(AlivcEventReporterConfig config) {
        this.config = config;
    }

    public void setSDKVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setBuildIdCommitIdString(String buildIdCommitId) {
        this.buildIdCommitId = buildIdCommitId;
    }

    public void sendOnceEvent() {
    }

    public void sendCodecInfoEvent() {
    }
}
