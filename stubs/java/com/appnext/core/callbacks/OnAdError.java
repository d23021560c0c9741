// Stand-in for the Appnext SDK, which is not served here: written from this app's calls.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
