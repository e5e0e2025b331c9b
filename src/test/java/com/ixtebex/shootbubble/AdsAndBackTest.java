package com.ixtebex.shootbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class AdsAndBackTest {
	/**
	 * Each screen change posts 5 (show banner) for the menu and select screens and 6 (hide) for
	 * the others, and the activity's handler keeps is_ads_show in step. BACK on the pass and scene
	 * select screens goes back one screen; pause shows the banner and resume hides it.
	 */
	@Test
	public void selectScreensShowTheBannerOthersHideItAndBackReturnsOneScreen() {
		Phone phone = ArcadeSteps.menu();
		assertBefore(phone, "message 6", "screen LoadingScreen");
		assertBefore(phone, "message 5", "screen ModelSelectScreen");
		assertTrue(ShootBubbleActivity.is_ads_show);

		phone.tap(240, 270); // puzzle (125,488,230,85)
		assertTrue(phone.screen() instanceof SceneSelectScreen);
		assertBefore(phone, "message 5", "screen SceneSelectScreen");
		phone.waitMs(600);
		phone.tap(240, 200); // scene 0 (90,520,300,160)
		assertTrue(phone.screen() instanceof PassSelectScreen);
		assertBefore(phone, "message 5", "screen PassSelectScreen");
		assertTrue(ShootBubbleActivity.is_ads_show);
		phone.waitMs(600);

		phone.back();
		assertTrue(phone.screen() instanceof SceneSelectScreen);
		assertBefore(phone, "message 5", "screen SceneSelectScreen");
		phone.waitMs(600);
		phone.back();
		assertTrue(phone.screen() instanceof ModelSelectScreen);
		assertBefore(phone, "message 5", "screen ModelSelectScreen");
		assertTrue(ArcadeSteps.waitMenuStatus(phone, 0, 1000));
		assertTrue(ShootBubbleActivity.is_ads_show);

		ArcadeSteps.startArcade(phone);
		assertBefore(phone, "message 6", "screen LoadingToGameScreen");
		assertBefore(phone, "message 6", "screen GameScreen");
		assertFalse(ShootBubbleActivity.is_ads_show);
		phone.tap(446, 34); // pause (413,732,67,68)
		assertTrue(ArcadeSteps.waitStatus(phone, 1, 1000));
		assertEquals("message 5", last(phone));
		assertTrue(ShootBubbleActivity.is_ads_show);
		phone.waitMs(800);
		phone.tap(240, 430); // resume (170,297,140,146)
		assertTrue(ArcadeSteps.waitStatus(phone, 0, 1000));
		assertEquals("message 6", last(phone));
		assertFalse(ShootBubbleActivity.is_ads_show);
	}

	/** The message comes in the same frame as the screen change, just before it. */
	private static void assertBefore(Phone phone, String message, String screen) {
		List<String> events = phone.events;
		int at = events.lastIndexOf(screen);
		assertTrue(screen, at > 0);
		assertEquals(screen, message, events.get(at - 1));
	}

	private static String last(Phone phone) {
		return phone.events.get(phone.events.size() - 1);
	}
}
