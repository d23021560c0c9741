/*
 * Defines what every ad network wrapper provides: build a banner view, load one interstitial, show
 * it, and report outcomes through the shared listener field.
 */
package com.quavilio.xray.scanner.ads;

import android.app.Activity;
import android.view.View;

import com.quavilio.xray.scanner.entity.Interstitial;

public abstract class AdAdapter {

    abstract public View createBanner(Activity activity, String bannerId);

    abstract public void loadInterstitial(Activity activity, Interstitial interstitial);

    abstract public void showInterstitial(Interstitial interstitial);

    public InterstitialCallback listener = null;


}
