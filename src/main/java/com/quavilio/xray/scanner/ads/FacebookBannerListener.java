/*
 * Handles Facebook banner events. An error is logged at debug level with the SDK's message and
 * then reported as onBannerFailed, while loaded, clicked and impression events are left empty.
 */
package com.quavilio.xray.scanner.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookBannerListener implements AdListener {

    final FacebookAdapter adapter;


    FacebookBannerListener(FacebookAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("ERROR FACEBOOK BANNER", "Error " + adError.getErrorMessage());
        adapter.listener.onBannerFailed();
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
