/*
 * Initialises the voice-read SDK with the appId and appKey from the adapter's config, with debug
 * output and toasts turned off. init returns true after calling SpeechVoiceSdk.init. It returns
 * false when the config or context is absent or when reading either key throws.
 */
package com.zj.zjsdk.voicered;

import android.content.Context;
import android.util.Log;

import com.xlx.speech.voicereadsdk.bean.VoiceConfig;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.zj.zjsdk.base.SdkInitAdapter;

import org.json.JSONObject;

public class VoiceRedSdkInitAdapter extends SdkInitAdapter {
    private static final String TAG = VoiceRedSdkInitAdapter.class.getSimpleName();

    public VoiceRedSdkInitAdapter(Context context, JSONObject data) {
        super(context, data);
    }

    @Override
    public boolean init() {
        if (config == null || getContext() == null)
            return false;
        try {
            // org.json getString throws when a key is missing, so a config without appKey also
            // fails here, even when it has an appId.
            String appid = config.getString("appId");
            String appKey = config.getString("appKey");
            Log.d("test", "ZjRedSdkInitAdapter.appid=" + appid);

            if (appid != null) {

                SpeechVoiceSdk.init(getContext(), new VoiceConfig.Builder()
                        .appId(appid)
                        .appSecret(appKey)
                        .debug(false)
                        .showToast(false).build());

                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

}
