/*
 * Translates AdMob interstitial events into InterstitialCallback calls and tags each one with the
 * Interstitial it was created for. adapter.listener is read when each event fires, not captured,
 * so reassigning the adapter's listener redirects later events.
 */
package com.quavilio.xray.scanner.ads;

import com.google.android.gms.ads.AdListener;
import com.quavilio.xray.scanner.entity.Interstitial;

class AdMobInterstitialListener extends AdListener {

    final AdMobAdapter adapter;
    final Interstitial interstitial;

    AdMobInterstitialListener(AdMobAdapter adapter, Interstitial interstitial) {
        this.adapter = adapter;
        this.interstitial = interstitial;
    }

    @Override
    public void onAdClicked() {
        adapter.listener.onInterstitialClicked(interstitial);
    }

    @Override
    public void onAdFailedToLoad(int error) {
        super.onAdFailedToLoad(error);
        adapter.listener.onInterstitialFailed(interstitial);
    }

    @Override
    public void onAdLoaded() {
        adapter.listener.onInterstitialLoaded(interstitial);
    }


    @Override
    public void onAdClosed() {
        adapter.listener.onInterstitialClosed(interstitial);
    }
}
