/* Stand-in for the ad SDK's reward video callback (RewardVideoAdCallBack). */
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallBack {
    void onShowRewardVideo();

    void onGetReward(boolean isRewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

    void onCloseRewardVideo(boolean isRewardShow);

    void onErrorRewardVideo(boolean isShow, String type, int errCode, boolean closeAdError);
}
