package com.quavilio.xray.scanner;

import com.google.gson.reflect.TypeToken;
import com.quavilio.xray.scanner.entity.BlogEntity;

// Type token describing BlogEntity for the JSON parser
class SplashBlogCallback extends TypeToken<BlogEntity> {

    private final SplashActivity.ConfigTask splashActivity;

    SplashBlogCallback(SplashActivity.ConfigTask activity) {
        this.splashActivity = activity;
    }
}
