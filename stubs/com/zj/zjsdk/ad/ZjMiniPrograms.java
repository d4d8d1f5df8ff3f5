// Stand-in for the ad SDK's mini program: Logs the mini program it opens for the user.
package com.zj.zjsdk.ad;

import android.app.Activity;

public class ZjMiniPrograms {

    public interface ZjMiniProgramsListener {
        void onZjAdError(ZjAdError error);
    }

    private final String adId;
    private final String userId;
    private final ZjMiniProgramsListener listener;

    public ZjMiniPrograms(Activity activity, String adId, String userId, ZjMiniProgramsListener listener) {
        this.adId = adId;
        this.userId = userId;
        this.listener = listener;
    }

    public void loadAd() {
        if (AdStandIn.isBlank(adId)) {
            listener.onZjAdError(AdStandIn.blankAdId());
            return;
        }
        AdStandIn.open("mini program for user " + userId, adId);
    }
}
