/*
 * Adapts the voice-read SDK to the reward-video adapter. loadAd builds an AdSlot from the current
 * user id and position and requests an ad, passing this object as both load and ad listener. SDK
 * callbacks map onto the adapter's onZj* events, and a successful load reports loaded and then
 * cached. The reward is reported once per loadAd, and errors after the ad has shown are dropped.
 */
package com.zj.zjsdk.voicered;

import android.app.Activity;

import com.xlx.speech.voicereadsdk.bean.AdReward;
import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdLoadListener;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjRewardVideoAdListener;
import com.zj.zjsdk.adapter.reward.RewardVideoAdAdapter;

public class VoiceRewardVideoAd extends RewardVideoAdAdapter implements VoiceAdListener, VoiceAdLoadListener {
    private AdSlot adSlot;

    public VoiceRewardVideoAd(Activity activity, String posId, ZjRewardVideoAdListener adListener, boolean isVideo) {
        super(activity, posId, adListener, isVideo);

    }

    @Override
    public void destroy() {

    }

    @Override
    public long getExpireTimestamp() {
        return 0;
    }

    @Override
    public boolean hasShown() {
        return false;
    }


    /**
     * Fixed counts by type: 1 gives 20, 2 gives 300, and any other type gives type times 300, e.g.
     * 4 gives 1200 and 0 gives 0.
     */
    private float computeRewardCount(int type) {
        float rewardCount;
        switch (type) {

            case 1:
                rewardCount = 20;
                break;
            case 2:
                rewardCount = 300;
                break;
            default:
                rewardCount = type * 300.0F;
                break;
        }
        return rewardCount;
    }


    private boolean rewardGranted;

    @Override
    public AdReward getRewardInfo(float readRatio, AdReward adReward, int type) {
        // readRatio is not used, so the name and count depend only on type.
        adReward.setRewardName("金币");
        adReward.setRewardCount(computeRewardCount(type));
        return adReward;
    }

    private AdSlot buildAdSlot() {
        return new AdSlot.Builder().mediaUserId(userId).resourceId(posId).build();
    }

    @Override
    public void loadAd() {

        rewardGranted = false;
        // A fresh slot each time picks up the current userId, whereas loadVoiceAd by itself reuses
        // the last slot.
        adSlot = buildAdSlot();
        loadVoiceAd();
    }

    private boolean adShown;

    public void loadVoiceAd() {
        adShown = false;
        if (adSlot == null)
            adSlot = buildAdSlot();

        SpeechVoiceSdk.getAdManger().loadVoiceAd(getActivity(), adSlot, this);
    }

    @Override
    public void onAdClose() {
        onZjAdClose();
    }

    @Override
    public void onAdError(int code) {
        // adShown is reset on each request and set in onAdShow, so only errors before display
        // reach the listener.
        if (!adShown) onZjAdError(new ZjAdError(code, "广告加载失败或用户朗读失败"));
    }

    @Override
    public void onAdLoadError(int code, String msg) {
        onZjAdError(new ZjAdError(code, msg));
    }

    @Override
    public void onAdLoadSuccess(float readRatio, int step, int surplusReadNum) {
        // When no reads remain, the load is reported as an error instead.
        if (surplusReadNum > 0) {
            onZjAdLoaded(posId);
            onZjAdVideoCached();
        } else {
            onZjAdError(new ZjAdError(999005, "surplusReadNum <= 0"));
        }
    }

    @Override
    public void onAdShow() {
        adShown = true;
        onZjAdShow();
    }

    @Override
    public void onRewardVerify(String rewardName, float rewardCount, int step) {
        // The reward is reported at most once per loadAd. loadVoiceAd alone does not reset the
        // flag.
        if (!rewardGranted) {
            rewardGranted = true;
            onZjAdReward(rewardName);
        }

    }

    @Override
    public void showAD() {
        showVoiceAd();

    }

    private void showVoiceAd() {
        SpeechVoiceSdk.getAdManger().showVoiceAd(getActivity(), this);
    }

    @Override
    public void showAD(Activity activity) {
        showVoiceAd();
    }
}
