/*
 * Gives each test a fresh host activity with a UZWebView as content and a ZjAPIModule on that
 * window, built before every test. call invokes a jsmethod by reflection with a context whose
 * callback records each answer in answers and its JSON in payloads. It then runs the main looper's
 * due tasks. The static helpers search a view tree by text and the captured log by tag.
 */
package com.zj.zjmodule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Joins ZjAPIModule as the engine does, and records what comes back to the JS callbacks. */
@RunWith(RobolectricTestRunner.class)
public abstract class ModuleTestBase {
    protected Activity activity;
    protected UZWebView window;
    protected ZjAPIModule module;
    /** Each answer as its zj_event_action, "err " before an error, " removed" after a last one. */
    protected final List<String> answers = new ArrayList<>();
    /**
     * The raw JSON of each answer, in the same order as answers, null where the callback got none.
     */
    protected final List<JSONObject> payloads = new ArrayList<>();

    @Before
    public void setUpWindow() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        window = new UZWebView(activity);
        activity.setContentView(window);
        module = new ZjAPIModule(window);
    }

    protected void call(String name, String params) throws Exception {
        UZModuleContext context = new UZModuleContext(new JSONObject(params), activity, (success, json, removed) -> {
            payloads.add(json);
            // A null json is recorded as "null", so an answer without data reads as "err null
            // removed" or "null removed".
            answers.add((success ? "" : "err ") + (json == null ? "null" : json.optString("zj_event_action"))
                    + (removed ? " removed" : ""));
        });
        ZjAPIModule.class.getMethod("jsmethod_" + name, UZModuleContext.class).invoke(module, context);
        // idle runs only tasks already due; delayed work such as a countdown needs the clock
        // advanced, as ZjAPIModuleTest.idleFor does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected JSONObject lastPayload() {
        // Throws IndexOutOfBoundsException while no answer has been recorded.
        return payloads.get(payloads.size() - 1);
    }

    protected static View viewWithText(View view, String text) {
        // contentEquals compares against the CharSequence text directly; the first match in
        // depth-first order wins, and null means none was found.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static boolean logged(String tag, String part) {
        // True when any log entry under the tag contains part anywhere in its message.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(part));
    }
}
