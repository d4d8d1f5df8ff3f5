// Stand-in for the voice-read SDK's AdReward: what a read pays, filled in by the media.
package com.xlx.speech.voicereadsdk.bean;

public class AdReward {
    private String rewardName;
    private float rewardCount;

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public float getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(float rewardCount) {
        this.rewardCount = rewardCount;
    }
}
