/*
 * Runs on the UI thread after the splash delay and asks the SplashActivity, reached through the
 * delay task, to show its interstitial.
 */
package com.quavilio.xray.scanner;

class SplashContinueRunnable implements Runnable {

	private final SplashDelayRunnable delayRunnable;

	SplashContinueRunnable(SplashDelayRunnable delayRunnable) {
		this.delayRunnable = delayRunnable;
	}

	@Override
	public void run() {
		delayRunnable.delayTask.activity.showInterstitial();
	}

}
