// Stand-in for the ad SDK's H5 ad: the constructor Logs the page it opens for the user and
// reports it loaded with a new trade id.
package com.zj.zjsdk.ad;

import android.app.Activity;

import com.zj.zjsdk.ZjH5ContentListener;
import com.zj.zjsdk.ZjUser;

import java.util.UUID;

public class ZjH5Ad {

    public ZjH5Ad(Activity activity, ZjUser user, ZjH5ContentListener listener, String adId) {
        AdStandIn.open("H5 page for user " + user.userID + " (" + user.userName + ", "
                + user.userIntegral + ")", adId);
        listener.onZjAdLoaded(UUID.randomUUID().toString());
    }
}
