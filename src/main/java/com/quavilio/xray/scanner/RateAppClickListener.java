/*
 * Sends the user to this app's own store listing when a rating-dialog button is pressed, using the
 * running activity's package name as the listing id.
 */
package com.quavilio.xray.scanner;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateAppClickListener implements DialogInterface.OnClickListener{

	private final ResultActivity activity;

	RateAppClickListener(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {

		// Building the id from getPackageName means the link always points at the installed app
		// itself.
		Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

		// With no store app on the device nothing opens, and the screen stays.
		try {
			activity.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

}
