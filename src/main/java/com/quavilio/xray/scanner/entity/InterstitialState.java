/*
 * Lifecycle states of an interstitial. Each label equals its constant's name and appears in the
 * debug log lines.
 */
package com.quavilio.xray.scanner.entity;

public enum InterstitialState {

    INIT("INIT"), LOADED("LOADED"), SHOWED("SHOWED"), CLOSED("CLOSED"), OPENED("OPENED"), FAILED("FAILED");

    private final String label;

    InterstitialState(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
