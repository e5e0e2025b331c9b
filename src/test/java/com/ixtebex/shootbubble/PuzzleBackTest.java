package com.ixtebex.shootbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/** BACK in each puzzle game state, as GameScreen.keyDown handles it. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleBackTest {
	/** BACK in a passing state only clicks: no pause, and the game stays. */
	private static void backDoesNothing(Phone phone, GameScreen game, int status) {
		assertEquals(status, game.GetGameStatus());
		phone.back();
		assertTrue(phone.screen() == game);
		assertTrue(game.GetGameStatus() != 1);
	}

	@Test
	public void backPausesResumesClosesTheShopAndLeavesAnEndedPass() {
		ArcadeSteps.save("shootbubble_puzzle_forest", "forest_can_use_index", "58");
		Phone phone = new Phone();
		GameScreen game = PassPlay.openPass(phone, 0, 1);
		backDoesNothing(phone, game, 4); // fade-in
		assertTrue(PassPlay.waitStatus(phone, game, 5, 2000));
		backDoesNothing(phone, game, 5); // ready, go
		assertTrue(PassPlay.waitStatus(phone, game, 15, 5000));
		backDoesNothing(phone, game, 15); // the hint
		assertEquals(15, game.GetGameStatus());
		phone.tap(240, 400);
		assertTrue(PassPlay.waitStatus(phone, game, 0, 2000));

		phone.back();
		assertEquals(1, game.GetGameStatus()); // paused
		phone.waitMs(800);
		phone.back();
		assertTrue(PassPlay.waitStatus(phone, game, 0, 2000)); // resumed

		phone.tap(59, 749);
		assertTrue(PassPlay.waitStatus(phone, game, 17, 2000));
		phone.waitMs(800);
		phone.back();
		assertTrue(PassPlay.waitStatus(phone, game, 0, 2000)); // shop closed
		assertEquals("3", phone.prefs("shootbubble_shop").getString("shootbubble_bubbleCount", null));

		assertTrue(PassPlay.fire(phone, game, PassPlay.STRAIGHT));
		assertTrue(PassPlay.waitStatus(phone, game, 7, 10000));
		phone.back(); // victory: to the list
		assertTrue(phone.waitFor(PassSelectScreen.class, 2000));

		for (int page = 0; page < 3; page++) { // to the page of pass 58
			phone.waitMs(600);
			phone.drag(400, 400, 100, 400);
		}
		game = PassPlay.tapPass(phone, 58);
		assertTrue(PassPlay.waitStatus(phone, game, 0, 5000));
		PassPlay.loseByStacking(phone, game);
		backDoesNothing(phone, game, 8); // the board falls on
		assertTrue(PassPlay.waitStatus(phone, game, 6, 10000));
		phone.back(); // failed: to the list
		assertTrue(phone.waitFor(PassSelectScreen.class, 2000));
	}
}
