/*
 * Wraps the Facebook Audience Network SDK behind AdAdapter. Banners are created at a fixed 50 dp
 * height and start loading before they are returned. Interstitials are kept one at a time, and
 * each is loaded only after its FacebookInterstitialListener is attached.
 */
package com.quavilio.xray.scanner.ads;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.quavilio.xray.scanner.entity.Interstitial;

public class FacebookAdapter extends AdAdapter {

    /**
     * Replaced on every loadInterstitial call; null until the first one.
     */
    private InterstitialAd interstitialAd;


    @Override
    public View createBanner(Activity activity, String bannerId) {
        AdView banner = new AdView(activity, bannerId, AdSize.BANNER_HEIGHT_50);
        banner.setAdListener(new FacebookBannerListener(this));
        banner.loadAd();
        return banner;
    }

    @Override
    public void loadInterstitial(Activity activity, Interstitial interstitial) {
        interstitialAd = new InterstitialAd(activity, interstitial.getAdId());
        interstitialAd.setAdListener(new FacebookInterstitialListener(this, interstitial));
        interstitialAd.loadAd();
    }


    @Override
    public void showInterstitial(Interstitial interstitial) {
        // Display is not reported here; FacebookInterstitialListener sends it when the SDK calls
        // onInterstitialDisplayed.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            listener.onInterstitialNotReady(interstitial);
        }
    }
}
