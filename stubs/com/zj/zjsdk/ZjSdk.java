// Stand-in for the ad SDK's entry point. As the SDK does with the platform settings its server
// sends, init builds the platform adapters (the project's VoiceRedSdkInitAdapter and
// DspSdkInitAdapter) from platforms.json beside this file and runs them.
package com.zj.zjsdk;

import android.content.Context;
import android.util.Log;

import com.zj.zjsdk.core.config.ZjSdkConfig;
import com.zj.zjsdk.dsp.DspSdkInitAdapter;
import com.zj.zjsdk.voicered.VoiceRedSdkInitAdapter;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class ZjSdk {
    public static final String VOICE_RED = "VoiceRed";
    private static final String DSP = "Dsp";
    private static final String TAG = "ZjSdk";

    public interface ZjSdkInitListener {
        void initSuccess();

        void initFail();
    }

    private static JSONObject platforms;
    private static String userId;

    public static void init(Context context, String appId, String userId, ZjSdkInitListener listener) {
        if (appId == null || appId.trim().isEmpty()) {
            listener.initFail();
            return;
        }
        ZjSdkConfig.instance().zj_appId = appId;
        setUserId(context, userId);
        try (InputStream in = ZjSdk.class.getResourceAsStream("platforms.json")) {
            platforms = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e(TAG, "platform settings unreadable", e);
            listener.initFail();
            return;
        }
        boolean voiceRed = new VoiceRedSdkInitAdapter(context, platformSettings(VOICE_RED)).init();
        boolean dsp = new DspSdkInitAdapter(context, platformSettings(DSP)).init();
        Log.i(TAG, "init " + appId + ": " + VOICE_RED + "=" + voiceRed + ", " + DSP + "=" + dsp);
        if (voiceRed && dsp) listener.initSuccess();
        else listener.initFail();
    }

    /** The settings of one platform, or null before init. */
    public static JSONObject platformSettings(String platform) {
        return platforms == null ? null : platforms.optJSONObject(platform);
    }

    public static void setUserId(Context context, String userId) {
        ZjSdk.userId = userId;
        Log.i(TAG, "userId=" + userId);
    }
}
