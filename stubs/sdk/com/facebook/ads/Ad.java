/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry here serves.
 * Only the members that the app calls; no network. See StandIn for how loads are answered.
 */
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
