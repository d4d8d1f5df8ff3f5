/*
 * Drives ZjAPIModule jsmethods through ModuleTestBase.call and checks the answers sent to the JS
 * callback, the views added to the UZWebView window, the started activities and the SDK's log
 * lines. init runs the module's init and wipes its answers for tests that need the SDK set up.
 * idleFor advances the main looper clock for timed ads. Splash and content tests build the
 * activity the module started with Robolectric, and the splash result is fed back through
 * onActivityResult. Many cases also send a blank adId and expect an error answer.
 */
package com.zj.zjmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.zj.zjmodule.contentad.ContentActivity;
import com.zj.zjsdk.core.config.ZjSdkConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class ZjAPIModuleTest extends ModuleTestBase {

    /**
     * Clears the init answers so later assertions see only the calls under test.
     */
    private void init() throws Exception {
        call("init", "{\"msg\":\"app1\",\"userId\":\"u1\"}");
        answers.clear();
        payloads.clear();
    }

    private void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void initRunsThePlatformAdaptersAndRejectsABlankAppId() throws Exception {
        // An empty msg fails init without removing the callback, and a valid id then succeeds on
        // the same module.
        call("init", "{\"msg\":\"\"}");
        assertEquals(List.of("err onInitFailed"), answers);
        call("init", "{\"msg\":\"app1\",\"userId\":\"u1\"}");
        assertEquals(List.of("err onInitFailed", "onInitSuccess"), answers);
        assertEquals("app1", ZjSdkConfig.instance().zj_appId);
        // Init also starts the voice and DSP adapters, seen through their log tags; the app ids
        // logged there do not come from this call's params.
        assertTrue(logged("SpeechVoiceSdk", "init appId=voice-app"));
        assertTrue(logged("ZjDspSdk", "init dsp-app for app1"));
    }

    @Test
    public void setUserIdReachesTheSdk() throws Exception {
        call("setUserId", "{\"userId\":\"u9\"}");
        assertTrue(logged("ZjSdk", "userId=u9"));
        // setUserId sends no answer, so answers stays empty.
        assertEquals(Collections.emptyList(), answers);
    }

    @Test
    public void loadDYLoadsAndShowsOrReportsABlankAdId() throws Exception {
        call("loadDY", "{\"adId\":\"d1\",\"userId\":\"u1\"}");
        assertEquals(List.of("onZjAdLoad", "onZjAdShow"), answers);
        assertTrue(logged("ZjSdk", "DouYin for user u1"));
        call("loadDY", "{\"adId\":\"\"}");
        // The third answer: a blank adId gives an error that also removes the callback, unlike the
        // two successful answers before it.
        assertEquals("err onZjAdError removed", answers.get(2));
    }

    @Test
    public void loadYWListGivesTheTasksAsAJsonString() throws Exception {
        call("loadYWList", "{\"adId\":\"y1\",\"userId\":\"u1\"}");
        assertEquals(List.of("onZjAdLoad"), answers);
        // data holds the task list as a JSON string rather than an array, so it is parsed a second
        // time.
        JSONArray tasks = new JSONArray(lastPayload().getString("data"));
        assertEquals(3, tasks.length());
        assertTrue(tasks.getJSONObject(0).has("taskId"));
        call("loadYWList", "{\"adId\":\"\"}");
        assertEquals("err onZjAdError removed", answers.get(1));
    }

    @Test
    public void showYWNeedsAListAndATaskFromIt() throws Exception {
        // Before any loadYWList there is no list to take the task from, and the answer carries
        // errCode 999996 with removal.
        call("showYW", "{\"taskId\":1,\"detailType\":1}");
        assertEquals(List.of("err onZjAdError removed"), answers);
        assertEquals(999996, lastPayload().getInt("errCode"));

        call("loadYWList", "{\"adId\":\"y1\",\"userId\":\"u1\"}");
        // Index 1 picks the second task, whose taskId and detailType are sent back to showYW.
        JSONObject task = new JSONArray(lastPayload().getString("data")).getJSONObject(1);
        call("showYW", "{\"taskId\":" + task.getInt("taskId") + ",\"detailType\":" + task.getInt("detailType") + "}");
        // A shown task adds exactly one answer, while taskId 99 is not in the list and fails with
        // removal.
        assertEquals(2, answers.size());
        assertTrue(logged("ZjSdk", "YW task " + task.getString("title")));
        call("showYW", "{\"taskId\":99}");
        assertEquals("err onZjAdError removed", answers.get(2));
    }

    @Test
    public void loadYWOpensTheWallOrReportsABlankAdId() throws Exception {
        call("loadYW", "{\"adId\":\"y1\",\"userId\":\"u1\"}");
        assertTrue(logged("ZjSdk", "YW task wall for user u1"));
        // Opening the wall sends no answer; only the blank adId call answers, with an error.
        assertEquals(Collections.emptyList(), answers);
        call("loadYW", "{\"adId\":\"\"}");
        assertEquals(List.of("err onZjAdError removed"), answers);
    }

    @Test
    public void voiceRedPocketIsShownAtOnceForItsUserUntilTheReadsRunOut() throws Exception {
        init();
        call("loadVoiceRedPocketAd", "{\"adId\":\"v1\",\"userId\":\"u7\",\"rewardName\":\"钻石\"}");
        assertEquals(List.of("onZjAdLoad", "onZjAdShow", "onZjAdSuccess", "onZjAdClose"), answers);
        // The third answer, onZjAdSuccess, carries reward and step; the reward name and the user
        // id reach the voice SDK, as its log shows.
        assertEquals(16, payloads.get(2).getInt("reward"));
        assertEquals(1, payloads.get(2).getInt("step"));
        assertTrue(logged("SpeechVoiceSdk", "mediaUserId=u7"));
        assertTrue(logged("SpeechVoiceSdk", "钻石"));

        // Two more loads for u7; a further load is then refused with code 999005, while u8 can
        // still load, so the limit is kept per user.
        call("loadVoiceRedPocketAd", "{\"adId\":\"v1\",\"userId\":\"u7\"}");
        call("loadVoiceRedPocketAd", "{\"adId\":\"v1\",\"userId\":\"u7\"}");
        answers.clear();
        call("loadVoiceRedPocketAd", "{\"adId\":\"v1\",\"userId\":\"u7\"}");
        assertEquals(List.of("err onZjAdError removed"), answers);
        assertEquals(999005, lastPayload().getInt("errCode"));
        call("loadVoiceRedPocketAd", "{\"adId\":\"v1\",\"userId\":\"u8\"}");
        // Index 1 because the refused u7 error stays first in answers, before u8's onZjAdLoad.
        assertEquals("onZjAdLoad", answers.get(1));
    }

    @Test
    public void miniProgramOpensOrRejectsABlankAdId() throws Exception {
        call("loadWXMiniProgram", "{\"adId\":\"w1\",\"userId\":\"u1\"}");
        assertTrue(logged("ZjSdk", "mini program for user u1 w1"));
        assertEquals(Collections.emptyList(), answers);
        call("loadWXMiniProgram", "{\"adId\":\"\"}");
        assertEquals(List.of("err onZjAdError removed"), answers);
        // A blank adId error carries the fixed errMsg "adId is empty".
        assertEquals("adId is empty", lastPayload().getString("errMsg"));
    }

    @Test
    public void showNewsOpensOrRejectsABlankAdId() throws Exception {
        call("showNews", "{\"adId\":\"n1\"}");
        assertTrue(logged("ZjSdk", "news n1"));
        assertEquals(Collections.emptyList(), answers);
        // An empty params object counts as a blank adId too.
        call("showNews", "{}");
        assertEquals(List.of("err onZjAdError removed"), answers);
        assertEquals("adId is empty", lastPayload().getString("errMsg"));
    }

    @Test
    public void loadVideoListPutsTheContentInTheWindow() throws Exception {
        // h 300 becomes the height of the single child added to the window; removeVideoList takes
        // it out again.
        call("loadVideoList", "{\"adId\":\"c1\",\"x\":5,\"h\":300}");
        assertEquals(1, window.getChildCount());
        assertEquals(300, window.getChildAt(0).getLayoutParams().height);
        assertNotNull(viewWithText(window.getChildAt(0), "Content c1"));
        call("removeVideoList", "{}");
        assertEquals(0, window.getChildCount());
        // A blank adId adds no view at all.
        call("loadVideoList", "{\"adId\":\"\"}");
        assertEquals(List.of("err onZjAdError removed"), answers);
        assertEquals(0, window.getChildCount());
    }

    @Test
    public void drawVideoIsRenderedIntoTheWindowAndRemoved() throws Exception {
        call("showDrawVideo", "{\"adId\":\"dv1\",\"h\":400}");
        assertNotNull(viewWithText(window, "Draw video dv1"));
        call("removeDrawView", "{}");
        assertEquals(0, window.getChildCount());
        call("showDrawVideo", "{\"adId\":\"\"}");
        assertEquals(List.of("err onZjAdError removed"), answers);
        assertEquals(0, window.getChildCount());
    }

    @Test
    public void bannerShowsClicksAndIsTakenOutWhenClosed() throws Exception {
        // Removing before any banner was shown answers an error with null data and removes the
        // callback.
        call("removeBanner", "{}");
        assertEquals(List.of("err null removed"), answers);
        answers.clear();

        call("showBanner", "{\"adId\":\"b1\",\"h\":200}");
        assertEquals(1, window.getChildCount());
        // Clicking the ad text and then the close text raise the click and close events, and
        // closing also takes the banner out of the window.
        viewWithText(window, "Banner b1").performClick();
        viewWithText(window, "close").performClick();
        assertEquals(List.of("onZjAdLoaded", "onZjAdShow", "onZjAdClicked", "onZjAdClosed"), answers);
        assertEquals(0, window.getChildCount());
        call("removeBanner", "{}");
        // After a banner was shown, removeBanner answers success with null data and removes the
        // callback.
        assertEquals("null removed", answers.get(4));

        call("showBanner", "{\"adId\":\"\"}");
        // A banner's blank adId error does not remove the callback, so it stays registered.
        assertEquals("err onZjAdError", answers.get(5));
        assertEquals(0, window.getChildCount());
    }

    @Test
    public void splashInTheWindowTicksOverOrIsDismissedAndTakenOut() throws Exception {
        // With timeout 3000 the splash shows at once, and after three seconds of looper time it
        // ticks over, removing both the callback and its view.
        call("loadsplash1", "{\"adId\":\"s1\",\"timeout\":3000}");
        assertEquals(List.of("onZjAdLoaded", "onZjAdShow"), answers);
        assertEquals(1, window.getChildCount());
        idleFor(3);
        assertEquals("onZjAdTickOver removed", answers.get(2));
        assertEquals(0, window.getChildCount());

        answers.clear();
        call("loadsplash1", "{\"adId\":\"s2\"}");
        // Clicking skip ends the splash as dismissed rather than ticked over; the click before it
        // is answered as well.
        viewWithText(window, "Splash s2").performClick();
        viewWithText(window, "skip").performClick();
        idleFor(3);
        assertEquals(List.of("onZjAdLoaded", "onZjAdShow", "onZjAdClicked", "onZjAdDismissed removed"), answers);
        assertEquals(0, window.getChildCount());

        answers.clear();
        call("loadsplash1", "{\"adId\":\"\"}");
        assertEquals(List.of("err onZjAdError removed"), answers);
        assertEquals(0, window.getChildCount());
    }

    /** Runs the SplashActivity that loadsplash started, to its end. */
    private SplashActivity runSplash(String params) throws Exception {
        call("loadsplash", params);
        // loadsplash starts SplashActivity for result with request code 1000.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, started.requestCode);
        // The splash runs on the intent the module built, so its extras come from the params.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, started.intent).setup().get();
        // Three seconds cover both a 3000 ms tick-over and an immediate error, so either way the
        // splash has finished by now.
        idleFor(3);
        assertTrue(splash.isFinishing());
        assertEquals(1000, shadowOf(splash).getResultCode());
        return splash;
    }

    private static Drawable background(SplashActivity splash) {
        // The first child of the content frame is the FrameLayout that SplashActivity sets, whose
        // background closeBG controls.
        return ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0).getBackground();
    }

    @Test
    public void splashActivityEndsOnceThroughOnActivityResult() throws Exception {
        SplashActivity splash = runSplash("{\"adId\":\"s1\",\"timeout\":3000}");
        assertTrue(background(splash) instanceof ColorDrawable);
        Intent result = shadowOf(splash).getResultIntent();
        // Only request code 1000 with result code 1000 is answered. RESULT_OK and any other
        // request code give nothing, and a second delivery of the same result is ignored.
        module.onActivityResult(1000, Activity.RESULT_OK, result);
        module.onActivityResult(999, 1000, result);
        assertEquals(Collections.emptyList(), answers);
        module.onActivityResult(1000, 1000, result);
        module.onActivityResult(1000, 1000, result);
        assertEquals(List.of("onZjAdTickOver removed"), answers);

        // A blank adId with closeBG 1 leaves the layout without a background, and the splash ends
        // with an error whose errCode 999999 reaches the JS callback.
        splash = runSplash("{\"adId\":\"\",\"closeBG\":1}");
        assertNull(background(splash));
        module.onActivityResult(1000, 1000, shadowOf(splash).getResultIntent());
        assertEquals("onZjAdError removed", answers.get(1));
        assertEquals(999999, lastPayload().getInt("errCode"));
    }

    @Test
    public void fullScreenVideoIsShownOnceCached() throws Exception {
        call("loadFullScreenVideo", "{\"adId\":\"f1\"}");
        // The full-screen video is shown as soon as it is cached, all within one call.
        assertEquals(List.of("onZjAdLoaded", "onZjAdVideoCached", "onZjAdShow", "onZjAdVideoComplete",
                "onZjAdClosed"), answers);
        call("loadFullScreenVideo", "{\"adId\":\"\"}");
        // Its blank adId error comes as a success answer carrying the error action, without
        // removal.
        assertEquals("onZjAdError", answers.get(5));
    }

    @Test
    public void rewardIsShownOnceCachedAndRewardedOncePerLoad() throws Exception {
        init();
        call("loadReward", "{\"adId\":\"r1\",\"userId\":\"ur1\",\"rewardName\":\"金币\",\"rewardCount\":5}");
        // After init, loadReward shows the video at once and rewards it, while a later showReward
        // replays show and close without a second reward.
        assertEquals(List.of("onZjAdLoaded", "onZjAdVideoCached", "onZjAdShow", "onZjAdReward", "onZjAdClose"), answers);
        answers.clear();
        call("showReward", "{}");
        assertEquals(List.of("onZjAdShow", "onZjAdClose"), answers);

        answers.clear();
        // After a failed load, showReward adds nothing, so only the load's error is answered.
        call("loadReward", "{\"adId\":\"\"}");
        call("showReward", "{}");
        assertEquals(List.of("onZjAdError"), answers);

        // A load still pending when the next one starts shows its own ad, not the newer one.
        List<String> first = new ArrayList<>();
        // No idle runs between the two loads, so the first is still pending when the second
        // begins, and each callback receives one full sequence.
        module.jsmethod_loadReward(new UZModuleContext(new JSONObject("{\"adId\":\"r1\",\"userId\":\"ur2\"}"),
                activity, (success, json, removed) -> first.add(json.optString("zj_event_action"))));
        answers.clear();
        call("loadReward", "{\"adId\":\"r2\",\"userId\":\"ur2\"}");
        assertEquals(List.of("onZjAdLoaded", "onZjAdVideoCached", "onZjAdShow", "onZjAdReward", "onZjAdClose"), first);
        assertEquals(first, answers);
    }

    @Test
    public void interstitialIsShownOnceLoaded() throws Exception {
        call("loadInterstitial", "{\"adId\":\"i1\",\"volumeOn\":true}");
        assertEquals(List.of("onZjAdLoaded", "onZjAdShow", "onZjAdClose"), answers);
        // volumeOn is passed with the load, and the log shows the interstitial opening for i1.
        assertTrue(logged("ZjSdk", "opens interstitial i1"));
        call("loadInterstitial", "{\"adId\":\"\"}");
        assertEquals("onZjAdError", answers.get(3));
    }

    @Test
    public void h5OpensForTheUser() throws Exception {
        call("loadH5", "{\"adId\":\"h1\",\"userId\":\"u1\",\"userName\":\"Ann\",\"userIntegral\":7}");
        assertEquals(List.of("onZjAdLoaded"), answers);
        // The loaded answer carries a non-empty trade_id.
        assertFalse(lastPayload().getString("trade_id").isEmpty());
        // The user name and integral reach the SDK together with the user id.
        assertTrue(logged("ZjSdk", "H5 page for user u1 (Ann, 7) h1"));
    }

    /** Runs the ContentActivity that showContent started. */
    private ContentActivity runContent(String params) throws Exception {
        call("showContent", params);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // ContentActivity picks up the callback set by showContent when it is constructed here,
        // and it reads zj_adId from the started intent.
        return Robolectric.buildActivity(ContentActivity.class, started).setup().get();
    }

    @Test
    public void contentActivityShowsTheContentAndSendsItsEvents() throws Exception {
        ContentActivity content = runContent("{\"adId\":\"c1\"}");
        assertNotNull(viewWithText(content.findViewById(R.id.main_frame_layout), "Content c1"));
        // These arrive through ContentActivity.sendEvent in the order the content ad raises them.
        assertEquals(List.of("onPageEnter", "onPageResume", "onVideoPlayStart", "onVideoPlayCompleted"), answers);

        answers.clear();
        runContent("{\"adId\":\"\"}");
        // The ad error is sent with error true, which removes the callback.
        assertEquals(List.of("err onZjAdError removed"), answers);
    }
}
