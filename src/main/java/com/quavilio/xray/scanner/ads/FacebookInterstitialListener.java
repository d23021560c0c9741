/*
 * Maps Facebook interstitial events onto InterstitialCallback for the Interstitial captured at
 * construction: clicks, display, dismissal as closed, errors as failed, and load completion.
 * Impression logging is ignored. FacebookAdapter.showInterstitial does not report display itself,
 * so onInterstitialDisplayed here is the only source of that event for this network.
 */
package com.quavilio.xray.scanner.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.quavilio.xray.scanner.entity.Interstitial;

class FacebookInterstitialListener implements InterstitialAdListener {

    final FacebookAdapter adapter;
    final Interstitial interstitial;


    FacebookInterstitialListener(FacebookAdapter adapter, Interstitial interstitial) {
        this.adapter = adapter;
        this.interstitial = interstitial;

    }

    @Override
    public void onAdClicked(Ad ad) {
        adapter.listener.onInterstitialClicked(interstitial);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        adapter.listener.onInterstitialDisplayed(interstitial);
    }


    @Override
    public void onInterstitialDismissed(Ad ad) {
        adapter.listener.onInterstitialClosed(interstitial);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adapter.listener.onInterstitialFailed(interstitial);
    }


    @Override
    public void onAdLoaded(Ad ad) {
        adapter.listener.onInterstitialLoaded(interstitial);
    }


    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
