// Stand-in for the ad SDK's base of a reward video adapter: the ad's position, user, activity
// and listener; its onZj* methods pass to the listener.
package com.zj.zjsdk.adapter.reward;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjRewardVideoAdListener;

/**
 * Keeps a position, user id, activity and listener for subclasses, which implement loading and
 * showing; each protected onZj* method passes its event straight to the listener, and isVideo is
 * ignored.
 */
public abstract class RewardVideoAdAdapter {
    protected final String posId;
    protected String userId;
    private final Activity activity;
    private final ZjRewardVideoAdListener adListener;

    public RewardVideoAdAdapter(Activity activity, String posId, ZjRewardVideoAdListener adListener, boolean isVideo) {
        this.activity = activity;
        this.posId = posId;
        this.adListener = adListener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    protected Activity getActivity() {
        return activity;
    }

    public abstract void destroy();

    public abstract long getExpireTimestamp();

    public abstract boolean hasShown();

    public abstract void loadAd();

    public abstract void showAD();

    public abstract void showAD(Activity activity);

    protected void onZjAdLoaded(String info) {
        adListener.onZjAdLoaded(info);
    }

    protected void onZjAdVideoCached() {
        adListener.onZjAdVideoCached();
    }

    protected void onZjAdShow() {
        adListener.onZjAdShow();
    }

    protected void onZjAdReward(String info) {
        adListener.onZjAdReward(info);
    }

    protected void onZjAdClose() {
        adListener.onZjAdClose();
    }

    protected void onZjAdError(ZjAdError error) {
        adListener.onZjAdError(error);
    }
}
