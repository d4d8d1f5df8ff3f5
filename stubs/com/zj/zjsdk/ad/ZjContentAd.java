// Stand-in for the ad SDK's content ad: a placeholder in the activity's container of the given
// id, whose first item enters, resumes and plays through.
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsContentPage;

public class ZjContentAd {
    private final Activity activity;
    private final ZjContentAdListener listener;
    private final String adId;

    public ZjContentAd(Activity activity, ZjContentAdListener listener, String adId) {
        this.activity = activity;
        this.listener = listener;
        this.adId = adId;
    }

    public void showAd(int containerId) {
        if (AdStandIn.isBlank(adId)) {
            listener.onZjAdError(AdStandIn.blankAdId());
            return;
        }
        ViewGroup container = activity.findViewById(containerId);
        if (container == null) {
            listener.onZjAdError(new ZjAdError(999998, "container not found"));
            return;
        }
        KsContentPage.ContentItem item = new KsContentPage.ContentItem();
        AdStandIn.placeholder(container, "Content", adId, () -> listener.onVideoPlayPaused(item), null, null);
        listener.onPageEnter(item);
        listener.onPageResume(item);
        listener.onVideoPlayStart(item);
        listener.onVideoPlayCompleted(item);
    }
}
