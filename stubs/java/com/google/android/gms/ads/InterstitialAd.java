// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: written from this app's calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads on the main looper as the listener set by then is told; show closes at once, as when a
 * person closes the ad.
 */
public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * A null unit id only fails the load here, whereas the Google Mobile Ads SDK throws instead.
     */
    public void loadAd(AdRequest request) {
        handler.post(() -> loaded = AdRequest.answer(adListener, adUnitId));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            handler.post(() -> adListener.onAdClosed());
        }
    }
}
