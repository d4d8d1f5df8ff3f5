// Stand-in for the ad SDK's voice red-pocket ad. As the SDK does, it hands the ad to its
// platform adapter, the project's VoiceRedAd, with the voice platform's settings.
package com.zj.zjsdk.ad;

import android.app.Activity;

import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.voicered.VoiceRedAd;

public class ZjRedAd {
    private final VoiceRedAd adapter;

    public ZjRedAd(Activity activity, ZjRedAdListener listener, String adId) {
        adapter = new VoiceRedAd(activity, listener, adId);
        adapter.setParams(ZjSdk.platformSettings(ZjSdk.VOICE_RED));
        adapter.setPlatAndId(ZjSdk.VOICE_RED, adId);
    }

    public void setUserId(String userId) {
        adapter.setUserId(userId);
    }

    public void setRewardName(String rewardName) {
        adapter.setRewardName(rewardName);
    }

    public void loadRedAd() {
        adapter.loadRedAd();
    }

    public void showRedAd() {
        adapter.showRedAd();
    }
}
