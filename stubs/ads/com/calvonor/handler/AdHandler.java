package com.calvonor.handler;

/**
 * Stand-in for the ad SDKs' listener: told when an ad loads, fails to load, or is watched to the end.
 */
public interface AdHandler {
	void onReceiveAd();

	void onFailedToReceiveAd();

	void onFinishAd();
}
