/*
 * Holds a hexagonal grid of bubble objects for one play field. It fills the grid either from level
 * pattern tables or from randomized arcade patterns, places and draws the bubbles, and works out
 * where the aiming line should stop. Rows alternate between 10 and 9 data cells, so each pair of
 * rows uses 19 pattern entries. Codes 0 to 6 are plain colors, -1 is an empty cell, and higher
 * codes allocate special bubble kinds through BubbleObjectDeque. Every bubble's screen position is
 * derived from currentHeightToTop, so any method that scrolls or shifts rows also adjusts that
 * value to keep bubble centers consistent.
 */
package com.ixtebex.shootbubble.scene;

import android.graphics.Point;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.GameScreen;
import com.ixtebex.shootbubble.math.OverlapTester;
import com.ixtebex.shootbubble.objects.BombBubbleObject;
import com.ixtebex.shootbubble.objects.BubbleObject;
import com.ixtebex.shootbubble.objects.BubbleObjectDeque;
import com.ixtebex.shootbubble.objects.LauncherLineObject;
import com.ixtebex.shootbubble.objects.LightingBubbleObject;

import java.util.Vector;

public class WorldMap {
	/**
	 * Even-indexed rows take 10 pattern entries and odd-indexed rows take 9, so a pair of rows
	 * uses 10 + 9 = 19 entries. Odd rows still have a tenth array slot.
	 */
	public static final int BUBBLE_COUNT_ODD_ONE_ROW = 10;
	public static final int BUBBLE_COUNT_EVEN_ONE_ROW = 9;
	public static final int ARCADE_MAX_BUBBLE_ROWS = 16;
	public static final int MAX_BUBBLE_ROWS = 16;
	public static final int TOTAL_ROWS = MAX_BUBBLE_ROWS + 2;
	
	private final int LAUNCHER_LINE_MAX_ROWS_HEIGHT = 7;

	/**
	 * Count of rows treated as occupied. Drawing and the aim search start from row currentMapRows
	 * - 1. UpdateCurrentMapRows recomputes it, and the arcade row exchanges shift it by 16.
	 */
	public int currentMapRows;
	public int remainRows = 0;
	public int level;

	/**
	 * Distance from the screen top (y = 800) down to the top of row 0. SetBubbleCenterXY subtracts
	 * it, so a smaller value places rows higher on screen.
	 */
	public float currentHeightToTop;
	private int modelStyle; // 模式类型
	private int bubbleCount;


	/**
	 * Endpoint of the last aim search. The Find helpers write it and FindNerstPointWithLine passes
	 * it to the launcher line.
	 */
	private float destPointX = 0.0f;
	private float destPointY = 0.0f;

	/**
	 * Pixel offsets that keep the aim endpoint short of the bubble it meets and inside the side
	 * walls.
	 */
	private final int LAUNCHER_LINE_OFFSET_X = 12;
	private final int LAUNCHER_LINE_OFFSET_Y = 12;

	/**
	 * Upper bound for every computed endpoint y; each search path clamps destPointY to it.
	 */
	private final float launcherLineDestY = 401.29f;
	public Vector<BubbleObject> fallingBubblesDeque = null;
	public Vector<BubbleObject> reallyFallingBubblesDeque = null;

	public Vector<Integer> arcadeWorldMapBubbleIndex = null;
	public Vector<Integer> singlePassData = null;
	
	private final float FILL_RATE = 0.15f;// 随机生成泡泡时留空的概率

	/**
	 * Mode 0 builds an empty 16-row grid for level play; any other value builds a 32-row arcade
	 * grid. No bubble objects are allocated here.
	 */
	public WorldMap(int model_style) {
		if (model_style == 0) {
			InitWorldMap();
		} else {
			InitAcradeWorldMap();
		}
	}

	/**
	 * Resets counters and lists for level mode, with row 0 starting 75 pixels below the screen
	 * top. An existing grid is only cleared, not resized, so an instance first built for arcade
	 * keeps its 32 rows.
	 */
	public void InitWorldMap() {
		level = 0;
		currentMapRows = 0;
		remainRows = TOTAL_ROWS;
		currentHeightToTop = 75;
		bubbleCount = 0;
		centerX = 0.0f;
		centerY = 0.0f;
		modelStyle = 0;
		if (fallingBubblesDeque == null) {
			fallingBubblesDeque = new Vector<BubbleObject>();
		} else {
			fallingBubblesDeque.removeAllElements();
		}
		if (reallyFallingBubblesDeque == null) {
			reallyFallingBubblesDeque = new Vector<BubbleObject>();
		} else {
			reallyFallingBubblesDeque.removeAllElements();
		}
		if(singlePassData == null){
			singlePassData = new Vector<Integer>();
		}else{
			singlePassData.removeAllElements();
		}
		if (arcadeWorldMapBubbleIndex == null) {
			arcadeWorldMapBubbleIndex = new Vector<Integer>();
		} else {
			arcadeWorldMapBubbleIndex.removeAllElements();
		}
		if (bubbleMap != null) {
			for (int i = 0; i < bubbleMap.length; i++) {
				for (int j = 0; j < bubbleMap[i].length; j++) {
					bubbleMap[i][j] = null;
				}
			}
		} else {
			bubbleMap = new BubbleObject[MAX_BUBBLE_ROWS][BUBBLE_COUNT_ODD_ONE_ROW];
		}
	}

	/**
	 * Arcade reset. With this start height, row 16 centers at 800 + 632.49 - 22.5 - 623.52 =
	 * 786.47, so rows 0 to 15 sit above the screen. An existing grid keeps its size here too.
	 */
	public void InitAcradeWorldMap() {
		level = 0;
		currentMapRows = 0;
		remainRows = 36;
		modelStyle = 1;
		currentHeightToTop = -632.49005f;
		bubbleCount = 0;
		centerX = 0.0f;
		centerY = 0.0f;
		if (fallingBubblesDeque == null) {
			fallingBubblesDeque = new Vector<BubbleObject>();
		} else {
			fallingBubblesDeque.removeAllElements();
		}
		if (reallyFallingBubblesDeque == null) {
			reallyFallingBubblesDeque = new Vector<BubbleObject>();
		} else {
			reallyFallingBubblesDeque.removeAllElements();
		}

		if (arcadeWorldMapBubbleIndex == null) {
			arcadeWorldMapBubbleIndex = new Vector<Integer>();
		} else {
			arcadeWorldMapBubbleIndex.removeAllElements();
		}
		if(singlePassData == null){
			singlePassData = new Vector<Integer>();
		}else{
			singlePassData.removeAllElements();
		}
		if (bubbleMap != null) {
			for (int i = 0; i < bubbleMap.length; i++) {
				for (int j = 0; j < bubbleMap[i].length; j++) {
					bubbleMap[i][j] = null;
				}
			}
		} else {
			bubbleMap = new BubbleObject[MAX_BUBBLE_ROWS * 2][BUBBLE_COUNT_ODD_ONE_ROW];
		}
	}

	public void SetModelStyle(int model_style) {
		modelStyle = model_style;
	}

	public void SetLevel(int level) {
		this.level = level;
	}

	public int GetLevel() {
		return level;
	}

	/**
	 * Most grid loops use this as their row limit. It must not exceed the allocated rows (16 in
	 * level mode, 32 in arcade) and must be set before the grid is filled.
	 */
	public void SetCurrentMapMaxRows(int rows) {
		currentMapMaxRows = rows;
	}

	public int GetCurrentMapMaxRows() {
		return currentMapMaxRows;
	}

	/**
	 * Lighting and bomb bubbles receive these regions when they are created, so they must be set
	 * before any fill.
	 */
	public void SetSpecialBubbleTextureRegion(
			TextureRegion[] lighting_texture_region,
			TextureRegion lighting_small_particular_texture_region,
			TextureRegion[] bomb_texture_region,
			TextureRegion[] fire_in_texture_region,
			TextureRegion[] fire_out_texture_region) {
		lightingTextureRegion = lighting_texture_region;
		lightingSmallParticularTextureRegion = lighting_small_particular_texture_region;
		bombTextureRegion = bomb_texture_region;
		fireInTextureRegion = fire_in_texture_region;
		fireOutTextureRegion = fire_out_texture_region;
	}

	/**
	 * Level index is scene_index * 64 + world_pass_index - 1; for example, scene 1, pass 3 gives
	 * 66. If any level table is missing, the total counts as 1 and only level 0 passes the range
	 * check. An out-of-range level returns with level already overwritten and the grid untouched,
	 * and any exception is swallowed.
	 */
	public void InitWorldMap(int scene_index, int world_pass_index) {
		try {
			int total_level = 1;
			if (GameLevelData.firstGameLevel != null
					&& GameLevelSecondData.secondGameLevel != null
					&& GameLevelThirdData.thirdGameLevel != null) {
				total_level = GameLevelData.firstGameLevel.length
						+ GameLevelSecondData.secondGameLevel.length
						+ GameLevelThirdData.thirdGameLevel.length;
			}

			level = scene_index * 64 + world_pass_index - 1;
			if (level < 0 || level >= total_level) {
				return;
			}
			// GetMapRows also loads and recolors singlePassData, which InitWorldMapByBubble then
			// reads.
			currentMapRows = GetMapRows();
			InitWorldMapByBubble();
		} catch (Exception e) {
		}
	}

	/**
	 * Two patterns picked by score are merged, all 32 rows are built from the merged list, then
	 * rows 0 to 15 get the random fill with score 1. currentMapRows is the first pattern's row
	 * count plus 10. Exceptions are swallowed and can leave the grid partly built.
	 */
	public void InitAcradeWorldMapBubble(int score) {
		try {
			int rn = GetArcadeRandomIndex(score);
			int second_rn = GetArcadeRandomIndex(score);
			int index = 0;
			MegerBubbleIndex(rn, second_rn, score);
			currentMapRows = GetArcadeMapRows(rn) + 2 + 8;
			InitArcadeWorldMapByBubble();
			FillMapWithBubble(index, 1, 1);
		} catch (Exception e) {

		}
	}

	/**
	 * Builds the arcade list from three parts: the first pattern with its colors shifted, then 19
	 * random colors 0 to 3, then at most 76 entries of the second pattern. One shift serves both
	 * patterns; for example, shift 4 turns color 5 into (5 + 4) % 7 = 2.
	 */
	public void MegerBubbleIndex(int rn, int second_rn, int score) {
		int index = 0;
		arcadeWorldMapBubbleIndex.removeAllElements();
		int random_component = (int) ((Math.random() * 100.0) % 7);

		for (index = 0; index < GameLevelData.arcadeGameLevel[rn].length; index++) {
			if (GameLevelData.arcadeGameLevel[rn][index] >= 0
					&& GameLevelData.arcadeGameLevel[rn][index] <= 6) {
				arcadeWorldMapBubbleIndex.add((GameLevelData.arcadeGameLevel[rn][index] + random_component)
						% 7);
			} else {
				arcadeWorldMapBubbleIndex.add(GameLevelData.arcadeGameLevel[rn][index]);
			}
		}
		for (int i = 0; i < 19; i++) {
			arcadeWorldMapBubbleIndex.add((int) ((Math.random() * 100.0) % 4));
		}
		for (int i = 0; i < GameLevelData.arcadeGameLevel[second_rn].length
				&& i < 76; i++) {
			if (GameLevelData.arcadeGameLevel[second_rn][i] == -1) {
				// Empty entries of the second pattern are written back into the static table as
				// random colors 0 to 3, so later uses of that pattern see them filled.
				GameLevelData.arcadeGameLevel[second_rn][i] = (int) ((Math
						.random() * 100.0) % 4);
			}
			if (GameLevelData.arcadeGameLevel[second_rn][i] >= 0
					&& GameLevelData.arcadeGameLevel[second_rn][i] <= 6) {
				arcadeWorldMapBubbleIndex
						.add((GameLevelData.arcadeGameLevel[second_rn][i] + random_component)
								% 7);
			} else {
				arcadeWorldMapBubbleIndex
						.add(GameLevelData.arcadeGameLevel[second_rn][i]);
			}
		}
	}

	/**
	 * Score bands map to pattern indices: 1 to 7 gives 0 to 6, 8 to 14 gives 7 to 13, 15 to 21
	 * gives 14 to 20, 22 to 28 gives 21 to 27. Any other score, including 0 and negatives, gives
	 * 28 to 34. The result is also stored in the shared index field.
	 */
	public int GetArcadeRandomIndex(int score) {
		if (score > 0 && score <= 7) {
			index = (int) ((Math.random() * 1000.0) % 7);
		} else if (score > 7 && score <= 14) {
			index = (int) (7 + (Math.random() * 1000.0) % 7);
		} else if (score > 14 && score <= 21) {
			index = (int) (14 + (Math.random() * 1000.0) % 7);
		} else if (score > 21 && score <= 28) {
			index = (int) (21 + (Math.random() * 1000.0) % 7);
		} else {
			index = (int) (28 + (Math.random() * 1000.0) % 7);
			// Only this last band is checked against the table length, and an index past the end
			// becomes 30.
			if (GameLevelData.arcadeGameLevel != null
					&& GameLevelData.arcadeGameLevel.length > 0
					&& index >= GameLevelData.arcadeGameLevel.length) {
				index = 30;
			}
		}
		return index;
	}

	public int GetBubbleCount() {
		return bubbleCount;
	}

	public void InitWorldMapTextureRegion(
			TextureRegion[] lighting_texture_region,
			TextureRegion lighting_small_particular_texture_region,
			TextureRegion[] bomb_texture_region) {
		lightingTextureRegion = lighting_texture_region;
		lightingSmallParticularTextureRegion = lighting_small_particular_texture_region;
		bombTextureRegion = bomb_texture_region;
	}

	/**
	 * Each full group of 19 entries gives two rows; a remainder of 1 to 10 adds one row and 11 to
	 * 18 adds two. For example, 47 entries is 2 groups plus 9, giving 5 rows; 50 entries is 2
	 * groups plus 12, giving 6. A null singlePassData counts as length 1, giving 1 row.
	 */
	public int GetMapRows() {
		int idata_len = 1;
		// 获取一个关卡的模板数据
		GetLevelDataByLevel(level);
		if (singlePassData != null) {
			idata_len = singlePassData.size();
		}
		int mapRow = idata_len / 19; // 每两行共19个 10 + 9

		int tem = idata_len - mapRow * 19;
		if (tem == 0) {
			mapRow *= 2;
		} else if (tem <= 10) {
			mapRow *= 2;
			mapRow += 1;
		} else {
			mapRow *= 2;
			mapRow += 2;
		}
		return mapRow;
	}

	/**
	 * 通过level获取这一关的关卡数据
	 * 
	 * @param level
	 *            关卡索引, 从0开始
	 */
	public void GetLevelDataByLevel(final int level) {
		// Level indices run through the first table, then the second, then the third. For example,
		// with 100 first-table and 50 second-table levels, level 120 reads second-table entry 20
		// and level 160 reads third-table entry 10. One random shift per call is applied to colors
		// 0 to 6, so cells that matched still match; -1 and special codes are copied unchanged.
		if (singlePassData != null) {
			singlePassData.removeAllElements();
			int random_data_index = (int) ((Math.random() * 100.0) % 7);// 这里是为了随机换色
			int idata_len = 0;
			if (level >= GameLevelData.firstGameLevel.length
					+ GameLevelSecondData.secondGameLevel.length) {
				idata_len = GameLevelThirdData.thirdGameLevel[level
						- GameLevelData.firstGameLevel.length
						- GameLevelSecondData.secondGameLevel.length].length;
				for (int i = 0; i < idata_len; i++) {
					int data = GameLevelThirdData.thirdGameLevel[level
							- GameLevelData.firstGameLevel.length
							- GameLevelSecondData.secondGameLevel.length][i];
					if (data >= 0 && data <= 6) {
						singlePassData.add((data + random_data_index) % 7);
					} else {
						singlePassData.add(data);
					}
				}
			} else if (level >= GameLevelData.firstGameLevel.length) {
				idata_len = GameLevelSecondData.secondGameLevel[level
						- GameLevelData.firstGameLevel.length].length;
				for (int i = 0; i < idata_len; i++) {
					int data = GameLevelSecondData.secondGameLevel[level
							- GameLevelData.firstGameLevel.length][i];
					if (data >= 0 && data <= 6) {
						singlePassData.add((data + random_data_index) % 7);
					} else {
						singlePassData.add(data);
					}
				}
			} else {
				idata_len = GameLevelData.firstGameLevel[level].length;
				for (int i = 0; i < idata_len; i++) {
					int data = GameLevelData.firstGameLevel[level][i];
					if (data >= 0 && data <= 6) {
						singlePassData.add((data + random_data_index) % 7);

					} else {
						singlePassData.add(data);
					}
				}
			}
		}
	}

	/**
	 * Same row formula as GetMapRows, applied to an arcade pattern; an out-of-range pattern index
	 * gives 32 rows.
	 */
	private int GetArcadeMapRows(int rn) {
		int mapRows = 0;

		if (rn >= 0 && rn < GameLevelData.arcadeGameLevel.length) {
			int idata_len = GameLevelData.arcadeGameLevel[rn].length;
			mapRows = idata_len / 19; // 每两行共19个 10 + 9
			int tem = idata_len - mapRows * 19;
			if (tem == 0) {
				mapRows *= 2;
			} else if (tem <= 10) {
				mapRows *= 2;
				mapRows += 1;
			} else {
				mapRows *= 2;
				mapRows += 2;
			}
		} else {
			mapRows = 32;
		}

		return mapRows;
	}

	/* 得到bubbleMap */
	public BubbleObject[][] GetBubbleMap() {
		return bubbleMap;
	}

	private float centerX = 0.0f;
	private float centerY = 0.0f;

	/**
	 * Consumes singlePassData in order: 10 entries for each even-indexed row and 9 for each odd
	 * one. The tenth cell of odd rows takes no data and gets a bare normal bubble, so loops that
	 * dereference all ten columns find an object there.
	 */
	public void InitWorldMapByBubble() {
		int index = 0;
		int rowCount = currentMapMaxRows;
		for (int i = 0; i < rowCount; i++) {
			if ((i & 0x01) == 1) {
				for (int j = 0; j < 9; j++) {
					CreateWorldMapBubble(i, j, index++);
				}
				if (bubbleMap != null) {
					bubbleMap[i][9] = BubbleObjectDeque.AllocNormalBubble();
					// 设置IJ
					SetBubbleMapIJ(i, 9);
					// 设置x y
					SetBubbleCenterXY(i, 9);
				}
			} else {
				for (int j = 0; j < 10; j++) {
					CreateWorldMapBubble(i, j, index++);
				}
			}
		}
	}

	/**
	 * Arcade version covering all 32 rows and reading arcadeWorldMapBubbleIndex; it needs the
	 * 32-row grid built in arcade mode.
	 */
	public void InitArcadeWorldMapByBubble() {
		int index = 0;
		int rowCount = ARCADE_MAX_BUBBLE_ROWS * 2;
		for (int i = 0; i < rowCount; i++) {
			if ((i & 0x01) == 1) {
				for (int j = 0; j < 9; j++) {
					CreateArcadeWorldMapBubble(i, j, index++);
				}

				bubbleMap[i][9] = BubbleObjectDeque.AllocNormalBubble();
				// 设置IJ
				SetBubbleMapIJ(i, 9);
				// 设置x y
				SetBubbleCenterXY(i, 9);
			} else {
				for (int j = 0; j < 10; j++) {
					CreateArcadeWorldMapBubble(i, j, index++);
				}
			}
		}
	}

	/**
	 * Special codes allocate their own kind, and lighting and bomb bubbles also receive the stored
	 * regions. Every other value, including -1 and 0 to 6, becomes a normal bubble whose texture
	 * and color come from that value. Entries other than -1 increase bubbleCount, and indices past
	 * the list end give a bare normal bubble. Grid coordinates and center are set in every case.
	 */
	public void CreateArcadeWorldMapBubble(int i, int j, int index) {
		if (index >= 0 && arcadeWorldMapBubbleIndex != null
				&& index < arcadeWorldMapBubbleIndex.size()) {
			bubbleCount = arcadeWorldMapBubbleIndex.get(index) != -1 ? bubbleCount + 1
					: bubbleCount;
			switch (arcadeWorldMapBubbleIndex.get(index)) {
			case 7:
				bubbleMap[i][j] = BubbleObjectDeque.AllocIceBubbleObject();
				break;
			case 8:
				bubbleMap[i][j] = BubbleObjectDeque.AllocWaterBubbleObject();
				break;
			case 9:
				bubbleMap[i][j] = BubbleObjectDeque.AllocLightingBubbleObject();
				((LightingBubbleObject) bubbleMap[i][j])
						.SetLightingTextureRegion(lightingTextureRegion);
				((LightingBubbleObject) bubbleMap[i][j])
						.SetSmallParticularTextureRegion(lightingSmallParticularTextureRegion);
				break;
			case 10:
				bubbleMap[i][j] = BubbleObjectDeque.AllocIronBubbleObject();
				break;
			case 11:
				bubbleMap[i][j] = BubbleObjectDeque.AllocWoodBubbleObject();
				break;
			case 12:
				bubbleMap[i][j] = BubbleObjectDeque.AllocDyeingBubbleObject();
				break;
			case 14:
				bubbleMap[i][j] = BubbleObjectDeque.AllocBombBubbleObject();
				((BombBubbleObject) bubbleMap[i][j])
						.SetBombTextureRegion(bombTextureRegion);
				break;
			case 15:
				bubbleMap[i][j] = BubbleObjectDeque.AllocExpansionBubbleObject();
				break;
			case 16:
				bubbleMap[i][j] = BubbleObjectDeque.AllocUpBubbleObject();
				break;
			case 17:
				bubbleMap[i][j] = BubbleObjectDeque.AllocDownBubbleObject();
				break;
			default:
				bubbleMap[i][j] = BubbleObjectDeque.AllocNormalBubble();
				bubbleMap[i][j].SetTextureRegion(GameScreen.bubbleColorToTextureRegionMap
						.get(arcadeWorldMapBubbleIndex.get(index)));
				bubbleMap[i][j].SetBubbleColor(arcadeWorldMapBubbleIndex
						.get(index));
				break;
			}
		} else {
			bubbleMap[i][j] = BubbleObjectDeque.AllocNormalBubble();
		}

		// 设置IJ
		SetBubbleMapIJ(i, j);
		// 设置x y
		SetBubbleCenterXY(i, j);
	}

	/**
	 * Level-mode twin of CreateArcadeWorldMapBubble that reads singlePassData. Exceptions while
	 * positioning are printed instead of propagating.
	 */
	public void CreateWorldMapBubble(int i, int j, int index) {
		if (singlePassData != null && index < singlePassData.size()) {
			bubbleCount = singlePassData.get(index) != -1 ? bubbleCount + 1
					: bubbleCount;
			switch (singlePassData.get(index)) {
			case 7:
				bubbleMap[i][j] = BubbleObjectDeque.AllocIceBubbleObject();
				break;
			case 8:
				bubbleMap[i][j] = BubbleObjectDeque.AllocWaterBubbleObject();
				break;
			case 9:
				bubbleMap[i][j] = BubbleObjectDeque.AllocLightingBubbleObject();
				((LightingBubbleObject) bubbleMap[i][j])
						.SetLightingTextureRegion(lightingTextureRegion);
				((LightingBubbleObject) bubbleMap[i][j])
						.SetSmallParticularTextureRegion(lightingSmallParticularTextureRegion);
				break;
			case 10:
				bubbleMap[i][j] = BubbleObjectDeque.AllocIronBubbleObject();
				break;
			case 11:
				bubbleMap[i][j] = BubbleObjectDeque.AllocWoodBubbleObject();
				break;
			case 12:
				bubbleMap[i][j] = BubbleObjectDeque.AllocDyeingBubbleObject();
				break;
			case 14:
				bubbleMap[i][j] = BubbleObjectDeque.AllocBombBubbleObject();
				((BombBubbleObject) bubbleMap[i][j])
						.SetBombTextureRegion(bombTextureRegion);
				break;
			case 15:
				bubbleMap[i][j] = BubbleObjectDeque.AllocExpansionBubbleObject();
				break;
			case 16:
				bubbleMap[i][j] = BubbleObjectDeque.AllocUpBubbleObject();
				break;
			case 17:
				bubbleMap[i][j] = BubbleObjectDeque.AllocDownBubbleObject();
				break;
			default:
				bubbleMap[i][j] = BubbleObjectDeque.AllocNormalBubble();
				bubbleMap[i][j].SetTextureRegion(GameScreen.bubbleColorToTextureRegionMap
						.get(singlePassData.get(index)));
				bubbleMap[i][j].SetBubbleColor(singlePassData.get(index));
				break;
			}
		} else {
			bubbleMap[i][j] = BubbleObjectDeque.AllocNormalBubble();
		}

		try {
			// 设置IJ
			SetBubbleMapIJ(i, j);
			// 设置x y
			SetBubbleCenterXY(i, j);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Overwrites the cell with a new object for the code, using the same mapping as the pattern
	 * loaders. DealWithSpecialBubble returns the old object to the pool before calling this.
	 */
	public void CreateSingleBubbleByColor(int i, int j, int color) {
		switch (color) {
		case 7:
			bubbleMap[i][j] = BubbleObjectDeque.AllocIceBubbleObject();
			break;
		case 8:
			bubbleMap[i][j] = BubbleObjectDeque.AllocWaterBubbleObject();
			break;
		case 9:
			bubbleMap[i][j] = BubbleObjectDeque.AllocLightingBubbleObject();
			((LightingBubbleObject) bubbleMap[i][j])
					.SetLightingTextureRegion(lightingTextureRegion);
			((LightingBubbleObject) bubbleMap[i][j])
					.SetSmallParticularTextureRegion(lightingSmallParticularTextureRegion);
			break;
		case 10:
			bubbleMap[i][j] = BubbleObjectDeque.AllocIronBubbleObject();
			break;
		case 11:
			bubbleMap[i][j] = BubbleObjectDeque.AllocWoodBubbleObject();
			break;
		case 12:
			bubbleMap[i][j] = BubbleObjectDeque.AllocDyeingBubbleObject();
			break;
		case 14:
			bubbleMap[i][j] = BubbleObjectDeque.AllocBombBubbleObject();
			((BombBubbleObject) bubbleMap[i][j])
					.SetBombTextureRegion(bombTextureRegion);
			break;
		case 15:
			bubbleMap[i][j] = BubbleObjectDeque.AllocExpansionBubbleObject();
			break;
		case 16:
			bubbleMap[i][j] = BubbleObjectDeque.AllocUpBubbleObject();
			break;
		case 17:
			bubbleMap[i][j] = BubbleObjectDeque.AllocDownBubbleObject();
			break;
		default:
			bubbleMap[i][j] = BubbleObjectDeque.AllocNormalBubble();
			bubbleMap[i][j].SetTextureRegion(GameScreen.bubbleColorToTextureRegionMap
					.get(color));
			bubbleMap[i][j].SetBubbleColor(color);
			break;
		}
		// 设置IJ
		SetBubbleMapIJ(i, j);
		// 设置x y
		SetBubbleCenterXY(i, j);
	}

	/**
	 * Writes only the color field; the object's kind and texture stay as they were.
	 */
	public void SetBubbleColor(int i, int j, int index) {
		if (singlePassData != null && index < singlePassData.size()) {
			bubbleMap[i][j].SetBubbleColor(singlePassData.get(index));
		}
	}

	public void SetBubbleMapIJ(int i, int j) {
		bubbleMap[i][j].SetMapIJ(i, j);
	}
	


	
	/**
	 * Odd-indexed rows read EvenRowsPositionX and even-indexed rows read OddRowsPositionX, which
	 * gives the half-cell stagger. Rows are 38.97 apart; for example, height 75 and row 2 give 800
	 * - 75 - 22.5 - 77.94 = 624.56.
	 */
	public void SetBubbleCenterXY(int i, int j) {
		if ((i & 0x01) == 1) {
			centerX = GameLevelData.EvenRowsPositionX[j] + 22.5f;
			centerY = 800.0f - currentHeightToTop - 22.5f - i * 38.97f;

		} else {
			centerX = GameLevelData.OddRowsPositionX[j] + 22.5f;
			centerY = 800.0f - currentHeightToTop - 22.5f - i * 38.97f;
		}
		bubbleMap[i][j].SetCenterXY(centerX, centerY);
	}

	public Point GetBubbleCenterXY(int i, int j) {
		return null;
	}

	/**
	 * Lowering the height by the rate and raising each stored center y by the same amount keeps
	 * the centers equal to what SetBubbleCenterXY would compute. Every cell in rows below
	 * currentMapMaxRows must be non-null.
	 */
	public void UpdateBubbleMapPositionY(float my_selft_rate) {
		currentHeightToTop -= my_selft_rate;
		for (int i = 0; i < currentMapMaxRows; i++) {
			for (int j = 0; j < 10; j++) {
				bubbleMap[i][j].centerY += my_selft_rate;
			}
		}
	}

	private int beginIndex;

	public void DrawWorldMap(SpriteBatch batch, float delta, int gameStatus) {
		if (modelStyle == 0) {
			bubbleCount = MAX_BUBBLE_ROWS;
		} else if (modelStyle == 1) {
			bubbleCount = ARCADE_MAX_BUBBLE_ROWS * 2;
		}
		// Draws at most the 15 rows ending at currentMapRows - 1; for example, 20 occupied rows
		// draws rows 5 to 19.
		beginIndex = currentMapRows - 15;

		if (beginIndex < 0) {
			beginIndex = 0;
		}
		for (int i = beginIndex; i < currentMapRows; i++) {
			for (int j = 0; j < 10; j++) {

				// Any gameStatus other than 0 or 11 draws with zero delta instead of the frame
				// delta.
				if (gameStatus != 0 && gameStatus != 11) {
					if (bubbleMap != null && i >= 0 && i<bubbleMap.length && j >=0 && j < bubbleMap[i].length && bubbleMap[i][j] != null) {
						bubbleMap[i][j].Draw(batch, 0.0f);
					}
				} else {
					if (bubbleMap != null && i >= 0 &&i<bubbleMap.length && j >=0 && j < bubbleMap[i].length && bubbleMap[i][j] != null){
						bubbleMap[i][j].Draw(batch, delta);
					}
				}
			}
		}
	}

	/**
	 * Returns arcade rows 16 and beyond to the pool. The array keeps those references until
	 * AllocLowBubbles replaces them.
	 */
	public void RecoveryLowBubbles() {
		for (int i = ARCADE_MAX_BUBBLE_ROWS; i < currentMapMaxRows; i++) {
			for (int j = 0; j < 10; j++) {
				if (bubbleMap != null && bubbleMap[i][j] != null) {
					BubbleObjectDeque.RecoveryAllBubbleObject(bubbleMap[i][j]);
				}
			}
		}
	}

	/**
	 * Copies row i to row i + 16 by reference and updates each bubble's row index. Lowering the
	 * height by 623.52 (16 * 38.97) means a bubble moved from row i to i + 16 keeps the same
	 * center y. Rows 0 to 15 are then rebuilt; their old references are overwritten, not pooled,
	 * because they now live in the lower rows.
	 */
	public void ExchangeMapBubbles(int score) {
		// 将上面16行的泡泡移到下面16行
		for (int i = 0; i < ARCADE_MAX_BUBBLE_ROWS; i++) {
			for (int j = 0; j < 10; j++) {
				if (bubbleMap != null
						&& i + ARCADE_MAX_BUBBLE_ROWS < bubbleMap.length) {
					bubbleMap[i + ARCADE_MAX_BUBBLE_ROWS][j] = bubbleMap[i][j];
					bubbleMap[i + ARCADE_MAX_BUBBLE_ROWS][j].i = i
							+ ARCADE_MAX_BUBBLE_ROWS;
				}
			}
		}
		currentHeightToTop -= 623.52f;
		currentMapRows += ARCADE_MAX_BUBBLE_ROWS;

		// 重新生成上面16行的数据
		TranslateBubbleIndex(GetArcadeRandomIndex(score), score);
		CreateFirstWorldMapByBubble(score);

	}

	private int randomBubbleIndex;
	private int specialCount;

	/**
	 * Rebuilds the arcade list from one pattern with a fresh color shift. Empty entries in the
	 * last nine positions (index above length - 10) become random colors 0 to 6. The 19 appended
	 * entries draw from colors below the score's count when it is 5 or 6, otherwise from 0 to 6;
	 * score 1 gives count 5, so colors 0 to 4.
	 */
	public void TranslateBubbleIndex(int rn, int score) {
		arcadeWorldMapBubbleIndex.removeAllElements();

		randomBubbleIndex = (int) ((Math.random() * 100.0) % 7);

		for (int i = 0; i < GameLevelData.arcadeGameLevel[rn].length; i++) {
			if (i > (GameLevelData.arcadeGameLevel[rn].length - 10)) {
				if (GameLevelData.arcadeGameLevel[rn][i] == -1) {
					arcadeWorldMapBubbleIndex
							.add((int) ((Math.random() * 100.0) % 7));
				} else {
					if (GameLevelData.arcadeGameLevel[rn][i] >= 0
							&& GameLevelData.arcadeGameLevel[rn][i] <= 6) {
						arcadeWorldMapBubbleIndex
								.add((GameLevelData.arcadeGameLevel[rn][i] + randomBubbleIndex)
										% 7);
					} else {
						arcadeWorldMapBubbleIndex.add(GameLevelData.arcadeGameLevel[rn][i]);
					}
				}
			} else {
				if (GameLevelData.arcadeGameLevel[rn][i] >= 0
						&& GameLevelData.arcadeGameLevel[rn][i] <= 6) {
					arcadeWorldMapBubbleIndex.add((GameLevelData.arcadeGameLevel[rn][i] + randomBubbleIndex)
							% 7);
				} else {
					arcadeWorldMapBubbleIndex.add(GameLevelData.arcadeGameLevel[rn][i]);
				}
			}
		}
		for (int i = 0; i < 19; i++) {
			specialCount = GetRandomBubbleCount(score);

			if (specialCount > 0 && specialCount < 7) {
				arcadeWorldMapBubbleIndex
						.add((int) ((Math.random() * 100.0) % specialCount));
			} else {
				arcadeWorldMapBubbleIndex
						.add((int) ((Math.random() * 100.0) % 7));
			}
		}
	}

	/**
	 * Score 1 gives 5, and each step up adds 1 until score 9 gives 13. Any other score, including
	 * 0, negatives and 10 or more, gives 14.
	 */
	public int GetRandomBubbleCount(int score) {
		if (score >= 1 && score < 2) {
			return 5;
		} else if (score >= 2 && score < 3) {
			return 6;
		} else if (score >= 3 && score < 4) {
			return 7;
		} else if (score >= 4 && score < 5) {
			return 8;
		} else if (score >= 5 && score < 6) {
			return 9;
		} else if (score >= 6 && score < 7) {
			return 10;
		} else if (score >= 7 && score < 8) {
			return 11;
		} else if (score >= 8 && score < 9) {
			return 12;
		} else if (score >= 9 && score < 10) {
			return 13;
		} else {
			return 14;
		}
	}

	/**
	 * Rebuilds rows 0 to 15 from the arcade list starting at entry 0, then runs the random fill
	 * over those same rows.
	 */
	public void CreateFirstWorldMapByBubble(int score) {
		bubbleIndex = 0;
		int rowCount = ARCADE_MAX_BUBBLE_ROWS;
		for (int i = 0; i < rowCount; i++) {
			if ((i & 0x01) == 1) {
				for (int j = 0; j < 9; j++) {
					CreateArcadeWorldMapBubble(i, j, bubbleIndex++);
				}
				bubbleMap[i][9] = BubbleObjectDeque.AllocNormalBubble();

				// 设置IJ
				SetBubbleMapIJ(i, 9);
				// 设置x y
				SetBubbleCenterXY(i, 9);
			} else {
				for (int j = 0; j < 10; j++) {

					CreateArcadeWorldMapBubble(i, j, bubbleIndex++);
				}
			}
		}
		FillMapWithBubble(0, 1, score);
	}

	/**
	 * Covers rows begin_index * 16 through end_index * 16 - 1. The first row only gets seeds; each
	 * later row fills cells next to existing bubbles. Because rows are handled top down, a row can
	 * grow from cells filled in the row above during the same call.
	 */
	public void FillMapWithBubble(int begin_index, int end_index, int score) {
		for (int i = begin_index * (ARCADE_MAX_BUBBLE_ROWS); i < end_index
				* (ARCADE_MAX_BUBBLE_ROWS); i++) {
			if (i == begin_index * (ARCADE_MAX_BUBBLE_ROWS)) {
				InitFirstRowBubble(i);
				continue;
			}
			InitOtherRowBubble(i, score);
		}
	}

	/**
	 * Odd-indexed rows have 9 data columns and go to the 9-column filler; even rows go to the
	 * 10-column one.
	 */
	public void InitOtherRowBubble(int row, int score) {

		specialCount = GetRandomBubbleCount(score);

		if ((row & 0x01) == 1) {
			InitOtherEvenRowBubble(row, specialCount);

		} else {
			InitOtherOddRowBubble(row, specialCount);
		}
	}

	/**
	 * A special code is placed only while its density check allows it. When the limit is already
	 * reached, the existing object stays and only its color is set to a random 0 to 6. Codes with
	 * no check are placed directly, and out-of-range or null cells are ignored.
	 */
	public void DealWithSpecialBubble(int i, int j, int color) {
		if (i < 0 || i >= currentMapMaxRows || j < 0 || j >= 10
				|| bubbleMap[i][j] == null) {
			return;
		}
		if (color == 9 || color == 14) {
			if (IsExistBombOrLightingBubble(i)) {
				bubbleMap[i][j].color = (int) ((Math.random() * 100.0) % 7);
			} else {
				BubbleObjectDeque.RecoveryAllBubbleObject(bubbleMap[i][j]);
				CreateSingleBubbleByColor(i, j, color);
			}
		} else if (color == 16) {
			if (IsExistUpBubble(i)) {
				bubbleMap[i][j].color = (int) ((Math.random() * 100.0) % 7);
			} else {
				BubbleObjectDeque.RecoveryAllBubbleObject(bubbleMap[i][j]);
				CreateSingleBubbleByColor(i, j, color);
			}
		} else if (color == 10) {
			if (IsExistIronBubbleOverFive(i)) {
				bubbleMap[i][j].color = (int) ((Math.random() * 100.0) % 7);
			} else {
				BubbleObjectDeque.RecoveryAllBubbleObject(bubbleMap[i][j]);
				CreateSingleBubbleByColor(i, j, color);
			}
		} else if (color == 11) {
			if (IsExistWoodBubbleOverFive(i)) {
				bubbleMap[i][j].color = (int) ((Math.random() * 100.0) % 7);
			} else {
				BubbleObjectDeque.RecoveryAllBubbleObject(bubbleMap[i][j]);
				CreateSingleBubbleByColor(i, j, color);
			}
		} else if (color == 8) {
			if (IsExistWaterBubbleOverFive(i)) {
				bubbleMap[i][j].color = (int) ((Math.random() * 100.0) % 7);
			} else {
				BubbleObjectDeque.RecoveryAllBubbleObject(bubbleMap[i][j]);
				CreateSingleBubbleByColor(i, j, color);
			}
		} else if (color == 7) {
			if (IsExistIceBubbleOverFive(i)) {
				bubbleMap[i][j].color = (int) ((Math.random() * 100.0) % 7);
			} else {
				BubbleObjectDeque.RecoveryAllBubbleObject(bubbleMap[i][j]);
				CreateSingleBubbleByColor(i, j, color);
			}
		} else {
			BubbleObjectDeque.RecoveryAllBubbleObject(bubbleMap[i][j]);
			CreateSingleBubbleByColor(i, j, color);
		}
	}

	/**
	 * Scratch fields shared by the density checks; each check resets the ones it uses before
	 * counting.
	 */
	private int beginRows;
	private int endRows;
	private int iceBubbleCount;
	private int waterBubbleCount;
	private int ironBubbleCount;
	private int woodBubbleCount;

	/**
	 * Counts codes 10 and 11 in rows i - 6 through i + 5, clamped to the grid, and reports six or
	 * more. For example, i = 3 scans rows 0 to 8.
	 */
	public boolean IsExistIronBubbleOverFive(int i) {
		beginRows = i - 6;
		endRows = i + 6;
		if (beginRows <= 0) {
			beginRows = 0;
		}
		if (endRows >= currentMapMaxRows) {
			endRows = currentMapMaxRows;
		}
		ironBubbleCount = 0;
		for (int k = beginRows; k < endRows; k++) {
			for (int j = 0; j < 10; j++) {
				if (bubbleMap != null && bubbleMap[k][j] != null
						&& (bubbleMap[k][j].color == 10 || bubbleMap[k][j].color == 11)) {
					ironBubbleCount++;
				}
			}
		}

		if (ironBubbleCount >= 6) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same window and threshold as the iron check, counting cells coded 10 or 11.
	 */
	public boolean IsExistWoodBubbleOverFive(int i) {
		beginRows = i - 6;
		endRows = i + 6;
		if (beginRows <= 0) {
			beginRows = 0;
		}
		if (endRows >= currentMapMaxRows) {
			endRows = currentMapMaxRows;
		}
		woodBubbleCount = 0;

		int j = 0;
		for (int k = beginRows; k < endRows; k++) {
			for (j = 0; j < 10; j++) {
				if (bubbleMap != null && bubbleMap[k][j] != null
						&& bubbleMap[k][j].color == 11 || bubbleMap[k][j].color == 10) {
					woodBubbleCount++;
				}
			}
		}

		if (woodBubbleCount >= 6) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Looks only at row i itself and returns true at five or more water codes; an out-of-range row
	 * counts as zero.
	 */
	public boolean IsExistWaterBubbleOverFive(int i) {
		waterBubbleCount = 0;
		if (i >= 0 && i < currentMapMaxRows) {
			for (int j = 0; j < 10; j++) {
				if (bubbleMap != null && bubbleMap[i][j] != null
						&& bubbleMap[i][j].color == 8) {
					waterBubbleCount++;
				}
			}
		}

		if (waterBubbleCount >= 5) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same single-row count as the water check, for code 7.
	 */
	public boolean IsExistIceBubbleOverFive(int i) {
		iceBubbleCount = 0;
		if (i >= 0 && i < currentMapMaxRows) {
			for (int j = 0; j < 10; j++) {
				if (bubbleMap != null && bubbleMap[i][j] != null
						&& bubbleMap[i][j].color == 7) {
					iceBubbleCount++;
				}
			}
		}

		if (iceBubbleCount >= 5) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Scans rows i - 7 through i + 6, clamped, and returns on the first cell coded 9 or 14.
	 */
	public boolean IsExistBombOrLightingBubble(int i) {
		beginRows = i - 7;
		endRows = i + 7;
		if (beginRows <= 0) {
			beginRows = 0;
		}
		if (endRows >= currentMapMaxRows) {
			endRows = currentMapMaxRows;
		}
		for (int k = beginRows; k < endRows; k++) {
			for (int j = 0; j < 10; j++) {
				if ((bubbleMap[k][j] != null && bubbleMap[k][j].color == 14)
						|| bubbleMap[k][j].color == 9) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Two passes: any code 16 in rows i - 6 through i + 5, then any code 9 or 14 in the tighter
	 * rows i - 3 through i + 2. Cells are read without null checks, so both windows must be fully
	 * allocated.
	 */
	public boolean IsExistUpBubble(int i) {
		beginRows = i - 6;
		endRows = i + 6;
		if (beginRows <= 0) {
			beginRows = 0;
		}
		if (endRows >= currentMapMaxRows) {
			endRows = currentMapMaxRows;
		}
		for (int k = beginRows; k < endRows; k++) {
			for (int j = 0; j < 10; j++) {
				if (bubbleMap[k][j].color == 16) {
					return true;
				}
			}
		}

		beginRows = i - 3;
		endRows = i + 3;
		if (beginRows <= 0) {
			beginRows = 0;
		}
		if (endRows >= currentMapMaxRows) {
			endRows = currentMapMaxRows;
		}
		for (int k = beginRows; k < endRows; k++) {
			for (int j = 0; j < 10; j++) {
				if (bubbleMap[k][j].color == 14 || bubbleMap[k][j].color == 9) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Fills empty cells (color -1) among the 9 data columns that touch a bubble, each with
	 * probability 0.85. Then, with a further 0.15 chance and a count of 6 or more, a water bubble
	 * is placed and index 5 is used. Otherwise a color 0 to 6 and an index below count are drawn.
	 */
	public void InitOtherEvenRowBubble(int i, int count) {
		for (int j = 0; j < 9; j++) {
			if(bubbleMap != null && i < currentMapMaxRows && bubbleMap[i][j] != null){
				if ( bubbleMap[i][j].color == -1 &&
					 IsSixDirectionExistBubble(i, j) ){
					if (Math.random() >= FILL_RATE) {
						
						if (Math.random() > 0.85f && count >= 6) {
							index = 5;
							DealWithSpecialBubble(i, j, 8);
						} else {
							color = (int) ((Math.random() * 100.0) % 7);
							index = (int) ((Math.random() * 100.0) % count);
						}
						
						

						// If bubbleSpecialEnum has an entry at index, it replaces the color, so
						// larger counts reach further into that table. This also runs after the
						// water branch, with index 5. Values 0 to 6 set only the color field;
						// anything else goes through DealWithSpecialBubble.
						if (GameLevelData.bubbleSpecialEnum != null && index >= 0 && index < GameLevelData.bubbleSpecialEnum.length) {
							color = GameLevelData.bubbleSpecialEnum[index];
						}
						if (CheckNormalColor(color)) {
							bubbleMap[i][j].color = color;
						} else {
							DealWithSpecialBubble(i, j, color);
						}
					}
				}
			}
		}
	}

	/**
	 * Ten-column version for even-indexed rows. Every cell in the row must be non-null, and the
	 * row must be below currentMapMaxRows.
	 */
	public void InitOtherOddRowBubble(int i, int count) {
		for (int j = 0; j < 10; j++) {
			if ( bubbleMap[i][j].color == -1 &&
				 IsSixDirectionExistBubble(i, j) ) {
				if (Math.random() >= FILL_RATE) {
					if (Math.random() > 0.85f && count >= 6) {
						index = 5;
						DealWithSpecialBubble(i, j, 8);
					} else {
						color = (int) ((Math.random() * 100.0) % 7);
						index = (int) ((Math.random() * 100.0) % count);
					}
					
					
					
					if ( GameLevelData.bubbleSpecialEnum != null && index >= 0 && index < GameLevelData.bubbleSpecialEnum.length) {
						color = GameLevelData.bubbleSpecialEnum[index];
					}

					if (CheckNormalColor(color)) {
						bubbleMap[i][j].color = color;
					} else {
						DealWithSpecialBubble(i, j, color);
					}
				}
			}
		}
	}

	/**
	 * Seeds columns 1, 3, 5 and 7 with random colors 0 to 6 where empty, giving the fill pass
	 * neighbors to grow from.
	 */
	public void InitFirstRowBubble(int i) {
		if(bubbleMap != null && i>=0 && i<bubbleMap.length && bubbleMap[i] != null && bubbleMap[i].length > 1){
			if ( bubbleMap[i][1].color == -1) {
				bubbleMap[i][1].color = (int) ((Math.random() * 100.0) % 7);
			}
		}
		if(bubbleMap != null && i>=0 && i<bubbleMap.length && bubbleMap[i] != null && bubbleMap[i].length > 3){
			if (bubbleMap[i][3].color == -1 ) {
				bubbleMap[i][3].color = (int) ((Math.random() * 100.0) % 7);
			}
		}	
		if(bubbleMap != null && i>=0 && i<bubbleMap.length && bubbleMap[i] != null && bubbleMap[i].length > 5 ){
			if (bubbleMap[i][5].color == -1 ) {
				bubbleMap[i][5].color = (int) ((Math.random() * 100.0) % 7);
			}
		}
		if(bubbleMap != null && i>=0 && i<bubbleMap.length && bubbleMap[i] != null &&  bubbleMap[i].length > 7){
			if (bubbleMap[i][7].color == -1 ) {
				bubbleMap[i][7].color = (int) ((Math.random() * 100.0) % 7);
			}
		}
	}

	public boolean CheckNormalColor(int color) {
		if (color >= 0 && color <= 6) {
			return true;
		}

		return false;
	}

	/**
	 * 判断泡泡的六个方向是否有泡泡
	 * 
	 * @param row
	 * @param col
	 * @return 六个相邻位置中是否存在泡泡
	 */
	public boolean IsSixDirectionExistBubble(int row, int col) {
		if(bubbleMap == null){
			return false;
		}
		
		// Odd-indexed rows sit half a cell to the right, so their neighbors above and below are
		// columns c and c + 1; even rows use c - 1 and c. For example, row 3, column 4 checks
		// (2,4), (2,5), (3,3), (3,5), (4,4) and (4,5). A neighbor counts only if it exists and its
		// color is not -1.
		if ((row & 0x01) == 1) {
			if ((row - 1) >= 0 && (row - 1) < currentMapMaxRows
					&& ((col >= 0 && col < 10
							&& bubbleMap[row - 1][col] != null && bubbleMap[row - 1][col].color != -1) 
							|| (col + 1) >= 0
							&& (col + 1) < 10
							&& bubbleMap[row - 1][col + 1] != null
							&& bubbleMap[row - 1][col + 1].color != -1)) {
				return true;
			}
			if (row >= 0
					&& row < currentMapMaxRows
					&& (((col - 1) >= 0 && (col - 1) < 10
							&& bubbleMap[row][col - 1] != null && bubbleMap[row][col - 1].color != -1) || (((col + 1) >= 0 && (col + 1) < 10)
							&& bubbleMap[row][col + 1] != null && bubbleMap[row][col + 1].color != -1))) {
				return true;
			}
			if ((row + 1) >= 0
					&& (row + 1) < currentMapMaxRows
					&& ((col >= 0 && col < 10
							&& bubbleMap[row + 1][col] != null && bubbleMap[row + 1][col].color != -1) 
							|| (col + 1 >= 0
							&& (col + 1) < 10
							&& bubbleMap[row + 1][col + 1] != null && bubbleMap[row + 1][col + 1].color != -1))) {
				return true;
			}
		} else {
			if ((row - 1) >= 0 && (row - 1) < currentMapMaxRows
					&& (((col - 1) >= 0 && (col - 1) < 10
							&& bubbleMap[row - 1][col - 1] != null && bubbleMap[row - 1][col - 1].color != -1) 
							|| (col >= 0
							&& col < 10
							&& bubbleMap[row - 1][col] != null && bubbleMap[row - 1][col].color != -1))) {
				return true;
			}
			if (row >= 0
					&& row < currentMapMaxRows
					&& (((col - 1) >= 0 && (col - 1) < 10
							&& bubbleMap[row][col - 1] != null && bubbleMap[row][col - 1].color != -1) 
							|| (col + 1 >= 0 
							&& (col + 1) < 10
							&& bubbleMap[row][col + 1] != null && bubbleMap[row][col + 1].color != -1))) {
				return true;
			}
			if ((row + 1) >= 0
					&& (row + 1) < currentMapMaxRows
					&& ((col >= 0 && col < 10
							&& bubbleMap[row + 1][col] != null && bubbleMap[row + 1][col].color != -1) 
							|| (col - 1 >= 0 && (col - 1) < 10
							&& bubbleMap[row + 1][col - 1] != null && bubbleMap[row + 1][col - 1].color != -1))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reverse of ExchangeMapBubbles: pools rows 0 to 15, moves rows 16 to 31 up by reference, and
	 * raises the height by 623.52 so their centers stay put. Rows 16 to 31 keep the same
	 * references until AllocLowBubbles replaces them.
	 */
	public void RecoveryTopBubbles(int total_rows) {
		currentHeightToTop += 623.52f;
		currentMapRows = total_rows + ARCADE_MAX_BUBBLE_ROWS;
		// 回收上面16行的泡泡
		for (int i = 0; i < ARCADE_MAX_BUBBLE_ROWS; i++) {
			for (int j = 0; j < 10; j++) {
				BubbleObjectDeque.RecoveryAllBubbleObject(bubbleMap[i][j]);
			}
		}
		// 交换数据
		for (int i = 0; i < ARCADE_MAX_BUBBLE_ROWS; i++) {
			for (int j = 0; j < 10; j++) {
				bubbleMap[i][j] = bubbleMap[i + ARCADE_MAX_BUBBLE_ROWS][j];
				bubbleMap[i][j].i = i;
			}
		}
	}

	/**
	 * Gives rows 16 through currentMapMaxRows - 1 fresh bare normal bubbles positioned from the
	 * current height.
	 */
	public void AllocLowBubbles() {
		for (int i = ARCADE_MAX_BUBBLE_ROWS; i < currentMapMaxRows; i++) {
			for (int j = 0; j < 10; j++) {
				bubbleMap[i][j] = BubbleObjectDeque.AllocNormalBubble();
				SetBubbleMapIJ(i, j);
				SetBubbleCenterXY(i, j);
			}
		}
	}

	/***************************************************************************
	 * 根据线查找最近的点
	 * @param launcherLineObject  发射线
	 * @param centerX			  中心X	
	 * @param centerY			  中心Y
	 * @param worldX			     点X	
	 * @param worldY				 点Y
	 **************************************************************************/
	public void FindNerstPointWithLine(LauncherLineObject launcherLineObject,
			float centerX, float centerY, float worldX, float worldY) {
		// The y bound is the map height less 12; for example, height to top 75 gives 725 - 12 =
		// 713. The touch point only supplies the slope and the side.
		topHeight = GetWorldMapHeight() - LAUNCHER_LINE_OFFSET_Y;
		if (centerX == worldX) {
			FindVerticalDestPoint(centerX, centerY, topHeight);
		} else {
			// Slope of the line from the launcher center through the touch point; an equal x takes
			// the vertical path instead, avoiding a division by zero.
			slope = (worldY - centerY) / (worldX - centerX);// y=kx+b 求出k
			if (worldX < centerX) {// 确定在左边还是右边
				FindLeftBubbleRegion(slope, centerX, centerY, topHeight);
			} else {
				FindRightBubbleRegion(slope, centerX, centerY, topHeight);
			}
		}
		launcherLineObject.SetDestXY(destPointX, destPointY);
	}

	/**
	 * 获取地图顶部到屏幕顶端的距离
	 * @return
	 */
	public float GetHeightToTop() {
		return currentHeightToTop;
	}

	/**
	 * 获取世界高度地图，当前地图的高度
	 * @return
	 */
	public float GetWorldMapHeight() {
		return 800.0f - currentHeightToTop;
	}

	private int currentMaxMapRows;
	private int maxRows;
	private boolean hasFindMaxRows = false;

	/**
	 * Scans upward from max(currentMapRows, cur_rows) - 1 for the lowest row with a non-empty cell
	 * and stores its index plus one. For example, a lowest bubble in row 7 gives 8, and an empty
	 * grid gives 0. Rows at or past currentMapMaxRows are skipped.
	 */
	public void UpdateCurrentMapRows(int cur_rows) {
		currentMaxMapRows = currentMapRows > cur_rows ? currentMapRows
				: cur_rows;
		maxRows = 0;
		hasFindMaxRows = false;
		for (int i = currentMaxMapRows - 1; i >= 0; i--) {
			for (int j = 9; j >= 0 ; j--) {
				if (i >= 0
						&& i < currentMapMaxRows
						&& bubbleMap[i][j] != null
						&& bubbleMap[i][j].color != -1) {
					maxRows = i + 1;// 0为1
					hasFindMaxRows = true;
					break;
				}
			}
			if (hasFindMaxRows) {
				break;
			}
		}

		currentMapRows = maxRows;
	}

	public int GetCurrentMapRows() {
		return currentMapRows;
	}

	/**
	 * Walks upward from the lowest occupied row and stops at the first row whose middle is filled:
	 * column 4 on odd-indexed rows, column 4 or 5 on even rows (both objects must exist there).
	 * The endpoint sits 22.5 + 12 below the center of that row's column 6 bubble, clamped to at
	 * most launcherLineDestY.
	 */
	public void FindVerticalDestPoint(float centerX, float centerY, float worldY) {
		int i = 0;
		for (i = currentMapRows - 1; i >= 0; i--) {// 遍历行
			if ((i & 0x01) == 1) {// 判断是否奇数行
				if (bubbleMap[i][4] != null
						&& bubbleMap[i][4].GetBubbleColor() != -1) {
					destPointX = centerX;
					if (bubbleMap[i][6] != null){
						destPointY = bubbleMap[i][6].GetCenterY()
								- 22.5f - LAUNCHER_LINE_OFFSET_Y;// 泡泡高度的一半-发射线偏移
					}
					if (destPointY >= launcherLineDestY){
						destPointY = launcherLineDestY;
					}
					break;
				}
			} else {
				if (bubbleMap[i][5] != null && bubbleMap[i][4] != null
						&& ((bubbleMap[i][5].GetBubbleColor() != -1)
						|| (bubbleMap[i][4].GetBubbleColor() != -1))) {
					destPointX = centerX;
					if (bubbleMap[i][6] != null){
						destPointY = bubbleMap[i][6].GetCenterY()
								- 22.5f - LAUNCHER_LINE_OFFSET_Y;// 泡泡高度的一半-发射线偏移
					}
					if (destPointY >= launcherLineDestY) {
						destPointY = launcherLineDestY;
					}
					break;
				}
			}
		}

		// i reaches -1 only when no row matched, in which case the line ends at the y bound,
		// clamped the same way.
		if (i == -1) {
			destPointX = centerX;
			if (worldY <= launcherLineDestY) {
				destPointY = worldY;
			} else {
				destPointY = launcherLineDestY;
			}
		}
	}

	/**
	 * Searches rows bottom-up and columns 5 down to 0 for the first filled bubble whose helper
	 * distance to the line is under 1225. The endpoint y is 34.5 below that bubble's center,
	 * clamped, and x is solved from y = slope * (x - centerX) + centerY.
	 */
	public void FindLeftBubbleRegion(float slope, float centerX, float centerY,
			float worldY) {
		int i = 0;
		for (i = currentMapRows - 1; i >= 0; i--) {
			for (int j = 5; j >= 0; j--) {// 遍历列
				if (bubbleMap[i][j] != null
						&& bubbleMap[i][j].GetBubbleColor() != -1 
						&& OverlapTester.GetPointToLineDistancePow(bubbleMap[i][j].GetCenterX(),
								bubbleMap[i][j].GetCenterY(), slope, centerX, centerY) < 1225.0f) {
					destPointY = bubbleMap[i][j].GetCenterY()
							- 22.5f - LAUNCHER_LINE_OFFSET_Y;// 泡泡高度的一半-发射线偏移
					if (destPointY >= launcherLineDestY) {
						destPointY = launcherLineDestY;
					}
					destPointX = (destPointY - centerY) / slope + centerX;
					return;
				}
			}
		}

		if (i == -1) {
			// With no hit, the line's y at the left wall is compared with the y bound. If the line
			// crosses that x above the bound, it meets the top first and ends on the top.
			// Otherwise it ends at the wall shifted 12 inward, with y taken from the line; if that
			// y needs clamping, x is recomputed.
			if ((centerY - slope * centerX + slope
					* GameLevelData.OddRowsPositionX[0]) > worldY) {// 得到向量与世界地图边界向量方向一致时
				destPointY = worldY;
				if (destPointY >= launcherLineDestY) {
					destPointY = launcherLineDestY;
				}
				destPointX = (destPointY - centerY) / slope + centerX;
			} else {
				destPointX = GameLevelData.OddRowsPositionX[0] + LAUNCHER_LINE_OFFSET_X;
				destPointY = centerY - slope * centerX + slope * destPointX;
				if (destPointY >= launcherLineDestY) {
					destPointY = launcherLineDestY;
					destPointX = (destPointY - centerY) / slope + centerX;
				}
			}
		}

	}

	private float topHeight;// 发射线可到达的最高位置

	private float slope;// 斜率
	/**
	 * Mirror of the left search over columns 4 to 9 and the right wall, shifted 12 inward; columns
	 * 4 and 5 are searched by both sides.
	 */
	public void FindRightBubbleRegion(float slope, float centerX, float centerY,
			float worldY) {
		int i = 0;
		for (i = currentMapRows - 1; i >= 0; i--) {
			for (int j = 4; j < 10; j++) {// 遍历列
				if (bubbleMap[i][j] != null
						&& bubbleMap[i][j].GetBubbleColor() != -1 
						&& OverlapTester.GetPointToLineDistancePow(bubbleMap[i][j].GetCenterX(),
								bubbleMap[i][j].GetCenterY(), slope, centerX, centerY) < 1225.0f) {
					destPointY = bubbleMap[i][j].GetCenterY()
							- 22.5f - LAUNCHER_LINE_OFFSET_Y;// 泡泡高度的一半-发射线偏移
					if (destPointY >= launcherLineDestY) {
						destPointY = launcherLineDestY;
					}
					destPointX = (destPointY - centerY) / slope + centerX;
					return;
				}
			}
		}

		if (i == -1) {
			float side = centerY - slope * centerX + slope
			* GameLevelData.OddRowsPositionX[GameLevelData.OddRowsPositionX.length - 1];
			// The wall crossing is compared with the map height 800 - currentHeightToTop, while
			// the top endpoint still uses the passed y bound.
			float bar = 800.0f - currentHeightToTop;
			if (side > bar) {// 得到向量与世界地图边界向量方向一致时
				destPointY = worldY;
				if (destPointY >= launcherLineDestY) {
					destPointY = launcherLineDestY;
				}
				destPointX = (destPointY - centerY) / slope + centerX;
			} else {
				destPointX = GameLevelData.OddRowsPositionX[GameLevelData.OddRowsPositionX.length - 1] - LAUNCHER_LINE_OFFSET_X;
				destPointY = centerY - slope * centerX + slope * destPointX;
				if (destPointY >= launcherLineDestY) {
					destPointY = launcherLineDestY;
					destPointX = (destPointY - centerY) / slope + centerX;
				}
			}
		}
	}

	/********************************** Other ********************************************/
	private BubbleObject[][] bubbleMap = null; // 泡泡地图
	/**
	 * bubbleMap is indexed [row][column] with 10 columns and has 16 rows in level mode or 32 in
	 * arcade.
	 */
	private int currentMapMaxRows;              // 地图最大行数
	private int bubbleIndex;                    // 生成泡泡时的数据索引
	
	private TextureRegion[] lightingTextureRegion;// 闪光的可选贴图
	private TextureRegion lightingSmallParticularTextureRegion;// 闪光粒子自爆时的粒子贴图
	private TextureRegion[] bombTextureRegion;// 炸弹的可选贴图

	// 气泡特效
	private TextureRegion[] fireInTextureRegion;
	private TextureRegion[] fireOutTextureRegion;
	
	/**
	 * Scratch values shared by the row fillers; GetArcadeRandomIndex also writes index.
	 */
	private int color;         //颜色
	private int index;         //序列
	
}
