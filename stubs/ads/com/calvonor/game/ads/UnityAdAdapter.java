package com.calvonor.game.ads;

import android.app.Activity;

import com.calvonor.handler.AdHandler;

/**
 * Stand-in for the Unity Ads rewarded video. With no ad server, the video is played locally: it is
 * always ready, and showing it plays it to the end and tells the handler it was finished.
 */
public class UnityAdAdapter {
	private final AdHandler handler;

	public UnityAdAdapter(Activity activity, String gameId, AdHandler handler) {
		this.handler = handler;
	}

	public boolean received() {
		return true;
	}

	public void show() {
		handler.onFinishAd();
	}
}
