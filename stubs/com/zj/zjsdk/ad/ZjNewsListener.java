// Stand-in for the ad SDK's news listener.
package com.zj.zjsdk.ad;

public interface ZjNewsListener {
    void onZjAdClicked(String newsId);

    void onZjAdError(ZjAdError error);
}
