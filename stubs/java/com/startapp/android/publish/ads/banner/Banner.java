// Stand-in for the StartApp SDK, which is not served here: written from this app's calls.
package com.startapp.android.publish.ads.banner;

import android.content.Context;

import com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard;

public class Banner extends BannerStandard {
    public Banner(Context context) {
        super(context);
    }
}
