package com.ixtebex.shootbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.ixtebex.shootbubble.scene.GameLevelScores;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/** Clearing a pass: the victory dialog, the saved record and its three buttons. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleVictoryTest {
	/** Stars the pass's score thresholds give a score (1 to 3). */
	private static int stars(int level, int score) {
		int[] limits = GameLevelScores.gameLevelScores[level];
		return score >= limits[2] ? 3 : score >= limits[1] ? 2 : 1;
	}

	/** Clears the one-colour pass in play with a straight shot and waits for the victory dialog. */
	private static void win(Phone phone, GameScreen game) {
		assertTrue(PassPlay.waitStatus(phone, game, 0, 5000));
		assertTrue(PassPlay.fire(phone, game, PassPlay.STRAIGHT));
		assertTrue(PassPlay.waitStatus(phone, game, 7, 10000));
	}

	/** Taps a button of the victory dialog until the game leaves it. */
	private static void press(Phone phone, GameScreen game, float x, float y) {
		assertTrue(PassPlay.tapUntil(phone, x, y, () -> game.GetGameStatus() != 7 || phone.screen() != game, 6000));
	}

	@Test
	public void clearingPassOneSavesItsRecordAndReplayAndNextRestartOrMoveOn() {
		Phone phone = new Phone();
		GameScreen game = PassPlay.openPass(phone, 0, 1);
		assertTrue(PassPlay.waitStatus(phone, game, 15, 5000)); // first pass: the hint
		phone.tap(240, 400);
		int events = phone.events.size();
		win(phone, game);
		assertTrue(phone.events.subList(events, phone.events.size()).contains("message 5")); // banner
		SharedPreferences forest = phone.prefs("shootbubble_puzzle_forest");
		int score = GameScreen.totalScores;
		assertTrue(score > 0);
		assertEquals(stars(0, score) + "@@@" + score, forest.getString("1", null));
		assertEquals("2", forest.getString("forest_can_use_index", null));

		press(phone, game, 360, 580); // replay
		assertTrue(PassPlay.waitStatus(phone, game, 15, 5000));
		assertEquals(0, GameScreen.totalScores);
		assertEquals(10, GameScreen.totalBubbleCount); // pass 1's row, whole again
		phone.tap(240, 400);
		win(phone, game);

		press(phone, game, 240, 650); // next
		assertTrue(PassPlay.waitStatus(phone, game, 0, 5000));
		assertEquals(12, GameScreen.totalBubbleCount); // pass 2's twelve bubbles
		assertTrue(phone.screen() == game);
	}

	@Test
	public void clearingTheLastPassOpensTheNextSceneAndMenuTheList() {
		ArcadeSteps.save("shootbubble_puzzle_forest", "forest_can_use_index", "64");
		ArcadeSteps.save("shootbubble_puzzle_forest", "forest_stop_index", "64");
		Phone phone = new Phone();
		GameScreen game = PassPlay.openPass(phone, 0, 64);
		win(phone, game);
		SharedPreferences forest = phone.prefs("shootbubble_puzzle_forest");
		int score = GameScreen.totalScores;
		assertEquals(stars(63, score) + "@@@" + score, forest.getString("64", null));
		assertEquals("64", forest.getString("forest_can_use_index", null));

		press(phone, game, 120, 580); // menu
		assertTrue(phone.waitFor(PassSelectScreen.class, 2000));
		assertTrue(PassPlay.tapPass(phone, 64) == game);
		win(phone, game);

		press(phone, game, 240, 650); // next
		assertTrue(phone.waitFor(SceneSelectScreen.class, 2000));
		assertTrue(ShootBubbleGame.sceneSelectScreen.GetSceneCanUse(1));
		assertTrue(PassPlay.tapUntil(phone, 240, 390, () -> phone.screen() instanceof PassSelectScreen, 3000)); // crystal
		assertEquals("1", phone.prefs("shootbubble_puzzle_scene").getString("scene_stop_index", null));
	}
}
