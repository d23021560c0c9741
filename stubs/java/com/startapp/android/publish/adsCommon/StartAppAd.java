// Stand-in for the StartApp SDK, which is not served here: written from this app's calls.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Loads on the main looper, failing when StartAppSDK.init last had an empty id; showAd reports
 * the ad displayed, then hidden at once, as when a person closes it.
 */
public class StartAppAd extends Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public StartAppAd(Context context) {
    }

    /**
     * The SDK's own splash ad is not shown by this stand-in.
     */
    public static void disableSplash() {
    }

    /**
     * Shows no ad on back.
     */
    public static void onBackPressed(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        boolean loaded = StartAppSDK.hasAppId();
        handler.post(() -> {
            ready = loaded;
            if (loaded) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            return false;
        }
        ready = false;
        handler.post(() -> {
            listener.adDisplayed(this);
            listener.adHidden(this);
        });
        return true;
    }
}
