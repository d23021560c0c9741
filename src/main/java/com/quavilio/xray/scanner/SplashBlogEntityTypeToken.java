/*
 * Captures BlogEntity as Gson's target type for SplashActivity's ConfigTask. The task passed in is
 * stored but never read in this class.
 */
package com.quavilio.xray.scanner;

import com.google.gson.reflect.TypeToken;
import com.quavilio.xray.scanner.entity.BlogEntity;

// Type token describing BlogEntity for the JSON parser
class SplashBlogEntityTypeToken extends TypeToken<BlogEntity> {

    private final SplashActivity.ConfigTask configTask;

    SplashBlogEntityTypeToken(SplashActivity.ConfigTask configTask) {
        this.configTask = configTask;
    }
}
