/*
 * Starts the game on the Robolectric phone and checks the path to the menu: the loading screen was
 * shown, the scene music plays and a puzzle preference file exists; then BACK must finish the
 * activity.
 */
package com.ixtebex.shootbubble;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.ixtebex.shootbubblt.sound.SoundNameString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void loadsEverythingShowsTheMenuWithMusicAndBackEnds() {
		Phone phone = new Phone();
		assertTrue(phone.waitFor(ModelSelectScreen.class, 30000));
		// The phone notes each screen change as it happens, so this passes even though the loading
		// screen has already been replaced.
		assertTrue(phone.events.contains("screen LoadingScreen"));
		Music music = ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class);
		assertTrue(music.isPlaying());
		assertTrue(phone.allPrefs().containsKey("shootbubble_puzzle_forest"));

		phone.waitMs(600);
		phone.back();
		assertTrue(phone.activity.isFinishing());
	}
}
