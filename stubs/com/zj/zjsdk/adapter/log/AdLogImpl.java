// Stand-in for the ad SDK's ad log for one platform and position.
package com.zj.zjsdk.adapter.log;

public class AdLogImpl extends AdLog {

    public AdLogImpl(String zjPlatform, String zjPosId) {
        this.zjPlatform = zjPlatform;
        this.zjPosId = zjPosId;
    }
}
