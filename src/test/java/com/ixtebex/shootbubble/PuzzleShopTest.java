package com.ixtebex.shootbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.ixtebex.shootbubble.configuration.BubbleConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/** The fire-bubble shop: USE while some are left, BUY (a rewarded video) when none are. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleShopTest {
	@Test
	public void useTurnsTheLauncherBubbleIntoFireAndBuyAddsTen() {
		ArcadeSteps.save("shootbubble_shop", "shootbubble_bubbleCount", "1"); // one fire bubble left
		Phone phone = new Phone();
		GameScreen game = PassPlay.openPass(phone, 0, 1);
		assertTrue(PassPlay.waitStatus(phone, game, 15, 5000));
		phone.tap(240, 400); // the hint
		assertTrue(PassPlay.waitStatus(phone, game, 0, 2000));
		SharedPreferences shop = phone.prefs("shootbubble_shop");

		phone.tap(59, 749); // fire-bubble button
		assertTrue(PassPlay.waitStatus(phone, game, 17, 2000));
		phone.waitMs(800); // the shop fades in
		phone.tap(215, 570); // use
		assertTrue(PassPlay.waitStatus(phone, game, 0, 2000));
		phone.frame();
		assertEquals(13, BubbleConfiguration.currentColor); // the launcher's bubble is fire
		assertEquals("0", shop.getString("shootbubble_bubbleCount", null));

		phone.tap(59, 749);
		assertTrue(PassPlay.waitStatus(phone, game, 17, 2000));
		phone.waitMs(800);
		assertFalse(phone.events.contains("message 100"));
		phone.tap(306, 269); // buy
		assertTrue(phone.events.contains("message 100")); // the rewarded video plays to its end
		assertEquals("10", shop.getString("shootbubble_bubbleCount", null));
		phone.tap(395, 182); // cancel
		assertTrue(PassPlay.waitStatus(phone, game, 0, 2000));
		assertEquals(10, GameScreen.totalBubbleCount); // nothing was shot
	}
}
