// Stand-in for the ad SDK's voice red-pocket listener.
package com.zj.zjsdk.ad;

public interface ZjRedAdListener {
    void onZjAdLoad();

    void onZjAdShow();

    void onZjAdSuccess(int reward, int step);

    void onZjAdClose();

    float onGetRewardInfo(int rewardCount, int readTimes);

    void onZjVoiceComplete();

    void onZjAdError(ZjAdError error);
}
