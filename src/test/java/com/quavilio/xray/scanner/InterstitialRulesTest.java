/*
 * Checks BaseActivity's interstitial rules on ResultActivity, and each adapter's mapping onto
 * InterstitialCallback. Each test stores a configuration before launch, steps the looper, and
 * judges the outcome by counting the log lines the callbacks write or by recording callback names.
 */
package com.quavilio.xray.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.quavilio.xray.scanner.ads.AdAdapter;
import com.quavilio.xray.scanner.ads.AdMobAdapter;
import com.quavilio.xray.scanner.ads.AppnextAdapter;
import com.quavilio.xray.scanner.ads.FacebookAdapter;
import com.quavilio.xray.scanner.ads.InterstitialCallback;
import com.quavilio.xray.scanner.ads.StartAppAdapter;
import com.quavilio.xray.scanner.entity.Interstitial;

import org.junit.Test;

public class InterstitialRulesTest extends AppTestBase {

    @Test
    public void failedAndUnloadedAreSkippedForTheFirstLoadedWhichIsLoadedAgain() {
        // Row [1,2,9,3,4]: entry 1 has an empty adId and fails, entry 2 names an unknown network
        // and stays INIT, and 9 is not configured and is skipped. That leaves 3 (APPNEXT) as the
        // first LOADED entry, ahead of 4 (ADMOB).
        store("{'interstitials':[{'id':1,'network':'FACEBOOK','adId':''},{'id':2,'network':'OTHER','adId':'o'},"
                + "{'id':3,'network':'APPNEXT','adId':'n'},{'id':4,'network':'ADMOB','adId':'a'}],'interstitialOrders':[[1,2,9,3,4]]}");
        ResultActivity screen = launch(ResultActivity.class, 0);
        idle(100);

        screen.showLoadedInterstitial();
        idle(100);
        assertEquals(1, logged("INTERSTITIAL SHOWED APPNEXT"));
        assertEquals(0, logged("INTERSTITIAL SHOWED ADMOB") + logged("INTERSTITIAL SHOWED FACEBOOK"));
        // There are two loads: the first at launch, and the reload that reaching SHOWED starts in
        // updateInterstitial.
        assertEquals(2, logged("INTERSTITIAL LOADED APPNEXT"));
    }

    @Test
    public void unknownNetworkIsNeverLoaded() {
        // OTHER maps to DUMMY, so no adapter runs and the entry stays INIT.
        store("{'interstitials':[{'id':1,'network':'OTHER','adId':'o'}],'interstitialOrders':[[1]]}");
        ResultActivity screen = launch(ResultActivity.class, 0);
        idle(100);

        assertFalse(screen.hasLoadedInterstitial());
    }

    @Test
    public void eachAdapterMapsItsNetworkOntoTheCallbacks() {
        store("{}");
        // The screen only supplies the activity the adapters load into. Its own list is empty
        // because "{}" has no interstitials.
        ResultActivity screen = launch(ResultActivity.class, 0);
        Gson gson = new Gson();
        Interstitial ad = gson.fromJson("{'adId':'x'}", Interstitial.class);
        Interstitial empty = gson.fromJson("{'adId':''}", Interstitial.class);

        for (AdAdapter adapter : new AdAdapter[]{new AdMobAdapter(), new FacebookAdapter(), new StartAppAdapter(), new AppnextAdapter()}) {
            StringBuilder events = new StringBuilder();
            adapter.listener = new InterstitialCallback() {
                public void onBannerFailed() { events.append("banner failed "); }
                public void onInterstitialFailed(Interstitial i) { events.append("failed:" + i.getAdId() + " "); }
                public void onInterstitialClicked(Interstitial i) { events.append("clicked "); }
                public void onInterstitialNotReady(Interstitial i) { events.append("not ready "); }
                public void onInterstitialDisplayed(Interstitial i) { events.append("displayed "); }
                public void onInterstitialLoaded(Interstitial i) { events.append("loaded:" + i.getAdId() + " "); }
                public void onInterstitialClosed(Interstitial i) { events.append("closed "); }
            };
            // Showing before any load must report not ready.
            adapter.showInterstitial(ad);
            // An empty adId must report failed. The recorded event then shows an empty adId after
            // the colon.
            adapter.loadInterstitial(screen, empty);
            idle(100);
            adapter.loadInterstitial(screen, ad);
            idle(100);
            adapter.showInterstitial(ad);
            idle(100);
            // The message names the adapter class, so a failure shows which network broke the
            // expected sequence.
            assertEquals(adapter.getClass().getSimpleName(), "not ready failed: loaded:x displayed closed ", events.toString());
        }
    }
}
