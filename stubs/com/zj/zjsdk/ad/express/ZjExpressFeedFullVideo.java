// Stand-in for the ad SDK's draw video loader: loadAd gives the number of ads asked for, later,
// on the main looper, as a network load does.
package com.zj.zjsdk.ad.express;

import android.app.Activity;

import com.zj.zjsdk.ad.AdStandIn;
import com.zj.zjsdk.ad.ZjSize;

import java.util.ArrayList;
import java.util.List;

public class ZjExpressFeedFullVideo {
    private final Activity activity;
    private final String adId;
    private final ZjSize size;
    private final ZjExpressFeedFullVideoListener listener;

    public ZjExpressFeedFullVideo(Activity activity, String adId, ZjSize size, ZjExpressFeedFullVideoListener listener) {
        this.activity = activity;
        this.adId = adId;
        this.size = size;
        this.listener = listener;
    }

    public void loadAd(int count) {
        AdStandIn.later(() -> {
            if (AdStandIn.isBlank(adId)) {
                listener.onZjAdError(AdStandIn.blankAdId());
                return;
            }
            List<ZjExpressFeedFullVideoAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new ZjExpressFeedFullVideoAd(activity, adId, size, i));
            }
            listener.onZjFeedFullVideoLoad(ads);
        });
    }
}
