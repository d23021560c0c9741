/*
 * Reports any Appnext interstitial error as onInterstitialFailed for the captured Interstitial;
 * the error text passed in is dropped.
 */
package com.quavilio.xray.scanner.ads;

import com.appnext.core.callbacks.OnAdError;
import com.quavilio.xray.scanner.entity.Interstitial;

class AppnextErrorListener implements OnAdError {

    final AppnextAdapter adapter;
    final Interstitial interstitial;

    AppnextErrorListener(AppnextAdapter adapter, Interstitial interstitial) {
        this.adapter = adapter;
        this.interstitial = interstitial;
    }

    @Override
    public void adError(String s) {
        adapter.listener.onInterstitialFailed(interstitial);
    }
}
