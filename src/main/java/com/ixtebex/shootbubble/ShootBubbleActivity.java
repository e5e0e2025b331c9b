package com.ixtebex.shootbubble;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.calvonor.game.AdActivity;

/**
 * Starts the game. The flags are written on the render thread and read on the UI thread, or the
 * other way round, so they are volatile.
 */
public class ShootBubbleActivity extends AdActivity {
	public static Activity currentActivity;
	public static volatile boolean is_ads_show = false;
	static volatile boolean has_show = false;
	static volatile int current_screen_index = -1;
	static volatile boolean window_focus_changed = false;
	static volatile boolean exit_application = false;
	
	// Hides AndroidApplication's handler, so the game's messages come here.
	public Handler handler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first screen change posts a message and the loader reads preferences, so both must
		// exist before the game starts.
		currentActivity = this;
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 5:
					showBanner();
					is_ads_show = true;
					break;
				case 6:
					hideBanner();
					is_ads_show = false;
					break;
				case 100:
					showRewardedVideo();
					break;
				}
			}
		};
		initialize(new ShootBubbleGame(), new AndroidApplicationConfiguration());
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		window_focus_changed = hasFocus;
	}
}
