package com.quavilio.xray.scanner;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class ScanAnimationEndListener implements Animation.AnimationListener {

	private final ScanDialogClickListener scanActivity;
	private final ImageView animatedView;

	ScanAnimationEndListener(ScanDialogClickListener activity, ImageView view) {
		this.scanActivity = activity;
		this.animatedView = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		// Stops the sound started alongside the animation. ScanDialogClickListener must already
		// have created the player.
		scanActivity.activity.mediaPlayer.stop();

		animatedView.setVisibility(View.INVISIBLE);

		// A loaded interstitial takes priority; the result screen opens only when none is loaded.
		if(scanActivity.activity.hasLoadedInterstitial()){
			scanActivity.activity.showLoadedInterstitial();
		}else{
			scanActivity.activity.openResultScreen();
		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
