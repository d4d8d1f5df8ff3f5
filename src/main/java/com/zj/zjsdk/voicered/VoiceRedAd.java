/*
 * Connects the voice-read SDK to the RedAdBase listener flow. loadRedAd builds an AdSlot and
 * requests an ad, with this object as both load and ad listener, and the SDK's callbacks become
 * the base class's onZj* events. Reward sizes come from the listener through getRewardInfo, scaled
 * by sharingRatio, which setParams reads from the "sharing" key. Errors the SDK reports after the
 * ad has shown are not passed on.
 */
package com.zj.zjsdk.voicered;

import android.app.Activity;

import com.xlx.speech.voicereadsdk.bean.AdReward;
import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdLoadListener;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjRedAdListener;

import org.json.JSONObject;

public class VoiceRedAd extends RedAdBase implements VoiceAdListener, VoiceAdLoadListener {
    AdSlot adSlot;
    private boolean rewardGranted;
    private String rewardName = "金币";
    private float sharingRatio = 0.8f;
    private boolean adShown;


    // Falls back to fixed counts when the listener gives no positive value.
    private float computeRewardCount(float readRatio, int type) {
        // readRatio is scaled and truncated, so readRatio 50 with ratio 0.8 passes 40. A listener
        // result of zero or less, or a zero count with no listener, falls through to the fixed
        // table.
        float v = onGetRewardInfo((int) (readRatio * sharingRatio), type);
        if (v > 0) return v;
        float rewardCount;
        switch (type) {

            case 1:
                rewardCount = 20;
                break;
            case 2:
                rewardCount = 300;
                break;
            default:
                // Any other type scales by 300, e.g. type 3 gives 900.
                rewardCount = type * 300.0F;
                break;
        }
        return rewardCount;
    }

    public VoiceRedAd(Activity activity, ZjRedAdListener adListener, String posId) {
        super(activity, adListener, posId);
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    @Override
    public AdReward getRewardInfo(float readRatio, AdReward adReward, int type) {
        String name = rewardName;
        // A null or blank name falls back to the default name.
        adReward.setRewardName(name == null || name.trim().isEmpty() ? "金币" : name);
        adReward.setRewardCount(computeRewardCount(readRatio, type));
        return adReward;
    }

    @Override
    public void loadRedAd() {
        super.loadRedAd();
        rewardGranted = false;
        requestVoiceAd();
    }

    private void requestVoiceAd() {
        adShown = false;
        // The slot is built per request, so it carries the user id that setUserId gave last.
        adSlot = new AdSlot.Builder().mediaUserId(adLog.userId).resourceId(posId).build();
        SpeechVoiceSdk.getAdManger().loadVoiceAd(getActivity(), adSlot, this);
    }

    @Override
    public void onAdClose() {
        onZjAdClose();
    }

    @Override
    public void onAdError(int code) {
        // adShown is cleared on each request and set in onAdShow, so only errors before the ad
        // appears reach the listener.
        if (!adShown) onZjAdError(new ZjAdError(code, "广告加载失败或者用户朗读失败"));
    }

    @Override
    public void onAdLoadError(int code, String msg) {
        onZjAdError(new ZjAdError(code, msg));
    }

    @Override
    public void onAdLoadSuccess(float readRatio, int step, int surplusReadNum) {
        // A load only counts while reads remain; otherwise it is reported as an error.
        if (surplusReadNum > 0) {
            onZjAdLoad();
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
        // Example: rewardCount = 10 with ratio 0.8 reports 8.
        onZjAdSuccess((int) (rewardCount * sharingRatio), step);
    }

    @Override
    public void setParams(JSONObject params) {
        try {
            // An absent key parses the default "0.8", and a bad number or null params leaves the
            // ratio as it was. This override does not call super, so the base params field is not
            // set.
            sharingRatio = Float.parseFloat(params.optString("sharing", "0.8"));
        } catch (NumberFormatException | NullPointerException e) {
            // keeps the previous ratio
        }
    }

    @Override
    public void showRedAd() {
        super.showRedAd();
        SpeechVoiceSdk.getAdManger().showVoiceAd(getActivity(), this);
    }
}
