// Stand-in for the ad SDK's base of an ad adapter: onZjPushLog writes the log's pending events
// to Log in place of the SDK's upload.
package com.zj.zjsdk.base;

import android.app.Activity;
import android.util.Log;

import com.zj.zjsdk.adapter.log.AdLog;

public abstract class AdBase {

    protected void onZjPushLog(Activity activity, AdLog adLog) {
        for (String[] event : adLog.events) {
            Log.i("ZjAdLog", adLog.adType + " " + adLog.zjPlatform + " " + adLog.zjPosId + " user="
                    + adLog.userId + " " + event[0] + ": " + event[1]);
        }
        adLog.events.clear();
    }
}
