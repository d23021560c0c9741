/*
 * Waits for a result-screen animation to finish, then asks the ResultActivity to prompt for a
 * rating; start and repeat events are ignored, so the prompt comes only at the end.
 */
package com.quavilio.xray.scanner;

import android.view.animation.Animation;

class ResultAnimationListener implements Animation.AnimationListener {

	private final ResultActivity activity;

	ResultAnimationListener(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		activity.askForRating();

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
