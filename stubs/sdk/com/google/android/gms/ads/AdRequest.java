/*
 * Stand-in for Google Mobile Ads 19.x (com.google.android.gms.ads, play-services-ads), which no registry
 * here serves. Only the members that the app calls; no network. See StandIn for how loads are answered.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
