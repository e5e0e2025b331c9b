package com.calvonor.handler;

/**
 * Stand-in for one ad unit of an ad network (banner, interstitial, native, ...). There is no ad
 * server here, so no unit ever has an ad: nothing is received and nothing is shown.
 */
public class AdUnit {
	public boolean received() {
		return false;
	}

	public boolean show() {
		return false;
	}

	public boolean show(int style) {
		return false;
	}

	public boolean isShowing() {
		return false;
	}

	public void hide() {
	}
}
