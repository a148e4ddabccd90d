/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry here serves.
 * Only the members that the app calls; no network. See StandIn for how loads are answered.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** Not part of the SDK: answers every load of the stand-ins on the main thread. */
public final class StandIn {
    /** Set only by a test's own call: every later load reports an error. */
    public static boolean failLoads;

    private StandIn() {
    }

    /** A load with a non-empty placement id reports loaded, as a served ad would. */
    static void load(String placementId, Runnable loaded, Consumer<AdError> failed) {
        final boolean fails = failLoads || placementId == null || placementId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fails) {
                failed.accept(new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            } else {
                loaded.run();
            }
        });
    }
}
