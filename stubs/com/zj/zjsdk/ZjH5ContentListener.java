// Stand-in for the ad SDK's H5 listener.
package com.zj.zjsdk;

public interface ZjH5ContentListener {
    void onIntegralNotEnough(ZjUser user, int needIntegral);

    void onFinishTasks(ZjUser user, int completeTaskNum);

    void onIntegralExpend(ZjUser user, int amount);

    void onGameExit(ZjUser user);

    void onZjAdReward(ZjUser user, int earnIntegral);

    void onZjAdReward(String info);

    void onZjAdLoaded(String info);

    void onZjAdClick();

    void onZjAdTradeId(String tradeId);

    void onZjUserBehavior(String userBehavior);
}
