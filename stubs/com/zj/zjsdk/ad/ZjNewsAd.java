// Stand-in for the ad SDK's news page: Logs the page it opens.
package com.zj.zjsdk.ad;

import android.app.Activity;

public class ZjNewsAd {
    private final String adId;
    private final ZjNewsListener listener;

    public ZjNewsAd(Activity activity, String adId, ZjNewsListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public void loadAd() {
        if (AdStandIn.isBlank(adId)) {
            listener.onZjAdError(AdStandIn.blankAdId());
            return;
        }
        AdStandIn.open("news", adId);
    }
}
