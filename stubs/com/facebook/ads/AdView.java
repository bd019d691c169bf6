// Stand-in for the Facebook Audience Network SDK, which no registry here serves and whose ad
// network is out of reach: only what SeeAllActivity uses. A loaded banner is a plain grey strip of
// the size's height, and its load is logged under the tag "AdView".
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.height * context.getResources().getDisplayMetrics().density)));
    }

    /**
     * Fetches no ad, unlike the SDK; it only greys the view and logs.
     */
    public void loadAd() {
        setBackgroundColor(Color.LTGRAY);
        Log.d("AdView", "Banner ad loaded for placement " + placementId);
    }

    public void destroy() {
        setBackground(null);
    }
}
