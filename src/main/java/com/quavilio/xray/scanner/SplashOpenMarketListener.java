/*
 * Opens the store page of the app named by a BlogEntity when its view is clicked. It first tries a
 * market: link meant for a store app and, if starting that throws, opens the same listing as a web
 * page instead.
 */
package com.quavilio.xray.scanner;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quavilio.xray.scanner.entity.BlogEntity;

class SplashOpenMarketListener implements View.OnClickListener {

    /**
     * Only used to reach the SplashActivity that starts the intent.
     */
    private final SplashActivity.ConfigTask configTask;

    private final BlogEntity entity;

    SplashOpenMarketListener(SplashActivity.ConfigTask configTask, BlogEntity entity) {
        this.configTask = configTask;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {

        try {
            Uri uri = Uri.parse("market://details?id=" + entity.getAppPackage());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            configTask.activity.startActivity(goToMarket);
        } catch (Exception e) {
            // No market app installed, open the store in the browser
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + entity.getAppPackage());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            configTask.activity.startActivity(goToMarket);
        }

    }
}
