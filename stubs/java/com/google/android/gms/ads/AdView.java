// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: written from this app's calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A plain view in the banner's place; loadAd tells the listener the outcome on the main looper.
 */
public class AdView extends View {
    private AdListener adListener;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The size is dropped here; the Google Mobile Ads SDK's loadAd throws when none is set.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> AdRequest.answer(adListener, adUnitId));
    }
}
