/*
 * Receives the result of StartAppAd.loadAd and reports it for the captured Interstitial: a
 * received ad becomes onInterstitialLoaded and a failure becomes onInterstitialFailed. Events that
 * happen once the ad is shown are handled separately by StartAppDisplayListener.
 */
package com.quavilio.xray.scanner.ads;

import com.quavilio.xray.scanner.entity.Interstitial;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class StartAppInterstitialListener implements AdEventListener {

    final StartAppAdapter adapter;
    final Interstitial interstitial;

    StartAppInterstitialListener(StartAppAdapter adapter, Interstitial interstitial) {
        this.adapter = adapter;
        this.interstitial = interstitial;

    }

    @Override
    public void onReceiveAd(Ad ad) {
        adapter.listener.onInterstitialLoaded(interstitial);
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        adapter.listener.onInterstitialFailed(interstitial);
    }
}
