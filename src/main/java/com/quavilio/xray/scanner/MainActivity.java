/*
 * Shows the home screen, whose six image buttons each start a scan of one body part, and asks for
 * camera access when the screen is created. Each button gets its own click listener holding this
 * activity. openScanScreen passes a body-part code to ScanActivity under the "tipo" extra. When an
 * interstitial closes, the activity requests a new load of it and then opens the scan screen for
 * the code held in scanType.
 */
package com.quavilio.xray.scanner;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;

import com.quavilio.xray.scanner.entity.Interstitial;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Main screen with one button for each body part that can be scanned.
 */
public class MainActivity extends BaseActivity {
    private int requestCode = 2909;
    private ImageView chestButton;
    private ImageView handLeftButton;
    private ImageView handRightButton;
    private ImageView footLeftButton;
    private ImageView footRightButton;
    private ImageView skullButton;

    /**
     * Body-part code used when an interstitial closes, in the same numbering ScanActivity and
     * ResultActivity switch on: 0 chest, 1 right hand, 2 left hand, 3 right foot, 4 left foot, 5
     * skull. It starts at 0, so a close that happens before any other value is set opens the chest
     * scan.
     */
    int scanType = 0;

    /**
     * Must run after findButtons, because every button field is null until then.
     */
    private void setClickListeners() {
        chestButton.setOnClickListener(new ChestClickListener(this));

        handRightButton.setOnClickListener(new HandRightClickListener(this));

        handLeftButton.setOnClickListener(new HandLeftClickListener(this));

        footRightButton.setOnClickListener(new FootRightClickListener(this));

        footLeftButton.setOnClickListener(new FootLeftClickListener(this));

        skullButton.setOnClickListener(new SkullClickListener(this));
    }

    private void findButtons() {
        chestButton      = findViewById(R.id.chest_button);
        handLeftButton   = findViewById(R.id.handl_button);
        handRightButton  = findViewById(R.id.handr_button);
        footLeftButton   = findViewById(R.id.footl_button);
        footRightButton  = findViewById(R.id.footr_button);
        skullButton      = findViewById(R.id.skull_button);
    }

    /**
     * The dialog appears only while CAMERA is not yet granted, so launches that already have
     * access skip it. If the camera cannot be opened, ScanActivity only shows a toast.
     */
    public void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CAMERA}, requestCode);
        }
    }

    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    @SuppressLint({"MissingSuperCall", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createWithLayout(savedInstanceState, R.layout.activity_main, 1);

        setContentView(R.layout.activity_main);

        findButtons();
        setClickListeners();

        // adContainer and blogEntity are inherited from BaseActivity. A layout without frameLayout
        // requests no banner, and a banner load that throws is only logged, so the screen still
        // opens.
        adContainer = findViewById(R.id.frameLayout);

        if (adContainer != null) {
            try {
                loadBanner(blogEntity.getBannerNetwork(), blogEntity.getBannerId());
            } catch(Exception ex) {
                Log.e("MAIN_ACTIVITY", "ERROR SHOWING BANNER: " + ex.getMessage());
                ex.printStackTrace();
            }
        }

        requestCameraPermission();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * ScanActivity reads this extra with a default of 0, so a missing code becomes the chest scan.
     */
    void openScanScreen(int type){
        Intent scanScreen = new Intent(MainActivity.this, ScanActivity.class);
        scanScreen.putExtra("tipo", type);
        startActivity(scanScreen);
    }

    /**
     * The callback carries no body-part code, so the scan screen opened after the ad closes takes
     * it from scanType.
     */
    @Override
    public void onInterstitialClosed(Interstitial interstitial) {
        super.onInterstitialClosed(interstitial);
        loadInterstitial(interstitial);
        openScanScreen(this.scanType);
    }

}
