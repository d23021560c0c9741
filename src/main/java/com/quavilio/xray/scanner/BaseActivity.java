/*
 * Runs a screen's interstitial and banner ads from the stored configuration. createWithLayout
 * parses the JSON saved under app_preferences into blogEntity, builds the interstitials list from
 * one row of interstitialOrders, and starts a load for every entry through a new adapter for its
 * network. The adapters answer through the InterstitialCallback methods below, which each set the
 * entry's state and write it back with updateInterstitial, where a SHOWED state starts a new load.
 * Subclasses then call hasLoadedInterstitial and showLoadedInterstitial, which scan the same list
 * in the same order. loadBanner adds a banner view to adContainer, and onBannerFailed requests the
 * configured banner once more.
 */
package com.quavilio.xray.scanner;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.quavilio.xray.scanner.ads.AdAdapter;
import com.quavilio.xray.scanner.ads.AdMobAdapter;
import com.quavilio.xray.scanner.ads.AdNetwork;
import com.quavilio.xray.scanner.ads.AppnextAdapter;
import com.quavilio.xray.scanner.ads.FacebookAdapter;
import com.quavilio.xray.scanner.ads.InterstitialCallback;
import com.quavilio.xray.scanner.ads.StartAppAdapter;
import com.quavilio.xray.scanner.entity.BlogEntity;
import com.quavilio.xray.scanner.entity.Interstitial;
import com.quavilio.xray.scanner.entity.InterstitialState;
import com.quavilio.xray.scanner.storage.PreferenceStore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base activity for screens that show ads. It holds an ordered interstitial list taken from the
 * stored config, loads every entry, and shows the first one that is LOADED. It is also the
 * callback for every adapter.
 */
public abstract class BaseActivity extends AppCompatActivity implements InterstitialCallback {

    /**
     * Each loadBanner call adds one more child and removes none, so a failed banner followed by
     * its retry leaves two views here.
     */
    protected FrameLayout adContainer;
    /**
     * Set in createWithLayout and read again by onBannerFailed for the retry banner.
     */
    protected BlogEntity blogEntity;

    /**
     * showLoadedInterstitial calls showInterstitial on these fields, so an entry can only be shown
     * after loadInterstitial has created the adapter for its network.
     */
    protected AdAdapter admobInterstitialAdapter;
    protected AdAdapter facebookInterstitialAdapter;
    protected AdAdapter startAppInterstitialAdapter;
    protected AdAdapter appNextInterstitialAdapter;

    /**
     * Each is replaced by a loadBanner call for its network. There is no APPNEXT field because
     * loadBanner has no case for it.
     */
    protected AdAdapter admobBannerAdapter;
    protected AdAdapter facebookBannerAdapter;
    protected AdAdapter startAppBannerAdapter;

    /**
     * The priority-ordered list that the show and has methods scan. The callbacks write entries
     * back into it.
     */
    private List<Interstitial> interstitials;
    /**
     * Lookup from configured id to entry. It is used only while the order is built.
     */
    private Map<Integer, Interstitial> interstitialsById;
    /**
     * Cleared on the first banner failure, so the config's fallback banner is requested at most
     * once.
     */
    private boolean firstLoad = true;

    /**
     * Set to this activity in createWithLayout. The adapters are given this directly, not this
     * field.
     */
    public InterstitialCallback interstitialListener = null;

    /**
     * The entry must already be in the list. indexOf uses equals, so a callback's object replaces
     * the list slot it matches.
     */
    private void updateInterstitial(Interstitial interstitial) {

        int index = interstitials.indexOf(interstitial);
        interstitials.set(index, interstitial);

        // A shown interstitial is loaded again so it can be reused
        if (interstitial.getState().equals(InterstitialState.SHOWED)) {
            // This runs inside onInterstitialDisplayed, so the next load starts while the current
            // ad is still on screen.
            loadInterstitial(interstitial);
        }
    }

    /**
     * Subclasses call this in place of super.onCreate. Order matters: the config is parsed before
     * the list is built, and the list is built before anything loads. interstitialOrder picks one
     * row of getInterstitialOrders().
     */
    protected void createWithLayout(Bundle savedInstanceState, int layout, int interstitialOrder) {
        // AppCompatActivity expects super.onCreate before setContentView, so this must come first.
        super.onCreate(savedInstanceState);

        setContentView(layout);

        interstitialListener = this;

        // The token gives Gson BlogEntity as the parse target. The activity passed in is only
        // stored.
        BlogEntityTypeToken blogEntityToken = new BlogEntityTypeToken(this);

        Type blogType = blogEntityToken.getType();

        Gson parser = new Gson();

        // Any failure to read or parse the stored config gives a default BlogEntity, so setup
        // still runs.
        try {
            // With "{}" stored, parsing succeeds but every field of the entity stays null, so the
            // later steps meet empty data rather than the catch.
            blogEntity = parser.fromJson(PreferenceStore.read(this, "app_preferences"), blogType);
        } catch (Exception e) {
            blogEntity = new BlogEntity();
        }

        buildInterstitialOrder(interstitialOrder);

        // All entries start loading at once. List order only decides which LOADED entry is shown
        // first.
        for (Interstitial interstitial : interstitials) {
            loadInterstitial(interstitial);
        }
    }

    @Override
    public void onInterstitialClicked(Interstitial interstitial) {

        // OPENED is neither LOADED nor SHOWED, so this class neither shows a clicked entry again
        // nor reloads it.
        interstitial.setState(InterstitialState.OPENED);

        updateInterstitial(interstitial);

        Log.d("On Interstitial Clicked", "INTERSTITIAL CLICKED " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());
    }

    @Override
    public void onInterstitialNotReady(Interstitial interstitial) {

        // The entry goes back to INIT and is not reloaded here. It is skipped until something
        // loads it again.
        interstitial.setState(InterstitialState.INIT);

        updateInterstitial(interstitial);

        Log.d("On Interstitial OutTime", "INTERSTITIAL NOT LOADED IN TIME " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());
    }

    @Override
    public void onInterstitialDisplayed(Interstitial interstitial) {

        // SHOWED has to be set before updateInterstitial, because that state triggers the reload.
        interstitial.setState(InterstitialState.SHOWED);

        updateInterstitial(interstitial);

        // The tests count these log lines, so they rely on the message text and on the network
        // coming before the state label.
        Log.d("On Interstitial Showed", "INTERSTITIAL SHOWED " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());
    }

    @Override
    public void onInterstitialLoaded(Interstitial interstitial) {

        // LOADED makes the entry a candidate for both hasLoadedInterstitial and
        // showLoadedInterstitial.
        interstitial.setState(InterstitialState.LOADED);

        updateInterstitial(interstitial);

        Log.d("On Interstitial Loaded", "INTERSTITIAL LOADED " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());
    }

    @Override
    public void onInterstitialClosed(Interstitial interstitial) {

        // CLOSED keeps the entry out of the LOADED scan until a later load callback sets LOADED
        // again.
        interstitial.setState(InterstitialState.CLOSED);

        updateInterstitial(interstitial);

        Log.d("On Interstitial Closed", "INTERSTITIAL CLOSED " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());
    }

    /**
     * An unknown network name maps to DUMMY, so nothing loads and the state stays as it is. Each
     * load replaces that network's adapter field.
     */
    protected void loadInterstitial(Interstitial interstitial) {

        AdNetwork adNetwork;

        try {
            // Only the exact constant name matches, so a network written as "admob" in lower case
            // falls to DUMMY.
            adNetwork = AdNetwork.valueOf(interstitial.getNetwork());
        } catch (IllegalArgumentException ignored) {
            adNetwork = AdNetwork.DUMMY;
        }

        Log.d("LOADING INTERSTITIAL", "Loading " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());

        switch (adNetwork) {
            case ADMOB:
                // A new adapter is made on every load, so this field then holds the latest adapter
                // for this network.
                admobInterstitialAdapter = new AdMobAdapter();
                admobInterstitialAdapter.listener = this;
                admobInterstitialAdapter.loadInterstitial(this, interstitial);
                break;
            case STARTAPP:
                startAppInterstitialAdapter = new StartAppAdapter();
                startAppInterstitialAdapter.listener = this;
                startAppInterstitialAdapter.loadInterstitial(this, interstitial);
                break;
            case FACEBOOK:
                facebookInterstitialAdapter = new FacebookAdapter();
                facebookInterstitialAdapter.listener = this;
                facebookInterstitialAdapter.loadInterstitial(this, interstitial);
                break;
            case APPNEXT:
                appNextInterstitialAdapter = new AppnextAdapter();
                appNextInterstitialAdapter.listener = this;
                appNextInterstitialAdapter.loadInterstitial(this, interstitial);
                break;
            default:
                break;
        }
    }

    /**
     * Walks the list in priority order and shows only the first LOADED entry. An empty list shows
     * nothing.
     */
    protected void showLoadedInterstitial() {
        for (Interstitial interstitial : interstitials) {
            if (interstitial.getState().equals(InterstitialState.LOADED)) {

                // No try is needed here, because in this class LOADED is only set by callbacks
                // from adapters that loadInterstitial created for known networks.
                AdNetwork adNetwork = AdNetwork.valueOf(interstitial.getNetwork());

                switch (adNetwork) {
                    case ADMOB:
                        // This uses the adapter from the most recent load of this network.
                        admobInterstitialAdapter.showInterstitial(interstitial);
                        break;
                    case STARTAPP:
                        startAppInterstitialAdapter.showInterstitial(interstitial);
                        break;
                    case FACEBOOK:
                        facebookInterstitialAdapter.showInterstitial(interstitial);
                        break;
                    case APPNEXT:
                        appNextInterstitialAdapter.showInterstitial(interstitial);
                        break;
                    default:
                        break;
                }

                // Only the first loaded interstitial is shown
                break;
            }
        }
    }

    /**
     * Callers use this to choose between showing an ad and moving on directly. It returns false
     * for an empty list.
     */
    protected boolean hasLoadedInterstitial() {

        for (Interstitial interstitial : interstitials) {
            if (interstitial.getState().equals(InterstitialState.LOADED)) {
                return true;
            }
        }

        return false;

    }

    @Override
    public void onInterstitialFailed(Interstitial interstitial) {
        // FAILED entries are not reloaded, so they drop out until the screen is recreated.
        interstitial.setState(InterstitialState.FAILED);
        updateInterstitial(interstitial);
        Log.d("On Interstitial Failed", "INTERSTITIAL FAILED " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());
    }

    @Override
    public void onBannerFailed() {
        // The fallback banner is tried only once
        if (firstLoad) {
            // The retry uses the configured network and id. In the banner test, an empty id fails
            // and a second view of the same class is added.
            loadBanner(blogEntity.getBannerNetwork(), blogEntity.getBannerId());
        }

        // This is cleared after any failure, so a failure of the retry itself loads nothing more.
        firstLoad = false;
    }

    /**
     * adContainer must be assigned before this is called. Unknown networks and APPNEXT add no
     * view.
     */
    protected void loadBanner(String network, String id) {
        AdNetwork adNetwork;

        try {
            adNetwork = AdNetwork.valueOf(network);
        } catch (IllegalArgumentException ignored) {
            adNetwork = AdNetwork.DUMMY;
        }

        switch (adNetwork) {
            case ADMOB:
                admobBannerAdapter = new AdMobAdapter();
                admobBannerAdapter.listener = this;
                // The cast is needed because this branch loads the ad itself with an AdRequest.
                // The STARTAPP and FACEBOOK branches add their view as returned.
                AdView adView = (AdView) admobBannerAdapter.createBanner(this, id);
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                // The request is built only after the builder is configured.
                adView.loadAd(requestBuilder.build());
                // loadAd is called before the view is attached to the container.
                adContainer.addView(adView);
                break;
            case STARTAPP:
                startAppBannerAdapter = new StartAppAdapter();
                startAppBannerAdapter.listener = this;
                adContainer.addView(startAppBannerAdapter.createBanner(this, id));
                break;
            case FACEBOOK:
                facebookBannerAdapter = new FacebookAdapter();
                facebookBannerAdapter.listener = this;
                adContainer.addView(facebookBannerAdapter.createBanner(this, id));
                break;
            default:
                break;
        }
    }

    /**
     * Maps ids to entries and then lists them in the order of the chosen row. With orders
     * {{2,1},{3}} and type 5, type falls back to 0 and the list becomes [2, 1]. An id missing from
     * the map is skipped, and a duplicate id keeps the later entry.
     */
    private void buildInterstitialOrder(int type) {

        // Both are assigned before the try, so a failure leaves them empty rather than null.
        interstitialsById = new HashMap<>();
        interstitials = new ArrayList<>();

        try {
            // With "{}" stored, getInterstitials() returns null and this loop throws
            // NullPointerException. The generic catch logs it and leaves both collections empty.
            for (Interstitial interstitial : blogEntity.getInterstitials()) {
                interstitialsById.put(interstitial.getId(), interstitial);
            }

            // Unknown order indexes fall back to the first order
            if (type >= blogEntity.getInterstitialOrders().length) {
                // Only indexes that are too large fall back. A negative type reaches the array
                // access below and throws ArrayIndexOutOfBoundsException. With an empty orders
                // array, type becomes 0 and that same access throws, and the message below is
                // logged.
                type = 0;
            }

            for (int interAdId : blogEntity.getInterstitialOrders()[type]) {
                if (interstitialsById.containsKey(interAdId)) {
                    interstitials.add(interstitialsById.get(interAdId));
                }
            }
        } catch (IndexOutOfBoundsException e) {
            Log.e("ACTIVITY", "Add at least one interstitialOrder");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
