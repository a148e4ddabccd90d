/*
 * Opens the app from the launcher under Robolectric on changed config settings, walks First,
 * Second, List and Detail, and checks ads, link buttons and navigation on each screen. walk opens
 * each screen with AppHarness.tap and runs a check as soon as that screen opens. banners, nativeAd
 * and links turn what the screens show into strings that the tests compare. Each test picks its ad
 * network by emptying ids or setting them to "null", and makes loads fail through the
 * StandIn.failLoads flags. The timing tests step the main looper's clock to see exactly when
 * Detail_Activity starts after an entry is tapped.
 */
package com.symezo.circ.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** First, Second, List and Detail, reached from the launcher as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppHarness {
    /**
     * links records one result for each id, in this order, so every expected string lists btn1
     * through btn6.
     */
    static final int[] LINKS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6};
    /**
     * ENTRIES and DESCRIPTIONS pair up by index: tapping entry i must show description i, and the
     * entry ids jump from enter5 to enter9.
     */
    static final int[] ENTRIES = {R.id.enter1, R.id.enter2, R.id.enter3, R.id.enter4, R.id.enter5, R.id.enter9,
            R.id.enter10};
    /**
     * Has seven items to match the seven ENTRIES.
     */
    static final int[] DESCRIPTIONS = {R.string.description1, R.string.description2, R.string.description3,
            R.string.description4, R.string.description5, R.string.description6, R.string.description7};

    /** First, Second, List and Detail (through the first entry), each checked as soon as it opens. */
    Activity[] walk(Consumer<Activity> check, String... changes) throws Exception {
        // Each screen is opened from the one before it, so index 0 to 3 hold First, Second, List
        // and Detail.
        Activity[] screens = new Activity[4];
        // first applies the setting changes before the launch, so each screen is built under them.
        screens[0] = first(changes);
        check.accept(screens[0]);
        screens[1] = tap(screens[0], R.id.enter);
        check.accept(screens[1]);
        screens[2] = tap(screens[1], R.id.enter);
        check.accept(screens[2]);
        // Only the first list entry is used here; eachListEntryOpensItsOwnDescription covers the
        // rest.
        screens[3] = tap(screens[2], R.id.enter1);
        check.accept(screens[3]);
        return screens;
    }

    /**
     * Only List has rel_banr1, and its text is joined with "+": a List showing banner "X;" gives
     * "X;+X;", while the other screens give just "X;".
     */
    static String banners(Activity screen) {
        View second = screen.findViewById(R.id.rel_banr1);
        return texts(screen.findViewById(R.id.rel_banr)) + (second == null ? "" : "+" + texts(second));
    }

    /**
     * Needs adsDialog to be set. The tests that expect no dialog check that adsDialog is null
     * instead of calling this.
     */
    static String nativeAd() {
        FrameLayout container = LoadAds.adsDialog.findViewById(R.id.native_ad_container);
        return LoadAds.adsDialog.isShowing() ? texts(container) : "closed";
    }

    @Test
    public void houseBannerOnEveryScreenOpensItsUrl() throws Exception {
        // With adstatus 2 and a house banner image and url, each screen shows img_ads, and tapping
        // it opens that url.
        Activity[] screens = walk(screen -> { }, "adstatus", "2", "bannerimg", "file:///banner.png",
                "bannerurl", "https://example.com/house");
        for (Activity screen : screens) {
            View image = screen.findViewById(R.id.img_ads);
            assertEquals(View.VISIBLE, image.getVisibility());
            // "\\+?" matches only "" or "+", so neither banner container shows any text, meaning
            // no network banner loaded.
            assertTrue(banners(screen).matches("\\+?"));
            image.performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse("https://example.com/house"), intent.getData());
        }
        // In this mode no native-ad dialog is ever created.
        assertNull(LoadAds.adsDialog);

        // A device with no app for the link: the tap offers the system's chooser, which every device has.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Registers a resolver for ACTION_CHOOSER only, so the chooser is the sole intent that can
        // start.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "com.android.internal.app.ChooserActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        for (Activity screen : screens) {
            screen.findViewById(R.id.img_ads).performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
            // The chooser carries the original view intent in EXTRA_INTENT, and that intent must
            // still hold the house url.
            Intent target = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Uri.parse("https://example.com/house"), target.getData());
        }
    }

    /** On every screen: this banner in rel_banr (and List's rel_banr1), this native ad in the dialog. */
    void assertNetworkAds(String banner, String nativeAd, String... changes) throws Exception {
        walk(screen -> {
            // List fills both of its containers with the same banner, which the expected string
            // joins with "+".
            assertEquals(screen instanceof List_Activity ? banner + "+" + banner : banner, banners(screen));
            assertEquals(nativeAd, nativeAd());
            // Once a network ad shows, the house banner view stays hidden.
            assertEquals(View.GONE, screen.findViewById(R.id.img_ads).getVisibility());
        }, changes);
    }

    @Test
    public void facebookAdsComeFirstOnEveryScreen() throws Exception {
        // The shipped settings hold ids for both networks, and Facebook's banner and native ad are
        // the ones shown.
        assertNetworkAds("Facebook ad fb-banner-1;", "Facebook native ad fb-native-1;");
    }

    @Test
    public void adMobAdsShowWithoutFacebookIds() throws Exception {
        // An empty fbbanner and a "null" fbnative both count as having no Facebook id, so each
        // screen falls back to AdMob.
        assertNetworkAds("AdMob ad admob-banner-1;", "AdMob native ad admob-native-1;", "fbbanner", "", "fbnative", "null");
    }

    @Test
    public void noAdsWithoutAdStatus() throws Exception {
        walk(screen -> {
            // With adstatus empty, both containers stay empty, house banner hidden, and no native
            // dialog is built.
            assertTrue(banners(screen).matches("\\+?"));
            assertEquals(View.GONE, screen.findViewById(R.id.img_ads).getVisibility());
            assertNull(LoadAds.adsDialog);
        }, "adstatus", "");
    }

    @Test
    public void aFailedFacebookNativeLoadClosesTheDialog() throws Exception {
        // Setting the flag before launch makes the Facebook native load call onError, which
        // dismisses the dialog.
        com.facebook.ads.StandIn.failLoads = true;
        first();
        assertEquals("closed", nativeAd());
    }

    @Test
    public void aFailedAdMobNativeLoadClosesTheDialog() throws Exception {
        com.google.android.gms.ads.StandIn.failLoads = true;
        // fbnative "" sends the native ad to AdMob, and the flag makes that load fail, which runs
        // onAdFailedToLoad.
        first("fbnative", "");
        assertEquals("closed", nativeAd());
    }

    /** Per screen, what each link button opens in Chrome's custom tab ("-" for nothing), or "gone". */
    String links(String... changes) throws Exception {
        // Format per button: "gone " when hidden, then the opened path or "-", and " | " between
        // screens.
        StringBuilder opened = new StringBuilder();
        for (Activity screen : walk(screen -> { }, changes)) {
            for (int id : LINKS) {
                View button = screen.findViewById(id);
                // A hidden button is still clicked, to show that it opens nothing.
                if (button.getVisibility() != View.VISIBLE) {
                    opened.append("gone ");
                }
                button.performClick();
                Intent intent = shadowOf(screen).getNextStartedActivity();
                if (intent != null) {
                    // Every intent that does start must be aimed at the package asserted here.
                    assertEquals("com.android.chrome", intent.getPackage());
                }
                // Cuts off the shared url prefix, leaving only the slot's path, such as one or
                // two.
                opened.append(intent == null ? "-" : intent.getDataString().replace("https://example.com/", ""));
                opened.append(' ');
            }
            opened.append("| ");
        }
        return opened.toString();
    }

    @Test
    public void linkButtonsOpenTheirPreferredSlotElseTheOther() throws Exception {
        // Odd buttons prefer slot one and even buttons slot two, and the same pattern repeats on
        // all four screens.
        String bothSlots = "one two one two one two | ";
        assertEquals(bothSlots.repeat(4), links("adstatus", ""));
    }

    @Test
    public void linkButtonsFallBackToTheUsableSlot() throws Exception {
        // With btn1status 2, every button opens slot two, including those that prefer slot one.
        assertEquals("two two two two two two | ".repeat(4), links("adstatus", "", "btn1status", "2"));
    }

    @Test
    public void linkButtonsStayGoneAndDoNothingWithoutAUsableSlot() throws Exception {
        // With btn1url "null" and btn2status empty, neither slot is usable, so each button is
        // hidden and its click starts nothing.
        assertEquals("gone - gone - gone - gone - gone - gone - | ".repeat(4),
                links("adstatus", "", "btn1url", "null", "btn2status", ""));
    }

    @Test
    public void firstActivityEntersSharesAndLeavesTheApp() throws Exception {
        First_Activity first = first();
        assertTrue(tap(first, R.id.enter) instanceof Second_Activity);

        // Share sends a plain-text ACTION_SEND whose text is the app name, a fixed phrase and the
        // app's Play Store page for PKG.
        first.findViewById(R.id.share).performClick();
        Intent share = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(first.getString(R.string.app_name) + "-  I am also using this app download it :- "
                + "https://play.google.com/store/apps/details?id=" + PKG, share.getStringExtra(Intent.EXTRA_TEXT));

        // Back on First finishes the activity itself.
        first.onBackPressed();
        assertTrue(first.isFinishing());
    }

    @Test
    public void secondActivityEntersTheListAndGoesBack() throws Exception {
        First_Activity first = first();
        Activity second = tap(first, R.id.enter);
        assertTrue(tap(second, R.id.enter) instanceof List_Activity);
        // Back on Second finishes only Second, leaving First open beneath it.
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());
    }

    @Test
    public void eachListEntryOpensItsOwnDescription() throws Exception {
        // adstatus empty keeps interstitials out, so each entry opens Detail with no ad.
        Activity list = tap(tap(first("adstatus", ""), R.id.enter), R.id.enter);
        for (int i = 0; i < ENTRIES.length; i++) {
            // Reset so that the next assertion proves this tap made its own loading dialog.
            LoadAds.interDialog = null;
            Activity detail = tap(list, ENTRIES[i]);
            assertNotNull(LoadAds.interDialog);
            // By the time Detail has opened, that loading dialog must be shut again.
            assertFalse(LoadAds.interDialog.isShowing());
            assertEquals(list.getString(DESCRIPTIONS[i]), ((TextView) detail.findViewById(R.id.textView2)).getText().toString());
        }
    }

    /** Taps the entry, and says whether Detail_Activity opened only once the time had passed. */
    static boolean opensAfter(Activity list, int entry, long millis) {
        // The tap must put the loading dialog up at once.
        list.findViewById(entry).performClick();
        assertTrue(LoadAds.interDialog.isShowing());
        // For millis 2000, nothing may start by 1999 ms, and at 2000 ms Detail must start with the
        // loading dialog closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis - 1));
        boolean early = shadowOf(list).getNextStartedActivity() != null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent intent = shadowOf(list).getNextStartedActivity();
        return !early && intent != null && intent.getComponent().getClassName().equals(Detail_Activity.class.getName())
                && !LoadAds.interDialog.isShowing();
    }

    @Test
    public void anEntryShowsTheFacebookInterstitialAfterDetailOpens() throws Exception {
        Activity list = tap(tap(first(), R.id.enter), R.id.enter);
        // With a Facebook interstitial already loaded, Detail opens after 2000 ms and the
        // interstitial is logged as shown.
        assertTrue(opensAfter(list, R.id.enter2, 2000));
        assertTrue(StartTest.logged("FacebookAds", "interstitial fb-inter-1 shown"));
        // while the interstitial is loading again, the entry polls every 500 ms
        Splash_Activity.fb_interstitialAd.loadAd();
        assertTrue(opensAfter(list, R.id.enter3, 2500));
        // an interstitial that never loads: after ten polls the entry opens without it
        Splash_Activity.fb_interstitialAd = new com.facebook.ads.InterstitialAd(list, "fb-inter-1");
        assertTrue(opensAfter(list, R.id.enter5, 5000));
    }

    @Test
    public void anEntryShowsTheAdMobInterstitialAfterDetailOpens() throws Exception {
        // Emptying fbinter and admobreward routes the interstitial to AdMob and skips the app-open
        // ad.
        Activity list = tap(tap(first("fbinter", "", "admobreward", ""), R.id.enter), R.id.enter);
        assertTrue(opensAfter(list, R.id.enter4, 2000));
        assertTrue(StartTest.logged("Ads", "interstitial admob-inter-1 shown"));
        // A new AdMob ad that never loads also waits the full 5000 ms before Detail opens.
        Splash_Activity.ad_interstitialAd = new com.google.android.gms.ads.InterstitialAd(list);
        assertTrue(opensAfter(list, R.id.enter9, 5000));
    }
}
