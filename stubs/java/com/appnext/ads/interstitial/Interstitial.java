// Stand-in for the Appnext SDK, which is not served here: written from this app's calls.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * Loads on the main looper as the callbacks set by then are told: an empty placement id is an
 * error. showAd closes at once, as when a person closes the ad.
 */
public class Interstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private OnAdError onAdError;
    private OnAdClosed onAdClosed;
    private OnAdLoaded onAdLoaded;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    /**
     * Nothing clicks a stand-in ad, so this callback is never told.
     */
    public void setOnAdClickedCallback(OnAdClicked onAdClicked) {
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void loadAd() {
        handler.post(() -> {
            loaded = placementId != null && !placementId.isEmpty();
            if (loaded && onAdLoaded != null) {
                onAdLoaded.adLoaded(placementId, AppnextAdCreativeType.STATIC);
            } else if (!loaded && onAdError != null) {
                onAdError.adError("No placement id");
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        if (loaded) {
            loaded = false;
            handler.post(() -> onAdClosed.onAdClosed());
        }
    }
}
