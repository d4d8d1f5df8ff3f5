/*
 * Checks the voice and DSP init adapters against their JSON config, through return values and log
 * lines. Each test builds adapters on the Robolectric application context and reads ShadowLog by
 * tag.
 */
package com.zj.zjsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zj.zjdsp.ZjDspSdk;
import com.zj.zjsdk.core.config.ZjSdkConfig;
import com.zj.zjsdk.dsp.DspSdkInitAdapter;
import com.zj.zjsdk.voicered.VoiceRedSdkInitAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InitAdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void voiceRedInitNeedsAppIdAndAppKey() throws Exception {
        // A null config, or one with appId but no appKey, returns false and logs nothing under the
        // voice tag.
        assertFalse(new VoiceRedSdkInitAdapter(context, null).init());
        assertFalse(new VoiceRedSdkInitAdapter(context, new JSONObject("{\"appId\":\"a\"}")).init());
        assertTrue(ShadowLog.getLogsForTag("SpeechVoiceSdk").isEmpty());
        assertTrue(new VoiceRedSdkInitAdapter(context, new JSONObject("{\"appId\":\"a\",\"appKey\":\"k\"}")).init());
        assertEquals("init appId=a", ShadowLog.getLogsForTag("SpeechVoiceSdk").get(0).msg);
    }

    @Test
    public void dspInitNeedsAppIdAndStartsAgainOnlyForAnotherAppId() throws Exception {
        // The DSP log line names this SDK app id after the DSP app id.
        ZjSdkConfig.instance().zj_appId = "z1";
        // Without appId the adapter returns false and the DSP SDK stays uninitialised.
        assertFalse(new DspSdkInitAdapter(context, new JSONObject()).init());
        assertFalse(ZjDspSdk.hasInit());
        assertTrue(new DspSdkInitAdapter(context, new JSONObject("{\"appId\":\"d1\"}")).init());
        // A second init with the same appId still returns true but logs no new init, while d2
        // starts again and changes the app id.
        assertTrue(new DspSdkInitAdapter(context, new JSONObject("{\"appId\":\"d1\"}")).init());
        assertEquals(1, ShadowLog.getLogsForTag("ZjDspSdk").size());
        assertTrue(ShadowLog.getLogsForTag("ZjDspSdk").get(0).msg.startsWith("init d1 for z1"));
        assertTrue(new DspSdkInitAdapter(context, new JSONObject("{\"appId\":\"d2\"}")).init());
        assertEquals("d2", ZjDspSdk.appId());
    }
}
