/*
 * Forwards the Appnext close event to the adapter's listener as onInterstitialClosed, for the
 * Interstitial entity captured when the ad was loaded.
 */
package com.quavilio.xray.scanner.ads;

import com.appnext.core.callbacks.OnAdClosed;
import com.quavilio.xray.scanner.entity.Interstitial;

class AppnextClosedListener implements OnAdClosed {

    final AppnextAdapter adapter;
    final Interstitial interstitial;

    AppnextClosedListener(AppnextAdapter adapter, Interstitial interstitial) {
        this.adapter = adapter;
        this.interstitial = interstitial;
    }

    @Override
    public void onAdClosed() {
        adapter.listener.onInterstitialClosed(interstitial);
    }
}
