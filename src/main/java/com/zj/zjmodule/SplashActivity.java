/*
 * Shows a splash ad full screen and reports how it ended. onCreate reads the ad id, timeout and
 * closeBG extras from the starting intent. It sets a bare FrameLayout as the content view and has
 * ZjSplashAd fetch and show into it. The listener ignores load, show and click. It routes the
 * timeout, tick-over, dismissal and error events through finishWith, which packs the event as JSON
 * into the activity result and finishes.
 */
package com.zj.zjmodule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjSplashAd;
import com.zj.zjsdk.ad.ZjSplashAdListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The full-screen splash of jsmethod_loadsplash. The event that ends the splash goes back as
 * result 1000, its JSON as the string extra "zj_splash_result", and the activity finishes.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String adId = intent.getStringExtra("zj_adId");
        // A missing timeout extra gives 0, which is passed to ZjSplashAd as is.
        int timeout = intent.getIntExtra("timeout", 0);
        // Any closeBG other than 1 gives the white layout background, including a missing extra,
        // which reads as 0.
        int closeBG = intent.getIntExtra("closeBG", 0);
        FrameLayout layout = new FrameLayout(this);
        // closeBG 1 leaves no background of its own behind the ad: the window stays transparent.
        if (closeBG == 1) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            layout.setBackgroundColor(Color.WHITE);
        }
        setContentView(layout);
        // The ad is created and started in one expression, so the activity keeps no reference to
        // it.
        new ZjSplashAd(this, new ZjSplashAdListener() {
            @Override
            public void onZjAdLoaded() {
            }

            @Override
            public void onZjAdLoadTimeOut() {
                finishWith("onZjAdLoadTimeOut", null);
            }

            @Override
            public void onZjAdShow() {
            }

            @Override
            public void onZjAdClicked() {
            }

            @Override
            public void onZjAdTickOver() {
                finishWith("onZjAdTickOver", null);
            }

            @Override
            public void onZjAdDismissed() {
                finishWith("onZjAdDismissed", null);
            }

            @Override
            public void onZjAdError(ZjAdError errorInfo) {
                finishWith("onZjAdError", errorInfo);
            }
        }, adId, timeout).fetchAndShowIn(layout);
    }

    /**
     * Builds {"zj_event_action": action}, adds errCode and errMsg only when an error is given,
     * then sets that as the result and finishes. A JSONException is only printed, so the result
     * then carries whatever was put before it.
     */
    private void finishWith(String action, ZjAdError errorInfo) {
        final JSONObject ret = new JSONObject();
        try {
            ret.put("zj_event_action", action);
            if (errorInfo != null) {
                ret.put("errCode", errorInfo.getErrorCode());
                ret.put("errMsg", errorInfo.getErrorMsg());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The module test answers the JS callback only when both request code and result code are
        // 1000; a RESULT_OK result is ignored there.
        setResult(1000, new Intent().putExtra("zj_splash_result", ret.toString()));
        finish();
    }
}
