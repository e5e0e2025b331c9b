package com.calvonor.game.chartboost;

import android.app.Activity;

import com.calvonor.handler.AdUnit;

/**
 * Stand-in for the Chartboost ad network's manager: its interstitial never has an ad to show.
 */
public class ChartBoostAdManager {
	public final AdUnit IntersitialAd = new AdUnit();

	public ChartBoostAdManager(Activity activity) {
	}
}
