/*
 * One configured ad slot together with its runtime state, which BaseActivity's callbacks update.
 * It does not override equals, so indexOf only matches the very same object.
 */
package com.quavilio.xray.scanner.entity;

/**
 * One interstitial of the remote configuration. Gson fills it through the no-argument
 * constructor, so a parsed entry starts in INIT.
 */
public class Interstitial {

    /**
     * The key that the configuration's interstitial orders name.
     */
    private int id;
    /**
     * An AdNetwork name.
     */
    private String network;
    /**
     * The placement id passed to the adapter. The adapter test expects an empty value to be
     * reported as failed.
     */
    private String adId;
    /**
     * BaseActivity's callbacks move this through the states. Only LOADED makes the entry showable.
     */
    private InterstitialState state = InterstitialState.INIT;

    public int getId() {
        return id;
    }

    public String getNetwork() {
        return network;
    }

    public String getAdId() {
        return adId;
    }

    public InterstitialState getState() {
        return state;
    }

    public void setState(InterstitialState state) {
        this.state = state;
    }
}
