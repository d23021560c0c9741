// Stand-in for the Facebook Audience Network SDK, which is not served here: written from this app's calls.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
