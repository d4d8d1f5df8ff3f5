/*
 * Bridges script calls from a hybrid app page to the ad SDK. Each jsmethod_ method reads its
 * options from a UZModuleContext, builds one SDK ad object with a listener, and starts a load or a
 * show. The listeners turn SDK events into JSON objects. A zj_event_action key names the event,
 * and errors add errCode and errMsg. The replies go back through a context that is usually kept in
 * a per-kind field. Banner, in-page splash, video list and draw views are placed in the page
 * window at x/y margins with insertViewToCurWindow, and are taken out again on close, on error or
 * by a remove call. The full-screen splash and the content page run in their own activities:
 * splash results return through onActivityResult, and content results through a static callback
 * that onClean clears.
 */
package com.zj.zjmodule;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.kwad.sdk.api.KsContentPage;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.zj.zjmodule.contentad.ContentActivity;
import com.zj.zjmodule.contentad.ContentCallback;
import com.zj.zjsdk.ZjH5ContentListener;
import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.ZjUser;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjBannerAd;
import com.zj.zjsdk.ad.ZjBannerAdListener;
import com.zj.zjsdk.ad.ZjContentAd;
import com.zj.zjsdk.ad.ZjContentAdListener;
import com.zj.zjsdk.ad.ZjDouYinAd;
import com.zj.zjsdk.ad.ZjDouYinAdListener;
import com.zj.zjsdk.ad.ZjFullScreenVideoAd;
import com.zj.zjsdk.ad.ZjFullScreenVideoAdListener;
import com.zj.zjsdk.ad.ZjH5Ad;
import com.zj.zjsdk.ad.ZjInterstitialAd;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.ad.ZjMiniPrograms;
import com.zj.zjsdk.ad.ZjNewsAd;
import com.zj.zjsdk.ad.ZjNewsListener;
import com.zj.zjsdk.ad.ZjRedAd;
import com.zj.zjsdk.ad.ZjRedAdListener;
import com.zj.zjsdk.ad.ZjRewardVideoAd;
import com.zj.zjsdk.ad.ZjRewardVideoAdListener;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.ad.ZjSplashAd;
import com.zj.zjsdk.ad.ZjSplashAdListener;
import com.zj.zjsdk.ad.ZjYwAd;
import com.zj.zjsdk.ad.ZjYwTaskListener;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideo;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoAd;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoListener;
import com.zj.zjsdk.ad.yw.ZjYwTaskBean;
import com.zj.zjsdk.core.DeviceId.ZjDeviceId;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one web view. Its fields keep the latest ad object, view and script callback
 * of each kind, and each new call of a kind replaces what the previous call of that kind left
 * there.
 */
public class ZjAPIModule extends UZModule {
    /**
     * Kept in a field rather than a local because its own listener calls showRedAd on it as soon
     * as loading finishes.
     */
    private ZjRedAd zjRedAd;
    /**
     * Latest reward ad from jsmethod_loadReward. jsmethod_showReward shows it.
     * RewardListener.onZjAdError sets it to null only while it still holds that listener's own ad.
     */
    private ZjRewardVideoAd zjRewardVideoAd;
    /**
     * Latest full-screen ad. Its listener shows it as soon as the video is cached and sets the
     * field to null after an error.
     */
    private ZjFullScreenVideoAd zjFullScreenVideoAd;
    /**
     * Script callbacks, one per ad kind. The anonymous listeners read these fields when an event
     * fires, not when they are built. After a second call of the same kind, listeners from the
     * earlier call report to the newer caller too. success(ret, false) keeps the callback
     * registered, so one script call can receive many events.
     */
    private UZModuleContext initJsCallback, mJsCallback, dyJsCallback, redJsCallback, wxJsCallback, newsJsCallback, contentViewJsCallback, splash1JsCallback, splashJsCallback, bannerJsCallback, fullScreenJsCallback, rewardJsCallback, h5JsCallback, ywJsCallback, contentJsCallback, interstitialJsCallback;

    /**
     * Set only by jsmethod_loadYWList. jsmethod_showYW needs it and replies with an error while it
     * is null.
     */
    private ZjYwAd ywAd;
    /**
     * Latest interstitial. Its listener shows it as soon as it loads and clears the field after an
     * error.
     */
    private ZjInterstitialAd interstitialAd;
    /**
     * Frame of the latest banner. jsmethod_removeBanner and the banner listener remove whatever
     * frame this field holds when they run, so only the newest banner can be removed through it.
     */
    private ViewGroup bannerContainer;
    /**
     * Static so that ContentActivity and this module can share it. jsmethod_showContent stores the
     * same lambda here and in ContentActivity.callback, and onClean clears both.
     */
    public static ContentCallback contentCallback;

    /**
     * Created by the platform for one web view; the views this module inserts go into the current
     * window of that web view.
     */
    public ZjAPIModule(UZWebView webView) {
        super(webView);
    }

//    初始化函数
    public void jsmethod_init(final UZModuleContext uzModuleContext) {
        String msg = uzModuleContext.optString("msg");
        String userId = uzModuleContext.optString("userId");
        // Stored before ZjSdk.init so the listener has a target even if init reports its result
        // right away; both outcomes reply through this field.
        initJsCallback = uzModuleContext;
        // Passes the application context rather than the activity, along with msg and userId
        // exactly as the script sent them.
        ZjSdk.init(context().getApplicationContext(), msg, userId, new ZjSdk.ZjSdkInitListener() {
            @Override
            public void initSuccess() {
                Log.e("MaiTest", "onInitSuccess");
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onInitSuccess");
                    initJsCallback.success(ret, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void initFail() {
                Log.e("MaiTest", "onInitFailed");
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onInitFailed");
                    // An init failure goes to the script's error path with the callback kept,
                    // unlike several ad kinds below that report errors as success events.
                    initJsCallback.error(ret, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //    SDK初始化阶段，如获取不到UserID可在此处补传UserId
    public void jsmethod_setUserId(final UZModuleContext uzModuleContext) {
        // No reply goes back to the script from this call, whether the SDK accepts the id or not.
        String userId = uzModuleContext.optString("userId");
        ZjSdk.setUserId(context().getApplicationContext(), userId);
    }

    /**
     * Loads one ad. Load and show are reported on the success path with the callback kept, and
     * errors on the error path with errCode and errMsg.
     */
    public void jsmethod_loadDY(final UZModuleContext uzModuleContext) {
        final String adId = uzModuleContext.optString("adId");
        final String userId = uzModuleContext.optString("userId");
        dyJsCallback = uzModuleContext;
        ZjDouYinAd zjDouYinAd = new ZjDouYinAd(activity(), new ZjDouYinAdListener() {
            @Override
            public void onZjAdLoad() {
                Log.d("test", "ZjDouYinAd.onZjAdLoad");
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdLoad");
                    dyJsCallback.success(ret, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdShow() {
                Log.d("test", "ZjDouYinAd.onZjAdShow");
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdShow");
                    dyJsCallback.success(ret, false);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            @Override
            public void onZjAdError(ZjAdError errorInfo) {
                Log.d("test", "ZjDouYinAd.onZjAdError..." + errorInfo.getErrorCode() + "-" + errorInfo.getErrorMsg());
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdError");
                    ret.put("errCode", errorInfo.getErrorCode());
                    ret.put("errMsg", errorInfo.getErrorMsg());
                    // Errors use the one-argument error call, while the load and show events pass
                    // false to success.
                    dyJsCallback.error(ret);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, adId);
        zjDouYinAd.setUserId(userId);
        zjDouYinAd.loadAd();
    }

    /**
     * Loads the task list and keeps the ZjYwAd in the ywAd field; jsmethod_showYW later uses it to
     * click a task from that list.
     */
    public void jsmethod_loadYWList(final UZModuleContext uzModuleContext) {
        final String adId = uzModuleContext.optString("adId");
        final String userId = uzModuleContext.optString("userId");
        ywJsCallback = uzModuleContext;
        ywAd = new ZjYwAd(activity(), new ZjYwTaskListener() {
            @Override
            public void onZjAdLoad(List<ZjYwTaskBean> list) {
                Log.d("test", "ZjRedAd.onZjAdShow");
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdLoad");
                    // Gson turns the list into JSON text, and put stores that text as a string.
                    // The script therefore receives data as a string it must parse again, for
                    // example "[{...},{...}]" for two tasks.
                    ret.put("data", new Gson().toJson(list));
                    ywJsCallback.success(ret, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdError(ZjAdError errorInfo) {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdError");
                    ret.put("errCode", errorInfo.getErrorCode());
                    ret.put("errMsg", errorInfo.getErrorMsg());
                    ywJsCallback.error(ret);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, adId);
        ywAd.setUserId(userId);
        ywAd.loadAdTasks(0);
    }

    /**
     * Acts on a task from the list loaded by jsmethod_loadYWList; taskId and detailType go to
     * clickTask unchanged.
     */
    public void jsmethod_showYW(final UZModuleContext uzModuleContext) {
        int taskId = uzModuleContext.optInt("taskId");
        int detailType = uzModuleContext.optInt("detailType");
        // Rebinds ywJsCallback, so later task events, and any events still coming from the list
        // load, reply to this call instead.
        ywJsCallback = uzModuleContext;
        if (ywAd != null) {
            ywAd.clickTask(taskId, detailType);
        } else {
            // With no prior list load there is no ad to click, so a fixed error code and message
            // are sent back instead.
            final JSONObject ret = new JSONObject();
            try {
                ret.put("zj_event_action", "onZjAdError");
                ret.put("errCode", 999996);
                ret.put("errMsg", "请先调用loadYW方法");
                ywJsCallback.error(ret);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads through loadAd with a listener whose onZjAdLoad does nothing, so from this call only
     * errors reach the script.
     */
    public void jsmethod_loadYW(final UZModuleContext uzModuleContext) {
        final String adId = uzModuleContext.optString("adId");
        final String userId = uzModuleContext.optString("userId");
        ywJsCallback = uzModuleContext;
        ZjYwAd ywAd = new ZjYwAd(activity(), new ZjYwTaskListener() {
            @Override
            public void onZjAdLoad(List<ZjYwTaskBean> list) {

            }

            @Override
            public void onZjAdError(ZjAdError errorInfo) {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdError");
                    ret.put("errCode", errorInfo.getErrorCode());
                    ret.put("errMsg", errorInfo.getErrorMsg());
                    ywJsCallback.error(ret);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, adId);
        ywAd.setUserId(userId);
        ywAd.loadAd();

    }

    //    语音红包预请求
    public void jsmethod_loadVoiceRedPocketAd(final UZModuleContext uzModuleContext) {
        final String adId = uzModuleContext.optString("adId");
        final String userId = uzModuleContext.optString("userId");
        String rewardName = uzModuleContext.optString("rewardName");
        redJsCallback = uzModuleContext;
        zjRedAd = new ZjRedAd(activity(), new ZjRedAdListener() {
            @Override
            public void onZjAdLoad() {
                Log.d("test", "ZjRedAd.onZjAdLoad");
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdLoad");
                    redJsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Called after the reply and outside the try, so the ad is shown even if building
                // the JSON fails, and the script sees onZjAdLoad before any show event.
                zjRedAd.showRedAd();
            }

            @Override
            public void onZjAdShow() {
                Log.d("test", "ZjRedAd.onZjAdShow");
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdShow");
                    redJsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdSuccess(int reward, int step) {
                Log.d("test", "ZjRedAd.onZjAdSuccess");
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdSuccess");
                    // reward and step are passed through unchanged as numbers for the script to
                    // use.
                    ret.put("reward", reward);
                    ret.put("step", step);
                    redJsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdClose() {
                Log.d("test", "ZjRedAd.onZjAdClose");
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdClose");
                    redJsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public float onGetRewardInfo(int rewardCount, int readTimes) {
                // Always answers 0, whatever rewardCount and readTimes the SDK passes in.
                return 0;
            }

            @Override
            public void onZjVoiceComplete() {
                Log.d("test", "ZjRedAd.onZjVoiceComplete");
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjVoiceComplete");
                    redJsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdError(ZjAdError errorInfo) {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdError");
                    ret.put("errCode", errorInfo.getErrorCode());
                    ret.put("errMsg", errorInfo.getErrorMsg());
                    redJsCallback.error(ret);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, adId);
        zjRedAd.setUserId(userId);
        // rewardName from the script is handed to the ad before loading starts, like userId just
        // above.
        zjRedAd.setRewardName(rewardName);
        zjRedAd.loadRedAd();
    }

    //    小程序的调用
    public void jsmethod_loadWXMiniProgram(final UZModuleContext uzModuleContext) {
        String adId = uzModuleContext.optString("adId");
        final String userId = uzModuleContext.optString("userId");
        wxJsCallback = uzModuleContext;
        // A null or empty adId is rejected before any SDK object is made. That reply carries
        // errMsg but no errCode, so the script cannot rely on errCode being present.
        if (adId == null || adId.isEmpty()) {
            final JSONObject ret = new JSONObject();
            try {
                ret.put("zj_event_action", "onZjAdError");
                ret.put("errMsg", "adId is empty");
                wxJsCallback.error(ret);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The lambda is the only listener and handles errors alone, so opening the mini
            // program successfully sends nothing back to the script.
            ZjMiniPrograms zjMiniPrograms = new ZjMiniPrograms(activity(), adId, userId, errorInfo -> {
                Log.e("test", "onZjAdError..." + errorInfo.getErrorCode() + " | " + errorInfo.getErrorMsg());
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdError");
                    ret.put("errCode", errorInfo.getErrorCode());
                    ret.put("errMsg", errorInfo.getErrorMsg());
                    wxJsCallback.error(ret);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
            zjMiniPrograms.loadAd();
        }
    }

    //    查看新闻
    public void jsmethod_showNews(final UZModuleContext uzModuleContext) {
        String adId = uzModuleContext.optString("adId");
        newsJsCallback = uzModuleContext;
        // Same empty-adId guard as the mini program call, again replying without an errCode.
        if (adId == null || adId.isEmpty()) {
            final JSONObject ret = new JSONObject();
            try {
                ret.put("zj_event_action", "onZjAdError");
                ret.put("errMsg", "adId is empty");
                newsJsCallback.error(ret);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // News clicks are received but not forwarded; only errors reach the script.
            new ZjNewsAd(activity(), adId, new ZjNewsListener() {
                @Override
                public void onZjAdClicked(String newsId) {
                }

                @Override
                public void onZjAdError(ZjAdError errorInfo) {
                    Log.e("test", "onZjAdError..." + errorInfo.getErrorCode() + " | " + errorInfo.getErrorMsg());
                    final JSONObject ret = new JSONObject();
                    try {
                        ret.put("zj_event_action", "onZjAdError");
                        ret.put("errCode", errorInfo.getErrorCode());
                        ret.put("errMsg", errorInfo.getErrorMsg());
                        newsJsCallback.error(ret);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).loadAd();
        }
    }

    //    查看视频内容
    public void jsmethod_loadVideoList(final UZModuleContext uzModuleContext) {
        // Stored first so that the missing-SDK reply just below can use it.
        contentViewJsCallback = uzModuleContext;
        try {
            // Probes for the video content SDK class. If it is not on the classpath, Class.forName
            // throws, and the method replies with an error and returns before any view is built or
            // inserted.
            Class.forName("com.kwad.sdk.api.KsContentPage");
        } catch (Exception e) {
            try {
                final JSONObject ret = new JSONObject();
                ret.put("zj_event_action", "onZjAdError");
                ret.put("errCode", "999997");
                ret.put("errMsg", "未检测到视频内容SDK");
                contentViewJsCallback.error(ret);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
            // Returning here happens before the removal below, so any list view from an earlier
            // call stays in the window.
            return;
        }
        // x and y place the view and w and h size it, as the layout params below use them.
        int x = uzModuleContext.optInt("x");
        int y = uzModuleContext.optInt("y");
        int w = uzModuleContext.optInt("w");
        int h = uzModuleContext.optInt("h");
        final String adId = uzModuleContext.optString("adId");

        // A width or height of 0 means fill the parent: w=0 with h=400 gives a view of
        // MATCH_PARENT by 400 pixels.
        if (w == 0) {
            w = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (h == 0) {
            h = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // A new call takes the previous list out first, so R.id.main_frame_layout finds this one.
        if (viewGroup_videoList != null) {
            removeViewFromCurWindow(viewGroup_videoList);
        }
        // Inflated without a parent. The field keeps it for jsmethod_removeVideoList and the next
        // call. The local final copy lets the error listener remove exactly this view even after a
        // newer call has replaced the field.
        final View videoList = viewGroup_videoList = LayoutInflater.from(context())
                .inflate(R.layout.zj_activity_content_list, null);

        // x and y become the left and top margins of the view.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.leftMargin = x;
        params.topMargin = y;
        // Inserted before showAd, which is given R.id.main_frame_layout, so that frame is already
        // in the window when the ad looks it up.
        insertViewToCurWindow(videoList, params);
        new ZjContentAd(activity(), new ZjContentAdListener() {
            @Override
            public void onZjAdError(ZjAdError zjAdError) {
                JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdError");
                    ret.put("errCode", zjAdError.getErrorCode());
                    ret.put("errMsg", zjAdError.getErrorMsg());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Removes this call's view first, then replies with the error, which holds errCode
                // and errMsg from the SDK.
                removeViewFromCurWindow(videoList);
                contentViewJsCallback.error(ret);
            }

            // The page and playback events are accepted but none of them is forwarded to the
            // script.
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {

            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {

            }
        }, adId).showAd(R.id.main_frame_layout);
    }

    /**
     * Latest inflated video list view, replaced on each jsmethod_loadVideoList call.
     */
    View viewGroup_videoList;

    /**
     * Takes out the latest list view, if there is one. The field keeps its value afterwards, and
     * no reply is sent.
     */
    public void jsmethod_removeVideoList(final UZModuleContext uzModuleContext) {
        if (viewGroup_videoList != null) {
            removeViewFromCurWindow(viewGroup_videoList);
        }
    }

    public void jsmethod_removeDrawView(final UZModuleContext uzModuleContext) {
        // Only the most recent draw view can be in the window: jsmethod_showDrawVideo takes the
        // previous one out.
        if (viewGroup_draw != null) {
            removeViewFromCurWindow(viewGroup_draw);
        }
    }

    /**
     * Shows a banner in a new frame placed at x, y with size w by h, where 0 again means
     * MATCH_PARENT.
     */
    public void jsmethod_showBanner(final UZModuleContext uzModuleContext) {
        bannerJsCallback = uzModuleContext;
        int x = uzModuleContext.optInt("x");
        int y = uzModuleContext.optInt("y");
        int w = uzModuleContext.optInt("w");
        int h = uzModuleContext.optInt("h");
        final String adId = uzModuleContext.optString("adId");
        // fixedOn and fixed go straight to the platform's insert call, which uses them to choose
        // the frame that holds the view and whether the view stays fixed.
        String fixedOn = uzModuleContext.optString("fixedOn");
        boolean fixed = uzModuleContext.optBoolean("fixed");
        if (w == 0) {
            w = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (h == 0) {
            h = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // A new frame on each call. Once the field points here, an older banner's frame can no
        // longer be removed through bannerContainer.
        bannerContainer = new FrameLayout(context());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.leftMargin = x;
        params.topMargin = y;
        // The frame is in the window before setBannerContainer hands it to the ad.
        insertViewToCurWindow(bannerContainer, params, fixedOn, fixed);
        ZjBannerAd zjBannerAd = new ZjBannerAd(activity(), adId, new ZjBannerAdListener() {
            @Override
            public void onZjAdLoaded() {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdLoaded");
                    bannerJsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdShow() {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdShow");
                    bannerJsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdClicked() {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdClicked");
                    bannerJsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdClosed() {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdClosed");
                    bannerJsCallback.success(ret, false);
                    // Closing replies first, then removes the frame the field holds at that
                    // moment.
                    removeViewFromCurWindow(bannerContainer);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdError(ZjAdError errorInfo) {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdError");
                    ret.put("errCode", errorInfo.getErrorCode());
                    ret.put("errMsg", errorInfo.getErrorMsg());
                    // The frame is removed before the error reply, which is sent with the callback
                    // kept.
                    removeViewFromCurWindow(bannerContainer);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                bannerJsCallback.error(ret, false);
            }
        });
        zjBannerAd.setRefresh(0);
        zjBannerAd.setBannerContainer(bannerContainer);
        // Loading starts only after the container is set, so the ad has a view to render into.
        zjBannerAd.loadAD();
    }

    /**
     * Removes the latest banner frame and replies success(null). Anything thrown during the
     * removal turns into error(null) instead.
     */
    public void jsmethod_removeBanner(final UZModuleContext uzModuleContext) {
        try {
            removeViewFromCurWindow(bannerContainer);
            uzModuleContext.success(null);
        } catch (Throwable e) {
            uzModuleContext.error(null);
        }
    }

    /**
     * Shows a splash ad inside the page rather than in a new activity, in a frame at x, y with
     * size w by h (0 means MATCH_PARENT).
     */
    public void jsmethod_loadsplash1(final UZModuleContext uzModuleContext) {
        splash1JsCallback = uzModuleContext;
        final String adId = uzModuleContext.optString("adId");
        // timeout is read as an int and passed to ZjSplashAd unchanged.
        int timeout = uzModuleContext.optInt("timeout");
        int x = uzModuleContext.optInt("x");
        int y = uzModuleContext.optInt("y");
        int w = uzModuleContext.optInt("w");
        int h = uzModuleContext.optInt("h");
        String fixedOn = uzModuleContext.optString("fixedOn");
        boolean fixed = uzModuleContext.optBoolean("fixed");
        if (w == 0) {
            w = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (h == 0) {
            h = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Local rather than a field. Each listener removes its own frame, so overlapping calls do
        // not remove each other's frames.
        FrameLayout layout = new FrameLayout(context());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.leftMargin = x;
        params.topMargin = y;

        ZjSplashAd zjSplashAd = new ZjSplashAd(activity(), new ZjSplashAdListener() {
            @Override
            public void onZjAdLoaded() {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdLoaded");
                    splash1JsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdLoadTimeOut() {
                // A load timeout ends the splash: the error is reported first, then the frame is
                // removed.
                try {
                    final JSONObject ret = new JSONObject();
                    ret.put("zj_event_action", "onZjAdLoadTimeOut");
                    splash1JsCallback.error(ret);
                    removeViewFromCurWindow(layout);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdShow() {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdShow");
                    splash1JsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdClicked() {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdClicked");
                    splash1JsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The countdown end and the dismissal both remove the frame and reply with the
            // one-argument success, unlike the events that pass false.
            @Override
            public void onZjAdTickOver() {
                try {
                    final JSONObject ret = new JSONObject();
                    ret.put("zj_event_action", "onZjAdTickOver");
                    splash1JsCallback.success(ret);
                    removeViewFromCurWindow(layout);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdDismissed() {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdDismissed");
                    removeViewFromCurWindow(layout);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The reply is sent after the removal and outside the try.
                splash1JsCallback.success(ret);
            }

            @Override
            public void onZjAdError(ZjAdError errorInfo) {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdError");
                    ret.put("errCode", errorInfo.getErrorCode());
                    ret.put("errMsg", errorInfo.getErrorMsg());
                    removeViewFromCurWindow(layout);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Errors remove the frame and reply on the error path with errCode and errMsg.
                splash1JsCallback.error(ret);
            }
        }, adId, timeout);
        // The frame is inserted after the listener exists and before fetchAndShowIn, so the ad
        // fills a view that is already in the window.
        insertViewToCurWindow(layout, params, fixedOn, fixed);
        zjSplashAd.fetchAndShowIn(layout);


    }

    //    开屏请求
    public void jsmethod_loadsplash(final UZModuleContext uzModuleContext) {
        splashJsCallback = uzModuleContext;
        String adId = uzModuleContext.optString("adId");
        int timeout = uzModuleContext.optInt("timeout");
        int closeBG = uzModuleContext.optInt("closeBG");
        Intent intent = new Intent(context(), SplashActivity.class);
        intent.putExtra("zj_adId", adId);
        intent.putExtra("timeout", timeout);
        intent.putExtra("closeBG", closeBG);
        // Opens the splash activity with no transition animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // 1000 must match the request code checked in onActivityResult, which also expects result
        // code 1000.
        startActivityForResult(intent, 1000);
    }

    /**
     * Latest draw video view. jsmethod_showDrawVideo replaces it, and jsmethod_removeDrawView
     * takes it out of the window.
     */
    View viewGroup_draw;

    //    view视图展示
    public void jsmethod_showDrawVideo(final UZModuleContext uzModuleContext) {
        // Drops the previous loader, and its view just below, before building new ones.
        expressFeedFullVideo = null;
        if (viewGroup_draw != null) {
            removeViewFromCurWindow(viewGroup_draw);
        }
        int x = uzModuleContext.optInt("x");
        int y = uzModuleContext.optInt("y");
        int w = uzModuleContext.optInt("w");
        int h = uzModuleContext.optInt("h");
        final String adId = uzModuleContext.optString("adId");

        if (w == 0) {
            w = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (h == 0) {
            h = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // The ad is always requested at 1080 by 1920, whatever w and h are; w and h only size the
        // view in the window.
        ZjSize zjSize = new ZjSize(1080, 1920);
        // Kept both in the field, for later removal, and in a final local that the listener
        // renders into.
        final View drawView = viewGroup_draw = LayoutInflater.from(context())
                .inflate(R.layout.zj_express_feed_fullvideo, null);
        expressFeedFullVideo = new ZjExpressFeedFullVideo(activity(), adId, zjSize,
                new ZjExpressFeedFullVideoListener() {
                    @Override
                    public void onZjFeedFullVideoLoad(List<ZjExpressFeedFullVideoAd> zjExpressFeedFullVideoAds) {
                        Log.d("test", "onZjFeedFullVideoLoad.ads.size=" + zjExpressFeedFullVideoAds.size());
                        //获取返回的视频
                        for (ZjExpressFeedFullVideoAd ad : zjExpressFeedFullVideoAds) {
                            // Each non-null ad renders into the same container, and
                            // onRenderSuccess clears the container first. With two ads, the one
                            // whose render finishes last stays visible.
                            if (null != ad) {
                                showFeedFull((ViewGroup) drawView, ad);
                            }
                        }
                    }

                    @Override
                    public void onZjAdError(ZjAdError zjAdError) {
                        Log.d("test", "onZjFeedFullVideoLoad.error=" + zjAdError.getErrorMsg());
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("zj_event_action", "onZjAdError");
                            ret.put("errCode", zjAdError.getErrorCode());
                            ret.put("errMsg", zjAdError.getErrorMsg());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        removeViewFromCurWindow(drawView);
                        // Replies to this call's own context, captured by the listener, not to a
                        // shared field.
                        uzModuleContext.error(ret);
                    }
                });
        // Loading starts before the view is inserted; the listener only fills drawView, whether or
        // not it is in the window yet.
        expressFeedFullVideo.loadAd(1);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.leftMargin = x;
        params.topMargin = y;
        insertViewToCurWindow(viewGroup_draw, params);

    }

    /**
     * Not a jsmethod_ method, so the script cannot call it. It renders one ad and puts the
     * rendered view into the container once rendering succeeds.
     */
    public void showFeedFull(ViewGroup container, ZjExpressFeedFullVideoAd ad) {
        if (null != ad) {
            ad.setCanInterruptVideoPlay(true);
            ad.setExpressInteractionListener(new ZjExpressFeedFullVideoAd.FeedFullVideoAdInteractionListener() {
                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    // Clears the container first, so a later render replaces the earlier view
                    // instead of stacking on it.
                    container.removeAllViews();
                    container.addView(view);
                }

                @Override
                public void onRenderFail(View view, ZjAdError adError) {
                    // Render failures are only logged; the script gets no event for them.
                    Log.d("test", "ZjExpressFullVideoFeed2.error=" + adError.getErrorMsg());
                }

                @Override
                public void onAdShow(View view, int index) {
                }

                @Override
                public void onAdClicked(View view, int index) {

                }
            });
            // render is called after the listener is set, so the render result reaches that
            // listener.
            ad.render();
        }
    }

    /**
     * Loads a full-screen video and shows it as soon as it is cached. All events, errors included,
     * go to fullScreenJsCallback.
     */
    public void jsmethod_loadFullScreenVideo(final UZModuleContext uzModuleContext) {
        if (zjFullScreenVideoAd != null) {
            zjFullScreenVideoAd = null;
        }
        if (mJsCallback != null) {
            mJsCallback = null;
        }

        fullScreenJsCallback = uzModuleContext;
        String adId = uzModuleContext.optString("adId");
        Log.d("main", "ZjLoadFullScreenVideo");

        zjFullScreenVideoAd = new ZjFullScreenVideoAd(activity(), adId, new ZjFullScreenVideoAdListener() {

            @Override
            public void onZjAdVideoCached() {
                // Shown before the cached event is reported, so loading and showing happen within
                // one script call.
                zjFullScreenVideoAd.showAd();
                Log.d("main", "onZjAdVideoCached");
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdVideoCached");
                    fullScreenJsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdClosed() {
                Log.d("main", "onZjAdClosed");
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdClosed");
                    fullScreenJsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdVideoComplete() {
                Log.d("main", "onZjAdVideoComplete");
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdVideoComplete");
                    fullScreenJsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdLoaded() {
                Log.d("main", "onZjAdLoaded");
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdLoaded");
                    fullScreenJsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdShow() {
                Log.d("main", "onZjAdShow");
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdShow");
                    fullScreenJsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdClicked() {
                Log.d("main", "onZjAdClick");
                final JSONObject ret = new JSONObject();
                try {
                    // Sent as onZjAdClick, not onZjAdClicked, so the script must listen for that
                    // name.
                    ret.put("zj_event_action", "onZjAdClick");
                    fullScreenJsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdError(ZjAdError errorInfo) {
                Log.d("main", "onZjAdError.code=" + errorInfo.getErrorCode() + ",msg =" + errorInfo.getErrorMsg());
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdError");
                    ret.put("errCode", errorInfo.getErrorCode());
                    ret.put("errMsg", errorInfo.getErrorMsg());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Errors go back on the success path with zj_event_action set to onZjAdError, so
                // the script must branch on that key. The ad reference is dropped afterwards.
                fullScreenJsCallback.success(ret, false);
                zjFullScreenVideoAd = null;
            }
        });
        zjFullScreenVideoAd.loadAd();
    }

    /**
     * Starts a reward video load. RewardListener is bound to this call's context, so each load's
     * events stay with its own caller.
     */
    public void jsmethod_loadReward(final UZModuleContext uzModuleContext) {
        if (zjRewardVideoAd != null) {
            zjRewardVideoAd = null;
        }
        if (rewardJsCallback != null) {
            rewardJsCallback = null;
        }
        rewardJsCallback = uzModuleContext;
        String adId = uzModuleContext.optString("adId");
        String userId = uzModuleContext.optString("userId");
        String rewardName = uzModuleContext.optString("rewardName");
        int rewardCount = uzModuleContext.optInt("rewardCount");
        Log.d("main", "ZjloadReward");
        RewardListener rewardListener = new RewardListener(rewardJsCallback);
        // The ad is stored in the field and in the listener before loadAd, because
        // onZjAdVideoCached calls showAD through the listener's own reference.
        zjRewardVideoAd = rewardListener.rewardVideoAd = new ZjRewardVideoAd(activity(), adId, rewardListener);
        zjRewardVideoAd.setUserId(userId);
        zjRewardVideoAd.setRewardName(rewardName);
        zjRewardVideoAd.setRewardAmount(rewardCount);
        zjRewardVideoAd.loadAd();
    }

    /**
     * Loads an interstitial and shows it as soon as it loads. Every event, errors included, is
     * reported on the success path.
     */
    public void jsmethod_loadInterstitial(final UZModuleContext uzModuleContext) {
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        if (interstitialJsCallback != null) {
            interstitialJsCallback = null;
        }
        interstitialJsCallback = uzModuleContext;
        String adId = uzModuleContext.optString("adId");
        boolean volumeOn = uzModuleContext.optBoolean("volumeOn");
        interstitialAd = new ZjInterstitialAd(activity(), adId, new ZjInterstitialAdListener() {

            @Override
            public void onZjAdLoaded() {
                // Shown with the current activity before onZjAdLoaded is reported.
                interstitialAd.showAd(activity());
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdLoaded");
                    interstitialJsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdShow() {
                Log.d("main", "onZjAdShow");
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdShow");
                    interstitialJsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdClicked() {
                Log.d("main", "onZjAdClick");
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdClick");
                    interstitialJsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdClosed() {
                Log.d("main", "onZjAdClose");
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdClose");
                    interstitialJsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdError(ZjAdError errorInfo) {
                Log.d("main", "onZjAdError.code=" + errorInfo.getErrorCode() + ",,msg =" + errorInfo.getErrorMsg());
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdError");
                    ret.put("errCode", errorInfo.getErrorCode());
                    ret.put("errMsg", errorInfo.getErrorMsg());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Errors arrive as success replies carrying onZjAdError; the ad reference is then
                // dropped.
                interstitialJsCallback.success(ret, false);
                interstitialAd = null;
            }
        });
        // Autoplay is unmuted only when the script asks for sound: volumeOn=true gives
        // setAutoPlayMuted(false), and false or missing gives true.
        interstitialAd.setAutoPlayMuted(!volumeOn);
        interstitialAd.loadAd();
    }

    /**
     * 加载H5广告调用方法
     *
     * @param uzModuleContext
     */
    public void jsmethod_loadH5(final UZModuleContext uzModuleContext) {
        h5JsCallback = uzModuleContext;
        String adId = uzModuleContext.optString("adId");
        String userId = uzModuleContext.optString("userId");
        String uName = uzModuleContext.optString("userName");
        String uHeadImg = uzModuleContext.optString("userAvatar");
        int uLoginIntegral = uzModuleContext.optInt("userIntegral");
        // The device id comes from the SDK, not from the script.
        String deviceId = ZjDeviceId.getDeviceId(activity());
        ZjUser user = new ZjUser(userId, uName, uHeadImg, uLoginIntegral, deviceId);
        Log.d("test", "onLoadH5...uid:" + userId + "&uName:" + uName + "&deviceId:"+deviceId);
        new ZjH5Ad(activity(), user, new ZjH5ContentListener() {

            @Override
            public void onIntegralNotEnough(ZjUser user, int needIntegral) {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onIntegralNotEnough");
                    ret.put("integral", needIntegral);
                    // user is the object the SDK passes with the event, and only its userID is
                    // sent.
                    ret.put("userId", user.userID);
                    h5JsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinishTasks(ZjUser user, int completeTaskNum) {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onFinishTasks");
                    ret.put("tasks", completeTaskNum);
                    h5JsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onIntegralExpend(ZjUser user, int amount) {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onIntegralExpend");
                    ret.put("integral", amount);
                    ret.put("userId", user.userID);
                    h5JsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onGameExit(ZjUser user) {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onGameExit");
                    ret.put("userId", user.userID);
                    h5JsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // This ZjUser overload reports onZjAdRewardTasks with userId and integral; the String
            // overload below reports onZjAdReward with trade_id.
            @Override
            public void onZjAdReward(ZjUser user, int earnIntegral) {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdRewardTasks");
                    ret.put("userId", user.userID);
                    ret.put("integral", earnIntegral);
                    h5JsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdReward(String info) {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdReward");
                    ret.put("trade_id", info);
                    h5JsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The info string is sent under the trade_id key here and in the String reward event
            // above.
            @Override
            public void onZjAdLoaded(String info) {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdLoaded");
                    ret.put("trade_id", info);
                    h5JsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdClick() {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdClick");
                    h5JsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjAdTradeId(String tradeId) {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjAdTradeId");
                    ret.put("trade_id", tradeId);
                    h5JsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZjUserBehavior(String userBehavior) {
                final JSONObject ret = new JSONObject();
                try {
                    ret.put("zj_event_action", "onZjUserBehavior");
                    ret.put("userBehavior", userBehavior);
                    h5JsCallback.success(ret, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, adId);
    }

    /**
     * Shows the latest reward ad. When there is none, it does nothing and sends no reply.
     */
    public void jsmethod_showReward(final UZModuleContext uzModuleContext) {
        if (zjRewardVideoAd != null) {
            zjRewardVideoAd.showAD();
        }
    }

    //打开内容页面
    public void jsmethod_showContent(final UZModuleContext uzModuleContext) {
        contentJsCallback = uzModuleContext;
        final String adId = uzModuleContext.optString("adId");
        // One lambda goes into both ContentActivity.callback and contentCallback. It reads
        // contentJsCallback when it runs, so results from an open content page reach the latest
        // caller.
        ContentActivity.callback = contentCallback = (data, error) -> {
            try {
                if (error) {
                    // An error replies with true, so the script callback is not kept after it;
                    // other results keep it with false.
                    contentJsCallback.error(data, true);
                } else {
                    contentJsCallback.success(data, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        // The activity gets the ad id as zj_adId and reports back only through the static callback
        // set above.
        startActivity(new Intent(uzModuleContext.getContext(), ContentActivity.class)
                .putExtra("zj_adId", adId));
    }

    @Override
    protected void onClean() {
        // The static fields would keep the content callback, and with it this module and its
        // window, after the page is gone.
        ContentActivity.callback = contentCallback = null;
        super.onClean();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the splash opened by jsmethod_loadsplash counts, because both codes must be 1000.
        if (resultCode == 1000 && requestCode == 1000) {
            String result = data.getStringExtra("zj_splash_result");
            // The result is JSON text. It is parsed and sent with true, then the field is cleared
            // so a repeated result is ignored. Text that fails to parse is only printed, and the
            // callback stays.
            if (result != null && splashJsCallback != null) {
                try {
                    final JSONObject ret = new JSONObject(result);
                    splashJsCallback.success(ret,true);
                    splashJsCallback = null;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Inner, non-static class, so it can drop zjRewardVideoAd on error when that is still its own
     * ad. Unlike the other listeners, it keeps the context and the ad it was built for, so its
     * events always go to the call that created it and a later load is not shown or lost.
     */
    class RewardListener implements ZjRewardVideoAdListener {
        /**
         * The caller's context, fixed when the listener is built.
         */
        UZModuleContext moduleContext;
        /**
         * Set by jsmethod_loadReward right after construction. Used to show the ad once it is
         * cached and to compare against the field on error.
         */
        ZjRewardVideoAd rewardVideoAd;

        public RewardListener(UZModuleContext moduleContext) {
            this.moduleContext = moduleContext;
        }

        /**
         * Sends trade_id, trade_key and isVerify as the SDK gives them.
         */
        @Override
        public void onZjAdTradeId(String tradeId, String tradeKey, boolean isVerify) {
            final JSONObject ret = new JSONObject();
            try {
                ret.put("zj_event_action", "onZjAdTradeId");
                ret.put("trade_id", tradeId);
                ret.put("trade_key", tradeKey);
                ret.put("isVerify", isVerify);
                moduleContext.success(ret, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onZjAdVideoCached() {
            Log.d("main", "onZjAdVideoCached");
            // Shows the ad before reporting that it is cached, so load and show need only one
            // script call.
            rewardVideoAd.showAD();
            final JSONObject ret = new JSONObject();
            try {
                ret.put("zj_event_action", "onZjAdVideoCached");
                moduleContext.success(ret, false);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("main", "onZjAdVideoCached.e=" + e.toString());
            }
        }

        @Override
        public void onZjAdShow() {
            Log.d("main", "onZjAdShow");
            final JSONObject ret = new JSONObject();
            try {
                ret.put("zj_event_action", "onZjAdShow");
                moduleContext.success(ret, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onZjAdShowError(ZjAdError errorInfo) {
            Log.d("main", "onZjAdShowError.code=" + errorInfo.getErrorCode() + ",,msg =" + errorInfo.getErrorMsg());
            final JSONObject ret = new JSONObject();
            try {
                // Show errors use the same event name as load errors, so the script sees
                // onZjAdError for both.
                ret.put("zj_event_action", "onZjAdError");
                ret.put("errCode", errorInfo.getErrorCode());
                ret.put("errMsg", errorInfo.getErrorMsg());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, false);
        }

        @Override
        public void onZjAdClick() {
            Log.d("main", "onZjAdClick");
            final JSONObject ret = new JSONObject();
            try {
                ret.put("zj_event_action", "onZjAdClick");
                moduleContext.success(ret, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onZjAdVideoComplete() {
            Log.d("main", "onZjAdVideoComplete");
            final JSONObject ret = new JSONObject();
            try {
                ret.put("zj_event_action", "onZjAdVideoComplete");
                moduleContext.success(ret, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onZjAdClose() {
            Log.d("main", "onZjAdClose");
            final JSONObject ret = new JSONObject();
            try {
                ret.put("zj_event_action", "onZjAdClose");
                moduleContext.success(ret, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * info is not forwarded; only the event name is.
         */
        @Override
        public void onZjAdLoaded(String info) {
            Log.d("main", "onZjAdLoaded");
            final JSONObject ret = new JSONObject();
            try {
                ret.put("zj_event_action", "onZjAdLoaded");
                moduleContext.success(ret, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Expose events are received and ignored.
         */
        @Override
        public void onZjAdExpose() {
        }

        /**
         * The reward info string is not forwarded either; the script gets only the event name.
         */
        @Override
        public void onZjAdReward(String info) {
            Log.d("main", "onZjAdReward");
            final JSONObject ret = new JSONObject();
            try {
                ret.put("zj_event_action", "onZjAdReward");
                moduleContext.success(ret, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onZjAdError(ZjAdError errorInfo) {
            Log.d("main", "onZjAdError.code=" + errorInfo.getErrorCode() + ",,msg =" + errorInfo.getErrorMsg());
            final JSONObject ret = new JSONObject();
            try {
                ret.put("zj_event_action", "onZjAdError");
                ret.put("errCode", errorInfo.getErrorCode());
                ret.put("errMsg", errorInfo.getErrorMsg());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Errors go back on the success path, like the other reward events.
            moduleContext.success(ret, false);
            // Reference check: load A, then load B, then A fails. The field holds B, not A, so it
            // stays set. Only an error from the ad still in the field clears it.
            if (zjRewardVideoAd == rewardVideoAd) {
                zjRewardVideoAd = null;
            }
        }
    }

    /**
     * Loader of the latest draw video; set to null at the start of jsmethod_showDrawVideo and then
     * replaced.
     */
    ZjExpressFeedFullVideo expressFeedFullVideo;
}
