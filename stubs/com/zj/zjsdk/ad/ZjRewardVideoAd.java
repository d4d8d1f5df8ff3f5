// Stand-in for the ad SDK's reward video. As the SDK does, it hands the ad to its platform
// adapter, the project's VoiceRewardVideoAd; the reward name and amount are kept.
package com.zj.zjsdk.ad;

import android.app.Activity;

import com.zj.zjsdk.voicered.VoiceRewardVideoAd;

public class ZjRewardVideoAd {
    private final VoiceRewardVideoAd adapter;
    private String rewardName;
    private int rewardAmount;

    public ZjRewardVideoAd(Activity activity, String adId, ZjRewardVideoAdListener listener) {
        adapter = new VoiceRewardVideoAd(activity, adId, listener, true);
    }

    public void setUserId(String userId) {
        adapter.setUserId(userId);
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void loadAd() {
        adapter.loadAd();
    }

    public void showAD() {
        adapter.showAD();
    }
}
