/*
 * Signals onInterstitialLoaded for the captured Interstitial when Appnext finishes loading. The
 * string and creative-type arguments are ignored, so the listener sees the same event whatever
 * kind of creative arrived.
 */
package com.quavilio.xray.scanner.ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.quavilio.xray.scanner.entity.Interstitial;

class AppnextLoadedListener implements OnAdLoaded {

    final AppnextAdapter adapter;
    final Interstitial interstitial;

    AppnextLoadedListener(AppnextAdapter adapter, Interstitial interstitial) {
        this.adapter = adapter;
        this.interstitial = interstitial;
    }


    @Override
    public void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {
        adapter.listener.onInterstitialLoaded(interstitial);
    }

}
