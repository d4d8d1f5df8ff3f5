// Stand-in for the ad SDK's full-screen video listener.
package com.zj.zjsdk.ad;

public interface ZjFullScreenVideoAdListener {
    void onZjAdVideoCached();

    void onZjAdClosed();

    void onZjAdVideoComplete();

    void onZjAdLoaded();

    void onZjAdShow();

    void onZjAdClicked();

    void onZjAdError(ZjAdError error);
}
