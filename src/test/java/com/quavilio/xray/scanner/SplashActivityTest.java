/*
 * Checks how SplashActivity stores the page's configuration and then reaches MainActivity. Each
 * test sets page first, with the configuration after a #JSON# marker; a page without one still
 * opens MainActivity. The first interstitial that loads in the first order list is shown and
 * closed before MainActivity starts, while a cross promotion instead shows a panel whose button
 * opens the store and whose close opens MainActivity.
 */
package com.quavilio.xray.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavilio.xray.scanner.storage.PreferenceStore;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void storesConfigurationShowsFirstLoadedInterstitialThenMain() throws Exception {
        page = "<html><body>#JSON#" + json("{'crossPromotion':'','interstitials':[{'id':1,'network':'FACEBOOK','adId':''},"
                + "{'id':2,'network':'STARTAPP','adId':'s'},{'id':3,'network':'APPNEXT','adId':'n'}],'interstitialOrders':[[1,2,3],[3]]}")
                + "</body></html>";
        Robolectric.setupActivity(SplashActivity.class);

        assertEquals(MainActivity.class.getName(), awaitStarted(15000).getComponent().getClassName());
        // The stored text must hold the orders as compact JSON, with no spaces, for contains to
        // match.
        assertTrue(PreferenceStore.read(app, "app_preferences").contains("\"interstitialOrders\":[[1,2,3],[3]]"));
        // Facebook's adId is empty, so its load fails; StartApp, next in [1,2,3], is shown, and
        // AppNext after it never is.
        assertEquals(1, logged("INTERSTITIAL FAILED FACEBOOK"));
        assertEquals(1, logged("INTERSTITIAL SHOWED STARTAPP"));
        assertEquals(0, logged("INTERSTITIAL SHOWED APPNEXT"));
        assertEquals(1, logged("INTERSTITIAL CLOSED STARTAPP"));
    }

    @Test
    public void crossPromotionOpensStoreAndItsCloseOpensMain() throws Exception {
        page = "#JSON#" + json("{'crossPromotion':'Torch','crossPromotionImage':'http://localhost:1/none.png',"
                + "'appPackage':'com.quavilio.torch','interstitials':[],'interstitialOrders':[[]]}");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        View panel = splash.findViewById(R.id.frameCrossPromotion);
        // The panel appears only after background loading, so the loop both drains the looper and
        // sleeps in real time, giving up after ten seconds.
        for (long end = System.currentTimeMillis() + 10000; panel.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            idle(50);
            Thread.sleep(50);
        }

        assertEquals(View.VISIBLE, splash.findViewById(R.id.frameClose).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.relativeLayoutLoading).getVisibility());
        splash.findViewById(R.id.buttonCross).performClick();
        assertEquals("market://details?id=com.quavilio.torch", started().getDataString());
        splash.findViewById(R.id.closeCrossPromotion).performClick();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void noInterstitialToWaitForOpensMain() throws Exception {
        // No order here gives an interstitial to wait for: 9 matches no id, 1 has an empty adId,
        // and 2 is network OTHER.
        for (String orders : new String[]{"[[9]]", "[[1,9,2]]", "[[2,2]]"}) {
            page = "#JSON#" + json("{'crossPromotion':'','interstitials':[{'id':1,'network':'FACEBOOK','adId':''},"
                    + "{'id':2,'network':'OTHER','adId':'o'}],'interstitialOrders':" + orders + "}");
            Robolectric.setupActivity(SplashActivity.class);

            assertEquals(orders, MainActivity.class.getName(), awaitStarted(10000).getComponent().getClassName());
            // A null second started() shows that MainActivity was the only activity opened for
            // that order.
            assertNull(orders, started());
        }
    }

    @Test
    public void pageWithoutConfigurationOpensMain() throws Exception {
        page = "<html><body>Back soon</body></html>";
        Robolectric.setupActivity(SplashActivity.class);

        assertEquals(MainActivity.class.getName(), awaitStarted(10000).getComponent().getClassName());
    }
}
