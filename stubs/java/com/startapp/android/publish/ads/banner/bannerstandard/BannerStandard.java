// Stand-in for the StartApp SDK, which is not served here: written from this app's calls.
package com.startapp.android.publish.ads.banner.bannerstandard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * A plain view in the banner's place. It loads when made, and tells the listener set by then the
 * outcome on the main looper: it fails when StartAppSDK.init last had an empty id.
 */
public class BannerStandard extends View {
    private BannerListener bannerListener;

    public BannerStandard(Context context) {
        super(context);
        boolean loaded = StartAppSDK.hasAppId();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bannerListener != null && loaded) {
                bannerListener.onReceiveAd(this);
            } else if (bannerListener != null) {
                bannerListener.onFailedToReceiveAd(this);
            }
        });
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }
}
