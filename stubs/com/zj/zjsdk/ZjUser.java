// Stand-in for the ad SDK's ZjUser: the user that an H5 ad is opened for.
package com.zj.zjsdk;

public class ZjUser {
    public final String userID;
    public final String userName;
    public final String userHeadImg;
    public final int userIntegral;
    public final String deviceId;

    public ZjUser(String userID, String userName, String userHeadImg, int userIntegral, String deviceId) {
        this.userID = userID;
        this.userName = userName;
        this.userHeadImg = userHeadImg;
        this.userIntegral = userIntegral;
        this.deviceId = deviceId;
    }
}
