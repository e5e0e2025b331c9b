package com.ixtebex.shootbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class HelpAndMoreGamesTest {
	/**
	 * Help fades into the page of special bubbles and hides the banner; a tap, and later BACK,
	 * fade back to the menu and show it again. More games (no ad from the stand-ins) leaves the
	 * menu as it is.
	 */
	@Test
	public void helpOpensAndATapOrBackLeavesItAndMoreGamesKeepsTheMenu() {
		Phone phone = ArcadeSteps.menu();
		assertTrue(ShootBubbleActivity.is_ads_show);
		int events = phone.events.size();
		phone.tap(434, 673); // help (402,95,65,65)
		assertEquals(14, ShootBubbleGame.modelSelectScreen.GetGameStatus());
		assertTrue(ArcadeSteps.waitMenuStatus(phone, 3, 1000));
		assertEquals("message 6", phone.events.get(events));
		assertFalse(ShootBubbleActivity.is_ads_show);

		phone.tap(100, 400);
		assertEquals(5, ShootBubbleGame.modelSelectScreen.GetGameStatus());
		assertTrue(ArcadeSteps.waitMenuStatus(phone, 0, 1000));
		assertTrue(ShootBubbleActivity.is_ads_show);

		phone.tap(434, 673);
		assertTrue(ArcadeSteps.waitMenuStatus(phone, 3, 1000));
		phone.back();
		assertEquals(5, ShootBubbleGame.modelSelectScreen.GetGameStatus());
		assertTrue(ArcadeSteps.waitMenuStatus(phone, 0, 1000));
		assertTrue(ShootBubbleActivity.is_ads_show);
		assertEquals("[message 6, message 5, message 6, message 5]", phone.events.subList(events, phone.events.size()).toString());

		events = phone.events.size();
		phone.tap(240, 460); // more games (125,298,230,85)
		phone.waitMs(500);
		assertEquals(events, phone.events.size());
		assertEquals(0, ShootBubbleGame.modelSelectScreen.GetGameStatus());
		assertTrue(phone.screen() instanceof ModelSelectScreen);
		assertFalse(phone.activity.isFinishing());
	}
}
