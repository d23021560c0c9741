/*
 * Waits the given number of milliseconds on the calling thread, then posts SplashContinueRunnable
 * to the activity's UI thread so the splash moves on to the interstitial.
 */
package com.quavilio.xray.scanner;

class SplashDelayRunnable implements Runnable {

    final SplashActivity.DelayTask delayTask;

    private final int delayMillis;

    SplashDelayRunnable(SplashActivity.DelayTask delayTask, int delayMillis) {
        this.delayTask = delayTask;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(delayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        delayTask.activity.runOnUiThread(new SplashContinueRunnable(this));
    }
}
