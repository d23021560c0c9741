// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: written from this app's calls.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {
        /**
         * The id is ignored here; the Google Mobile Ads SDK serves that device test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }

    /**
     * A load's outcome, told to the listener set by then: an empty ad unit id fails as an invalid
     * request, any other loads. Returns whether it loaded.
     */
    static boolean answer(AdListener listener, String adUnitId) {
        boolean loaded = adUnitId != null && !adUnitId.isEmpty();
        if (listener != null && loaded) {
            listener.onAdLoaded();
        } else if (listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
        }
        return loaded;
    }
}
