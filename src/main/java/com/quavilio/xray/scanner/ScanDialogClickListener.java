/*
 * Starts the scan when the scan dialog's button is pressed: it closes the dialog, shows the
 * animated image, plays a sound clip alongside the loading animation, and hands both to
 * ScanAnimationEndListener, which stops the sound when the animation ends.
 */
package com.quavilio.xray.scanner;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

class ScanDialogClickListener implements DialogInterface.OnClickListener {

	/**
	 * Package-visible so ScanAnimationEndListener can reach the activity and its mediaPlayer.
	 */
	final ScanActivity activity;

	ScanDialogClickListener(ScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {

		dialogInterface.cancel();

		ImageView view = activity.findViewById(R.id.ivAnim);

		// Each press replaces the activity's mediaPlayer with a newly created one.
		activity.mediaPlayer = MediaPlayer.create(activity.getBaseContext(), R.raw.morse);

		view.setVisibility(View.VISIBLE);

		Animation anim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.loading);

		view.startAnimation(anim);

		activity.mediaPlayer.start();

		anim.setAnimationListener(new ScanAnimationEndListener(this, view));


	}

}
