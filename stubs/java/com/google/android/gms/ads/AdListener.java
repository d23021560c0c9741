// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: written from this app's calls.
package com.google.android.gms.ads;

/**
 * Told of an ad's events; each does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
