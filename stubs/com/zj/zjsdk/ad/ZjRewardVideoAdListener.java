// Stand-in for the ad SDK's reward video listener.
package com.zj.zjsdk.ad;

public interface ZjRewardVideoAdListener {
    void onZjAdTradeId(String tradeId, String tradeKey, boolean isVerify);

    void onZjAdVideoCached();

    void onZjAdShow();

    void onZjAdShowError(ZjAdError error);

    void onZjAdClick();

    void onZjAdVideoComplete();

    void onZjAdClose();

    void onZjAdLoaded(String info);

    void onZjAdExpose();

    void onZjAdReward(String info);

    void onZjAdError(ZjAdError error);
}
