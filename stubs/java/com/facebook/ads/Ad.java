// Stand-in for the Facebook Audience Network SDK, which is not served here: written from this app's calls.
package com.facebook.ads;

/**
 * What the listeners are told about.
 */
public interface Ad {
}
