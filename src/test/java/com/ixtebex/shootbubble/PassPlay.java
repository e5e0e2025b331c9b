package com.ixtebex.shootbubble;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.function.BooleanSupplier;

import phone.Phone;

/**
 * What a puzzle player does, through the phone, for the puzzle-mode tests. Touches are screen
 * pixels (y down); the world y of a touch is 800 - y.
 */
final class PassPlay {
	/** Screen x of a straight-up shot: the launcher's centre. */
	static final float STRAIGHT = 240.5f;

	private PassPlay() {
	}

	/**
	 * Taps (x, y) about ten times a second until done holds, as a player taps again while a
	 * screen or dialog is still coming in (the game ignores presses until then); false after ms.
	 */
	static boolean tapUntil(Phone phone, float x, float y, BooleanSupplier done, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			phone.tap(x, y);
			phone.waitMs(100);
		}
		return done.getAsBoolean();
	}

	/** From the menu: puzzle, the scene's tile, then the pass on the page the list opens at. */
	static GameScreen openPass(Phone phone, int scene, int pass) {
		assertTrue(phone.waitFor(ModelSelectScreen.class, 30000));
		assertTrue(tapUntil(phone, 240, 270, () -> phone.screen() instanceof SceneSelectScreen, 3000));
		assertTrue(tapUntil(phone, 240, 200 + 190 * scene, () -> phone.screen() instanceof PassSelectScreen, 3000));
		return tapPass(phone, pass);
	}

	/** Taps the pass's slot on the page shown (4 x 4 slots of 16 passes) until its game comes. */
	static GameScreen tapPass(Phone phone, int pass) {
		int slot = (pass - 1) % 16;
		assertTrue(tapUntil(phone, 66 + 116 * (slot % 4), 189 + 140 * (slot / 4), () -> !(phone.screen() instanceof PassSelectScreen), 3000));
		assertTrue(phone.waitFor(GameScreen.class, 10000));
		return (GameScreen) phone.screen();
	}

	/** Plays frames until the game screen is in the status; false after ms. */
	static boolean waitStatus(Phone phone, GameScreen game, int status, long ms) {
		return phone.waitUntil(() -> game.GetGameStatus() == status, ms);
	}

	/**
	 * Touches above the launcher and releases, aiming at screen (x, 300), until a bubble leaves
	 * (GameScreen.totalBubbleCount counts each one) or play stops; true if one left.
	 */
	static boolean fire(Phone phone, GameScreen game, float x) {
		int launched = GameScreen.totalBubbleCount;
		long end = System.currentTimeMillis() + 5000;
		while (GameScreen.totalBubbleCount == launched && game.GetGameStatus() == 0 && System.currentTimeMillis() < end) {
			phone.touch(MotionEvent.ACTION_DOWN, x, 300);
			phone.touch(MotionEvent.ACTION_UP, x, 300);
		}
		return GameScreen.totalBubbleCount != launched;
	}

	/**
	 * Loses forest pass 58: its lowest row hangs at the left, out of reach, so shots aimed at the
	 * empty right side only stack there, and the board drops a row every sixth shot: within 48
	 * shots a bubble is below the line. Returns when play stops.
	 */
	static void loseByStacking(Phone phone, GameScreen game) {
		for (int shot = 0; shot < 60 && game.GetGameStatus() == 0; shot++) {
			fire(phone, game, 420);
		}
	}
}
