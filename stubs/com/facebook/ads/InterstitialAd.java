// Stand-in for the Facebook Audience Network SDK, which no registry here serves and whose ad
// network is out of reach: only what SeeAllActivity uses. A load succeeds at once and is reported
// on the main thread afterwards, as the SDK does; showing reports the display and uses the ad up.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean invalidated;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Here only a destroyed ad fails to load; the SDK's network load can also fail.
     */
    public void loadAd() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (invalidated) {
                    listener.onError(InterstitialAd.this, new AdError("Ad was destroyed"));
                    return;
                }
                loaded = true;
                listener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public void show() {
        if (!loaded || invalidated) {
            listener.onError(this, new AdError("Ad is not loaded"));
            return;
        }
        invalidated = true;
        listener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        invalidated = true;
    }
}
