package com.ixtebex.shootbubble;

import static com.ixtebex.shootbubble.Puzzle.board;
import static com.ixtebex.shootbubble.Puzzle.cell;
import static com.ixtebex.shootbubble.Puzzle.current;
import static com.ixtebex.shootbubble.Puzzle.field;
import static com.ixtebex.shootbubble.Puzzle.game;
import static com.ixtebex.shootbubble.Puzzle.running;
import static com.ixtebex.shootbubble.Puzzle.shootUp;
import static com.ixtebex.shootbubble.Puzzle.until;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/**
 * The special bubbles of the level data, each met by a straight shot on a forest pass
 * where the outcome does not depend on the colours the launcher is dealt. Rows count from the
 * top; a straight shot sticks in column 4 just below the lowest bubble of the middle column.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialBubblesTest {
	static final int ICE = 7, WATER = 8, LIGHTNING = 9, IRON = 10, WOOD = 11, DYEING = 12, BOMB = 14, EXPANSION = 15,
			DOWN = 17;

	static Phone play(int pass) {
		Phone phone = Puzzle.openForestPass(pass);
		running(phone);
		return phone;
	}

	/** Pass 5: row 1 is A ice A ice A between three A groups of row 0. */
	@Test
	public void iceNextToABurstTakesItsColour() {
		Phone phone = play(5);
		assertEquals(ICE, cell(1, 3));
		assertEquals(ICE, cell(1, 5));
		int a = current().color;
		shootUp(phone); // bursts the middle group (0,4) (0,5) (1,4)
		assertEquals(-1, cell(1, 4));
		assertEquals(a, cell(1, 3));
		assertEquals(a, cell(1, 5));
	}

	/** Pass 9: water (3,4) hangs in the middle column under wood (2,4) and iron (2,5). */
	@Test
	public void waterLetsTheShotThroughAndScoresThirty() {
		Phone phone = play(9);
		assertEquals(WATER, cell(3, 4));
		int shot = current().color;
		shootUp(phone);
		assertEquals(shot, cell(3, 4)); // in the water's place
		assertEquals(WATER, cell(2, 6));
		assertEquals(30, GameScreen.totalScores);
	}

	/**
	 * Pass 14: the bomb (2,5) has iron (1,5), wood (2,6) and colours (1,4) (2,4) around it. The
	 * shot sticks at (3,4) beside the bomb; later, a fire bubble from the shop lands there too.
	 */
	@Test
	public void bombAndFireClearWoodButNotIron() {
		Phone phone = play(14);
		assertEquals(BOMB, cell(2, 5));
		assertEquals(WOOD, cell(2, 6));
		shootUp(phone);
		assertEquals(-1, cell(2, 5));
		assertEquals(-1, cell(1, 4));
		assertEquals(-1, cell(2, 4));
		assertEquals(-1, cell(2, 6));
		assertEquals(-1, cell(3, 4));
		assertEquals(IRON, cell(1, 5));

		Puzzle.restart(phone);
		phone.tap(59, 750); // the fire button opens the shop with 3 fire bubbles
		until(phone, "shop", 3000, () -> game().GetGameStatus() == 17 && ((ShopDialog) field(game(), "shopDialog")).GetHasComplete());
		phone.tap(215, 571); // use
		running(phone);
		assertEquals(13, current().color);
		shootUp(phone);
		assertEquals(-1, cell(1, 3)); // two rings out: burnt by the fire, out of the bomb's reach
		assertEquals(IRON, cell(1, 5));
	}

	/** Pass 27: the lightning bubble sits in the middle of row 3, the lowest row. */
	@Test
	public void lightningClearsItsRow() {
		Phone phone = play(27);
		assertEquals(LIGHTNING, cell(3, 4));
		int[] above = { cell(2, 0), cell(2, 9), cell(1, 4) };
		shootUp(phone);
		for (int j = 0; j < 9; j++) {
			assertEquals(-1, cell(3, j));
		}
		assertEquals(above[0], cell(2, 0));
		assertEquals(above[1], cell(2, 9));
		assertEquals(above[2], cell(1, 4));
		// 10 for each of the 7 bubbles of the row, then 100 for the shot, left hanging, falling.
		until(phone, "scored", 4000, () -> GameScreen.totalScores == 170);
	}

	/** Pass 40: the shot sticks at (5,4) beside the down bubble (4,5). */
	@Test
	public void downMovesTheBoardDownOneRow() {
		Phone phone = play(40);
		assertEquals(DOWN, cell(4, 5));
		float top = board().GetBubbleMap()[0][0].centerY;
		int shot = current().color;
		shootUp(phone);
		assertEquals(shot, cell(4, 5));
		until(phone, "board down", 3000, () -> board().GetBubbleMap()[0][0].centerY < top - 38);
		phone.waitMs(300);
		assertEquals(top - 38.97f, board().GetBubbleMap()[0][0].centerY, 0.1f);
	}

	/** Pass 44: the dyeing bubble (3,4) is the only bubble beside the shot at (4,4). */
	@Test
	public void dyeingTakesTheShotColourAndGivesItToItsNeighbours() {
		Phone phone = play(44);
		assertEquals(DYEING, cell(3, 4));
		int shot = current().color;
		shootUp(phone);
		assertEquals(shot, cell(4, 4));
		assertEquals(shot, cell(3, 4));
		assertEquals(shot, cell(2, 4));
		assertEquals(shot, cell(2, 5));
		assertEquals(shot, cell(3, 5));
	}

	/** Pass 51: the expansion bubble (6,4) is the only colourable bubble beside the shot at (7,4). */
	@Test
	public void expansionTakesTheShotColourAndFillsItsEmptyNeighbours() {
		Phone phone = play(51);
		assertEquals(EXPANSION, cell(6, 4));
		int kept = cell(5, 3);
		int shot = current().color;
		shootUp(phone);
		assertEquals(shot, cell(7, 4));
		assertEquals(shot, cell(6, 4));
		assertEquals(shot, cell(5, 4));
		assertEquals(shot, cell(7, 3));
		assertEquals(kept, cell(5, 3));
		assertEquals(IRON, cell(6, 5));
	}
}
