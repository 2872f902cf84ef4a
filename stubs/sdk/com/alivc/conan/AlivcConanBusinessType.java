// Stand-in for the Aliyun (alivc conan) SDK business types; only the short-video one is used.
package com.alivc.conan;

public enum AlivcConanBusinessType {
    AlivcConanBusinessSvideo
}
