// Stand-in for the ad SDK's full-screen video: loads and caches at once; showAd Logs the screen
// it opens, whose video then plays through and closes.
package com.zj.zjsdk.ad;

import android.app.Activity;

public class ZjFullScreenVideoAd {
    private final String adId;
    private final ZjFullScreenVideoAdListener listener;

    public ZjFullScreenVideoAd(Activity activity, String adId, ZjFullScreenVideoAdListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public void loadAd() {
        if (AdStandIn.isBlank(adId)) {
            listener.onZjAdError(AdStandIn.blankAdId());
            return;
        }
        listener.onZjAdLoaded();
        listener.onZjAdVideoCached();
    }

    public void showAd() {
        AdStandIn.open("full-screen video", adId);
        AdStandIn.later(() -> {
            listener.onZjAdShow();
            listener.onZjAdVideoComplete();
            listener.onZjAdClosed();
        });
    }
}
