package com.calvonor.startapp;

import android.app.Activity;

import com.calvonor.handler.AdHandler;
import com.calvonor.handler.AdUnit;

/**
 * Stand-in for the StartApp ad network's manager: its units never have an ad to show, so its
 * rewarded unit never tells the handler of a finished video.
 */
public class StartAppAdManager {
	public final AdUnit IntersitialAd = new AdUnit();
	public final AdUnit NativeAd = new AdUnit();
	public final AdUnit RewardedAd = new AdUnit();

	public StartAppAdManager(Activity activity, String appId, AdHandler handler) {
	}
}
