// Stand-in for the ad SDK's splash: a placeholder in the container; a tap is a click, its "skip"
// word dismisses it, else it ticks over after a short countdown on the main looper. It loads at
// once, so its timeout is never reached.
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class ZjSplashAd {
    static final long COUNTDOWN_MS = 3000;

    private final ZjSplashAdListener listener;
    private final String adId;
    private boolean ended;

    public ZjSplashAd(Activity activity, ZjSplashAdListener listener, String adId, int timeout) {
        this.listener = listener;
        this.adId = adId;
    }

    public void fetchAndShowIn(ViewGroup container) {
        if (AdStandIn.isBlank(adId)) {
            listener.onZjAdError(AdStandIn.blankAdId());
            return;
        }
        AdStandIn.placeholder(container, "Splash", adId, listener::onZjAdClicked, "skip", () -> end(false));
        listener.onZjAdLoaded();
        listener.onZjAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(() -> end(true), COUNTDOWN_MS);
    }

    private void end(boolean tickOver) {
        if (ended) return;
        ended = true;
        if (tickOver) listener.onZjAdTickOver();
        else listener.onZjAdDismissed();
    }
}
