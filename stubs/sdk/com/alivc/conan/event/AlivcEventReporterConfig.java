// Stand-in for the Aliyun (alivc conan) SDK event-reporter settings: a plain holder.
package com.alivc.conan.event;

import com.alivc.conan.AlivcConanBusinessType;

/**
 * The three setters only store their values, and nothing in this code reads them back.
 */
public class AlivcEventReporterConfig {
    private String applicationName;
    private AlivcConanBusinessType businessType;
    private boolean useExternalAuth;

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setBusinessType(AlivcConanBusinessType businessType) {
        this.businessType = businessType;
    }

    public void setUseExternalAuth(boolean useExternalAuth) {
        this.useExternalAuth = useExternalAuth;
    }
}
