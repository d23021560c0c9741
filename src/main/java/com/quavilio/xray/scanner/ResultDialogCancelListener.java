/*
 * Closes a result dialog when its button is pressed and, if the ResultActivity already has an
 * interstitial loaded, shows it; otherwise nothing more happens.
 */
package com.quavilio.xray.scanner;

import android.content.DialogInterface;

class ResultDialogCancelListener implements DialogInterface.OnClickListener {

	private final ResultActivity activity;

	ResultDialogCancelListener(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {

		dialogInterface.cancel();

		if(activity.hasLoadedInterstitial()){
			activity.showLoadedInterstitial();
		}

	}

}
