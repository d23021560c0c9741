/*
 * Drives MainActivity's six body-part buttons, its interstitial gate and its banner. Each test
 * stores a configuration first, because the screen reads it while it is being created.
 */
package com.quavilio.xray.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    @Test
    public void eachBodyPartOpensScanWithItsCodeAndCameraIsRequested() {
        store("{}");
        MainActivity main = launch(MainActivity.class, 0);
        // The array order matches the codes the listeners set: chest 0, right hand 1, left hand 2,
        // right foot 3, left foot 4, skull 5.
        int[] parts = {R.id.chest_button, R.id.handr_button, R.id.handl_button, R.id.footr_button, R.id.footl_button, R.id.skull_button};

        for (int tipo = 0; tipo < parts.length; tipo++) {
            // With "{}" stored no interstitial is loaded, so each click opens the scan screen
            // straight away.
            main.findViewById(parts[tipo]).performClick();
            Intent scan = started();
            assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
            assertEquals(tipo, scan.getIntExtra("tipo", -1));
        }
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void loadedInterstitialShowsAndItsCloseOpensScanOfThePartTapped() {
        // Row 0 is empty and row 1 holds entry 7, so for the ad to show, MainActivity has to use
        // row 1.
        store("{'interstitials':[{'id':7,'network':'FACEBOOK','adId':'f'}],'interstitialOrders':[[],[7]]}");
        MainActivity main = launch(MainActivity.class, 0);
        idle(100);

        main.findViewById(R.id.footl_button).performClick();
        // The click shows the ad instead of opening the scan screen.
        assertNull(started());
        idle(100);
        assertEquals(1, logged("INTERSTITIAL SHOWED FACEBOOK"));
        Intent scan = started();
        // After the ad closes, the scan screen opens with tipo 4, the scanType stored by the
        // left-foot listener.
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(4, scan.getIntExtra("tipo", -1));
    }

    @Test
    public void bannerOfEachNetworkIsAddedAndAFailedOneAsksOnceForTheFallback() {
        Class<?>[] views = {com.google.android.gms.ads.AdView.class, com.facebook.ads.AdView.class,
                com.startapp.android.publish.ads.banner.Banner.class};
        String[] networks = {"ADMOB", "FACEBOOK", "STARTAPP"};

        for (int i = 0; i < networks.length; i++) {
            // An empty id makes the banner fail, so onBannerFailed adds a second view of the same
            // network. A nonempty id gives exactly one view.
            for (String id : new String[]{"b", ""}) {
                store("{'bannerNetwork':'" + networks[i] + "','bannerId':'" + id + "'}");
                FrameLayout frame = launch(MainActivity.class, 0).findViewById(R.id.frameLayout);
                idle(100);
                assertEquals(networks[i] + " '" + id + "'", id.isEmpty() ? 2 : 1, frame.getChildCount());
                for (int child = 0; child < frame.getChildCount(); child++) {
                    View banner = frame.getChildAt(child);
                    // Both the first banner and the retry must be the network's own view class.
                    assertTrue(views[i].isInstance(banner));
                }
            }
        }
    }
}
