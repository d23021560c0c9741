package com.quavilio.xray.scanner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

class SplashBannerClickListener implements View.OnClickListener {

	private final SplashActivity.ConfigTask splashActivity;
	private final LinearLayout layout;
	private final RelativeLayout relativeLayout;
	private final ImageView imageView;

	SplashBannerClickListener(SplashActivity.ConfigTask task, LinearLayout layout, RelativeLayout relativeLayout, ImageView imageView) {
		this.splashActivity = task;
		this.layout = layout;
		this.relativeLayout = relativeLayout;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View view) {
		// Both banner layouts are hidden and the loading layout shown before the main screen
		// opens.
		layout.setVisibility(View.GONE);
		relativeLayout.setVisibility(View.GONE);
		Picasso.get().load(R.drawable.bg_cross).into(imageView);
		splashActivity.activity.loadingLayout.setVisibility(View.VISIBLE);
		splashActivity.activity.openMainScreen();
	}

}
