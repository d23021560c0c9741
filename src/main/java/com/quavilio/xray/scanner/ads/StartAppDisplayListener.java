/*
 * Forwards events from a shown StartApp interstitial to InterstitialCallback for the captured
 * Interstitial. A hide becomes closed, display and click pass straight through, and an ad that is
 * not displayed is reported as failed. A new one is created on each showInterstitial call,
 * separate from the load-time listener.
 */
package com.quavilio.xray.scanner.ads;

import com.quavilio.xray.scanner.entity.Interstitial;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class StartAppDisplayListener implements AdDisplayListener {

    final StartAppAdapter adapter;
    final Interstitial interstitial;

    StartAppDisplayListener(StartAppAdapter adapter, Interstitial interstitial) {
        this.adapter = adapter;
        this.interstitial = interstitial;

    }

    @Override
    public void adHidden(Ad ad) {
        adapter.listener.onInterstitialClosed(interstitial);
    }

    @Override
    public void adDisplayed(Ad ad) {
        adapter.listener.onInterstitialDisplayed(interstitial);
    }

    @Override
    public void adClicked(Ad ad) {
        adapter.listener.onInterstitialClicked(interstitial);
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        adapter.listener.onInterstitialFailed(interstitial);
    }
}
