/*
 * Wraps the AdMob SDK behind AdAdapter. Banners are returned as smart-size views with a failure
 * listener, and no load is started here. One interstitial at a time is kept in a field; it is
 * requested on load and shown only once the SDK reports it loaded. Events reach the caller through
 * the inherited listener, either directly or through AdMobBannerListener and
 * AdMobInterstitialListener.
 */
package com.quavilio.xray.scanner.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quavilio.xray.scanner.entity.Interstitial;

public class AdMobAdapter extends AdAdapter {

    /**
     * Replaced on every loadInterstitial call, so only the latest request can be shown; null until
     * the first load.
     */
    private InterstitialAd interstitialAd;


    @Override
    public View createBanner(Activity activity, String bannerId) {
        AdView banner = new AdView(activity);
        banner.setAdSize(AdSize.SMART_BANNER);
        banner.setAdUnitId(bannerId);
        banner.setAdListener(new AdMobBannerListener(this));
        return banner;
    }

    @Override
    public void loadInterstitial(Activity activity, Interstitial interstitial) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(interstitial.getAdId());
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdMobInterstitialListener(this, interstitial));
    }

    @Override
    public void showInterstitial(Interstitial interstitial) {
        // The null check covers a show before any load. A show before loading finishes is also
        // reported through onInterstitialNotReady rather than doing nothing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            listener.onInterstitialDisplayed(interstitial);
        } else {
            listener.onInterstitialNotReady(interstitial);
        }
    }
}
