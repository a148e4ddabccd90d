package com.symezo.circ.drama;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows the AdMob app-open ad (unit id Splash_Activity.admobreward) on the splash, then goes on
 * with the splash's intent once the ad is closed, or at once when it fails to load or to show.
 */
public class AppOpenManager {

    private final Application myApplication;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
    }

    public void showAdIfAvailable(final Intent intent) {
        AppOpenAd.load(myApplication, Splash_Activity.admobreward, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
                        appOpenAd.show(Splash_Activity.activitySplash, new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                goOn(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                goOn(intent);
                            }
                        });
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        goOn(intent);
                    }
                });
    }

    /** Leaves the splash as Splash_Activity.opnactivity's other branches do. */
    private void goOn(Intent intent) {
        Splash_Activity.splash = true;
        Splash_Activity.activitySplash.startActivity(intent);
        Splash_Activity.activitySplash.finish();
        LoadAds.hideinterAdsDialog();
    }
}
