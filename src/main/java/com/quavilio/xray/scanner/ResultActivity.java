/*
 * Shows a fixed picture for the body part whose code arrives in the "tipo" extra, plays the scan
 * animation on it, and loads a banner. showResultImage picks one drawable for each code from 0 to
 * 5 and attaches a ResultAnimationListener to the running animation. askForRating shows a rating
 * dialog whose two buttons go to separate listeners.
 */
package com.quavilio.xray.scanner;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * This class shows output of scan.
 */
public class ResultActivity extends BaseActivity {
    private ImageView resultImage;

    /**
     * Set from the extra in onCreate, and it must be set before showResultImage reads it.
     */
    private int scanType;

    private void showResultImage() {
        resultImage = findViewById(R.id.ivResult);
        // A code outside 0 to 5 matches no case, so the image keeps whatever the layout gives it
        // while the animation still runs.
        switch (scanType){
            case 0:
                resultImage.setImageResource(R.drawable.chest);
                break;
            case 1:
                resultImage.setImageResource(R.drawable.handr);
                break;
            case 2:
                resultImage.setImageResource(R.drawable.handl);
                break;
            case 3:
                resultImage.setImageResource(R.drawable.footr);
                break;
            case 4:
                resultImage.setImageResource(R.drawable.footl);
                break;
            case 5:
                resultImage.setImageResource(R.drawable.skull);
                break;
        }

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scan);
        resultImage.startAnimation(animation);

        // The listener is attached after startAnimation, but the animation only advances on later
        // frames, so its events still reach the listener.
        animation.setAnimationListener(new ResultAnimationListener(this));
    }

    /**
     * Yes goes to RateAppClickListener and No goes to ResultDialogCancelListener. Dismissing the
     * dialog with back runs neither listener.
     */
    public void askForRating() {
        new AlertDialog.Builder(this)
                .setTitle("Scan completed")
                .setMessage("Your XRay Scan is complete. Do you want to rate us on Play Store?")
                .setPositiveButton(android.R.string.yes, new RateAppClickListener(this))
                .setNegativeButton(android.R.string.no, new ResultDialogCancelListener(this))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    @SuppressLint({"MissingSuperCall", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createWithLayout(savedInstanceState, R.layout.activity_result, 3);

        setContentView(R.layout.activity_result);

        // A missing extra defaults to 0, which shows the chest picture.
        scanType  = getIntent().getIntExtra("tipo",0);
        showResultImage();

        adContainer = findViewById(R.id.frameLayout);

        if (adContainer != null) {
            try {
                loadBanner(blogEntity.getBannerNetwork(), blogEntity.getBannerId());
            } catch(Exception ex) {
                Log.e("MAIN_ACTIVITY", "ERROR SHOWING BANNER: " + ex.getMessage());
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
