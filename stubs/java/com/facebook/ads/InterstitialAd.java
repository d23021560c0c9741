// Stand-in for the Facebook Audience Network SDK, which is not served here: written from this app's calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads on the main looper; show reports the ad displayed, then dismissed at once, as when a
 * person closes it.
 */
public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        handler.post(() -> loaded = AdError.answer(this, adListener, placementId));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        handler.post(() -> {
            adListener.onInterstitialDisplayed(this);
            adListener.onInterstitialDismissed(this);
        });
        return true;
    }
}
