package com.ixtebex.shootbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/** Losing a pass: the failed dialog with the share cleared, try again and menu. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleFailureTest {
	@Test
	public void aBubbleBelowTheLineEndsThePassAndTryAgainOrMenuFollow() {
		ArcadeSteps.save("shootbubble_puzzle_forest", "forest_can_use_index", "58");
		ArcadeSteps.save("shootbubble_puzzle_forest", "forest_stop_index", "58");
		Phone phone = new Phone();
		GameScreen game = PassPlay.openPass(phone, 0, 58);
		assertTrue(PassPlay.waitStatus(phone, game, 0, 5000));
		int board = GameScreen.totalBubbleCount;
		int events = phone.events.size();
		PassPlay.loseByStacking(phone, game);
		assertEquals(8, game.GetGameStatus()); // the board falls
		assertTrue(PassPlay.waitStatus(phone, game, 6, 10000));
		assertTrue(phone.events.subList(events, phone.events.size()).contains("message 5")); // banner
		// The dialog shows 100 - left * 100 / (board + shots): the bubbles left are counted.
		assertTrue(GameScreen.remainBubbleCount > 0 && GameScreen.remainBubbleCount <= GameScreen.totalBubbleCount);

		assertTrue(PassPlay.tapUntil(phone, 333, 580, () -> game.GetGameStatus() != 6, 5000)); // try again
		assertTrue(PassPlay.waitStatus(phone, game, 0, 5000));
		assertEquals(board, GameScreen.totalBubbleCount); // pass 58 whole again
		assertEquals(0, GameScreen.totalScores);

		PassPlay.loseByStacking(phone, game);
		assertTrue(PassPlay.waitStatus(phone, game, 6, 10000));
		assertTrue(PassPlay.tapUntil(phone, 150, 580, () -> phone.screen() != game, 5000)); // menu
		assertTrue(phone.waitFor(PassSelectScreen.class, 2000));
	}
}
