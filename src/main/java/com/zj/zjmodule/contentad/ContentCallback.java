package com.zj.zjmodule.contentad;

import org.json.JSONObject;

/**
 * Hands an event of ContentActivity back to the module: error true for an error, which ends the
 * JS callback.
 */
public interface ContentCallback {
    void onResult(JSONObject data, boolean error);
}
