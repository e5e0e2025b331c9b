package com.ixtebex.shootbubble;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import com.ixtebex.shootbubble.objects.LauncherBubbleObject;
import com.ixtebex.shootbubble.scene.WorldMap;
import com.ixtebex.shootbubble.string.TextureName;

import phone.Phone;

/** Shared steps of the puzzle tests. Touch positions are screen pixels (world y = 800 - y). */
class Puzzle {
	/** Centre of level slot k (0..15) of the page shown by PassSelectScreen. */
	static float slotX(int k) {
		return 18 + (k % 4) * 116 + 48;
	}

	static float slotY(int k) {
		return 800 - (new int[] { 550, 410, 270, 130 }[k / 4] + 61);
	}

	/**
	 * Starts the phone and opens forest pass n from the menu. For n > 1 the saved progress of a
	 * returning player is written first: every forest pass open, pass n played last, so the list
	 * opens at its page.
	 */
	static Phone openForestPass(int n) {
		if (n > 1) {
			ArcadeSteps.save(TextureName.PUZZLE_SHAREPREFERENCE_FIRST_NAME, TextureName.PUZZLE_FIRST_CAN_USE_INDEX, "64",
					TextureName.PUZZLE_FIRST_STOP_INDEX, String.valueOf(n));
		}
		Phone phone = new Phone();
		assertTrue(phone.waitFor(ModelSelectScreen.class, 30000));
		phone.waitMs(500); // fade-in; touches are taken once it ends
		phone.tap(240, 270);
		assertTrue(phone.waitFor(SceneSelectScreen.class, 2000));
		phone.waitMs(500);
		phone.tap(240, 200);
		assertTrue(phone.waitFor(PassSelectScreen.class, 2000));
		phone.waitMs(500);
		phone.tap(slotX((n - 1) % 16), slotY((n - 1) % 16));
		assertTrue(phone.waitFor(GameScreen.class, 5000));
		return phone;
	}

	/** Plays frames until the condition holds; fails after timeoutMs. */
	static void until(Phone phone, String what, long timeoutMs, BooleanSupplier condition) {
		assertTrue(what, phone.waitUntil(condition, timeoutMs));
	}

	static GameScreen game() {
		return ShootBubbleGame.gameScreen;
	}

	static void running(Phone phone) {
		until(phone, "running", 5000, () -> game().GetGameStatus() == 0);
	}

	/** Colour in row i, column j of the board; -1 is empty. */
	static int cell(int i, int j) {
		return board().GetBubbleMap()[i][j].color;
	}

	static WorldMap board() {
		return (WorldMap) field(game(), "worldMap");
	}

	/** The bubble on the launcher. */
	static LauncherBubbleObject current() {
		return (LauncherBubbleObject) field(game(), "launcherBubbleObject");
	}

	static LauncherBubbleObject next() {
		return (LauncherBubbleObject) field(game(), "nextLauncherBubbleObject");
	}

	/**
	 * Aims by dragging from above the launcher to (x, y) and fires on release; returns when the
	 * shot has settled and the next bubble is up (or the board is empty).
	 */
	static void shoot(Phone phone, float x, float y) {
		LauncherBubbleObject shot = current();
		until(phone, "bubble on the launcher", 2000, () -> shot.hasReachLauncher);
		phone.drag(PassPlay.STRAIGHT, 600, x, y);
		until(phone, "shot settled", 3000, () -> current() != shot || board().GetCurrentMapRows() == 0);
	}

	/** A straight shot: the launcher stands at x 240.5. */
	static void shootUp(Phone phone) {
		shoot(phone, PassPlay.STRAIGHT, 300);
	}

	/** BACK pauses the game; the pause dialog's restart button starts the pass again. */
	static void restart(Phone phone) {
		phone.back();
		until(phone, "pause dialog", 3000, () -> ((PauseDialog) field(game(), "pauseDialog")).GetHasCompleteShow());
		phone.tap(360, 346);
		until(phone, "restarted", 1000, () -> game().GetGameStatus() == 4);
		running(phone);
	}

	/**
	 * Reads a private field: GameScreen has no getter for its board and launcher bubbles. Read
	 * only; the tests never write game state.
	 */
	static Object field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
