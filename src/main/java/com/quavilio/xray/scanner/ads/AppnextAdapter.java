/*
 * Wraps the Appnext SDK behind AdAdapter for interstitials only, since createBanner throws
 * UnsupportedOperationException. Each load builds a new ad, starts it and attaches four small
 * callback classes that forward errors, closes, clicks and loads to the inherited listener.
 */
package com.quavilio.xray.scanner.ads;

import android.app.Activity;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;

public class AppnextAdapter extends AdAdapter {
    /**
     * Appnext's own Interstitial type; the app entity with the same name is written fully
     * qualified in the method signatures.
     */
    private Interstitial interstitialAd;

    @Override
    public View createBanner(Activity activity, String bannerId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void loadInterstitial(Activity activity, com.quavilio.xray.scanner.entity.Interstitial interstitial) {
        interstitialAd = new Interstitial(activity, interstitial.getAdId());
        interstitialAd.loadAd();
        interstitialAd.setOnAdErrorCallback(new AppnextErrorListener(this, interstitial));
        interstitialAd.setOnAdClosedCallback(new AppnextClosedListener(this, interstitial));
        interstitialAd.setOnAdClickedCallback(new AppnextClickedListener(this, interstitial));
        interstitialAd.setOnAdLoadedCallback(new AppnextLoadedListener(this, interstitial));
    }

    @Override
    public void showInterstitial(com.quavilio.xray.scanner.entity.Interstitial interstitial) {

        // Display is reported right after showAd, not from an SDK callback.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.showAd();
            listener.onInterstitialDisplayed(interstitial);
        } else {
            listener.onInterstitialNotReady(interstitial);
        }
    }


}
