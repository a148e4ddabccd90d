/*
 * Stand-in for Google Mobile Ads 19.x (com.google.android.gms.ads, play-services-ads), which no registry
 * here serves. Only the members that the app calls; no network. See StandIn for how loads are answered.
 */
package com.google.android.gms.ads;

public class AdError {
    final int code;
    final String message;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }
}
