/*
 * Drives ScanActivity past its start prompt and checks where the scan leads. startScanning
 * launches with a tipo, checks that the prompt names the body part, presses OK and drains the main
 * looper, so the sweep, the sound and any interstitial have all run before the caller asserts. The
 * result screen then opens with the same tipo, after a StartApp interstitial when one is
 * configured.
 */
package com.quavilio.xray.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class ScanActivityTest extends AppTestBase {

    private ScanActivity startScanning(int tipo, String place) {
        ScanActivity scan = launch(ScanActivity.class, tipo);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Place your " + place + " in front of camera for Scanning", shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return scan;
    }

    @Test
    public void startScanningSweepsWithSoundThenOpensResultOfThatPart() {
        store("{}");
        ScanActivity scan = startScanning(1, "Right hand");

        // The sweep ran to its end, with the sound playing until it stopped there.
        assertEquals(View.INVISIBLE, scan.findViewById(R.id.ivAnim).getVisibility());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(scan.mediaPlayer).getState());
        // A position above zero shows the sound really played before it was stopped, rather than
        // being stopped before it started.
        assertTrue(shadowOf(scan.mediaPlayer).getCurrentPositionRaw() > 0);
        Intent result = started();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // With -1 as the default, a missing extra fails instead of passing as a plausible value.
        assertEquals(1, result.getIntExtra("tipo", -1));
    }

    @Test
    public void loadedInterstitialShowsBeforeTheResult() {
        store("{'interstitials':[{'id':1,'network':'STARTAPP','adId':'s'}],'interstitialOrders':[[1]]}");
        startScanning(5, "Skull");

        assertEquals(1, logged("INTERSTITIAL SHOWED STARTAPP"));
        assertEquals(5, started().getIntExtra("tipo", -1));
    }
}
