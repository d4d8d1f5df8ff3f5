/*
 * Checks the rules of VoiceRedAd and VoiceRewardVideoAd by calling their SDK callbacks directly
 * and recording what reaches their listeners. listener builds a dynamic proxy of a listener
 * interface that writes each call into events. The one exception is onGetRewardInfo: the proxy
 * stores its offered amount and returns listenerAnswer. count asks an ad for reward info with 50
 * and a fresh AdReward and returns the count it gives.
 */
package com.zj.zjsdk.voicered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xlx.speech.voicereadsdk.bean.AdReward;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjRedAdListener;
import com.zj.zjsdk.ad.ZjRewardVideoAdListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The rules of the voice adapters. The voice SDK is not initialised here, so a load fails. */
@RunWith(RobolectricTestRunner.class)
public class VoiceAdsTest {
    private Activity activity;
    /** Each listener call as its name and arguments, an error as its code. */
    private final List<String> events = new ArrayList<>();
    /**
     * What the proxy returns from onGetRewardInfo; 0 makes the red ad fall back to its type table.
     */
    private float listenerAnswer;
    /**
     * The first argument of the last onGetRewardInfo call.
     */
    private int offered;

    @SuppressWarnings("unchecked")
    private <T> T listener(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("onGetRewardInfo")) {
                // Handled before recording, so onGetRewardInfo never appears in events.
                offered = (int) args[0];
                return listenerAnswer;
            }
            StringBuilder event = new StringBuilder(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                // An error is written as its code only, so onAdError(5) records "onZjAdError 5".
                event.append(' ').append(arg instanceof ZjAdError ? ((ZjAdError) arg).getErrorCode() : arg);
            }
            events.add(event.toString());
            return null;
        });
    }

    private VoiceRedAd redAd() {
        return new VoiceRedAd(activity, listener(ZjRedAdListener.class), "v1");
    }

    private VoiceRewardVideoAd rewardAd() {
        return new VoiceRewardVideoAd(activity, "r1", listener(ZjRewardVideoAdListener.class), true);
    }

    private static float count(VoiceRewardVideoAd ad, int type) {
        return ad.getRewardInfo(50, new AdReward(), type).getRewardCount();
    }

    private static float count(VoiceRedAd ad, int type) {
        return ad.getRewardInfo(50, new AdReward(), type).getRewardCount();
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void redRewardKeepsAPositiveListenerAnswerElseTheTypeTable() {
        VoiceRedAd ad = redAd();
        listenerAnswer = 7;
        // A positive answer of 7 is kept as the count, and the listener was offered 40 for the
        // input 50.
        assertEquals(7, count(ad, 1), 0);
        assertEquals(40, offered);
        listenerAnswer = 0;
        // With 0 from the listener the type decides: 20, 300 and 900 for types 1 to 3; with a null
        // listener type 1 gives 40.
        assertEquals(20, count(ad, 1), 0);
        assertEquals(300, count(ad, 2), 0);
        assertEquals(900, count(ad, 3), 0);
        assertEquals(40, count(new VoiceRedAd(activity, null, "v1"), 1), 0);

        VoiceRewardVideoAd reward = rewardAd();
        // The reward video uses its own table, which includes 1200 for type 4.
        assertEquals(20, count(reward, 1), 0);
        assertEquals(300, count(reward, 2), 0);
        assertEquals(1200, count(reward, 4), 0);
    }

    @Test
    public void sharingScalesTheOfferAndTheVerifiedRewardAndABadValueKeepsIt() throws Exception {
        VoiceRedAd ad = redAd();
        // With sharing 0.5 the offer for 50 becomes 25, and a verified 10 is passed on as 5 with
        // its step 2.
        ad.setParams(new JSONObject("{\"sharing\":\"0.5\"}"));
        count(ad, 1);
        assertEquals(25, offered);
        ad.onRewardVerify("金币", 10, 2);
        assertEquals(List.of("onZjAdSuccess 5 2"), events);
        // A non-numeric sharing and a null params both leave 0.5 in force, still offering 25; an
        // empty object brings the offer back to 40.
        ad.setParams(new JSONObject("{\"sharing\":\"half\"}"));
        ad.setParams(null);
        count(ad, 1);
        assertEquals(25, offered);
        ad.setParams(new JSONObject());
        count(ad, 1);
        assertEquals(40, offered);
    }

    @Test
    public void aBlankRewardNameFallsBack() {
        VoiceRedAd ad = redAd();
        // A blank name, here one space, is replaced by the default name, while a real name is
        // kept.
        ad.setRewardName(" ");
        assertEquals("金币", ad.getRewardInfo(50, new AdReward(), 1).getRewardName());
        ad.setRewardName("钻石");
        assertEquals("钻石", ad.getRewardInfo(50, new AdReward(), 1).getRewardName());
    }

    @Test
    public void errorsAfterShowAreNotPassedOnUntilTheNextRequest() {
        VoiceRedAd red = redAd();
        red.onAdError(5);
        red.onAdShow();
        red.onAdError(6);
        red.loadRedAd();
        red.onAdError(7);
        // An error before show is passed on and the one after show is held back. loadRedAd then
        // reports 1001, because the SDK is not initialised, and errors pass again.
        assertEquals(List.of("onZjAdError 5", "onZjAdShow", "onZjAdError 1001", "onZjAdError 7"), events);

        events.clear();
        VoiceRewardVideoAd reward = rewardAd();
        reward.onAdError(5);
        reward.onAdShow();
        reward.onAdError(6);
        // The reward ad holds back the error after show in the same way.
        assertEquals(List.of("onZjAdError 5", "onZjAdShow"), events);
    }

    @Test
    public void noReadsLeftIs999005() {
        VoiceRedAd red = redAd();
        red.onAdLoadSuccess(1, 1, 0);
        red.onAdLoadSuccess(1, 1, 2);
        VoiceRewardVideoAd reward = rewardAd();
        reward.onAdLoadSuccess(1, 1, 0);
        reward.onAdLoadSuccess(1, 1, 2);
        // A third argument of 0 gives error 999005, and 2 gives a normal load; the reward ad
        // reports that load as onZjAdLoaded with its ad id, then onZjAdVideoCached.
        assertEquals(List.of("onZjAdError 999005", "onZjAdLoad", "onZjAdError 999005", "onZjAdLoaded r1",
                "onZjAdVideoCached"), events);
    }

    @Test
    public void rewardVideoRewardsOncePerLoad() {
        VoiceRewardVideoAd ad = rewardAd();
        ad.onRewardVerify("金币", 20, 1);
        ad.onRewardVerify("金币", 20, 1);
        ad.loadVoiceAd();
        ad.onRewardVerify("金币", 20, 1);
        ad.loadAd();
        ad.onRewardVerify("金币", 20, 1);
        // The second verify of one load is dropped. loadVoiceAd fails with 1001 and leaves the
        // verify after it dropped too, while loadAd also fails with 1001 but lets the next verify
        // be rewarded.
        assertEquals(List.of("onZjAdReward 金币", "onZjAdError 1001", "onZjAdError 1001", "onZjAdReward 金币"), events);
    }

    @Test
    public void platformAndIdPushTheLogAndTheLoadWaitsForTheNextPush() {
        VoiceRedAd ad = redAd();
        ad.setUserId("u5");
        // setPlatAndId writes the start log at once, including the user id set before it.
        ad.setPlatAndId("VoiceRed", "pos9");
        assertEquals("VoiceRed VoiceRed pos9 user=u5 Event_Start: onZjAdStart",
                ShadowLog.getLogsForTag("ZjAdLog").get(0).msg);
        ad.onAdLoadSuccess(1, 1, 2);
        // The load success is not logged yet; it is written at the next push, the show, just
        // before the show line.
        assertEquals(1, ShadowLog.getLogsForTag("ZjAdLog").size());
        ad.onAdShow();
        assertTrue(ShadowLog.getLogsForTag("ZjAdLog").get(1).msg.endsWith("Event_Load: onZjAdLoad"));
        assertTrue(ShadowLog.getLogsForTag("ZjAdLog").get(2).msg.endsWith("Event_Show: onZjAdShow"));
    }
}
