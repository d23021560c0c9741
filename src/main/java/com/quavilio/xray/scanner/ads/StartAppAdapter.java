/*
 * Wraps the StartApp SDK behind AdAdapter. The banner and interstitial paths both initialise the
 * SDK with the given id and turn off its splash first, passing true as the third init argument for
 * banners and false for interstitials. Interstitial display events come from a
 * StartAppDisplayListener given to showAd, and load results come from
 * StartAppInterstitialListener.
 */
package com.quavilio.xray.scanner.ads;

import android.app.Activity;
import android.view.View;

import com.quavilio.xray.scanner.entity.Interstitial;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class StartAppAdapter extends AdAdapter {

    private StartAppAd startAppAd;

    @Override
    public View createBanner(Activity activity, String bannerId) {
        // The banner id is passed as the SDK's id, so initialisation runs again each time a banner
        // is created.
        StartAppSDK.init(activity, bannerId, true);
        StartAppAd.disableSplash();
        BannerStandard banner = new Banner(activity);
        banner.setBannerListener(new StartAppBannerListener(this));

      return banner;
    }

    @Override
    public void loadInterstitial(Activity activity, Interstitial interstitial) {
        StartAppSDK.init(activity, interstitial.getAdId(), false);
        StartAppAd.disableSplash();
        startAppAd = new StartAppAd(activity);
        startAppAd.loadAd(new StartAppInterstitialListener(this, interstitial));
    }

    @Override
    public void showInterstitial(Interstitial interstitial) {
        // isReady guards against a show before loading completes. After a show, display, clicks,
        // hides and failures are reported by StartAppDisplayListener, not here.
        if (startAppAd != null && startAppAd.isReady()) {
            startAppAd.showAd(new StartAppDisplayListener(this, interstitial));
        } else {
            listener.onInterstitialNotReady(interstitial);
        }
    }
}
