/*
 * The method carries no data, so a listener reads the stored configuration itself.
 */
package com.quavilio.xray.scanner.entity;

/**
 * Told when the remote configuration has been downloaded and stored.
 */
public interface BlogDownloadCallback {
    void onBlogReady();
}
