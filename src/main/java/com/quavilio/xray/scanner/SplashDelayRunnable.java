package com.quavilio.xray.scanner;

class SplashDelayRunnable implements Runnable {

    final SplashActivity.DelayTask splashHost;

    private final int delayMillis;

    SplashDelayRunnable(SplashActivity.DelayTask task, int delayMillis) {
        this.splashHost = task;
        this.delayMillis = delayMillis;
    }

    /**
     * Sleeps the thread that runs it, so it must run off the UI thread. An interrupted sleep still
     * continues.
     */
    @Override
    public void run() {
        try {
            Thread.sleep(delayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        splashHost.activity.runOnUiThread(new SplashContinueRunnable(this));
    }
}
