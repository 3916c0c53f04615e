/* Stand-in for the ad SDK's native / pop-up ad callback (NativeAdCallback). */
package com.bfy.adlibrary.impl;

public interface NativeAdCallback {
    void OnShow();

    void OnError(boolean showToast, String message, int code);

    void OnClick();
}
