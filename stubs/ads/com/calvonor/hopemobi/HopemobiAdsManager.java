package com.calvonor.hopemobi;

import android.app.Activity;

import com.calvonor.handler.AdUnit;

/**
 * Stand-in for the Hopemobi ad network's manager: its units never have an ad to show.
 */
public class HopemobiAdsManager {
	public final AdUnit kNativeAds = new AdUnit();
	public final AdUnit kInterstitial = new AdUnit();
	public final AdUnit kNotificationAds = new AdUnit();
	public final AdUnit kPopupAds = new AdUnit();
	public final AdUnit kDesktopAds = new AdUnit();

	public HopemobiAdsManager(Activity activity) {
	}
}
