/*
 * Hosts a content feed ad and forwards its events to the module. Each instance copies the static
 * callback when the activity object is constructed. onCreate inflates the content layout and has
 * ZjContentAd show into main_frame_layout for the zj_adId extra. Each listener method turns its
 * event into a JSON object for that copy. Page and video events go through sendEvent with error
 * false, and an ad error goes with its code and message and error true.
 */
package com.zj.zjmodule.contentad;

import android.app.Activity;
import android.os.Bundle;

import com.kwad.sdk.api.KsContentPage;
import com.zj.zjmodule.R;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjContentAd;
import com.zj.zjsdk.ad.ZjContentAdListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentActivity extends Activity {
    /**
     * Set by ZjAPIModule.jsmethod_showContent before the activity starts. Each content event goes
     * to it as {"zj_event_action": name}. The activity keeps its own copy, as ZjAPIModule.onClean
     * clears this one.
     */
    public static ContentCallback callback;
    /**
     * Read once at construction, before onCreate, so the static field must be set before the
     * activity is started; later changes to it do not reach this instance.
     */
    private final ContentCallback resultCallback = callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain main_frame_layout, the container that showAd fills below.
        setContentView(R.layout.zj_activity_content_list);
        new ZjContentAd(this, new ZjContentAdListener() {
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
                // error true makes this the final answer to the JS callback, but the activity
                // itself does not finish here.
                resultCallback.onResult(ret, true);
            }

            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                sendEvent("onPageEnter");
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {
                sendEvent("onPageLeave");
            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {
                sendEvent("onPagePause");
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {
                sendEvent("onPageResume");
            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                sendEvent("onVideoPlayCompleted");
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {
                sendEvent("onVideoPlayError");
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                sendEvent("onVideoPlayPaused");
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                sendEvent("onVideoPlayResume");
            }

            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                sendEvent("onVideoPlayStart");
            }
        }, getIntent().getStringExtra("zj_adId")).showAd(R.id.main_frame_layout);
    }

    /**
     * Sends an ordinary, non-final event. The callback is invoked inside the try, so a
     * JSONException from put skips the callback entirely.
     */
    private void sendEvent(String action) {
        final JSONObject ret = new JSONObject();
        try {
            ret.put("zj_event_action", action);
            resultCallback.onResult(ret, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
