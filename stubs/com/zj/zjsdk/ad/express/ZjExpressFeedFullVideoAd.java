// Stand-in for the ad SDK's draw video ad: render gives a placeholder view of the asked size,
// shown at once; a tap on it is a click.
package com.zj.zjsdk.ad.express;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zj.zjsdk.ad.AdStandIn;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjSize;

public class ZjExpressFeedFullVideoAd {

    public interface FeedFullVideoAdInteractionListener {
        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, ZjAdError error);

        void onAdShow(View view, int index);

        void onAdClicked(View view, int index);
    }

    private final Activity activity;
    private final String adId;
    private final ZjSize size;
    private final int index;
    private FeedFullVideoAdInteractionListener listener;

    ZjExpressFeedFullVideoAd(Activity activity, String adId, ZjSize size, int index) {
        this.activity = activity;
        this.adId = adId;
        this.size = size;
        this.index = index;
    }

    /** The placeholder has no video to interrupt. */
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setExpressInteractionListener(FeedFullVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        FrameLayout view = new FrameLayout(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
        AdStandIn.placeholder(view, "Draw video", adId, () -> listener.onAdClicked(view, index), null, null);
        listener.onRenderSuccess(view, size.width, size.height);
        listener.onAdShow(view, index);
    }
}
