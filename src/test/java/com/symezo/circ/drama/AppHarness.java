package com.symezo.circ.drama;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import endpoint.ConfigServer;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its users do, from the launcher, against the config stand-in, and follows the
 * screens that it opens, as Android would.
 */
public abstract class AppHarness {
    static final String PKG = "com.symezo.circ.drama";
    ConfigServer server;
    Splash_Activity splash;

    /** The classes whose statics hold the app's state between screens. */
    static final Class<?>[] STATEFUL = {Splash_Activity.class, List_Activity.class, LoadAds.class,
            com.facebook.ads.StandIn.class, com.google.android.gms.ads.StandIn.class};
    static Map<Field, Object> initial;

    /** Robolectric keeps classes, and so statics, from test to test: give each test a new process's. */
    @Before
    public void newProcess() throws IllegalAccessException {
        if (initial == null) {
            initial = new HashMap<>();
            for (Class<?> type : STATEFUL) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        initial.put(field, field.get(null));
                    }
                }
            }
        }
        for (Map.Entry<Field, Object> field : initial.entrySet()) {
            field.getKey().set(null, field.getValue());
        }
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("config.url");
    }

    /** The shipped settings of the stand-in, with key, value pairs changed (a null value drops the key). */
    static Properties settings(Path file, String... changes) throws IOException {
        Properties settings = new Properties();
        try (Reader in = Files.newBufferedReader(file)) {
            settings.load(in);
        }
        for (int i = 0; i < changes.length; i += 2) {
            if (changes[i + 1] == null) {
                settings.remove(PKG + "." + changes[i]);
            } else {
                settings.setProperty(PKG + "." + changes[i], changes[i + 1]);
            }
        }
        return settings;
    }

    /** Starts the config stand-in on these settings and points the app's endpoint setting at it. */
    void serve(Properties settings) throws IOException {
        Path file = Files.createTempFile("settings", ".properties");
        try (Writer out = Files.newBufferedWriter(file)) {
            settings.store(out, null);
        }
        server = ConfigServer.start(file, 0);
        Files.delete(file);
        System.setProperty("config.url", server.url());
    }

    void serve(String... changes) throws IOException {
        serve(settings(Paths.get("stubs/config/settings.properties"), changes));
    }

    /** Starts the launcher's activity. */
    Splash_Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PKG);
        splash = (Splash_Activity) open(intent);
        return splash;
    }

    /** The first screen, reached from the launcher on the shipped settings changed as given. */
    First_Activity first(String... changes) throws IOException {
        serve(changes);
        return (First_Activity) open(next(launch()));
    }

    /** Creates, starts and resumes the activity that the intent names, then runs what it posted. */
    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, with the clock, until the activity starts another; that one's intent. */
    static Intent next(Activity from) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
    }

    /** Taps the view and opens the screen that the tap starts. */
    static Activity tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        return open(next(activity));
    }

    /** The texts of the shown views within the view, in order. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + ";" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
