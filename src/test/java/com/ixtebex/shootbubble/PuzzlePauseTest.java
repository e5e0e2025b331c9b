/*
 * Plays forest pass 1 and opens the pause dialog four times, checking the game status (1 paused, 0
 * running), the forest music and the latest banner event after each step. The first pause ends
 * with resume and the second with the top-right cancel. BACK opens the third pause, whose restart
 * sends the pass back through its fade-in and the hint. The fourth pause leads to the pass list.
 */
package com.ixtebex.shootbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.ixtebex.shootbubblt.sound.SoundNameString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/** Pausing a pass: the pause button or BACK, then resume, cancel, restart or menu. */
@RunWith(RobolectricTestRunner.class)
public class PuzzlePauseTest {
	@Test
	public void pauseOpensTheDialogAndResumeCancelRestartAndMenuAct() {
		Phone phone = new Phone();
		GameScreen game = PassPlay.openPass(phone, 0, 1);
		// The music comes from the loading screen's asset manager, so its playing state can be
		// checked as the dialog opens and closes.
		Music forestMusic = ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_first, Music.class);
		assertTrue(PassPlay.waitStatus(phone, game, 15, 5000));
		phone.tap(240, 400); // the hint
		assertTrue(PassPlay.waitStatus(phone, game, 0, 2000));
		assertTrue(forestMusic.isPlaying());

		phone.tap(446, 34); // pause button
		assertTrue(PassPlay.waitStatus(phone, game, 1, 2000));
		assertFalse(forestMusic.isPlaying());
		assertEquals("message 5", phone.events.get(phone.events.size() - 1)); // banner
		phone.waitMs(800); // the dialog grows in
		phone.tap(240, 430); // resume
		assertTrue(PassPlay.waitStatus(phone, game, 0, 2000));
		assertTrue(forestMusic.isPlaying());
		assertEquals("message 6", phone.events.get(phone.events.size() - 1));
		assertEquals(10, GameScreen.totalBubbleCount); // nothing was shot

		phone.tap(446, 34);
		assertTrue(PassPlay.waitStatus(phone, game, 1, 2000));
		phone.waitMs(800);
		phone.tap(411, 158); // cancel, at the dialog's top right corner
		assertTrue(PassPlay.waitStatus(phone, game, 0, 2000));
		assertTrue(forestMusic.isPlaying());

		// BACK opens the same dialog, and the status is 1 straight after the key with no frames
		// played.
		phone.back();
		assertEquals(1, game.GetGameStatus());
		phone.waitMs(800);
		phone.tap(360, 345); // restart
		// Checked without waiting: the restart takes effect within the tap itself.
		assertEquals(4, game.GetGameStatus()); // the pass comes in again
		assertTrue(PassPlay.waitStatus(phone, game, 15, 5000));
		phone.tap(240, 400);
		assertTrue(PassPlay.waitStatus(phone, game, 0, 2000));

		phone.tap(446, 34);
		assertTrue(PassPlay.waitStatus(phone, game, 1, 2000));
		phone.waitMs(800);
		phone.tap(120, 345); // menu
		assertTrue(phone.waitFor(PassSelectScreen.class, 2000));
		// Leaving for the list keeps the music stopped instead of resuming it.
		assertFalse(forestMusic.isPlaying());
	}
}
