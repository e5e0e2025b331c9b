package com.ixtebex.shootbubble;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import phone.Phone;

/**
 * A few player steps shared by the arcade and menu tests. Touches are in screen pixels, y down:
 * world y = 800 - screen y.
 */
class ArcadeSteps {
	/** Saved data of a returning player, written before the Phone starts. */
	static void save(String file, String... keyValues) {
		SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
				.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
		for (int i = 0; i < keyValues.length; i += 2) {
			editor.putString(keyValues[i], keyValues[i + 1]);
		}
		editor.commit();
	}

	/** Starts the phone and waits until the menu has faded in. */
	static Phone menu() {
		Phone phone = new Phone();
		if (!phone.waitFor(ModelSelectScreen.class, 30000)) {
			throw new AssertionError("no menu");
		}
		waitMenuStatus(phone, 0, 2000);
		return phone;
	}

	/** The menu's arcade button (125,393,230,85), then until the arcade game runs. */
	static void startArcade(Phone phone) {
		phone.tap(240, 365);
		if (!phone.waitFor(GameScreen.class, 20000) || !waitStatus(phone, 0, 3000)) {
			throw new AssertionError("arcade did not start");
		}
	}

	static boolean waitStatus(Phone phone, int status, long timeoutMs) {
		return phone.waitUntil(() -> ShootBubbleGame.gameScreen.GetGameStatus() == status, timeoutMs);
	}

	static boolean waitMenuStatus(Phone phone, int status, long timeoutMs) {
		return phone.waitUntil(() -> ShootBubbleGame.modelSelectScreen.GetGameStatus() == status, timeoutMs);
	}

	/** A straight shot up from the launcher, then time for the bubble to settle. */
	static void shootStraight(Phone phone) {
		phone.touch(MotionEvent.ACTION_DOWN, PassPlay.STRAIGHT, 400);
		phone.touch(MotionEvent.ACTION_UP, PassPlay.STRAIGHT, 400);
		phone.waitMs(1000);
	}

	/** Straight shots until the arcade game is lost: each one that does not match hangs lower. */
	static boolean shootUntilLost(Phone phone, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (ShootBubbleGame.gameScreen.GetGameStatus() == 0 && System.currentTimeMillis() < end) {
			shootStraight(phone);
		}
		return ShootBubbleGame.gameScreen.GetGameStatus() == 6;
	}
}
