/*
 * Gives Gson the BlogEntity type for BaseActivity's parse of the stored config. The activity it
 * receives is kept in a field that this class never reads.
 */
package com.quavilio.xray.scanner;

import com.google.gson.reflect.TypeToken;
import com.quavilio.xray.scanner.entity.BlogEntity;

/**
 * Type token used to deserialize a BlogEntity.
 */
class BlogEntityTypeToken extends TypeToken<BlogEntity> {
    final BaseActivity activity;

    /**
     * Subclassing TypeToken captures BlogEntity as the type for Gson.
     */
    BlogEntityTypeToken(BaseActivity activity) {
        this.activity = activity;
    }
}
