/*
 * Stand-in for Google Mobile Ads 19.x (com.google.android.gms.ads, play-services-ads), which no registry
 * here serves. Only the members that the app calls; no network. See StandIn for how loads are answered.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(50);
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
