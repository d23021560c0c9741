/*
 * Forwards AdMob banner load failures to the adapter's listener as onBannerFailed; other banner
 * events keep the SDK's default handling.
 */
package com.quavilio.xray.scanner.ads;

import com.google.android.gms.ads.AdListener;

class AdMobBannerListener extends AdListener {

    final AdMobAdapter adapter;

    AdMobBannerListener(AdMobAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        super.onAdFailedToLoad(error);
        adapter.listener.onBannerFailed();
    }
}
