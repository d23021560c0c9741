/*
 * Receives ad events from any AdAdapter. Every method except onBannerFailed names the Interstitial
 * involved, so one listener can follow several interstitials at once.
 */
package com.quavilio.xray.scanner.ads;

import com.quavilio.xray.scanner.entity.Interstitial;

public interface InterstitialCallback {
    void onBannerFailed();

    void onInterstitialFailed(Interstitial interstitial);

    void onInterstitialClicked(Interstitial interstitial);

    void onInterstitialNotReady(Interstitial interstitial);

    void onInterstitialDisplayed(Interstitial interstitial);

    void onInterstitialLoaded(Interstitial interstitial);

    void onInterstitialClosed(Interstitial interstitial);


}
