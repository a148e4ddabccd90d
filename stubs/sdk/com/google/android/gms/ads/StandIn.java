/*
 * Stand-in for Google Mobile Ads 19.x (com.google.android.gms.ads, play-services-ads), which no registry
 * here serves. Only the members that the app calls; no network. See StandIn for how loads are answered.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Not part of the SDK: answers every load of the stand-ins on the main thread. */
public final class StandIn {
    /** Set only by a test's own call: every later load fails with no fill. */
    public static boolean failLoads;

    private StandIn() {
    }

    /** A load with a non-empty ad unit id reports loaded, as a served ad would. */
    public static void load(String adUnitId, Runnable loaded, Runnable failed) {
        final boolean fails = failLoads || adUnitId == null || adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(fails ? failed : loaded);
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
