package com.ixtebex.shootbubble;

import static com.ixtebex.shootbubble.Puzzle.cell;
import static com.ixtebex.shootbubble.Puzzle.current;
import static com.ixtebex.shootbubble.Puzzle.field;
import static com.ixtebex.shootbubble.Puzzle.game;
import static com.ixtebex.shootbubble.Puzzle.next;
import static com.ixtebex.shootbubble.Puzzle.shoot;
import static com.ixtebex.shootbubble.Puzzle.shootUp;
import static com.ixtebex.shootbubble.Puzzle.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtebex.shootbubble.objects.BubbleObject;
import com.ixtebex.shootbubble.particular.ParticularDeque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class PuzzlePlayTest {
	/** Presses below the 150 line (world y 60) and releases there. */
	static void swap(Phone phone) {
		until(phone, "both bubbles up", 2000, () -> current().hasReachLauncher && next().hasCreate);
		phone.tap(240, 740);
	}

	static int bubbles() {
		int n = 0;
		for (BubbleObject[] row : Puzzle.board().GetBubbleMap()) {
			for (BubbleObject b : row) {
				n += b != null && b.color != -1 ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void aimFireBounceBurstFallComboAndSwap() {
		Phone phone = Puzzle.openForestPass(1);
		GameScreen game = game();
		// Fade-in, ready-go, then the tutorial hint of forest pass 1 until a tap.
		assertEquals(4, game.GetGameStatus());
		until(phone, "ready-go", 2000, () -> game.GetGameStatus() == 5);
		until(phone, "tutorial hint", 3000, () -> game.GetGameStatus() == 15);
		phone.waitMs(300);
		assertEquals(15, game.GetGameStatus());
		phone.tap(240, 400);
		assertEquals(0, game.GetGameStatus());

		// Pass 1 is one row of one colour: a straight shot bursts it all and wins.
		shootUp(phone);
		until(phone, "victory", 8000, () -> game.GetGameStatus() == 7);
		assertTrue(GameScreen.totalScores > 0);
		until(phone, "victory dialog", 8000, () -> ((VictoryDialog) field(game, "victoryDialog")).GetHasAllCompleteShow());
		phone.tap(240, 650); // next
		Puzzle.running(phone);

		// Pass 2: row 0 is B B A A A A A A B B, and one B hangs below each end of the A run.
		int a = cell(0, 4), b = cell(0, 0);
		// The launcher is dealt the two colours at random; start again until it holds both.
		for (int tries = 0; current().color == next().color; tries++) {
			assertTrue("the launcher was dealt one colour 20 times", tries < 20);
			Puzzle.restart(phone);
			a = cell(0, 4);
			b = cell(0, 0);
		}
		int first = current().color, second = next().color;
		swap(phone);
		assertEquals(second, current().color);
		assertEquals(first, next().color);
		if (current().color != a) {
			swap(phone);
		}
		assertEquals(a, current().color);
		assertEquals(b, next().color);

		// A straight shot of A sticks under the A run: the seven A burst (70 each) and the two B
		// hanging from them fall (100, 150).
		shootUp(phone);
		assertEquals(1, ParticularDeque.useGradeParticularList.size()); // the grade shown for the fall
		until(phone, "falls scored", 6000, () -> GameScreen.totalScores == 7 * 70 + 100 + 150);
		for (int j = 2; j < 8; j++) {
			assertEquals(-1, cell(0, j));
		}
		assertEquals(-1, cell(1, 2));
		assertEquals(-1, cell(1, 6));

		// Only B is left, so every bubble from now on is B. Aimed up-right, the shot bounces off
		// the right fence and sticks under the left pair: three B burst (30 each), a second
		// bursting shot in a row, so a combo (+200).
		assertEquals(b, current().color);
		shoot(phone, 440.5f, 525);
		until(phone, "combo scored", 3000, () -> GameScreen.totalScores == 740 + 3 * 30 + 200);
		assertEquals(2, GameScreen.currentHasCombosTimes);
		assertEquals(-1, cell(0, 0));
		assertEquals(-1, cell(0, 1));
		assertEquals(b, cell(0, 8));
		assertEquals(b, cell(0, 9));

		// Straight up there is nothing left to match: the bubble stays on the board and the combo
		// run ends.
		shootUp(phone);
		assertEquals(3, bubbles());
		assertEquals(0, GameScreen.currentHasCombosTimes);
		assertEquals(1030, GameScreen.totalScores);
	}
}
