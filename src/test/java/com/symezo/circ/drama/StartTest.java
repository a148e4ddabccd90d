/*
 * Launches Splash_Activity from the launcher on a range of config settings and checks each route
 * it takes to First_Activity, or out of the app. Each test serves its settings, launches, and then
 * checks Splash_Activity's statics, LoadAds' dialogs, logged lines and the next intent that was
 * started. connect sets the network state seen through ConnectivityManager. The StandIn.failLoads
 * flags make ad loads fail. A temporary SecurityManager turns System.exit into an exception so the
 * test can watch the exit path.
 */
package com.symezo.circ.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Button;

import java.security.Permission;
import java.time.Duration;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Splash_Activity, from the launcher to the first screen, on each route that its settings take. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppHarness {

    /**
     * Matches any captured log line for the tag whose message contains the text, not just an exact
     * message.
     */
    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void launchStartsTheSplashUnderAppControllerAndReachesFirstActivity() throws Exception {
        // Robolectric builds the manifest's Application before the test runs, so
        // AppController.onCreate has already created the manager.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        assertNotNull(AppController.appOpenManager);
        serve();
        launch();
        // The splash must log that the app was initialised under PKG.
        assertTrue(logged("OneSignal", "initialised for " + PKG));
        assertEquals(First_Activity.class.getName(), next(splash).getComponent().getClassName());
        // Splash_Activity.splash is set on the way out, right before First_Activity starts.
        assertTrue(Splash_Activity.splash);
        assertTrue(splash.isFinishing());
        // launched again while the process lives, the splash still moves on once its ad loads
        assertEquals(First_Activity.class.getName(), next(launch()).getComponent().getClassName());
    }

    /**
     * Gives both mobile and Wi-Fi the same state, marked available with subtype 0, so the app sees
     * one uniform connection state.
     */
    static void connect(NetworkInfo.State state) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
        }
    }

    @Test
    public void noConnectionAsksToRetryUntilThereIsOne() throws Exception {
        serve();
        // With both networks down, the splash shows a non-cancelable alert instead of moving on.
        connect(NetworkInfo.State.DISCONNECTED);
        launch();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Alert !!!", shadowOf(alert).getTitle().toString());
        assertEquals("Please Check Your Internet Connection", shadowOf(alert).getMessage().toString());
        assertFalse(shadowOf(alert).isCancelable());

        // The neutral button is the retry button.
        Button retry = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
        retry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // Retrying while still offline builds a new alert rather than reusing the old one.
        assertNotSame(alert, again);
        assertTrue(again.isShowing());

        // Once the networks report connected, the same retry button takes the app on to
        // First_Activity.
        connect(NetworkInfo.State.CONNECTED);
        again.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals(First_Activity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void aDeviceWithoutAMobileRadioGoesOnOverWifi() throws Exception {
        serve();
        connect(NetworkInfo.State.CONNECTED);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no mobile network info at all, a connected Wi-Fi network is still enough to go on.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertEquals(First_Activity.class.getName(), next(launch()).getComponent().getClassName());
    }

    @Test
    public void appStatus2ClosesTheApp() throws Exception {
        // appstatus 2 makes the splash finish and call System.exit.
        serve("appstatus", "2");
        // Allows every permission except exit, which it turns into a SecurityException so the JVM
        // and the test run survive.
        SecurityManager keepTheJvm = new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }
        };
        System.setSecurityManager(keepTheJvm);
        try {
            // The exit happens while next is driving the looper, so the exception comes out of
            // next.
            assertThrows(SecurityException.class, () -> next(launch()));
        } finally {
            // Restored in finally so later tests can exit normally.
            System.setSecurityManager(null);
        }
        // The splash finishes without starting any screen.
        assertTrue(Splash_Activity.activitySplash.isFinishing());
        assertNull(shadowOf(Splash_Activity.activitySplash).getNextStartedActivity());
    }

    /** A First_Activity that works: Enter opens Second_Activity. */
    static void assertWorks(First_Activity first) {
        assertTrue(tap(first, R.id.enter) instanceof Second_Activity);
    }

    @Test
    public void anEmptyReplyOpensAWorkingFirstActivity() throws Exception {
        // Empty Properties serve a reply that has none of the keys.
        serve(new Properties());
        assertWorks((First_Activity) open(next(launch())));
    }

    @Test
    public void aReplyMissingAKeyOpensAWorkingFirstActivity() throws Exception {
        // With only btn2url missing, the other shipped values still apply, so adstatus stays "1".
        assertWorks(first("btn2url", null));
        assertEquals("1", Splash_Activity.adstatus);
    }

    @Test
    public void aNetworkErrorOpensAWorkingFirstActivity() throws Exception {
        serve();
        // Stopping the server turns the config fetch into a network error, after which the splash
        // still opens First and apstatus reads "2".
        server.stop();
        assertWorks((First_Activity) open(next(launch())));
        assertEquals("2", Splash_Activity.apstatus);
    }

    @Test
    public void houseBannerModeOpensFirstActivity() throws Exception {
        first("adstatus", "2");
        // In house-banner mode neither interstitial is created.
        assertNull(Splash_Activity.fb_interstitialAd);
        assertNull(Splash_Activity.ad_interstitialAd);
    }

    @Test
    public void aFacebookInterstitialIsPreloadedAlone() throws Exception {
        // With admobinter empty, only the Facebook interstitial is preloaded, and the loading
        // dialog is closed by the time First opens.
        first("admobinter", "");
        assertTrue(Splash_Activity.intrads);
        assertEquals("fb", Splash_Activity.adtypeint);
        assertTrue(Splash_Activity.fb_interstitialAd.isAdLoaded());
        assertNull(Splash_Activity.ad_interstitialAd);
        assertFalse(LoadAds.interDialog.isShowing());
    }

    @Test
    public void anAdMobInterstitialIsPreloadedAloneAndOpensFirstWithoutAppOpenId() throws Exception {
        // With fbinter and admobreward emptied, only the AdMob interstitial loads and no app-open
        // ad is attempted.
        first("fbinter", "", "admobreward", "");
        assertEquals("admob", Splash_Activity.adtypeint);
        assertTrue(Splash_Activity.ad_interstitialAd.isLoaded());
        assertNull(Splash_Activity.fb_interstitialAd);
        assertFalse(logged("Ads", "app-open ad"));
    }

    @Test
    public void aFailedFacebookInterstitialFallsBackToAdMob() throws Exception {
        // When the Facebook interstitial fails, the splash falls back to AdMob and ends with
        // adtypeint "admob".
        com.facebook.ads.StandIn.failLoads = true;
        first();
        assertFalse(Splash_Activity.fb_interstitialAd.isAdLoaded());
        assertEquals("admob", Splash_Activity.adtypeint);
        assertTrue(Splash_Activity.ad_interstitialAd.isLoaded());
    }

    @Test
    public void withNoInterstitialIdTheLoadingDialogShowsAndFirstOpens() throws Exception {
        // fbinter "null" and admobinter empty leave no interstitial id, yet the loading dialog is
        // still created and then closed.
        first("fbinter", "null", "admobinter", "");
        assertFalse(Splash_Activity.intrads);
        assertNotNull(LoadAds.interDialog);
        assertFalse(LoadAds.interDialog.isShowing());
    }

    @Test
    public void failedInterstitialLoadsOpenFirstWithoutAnAd() throws Exception {
        // With both networks failing, First still opens with intrads false.
        com.facebook.ads.StandIn.failLoads = com.google.android.gms.ads.StandIn.failLoads = true;
        first("admobinter", "");
        assertFalse(Splash_Activity.intrads);
    }

    @Test
    public void theAppOpenAdShowsBeforeFirstActivity() throws Exception {
        // With only fbinter emptied, the AdMob app-open ad is shown before the splash finishes and
        // First opens.
        first("fbinter", "");
        assertTrue(logged("Ads", "app-open ad admob-open-1 shown"));
        assertTrue(splash.isFinishing());
        assertFalse(LoadAds.interDialog.isShowing());
    }

    @Test
    public void firstActivityOpensWhenTheAppOpenAdFailsToLoad() throws Exception {
        serve("fbinter", "");
        launch();
        // Waits at most 500 rounds of 10 ms for intrads, so the AdMob interstitial has loaded
        // before the flag below makes only the later app-open load fail.
        for (int i = 0; i < 500 && !Splash_Activity.intrads; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        com.google.android.gms.ads.StandIn.failLoads = true;
        Intent intent = next(splash);
        assertEquals(First_Activity.class.getName(), intent.getComponent().getClassName());
        assertFalse(logged("Ads", "app-open ad"));
        // The failure path still sets the splash flag, just as goOn does after a shown ad.
        assertTrue(Splash_Activity.splash);
    }
}
