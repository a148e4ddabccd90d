/*
 * Stand-in for Google Mobile Ads 19.x (com.google.android.gms.ads, play-services-ads), which no registry
 * here serves. Only the members that the app calls; no network. See StandIn for how loads are answered.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
