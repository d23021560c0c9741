// Stand-in for the StartApp SDK, which is not served here: written from this app's calls.
package com.startapp.android.publish.adsCommon;

/**
 * What the listeners are told about.
 */
public abstract class Ad {
}
