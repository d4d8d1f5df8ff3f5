// Stand-in for the ad SDK's DouYin listener.
package com.zj.zjsdk.ad;

public interface ZjDouYinAdListener {
    void onZjAdLoad();

    void onZjAdShow();

    void onZjAdError(ZjAdError error);
}
