/*
 * Opens one activity under Robolectric, with extras taken from system properties, and prints its
 * visible view tree. show() builds the Intent and starts the activity against the rule's test API
 * server. It then runs the main looper for about two seconds so asynchronous replies can fill the
 * screen. Finally it hands the decor view to print, which walks the tree depth first.
 */
package com.calririx.pbq.step;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the README's way to look at one screen. Starts the activity named by -Dactivity
 * (default view.activity.MainActivity) against the API stand-in, with the string extras of
 * -Dextras=key=value,... (a key "bundle.x" goes into the Bundle keyed by the package name), and
 * prints the visible views with their texts.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    @Rule
    public TestSupport.Api api = new TestSupport.Api();

    @Test
    public void show() throws Exception {
        String name = System.getProperty("activity", "view.activity.MainActivity");
        // The property is a class name relative to the app package; asSubclass fails at once if
        // the class is not an Activity.
        Class<? extends Activity> cls = Class.forName("com.calririx.pbq.step." + name).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        Bundle bundle = new Bundle();
        for (String pair : System.getProperty("extras", "").split(",")) {
            // The limit of 2 keeps any further '=' inside the value, and pairs without '=' are
            // skipped. That includes the single empty string produced when the property is unset.
            // For example, "bundle.pace=5" puts "pace" into the bundle.
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].startsWith("bundle.")) {
                bundle.putString(kv[0].substring(7), kv[1]);
            } else if (kv.length == 2) {
                intent.putExtra(kv[0], kv[1]);
            }
        }
        // The bundle is attached even when it is empty.
        intent.putExtra("com.calririx.pbq.step", bundle);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            // With a condition that is already true, waitFor just idles the main looper once on
            // each pass.
            TestSupport.waitFor(() -> true);
            Thread.sleep(50);
        }
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only positive ids are looked up, and safeName returns an empty string when an id has no
        // resource name.
        String id = view.getId() > 0 ? safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
