/*
 * Shows a live camera preview under a prompt that names the body part for the code in the "tipo"
 * extra, then hands the same code on to ResultActivity. The SurfaceHolder callbacks own the
 * camera. surfaceCreated opens it. surfaceChanged, which follows creation and every size change,
 * sets sizes and orientation and starts the preview. surfaceDestroyed stops and releases the
 * camera. The prompt's button goes to ScanDialogClickListener, and closing an interstitial opens
 * the result screen.
 */
package com.quavilio.xray.scanner;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.quavilio.xray.scanner.entity.Interstitial;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.IOException;

/**
 * This class shows the camera preview while scanning.
 * */
 @SuppressWarnings("deprecation")
public class ScanActivity extends BaseActivity implements SurfaceHolder.Callback {

    private int requestCode = 2909;

    /**
     * True only between a successful startPreview and the next stop. It is reset in
     * surfaceDestroyed so that a camera opened later is not stopped before it has previewed.
     */
    private boolean previewRunning = false;
    /**
     * Null until surfaceCreated succeeds, and null again after surfaceDestroyed. Camera.open()
     * also returns null on a device with no back-facing camera.
     */
    private Camera camera = null;
    private SurfaceView surfaceView = null;
    private SurfaceHolder surfaceHolder = null;
    MediaPlayer mediaPlayer;
    private int scanType;

    private void showScanPrompt() {
        // Uses the same codes as MainActivity and ResultActivity; an unknown code shows no prompt
        // at all.
        switch (scanType) {
            case 0:
                showPlacePrompt("Chest");
                break;
            case 1:
                showPlacePrompt("Right hand");
                break;
            case 2:
                showPlacePrompt("Left hand");
                break;
            case 3:
                showPlacePrompt("Right foot");
                break;
            case 4:
                showPlacePrompt("Left foot");
                break;
            case 5:
                showPlacePrompt("Skull");
                break;
        }
    }

    /**
     * finish() removes the scan screen, so going back from the result skips it, and the surface
     * teardown that follows releases the camera.
     */
    public void openResultScreen(){
        Intent resultScreen = new Intent(this, ResultActivity.class);
        resultScreen.putExtra("tipo",scanType);
        startActivity(resultScreen);
        finish();
    }

    @Override
    public void onInterstitialClosed(Interstitial interstitial) {
        super.onInterstitialClosed(interstitial);
        loadInterstitial(interstitial);
        openResultScreen();
    }

    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createWithLayout(savedInstanceState, R.layout.activity_scan, 1);

        setContentView(R.layout.activity_scan);

        surfaceView = findViewById(R.id.surfaceView1);

        surfaceHolder = surfaceView.getHolder();
        // The callback is registered before the surface exists, so surfaceCreated and
        // surfaceChanged arrive later on the UI thread, after scanType has been read below.
        surfaceHolder.addCallback(this);

        scanType  = getIntent().getIntExtra("tipo",0);

        showScanPrompt();

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            // A running preview must be stopped before its parameters change. On the first call
            // after surfaceCreated nothing is running yet.
            if (previewRunning) {
                camera.stopPreview();
                previewRunning = false;
            }
            Camera.Parameters parameters = camera.getParameters();

            // Both sizes are 640x480 whatever width and height the surface reports, each where the
            // camera lists that size; otherwise the camera keeps its own.
            Camera.Size size = camera.new Size(640, 480);
            if (parameters.getSupportedPreviewSizes().contains(size)) {
                parameters.setPreviewSize(640, 480);
            }
            if (parameters.getSupportedPictureSizes().contains(size)) {
                parameters.setPictureSize(640, 480);
            }

            // In any orientation other than landscape, the display is rotated by 90 degrees; in
            // landscape the camera's default is kept.
            if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                camera.setDisplayOrientation(90);
            }

            // The parameters are applied before the preview display is set and started, so the
            // chosen sizes take effect on this start.
            camera.setParameters(parameters);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            previewRunning = true;
        } catch (IOException e) {
            e.printStackTrace();

        } catch (NullPointerException e) {
            e.printStackTrace();

        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            // A failure, such as the camera being in use, only shows a toast. camera stays null,
            // and the later callbacks end in their NullPointerException handlers.
            camera = Camera.open();
        } catch (RuntimeException e) {
            Toast.makeText(getApplicationContext(),
                    "Device camera  is not working properly, please try after sometime.",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        try {
            // Releasing frees the camera for other users. Nulling the field makes a recreated
            // surface open a fresh camera in surfaceCreated.
            camera.stopPreview();
            camera.release();
            camera = null;
            previewRunning = false;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog has only a positive button, whose listener receives this activity.
     */
    private void showPlacePrompt(String place) {
        new AlertDialog.Builder(this)
                .setTitle("Scanning")
                .setMessage("Place your " + place + " in front of camera for Scanning")
                .setPositiveButton("Start Scanning", new ScanDialogClickListener(this))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

}
