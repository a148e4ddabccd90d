/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry here serves.
 * Only the members that the app calls; no network. See StandIn for how loads are answered.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** A banner: a plain view that shows its placement id once loaded. */
public class AdView extends TextView implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void loadAd() {
        StandIn.load(placementId, () -> setText("Facebook ad " + placementId), adError -> {
        });
    }
}
