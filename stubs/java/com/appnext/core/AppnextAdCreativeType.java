// Stand-in for the Appnext SDK, which is not served here: written from this app's calls.
package com.appnext.core;

/**
 * The kind of creative that loaded; this stand-in loads only static ones.
 */
public enum AppnextAdCreativeType {
    STATIC
}
