/*
 * Plays an arcade game to a loss on the simulated phone and checks what the game writes to its
 * preferences files, then walks the failed dialog's buttons. The high-score and arcade files are
 * filled before the phone starts, and the starting total of 550 shows the carried score was read.
 * Status 6 is the failed dialog and 13 the leaderboard.
 */
package com.ixtebex.shootbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.audio.Music;
import com.ixtebex.shootbubblt.sound.SoundNameString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class ArcadeGameOverTest {
	/**
	 * A returning player (ten saved high scores, 550 points carried into arcade level 1) shoots
	 * straight up until a bubble hangs below the line: FailedDialog shows, the score joins the
	 * best ten and the progress is reset. Leaderboard, closed by its cancel or BACK; try again; and after a
	 * second loss MENU.
	 */
	@Test
	public void losingShowsTheFailedDialogAndKeepsTheBestTenScores() {
		// Ten scores stored under the keys "0" to "9", so the final score appears only if it beats
		// the lowest. For example, a final score of 350 gives 1000 to 400, then 350, 300 and 200,
		// and 100 drops out.
		List<Long> saved = Arrays.asList(1000L, 900L, 800L, 700L, 600L, 500L, 400L, 300L, 200L, 100L);
		for (int i = 0; i < saved.size(); i++) {
			ArcadeSteps.save("shootbubble_highscores", String.valueOf(i), String.valueOf(saved.get(i)));
		}
		ArcadeSteps.save("shootbubble_arcade", "arcade_can_use", "1", "arcade_last_scores", "550");
		Phone phone = ArcadeSteps.menu();
		ArcadeSteps.startArcade(phone);
		assertEquals(550, GameScreen.totalScores);

		assertTrue(ArcadeSteps.shootUntilLost(phone, 90000));
		long finalScore = GameScreen.totalScores;
		SharedPreferences arcade = phone.prefs("shootbubble_arcade");
		assertEquals("1", arcade.getString("arcade_can_use", ""));
		// The loss resets the saved progress: the level goes back to "1" and the carried score to
		// "0".
		assertEquals("0", arcade.getString("arcade_last_scores", ""));
		// The expected list is the saved scores plus the final one, sorted high to low and cut to
		// ten. It must match both the order and the count.
		List<Long> best = new ArrayList<>(saved);
		best.add(finalScore);
		best.sort(Collections.reverseOrder());
		assertEquals(best.subList(0, 10), highScores(phone));
		assertTrue(ShootBubbleActivity.is_ads_show);

		// Waits until the dialog has come in, since presses before then are ignored.
		phone.waitMs(1000);
		phone.tap(240, 275); // leaderboard (113,498,253,54)
		assertTrue(ArcadeSteps.waitStatus(phone, 13, 1000));
		phone.waitMs(1000);
		phone.tap(431, 157); // its cancel (400,610,63,66)
		assertTrue(ArcadeSteps.waitStatus(phone, 6, 1000));
		// Opening and closing the leaderboard leaves the stored list as it was.
		assertEquals(best.subList(0, 10), highScores(phone));
		phone.waitMs(1000);
		phone.tap(240, 275);
		assertTrue(ArcadeSteps.waitStatus(phone, 13, 1000));
		phone.waitMs(1000);
		phone.back();
		assertTrue(ArcadeSteps.waitStatus(phone, 6, 1000));

		phone.waitMs(1000);
		phone.tap(333, 580); // try again (278,165,110,110)
		// Try again starts a new game with no score, because the loss cleared the carried score.
		assertTrue(ArcadeSteps.waitStatus(phone, 0, 3000));
		assertEquals(0, GameScreen.totalScores);

		assertTrue(ArcadeSteps.shootUntilLost(phone, 90000));
		phone.waitMs(1000);
		phone.tap(150, 580); // menu (95,165,110,110)
		assertTrue(phone.waitFor(ModelSelectScreen.class, 2000));
		assertTrue(ArcadeSteps.waitMenuStatus(phone, 0, 2000));
		phone.waitMs(100);
		// Once the player is back at the menu, the menu music plays again.
		assertTrue(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class).isPlaying());
	}

	/**
	 * Reads the keys "0", "1" and so on until one is missing. The size check then catches any
	 * stored entry outside that run, such as an eleventh score.
	 */
	private static List<Long> highScores(Phone phone) {
		SharedPreferences file = phone.prefs("shootbubble_highscores");
		List<Long> scores = new ArrayList<>();
		for (int i = 0; file.contains(String.valueOf(i)); i++) {
			scores.add(Long.parseLong(file.getString(String.valueOf(i), "")));
		}
		assertEquals(scores.size(), file.getAll().size());
		return scores;
	}
}
