/*
 * Holds the parsed configuration that drives the splash's cross promotion, each screen's
 * interstitial list and order, and the banner. It has only getters. Gson sets the private fields
 * by reflection, and any key missing from the JSON leaves its field null.
 */
package com.quavilio.xray.scanner.entity;

import java.util.List;

/**
 * The remote configuration. Gson fills it from the page's JSON, so each field name is a key of
 * that JSON.
 */
public class BlogEntity {

    /**
     * Empty for none; any other text makes the splash show the cross promotion.
     */
    private String crossPromotion;
    private String crossPromotionImage;
    /**
     * The package the cross promotion's button opens in the store.
     */
    private String appPackage;
    /**
     * The rows of interstitialOrders refer to each entry by its id. BaseActivity maps the entries
     * by id, so a later duplicate id wins.
     */
    private List<Interstitial> interstitials;
    /**
     * One row of interstitial ids a screen, in the order they are tried.
     */
    private int[][] interstitialOrders;
    /**
     * Read by onBannerFailed to request a banner once more. The name must match an AdNetwork
     * constant, or no banner is added.
     */
    private String bannerNetwork;
    private String bannerId;

    public String getCrossPromotion() {
        return crossPromotion;
    }

    public String getCrossPromotionImage() {
        return crossPromotionImage;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public List<Interstitial> getInterstitials() {
        return interstitials;
    }

    public int[][] getInterstitialOrders() {
        return interstitialOrders;
    }

    public String getBannerNetwork() {
        return bannerNetwork;
    }

    public String getBannerId() {
        return bannerId;
    }
}
