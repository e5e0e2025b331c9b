/*
 * Checks how arcade mode starts and how its level rises. The loading screen must come before the
 * game screen, and the scene is read from the activity's screen index. The game must go from
 * status 4 to play without ever showing ready-go (status 5), with the scene's music on and the
 * menu music off. It then fires owned fire bubbles through the use dialog until level 2 is saved
 * and checks the score stored at that moment.
 */
package com.ixtebex.shootbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.audio.Music;
import com.ixtebex.shootbubble.scene.ArcadeLevelUpScores;
import com.ixtebex.shootbubblt.sound.SoundNameString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class ArcadeTest {
	/**
	 * The arcade button loads a random scene in arcade style, which runs at once (no ready-go).
	 * Fire bubbles (a returning player owns six) score fast; the arcade level rises once the
	 * gain passes the first ArcadeLevelUpScores entry, and level and score are saved.
	 */
	@Test
	public void arcadeStartsARandomSceneAndTheLevelRisesWithTheScore() {
		// Six owned fire bubbles, which is also the loop's upper bound.
		ArcadeSteps.save("shootbubble_shop", "shootbubble_bubbleCount", "6");
		Phone phone = ArcadeSteps.menu();
		phone.tap(240, 365);
		assertTrue(phone.waitFor(GameScreen.class, 20000));
		int loading = phone.events.indexOf("screen LoadingToGameScreen");
		assertTrue(loading >= 0 && loading < phone.events.indexOf("screen GameScreen"));
		// A screen index from 1 to 3 gives scene 0 to 2, which picks the music below.
		int scene = ShootBubbleActivity.current_screen_index - 1;
		assertTrue(scene >= 0 && scene <= 2);
		boolean readyGo = false;
		long end = System.currentTimeMillis() + 3000;
		// Polls about once a frame while the status is 4; seeing 5 even once means ready-go was
		// shown.
		while (ShootBubbleGame.gameScreen.GetGameStatus() == 4 && System.currentTimeMillis() < end) {
			phone.waitMs(16);
			readyGo |= ShootBubbleGame.gameScreen.GetGameStatus() == 5;
		}
		assertFalse(readyGo);
		assertEquals(0, ShootBubbleGame.gameScreen.GetGameStatus());
		phone.waitMs(200);
		String[] sceneMusic = { SoundNameString.scene_music_first, SoundNameString.scene_music_second,
				SoundNameString.scene_music_third };
		assertTrue(music(sceneMusic[scene]).isPlaying());
		assertFalse(music(SoundNameString.scene_music).isPlaying());
		assertEquals(0, GameScreen.totalScores);

		SharedPreferences arcade = phone.prefs("shootbubble_arcade");
		// Stops as soon as level "2" is saved. Before each shot the score must not exceed the
		// first entry (1000) while still at level 1.
		for (int shot = 0; shot < 6 && arcade.getString("arcade_can_use", "").equals("1"); shot++) {
			assertTrue(GameScreen.totalScores <= ArcadeLevelUpScores.arcadeScores[0]);
			phone.tap(59, 750); // fire button (30,20,58,61)
			// 17 is the fire bubble use dialog.
			assertTrue(ArcadeSteps.waitStatus(phone, 17, 1000));
			phone.waitMs(600);
			phone.tap(215, 571); // use (160,205,110,49)
			assertTrue(ArcadeSteps.waitStatus(phone, 0, 2000));
			ArcadeSteps.shootStraight(phone);
			settle(phone);
		}
		// At level-up the score at that moment is saved as the carried score. It must be above
		// 1000, equal GameScreen.lastScores and be copied into arcade_high scores.
		assertEquals("2", arcade.getString("arcade_can_use", ""));
		int levelUpScore = Integer.parseInt(arcade.getString("arcade_last_scores", ""));
		assertTrue(levelUpScore > ArcadeLevelUpScores.arcadeScores[0]);
		assertEquals(GameScreen.lastScores, levelUpScore);
		assertEquals(String.valueOf(levelUpScore), arcade.getString("arcade_highscores", ""));
	}

	/** Waits until the burnt and falling bubbles have all scored. */
	private static void settle(Phone phone) {
		// Stops once the score is the same before and after a 500 ms wait, or after 6 s. For
		// example, 1200, then 1350, then 1350 stops.
		long end = System.currentTimeMillis() + 6000;
		int score;
		do {
			score = GameScreen.totalScores;
			phone.waitMs(500);
		} while (score != GameScreen.totalScores && System.currentTimeMillis() < end);
	}

	/**
	 * Music is fetched from the loading screen's asset manager by its file name.
	 */
	private static Music music(String name) {
		return ShootBubbleGame.loadingScreen.GetAssetsManager().get(name, Music.class);
	}
}
