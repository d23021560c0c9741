// Stand-in for the StartApp SDK, which is not served here: written from this app's calls.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    private static String appId;

    /**
     * returnAds is ignored here, unlike StartApp's SDK.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    /**
     * Whether the last init gave an id; ads load only then.
     */
    public static boolean hasAppId() {
        return appId != null && !appId.isEmpty();
    }
}
