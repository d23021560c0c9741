// Stand-in for the Facebook Audience Network SDK, which is not served here: written from this app's calls.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * A load's outcome, told to the listener set by then: an empty placement id fails with an
     * error that says so, any other loads. Returns whether it loaded.
     */
    static boolean answer(Ad ad, AdListener listener, String placementId) {
        boolean loaded = placementId != null && !placementId.isEmpty();
        if (listener != null && loaded) {
            listener.onAdLoaded(ad);
        } else if (listener != null) {
            listener.onError(ad, new AdError("The placement id is empty"));
        }
        return loaded;
    }
}
