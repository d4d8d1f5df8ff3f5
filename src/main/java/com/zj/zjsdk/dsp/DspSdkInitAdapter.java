/*
 * Initialises the DSP SDK from the adapter's JSON config and reports whether setup worked. init
 * returns false when the config or context is absent or when reading appId throws. It returns true
 * once an appId is present, whether the SDK was re-initialised or left as it was.
 */
package com.zj.zjsdk.dsp;

import android.app.Application;
import android.content.Context;

import com.zj.zjdsp.ZjDspSdk;
import com.zj.zjsdk.base.SdkInitAdapter;
import com.zj.zjsdk.core.config.ZjSdkConfig;

import org.json.JSONObject;

public class DspSdkInitAdapter extends SdkInitAdapter {

    public DspSdkInitAdapter(Application context, JSONObject data) {
        super(context, data);
    }

    public DspSdkInitAdapter(Context context, JSONObject data) {
        super(context, data);
    }

    @Override
    public boolean init() {

        if (config == null || getContext() == null)
            return false;
        try {
            String appid = config.getString("appId");
            if (appid != null) {
                // Re-initialise only when not yet initialised or configured for another app id
                if (!ZjDspSdk.hasInit() || !ZjDspSdk.appId().equals(appid)) {
                    // The global app id from ZjSdkConfig, a fixed version string and this
                    // adapter's appId are passed together.
                    ZjDspSdk.init(getContext(),
                            ZjSdkConfig.instance().zj_appId,
                            "2.3.24.0",
                            appid);
                }
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
