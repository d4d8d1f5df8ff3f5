// Stand-in for the ad SDK's ad log: what an ad is and the events it has had since the last push.
package com.zj.zjsdk.adapter.log;

import java.util.ArrayList;
import java.util.List;

public abstract class AdLog {
    public String adType;
    public String zjPlatform;
    public String zjPosId;
    public String userId;
    public final List<String[]> events = new ArrayList<>();

    public void addEvent(String event, String detail) {
        events.add(new String[]{event, detail});
    }
}
