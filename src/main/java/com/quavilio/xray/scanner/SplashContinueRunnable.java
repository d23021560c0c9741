package com.quavilio.xray.scanner;

class SplashContinueRunnable implements Runnable {

	private final SplashDelayRunnable delayTask;

	SplashContinueRunnable(SplashDelayRunnable task) {
		this.delayTask = task;
	}

	@Override
	public void run() {
		// Runs on the UI thread because SplashDelayRunnable posts it through runOnUiThread.
		delayTask.splashHost.activity.showInterstitial();
	}

}
