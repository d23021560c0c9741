/*
 * Dismisses the splash's cross promotion when its close control is tapped, then hands over to the
 * main screen. It hides both promotion layouts and puts the bundled bg_cross drawable into the
 * promotion image through Picasso. It then shows the activity's loadingLayout and calls
 * openMainScreen on the activity reached through the ConfigTask.
 */
package com.quavilio.xray.scanner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

class SplashCloseCrossPromotionListener implements View.OnClickListener {

	private final SplashActivity.ConfigTask configTask;
	private final LinearLayout closeLayout;
	private final RelativeLayout crossPromotionLayout;
	private final ImageView crossImage;

	SplashCloseCrossPromotionListener(SplashActivity.ConfigTask configTask, LinearLayout closeLayout, RelativeLayout crossPromotionLayout, ImageView crossImage) {
		this.configTask = configTask;
		this.closeLayout = closeLayout;
		this.crossPromotionLayout = crossPromotionLayout;
		this.crossImage = crossImage;
	}

	@Override
	public void onClick(View view) {
		// Both cross promotion layouts are hidden and the loading layout shown before the main
		// screen opens.
		closeLayout.setVisibility(View.GONE);
		crossPromotionLayout.setVisibility(View.GONE);
		// Loading the local drawable replaces whatever promotion image the view was showing.
		Picasso.get().load(R.drawable.bg_cross).into(crossImage);
		configTask.activity.loadingLayout.setVisibility(View.VISIBLE);
		configTask.activity.openMainScreen();
	}

}
