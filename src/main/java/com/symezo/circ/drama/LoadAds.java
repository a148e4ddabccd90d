/*
 * Builds ad views for any screen, using the unit ids held in Splash_Activity's statics. The two
 * banner helpers each create a Facebook or AdMob banner, add it to the given container and start
 * its load. The native-ad dialog is kept in the static adsDialog, so showAdsDialog has to run
 * before loadNativeAd or refreshAd. Those two capture that dialog when called and later fill its
 * native_ad_container, or dismiss it when the load fails. A separate static, interDialog, holds
 * the non-cancelable loading dialog that interAdsDialog opens and hideinterAdsDialog closes.
 */
package com.symezo.circ.drama;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Ads shared by every screen: banners into a container, a dialog holding a native ad, and the
 * loading dialog shown while an interstitial or the next screen is awaited. The ids come from the
 * statics of Splash_Activity.
 */
public class LoadAds {

    /**
     * Each holds only the most recent dialog built by showAdsDialog or interAdsDialog, and each
     * stays null until that method first runs; the tests read both to see what a screen showed.
     */
    static Dialog adsDialog, interDialog;

    /**
     * The view goes into the container before loading starts, so the banner fills its 50 dp high
     * slot once the load completes.
     */
    public static void facebookbanner(Activity activity, RelativeLayout container) {
        AdView adView = new AdView(activity, Splash_Activity.fbbanner, AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }

    public static void googlebanner(Activity activity, RelativeLayout container) {
        // The Google Mobile Ads AdView needs its size and unit id set before loadAd, which is why
        // both setters come before the load.
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(Splash_Activity.admobbanner);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the dialog that loadNativeAd or refreshAd fills with a native ad. */
    public static void showAdsDialog(Activity activity) {
        // Each call builds a new dialog and overwrites the reference that the two native loaders
        // read.
        adsDialog = new Dialog(activity);
        adsDialog.setContentView(R.layout.dialog_native_ad);
        adsDialog.show();
    }

    /** Loads the Facebook native ad into the dialog, or closes the dialog when the load fails. */
    public static void loadNativeAd(final Activity activity) {
        // The dialog is captured now, so the callbacks act on this dialog even if a later
        // showAdsDialog replaces adsDialog; showAdsDialog must already have run.
        final Dialog dialog = adsDialog;
        final NativeAd nativeAd = new NativeAd(activity, Splash_Activity.fbnative);
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Any load error closes the dialog rather than leaving it empty; the tests expect
                // the result "closed".
                dialog.dismiss();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // render builds the ad's view from the loaded NativeAd, which is then added to the
                // container declared in dialog_native_ad.
                FrameLayout container = dialog.findViewById(R.id.native_ad_container);
                container.addView(NativeAdView.render(activity, nativeAd));
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // The listener is attached through the load config, and its callbacks run only after
        // loadAd returns.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    /** Loads the AdMob native ad into the dialog, or closes the dialog when the load fails. */
    public static void refreshAd(final Activity activity) {
        // Captured for the same reason as in loadNativeAd, so showAdsDialog must run first here
        // too.
        final Dialog dialog = adsDialog;
        AdLoader adLoader = new AdLoader.Builder(activity, Splash_Activity.admobnative)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The view is kept to a headline only: setHeadlineView registers the
                        // TextView as that asset, and setNativeAd then binds the ad to this view.
                        UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                        TextView headline = new TextView(activity);
                        headline.setText(unifiedNativeAd.getHeadline());
                        adView.addView(headline);
                        adView.setHeadlineView(headline);
                        adView.setNativeAd(unifiedNativeAd);
                        FrameLayout container = dialog.findViewById(R.id.native_ad_container);
                        container.addView(adView);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        dialog.dismiss();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the loading dialog; hideinterAdsDialog closes it. */
    public static void interAdsDialog(Activity activity) {
        interDialog = new Dialog(activity);
        // Because the dialog is not cancelable, back presses and outside taps leave it open until
        // hideinterAdsDialog or a direct dismiss closes it.
        interDialog.setCancelable(false);
        interDialog.setContentView(R.layout.dialog_loading);
        interDialog.show();
    }

    public static void hideinterAdsDialog() {
        // The null check lets callers such as AppOpenManager.goOn call this even when no loading
        // dialog was ever created.
        if (interDialog != null && interDialog.isShowing()) {
            interDialog.dismiss();
        }
    }
}
