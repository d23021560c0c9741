/*
 * Forwards an Appnext interstitial click to the adapter's listener as onInterstitialClicked. It
 * passes the app Interstitial fixed at construction, so the callback knows which ad was clicked.
 */
package com.quavilio.xray.scanner.ads;

import com.appnext.core.callbacks.OnAdClicked;
import com.quavilio.xray.scanner.entity.Interstitial;

class AppnextClickedListener implements OnAdClicked {

    final AppnextAdapter adapter;
    final Interstitial interstitial;

    AppnextClickedListener(AppnextAdapter adapter, Interstitial interstitial) {
        this.adapter = adapter;
        this.interstitial = interstitial;
    }

    @Override
    public void adClicked() {
        adapter.listener.onInterstitialClicked(interstitial);
    }
}
