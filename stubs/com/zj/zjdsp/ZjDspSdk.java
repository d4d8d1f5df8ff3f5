// Stand-in for the DSP SDK: init keeps the app id it was given.
package com.zj.zjdsp;

import android.content.Context;
import android.util.Log;

public class ZjDspSdk {
    private static String appId;

    public static void init(Context context, String zjAppId, String version, String dspAppId) {
        appId = dspAppId;
        Log.i("ZjDspSdk", "init " + dspAppId + " for " + zjAppId + " (" + version + ")");
    }

    public static boolean hasInit() {
        return appId != null;
    }

    public static String appId() {
        return appId;
    }
}
