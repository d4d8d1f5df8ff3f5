/*
 * Base for voice-red ads that holds the activity weakly, along with the caller's listener and an
 * AdLog. It passes each ad event both to the listener and into the log. Subclasses drive the flow
 * by calling the protected onZj* methods as their platform reports load, show, reward, close or
 * error. Only some events push the log: setPlatAndId, show, voice completion and error push it.
 * Load, success and close only add events, which go out with the next push.
 */
package com.zj.zjsdk.voicered;

import android.app.Activity;
import android.util.Log;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjRedAdListener;
import com.zj.zjsdk.adapter.log.AdLog;
import com.zj.zjsdk.adapter.log.AdLogImpl;
import com.zj.zjsdk.base.AdBase;
import com.zj.zjsdk.core.config.ZjSdkConfig;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public abstract class RedAdBase extends AdBase {
    /**
     * Weak so the ad does not keep a finished activity alive; getActivity then returns null once
     * it is collected.
     */
    protected WeakReference<Activity> activityReference;
    protected String posId;
    protected ZjRedAdListener adListener;


    protected String platform;
    public String zj_pm;
    public String zjPosId = "ZjVoiceRedAd";


    public boolean isAdLoading;


    protected JSONObject params;
    AdLog adLog;


    protected Activity getActivity() {
        if (activityReference != null) return activityReference.get();
        return null;
    }


    public ZjRedAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(ZjRedAdListener adListener) {
        this.adListener = adListener;

    }

    public RedAdBase(Activity activity, ZjRedAdListener adListener, String posId) {

        this.activityReference = new WeakReference<>(activity);
        this.adListener = adListener;
        this.posId = posId;
        // The log is built with the values present at construction; setPlatAndId and setUserId
        // update it afterwards.
        adLog = new AdLogImpl(platform, posId);
        adLog.adType = "VoiceRed";
    }


    public void loadRedAd() {

    }

    public void showRedAd() {

    }


    public void setPlatAndId(String platCode, String zjPosId) {
        this.zj_pm = platCode;
        this.zjPosId = zjPosId;
        adLog.zjPlatform = platCode;
        adLog.zjPosId = zjPosId;
        // Records the start event under the new platform code and id and pushes it straight away.
        adLog.addEvent("Event_Start", "onZjAdStart");
        super.onZjPushLog(getActivity(), adLog);
    }

    protected void onZjAdLoad() {
        if (adListener != null) adListener.onZjAdLoad();
        adLog.addEvent("Event_Load", "onZjAdLoad");
    }


    protected void onZjAdShow() {
        if (adListener != null) adListener.onZjAdShow();
        adLog.addEvent("Event_Show", "onZjAdShow");
        super.onZjPushLog(getActivity(), adLog);
    }


    /**
     * Without a listener the count comes back unchanged, e.g. 8 returns 8.0.
     */
    protected float onGetRewardInfo(int rewardCount, int readTimes) {
        if (adListener != null)
            return adListener.onGetRewardInfo(rewardCount, readTimes);
        else return rewardCount;
    }

    protected void onZjAdSuccess(int rewardCount, int readTimes) {
        if (adListener != null) adListener.onZjAdSuccess(rewardCount, readTimes);
        adLog.addEvent("Event_finish", "onZjAdSuccess");

    }

    protected void onZjAdClose() {
        if (adListener != null) adListener.onZjAdClose();
        adLog.addEvent("Event_Other", "onZjAdClose");

    }


    protected void onZjVoiceComplete() {
        if (adListener != null) adListener.onZjVoiceComplete();
        adLog.addEvent("Event_Other", "onZjVoiceComplete");
        super.onZjPushLog(getActivity(), adLog);
    }


    /**
     * error must be non-null, since its code and message are read for the log entry even when
     * there is no listener.
     */
    protected void onZjAdError(final ZjAdError error) {

        Log.d("main", "onZjAdError.isAdLoading=" + isAdLoading + ",ZjSdkConfig.isDebug" + ZjSdkConfig.isDebug);
        if (adListener != null) adListener.onZjAdError(error);
        adLog.addEvent("Event_Error", error.getErrorCode() + ":" + error.getErrorMsg());
        super.onZjPushLog(getActivity(), adLog);
    }

    public void setParams(JSONObject params) {
        this.params = params;


    }

    public void setUserId(String userId) {
        adLog.userId = userId;
    }

}
