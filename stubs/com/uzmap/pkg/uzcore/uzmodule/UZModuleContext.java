// Stand-in for the APICloud engine's UZModuleContext: one JavaScript call, its params and its
// callback. The one-argument success and error remove the callback.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import org.json.JSONObject;

public class UZModuleContext {

    /** The JavaScript callback: ret (success) or err, and whether it is removed after this answer. */
    public interface ResultCallback {
        void onResult(boolean success, JSONObject data, boolean removed);
    }

    private final JSONObject params;
    private final Context context;
    private final ResultCallback callback;

    public UZModuleContext(JSONObject params, Context context, ResultCallback callback) {
        this.params = params;
        this.context = context;
        this.callback = callback;
    }

    public String optString(String name) {
        return params.optString(name);
    }

    public int optInt(String name) {
        return params.optInt(name);
    }

    public boolean optBoolean(String name) {
        return params.optBoolean(name);
    }

    public Context getContext() {
        return context;
    }

    public void success(JSONObject ret) {
        success(ret, true);
    }

    public void success(JSONObject ret, boolean delete) {
        callback.onResult(true, ret, delete);
    }

    public void error(JSONObject err) {
        error(err, true);
    }

    public void error(JSONObject err, boolean delete) {
        callback.onResult(false, err, delete);
    }
}
