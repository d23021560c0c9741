/*
 * Finishes a scan started by ScanDialogClickListener: when the scan animation ends it stops the
 * sound that listener started, hides the animated image, and moves on either to a loaded
 * interstitial or straight to the result screen.
 */
package com.quavilio.xray.scanner;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class ScanAnimationEndListener implements Animation.AnimationListener {

	private final ScanDialogClickListener dialogListener;
	private final ImageView animatedView;

	ScanAnimationEndListener(ScanDialogClickListener dialogListener, ImageView view) {
		this.dialogListener = dialogListener;
		this.animatedView = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		// This is the player created in ScanDialogClickListener.onClick, reached through that
		// listener's activity field.
		dialogListener.activity.mediaPlayer.stop();

		animatedView.setVisibility(View.INVISIBLE);

		if(dialogListener.activity.hasLoadedInterstitial()){
			dialogListener.activity.showLoadedInterstitial();
		}else{
			dialogListener.activity.openResultScreen();
		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
