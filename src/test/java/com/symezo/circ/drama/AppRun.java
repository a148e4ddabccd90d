package com.symezo.circ.drama;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: mvn -q test-compile exec:java [-Dsettings=file]. Starts the config stand-in on the
 * settings file (stubs/config/settings.properties unless given), points the app at it, starts the
 * app from its launcher under Robolectric and prints the first screen that it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun extends AppHarness {

    @Test
    public void run() throws Exception {
        serve(settings(Paths.get(System.getProperty("settings", "stubs/config/settings.properties"))));
        System.out.println("START: config stand-in at " + server.url());
        Activity screen = open(next(launch()));
        System.out.println("START: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
        if (LoadAds.adsDialog != null && LoadAds.adsDialog.isShowing()) {
            System.out.println("START: above it, the native ad dialog");
            print(LoadAds.adsDialog.getWindow().getDecorView(), "  ");
        }
    }

    /** Each shown view that has an id of the app's or a text, indented by depth. */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppRun.class);
        result.getFailures().forEach(failure -> System.out.println("START FAILED: " + failure.getTrace()));
        System.out.println("START: " + (result.wasSuccessful() ? "ok" : "failed"));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
