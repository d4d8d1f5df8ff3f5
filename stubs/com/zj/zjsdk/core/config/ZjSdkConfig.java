// Stand-in for the ad SDK's configuration: the debug switch and the app id given to init.
package com.zj.zjsdk.core.config;

public class ZjSdkConfig {
    public static boolean isDebug;
    private static final ZjSdkConfig INSTANCE = new ZjSdkConfig();

    public String zj_appId;

    public static ZjSdkConfig instance() {
        return INSTANCE;
    }
}
