// Stand-in for the ad SDK's banner: a placeholder in the container; a tap is a click, its
// "close" word closes the banner.
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.view.ViewGroup;

public class ZjBannerAd {
    private final String adId;
    private final ZjBannerAdListener listener;
    private ViewGroup container;

    public ZjBannerAd(Activity activity, String adId, ZjBannerAdListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    /** One load here: there is nothing to refresh. */
    public void setRefresh(int seconds) {
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public void loadAD() {
        if (AdStandIn.isBlank(adId)) {
            listener.onZjAdError(AdStandIn.blankAdId());
            return;
        }
        AdStandIn.placeholder(container, "Banner", adId, listener::onZjAdClicked, "close", listener::onZjAdClosed);
        listener.onZjAdLoaded();
        listener.onZjAdShow();
    }
}
