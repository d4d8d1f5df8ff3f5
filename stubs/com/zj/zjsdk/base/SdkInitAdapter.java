// Stand-in for the ad SDK's base of a platform's init adapter: the context and the platform's
// settings as config.
package com.zj.zjsdk.base;

import android.content.Context;

import org.json.JSONObject;

public abstract class SdkInitAdapter {
    protected JSONObject config;
    private final Context context;

    public SdkInitAdapter(Context context, JSONObject config) {
        this.context = context;
        this.config = config;
    }

    public Context getContext() {
        return context;
    }

    public abstract boolean init();
}
