/*
 * Checks ResultActivity launched with 2: it shows the handl drawable, and after idle(4000) the
 * latest dialog is the rating prompt. Its positive button starts this app's market page only when
 * an activity can take it, and after the negative button the log holds one AdMob interstitial
 * shown.
 */
package com.quavilio.xray.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ResultActivityTest extends AppTestBase {

    @Test
    public void showsThePartThenAsksForRating() {
        // The result screen asks for order 3; with two orders it falls back to order 0.
        store("{'interstitials':[{'id':1,'network':'ADMOB','adId':'a'}],'interstitialOrders':[[1],[]]}");
        ResultActivity result = launch(ResultActivity.class, 2);

        ImageView image = result.findViewById(R.id.ivResult);
        assertEquals(R.drawable.handl, shadowOf(image.getDrawable()).getCreatedFromResId());
        // The dialog is fetched only after this idle, so the prompt must have been raised within
        // it.
        idle(4000);
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        // A device with no store app: the answer opens nothing, and the screen stays.
        shadowOf(app).checkActivities(true);
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertNull(started());
        // With activity checking off, the same click now resolves, so this press starts the market
        // intent that started() returns.
        shadowOf(app).checkActivities(false);
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals("market://details?id=com.quavilio.xray.scanner", started().getDataString());
        rating.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertEquals(1, logged("INTERSTITIAL SHOWED ADMOB"));
    }
}
