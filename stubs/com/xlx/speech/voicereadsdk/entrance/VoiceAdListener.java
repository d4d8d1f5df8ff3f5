// Stand-in for the voice-read SDK's ad listener.
package com.xlx.speech.voicereadsdk.entrance;

import com.xlx.speech.voicereadsdk.bean.AdReward;

public interface VoiceAdListener {
    AdReward getRewardInfo(float readRatio, AdReward adReward, int step);

    void onAdShow();

    void onRewardVerify(String rewardName, float rewardCount, int step);

    void onAdClose();

    void onAdError(int code);
}
