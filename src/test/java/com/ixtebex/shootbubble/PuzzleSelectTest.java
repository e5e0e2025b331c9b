package com.ixtebex.shootbubble;

import static com.ixtebex.shootbubble.Puzzle.slotX;
import static com.ixtebex.shootbubble.Puzzle.slotY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.stream.Collectors;

import com.badlogic.gdx.Screen;
import com.ixtebex.shootbubble.scene.GameLevelData;
import com.ixtebex.shootbubble.string.TextureName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class PuzzleSelectTest {
	// Screen pixels (world y = 800 - y): the menu's puzzle button, the forest and crystal tiles
	// and the back button of the scene and pass lists.
	static final float PUZZLE_Y = 270, FOREST_Y = 200, CRYSTAL_Y = 390, BACK_X = 62, BACK_Y = 60;

	static void shows(Phone phone, Class<? extends Screen> screen) {
		assertTrue(screen.getSimpleName(), phone.waitFor(screen, 5000));
		phone.waitMs(500); // the fade-in; touches are taken once it ends
	}

	static void stays(Phone phone, Class<? extends Screen> screen) {
		phone.waitMs(300);
		assertTrue(screen.isInstance(phone.screen()));
	}

	@Test
	public void scenesAndPassesOpenOnlyWhenUnlockedAndBackGoesBackOneScreen() {
		// Saved progress of a returning player: forest passes 1 to 20 open, pass 20 played last.
		ArcadeSteps.save(TextureName.PUZZLE_SHAREPREFERENCE_FIRST_NAME, TextureName.PUZZLE_FIRST_CAN_USE_INDEX, "20",
				TextureName.PUZZLE_FIRST_STOP_INDEX, "20");
		Phone phone = new Phone();
		shows(phone, ModelSelectScreen.class);

		phone.tap(240, PUZZLE_Y);
		shows(phone, SceneSelectScreen.class);
		phone.back();
		shows(phone, ModelSelectScreen.class);
		phone.tap(240, PUZZLE_Y);
		shows(phone, SceneSelectScreen.class);
		phone.tap(240, CRYSTAL_Y); // locked: forest pass 64 has no star
		stays(phone, SceneSelectScreen.class);
		phone.tap(BACK_X, BACK_Y);
		shows(phone, ModelSelectScreen.class);

		phone.tap(240, PUZZLE_Y);
		shows(phone, SceneSelectScreen.class);
		phone.tap(240, FOREST_Y);
		shows(phone, PassSelectScreen.class);
		phone.back();
		shows(phone, SceneSelectScreen.class);
		phone.tap(240, FOREST_Y);
		shows(phone, PassSelectScreen.class);
		phone.tap(BACK_X, BACK_Y);
		shows(phone, SceneSelectScreen.class);
		phone.tap(240, FOREST_Y);
		shows(phone, PassSelectScreen.class);

		// The list opens at page 1 (passes 17-32), where slot 4 is pass 21, one above the open
		// ones; on page 0 it would be pass 5.
		phone.tap(slotX(4), slotY(4));
		stays(phone, PassSelectScreen.class);
		// A swipe to the right shows page 0, where slot 1 is pass 2 (on page 1 it is pass 18).
		phone.drag(100, 500, 300, 500);
		phone.waitMs(600);
		phone.tap(slotX(1), slotY(1));
		assertTrue(phone.waitFor(GameScreen.class, 5000));
		assertEquals(bubbles(GameLevelData.firstGameLevel[1]), GameScreen.totalBubbleCount);

		assertEquals(Arrays.asList("LoadingScreen", "ModelSelectScreen", "SceneSelectScreen", "ModelSelectScreen",
				"SceneSelectScreen", "ModelSelectScreen", "SceneSelectScreen", "PassSelectScreen", "SceneSelectScreen",
				"PassSelectScreen", "SceneSelectScreen", "PassSelectScreen", "LoadingToGameScreen", "GameScreen"),
				phone.events.stream().filter(e -> e.startsWith("screen ")).map(e -> e.substring(7)).collect(Collectors.toList()));
	}

	static int bubbles(int[] pass) {
		int n = 0;
		for (int code : pass) {
			n += code == -1 ? 0 : 1;
		}
		return n;
	}
}
