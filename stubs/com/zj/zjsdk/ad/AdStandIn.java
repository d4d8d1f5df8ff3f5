// Part of the stand-in for the ad SDK: what its ads share here. A blank adId is one error for
// all; ads drawn into a container get one placeholder view that names the ad and its adId;
// ads that open their own screen Log what they open, and that screen's events come later, on
// the main looper.
package com.zj.zjsdk.ad;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AdStandIn {
    private static final String TAG = "ZjSdk";

    private AdStandIn() {
    }

    public static boolean isBlank(String adId) {
        return adId == null || adId.trim().isEmpty();
    }

    public static ZjAdError blankAdId() {
        return new ZjAdError(999999, "adId is empty");
    }

    public static void open(String what, String adId) {
        Log.i(TAG, "opens " + what + " " + adId);
    }

    public static void later(Runnable events) {
        new Handler(Looper.getMainLooper()).post(events);
    }

    /**
     * Adds the placeholder to the container: a tap on it is onClick, a tap on the word (close or
     * skip; none when null) is onWord.
     */
    public static View placeholder(ViewGroup container, String name, String adId, Runnable onClick,
                                   String word, Runnable onWord) {
        LinearLayout view = new LinearLayout(container.getContext());
        view.setBackgroundColor(Color.rgb(40, 70, 120));
        TextView label = new TextView(container.getContext());
        label.setText(name + " " + adId);
        label.setTextColor(Color.WHITE);
        label.setOnClickListener(v -> onClick.run());
        view.addView(label);
        if (word != null) {
            TextView button = new TextView(container.getContext());
            button.setText(word);
            button.setTextColor(Color.BLACK);
            button.setBackgroundColor(Color.rgb(240, 200, 60));
            button.setOnClickListener(v -> onWord.run());
            view.addView(button);
        }
        container.addView(view);
        return view;
    }
}
