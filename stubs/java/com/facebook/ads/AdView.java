// Stand-in for the Facebook Audience Network SDK, which is not served here: written from this app's calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A plain view in the banner's place; loadAd tells the listener the outcome on the main looper.
 */
public class AdView extends View implements Ad {
    private final String placementId;
    private AdListener adListener;

    /**
     * The size is ignored here, unlike Audience Network, where it sets the banner height.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> AdError.answer(this, adListener, placementId));
    }
}
