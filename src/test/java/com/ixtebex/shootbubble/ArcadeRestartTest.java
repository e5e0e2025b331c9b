/*
 * Checks the pause, restart and confirm path of an arcade game. Status 1 is the pause dialog, 12
 * the confirm dialog and 0 play. Cancel and BACK must leave the saved level alone, while sure
 * clears the saved level, carried score and arcade high score, zeroes both static scores and hides
 * the banner again.
 */
package com.ixtebex.shootbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class ArcadeRestartTest {
	/**
	 * A returning player at arcade level 3 with 2000 points carried over: pause, restart asks
	 * AreYouSureDialog; cancel or BACK returns to the pause dialog; sure clears the saved progress and
	 * starts again from level 1 with no score.
	 */
	@Test
	public void restartAsksAndSureStartsAgainAtLevelOne() {
		// Level 3, with 2000 carried in and the same stored as the arcade high score, so both
		// static scores start at 2000.
		ArcadeSteps.save("shootbubble_arcade", "arcade_can_use", "3", "arcade_last_scores", "2000",
				"arcade_highscores", "2000");
		Phone phone = ArcadeSteps.menu();
		ArcadeSteps.startArcade(phone);
		assertEquals(2000, GameScreen.totalScores);
		assertEquals(2000, GameScreen.lastScores);

		phone.tap(446, 34); // pause (413,732,67,68)
		assertTrue(ArcadeSteps.waitStatus(phone, 1, 1000));
		phone.waitMs(800);
		phone.tap(360, 346); // restart (301,393,118,123)
		assertTrue(ArcadeSteps.waitStatus(phone, 12, 1000));
		phone.waitMs(800);
		phone.tap(393, 257); // cancel (362,510,63,66)
		assertTrue(ArcadeSteps.waitStatus(phone, 1, 1000));
		SharedPreferences arcade = phone.prefs("shootbubble_arcade");
		assertEquals("3", arcade.getString("arcade_can_use", ""));
		phone.waitMs(800);
		phone.tap(360, 346);
		assertTrue(ArcadeSteps.waitStatus(phone, 12, 1000));
		phone.waitMs(800);
		phone.back();
		// Read at once without waiting: BACK brings the pause dialog back within the same call.
		assertEquals(1, ShootBubbleGame.gameScreen.GetGameStatus());
		assertEquals("3", arcade.getString("arcade_can_use", ""));

		phone.waitMs(800);
		phone.tap(360, 346);
		assertTrue(ArcadeSteps.waitStatus(phone, 12, 1000));
		phone.waitMs(800);
		// The index of the last hide message so far; a later one must follow, so restarting posts
		// the hide again.
		int hides = phone.events.lastIndexOf("message 6");
		phone.tap(240, 459); // sure (181,280,118,123)
		assertTrue(ArcadeSteps.waitStatus(phone, 0, 3000));
		assertEquals("1", arcade.getString("arcade_can_use", ""));
		assertEquals("0", arcade.getString("arcade_last_scores", ""));
		assertEquals("0", arcade.getString("arcade_highscores", ""));
		assertEquals(0, GameScreen.totalScores);
		assertEquals(0, GameScreen.lastScores);
		assertTrue(phone.events.lastIndexOf("message 6") > hides);
	}
}
