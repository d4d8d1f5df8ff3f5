/*
 * Runs a list of module calls in a Robolectric activity and prints what comes back, for trying the
 * module by hand. run builds a host activity with a UZWebView as its content and one ZjAPIModule
 * on it. For each call in the calls system property, it invokes the matching jsmethod by
 * reflection, with a context whose callback prints each answer. After each call it lets ten
 * seconds of main-looper time pass, runs any activity the call started, prints that activity's
 * views and feeds its result back to the module. At the end it prints the window's views.
 */
package com.zj.zjmodule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the APICloud engine's part and no more. Each call of -Dcalls, "name {json}"
 * separated by ";", goes to ZjAPIModule.jsmethod_name; the callbacks and Log lines are printed.
 * Not one of the tests: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleExample {

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output to stdout, so SDK log lines appear among the printed
        // answers.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UZWebView window = new UZWebView(activity);
        activity.setContentView(window);
        ZjAPIModule module = new ZjAPIModule(window);
        // With no calls property the split yields one empty string, which the isEmpty check skips,
        // so nothing is invoked.
        for (String call : System.getProperty("calls", "").split(";")) {
            call = call.trim();
            if (call.isEmpty()) continue;
            // The first space separates name and JSON: "loadDY {\"adId\":\"d1\"}" gives name
            // loadDY and those params, while a call with no space gets {}.
            int space = call.indexOf(' ');
            String name = space < 0 ? call : call.substring(0, space);
            String params = space < 0 ? "{}" : call.substring(space + 1);
            System.out.println("> " + name + " " + params);
            UZModuleContext context = new UZModuleContext(new JSONObject(params), activity,
                    (success, data, removed) -> System.out.println("< " + name + (success ? " ret " : " err ")
                            + data + (removed ? " (callback removed)" : "")));
            // An unknown name throws NoSuchMethodException and ends the run; an exception thrown
            // inside the method arrives wrapped in InvocationTargetException.
            ZjAPIModule.class.getMethod("jsmethod_" + name, UZModuleContext.class).invoke(module, context);
            // Advancing the clock lets delayed work, such as a splash countdown, run before the
            // started activity is looked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            ShadowActivity host = shadowOf(activity);
            // Each queue gives up at most one entry per call. The screen runs only if the plain
            // queue holds an intent, and its result goes back only if a for-result start was
            // recorded too.
            ShadowActivity.IntentForResult forResult = host.getNextStartedActivityForResult();
            Intent intent = host.getNextStartedActivity();
            if (intent != null) {
                Class<? extends Activity> started = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // setup drives the screen through create, start and resume, so its onCreate, and
                // any ad it starts, runs here.
                Activity screen = Robolectric.buildActivity(started, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
                System.out.println("views of " + started.getSimpleName() + ":");
                print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
                if (forResult != null) {
                    // The request code comes from the recorded start, and the result code and
                    // intent come from what the screen set, as the engine would deliver them.
                    module.onActivityResult(forResult.requestCode, shadowOf(screen).getResultCode(),
                            shadowOf(screen).getResultIntent());
                }
            }
        }
        System.out.println("views of the window:");
        print(window, "  ");
    }

    /**
     * Prints the tree depth first, indenting two more spaces per level, with each TextView's text
     * in quotes.
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
