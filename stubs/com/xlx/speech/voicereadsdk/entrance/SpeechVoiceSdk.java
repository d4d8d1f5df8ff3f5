// Stand-in for the voice-read SDK: its ad manager loads a read for a user and shows it. There is
// no voice here: a shown read is read in full, at step 1, and verified at once. Each user starts
// with a few reads; each verified read uses one.
package com.xlx.speech.voicereadsdk.entrance;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xlx.speech.voicereadsdk.bean.AdReward;
import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.bean.VoiceConfig;

import java.util.HashMap;
import java.util.Map;

public class SpeechVoiceSdk {
    private static final String TAG = "SpeechVoiceSdk";
    static final int READS_PER_USER = 3;
    private static final float READ_RATIO = 1f;
    private static final int STEP = 1;
    private static final SpeechVoiceSdk MANAGER = new SpeechVoiceSdk();

    private static VoiceConfig config;
    private final Map<String, Integer> readsLeft = new HashMap<>();
    private AdSlot loaded;

    public static void init(Context context, VoiceConfig voiceConfig) {
        config = voiceConfig;
        Log.i(TAG, "init appId=" + voiceConfig.appId);
    }

    public static SpeechVoiceSdk getAdManger() {
        return MANAGER;
    }

    /** Checks answer at once; a load answers later, on the main looper, as a network reply does. */
    public void loadVoiceAd(Activity activity, AdSlot slot, VoiceAdLoadListener listener) {
        Log.i(TAG, "request resourceId=" + slot.resourceId + " mediaUserId=" + slot.mediaUserId);
        if (config == null) {
            listener.onAdLoadError(1001, "sdk not initialised");
            return;
        }
        if (slot.resourceId == null || slot.resourceId.trim().isEmpty()) {
            listener.onAdLoadError(1002, "resourceId is empty");
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = slot;
            listener.onAdLoadSuccess(READ_RATIO, STEP, left(slot.mediaUserId));
        });
    }

    /** The read opens its own screen; its events come on the main looper. */
    public void showVoiceAd(Activity activity, VoiceAdListener listener) {
        AdSlot slot = loaded;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (slot == null) {
                listener.onAdError(1003);
                return;
            }
            listener.onAdShow();
            AdReward reward = listener.getRewardInfo(READ_RATIO, new AdReward(), STEP);
            Log.i(TAG, "read of " + slot.resourceId + " pays " + reward.getRewardCount() + " "
                    + reward.getRewardName());
            readsLeft.put(slot.mediaUserId, Math.max(0, left(slot.mediaUserId) - 1));
            listener.onRewardVerify(reward.getRewardName(), reward.getRewardCount(), STEP);
            listener.onAdClose();
        });
    }

    private int left(String mediaUserId) {
        return readsLeft.getOrDefault(mediaUserId, READS_PER_USER);
    }
}
