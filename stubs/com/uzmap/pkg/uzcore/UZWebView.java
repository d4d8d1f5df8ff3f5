// Stand-in for the APICloud engine's UZWebView: the page's window, a RelativeLayout on an Activity.
package com.uzmap.pkg.uzcore;

import android.app.Activity;
import android.widget.RelativeLayout;

public class UZWebView extends RelativeLayout {

    public UZWebView(Activity activity) {
        super(activity);
    }
}
