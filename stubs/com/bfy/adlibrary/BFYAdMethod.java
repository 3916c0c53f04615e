/* Stand-in for the ad SDK (BFYAdMethod): no ad network is reached, so every ad answers through its
   error callback (a reward video then closes unshown), posted on the main looper. A test may switch reward ads to deliver. */
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bfy.adlibrary.impl.NativeAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;

public class BFYAdMethod {
    private static boolean deliverAds = false;

    /** Test only (the app never calls it): true makes reward videos show, reward and close. */
    public static void setDeliverAdsForTest(boolean deliver) {
        deliverAds = deliver;
    }

    public static void initAd(Context context, String appId, boolean isDebug, String adIdsJson, boolean isMultiProcess) {
    }

    public static void showNativeAd(Activity activity, String adServer, String adJson, FrameLayout container, int style, NativeAdCallback callback) {
        nativeError(callback);
    }

    /** Test only (the app never reads it): how many home pop-up ads were asked for. */
    public static int homePopAdRequests;

    public static void showHomePopAd(Activity activity, String adServer, String adJson, boolean isVip, String popAd, NativeAdCallback callback) {
        homePopAdRequests++;
        nativeError(callback);
    }

    public static void showRewardVideoAd(Activity activity, boolean showLoading, String adServer, String adJson, RewardVideoAdCallBack callback) {
        reward(callback);
    }

    public static void showTaskRewardVideoAd(Activity activity, boolean showLoading, String adServer, String adJson, RewardVideoAdCallBack callback) {
        reward(callback);
    }

    private static void nativeError(NativeAdCallback callback) {
        if (callback != null) post(() -> callback.OnError(false, "no ad", -1));
    }

    private static void reward(RewardVideoAdCallBack callback) {
        if (callback == null) return;
        if (deliverAds) {
            post(() -> {
                callback.onShowRewardVideo();
                callback.onGetReward(true, 1, "reward", 0, "");
                callback.onCloseRewardVideo(true);
            });
        } else {
            post(() -> {
                callback.onErrorRewardVideo(false, "none", -1, false);
                callback.onCloseRewardVideo(false);
            });
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
