// Stand-in for the ad SDK's interstitial: loads at once; showAd Logs the screen it opens, which
// then shows and closes.
package com.zj.zjsdk.ad;

import android.app.Activity;

public class ZjInterstitialAd {
    private final String adId;
    private final ZjInterstitialAdListener listener;
    private boolean autoPlayMuted;

    public ZjInterstitialAd(Activity activity, String adId, ZjInterstitialAdListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public void setAutoPlayMuted(boolean muted) {
        autoPlayMuted = muted;
    }

    public void loadAd() {
        if (AdStandIn.isBlank(adId)) {
            listener.onZjAdError(AdStandIn.blankAdId());
            return;
        }
        listener.onZjAdLoaded();
    }

    public void showAd(Activity activity) {
        AdStandIn.open("interstitial" + (autoPlayMuted ? " (muted)" : ""), adId);
        AdStandIn.later(() -> {
            listener.onZjAdShow();
            listener.onZjAdClosed();
        });
    }
}
