/*
 * Handles MainActivity's left-hand button with scan mode 2. An available interstitial takes
 * precedence, and the MainActivity test shows the scan screen opening with the stored mode once
 * such an ad closes.
 */
package com.quavilio.xray.scanner;

import android.view.View;

class HandLeftClickListener implements View.OnClickListener {

    private final MainActivity activity;

    HandLeftClickListener(MainActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View view) {

        // Set first so the chosen mode survives when an interstitial is shown instead of the scan
        // screen.
        activity.scanType = 2;

        if(activity.hasLoadedInterstitial()){
            activity.showLoadedInterstitial();
        }else{
            activity.openScanScreen(2);
        }

    }

}
