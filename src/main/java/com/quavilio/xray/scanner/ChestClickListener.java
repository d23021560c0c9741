/*
 * Handles the chest button on MainActivity. It records scan mode 0, then either shows a loaded
 * interstitial or opens the scan screen in mode 0 straight away.
 */
package com.quavilio.xray.scanner;

import android.view.View;

class ChestClickListener implements View.OnClickListener {

	private final MainActivity activity;

	ChestClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Set first so the chosen mode is kept when an interstitial opens instead.
		activity.scanType = 0;

		if(activity.hasLoadedInterstitial()){
			activity.showLoadedInterstitial();
		}else{
			activity.openScanScreen(0);
		}
	}
}
