// Stand-in for the ad SDK's DouYin ad: Logs the page it opens for the user.
package com.zj.zjsdk.ad;

import android.app.Activity;

public class ZjDouYinAd {
    private final ZjDouYinAdListener listener;
    private final String adId;
    private String userId;

    public ZjDouYinAd(Activity activity, ZjDouYinAdListener listener, String adId) {
        this.listener = listener;
        this.adId = adId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void loadAd() {
        if (AdStandIn.isBlank(adId)) {
            listener.onZjAdError(AdStandIn.blankAdId());
            return;
        }
        listener.onZjAdLoad();
        AdStandIn.open("DouYin for user " + userId, adId);
        listener.onZjAdShow();
    }
}
