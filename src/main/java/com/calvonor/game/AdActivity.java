/*
 * Creates the ad managers when this libGDX Android activity starts, then offers show and hide
 * calls for banner, interstitial, native, exit, notification and rewarded ads. Several calls walk
 * a fixed provider order, where a false received() or show() moves on to the next provider. Every
 * method other than onCreate uses the managers, so none may run before onCreate.
 */
package com.calvonor.game;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.calvonor.game.ads.UnityAdAdapter;
import com.calvonor.game.chartboost.ChartBoostAdManager;
import com.calvonor.hopemobi.HopemobiAdsManager;
import com.calvonor.startapp.StartAppAdManager;

public class AdActivity extends AndroidApplication {

	// Ads
	protected ChartBoostAdManager m_ChartboostAds;
	protected StartAppAdManager m_StartAppAds;
	protected HopemobiAdsManager m_JinghaiAds;
	protected UnityAdAdapter m_unityAd;
	protected boolean mIsAdFree;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Ads Manager
		m_JinghaiAds = new HopemobiAdsManager(this);
		// The handler goes to both rewarded-video providers, so a finished video from either
		// grants the reward.
		RewardAdHandler adHandler = new RewardAdHandler();
		m_unityAd = new UnityAdAdapter(this, "YOUR_UNITY_GAME_ID", adHandler);
		m_StartAppAds = new StartAppAdManager(this, "YOUR_STARTAPP_APP_ID", adHandler);
		m_ChartboostAds = new ChartBoostAdManager(this);
	}

	// Ads Methods
	public void showBanner() {
		if (m_JinghaiAds.kNativeAds.received()) {
			m_JinghaiAds.kNativeAds.show(2);
		}
	}

	public void hideBanner() {
		if (m_JinghaiAds.kNativeAds.isShowing()) {
			m_JinghaiAds.kNativeAds.hide();
		}
	}

	public void showInterstitial() {
		// Popup and desktop ads show, when received, apart from the chain below, so one call can
		// display several ads.
		showPopupAds();

		showDesktop();

		// Try each provider in turn until one shows
		if (m_ChartboostAds.IntersitialAd.received() == false
				|| m_ChartboostAds.IntersitialAd.show() == false) {

			if (m_StartAppAds.IntersitialAd.received() == false
					|| m_StartAppAds.IntersitialAd.show() == false) {

				if (m_JinghaiAds.kInterstitial.received() == false
						|| m_JinghaiAds.kInterstitial.show() == false) {

					if (m_JinghaiAds.kNativeAds.received()) {
						m_JinghaiAds.kNativeAds.show();
					}
				}
			}
		}
	}

	public void hideInterstitial() {
		// The null checks guard only the ad objects; the managers themselves must already exist.
		if (m_JinghaiAds.kInterstitial != null) {
			m_JinghaiAds.kInterstitial.hide();
		}
		if (m_StartAppAds.IntersitialAd != null) {
			m_StartAppAds.IntersitialAd.hide();
		}
		if (m_ChartboostAds.IntersitialAd != null) {
			m_ChartboostAds.IntersitialAd.hide();
		}
	}

	public void showNativeAds() {
		if (m_JinghaiAds.kNotificationAds.received()) {
			m_JinghaiAds.kNotificationAds.show();
		}

		// This chain ends in an interstitial, the reverse of showInterstitial, so either call may
		// show either kind of ad.
		if (m_JinghaiAds.kNativeAds.received() == false
				|| m_JinghaiAds.kNativeAds.show() == false) {
			if (m_StartAppAds.NativeAd.received() == false
					|| m_StartAppAds.NativeAd.show() == false) {
				if (m_JinghaiAds.kInterstitial.received()) {
					m_JinghaiAds.kInterstitial.show();
				}
			}
		}
	}

	/**
	 * Returns true once either native ad shows, and false when neither provider showed one.
	 */
	public boolean showExitAds() {
		if (m_JinghaiAds.kNativeAds.received()) {
			if (m_JinghaiAds.kNativeAds.show(1)) {
				return true;
			}
		}

		if (m_StartAppAds.NativeAd.received()) {
			if (m_StartAppAds.NativeAd.show(1)) {
				return true;
			}
		}

		return false;
	}

	public void showNotificationAd() {
		// Unlike the other show calls, this one skips the received() check.
		m_JinghaiAds.kNotificationAds.show();
	}

	private void showPopupAds() {
		if (m_JinghaiAds.kPopupAds.received()) {
			m_JinghaiAds.kPopupAds.show();
		}
	}

	private void showDesktop() {
		if (m_JinghaiAds.kDesktopAds.received()) {
			m_JinghaiAds.kDesktopAds.show();
		}
	}

	public void ShowRewardedVideo() {
		showRewardedVideo();
	}

	public void showRewardedVideo() {
		// Fall back to Unity Ads when StartApp has no rewarded video to show
		if (m_StartAppAds.RewardedAd.received() == false
				|| m_StartAppAds.RewardedAd.show() == false) {
			if (m_unityAd.received()) {
				m_unityAd.show();
			}
		}
	}

	/**
	 * Only Unity is checked, so this can be false while a StartApp video would still show.
	 */
	public boolean isVideoAdReady() {
		return m_unityAd.received();
	}
}
