package com.ixtebex.shootbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.string.TextureName;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Dragging each toggle to its other end switches sound off, music off and colour-blind
	 * bubbles on, saves each and acts: clicks are no longer played, the menu music stops at once,
	 * the next level uses the alternate bubble art. Cancel closes; music back on plays at once;
	 * BACK closes.
	 */
	@Test
	public void togglesSaveAndActAndCancelOrBackClose() {
		// A new process: each test's clock starts again, so the last click of an earlier test is forgotten.
		ShootBubbleSound.last_time = 0;
		Phone phone = ArcadeSteps.menu();
		Music menuMusic = ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class);
		SharedPreferences settings = phone.prefs("shootbubble_setting_parameter");
		long before = ShootBubbleSound.last_time;
		phone.tap(362, 673); // setting (330,95,65,65)
		assertTrue(ArcadeSteps.waitMenuStatus(phone, 2, 500));
		assertTrue(ShootBubbleSound.last_time > before); // its click played
		phone.waitMs(400);

		phone.drag(354, 310, 284, 310); // sound knob, on: touch zone (314,460,80,60)
		assertFalse(settings.getBoolean("sound_open", true));
		long click = ShootBubbleSound.last_time;
		phone.drag(354, 372, 284, 372); // music knob, on: (314,398,80,60)
		assertFalse(settings.getBoolean("music_open", true));
		assertFalse(menuMusic.isPlaying());
		phone.drag(300, 435, 370, 435); // colour knob, off: (260,335,80,60)
		assertTrue(settings.getBoolean("colorBiling_open", false));
		phone.tap(393, 257); // cancel (362,510,63,66)
		assertTrue(ArcadeSteps.waitMenuStatus(phone, 0, 1000));
		phone.waitMs(300);
		assertFalse(menuMusic.isPlaying());
		assertEquals(click, ShootBubbleSound.last_time);

		phone.tap(362, 673);
		assertTrue(ArcadeSteps.waitMenuStatus(phone, 2, 500));
		phone.waitMs(400);
		phone.drag(300, 372, 370, 372); // music knob, now off: (260,398,80,60)
		assertTrue(settings.getBoolean("music_open", false));
		assertTrue(menuMusic.isPlaying());
		phone.back();
		assertTrue(ArcadeSteps.waitMenuStatus(phone, 0, 1000));
		assertEquals(click, ShootBubbleSound.last_time);

		ArcadeSteps.startArcade(phone);
		String[] packs = { TextureName.FOREST_PACK_FIRST, TextureName.CRYSTAL_PACK_FIRST, TextureName.GOBI_PACK_FIRST };
		TextureAtlas atlas = ShootBubbleGame.loadingToGameScreen.GetAssetsManager()
				.get(packs[ShootBubbleActivity.current_screen_index - 1], TextureAtlas.class);
		for (int color = 0; color < 7; color++) {
			TextureRegion shown = GameScreen.bubbleColorToTextureRegionMap.get(color);
			TextureRegion alternate = atlas.findRegion(TextureName.bubbleColorTexturePath[color]);
			assertEquals(alternate.getTexture(), shown.getTexture());
			assertEquals(alternate.getRegionX(), shown.getRegionX());
			assertEquals(alternate.getRegionY(), shown.getRegionY());
		}
	}
}
