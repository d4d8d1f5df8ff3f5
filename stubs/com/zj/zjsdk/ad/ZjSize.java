// Stand-in for the ad SDK's ZjSize: the size asked of an ad, in pixels.
package com.zj.zjsdk.ad;

public class ZjSize {
    public final int width;
    public final int height;

    public ZjSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
