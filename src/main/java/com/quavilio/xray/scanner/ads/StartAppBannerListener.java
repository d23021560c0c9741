/*
 * Reports only StartApp banner failures, as onBannerFailed on the adapter's listener; received-ad
 * and click events are left empty and reach no callback.
 */
package com.quavilio.xray.scanner.ads;

import android.view.View;

import com.startapp.android.publish.ads.banner.BannerListener;

class StartAppBannerListener implements BannerListener {

    final StartAppAdapter adapter;


    StartAppBannerListener(StartAppAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReceiveAd(View view) {


    }

    @Override
    public void onFailedToReceiveAd(View view) {
        adapter.listener.onBannerFailed();
    }

    @Override
    public void onClick(View view) {

    }
}
