package com.quavilio.xray.scanner;

import com.quavilio.xray.scanner.entity.BlogEntity;

// Type token describing BlogEntity for the JSON parser
class SplashBlogCallback extends c.c.c.c.a_2<BlogEntity> {

    private final SplashActivity.ConfigTask splashActivity;

    SplashBlogCallback(SplashActivity.ConfigTask activity) {
        this.splashActivity = activity;
    }
}
