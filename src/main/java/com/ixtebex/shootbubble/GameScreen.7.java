package com.ixtebex.shootbubble;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.font.NumberClass;
import com.ixtebex.shootbubble.objects.DragonObject;
import com.ixtebex.shootbubble.objects.LauncherBubbleObject;
import com.ixtebex.shootbubble.objects.Leaf;
import com.ixtebex.shootbubble.objects.SecurityLine;
import com.ixtebex.shootbubble.particular.BombParticular;
import com.ixtebex.shootbubble.particular.ComboParticular;
import com.ixtebex.shootbubble.particular.FireParticular;
import com.ixtebex.shootbubble.particular.GradeParticular;
import com.ixtebex.shootbubble.particular.Particular;
import com.ixtebex.shootbubble.particular.ParticularDeque;
import com.ixtebex.shootbubble.particular.ScoresParticular;
import com.ixtebex.shootbubble.particular.StarsParticular;
import com.ixtebex.shootbubble.scene.ArcadeLevelUpScores;
import com.ixtebex.shootbubble.scene.GameLevelScores;
import com.ixtebex.shootbubble.scene.WorldMap;
import java.util.Vector;

public class GameScreen extends InputAdapter implements Screen {
	public static Vector<StarsParticular> starsCompleteDeque;
	public static int totalScores = 0;
	public static int lastScores = 0;
	/**
	 * The array reference is final, but GetScoresGrade overwrites its three values with the
	 * current level's thresholds. The values here apply only until a level row is loaded.
	 */
	public static final long[] starScoresGrade = new long[] { 0, 5000, 10000 };
	/**
	 * Replaced by the arcade table entry for the current pass when one exists.
	 */
	public static long arcadeGrade = 10000;
	private TextureRegion addRedTextureRegion;

	private TextureRegion aweSomeTextureRegion;
	private TextureRegion[] bombParticularTextureRegion;
	private TextureRegion changeBubbleGrayTextureRegion;
	private TextureRegion changeBubbleTextureRegion;
	private TextureRegion comboTextureRegion;
	private DragonObject dragonObject;
	private int dragonStatus;
	private TextureRegion excellentTextureRegion;
	private TextureRegion[] fireExplosionParticularTextureRegion;
	/**
	 * Selects how effects are drawn. 0 and 8 animate, 13 hides, and other values freeze.
	 */
	private int game_status;
	private TextureRegion goodTextureRegion;
	private TextureRegion gradeBackgroundTextureRegion;
	private TextureRegion gradeStarTextureRegion;
	private TextureRegion greatTextureRegion;
	private HighScoresScreen highScoresDialog;
	private int index;
	private boolean isPauseButtonTouchDown;

	private LauncherBubbleObject launcherBubbleObject;

	private int modelStyle;
	private TextureRegion multiplicationTextureRegion;
	private LauncherBubbleObject nextLauncherBubbleObject;
	private TextureRegion pauseButtonTextureRegion;
	private float scale;
	private SecurityLine securityLine;
	private TextureRegion[] securityLineTextureRegion;
	private SpriteBatch spriteBatch;
	private TextureRegion[] starProcessTextureRegion;
	private Leaf topLeaf;
	private TextureRegion unbelievableTextureRegion;
	private TextureRegion wallParticularTextureRegion;
	private int passIndex = 1;
	private int sceneIndex = 0;
	public long highScores;
	private NumberClass numbeClass, bubbleNumberClass,
			multiplicationNumberClass, passIndexNumberClass;
	private boolean isSwapBubbleTouchDown;

	public void DrawingFireParticular(float PassedTime) {
		if (ParticularDeque.useFireParticularList != null) {
			for (int index = 0; index < ParticularDeque.useFireParticularList
					.size(); index++) {
				FireParticular fireParticular = ParticularDeque.useFireParticularList
						.get(index);
				if (fireParticular != null) {
					// States 0 and 8 advance the effect by the frame time. State 13 hides it. Any
					// other state draws it frozen on its current frame. The other particle loops
					// below use the same rule.
					switch (game_status) {
					case 0:
					case 8:
						fireParticular.DrawFireParticular(spriteBatch,
								fireExplosionParticularTextureRegion,
								PassedTime);
						break;
					case 13:
						break;
					default:
						fireParticular.DrawFireParticular(spriteBatch,
								fireExplosionParticularTextureRegion, 0f);
						break;
					}
					if (fireParticular.GetHasComplete()) {
						ParticularDeque.RecoveryFireParticular(fireParticular);
					}
				}
			}
		}
	}

	public void DrawingBombParticular(float PassedTime) {
		if (ParticularDeque.useBombParticularList != null) {
			for (int index = 0; index < ParticularDeque.useBombParticularList
					.size(); index++) {
				BombParticular bombParticular = ParticularDeque.useBombParticularList
						.get(index);
				if (bombParticular != null) {
					switch (game_status) {
					case 0:
					case 8:
						bombParticular.DrawBombParticular(spriteBatch,
								bombParticularTextureRegion, PassedTime);
						break;
					case 13:
						break;
					default:
						bombParticular.DrawBombParticular(spriteBatch,
								bombParticularTextureRegion, 0f);
						break;
					}
					if (bombParticular.GetHasComplete()) {
						ParticularDeque.RecoveryBombParticular(bombParticular);
					}
				}
			}
		}
	}

	public void DrawingBubbleScores(float PassedTime) {
		if (ParticularDeque.useScoresParticularList != null) {
			for (int index = 0; index < ParticularDeque.useScoresParticularList
					.size(); index++) {
				if (index <= 0) {
					index = 0;
				}
				ScoresParticular scoresParticular = ParticularDeque.useScoresParticularList
						.get(index);
				if (scoresParticular != null) {
					switch (game_status) {
					case 0:
					case 8:
						scoresParticular.DrawScores(spriteBatch,
								bubbleNumberClass, PassedTime);
						break;
					case 13:
						break;
					default:
						scoresParticular.DrawScores(spriteBatch,
								bubbleNumberClass, 0f);
						break;
					}
					if (scoresParticular.GetHasComplete()) {
						ParticularDeque
								.RecoveryScoresParticular(scoresParticular);
						// Stepping back pairs with the loop increment, so this same slot is read
						// again on the next pass.
						index--;
					}
				}
			}
		}
	}

	public void DrawingComboParticular(float PassedTime) {
		if (ParticularDeque.useComboParticularList != null) {
			for (int index = 0; index < ParticularDeque.useComboParticularList
					.size(); index++) {
				if (index <= 0) {
					index = 0;
				}
				ComboParticular comboParticular = ParticularDeque.useComboParticularList
						.get(index);
				if (comboParticular != null) {
					switch (game_status) {
					case 0:
					case 8:
						comboParticular.DrawComboParticular(spriteBatch,
								comboTextureRegion,
								multiplicationTextureRegion,
								multiplicationNumberClass, addRedTextureRegion,
								PassedTime);
						break;
					case 13:
						break;
					default:
						comboParticular.DrawComboParticular(spriteBatch,
								comboTextureRegion,
								multiplicationTextureRegion,
								multiplicationNumberClass, addRedTextureRegion,
								0f);
						break;
					}
					if (comboParticular.GetHasComplete()) {
						ParticularDeque
								.RecoveryComboParticular(comboParticular);
						index--;
					}
				}
			}
		}
	}

	public void DrawingGradeParticular(float PassedTime) {
		if (ParticularDeque.useGradeParticularList != null) {
			for (int index = 0; index < ParticularDeque.useGradeParticularList
					.size(); index++) {
				if (index <= 0) {
					index = 0;
				}
				GradeParticular gradeParticular = ParticularDeque.useGradeParticularList
						.get(index);
				if (gradeParticular != null) {
					switch (game_status) {
					case 0:
					case 8:
						gradeParticular.DrawGradeTextureRegion(spriteBatch,
								aweSomeTextureRegion, goodTextureRegion,
								greatTextureRegion, excellentTextureRegion,
								unbelievableTextureRegion, PassedTime);
						break;
					case 13:
						break;
					default:
						gradeParticular.DrawGradeTextureRegion(spriteBatch,
								aweSomeTextureRegion, goodTextureRegion,
								greatTextureRegion, excellentTextureRegion,
								unbelievableTextureRegion, 0f);
						break;
					}
					if (gradeParticular.GetHasComplete()) {
						ParticularDeque
								.RecoveryGradeParticularList(gradeParticular);
						index--;
					}
				}
			}
		}
	}

	public void DrawingTotalScores() {
		// numbeClass is shared with the high-score draw, and each draw resets its scale and clears
		// it afterward.
		if (numbeClass != null) {
			numbeClass.SetScale(0.7f, 0.7f);
			numbeClass.DrawCenterWrapped(spriteBatch, totalScores, 30, 756,
					130, NumberClass.HAlignment.CENTER);
			numbeClass.ClearNumberArray();
		}
	}

	/**
	 * In puzzle mode this raises the highScores field as a side effect of drawing. In arcade mode
	 * it shows the larger of the current score and the dialog's stored best without storing
	 * anything. Any other modelStyle draws nothing.
	 */
	public void DrawingHighScores() {
		if (modelStyle == 0) {
			if (numbeClass != null) {
				numbeClass.SetScale(0.7f, 0.7f);
				if (totalScores > highScores) {
					highScores = totalScores;
				}
				numbeClass.DrawCenterWrapped(spriteBatch, highScores, 290, 756,
						170, NumberClass.HAlignment.CENTER);
				numbeClass.ClearNumberArray();
			}
		} else if (modelStyle == 1) {
			if (numbeClass != null) {
				numbeClass.SetScale(0.7f, 0.7f);
				if (highScoresDialog != null
						&& totalScores > highScoresDialog.GetHighScores()) {
					numbeClass.DrawCenterWrapped(spriteBatch, totalScores, 290,
							756, 170, NumberClass.HAlignment.CENTER);
				} else if (highScoresDialog != null) {
					numbeClass
							.DrawCenterWrapped(spriteBatch, highScoresDialog
									.GetHighScores(), 290, 756, 170,
									NumberClass.HAlignment.CENTER);
				}
				numbeClass.ClearNumberArray();
			}
		}
	}

	public void DrawingPassIndex() {
		if (passIndexNumberClass != null) {
			passIndexNumberClass.SetScale(0.48f, 0.48f);
			passIndexNumberClass.SetRGB(1.0f, 1.0f, 1.0f, 1f);
			passIndexNumberClass.DrawCenterWrapped(spriteBatch, passIndex, 232,
					772, 70, NumberClass.HAlignment.CENTER);
			passIndexNumberClass.ClearNumberArray();
		}
	}

	public void DrawingLeaf() {
		// Resets the batch tint to opaque white so a tint left by earlier draws does not colour
		// the leaf or what follows.
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1f);
		if (topLeaf != null) {
			topLeaf.DrawLeaf(spriteBatch);
		}
	}

	public void DrawingWallConllisionParticular() {
		if (ParticularDeque.useParticularList != null) {
			for (int index = 0; index < ParticularDeque.useParticularList
					.size(); index++) {
				Particular particular = ParticularDeque.useParticularList
						.get(index);
				if (particular != null) {
					if (wallParticularTextureRegion != null) {
						particular.DrawLeftWallParticular(spriteBatch,
								game_status, wallParticularTextureRegion,
								23, 23);
					}
					if (wallParticularTextureRegion != null) {
						particular.DrawRightWallParticular(spriteBatch,
								game_status, wallParticularTextureRegion,
								23, 23);
					}
					// A wall effect is returned to the pool once either side reaches frame 15.
					if (particular.GetCurrentLeftWallParticularFrame() >= 15) {
						ParticularDeque.RecoveryWallParticular(particular);
					}
					if (particular.GetCurrentRightWallParticularFrame() >= 15) {
						ParticularDeque.RecoveryWallParticular(particular);
					}
				}
			}
		}
	}

	/**
	 * Shows the warning line once the lowest row's first bubble has its bottom edge (centerY minus
	 * 22.5) at or below 255.94. A centerY of 278 gives 255.5 and triggers it. Only column 0 of
	 * that row is checked.
	 */
	public void DrawingSecurityLine(WorldMap worldMap, float PassedTime) {
		if (worldMap != null && worldMap.GetCurrentMapRows() >= 1) {
			// The row bound is checked before the map is indexed, so a row count above the maximum
			// draws nothing.
			if (worldMap.GetCurrentMapRows() - 1 < worldMap
					.GetCurrentMapMaxRows()
					&& worldMap.GetBubbleMap() != null
					&& worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows() - 1][0] != null
					&& worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows() - 1][0].centerY
							- 22.5f <= 255.94f) {
				// The dragon status switches even when the line itself cannot be drawn.
				dragonStatus = 4;
				if (securityLine != null && spriteBatch != null
						&& securityLineTextureRegion != null
						&& securityLineTextureRegion.length >= 2) {
					// The warning line animates only in state 0, not in state 8.
					if (game_status == 0) {
						securityLine.DrawSecurityLine(spriteBatch,
								securityLineTextureRegion[0],
								securityLineTextureRegion[1], PassedTime);
					} else {
						securityLine.DrawSecurityLine(spriteBatch,
								securityLineTextureRegion[0],
								securityLineTextureRegion[1], 0f);
					}
				}
			}
		}
	}

	/**
	 * A bubble of color 13 in either launcher slot disables swapping, so the gray icon is shown
	 * instead.
	 */
	public void DrawingChangeBubble() {
		if (launcherBubbleObject != null
				&& nextLauncherBubbleObject != null
				&& launcherBubbleObject.color != 13
				&& nextLauncherBubbleObject.color != 13) {
			if (changeBubbleTextureRegion != null) {
				if (!isSwapBubbleTouchDown) {
					spriteBatch.draw(changeBubbleTextureRegion, 305, 70, 32,
							28);
				} else {
					// Pressed state is 1.2 times the normal 32 by 28 size, shifted by half the
					// growth to stay centred. 305 - 3.2 = 301.8 and 70 - 2.8 = 67.2.
					spriteBatch.draw(changeBubbleTextureRegion, 301.8f, 67.2f,
							38.4f, 33.6f);
				}
			}
		} else {
			if (launcherBubbleObject != null
					&& nextLauncherBubbleObject != null
					&& (launcherBubbleObject.color == 13 || nextLauncherBubbleObject.color == 13)
					&& changeBubbleGrayTextureRegion != null) {
				spriteBatch.draw(changeBubbleGrayTextureRegion, 305, 70, 32,
						28);
			}
		}
	}

	public void DrawingPauseButton() {
		if (isPauseButtonTouchDown) {
			if (pauseButtonTextureRegion != null) {
				// Pressed state is drawn at 90% size, inset 5% per side so it stays centred. A 40
				// px wide region is drawn 36 px wide at x 430.
				spriteBatch
						.draw(
								pauseButtonTextureRegion,
								428f + pauseButtonTextureRegion.getRegionWidth()
										* 0.05f,
								747f + pauseButtonTextureRegion.getRegionHeight()
										* 0.05f,
								pauseButtonTextureRegion.getRegionWidth()
										* 0.9f,
								pauseButtonTextureRegion.getRegionHeight()
										* 0.9f);
			}
		} else {
			if (pauseButtonTextureRegion != null) {
				spriteBatch.draw(pauseButtonTextureRegion, 428, 747,
						pauseButtonTextureRegion.getRegionWidth(),
						pauseButtonTextureRegion.getRegionHeight());
			}
		}
	}

	public void DrawBottomRightGradeBackground() {
		if (gradeBackgroundTextureRegion != null) {
			spriteBatch.draw(gradeBackgroundTextureRegion, 2, 707, 24, 90);
		}
	}

	public void DrawBottomRightGradeStar() {
		if (gradeStarTextureRegion != null) {
			for (int index = 0; index < 3; index++) {
				if (index != 1) {
					// Integer math gives offsets 0, 30 and 60, so the stars sit at y 717, 748.7
					// and 777. The middle star is lifted 0.7 px.
					spriteBatch.draw(gradeStarTextureRegion, 15, 721 - 4 + index
							* 90 / 3, 19, 18);
				} else {
					spriteBatch.draw(gradeStarTextureRegion, 15, 721.7f - 3
							+ index * 90 / 3, 19, 18);
				}
			}
		}
	}

	public void DrawBottomRightGradeStarProcess() {
		// Thresholds are reloaded on every draw so the bar follows the current level.
		GetScoresGrade();
		if (modelStyle == 0) {
			DrawPuzzleStarProcess();
		} else {
			if (modelStyle == 1) {
				DrawArcadeStarProcess();
			}
		}
	}

	/**
	 * Fills the grade bar. Below the first threshold it draws up to seven one-pixel rows. Between
	 * the first and third it draws the full seven rows plus a bar up to 68 px tall. At or past the
	 * third it adds the top cap. starScoresGrade[1] is not read here.
	 */
	public void DrawPuzzleStarProcess() {
		if (starScoresGrade != null && starScoresGrade.length > 0
				&& totalScores > 0 && totalScores < starScoresGrade[0]) {
			// Row count truncates: 2500 of 5000 gives 3 rows, not 3.5. The field index is set here
			// and bounds the loop, whose own index variable shadows it.
			index = (int) (totalScores * 7.0f / starScoresGrade[0]);
			for (int index = 0; index < this.index; index++) {
				if (starProcessTextureRegion != null
						&& starProcessTextureRegion.length > index
						&& starProcessTextureRegion[index] != null) {
					spriteBatch.draw(starProcessTextureRegion[index], 7,
							711 + index, 14, 1);
				}
			}
		} else if (starScoresGrade != null && starScoresGrade.length > 2
				&& totalScores >= starScoresGrade[0]
				&& totalScores < starScoresGrade[2]) {
			for (int index = 0; index < 7; index++) {
				if (starProcessTextureRegion != null
						&& starProcessTextureRegion.length > index
						&& starProcessTextureRegion[index] != null) {
					spriteBatch.draw(starProcessTextureRegion[index], 7,
							711 + index, 14, 1);
				}
			}
			// Bar fraction between the first and third thresholds. With 0 and 10000, a score of
			// 2500 gives 0.25, which is 17 px.
			scale = (totalScores - starScoresGrade[0])
					/ (float) (starScoresGrade[2] - starScoresGrade[0]);
			if (starProcessTextureRegion != null
					&& starProcessTextureRegion.length > 7
					&& starProcessTextureRegion[7] != null) {
				spriteBatch.draw(starProcessTextureRegion[7], 7, 718,
						starProcessTextureRegion[7].getRegionWidth() + 1, 68
								* scale);
			}
		} else if (starScoresGrade != null && starScoresGrade.length > 2
				&& totalScores >= starScoresGrade[2]) {
			for (int index = 0; index < 7; index++) {
				if (starProcessTextureRegion != null
						&& starProcessTextureRegion.length > index
						&& starProcessTextureRegion[index] != null) {
					spriteBatch.draw(starProcessTextureRegion[index], 7,
							711 + index, 14, 1);
				}
			}
			if (starProcessTextureRegion != null
					&& starProcessTextureRegion.length > 7
					&& starProcessTextureRegion[7] != null) {
				spriteBatch.draw(starProcessTextureRegion[7], 7, 718,
						starProcessTextureRegion[7].getRegionWidth() + 1, 68);
			}
			if (starProcessTextureRegion != null
					&& starProcessTextureRegion.length >= 9
					&& starProcessTextureRegion[8] != null) {
				// The seven rows start at 711 and the bar spans 718 to 786, so the cap at 785.4
				// sits on top of a full bar.
				spriteBatch.draw(starProcessTextureRegion[8], 7, 785.4f,
						14,
						starProcessTextureRegion[8].getRegionHeight() + 1);
			}
		}
	}

	/**
	 * Arcade progress counts from lastScores. A gain under 30 draws nothing, 30 to 99 draws only
	 * the base rows, and from 100 up to arcadeGrade the bar grows.
	 */
	public void DrawArcadeStarProcess() {
		if (totalScores - lastScores >= 30
				&& totalScores - lastScores < 100) {
			for (int index = 0; index < 7; index++) {
				if (starProcessTextureRegion != null
						&& starProcessTextureRegion.length > index
						&& starProcessTextureRegion[index] != null) {
					spriteBatch.draw(starProcessTextureRegion[index], 7,
							711 + index, 15, 1);
				}
			}
		} else if (totalScores - lastScores >= 100
				&& totalScores - lastScores < arcadeGrade) {
			for (int index = 0; index < 7; index++) {
				if (starProcessTextureRegion != null
						&& starProcessTextureRegion.length > index
						&& starProcessTextureRegion[index] != null) {
					spriteBatch.draw(starProcessTextureRegion[index], 7,
							711 + index, 15, 1);
				}
			}
			// With arcadeGrade 10000, a gain of 5050 gives 4950 / 9900 = 0.5, which is 34 px.
			scale = (totalScores - lastScores - 100)
					/ (float) (arcadeGrade - 100);
			if (starProcessTextureRegion != null
					&& starProcessTextureRegion.length > 7
					&& starProcessTextureRegion[7] != null) {
				spriteBatch.draw(starProcessTextureRegion[7], 7, 718, 15,
						68 * scale);
			}
		} else if (totalScores - lastScores >= arcadeGrade) {
			for (int index = 0; index < 7; index++) {
				if (starProcessTextureRegion != null
						&& starProcessTextureRegion.length > index
						&& starProcessTextureRegion[index] != null) {
					spriteBatch.draw(starProcessTextureRegion[index], 7,
							711 + index, 15, 1);
				}
			}
			if (starProcessTextureRegion != null
					&& starProcessTextureRegion.length > 7
					&& starProcessTextureRegion[7] != null) {
				spriteBatch.draw(starProcessTextureRegion[7], 7, 718, 15, 68);
			}
			if (starProcessTextureRegion != null
					&& starProcessTextureRegion.length > 8
					&& starProcessTextureRegion[8] != null) {
				spriteBatch.draw(starProcessTextureRegion[8], 7, 785.4f,
						15,
						starProcessTextureRegion[8].getRegionHeight() + 1);
			}
		}
	}

	/**
	 * Picks this level's star thresholds. Puzzle rows are laid out 64 per scene, so scene 1, pass
	 * 3 reads row 66 and scene 2, pass 1 reads row 128. Any sceneIndex other than 1 or 2 is
	 * treated like scene 0. An out-of-range index keeps the previous thresholds.
	 */
	public void GetScoresGrade() {
		if (modelStyle == 0) {
			if (sceneIndex == 2) {
				index = passIndex + 128 - 1;
			} else {
				if (sceneIndex == 1) {
					index = passIndex + 64 - 1;
				} else {
					if (sceneIndex == 0) {
						index = passIndex - 1;
					} else {
						index = passIndex - 1;
					}
				}
			}
			if (starScoresGrade != null && starScoresGrade.length > 2
					&& index >= 0
					&& GameLevelScores.gameLevelScores != null
					&& index < GameLevelScores.gameLevelScores.length)
			{
				starScoresGrade[0] = GameLevelScores.gameLevelScores[index][0];
				starScoresGrade[1] = GameLevelScores.gameLevelScores[index][1];
				starScoresGrade[2] = GameLevelScores.gameLevelScores[index][2];
			}
		} else if (modelStyle == 1) {
			// Arcade thresholds use the 1-based passIndex directly. A pass outside the table
			// leaves arcadeGrade at its last value.
			if (ArcadeLevelUpScores.arcadeScores != null
					&& passIndex - 1 >= 0
					&& passIndex - 1 < ArcadeLevelUpScores.arcadeScores.length)
			{
				arcadeGrade = ArcadeLevelUpScores.arcadeScores[passIndex - 1];
			}
		}
	}

	public void DrawStarsParticular() {
		if (starsCompleteDeque != null) {
			for (int index = 0; index < starsCompleteDeque.size(); index++) {
				StarsParticular starsParticular = starsCompleteDeque
						.get(index);
				if (starsParticular != null) {
					starsParticular.DrawStarsParticular(spriteBatch);
					if (starsParticular.GetHasComplete()) {
						starsCompleteDeque.remove(starsParticular);
					}
				}
			}
		}
	}

	public void DrawingDragonBody() {
		if (dragonObject != null) {
			dragonObject.DrawDragonBody(spriteBatch);
		}
	}

	/**
	 * 0 draws the left pose, 1 the middle pose and 2 the right pose. Any other value draws
	 * nothing.
	 */
	public void DrawingDragonLookBody(int index) {
		if (dragonObject != null) {
			if (index == 0) {
				dragonObject.DrawDragonBodyLeft(spriteBatch);
			} else {
				if (index == 1) {
					dragonObject.DrawDragonBodyMiddle(spriteBatch);
				} else {
					if (index == 2) {
						dragonObject.DrawDragonBodyRight(spriteBatch);
					}
				}
			}
		}
	}

	public void DrawingDragonBodySecond() {
		if (dragonObject != null) {
			dragonObject.DrawDragonSecondBody(spriteBatch);
		}
	}

	public void DrawDragonSecondHand(float screenX, float screenY, float angle) {
		if (dragonObject != null) {
			dragonObject.DrawDragonSecondHand(spriteBatch, screenX, screenY,
					angle);
		}
	}

	public void DrawingDragonHand(float angle) {
		if (dragonObject != null) {
			dragonObject.DrawDragonHand(spriteBatch, angle);
		}
	}

	public void DrawingDragonVictory(float PassedTime) {
		if (dragonObject != null) {
			// The victory pose animates only in states 7 and 0. Otherwise it is drawn frozen.
			if (game_status == 7 || game_status == 0) {
				dragonObject.DrawDragonVictory(spriteBatch, PassedTime);
			} else {
				dragonObject.DrawDragonVictory(spriteBatch, 0.0f);
			}
		}
	}
}
