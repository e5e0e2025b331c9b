/*
 * Moves one shot bubble from the launcher, snaps it into the hexagonal grid held by WorldMap, and
 * then works out what the landing does to the board: same-color matches, special cells, bubbles
 * cut loose, combos and a settle animation. A caller runs UpdateBubblePositionByFrame or
 * UpdateBubblePositionByTime once per frame. The flags hasFindFixedPosition,
 * hasFindSameColorNeighborsBubbers, hasCheckSameColorBubbleOverThree and isFixed step the bubble
 * through those phases in order. Methods pass scratch values to each other through static
 * BubbleConfiguration fields, and GameScreen holds the score, combo counters, cloned neighbor list
 * and effect queues. A cell is removed by swapping in a pooled clone whose color is -1. Rows
 * alternate in layout: odd-indexed rows start at EvenRowsPositionX[0] and use columns 0 to 8,
 * while even-indexed rows start at OddRowsPositionX[0] and use columns 0 to 9.
 */
package com.ixtebex.shootbubble.objects;

import android.graphics.Point;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.GameScreen;
import com.ixtebex.shootbubble.ShootBubbleGame;
import com.ixtebex.shootbubble.configuration.BubbleConfiguration;
import com.ixtebex.shootbubble.math.OverlapTester;
import com.ixtebex.shootbubble.particular.ParticularDeque;
import com.ixtebex.shootbubble.scene.GameLevelData;
import com.ixtebex.shootbubble.scene.WorldMap;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;

import java.util.Vector;

/**
 * Builds on BubbleObject and reads and writes its center, speed, radius, color, grid i/j and
 * usedTime fields directly. Once placed, this instance itself becomes the map cell at [i][j], so
 * later map lookups at that cell return this object.
 */
public class LauncherBubbleObject extends BubbleObject{
	
	/**
	 * Live references to the up to six grid cells around the current cell, not copies.
	 * GetLauncherBubbleNeighbors refills it on every flight step, and the wall-free collision
	 * test, the passing-water check and the nearest-empty search all read it.
	 */
	public Vector<BubbleObject>		launcherObjectNeighborsList			= null;
	/**
	 * Filled by GetNeighborBubbleNeighbors with the cells around each matched dyeing cell. Each
	 * fill clears it first, so after the loop it holds only the last match's ring.
	 */
	public Vector<BubbleObject>		dyeingObjectNeighborsList			= null;
	public Vector<BubbleObject>		expansionObjectNeighborsList		= null;
	public Vector<BubbleObject>		bombObjectNeighborsList				= null;
	public Vector<BubbleObject>		fireObjectNeighborsList				= null;
	/**
	 * Flood-fill queue for the same-color group. It starts with this bubble and grows while
	 * GetNeighborsSameColorBubbles walks it, so its size includes the launcher bubble.
	 */
	public Vector<BubbleObject>		sameColorBubblesDeque				= null;
	/**
	 * Copy of the matched group that FindIceBubble extends and scans. It is emptied at the start
	 * of each match.
	 */
	public Vector<BubbleObject>		iceBubbleDeque						= null;
	
	public int						currentCreateLauncherBubbleFrame	= 0;
	/**
	 * Scratch row and column read from isWantToShakeDeque pairs by SetBubbleWantToShake.
	 */
	public int						row;
	public int						col;
	/**
	 * Animation step for the settle effect: elapsed milliseconds divided by 25, as computed in
	 * UpdateBubblesMovePositionFlash.
	 */
	public int						index;
	
	public float					leftWallConllisionPointY;
	public float					rightWallConllisionPointY;
	
	/**
	 * Number of draw calls the spawn grow-in animation lasts before hasCreate is set.
	 */
	public static final int			CREATE_LAUNCHER_BUBBLE_FRAME_COUNT	= 5;	
	public static final int			LAUNCHER_BUBBLE_MOVE_FRAME_COUNT	= 13;
	/**
	 * Combo bonus by combo count: count n (from 2 upward) awards comboScores[n - 1], and any count
	 * of 9 or more awards the last entry.
	 */
	public static final long[]      comboScores	= {100, 200, 400, 800, 1600, 2400, 3200, 4000, 5000};
	/**
	 * Spacing of look-ahead samples along the flight direction: samples sit at 8, 16, 24 and so on
	 * units ahead.
	 */
	public final float				PREDICT_SPEED				= 8.0f;
	/**
	 * Cap on the length of one time-based step, in the same units as the center; CheckAddDistance
	 * scales longer steps down to it.
	 */
	public final float				MAX_SPEED					= 56.0f;
	
	/**
	 * Squared contact distance: 1225 is 35 squared, so two centers 35 units apart or closer count
	 * as touching without needing a square root.
	 */
	public static final float MIN_DISTANCE						= 1225.0f;
	
	/**
	 * Set once the flying bubble has been locked into a grid cell; from then on the update methods
	 * stop moving it and start board resolution.
	 */
	public boolean					hasFindFixedPosition				= false;
	/**
	 * Set on the first call after locking, once the same-color group and cloned neighbors have
	 * been gathered, so that gathering runs one time per landing.
	 */
	public boolean					hasFindSameColorNeighborsBubbers	= false;
	public boolean					isFixed								= false;
	public boolean					isConllisionWithTopWall				= false;
	public boolean					hasReachLauncher					= false;
	public boolean					hasLaunchered						= false;
	public boolean					hasCreate							= false;
	public boolean					isOverThree							= false;
	/**
	 * isOverThree, isFire, isLighting and isBomb record what this landing cleared.
	 * CheckAppearCombos reads them to extend or break the combo and then clears all four.
	 */
	public boolean					isFire           	= false;
	public boolean					isLighting           = false;
	public boolean					isBomb    = false;
	/**
	 * Set once a look-ahead sample finds an occupied cell, so prediction runs at most once per
	 * flight. In frame mode it also shrinks the step from 80 to 25 units.
	 */
	public boolean					hasPredict          = false;
	
	public int						currentLauncherBubbleMoveFrameCount	= 0;
	public long						moveUsedTime						= 0;
	/**
	 * Set after the one-time resolution pass (matches, specials, falls, combos) so later frames
	 * only run the settle animation.
	 */
	public boolean					hasCheckSameColorBubbleOverThree		= false;
	public float offsetX;
	public float offsetY;
	
	/**
	 * Cell offsets (row delta as x, column delta as y) covering the two rings around a cell in an
	 * odd-indexed row: 3 cells two rows up, 4 one row up, 4 in the same row, 4 one row down and 3
	 * two rows down, 18 in all.
	 */
	public static final Point[] evenPoint = { new Point(-2, -1), new Point(-2, 0), new Point(-2, 1),
		new Point(-1, -1), new Point(-1, 0), new Point(-1, 1), new Point(-1, 2), new Point(0, -2), new Point(0, -1),
		new Point(0, 1), new Point(0, 2), new Point(1, -1), new Point(1, 0), new Point(1, 1), new Point(1, 2),
		new Point(2, -1), new Point(2, 0), new Point(2, 1) };
	/**
	 * Matching 18-offset table for even-indexed rows. The one-row-away and two-columns-left
	 * entries shift because those rows are laid out at a different x offset.
	 */
	public static final Point[] oddPoint = { new Point(-2, -1), new Point(-2, 0), new Point(-2, 1),
		new Point(-1, -2), new Point(-1, -1), new Point(-1, 0), new Point(-1, 1), new Point(0, -2), new Point(0, -1),
		new Point(0, 1), new Point(0, 2), new Point(1, -2), new Point(1, -1), new Point(1, 0), new Point(1, 1),
		new Point(2, -1), new Point(2, 0), new Point(2, 1) };

	/**
	 * Creates the bubble at a given grid cell and center. It allocates every neighbor and group
	 * list up front, so the later methods can clear and refill them without checking for null.
	 */
	public LauncherBubbleObject(TextureRegion textureRegion, int color, int i,
			int j, float centerX, float centerY) {
		super(textureRegion, color, i, j, centerX, centerY);
		
		hasCheckSameColorBubbleOverThree		= false;
		
		moveUsedTime = 0;
		isOverThree = false;
		isFire           	= false;
		isLighting           = false;
		isBomb    = false;
		hasPredict          = false;
		currentLauncherBubbleMoveFrameCount		= 0;
		currentCreateLauncherBubbleFrame		= 0;
		type = 18;
		
		sameColorBubblesDeque = new Vector<BubbleObject>();
		iceBubbleDeque        = new Vector<BubbleObject>();
		launcherObjectNeighborsList = new Vector<BubbleObject>();
		dyeingObjectNeighborsList = new Vector<BubbleObject>();
		expansionObjectNeighborsList = new Vector<BubbleObject>();
		bombObjectNeighborsList = new Vector<BubbleObject>();
		fireObjectNeighborsList = new Vector<BubbleObject>();
		
		leftWallConllisionPointY = 0f;
		rightWallConllisionPointY = 0f;
		
		offsetX                  = -9.576923f;
		offsetY                  = 5.661539f;
	}
	
	/**
	 * Same setup as the positioned constructor but without a grid cell. Every phase flag is
	 * explicitly reset, so a freshly built instance always starts in the flying phase.
	 */
	public LauncherBubbleObject(int color, TextureRegion textureRegion)
	{
		super(textureRegion, color);
		
		hasFindFixedPosition				= false;
		hasFindSameColorNeighborsBubbers	= false;
		isFixed								= false;
		isConllisionWithTopWall				= false;
		hasReachLauncher					= false;
		hasLaunchered						= false;
		hasCreate							= false;
		hasCheckSameColorBubbleOverThree		= false;
		
		moveUsedTime = 0;
		
		isOverThree = false;
		isFire           	= false;
		isLighting           = false;
		isBomb    = false;
		hasPredict          = false;
		
		currentLauncherBubbleMoveFrameCount		= 0;
		currentCreateLauncherBubbleFrame		= 0;
		type = 18;
		sameColorBubblesDeque = new Vector<BubbleObject>();
		iceBubbleDeque        = new Vector<BubbleObject>();
		
		launcherObjectNeighborsList = new Vector<BubbleObject>();
		dyeingObjectNeighborsList = new Vector<BubbleObject>();
		expansionObjectNeighborsList = new Vector<BubbleObject>();
		bombObjectNeighborsList = new Vector<BubbleObject>();
		fireObjectNeighborsList = new Vector<BubbleObject>();
		
		leftWallConllisionPointY = 0f;
		rightWallConllisionPointY = 0f;
		
		offsetX                  = -9.576923f;
		offsetY                  = 5.661539f;
	}
	
	public void SetCurrentLauncherBubbleMoveFrameCount(int currentLauncherBubbleMoveFrameCount)
	{
		this.currentLauncherBubbleMoveFrameCount = currentLauncherBubbleMoveFrameCount;
	}
	
	public int GetCurrentLauncherBubbleMoveFrameCount()
	{
		return currentLauncherBubbleMoveFrameCount;
	}
	
	public void SetIsFixed(boolean isFixed)
	{
		this.isFixed = isFixed;
	}
	
	public boolean GetIsFixed()
	{
		return isFixed;
	}
	
	public void SetHasFindFixedPosition(boolean hasFindFixedPosition)
	{
		this.hasFindFixedPosition = hasFindFixedPosition;
	}
	
	public boolean GetHasFindFixedPosition()
	{
		return hasFindFixedPosition;
	}
	
	public float GetLeftWallConllisionPointY()
	{
		return leftWallConllisionPointY;
	}
	
	public float GetRightWallConllisionPointY()
	{
		return rightWallConllisionPointY;
	}
	
	/**
	 * Draws the bubble with the texture mapped to its current color. For the first
	 * CREATE_LAUNCHER_BUBBLE_FRAME_COUNT calls it grows in from nothing, after which it draws at
	 * full radius and sets hasCreate. If the color has no texture in the map, nothing is drawn and
	 * the grow counter does not advance.
	 */
	public void DrawLauncherBubble(SpriteBatch spriteBatch, float deltaTime, TextureRegion[] fireInParticularTextureRegion, TextureRegion[] fireOutParticularTextureRegion)
	{
		// The texture is looked up again on every call so that a color change (for example from
		// dyeing or an expansion cell) shows at once.
		if(GameScreen.bubbleColorToTextureRegionMap != null && GameScreen.bubbleColorToTextureRegionMap.containsKey(color))
		{
			textureRegion = GameScreen.bubbleColorToTextureRegionMap.get(color);
			if(textureRegion != null && currentCreateLauncherBubbleFrame < CREATE_LAUNCHER_BUBBLE_FRAME_COUNT)
			{
				// 生成泡泡时逐帧放大
				if(textureRegion != null)
				{
					// Draw scale is frame/5: with 5 frames the drawn radius goes 0, 0.2, 0.4, 0.6,
					// 0.8 times radius over the first five calls, so the very first call draws
					// nothing visible.
					BubbleConfiguration.tempRadius = radius * ((float)currentCreateLauncherBubbleFrame / CREATE_LAUNCHER_BUBBLE_FRAME_COUNT);
				    spriteBatch.draw(textureRegion, centerX - BubbleConfiguration.tempRadius, centerY - BubbleConfiguration.tempRadius, 2 * BubbleConfiguration.tempRadius, 2 * BubbleConfiguration.tempRadius);
				}

				currentCreateLauncherBubbleFrame ++;
			}
			else
			{
				// Reached once the grow frames are used up or the texture is null; hasCreate marks
				// the spawn animation as done.
				hasCreate = true;
				if(textureRegion != null)
				spriteBatch.draw(textureRegion, centerX - radius, centerY - radius, 2 * radius, 2 * radius);
			}
		}
	}
	
	/**
	 * Frame-stepped update: each call moves a fixed distance along the flight direction instead of
	 * scaling by deltaTime. After locking it shares the same gather, resolve and animate sequence
	 * as UpdateBubblePositionByTime, and it only acts after hasLaunchered is set.
	 */
	public void UpdateBubblePositionByFrame(WorldMap worldMap, int style, float deltaTime)       // 根据泡泡速度更新泡泡位置移动到网格
	{
		// The color is captured before any resolution step, because
		// CheckSameColorBubblesCountOverThree and the special-cell handlers receive it as the
		// color to paint with.
		BubbleConfiguration.currentColor = color;
		
		if(hasLaunchered)
		{
			if(!hasFindFixedPosition)
			{
				// The speed's length is used only to turn the velocity into a unit direction; a
				// zero speed would make this a division by zero below.
				BubbleConfiguration.speedRate = (float) Math.sqrt(speedX * speedX + speedY * speedY);
				if(hasPredict)
				{
					// After a look-ahead hit the step drops from 80 to 25 units per call. This
					// lets the bubble approach the occupied area in finer moves, so it is less
					// likely to jump over the cell where it should stop.
					BubbleConfiguration.addX        = speedX / BubbleConfiguration.speedRate * 25.0f;
				    BubbleConfiguration.addY        = speedY / BubbleConfiguration.speedRate * 25.0f;
				}
				else
				{
					BubbleConfiguration.addX        = speedX / BubbleConfiguration.speedRate * 80.0f;
				    BubbleConfiguration.addY        = speedY / BubbleConfiguration.speedRate * 80.0f;
				}
				
				BubbleConfiguration.newCenterPositionX = centerX + BubbleConfiguration.addX; 
				BubbleConfiguration.newCenterPositionY = centerY + BubbleConfiguration.addY;
				// The center is moved to the candidate point first; CheckContactWithWall then
				// pulls it back inside the walls before the grid cell is computed.
				SetCenterXY(BubbleConfiguration.newCenterPositionX, BubbleConfiguration.newCenterPositionY);
				
				FindLauncherBubbleFixedPositionByFrame(worldMap, BubbleConfiguration.newCenterPositionX, BubbleConfiguration.newCenterPositionY, style);
			}
			else
			{
				// First frame after locking: this bubble is already in the map, so the flood fill
				// and the neighbor snapshot see it at [i][j].
				if(!hasFindSameColorNeighborsBubbers)         // 寻找到固定位置
				{
					
					GetNeighborsSameColorBubbles(worldMap);
					// The neighbor snapshot is cloned here, before any resolution step swaps cells
					// out. Later special-cell checks compare these clones against the live map to
					// see which cells are still present.
					GetLauncherBubbleCloneNeighbors(worldMap);
					hasFindSameColorNeighborsBubbers = true;
				}
				else                                        // 如果找到相邻的泡泡，则处理相邻泡泡的碰撞
				{
					if(!hasCheckSameColorBubbleOverThree)
					{
						// The shake queue is emptied first because the match and fire steps below
						// append row/column pairs to it for this landing only.
						ClearAllWantToShakeBubblePosition();
						// Matches run before special cells, so a special cell removed as part of
						// the same-color group no longer matches its cloned color and is skipped
						// by the special checks.
						CheckSameColorBubblesCountOverThree(worldMap, BubbleConfiguration.currentColor);  // 处理同色泡泡数目大于相邻三个
						CheckNeighborsConllisionSpecilaBubble(worldMap, BubbleConfiguration.currentColor, style);
						// Fall detection runs after every removal step so that bubbles left
						// hanging by matches, fire, bombs or lightning are all found in one pass.
						FindBubblesToFall(worldMap);
						UpdateCurrentMapRows(worldMap);
						// Combos are judged after all clearing steps have set their flags;
						// CheckAppearCombos then clears those flags for the next shot.
						CheckAppearCombos();
						// The marks set during the flood fill must be cleared, or the next shot's
						// flood fill would skip these cells.
						RecoverIsInSameColorDeque(worldMap);
						// The cloned neighbors go back to the pool only after every special-cell
						// check has finished reading them.
						RecoverAllCloneNeighborsBubble();
						hasCheckSameColorBubbleOverThree = true;
					}
					
					if(hasCheckSameColorBubbleOverThree)
					{
						// Runs on every frame after resolution, including the frame where
						// resolution happened, until index reaches 13 and isFixed is set.
						UpdateBubblesMovePositionFlash(worldMap, deltaTime);            // 处理同色泡泡移动
					}
					
					if(isFixed)
					{
						// Clearing this once isFixed is set returns the state machine to its
						// gathering step if the update is called again.
						hasFindSameColorNeighborsBubbers = false;
					}
				}
			}
		}
	}
	
	/**
	 * Time-based version of the same flow: the step is speed times deltaTime, clamped by
	 * CheckAddDistance to MAX_SPEED. PredictNextFrame here slows the bubble rather than shortening
	 * a fixed step. Everything after locking matches UpdateBubblePositionByFrame.
	 */
	public void UpdateBubblePositionByTime(WorldMap worldMap, int style, float deltaTime)       // 根据泡泡速度更新泡泡位置移动到网格
	{
		BubbleConfiguration.currentColor = color;
		
		if(hasLaunchered)
		{
			if(!hasFindFixedPosition)
			{
				// CheckAddDistance writes the clamped step into BubbleConfiguration.addX and addY,
				// which the next two lines read.
				CheckAddDistance(speedX * deltaTime, speedY * deltaTime);
				
				BubbleConfiguration.newCenterPositionX = centerX + BubbleConfiguration.addX; 
				BubbleConfiguration.newCenterPositionY = centerY + BubbleConfiguration.addY;
				SetCenterXY(BubbleConfiguration.newCenterPositionX, BubbleConfiguration.newCenterPositionY);
				
				FindLauncherBubbleFixedPosition(worldMap, BubbleConfiguration.newCenterPositionX, BubbleConfiguration.newCenterPositionY, style);
			}
			else
			{
				if(!hasFindSameColorNeighborsBubbers)         // 寻找到固定位置
				{
					
					GetNeighborsSameColorBubbles(worldMap);
					GetLauncherBubbleCloneNeighbors(worldMap);
					hasFindSameColorNeighborsBubbers = true;
				}
				else                                        // 如果找到相邻的泡泡，则处理相邻泡泡的碰撞
				{
					if(!hasCheckSameColorBubbleOverThree)
					{
						ClearAllWantToShakeBubblePosition();
						CheckSameColorBubblesCountOverThree(worldMap, BubbleConfiguration.currentColor);  // 处理同色泡泡数目大于相邻三个
						CheckNeighborsConllisionSpecilaBubble(worldMap, BubbleConfiguration.currentColor, style);
						FindBubblesToFall(worldMap);
						UpdateCurrentMapRows(worldMap);
						CheckAppearCombos();
						RecoverIsInSameColorDeque(worldMap);
						RecoverAllCloneNeighborsBubble();
						hasCheckSameColorBubbleOverThree = true;
					}
					
					if(hasCheckSameColorBubbleOverThree)
					{
						UpdateBubblesMovePositionFlash(worldMap, deltaTime);            // 处理同色泡泡移动
					}
					
					if(isFixed)
					{
						hasFindSameColorNeighborsBubbers = false;
					}
				}
			}
		}
	}
	
	
	/**
	 * Clamps a step to at most MAX_SPEED long while keeping its direction. Example: a step of (60,
	 * 80) has length 100, which is over 56, so it becomes (60/100*56, 80/100*56) = (33.6, 44.8). A
	 * step of length 56 or less passes through unchanged.
	 */
	public void CheckAddDistance(float addX, float addY)
	{
		// Compares squared lengths so that steps under the cap need no square root.
		if(addX * addX + addY * addY <= MAX_SPEED * MAX_SPEED)
		{
			BubbleConfiguration.addX = addX;
			BubbleConfiguration.addY = addY;
		}
		else
		{
			BubbleConfiguration.addX = addX / (float)Math.sqrt(addX * addX + addY * addY) * MAX_SPEED;
			BubbleConfiguration.addY = addY / (float)Math.sqrt(addX * addX + addY * addY) * MAX_SPEED;
		}
	}
	
	/**
	 * Empties the shared static queue of row/column pairs that SetBubbleWantToShake reads.
	 */
	public void ClearAllWantToShakeBubblePosition()
	{
		if(BubbleObject.isWantToShakeDeque != null)
		BubbleObject.isWantToShakeDeque.removeAllElements();
	}
	
	/**
	 * One flight step in frame mode. It bounces off the walls, maps the center to a cell, runs the
	 * look-ahead, refreshes neighbors, clears any water cell being passed, and then decides
	 * whether to lock. Locking happens when the computed cell is occupied, when the bubble touches
	 * a neighbor, or when it has reached the top wall.
	 */
	public void FindLauncherBubbleFixedPositionByFrame(WorldMap worldMap, float newCenterPositionX, float newCenterPositionY, int style)
	{
		boolean findNearestBubble = false;
		// CheckContactWithWall may flip speedX and move the center, so the grid cell must be
		// computed afterwards from the corrected centerX and centerY.
		CheckContactWithWall(worldMap, newCenterPositionX, newCenterPositionY);
		// This overwrites i and j with the cell under the current center;
		// FindNearestEmptyNeighborBubber may change them again below.
		GetPositionIJinWorldMapByPosition(worldMap, centerX, centerY);
		
		PredictNextFrameByFrame(worldMap);
		// In style 1, empty cells in the row above are filled in when the current row lies above y
		// 770, so the bubble has something to stick to.
		if(style == 1)
		FillTheHighRows(worldMap, style);
		
		GetLauncherBubbleNeighbors(worldMap);                     // 寻找到泡泡相邻的泡泡
		CheckHasConllisionWaterBubble(worldMap);
		
		// An occupied computed cell means the bubble has already overlapped a placed bubble, so it
		// is moved to the nearest empty neighbor cell. If none is close enough it keeps the
		// computed cell, and it is locked in both cases.
		if(CheckMapIJHasBubble(worldMap, i, j))
		{
			findNearestBubble = FindNearestEmptyNeighborBubber(worldMap);
			
			if(findNearestBubble)
			{
				hasFindFixedPosition = true;
				DealWithCollisionWithBubble(worldMap, style);    	          // 处理碰撞泡泡
			}
			else
			{
				     hasFindFixedPosition = true;
					 DealWithCollisionWithBubble(worldMap, style);    	          // 处理碰撞泡泡
			}
		}
		else
		{
			// A color-8 cell directly under the bubble does not stop it, because
			// CheckMapIJHasBubble treats color 8 as empty; it is cleared through
			// AddWaterParticular instead.
			if(worldMap != null && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && j >= 0 && j < 10 && worldMap.GetBubbleMap()[i][j].color == 8)
			{
				AddWaterParticular(worldMap, worldMap.GetBubbleMap()[i][j]);
			}
			// Away from the top wall, the bubble locks only when it is within 35 units
			// (MIN_DISTANCE) of a non-empty neighbor; otherwise it keeps flying.
			if(!isConllisionWithTopWall)
			{
				if(CheckCollisionWithBubble())
				{
					hasFindFixedPosition = true;
					DealWithCollisionWithBubble(worldMap, style);    	          // 处理碰撞泡泡
				}
			}
			else
			{
				// At the top wall the bubble always locks, either at the nearest empty neighbor
				// when its own cell is taken or directly at the computed cell.
				if(CheckMapIJHasBubble(worldMap, i, j))                   // 如果网格里有泡泡，寻找附近的空闲网格
				{
					findNearestBubble = FindNearestEmptyNeighborBubber(worldMap);
					if(findNearestBubble)
					{
						hasFindFixedPosition = true;
						DealWithCollisionWithBubble(worldMap, style);    	          // 处理碰撞泡泡
					}
					else
					{
						hasFindFixedPosition = true;
						DealWithCollisionWithBubble(worldMap, style);    	          // 处理碰撞泡泡
					}
				}
				else                                                      // 如果找到空泡泡，直接处理这个碰撞
				{
					hasFindFixedPosition = true;
					DealWithCollisionWithBubble(worldMap, style);    	          // 处理碰撞泡泡
				}
			}
		}
	}
	
	/**
	 * Time-based version of FindLauncherBubbleFixedPositionByFrame. The only difference is that it
	 * calls PredictNextFrame, which slows the bubble on a predicted hit instead of setting the
	 * shorter frame step.
	 */
	public void FindLauncherBubbleFixedPosition(WorldMap worldMap, float newCenterPositionX, float newCenterPositionY, int style)
	{
		boolean findNearestBubble = false;
		CheckContactWithWall(worldMap, newCenterPositionX, newCenterPositionY);
		GetPositionIJinWorldMapByPosition(worldMap, centerX, centerY);
		
		PredictNextFrame(worldMap);
		if(style == 1)
		FillTheHighRows(worldMap, style);
		
		GetLauncherBubbleNeighbors(worldMap);     
		CheckHasConllisionWaterBubble(worldMap);
		
		if(CheckMapIJHasBubble(worldMap, i, j))
		{
			findNearestBubble = FindNearestEmptyNeighborBubber(worldMap);
			
			if(findNearestBubble)
			{
				hasFindFixedPosition = true;
				DealWithCollisionWithBubble(worldMap, style);    	          // 处理碰撞泡泡
			}
			else
			{
				     hasFindFixedPosition = true;
					 DealWithCollisionWithBubble(worldMap, style);    	          // 处理碰撞泡泡
			}
		}
		else
		{
			if(worldMap != null && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && j >= 0 && j < 10 && worldMap.GetBubbleMap()[i][j].color == 8)
			{
				AddWaterParticular(worldMap, worldMap.GetBubbleMap()[i][j]);
			}
			if(!isConllisionWithTopWall)
			{
				if(CheckCollisionWithBubble())
				{
					hasFindFixedPosition = true;
					DealWithCollisionWithBubble(worldMap, style);    	          // 处理碰撞泡泡
				}
			}
			else
			{
				if(CheckMapIJHasBubble(worldMap, i, j))                   // 如果网格里有泡泡，寻找附近的空闲网格
				{
					findNearestBubble = FindNearestEmptyNeighborBubber(worldMap);
					if(findNearestBubble)
					{
						hasFindFixedPosition = true;
						DealWithCollisionWithBubble(worldMap, style);    	          // 处理碰撞泡泡
					}
					else
					{
						hasFindFixedPosition = true;
						DealWithCollisionWithBubble(worldMap, style);    	          // 处理碰撞泡泡
					}
				}
				else                                                      // 如果找到空泡泡，直接处理这个碰撞
				{
					hasFindFixedPosition = true;
					DealWithCollisionWithBubble(worldMap, style);    	          // 处理碰撞泡泡
				}
			}
		}
	}
	
	/**
	 * Look-ahead for frame mode: it samples 10 points from 8 to 80 units ahead along the flight
	 * direction. If any lands on an occupied cell it sets hasPredict, which makes later frame
	 * steps 25 units instead of 80. It runs only until the first hit.
	 */
	public void PredictNextFrameByFrame(WorldMap worldMap)
	{
		if(!hasPredict)
		{
			// Previous results are cleared first, so a shorter shared array never keeps stale true
			// values from an earlier shot.
			for(int i = 0; i < 10; i ++)
			{
				if(BubbleConfiguration.predictNextByFrame != null && i < BubbleConfiguration.predictNextByFrame.length)
				BubbleConfiguration.predictNextByFrame[i] = false;
			}
			
			for(int i = 0; i < 10; i ++)
			{
				// Sample k lies at (k+1)*PREDICT_SPEED along the unit direction, so with
				// PREDICT_SPEED 8 the ten samples sit at 8, 16, ..., 80 units ahead.
				if(BubbleConfiguration.predictNextByFrame != null && i < BubbleConfiguration.predictNextByFrame.length)
				BubbleConfiguration.predictNextByFrame[i] = CheckTheNextPositionHasBubble(worldMap, (i + 1) * PREDICT_SPEED * speedX / (float)Math.sqrt(speedX * speedX + speedY * speedY), 
					(i + 1) * PREDICT_SPEED * speedY / (float)Math.sqrt(speedX * speedX + speedY * speedY));
			}
			
			for(int i = 0; i < 10; i ++)
			{
				if(BubbleConfiguration.predictNextByFrame != null && i < BubbleConfiguration.predictNextByFrame.length)
				{
				if(BubbleConfiguration.predictNextByFrame[i])
				{
					hasPredict = true;
					break;
				}
				}
			}
		}
	}
	
	/**
	 * Look-ahead for time mode: it samples 7 points from 8 to 56 units ahead, which matches
	 * MAX_SPEED, the longest single step. On the first occupied sample the velocity is multiplied
	 * by 0.45 and hasPredict stops further checks.
	 */
	public void PredictNextFrame(WorldMap worldMap)
	{
		if(!hasPredict)
		{
			for(int i = 0; i < 7; i ++)
			{
				if(BubbleConfiguration.predictNext != null && i < BubbleConfiguration.predictNext.length)
				BubbleConfiguration.predictNext[i] = false;
			}
			
			for(int i = 0; i < 7; i ++)
			{
				if(BubbleConfiguration.predictNext != null && i < BubbleConfiguration.predictNext.length)
				BubbleConfiguration.predictNext[i] = CheckTheNextPositionHasBubble(worldMap, (i + 1) * PREDICT_SPEED * speedX / (float)Math.sqrt(speedX * speedX + speedY * speedY), 
					(i + 1) * PREDICT_SPEED * speedY / (float)Math.sqrt(speedX * speedX + speedY * speedY));
			}
			
			for(int i = 0; i < 7; i ++)
			{
				if(BubbleConfiguration.predictNext != null && i < BubbleConfiguration.predictNext.length)
				{
				if(BubbleConfiguration.predictNext[i])
				{
					// Scaling by 0.45 once means a bubble at speed 100 continues at 45 for the
					// rest of its flight. Later steps are shorter, so it stops nearer the first
					// contact.
					SetSpeedXY(speedX * 0.45f, speedY * 0.45f);
					hasPredict = true;
					break;
				}
				}
			}
		}
	}
	
	/**
	 * Tests whether the point (centerX + addX, centerY + addY) falls on an occupied cell. The
	 * point is first held inside the side and top walls by sliding it back along its own line,
	 * using the same geometry as CheckContactWithWall but without reflecting the speed.
	 */
	public boolean CheckTheNextPositionHasBubble(WorldMap worldMap, float addX, float addY)
	{
		boolean hasBubble = false;
		
		// The sample point goes into BubbleConfiguration scratch fields, so this method must not
		// run between another method's writes and reads of those fields.
		BubbleConfiguration.nextCenterPositionX = centerX + addX;
		BubbleConfiguration.nextCenterPositionY = centerY + addY;
		
		if(GameLevelData.OddRowsPositionX != null && GameLevelData.OddRowsPositionX.length > 0)
		{
			// Left wall: if the sample pokes past OddRowsPositionX[0], x is clamped to wall plus
			// radius and y moves by slope times the shift. Example: addX -10, addY 20 and an
			// overshoot of 4 give y += (20 / -10) * 4 = -8, sliding the point back along its path.
			if(GameLevelData.OddRowsPositionX != null && GameLevelData.OddRowsPositionX.length > 0) 
			if(BubbleConfiguration.nextCenterPositionX - radius <= GameLevelData.OddRowsPositionX[0]) 
			{
				if(addX != 0)
				{
				BubbleConfiguration.nextCenterPositionY += (addY / addX) * (GameLevelData.OddRowsPositionX[0] + radius - BubbleConfiguration.nextCenterPositionX);
				BubbleConfiguration.nextCenterPositionX = GameLevelData.OddRowsPositionX[0] + radius;
				}
			}
		}
		
		// The right wall mirrors the left one at 480 minus OddRowsPositionX[0]; a vertical step
		// (addX 0) leaves the point unclamped.
		if(GameLevelData.OddRowsPositionX != null && GameLevelData.OddRowsPositionX.length > 0) 
			if(BubbleConfiguration.nextCenterPositionX + radius >= 480.0f - GameLevelData.OddRowsPositionX[0])
			{
				if(addX != 0)
				{
				BubbleConfiguration.nextCenterPositionY += (addY / addX) * (480.0f - GameLevelData.OddRowsPositionX[0] - radius - BubbleConfiguration.nextCenterPositionX);
			    BubbleConfiguration.nextCenterPositionX = 480.0f - GameLevelData.OddRowsPositionX[0] - radius;
				}
			}

		
		
		// Top wall at the map height. The x shift is the y shift divided by the slope; for
		// example, an overshoot of 6 with addY/addX = 2 moves x by -3.
		if(worldMap != null && BubbleConfiguration.nextCenterPositionY + radius >= worldMap.GetWorldMapHeight())
		{
			if(addX != 0)
			{
			BubbleConfiguration.nextCenterPositionX += (worldMap.GetWorldMapHeight() - radius - BubbleConfiguration.nextCenterPositionY) / (addY / addX);
			BubbleConfiguration.nextCenterPositionY = worldMap.GetWorldMapHeight() - radius;
			}
		}
		
		hasBubble = GetNextPositionIJinWorldMapByPosition(worldMap, BubbleConfiguration.nextCenterPositionX, BubbleConfiguration.nextCenterPositionY);
		
		return hasBubble;
	}
	
	/**
	 * Maps a point to a grid cell in BubbleConfiguration.tempI and tempJ and reports whether that
	 * cell holds a bubble. Out-of-range rows, empty cells (-1) and color 8 all count as free.
	 * Unlike GetPositionIJinWorldMapByPosition it does not change this bubble's own i and j.
	 */
	public boolean GetNextPositionIJinWorldMapByPosition(WorldMap worldMap, float nextCenterPositionX, float nextCenterPositionY)      //根据坐标得到i和j
	{
		// The result starts as true, so an in-range cell with any color other than -1 or 8 keeps
		// it true; every other path sets it false.
		boolean hasBubble = true;
		
		BubbleConfiguration.tempI = 0;
		BubbleConfiguration.tempJ = 0;
		
		if(worldMap != null)
		{
			// Rows are counted downward from the top of the map, one row per 38.97 units. A point
			// 80 units below the top gives (int)(80 / 38.97) = 2, an even-indexed row.
			BubbleConfiguration.tempI = (int) ((worldMap.GetWorldMapHeight() - nextCenterPositionY) / 38.97f);
			// Odd-indexed rows are offset and hold 9 columns, so their column is measured from
			// EvenRowsPositionX[0] and clamped to 0..8.
			if((BubbleConfiguration.tempI & 1) == 1)
			{
				if(GameLevelData.EvenRowsPositionX != null && GameLevelData.EvenRowsPositionX.length > 0)
				{
					// Columns are 45 units wide. Example: 100 units right of the row start gives
					// (int)(100 / 45) = 2, and any point left of the start is clamped to column 0.
					BubbleConfiguration.tempJ = (int) ((nextCenterPositionX - GameLevelData.EvenRowsPositionX[0]) / 45.0f);
					
					if(BubbleConfiguration.tempJ < 0)
						BubbleConfiguration.tempJ = 0;
					if(BubbleConfiguration.tempJ >= 9)
						BubbleConfiguration.tempJ = 8;
				}
			}
			else
			{
				// Even-indexed rows start at OddRowsPositionX[0] and hold 10 columns, clamped to
				// 0..9.
				if(GameLevelData.OddRowsPositionX != null && GameLevelData.OddRowsPositionX.length > 0)
				{
					BubbleConfiguration.tempJ = (int) ((nextCenterPositionX - GameLevelData.OddRowsPositionX[0]) / 45.0f);
					
					if(BubbleConfiguration.tempJ < 0)
						BubbleConfiguration.tempJ = 0;
					if(BubbleConfiguration.tempJ >= 10)
						BubbleConfiguration.tempJ = 9;
				}
			}
		}
		// A point above the top wall gives a negative row and one past the last row gives a row
		// out of range; both fall to the else branch and count as free.
		if(BubbleConfiguration.tempI >= 0 && BubbleConfiguration.tempI < worldMap.GetCurrentMapMaxRows() && BubbleConfiguration.tempJ >= 0 && BubbleConfiguration.tempJ < 10)
			{
		    
		    if(worldMap == null || worldMap.GetBubbleMap() == null || worldMap.GetBubbleMap()[BubbleConfiguration.tempI][BubbleConfiguration.tempJ].color == -1 || worldMap.GetBubbleMap()[BubbleConfiguration.tempI][BubbleConfiguration.tempJ].color == 8)
		    	hasBubble = false;
			}
			else
			{
				hasBubble = false;
			}
		
		return hasBubble;
	}
	
	/**
	 * In style 1, when the bubble's current row has its first cell centered above y 770, every
	 * empty cell in columns 0 to 8 of the row above is given a random color. This gives the flying
	 * bubble something to hit in that area.
	 */
	public void FillTheHighRows(WorldMap worldMap, int style)
	{
		if(style == 1 && i >=0 && i < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap() != null && worldMap.GetBubbleMap()[i][0].centerY > 770)
		{
			if(i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows())
			{
				for(int k = 0; k < 9; k ++)
				{
					if(worldMap.GetBubbleMap()[i - 1][k].color == -1)
					{
						// Math.random() * 100 lies in [0, 100), and % 7 on that value, cast to
						// int, gives 0 to 6. Only those seven colors are produced here.
						worldMap.GetBubbleMap()[i - 1][k].color = (int)((Math.random() * 100) % 7);
					}
				}
			}
		}
	}
	
	/**
	 * Removes one color-8 cell: it spawns water and score particles at the cell, adds 30 points,
	 * and puts a pooled empty (-1) clone at the cell's grid slot. The original object is handed
	 * back to BubbleObjectDeque.
	 */
	public void AddWaterParticular(WorldMap worldMap, BubbleObject cloneWaterBubble)
	{
		if(cloneWaterBubble != null)
		{
			if(cloneWaterBubble.i >= 0 && cloneWaterBubble.j >= 0 && worldMap != null && worldMap.GetBubbleMap() != null)
			{
				// The particles use the cell's center before the cell object is returned to the
				// pool below.
				ParticularDeque.AllocWaterParticular(cloneWaterBubble.centerX, cloneWaterBubble.centerY);
				ParticularDeque.AllocScoresParticular(cloneWaterBubble.centerX, cloneWaterBubble.centerY, 30);
				GameScreen.totalScores += 30;
				
				BubbleObject emptyBubble = BubbleObjectDeque.AllocNormalBubble();
				
				if(emptyBubble != null)
				{
					// The empty clone copies position and grid indices from the removed cell,
					// which is why its own i and j can be used to place it back in the map.
					emptyBubble.CloneBubble(cloneWaterBubble);
					emptyBubble.color = -1;
					// The clone is made before the original is recycled, because the clone's
					// fields come from it.
					BubbleObjectDeque.RecoveryAllBubbleObject(cloneWaterBubble);
					
					// A null from the pool skips the map write, which leaves the original recycled
					// object at that slot.
					if(emptyBubble.i >= 0 && emptyBubble.i < worldMap.GetCurrentMapMaxRows() && emptyBubble.j >= 0 && emptyBubble.j < 10)
					{
						worldMap.GetBubbleMap()[emptyBubble.i][emptyBubble.j] = emptyBubble;
					}
				}
			}
		}
	}
	
	/**
	 * Clears every one of the 10 cells in row i and queues them on GameScreen.lightingBubbleDeque
	 * with a delay that grows with distance from centerXPosition. Bubbles on either side therefore
	 * go off as a sweep outward from the strike point. Each non-empty cell adds 10 points, and a
	 * lighting particle is spawned across the row.
	 */
	public void AddLightingParticular(WorldMap worldMap, BubbleObject cloneBubbleObject, int i, int j, float centerXPosition)
	{
		if(worldMap != null && worldMap.GetBubbleMap() != null)
		{
			if(i >= 0 && i < worldMap.GetCurrentMapMaxRows())
			{
				// All 10 columns are processed, occupied or not; empty cells are still queued but
				// add no score.
				for(int k = 0; k < 10; k ++)
				{
					BubbleObject currentBubbleObject = worldMap.GetBubbleMap()[i][k];
					// Cells left of the strike point use the distance to the left wall as the
					// sweep span; the else branch handles cells at or to the right of it using the
					// distance to the right wall.
					if(currentBubbleObject != null && currentBubbleObject.centerX < centerXPosition)
					{
				    	 // The speed is chosen so that the sweep covers the span in 280 time
				    	 // units. Example: a strike at x 240 with the left wall at 20 gives 220 /
				    	 // 280 ≈ 0.786, so a bubble at x 100 (140 away) gets a delay of about 178.
				    	 BubbleConfiguration.leftSpeed = (centerXPosition - GameLevelData.OddRowsPositionX[0]) / 280.0f;
				    	 BubbleConfiguration.length = centerXPosition - worldMap.GetBubbleMap()[i][k].centerX;
				    	 // A strike exactly at the wall would give zero speed, so the delay falls
				    	 // back to 1 to avoid dividing by zero.
				    	 if(BubbleConfiguration.leftSpeed != 0)
				    	 BubbleConfiguration.time = BubbleConfiguration.length / BubbleConfiguration.leftSpeed;
				    	 else
				    	 BubbleConfiguration.time = 1.0f;
				    	 
				    	 // The map slot gets an empty clone while the original object keeps its
				    	 // timing fields and is queued, so the map is free before the visual
				    	 // effect plays.
				    	 BubbleObject bubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i][k].color);
				    	 if(bubbleObject != null)
					 	 {
				    	 bubbleObject.CloneBubble(currentBubbleObject);
				    	 bubbleObject.color = -1;
				    	 worldMap.GetBubbleMap()[i][k] = bubbleObject;
					 	 }
				    	 
				         // The delay is measured from this wall-clock start time, so whatever
				         // processes the queue compares System.currentTimeMillis() against the two
				         // fields.
				         currentBubbleObject.lightingBeginTime = System.currentTimeMillis();
				         currentBubbleObject.lightingDelayTime = (long)BubbleConfiguration.time;
				         
				         if(currentBubbleObject.color != -1)
				         GameScreen.totalScores += 10;
				         
						if(GameScreen.lightingBubbleDeque != null)
						GameScreen.lightingBubbleDeque.add(currentBubbleObject);
					}
					else
					{
				    	 // The right-hand span ends at the last entry of OddRowsPositionX, so a
				    	 // cell at the right edge likewise gets a delay of about 280.
				    	 BubbleConfiguration.leftSpeed = (GameLevelData.OddRowsPositionX[GameLevelData.OddRowsPositionX.length - 1] - centerXPosition) / 280.0f;
				    	 BubbleConfiguration.length = worldMap.GetBubbleMap()[i][k].centerX - centerXPosition;
				    	 if(BubbleConfiguration.leftSpeed != 0)
				    	 BubbleConfiguration.time = BubbleConfiguration.length / BubbleConfiguration.leftSpeed;
				    	 else
				    	 BubbleConfiguration.time = 1.0f;
				    	 
				    	 BubbleObject bubbleObject = BubbleObjectDeque.AllocNormalBubble();
				    	 if(bubbleObject != null)
				    	 {
				           bubbleObject.CloneBubble(currentBubbleObject);
				           bubbleObject.color = -1;
				           worldMap.GetBubbleMap()[i][k] = bubbleObject;
				    	 }
				    	 
				         currentBubbleObject.lightingBeginTime = System.currentTimeMillis();
				         currentBubbleObject.lightingDelayTime = (long)BubbleConfiguration.time;    
				         
				         if(currentBubbleObject.color != -1)
				         GameScreen.totalScores += 10;
				         
				         	if(GameScreen.lightingBubbleDeque != null)
							GameScreen.lightingBubbleDeque.add(currentBubbleObject);
					}
				}
				
				// The particle is placed at the row's height from column 0 and told where the
				// strike hit horizontally.
				ParticularDeque.AllocLightingParticular(0, worldMap.GetBubbleMap()[i][0].centerY, centerXPosition);
			}
		}
	}
	
	/**
	 * During flight, clears any color-8 neighbor whose center is within 45 units (2025 is 45
	 * squared) of this bubble. Such cells are destroyed as the bubble passes, and they do not stop
	 * it.
	 */
	public void CheckHasConllisionWaterBubble(WorldMap worldMap)
	{
		if(launcherObjectNeighborsList != null)
		{
			for(int i = 0; i < launcherObjectNeighborsList.size(); i ++)
			{
				BubbleObject waterBubble = launcherObjectNeighborsList.get(i);
				
				if(waterBubble != null)
				{
					// Color 8 is also the value CheckMapIJHasBubble and CheckCollisionWithBubble
					// treat as not blocking, so this is the only path by which a passing bubble
					// affects such a cell.
					if(waterBubble.color == 8)
					{
						if(CheckCollisionWithWaterBubble(waterBubble))
						{
							AddWaterParticular(worldMap, waterBubble);
						}
					}
				}
			}
		}
	}
	
	/**
	 * After locking, clears every cloned neighbor of color 8 whose live map cell still holds 8.
	 * The live check skips cells already cleared during flight or earlier in this pass.
	 */
	public void CheckNeighborsConllisionWaterBubble(WorldMap worldMap)
	{
		BubbleObject waterBubble;
		if(GameScreen.launcherObjectCloneNeighborsList != null && worldMap != null && worldMap.GetBubbleMap() != null)
		{
			for(int i = 0; i < GameScreen.launcherObjectCloneNeighborsList.size(); i ++)
			{
				waterBubble = GameScreen.launcherObjectCloneNeighborsList.get(i);
				if(waterBubble != null)
				{
					if(waterBubble.i >= 0 && waterBubble.i < worldMap.GetCurrentMapMaxRows() && waterBubble.j >= 0 && waterBubble.j < 10)
					{
						if(waterBubble.color == 8 && worldMap.GetBubbleMap()[waterBubble.i][waterBubble.j].color == 8)
						{
							AddWaterParticular(worldMap, worldMap.GetBubbleMap()[waterBubble.i][waterBubble.j]);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Runs every special-cell reaction for this landing in a fixed order: fire first, then
	 * lighting, bomb, expansion, dyeing and down, then up only in style 1, then water. Each
	 * handler reads the cloned neighbor snapshot, and earlier handlers may empty cells that later
	 * ones would otherwise act on.
	 */
	public void CheckNeighborsConllisionSpecilaBubble(WorldMap worldMap, int color, int style)
	{
		CheckFireBubble(worldMap);
		CheckNeighborsConllisionLightingBubble(worldMap);
		CheckNeighborsConllisionBombBubble(worldMap);
		CheckNeighborsConllisionExpansionBubble(worldMap, color);
		CheckNeighborsConllisionDyeingBubble(worldMap, color);
		CheckNeighborsConllisionDownBubble(worldMap, color);
	    if(style == 1)
		CheckNeighborsConllisionUpBubble(worldMap, color);
		CheckNeighborsConllisionWaterBubble(worldMap);
	}
	
	/**
	 * Updates the shared combo streak from the clearing flags set this landing. The first clearing
	 * shot after a miss starts the streak at 1, each following one adds 1 and from count 2 onward
	 * awards comboScores[count - 1]. A shot that clears nothing resets the streak. All four flags
	 * are cleared at the end.
	 */
	public void CheckAppearCombos()
	{
		if(isOverThree || isFire || isBomb || isLighting)
		{
			if(GameScreen.lastIsCombos)
			{
				// Example streak: shot 1 sets count 1 with no bonus, shot 2 makes it 2 and awards
				// 200, and shot 3 makes it 3 and awards 400.
				GameScreen.currentHasCombosTimes ++;
				// The fire transfer flag is raised when count + 1 is a multiple of 7, that is, at
				// counts 6, 13, 20 and so on.
				if((GameScreen.currentHasCombosTimes + 1) % 7 == 0)
				GameScreen.transferToFireBubble = true;
				
				if(GameScreen.currentHasCombosTimes >= 2)
				{
					// Counts 2 to 8 index the table directly; at count 9 or more the index would
					// reach the table end, so the else branch pays the last entry, 5000.
					if(comboScores != null && GameScreen.currentHasCombosTimes < comboScores.length)
					{
						GameScreen.totalScores += (int)(comboScores[GameScreen.currentHasCombosTimes - 1]);
				        ParticularDeque.AllocComboParticular(centerX, centerY - 10, GameScreen.currentHasCombosTimes, comboScores[GameScreen.currentHasCombosTimes - 1]);
					}
					else
					{
						GameScreen.totalScores += (int)(comboScores[comboScores.length - 1]);
				        ParticularDeque.AllocComboParticular(centerX, centerY - 10, GameScreen.currentHasCombosTimes, comboScores[comboScores.length - 1]);
					}
			        
				}
			}
			else
			{
				// Reached when lastIsCombos is false, so a single clearing shot only primes the
				// streak and earns no bonus yet.
				GameScreen.currentHasCombosTimes = 1;
				GameScreen.lastIsCombos = true;
			}
		}
		else
		{
			GameScreen.currentHasCombosTimes = 0;
			GameScreen.lastIsCombos = false;
		}
		
		// The flags are cleared here so the next shot starts clean; this is why CheckAppearCombos
		// must run after every handler that sets them.
		isOverThree = false;
		isFire           	= false;
		isLighting           = false;
		isBomb    = false;
	}
	
	/**
	 * When this bubble's own color is 13, it gathers the two rings of cells around it into
	 * fireObjectNeighborsList, spawns a fire particle and replaces its own map cell with an empty
	 * clone. DealWithFireBubble then processes that list.
	 */
	public void CheckFireBubble(WorldMap worldMap)
	{
		if(worldMap != null && worldMap.GetBubbleMap() != null)
		{
		if(color == 13)
		{
			// The 18-cell two-ring table is used, so fire reaches further than the six-cell
			// neighbor lists the other handlers use.
			GetFireTwoLevelBubbleNeighbors(worldMap, i, j, fireObjectNeighborsList);
			ParticularDeque.AllocFireParticular(centerX, centerY);
			// This bubble sits at [i][j] after locking, so the clone and the recycle here act on
			// this very object.
			BubbleObject fireObject = BubbleObjectDeque.AllocNormalBubble();
			if(fireObject != null)
			{
				if(i >= 0 && i < worldMap.GetCurrentMapMaxRows() && j >= 0 && j < 10)
				{
				fireObject.CloneBubble(worldMap.GetBubbleMap()[i][j]);
				fireObject.color = -1;
				BubbleObjectDeque.RecoveryAllBubbleObject(worldMap.GetBubbleMap()[i][j]);
				if(fireObject.i >= 0 && fireObject.i < worldMap.GetCurrentMapMaxRows() && fireObject.j >= 0 && fireObject.j < 10)
				worldMap.GetBubbleMap()[fireObject.i][fireObject.j] = fireObject;
				}
			}
		}
		
		// DealWithFireBubble runs whatever the color; it acts only on what fireObjectNeighborsList
		// currently holds.
		DealWithFireBubble(worldMap);
		}
	}
	
	/**
	 * Burns each listed neighbor that is not empty and not color 9, 10 or 14. It gives the live
	 * cell a fire delay of 200, queues it for shaking and on GameScreen.fireBubbleDeque, and
	 * replaces its map slot with an empty clone. Any burned cell sets isFire for the combo check.
	 */
	public void DealWithFireBubble(WorldMap worldMap)
	{
		BubbleObject fireNeighborObject;
		
		if(fireObjectNeighborsList != null && worldMap != null && worldMap.GetBubbleMap() != null)
		{
			for(int i = 0; i < fireObjectNeighborsList.size(); i ++)
			{
				fireNeighborObject = fireObjectNeighborsList.get(i);
				
				// Colors 9, 10 and 14 are left untouched by fire, along with empty cells.
				if(fireNeighborObject != null && fireNeighborObject.color != 10 && fireNeighborObject.color != 9 && fireNeighborObject.color != 14 && fireNeighborObject.color != -1)
				{
					isFire = true;
					BubbleObject emptyBubble = BubbleObjectDeque.AllocNormalBubble();
					if(emptyBubble != null)
					{
						emptyBubble.CloneBubble(fireNeighborObject);
						emptyBubble.color = -1;
					}
					// The map is only changed when both shared queues exist; otherwise the cell
					// stays, although isFire has already been set.
					if(BubbleObject.isWantToShakeDeque != null)
					{
						if(GameScreen.fireBubbleDeque != null)
						{
							if(fireNeighborObject.i >= 0 && fireNeighborObject.i < worldMap.GetCurrentMapMaxRows() && fireNeighborObject.j >= 0 && fireNeighborObject.j < 10)
							{
							worldMap.GetBubbleMap()[fireNeighborObject.i][fireNeighborObject.j].fireDelayTime = 200;
						    // The shake queue stores flattened pairs, row then column, which
						    // SetBubbleWantToShake reads two entries at a time.
						    BubbleObject.isWantToShakeDeque.add(fireNeighborObject.i);
						    BubbleObject.isWantToShakeDeque.add(fireNeighborObject.j);
							// The live map object is queued before its slot is overwritten, so the
							// queue holds the real bubble and the map holds the empty clone.
							GameScreen.fireBubbleDeque.add(worldMap.GetBubbleMap()[fireNeighborObject.i][fireNeighborObject.j]);
							worldMap.GetBubbleMap()[fireNeighborObject.i][fireNeighborObject.j] = emptyBubble;
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Triggers lightning from the first cloned neighbor of color 9 whose live cell still holds 9.
	 * It sets isLighting and sweeps that neighbor's whole row through AddLightingParticular.
	 */
	public void CheckNeighborsConllisionLightingBubble(WorldMap worldMap)
	{
		BubbleObject lightingBubble;
		if(GameScreen.launcherObjectCloneNeighborsList != null)
		{
			for(int i = 0; i < GameScreen.launcherObjectCloneNeighborsList.size(); i ++)
			{
				lightingBubble = GameScreen.launcherObjectCloneNeighborsList.get(i);
				if(lightingBubble != null)
				{
					if(lightingBubble.color == 9)
					{
						// Comparing against the live map skips a color-9 neighbor that an earlier
						// step in this pass has already removed.
						if(worldMap.GetBubbleMap()[lightingBubble.i][lightingBubble.j].color == 9)
			        {
						isLighting = true;
						AddLightingParticular(worldMap, lightingBubble, lightingBubble.i, lightingBubble.j, lightingBubble.GetCenterX());
						// Only one row is struck per landing, even when several color-9 neighbors
						// touch the bubble.
						break;
			        }
					}
				}
			}
		}
	}
	
	/**
	 * Each cloned neighbor whose live cell is still color 12 is replaced with a bubble of the
	 * landing color, and its surrounding cells are collected. DealWithDyeingBubble then recolors
	 * the normal-colored bubbles among them.
	 */
	public void CheckNeighborsConllisionDyeingBubble(WorldMap worldMap, int color)
	{
		BubbleObject dyeingBubble;
		if(GameScreen.launcherObjectCloneNeighborsList != null && worldMap != null && worldMap.GetBubbleMap() != null)
		{
			for(int i = 0; i < GameScreen.launcherObjectCloneNeighborsList.size(); i ++)
			{
				dyeingBubble = GameScreen.launcherObjectCloneNeighborsList.get(i);
				if(dyeingBubble != null)
				{
					if(dyeingBubble.i >= 0 && dyeingBubble.i < worldMap.GetCurrentMapMaxRows() && dyeingBubble.j >= 0 && dyeingBubble.j < 10)
					{
					if(dyeingBubble.color == 12)
					{
						if(worldMap.GetBubbleMap()[dyeingBubble.i][dyeingBubble.j].color == 12)
			            {
							// GetNeighborBubbleNeighbors clears the list before filling it, so
							// with several color-12 neighbors only the last one's ring reaches
							// DealWithDyeingBubble.
							GetNeighborBubbleNeighbors(worldMap, dyeingBubble.i, dyeingBubble.j, dyeingObjectNeighborsList);
							BubbleObject tempBubbleObject = BubbleObjectDeque.AllocNormalBubble();
							if(tempBubbleObject != null)
							{
								tempBubbleObject.CloneBubble(worldMap.GetBubbleMap()[dyeingBubble.i][dyeingBubble.j]);
								// The color-12 cell itself takes the landing color, so it joins
								// the recolored group.
								tempBubbleObject.color = color;
							}
							BubbleObjectDeque.RecoveryAllBubbleObject(worldMap.GetBubbleMap()[dyeingBubble.i][dyeingBubble.j]);
							worldMap.GetBubbleMap()[dyeingBubble.i][dyeingBubble.j] = tempBubbleObject;
			            }
					}
					}
				}
			}
			
			// The recolor step runs even when no color-12 neighbor was found; it then works on
			// whatever the list still holds.
			DealWithDyeingBubble(worldMap, color);
		}
	}
	
	/**
	 * For every cloned neighbor of color 17 it adds 80 to the falling frame count, sets isFalling
	 * and adds 6 to currentDownBubbleIndex. If the live cell still holds 17 it is replaced with a
	 * bubble of the landing color.
	 */
	public void CheckNeighborsConllisionDownBubble(WorldMap worldMap, int color)
	{
		BubbleObject downBubble;
		if(GameScreen.launcherObjectCloneNeighborsList != null && worldMap != null && worldMap.GetBubbleMap() != null)
		{
			for(int i = 0; i < GameScreen.launcherObjectCloneNeighborsList.size(); i ++)
			{
				downBubble = GameScreen.launcherObjectCloneNeighborsList.get(i);
				if(downBubble != null)
				{
					if(downBubble.color == 17)
					{
						// The counters grow for each color-17 clone, including one whose live cell
						// was already changed earlier in this pass.
						GameScreen.currentFallingFrameCount += 80;
						GameScreen.isFalling = true;
						GameScreen.currentDownBubbleIndex += 6;
						if(worldMap != null && worldMap.GetBubbleMap() != null)
						{
							if(downBubble != null && downBubble.i >= 0 && downBubble.i < worldMap.GetCurrentMapMaxRows() && downBubble.j >= 0 && downBubble.j < 10)
				            {
								if(worldMap.GetBubbleMap()[downBubble.i][downBubble.j] != null && worldMap.GetBubbleMap()[downBubble.i][downBubble.j].color == 17)
								{
									BubbleObject tempBubbleObject = BubbleObjectDeque.AllocNormalBubble();
									if(tempBubbleObject != null)
									{
										tempBubbleObject.CloneBubble(worldMap.GetBubbleMap()[downBubble.i][downBubble.j]);
										tempBubbleObject.color = color;
									}
									BubbleObjectDeque.RecoveryAllBubbleObject(worldMap.GetBubbleMap()[downBubble.i][downBubble.j]);
									worldMap.GetBubbleMap()[downBubble.i][downBubble.j] = tempBubbleObject;
								}
				            }
						}
					}
				}
			}
		}
		
	}
	
	/**
	 * For every cloned neighbor of color 16 it adds 80 to the up frame count and sets isUp. A live
	 * color-16 cell is turned into the landing color. It is called only in style 1.
	 */
	public void CheckNeighborsConllisionUpBubble(WorldMap worldMap, int color)
	{
		BubbleObject upBubble;
		if(GameScreen.launcherObjectCloneNeighborsList != null && worldMap != null && worldMap.GetBubbleMap() != null)
		{
			for(int i = 0; i < GameScreen.launcherObjectCloneNeighborsList.size(); i ++)
			{
				upBubble = GameScreen.launcherObjectCloneNeighborsList.get(i);
				if(upBubble != null)
				{
					if(upBubble.color == 16)
					{
						GameScreen.currentUpFrameCount += 80;
						GameScreen.isUp = true;
						if(worldMap != null && worldMap.GetBubbleMap() != null)
						{
							if(upBubble != null && upBubble.i >= 0 && upBubble.i < worldMap.GetCurrentMapMaxRows() && upBubble.j >= 0 && upBubble.j < 10)
				            {
								if(worldMap.GetBubbleMap()[upBubble.i][upBubble.j] != null && worldMap.GetBubbleMap()[upBubble.i][upBubble.j].color == 16)
								{
									BubbleObject tempBubbleObject = BubbleObjectDeque.AllocNormalBubble();
									if(tempBubbleObject != null)
									{
										tempBubbleObject.CloneBubble(worldMap.GetBubbleMap()[upBubble.i][upBubble.j]);
										tempBubbleObject.color = color;
										BubbleObjectDeque.RecoveryAllBubbleObject(worldMap.GetBubbleMap()[upBubble.i][upBubble.j]);
										worldMap.GetBubbleMap()[upBubble.i][upBubble.j] = tempBubbleObject;
									}
								}
				            }
						}
					}
				}
			}
		}
	}
	
	/**
	 * Each cloned neighbor whose live cell is still color 15 becomes the landing color, and its
	 * surrounding cells are collected. DealWithExpansionBubble then fills the empty ones among
	 * them with the landing color, so the color spreads into the gaps.
	 */
	public void CheckNeighborsConllisionExpansionBubble(WorldMap worldMap, int color)
	{
		BubbleObject expansionBubble;
		if(GameScreen.launcherObjectCloneNeighborsList != null && worldMap != null && worldMap.GetBubbleMap() != null)
		{
			for(int i = 0; i < GameScreen.launcherObjectCloneNeighborsList.size(); i ++)
			{
				expansionBubble = GameScreen.launcherObjectCloneNeighborsList.get(i);
				if(expansionBubble != null)
				{
					if(expansionBubble.i >= 0 && expansionBubble.i < worldMap.GetCurrentMapMaxRows() && expansionBubble.j >= 0 && expansionBubble.j < 10)
					{
					if(expansionBubble.color == 15)
					{
						if(worldMap.GetBubbleMap()[expansionBubble.i][expansionBubble.j].color == 15)
						{
							// As with dyeing, each match clears and refills the neighbor list, so
							// the fill step acts on the last color-15 match's ring.
							GetNeighborBubbleNeighbors(worldMap, expansionBubble.i, expansionBubble.j, expansionObjectNeighborsList);
							BubbleObject tempBubbleObject = BubbleObjectDeque.AllocNormalBubble();
							if(tempBubbleObject != null)
								{
								tempBubbleObject.CloneBubble(worldMap.GetBubbleMap()[expansionBubble.i][expansionBubble.j]);
								tempBubbleObject.color = color;
								}
							    BubbleObjectDeque.RecoveryAllBubbleObject(worldMap.GetBubbleMap()[expansionBubble.i][expansionBubble.j]);
							    worldMap.GetBubbleMap()[expansionBubble.i][expansionBubble.j] = tempBubbleObject;
						}
					}
					}
				}
			}
			
			// Runs after the loop and acts on whatever expansionObjectNeighborsList holds at that
			// point.
			DealWithExpansionBubble(worldMap, color);
		}
	}
	
	/**
	 * Each cloned neighbor whose live cell is still color 14 explodes: its surrounding cells are
	 * collected, a bomb particle is spawned and the cell is emptied. DealWithBombBubble then
	 * clears the collected ring.
	 */
	public void CheckNeighborsConllisionBombBubble(WorldMap worldMap)
	{
		BubbleObject bombBubble;
		if(GameScreen.launcherObjectCloneNeighborsList != null && worldMap != null && worldMap.GetBubbleMap() != null)
		{
			for(int i = 0; i < GameScreen.launcherObjectCloneNeighborsList.size(); i ++)
			{
				bombBubble = GameScreen.launcherObjectCloneNeighborsList.get(i);
				if(bombBubble != null)
				{
					if(bombBubble.i >= 0 && bombBubble.i < worldMap.GetCurrentMapMaxRows() && bombBubble.j >= 0 && bombBubble.j < 10)
					{
					if(bombBubble.color == 14)
					{
						if(worldMap.GetBubbleMap()[bombBubble.i][bombBubble.j].color == 14)
						{
							// Only the six direct neighbors are collected, so a bomb clears one
							// ring around it, unlike fire's two.
							GetNeighborBubbleNeighbors(worldMap, bombBubble.i, bombBubble.j, bombObjectNeighborsList);
						    ParticularDeque.AllocBombParticular(bombBubble.centerX, bombBubble.centerY);
						    
						    BubbleObject tempBubbleObject = BubbleObjectDeque.AllocNormalBubble();
						    if(tempBubbleObject != null)
						    {
						    	tempBubbleObject.CloneBubble(worldMap.GetBubbleMap()[bombBubble.i][bombBubble.j]);
						    	tempBubbleObject.color = -1;
						    	BubbleObjectDeque.RecoveryAllBubbleObject(worldMap.GetBubbleMap()[bombBubble.i][bombBubble.j]);
						    	worldMap.GetBubbleMap()[bombBubble.i][bombBubble.j] = tempBubbleObject;
						    }
						}
					}
					}
				}
			}
			
			// A single call after the loop, so with several color-14 neighbors only the last ring
			// collected here is cleared.
			DealWithBombBubble(worldMap);
		}
	}
	
	/**
	 * Recolors every listed neighbor that is in the normal range 0 to 6 and not already the
	 * landing color. Nothing happens when this bubble's own color is 13 or -1.
	 */
	public void DealWithDyeingBubble(WorldMap worldMap, int color)
	{
		BubbleObject dyeingNeighorBubble;
		if(dyeingObjectNeighborsList != null && this.color != 13 && this.color != -1)
		{
			for(int i = 0; i < dyeingObjectNeighborsList.size(); i ++)
			{
				dyeingNeighorBubble = dyeingObjectNeighborsList.get(i);
				if(dyeingNeighorBubble != null && dyeingNeighorBubble.color != color)
				{
					// CheckNormalColor limits recoloring to 0 to 6; the following
					// CheckNeighborsBubbleColor also accepts 12, but that value cannot get past
					// the first test.
					if(CheckNormalColor(dyeingNeighorBubble))                        // 只处理普通颜色的泡泡
					if(CheckNeighborsBubbleColor(dyeingNeighorBubble.color))
					{
						dyeingNeighorBubble.color = color;
					}
				}
			}
		}
	}


	/**
	 * True for colors 0 to 6, and also for a null bubble.
	 */
	public boolean CheckNormalColor(BubbleObject neighborBubble)
    {
    	return neighborBubble == null || neighborBubble.color == 0 || neighborBubble.color == 1 || neighborBubble.color == 2 || neighborBubble.color == 3
    			|| neighborBubble.color == 4 || neighborBubble.color == 5 || neighborBubble.color == 6; 
    }
	/**
	 * Clears each collected cell whose live map cell is neither empty nor color 10. The live
	 * bubble gets a bomb delay of 300 and is queued on GameScreen.bombBubbleDeque, 30 points are
	 * added and the slot gets an empty clone.
	 */
	public void DealWithBombBubble(WorldMap worldMap)
	{
		BubbleObject bombNeighorBubble;
		if(worldMap != null && worldMap.GetBubbleMap() != null)
		{
		if(bombObjectNeighborsList != null)
		{
			for(int i = 0; i < bombObjectNeighborsList.size(); i ++)
			{
				bombNeighorBubble = bombObjectNeighborsList.get(i);
				if(bombNeighorBubble != null)
				{
					if(bombNeighorBubble.i >= 0 && bombNeighorBubble.i < worldMap.GetCurrentMapMaxRows() && bombNeighorBubble.j >= 0 && bombNeighorBubble.j < 10)
					if(worldMap != null && worldMap.GetBubbleMap() != null)
					if(worldMap.GetBubbleMap()[bombNeighorBubble.i][bombNeighorBubble.j].color != 10 && worldMap.GetBubbleMap()[bombNeighorBubble.i][bombNeighorBubble.j].color != -1)
					{
						// Any cleared cell marks this landing as a bomb clear for the combo check.
						isBomb = true;
						worldMap.GetBubbleMap()[bombNeighorBubble.i][bombNeighorBubble.j].bombDelayTime = 300;
						if(GameScreen.bombBubbleDeque != null)
						GameScreen.bombBubbleDeque.add(worldMap.GetBubbleMap()[bombNeighorBubble.i][bombNeighorBubble.j]);
						
						GameScreen.totalScores += 30;
						BubbleObject tempBubbleObject = BubbleObjectDeque.AllocNormalBubble();
						if(tempBubbleObject != null)
						{
							tempBubbleObject.CloneBubble(worldMap.GetBubbleMap()[bombNeighorBubble.i][bombNeighorBubble.j]);
							tempBubbleObject.color = -1;
							worldMap.GetBubbleMap()[bombNeighorBubble.i][bombNeighorBubble.j] = tempBubbleObject;
						}
					}
				}
			}
		}
		}
	}
	
	/**
	 * Turns each listed cell that is empty (-1) into the landing color. The color is written onto
	 * the map object in place, so the new bubbles appear in the listed slots without any swap.
	 */
	public void DealWithExpansionBubble(WorldMap worldMap, int color)
	{
		BubbleObject expansionNeighorBubble;
		if(expansionObjectNeighborsList != null)
		{
			for(int i = 0; i < expansionObjectNeighborsList.size(); i ++)
			{
				expansionNeighorBubble = expansionObjectNeighborsList.get(i);
				if(expansionNeighorBubble != null)
				{
				if(expansionNeighorBubble.color == -1)
					expansionNeighorBubble.color = color;
				}
			}
		}
	}
	
	/**
	 * Accepts colors 0 to 6 and 12.
	 */
	public boolean CheckNeighborsBubbleColor(int color)
	{
		return color == 0 || color == 1 || color == 2 || color == 3
				|| color == 4 || color == 5 || color == 6 || color == 12; 
	}
	
	/**
	 * Plays the settle animation over about 325 ms of elapsed time. The first call marks the shake
	 * cells and sets offsets, the following calls advance the recovery step as index grows, and at
	 * index 13 it resets the shared step, sets isFixed and clears usedTime.
	 */
	public void UpdateBubblesMovePositionFlash(WorldMap worldMap, float delta)
	{
		// deltaTime is in seconds, so this adds milliseconds; at 60 frames per second each call
		// adds about 16.7.
		usedTime += 1000 * delta;
        // One animation step per 25 ms: 100 ms gives index 4 and 325 ms gives index 13, the end
        // point.
        index = (int)(usedTime / 25);
        
        // BubbleConfiguration.movedIndex at -1 means the animation has not started; it is shared,
        // so only one bubble can animate at a time.
        if(BubbleConfiguration.movedIndex == -1)
        {
        	SetBubbleWantToShake(worldMap);
        	// The offsets are applied around this bubble's own cell using the step index.
        	SetTwoLevelNeighborsBubblesOffset(worldMap, i, j, index);
        	BubbleConfiguration.movedIndex = 0;
        }
        else if(index > 0 && index <= 12 && BubbleConfiguration.movedIndex != index)
        {
        	RecoverAllTransferBubbles(worldMap, i, j, index);
        	// Remembering the last step keeps RecoverAllTransferBubbles from running twice for the
        	// same index when two frames fall in the same 25 ms window.
        	BubbleConfiguration.movedIndex = index;
        }
        else if(index >= 12)
        {
        	// Once index reaches 12, the recovery is always called with 12, the final step.
        	RecoverAllTransferBubbles(worldMap, i, j, 12);
    		BubbleConfiguration.movedIndex = index;
        }
        
        if(index >= 13)
        {
        	// The step is reset to -1 so the next landing starts its animation from the beginning.
        	BubbleConfiguration.movedIndex = -1;
        	isFixed = true;
        	usedTime = 0;
        }
	}
	
	/**
	 * Reads the flattened row/column pairs from isWantToShakeDeque and flags each in-range map
	 * cell to shake.
	 */
	public void SetBubbleWantToShake(WorldMap worldMap)
	{
		if(BubbleObject.isWantToShakeDeque != null)
		{
			try
	        {
	        // Pairs are read two entries at a time. An odd-length queue would throw on the last
	        // get, and any exception simply ends the loop.
	        for(int i = 0; i < BubbleObject.isWantToShakeDeque.size(); i += 2)
	        {
	        	row = BubbleObject.isWantToShakeDeque.get(i);
	        	col = BubbleObject.isWantToShakeDeque.get(i + 1);
	        	if(row >= 0 && row < worldMap.GetCurrentMapMaxRows() && col >= 0 && col < 10)
	        	{
	                worldMap.GetBubbleMap()[row][col].isWantToShake = true;
	        	}
	        }
	        }
	        catch(Exception ex)
	        {
	        	
	        }
		}
	}
	
	/**
	 * Collects the connected group of this bubble's color, starting from itself, by breadth-first
	 * search. Every bubble added is marked isInSameColorDeque so it is not added twice, and
	 * RecoverIsInSameColorDeque must clear those marks afterwards.
	 */
	public void GetNeighborsSameColorBubbles(WorldMap worldMap)
	{
		if(sameColorBubblesDeque != null)
		{
			sameColorBubblesDeque.removeAllElements();
			sameColorBubblesDeque.add(this);
		}
		else
		{
			sameColorBubblesDeque = new Vector<BubbleObject>();
			sameColorBubblesDeque.add(this);
		}
		
		if(worldMap != null && i < worldMap.GetCurrentMapMaxRows() && j < 10 && worldMap.GetBubbleMap()[i][j] != null)
		{
			worldMap.GetBubbleMap()[i][j].isInSameColorDeque = true;
			// The loop bound is read again on every pass while GetSameColorNeighborsBubble
			// appends, so the queue is walked until no new cells are found. The loop counter lives
			// in BubbleConfiguration.beginIndex rather than a local.
			for(BubbleConfiguration.beginIndex = 0; BubbleConfiguration.beginIndex < sameColorBubblesDeque.size(); BubbleConfiguration.beginIndex ++)
			{
				BubbleObject currentBubbleObject = sameColorBubblesDeque.get(BubbleConfiguration.beginIndex);
				GetSameColorNeighborsBubble(worldMap, currentBubbleObject.i, currentBubbleObject.j);
			}
		}
	}
	
	/**
	 * Clears isInSameColorDeque on the map cells named by the group queue. It reads each member's
	 * i and j, so it finds the current objects in those slots, including the empty clones put
	 * there by a match.
	 */
	public void RecoverIsInSameColorDeque(WorldMap worldMap)
	{
		BubbleObject currentBubbleObject;
		BubbleConfiguration.beginIndex = 0;
		if(sameColorBubblesDeque != null && worldMap != null && worldMap.GetBubbleMap() != null)
		{
			for(; BubbleConfiguration.beginIndex < sameColorBubblesDeque.size(); BubbleConfiguration.beginIndex ++)
			{
				currentBubbleObject = sameColorBubblesDeque.get(BubbleConfiguration.beginIndex);
				if(currentBubbleObject.i >= 0 && currentBubbleObject.i < worldMap.GetCurrentMapMaxRows() && currentBubbleObject.j >= 0 && currentBubbleObject.j < 10)
				worldMap.GetBubbleMap()[currentBubbleObject.i][currentBubbleObject.j].SetIsInSameColorDeque(false);
			}
		}
	}
	
	/**
	 * Returns every cloned neighbor from GetLauncherBubbleCloneNeighbors to the pool; the list
	 * itself is emptied at the next gathering.
	 */
	public void RecoverAllCloneNeighborsBubble()
	{
		if(GameScreen.launcherObjectCloneNeighborsList != null)
		{
			for(int i = 0; i < GameScreen.launcherObjectCloneNeighborsList.size(); i ++)
			{
				BubbleObjectDeque.RecoveryAllBubbleObject(GameScreen.launcherObjectCloneNeighborsList.get(i));
			}
		}
	}
	
	/**
	 * When the group holds at least 3 bubbles (this one included), every member gets the same
	 * explosion score and a staggered delay. Each is queued on GameScreen.explosionBubbleDeque and
	 * its slot gets an empty clone, and then the group is checked for adjacent special cells.
	 * Smaller groups only play the no-clear sound, except for color 13.
	 */
	public void CheckSameColorBubblesCountOverThree(WorldMap worldMap, int currentColor)
	{
		int i = 0;
		if(worldMap != null && sameColorBubblesDeque != null && iceBubbleDeque != null && sameColorBubblesDeque.size() >= 3)        // 如果同色的泡泡大于3个
		{
			color = currentColor;
			isOverThree = true;
			// Score per bubble is 10 more for each member past two, starting at 30, and is capped
			// at 100 below. A group of 3 gives 30, a group of 5 gives 50 and a group of 12 gives
			// 120, capped to 100.
			BubbleConfiguration.scores = (sameColorBubblesDeque.size() - 2) * 10 + 20;
			BubbleConfiguration.addScores = BubbleConfiguration.scores <= 100 ? BubbleConfiguration.scores : 100;
			
			iceBubbleDeque.removeAllElements();
			for(i = 0; i < sameColorBubblesDeque.size(); i ++)
			{
				BubbleObject currentBubbleObject = sameColorBubblesDeque.get(i);
				if(currentBubbleObject != null)
				{
					iceBubbleDeque.add(currentBubbleObject);
					if(currentBubbleObject.i >= 0 && currentBubbleObject.i < worldMap.GetCurrentMapMaxRows() && currentBubbleObject.j < 10 && currentBubbleObject.j >= 0)
					{
						if(BubbleObject.isWantToShakeDeque != null)
						{
						BubbleObject.isWantToShakeDeque.add(currentBubbleObject.i);
						BubbleObject.isWantToShakeDeque.add(currentBubbleObject.j);
						
						// 设置爆炸分数和延迟时间
						worldMap.GetBubbleMap()[currentBubbleObject.i][currentBubbleObject.j].explosionScores = BubbleConfiguration.addScores;
						// The delays step by 30 per queue position: 0, 30, 60 and so on, so the
						// group pops one after another from the launcher outward.
						worldMap.GetBubbleMap()[currentBubbleObject.i][currentBubbleObject.j].SetUsedExplosionDelayTime(i * 30);
						GameScreen.explosionBubbleDeque.add(worldMap.GetBubbleMap()[currentBubbleObject.i][currentBubbleObject.j]);
						BubbleObject tempBubbleObject = BubbleObjectDeque.AllocNormalBubble();
						tempBubbleObject.CloneBubble(worldMap.GetBubbleMap()[currentBubbleObject.i][currentBubbleObject.j]);
						tempBubbleObject.color = -1;
						// The live object is queued before its slot is overwritten, so the queue
						// keeps the real bubble and the map gets the empty clone.
						worldMap.GetBubbleMap()[currentBubbleObject.i][currentBubbleObject.j] = tempBubbleObject;
						
						}
					}
				}
			}
			
			// The original group size is passed so that FindIceBubble expands only from the
			// matched bubbles and not from cells it appends.
			FindSpecialBubble(worldMap, currentColor, sameColorBubblesDeque.size());
		}
		else if(sameColorBubblesDeque != null && sameColorBubblesDeque.size() < 3 && currentColor != 13)
		{
			// Color 13 is excluded because CheckFireBubble handles that bubble; other small groups
			// just play the feedback sound.
			PlayBubbleNotDisappear();
		}
	}
	
	public void FindSpecialBubble(WorldMap worldMap, int currentColor, int sameColorBubblesCount)          //三个泡泡消除后出现的特殊泡泡，只处理冰冻泡泡
	{
		FindIceBubble(worldMap, currentColor, sameColorBubblesCount);
	}
	
	/**
	 * Widens the matched group through GetNeighborBubble, then scans the extended list. It clears
	 * hasInDeque on the map cell each entry names and turns every entry of color 7 into a bubble
	 * of the matched color, with an ice particle at its position.
	 */
	public void FindIceBubble(WorldMap worldMap, int currentColor, int sameColorBubblesCount)
	{
		BubbleObject currentBubbleObject;
		
		// Only the first sameColorBubblesCount entries are expanded; the second loop then covers
		// those plus anything GetNeighborBubble appended.
		for(int i = 0; i < sameColorBubblesCount; i ++)
		{
			currentBubbleObject = iceBubbleDeque.get(i);
			GetNeighborBubble(worldMap, currentBubbleObject, iceBubbleDeque);
		}
		
		for(int i = 0; i < iceBubbleDeque.size(); i ++)
		{
			currentBubbleObject = iceBubbleDeque.get(i);
			if(currentBubbleObject != null && currentBubbleObject.i >= 0 && currentBubbleObject.j >= 0)
			{
			// hasInDeque is reset through the map slot, which after a match may be the empty clone
			// rather than the listed object.
			worldMap.GetBubbleMap()[currentBubbleObject.i][currentBubbleObject.j].hasInDeque = false;
			}
			
			if(currentBubbleObject != null && currentBubbleObject.color == 7)
			{
				ParticularDeque.AllocIceParticular(currentBubbleObject.centerX, currentBubbleObject.centerY);
				BubbleObject tempIceBubbleObject = BubbleObjectDeque.AllocNormalBubble();
				tempIceBubbleObject.CloneBubble(currentBubbleObject);
				// The color-7 cell is replaced by a pooled copy in the matched color, and the
				// original is recycled.
				tempIceBubbleObject.color = currentColor;
				BubbleObjectDeque.RecoveryAllBubbleObject(currentBubbleObject);
				if(tempIceBubbleObject.i >= 0 && tempIceBubbleObject.j >= 0)
				worldMap.GetBubbleMap()[tempIceBubbleObject.i][tempIceBubbleObject.j] = tempIceBubbleObject;
			}
		}
	}
	
	/**
	 * Finds every bubble no longer connected to row 0 and drops it. The search starts from all
	 * occupied top-row cells and spreads through GetCurrentBubbleNeighborsAndSetIsFalling; any
	 * occupied cell left unchecked is launched as a falling bubble and emptied. All search marks
	 * are then reset.
	 */
	public void FindBubblesToFall(WorldMap worldMap)
	{
		if(worldMap != null && worldMap.GetBubbleMap() != null)
		{
		           
					for(int j = 0; j < 10; j ++)
					{
						// Every occupied cell in row 0 is treated as anchored and seeds the
						// search.
						if(worldMap.GetBubbleMap()[0][j].color != -1 && worldMap.fallingBubblesDeque != null)
						{
							worldMap.GetBubbleMap()[0][j].isFallingChecked = true;
							worldMap.fallingBubblesDeque.add(worldMap.GetBubbleMap()[0][j]);
						}
					}
					
					// The loop reads the size on every pass, so cells appended to
					// fallingBubblesDeque during the loop are visited as well, giving a full flood
					// fill.
					for(int j = 0; j < worldMap.fallingBubblesDeque.size(); j ++)
					{
						BubbleObject currentBubbleObject = worldMap.fallingBubblesDeque.get(j);
						if(currentBubbleObject != null && currentBubbleObject.i >= 0 && currentBubbleObject.i < worldMap.GetCurrentMapMaxRows() && currentBubbleObject.j >= 0 && currentBubbleObject.j < 10)
						currentBubbleObject.GetCurrentBubbleNeighborsAndSetIsFalling(worldMap, currentBubbleObject.i, currentBubbleObject.j);
					}
		
					BubbleConfiguration.fallingBubbleCount = 0;
					// Scans the whole map; any occupied cell the flood did not reach is detached.
					for(int i = 0; i < worldMap.GetCurrentMapMaxRows(); i ++)
					{
						for(int j = 0; j < 10; j ++)
						{
							if(worldMap.GetBubbleMap()[i][j] != null && worldMap.GetBubbleMap()[i][j].color != -1 && !worldMap.GetBubbleMap()[i][j].isFallingChecked)
							{
								// 4 * cos of a random angle lies in [-4, 4]; the two checks below
								// push anything in [-2.5, 2.5] out to ±2.5, and exactly 0 becomes
								// -2.5 because the first check runs first.
								BubbleConfiguration.speedX = (4.0f * (float)Math.cos(10 * Math.random()));
								if(BubbleConfiguration.speedX >= -2.5f && BubbleConfiguration.speedX <= 0)
									BubbleConfiguration.speedX = -2.5f;
								if(BubbleConfiguration.speedX >= 0 && BubbleConfiguration.speedX <= 2.5f)
									BubbleConfiguration.speedX = 2.5f;
								// Every falling bubble gets the same vertical speed of 155, and
								// only the horizontal speed varies.
								worldMap.GetBubbleMap()[i][j].SetSpeedXY(BubbleConfiguration.speedX, 155);
								worldMap.GetBubbleMap()[i][j].isFallingExplosion = true;
								worldMap.GetBubbleMap()[i][j].SetCurrentFallingBeginTime(System.currentTimeMillis());
								// Each bubble in scan order is worth 50 more than the last,
								// starting at 100: 100, 150, 200, and the 19th and later are
								// capped at 1000.
								worldMap.GetBubbleMap()[i][j].fallingScores = BubbleConfiguration.fallingBubbleCount * 50 + 100;
								
								
								if(worldMap.GetBubbleMap()[i][j].fallingScores >= 1000)
								   worldMap.GetBubbleMap()[i][j].fallingScores  = 1000;
								BubbleConfiguration.fallingBubbleCount ++;
								// The live bubble moves to the falling queue and the map slot gets
								// an empty clone.
								worldMap.reallyFallingBubblesDeque.add(worldMap.GetBubbleMap()[i][j]);
								BubbleObject emptyBubbleObject = BubbleObjectDeque.AllocNormalBubble();
								if(emptyBubbleObject != null)
								{
								emptyBubbleObject.CloneBubble(worldMap.GetBubbleMap()[i][j]);
								emptyBubbleObject.color = -1;
								}
								worldMap.GetBubbleMap()[i][j] = emptyBubbleObject;
							}
						}
					}
					
					
					if(BubbleConfiguration.fallingBubbleCount > 0)
					{
					// One grade particle per landing shows the number of bubbles dropped.
					ParticularDeque.AllocGradeParticular(240, 220, BubbleConfiguration.fallingBubbleCount);
					}
					
					
					// Search marks, offset levels and shake flags are cleared on every cell, so
					// the next landing starts from a clean map.
					for(int i = 0; i < worldMap.GetCurrentMapMaxRows(); i ++)
					{
						for(int j = 0; j < 10; j ++)
						{
							if(worldMap.GetBubbleMap()[i][j] != null)
							{
								worldMap.GetBubbleMap()[i][j].isFallingChecked = false;
								worldMap.GetBubbleMap()[i][j].SetBubbleOffsetLevel(0);
								worldMap.GetBubbleMap()[i][j].isWantToShake = false;
							}
						}
					}
					
					
					if(worldMap.fallingBubblesDeque != null)
					worldMap.fallingBubblesDeque.removeAllElements();
		}
	}
	
	/**
	 * Passes the current maximum row count to WorldMap so that it can recompute its row state
	 * after cells have been removed.
	 */
	public void UpdateCurrentMapRows(WorldMap worldMap)
	{
		if(worldMap != null)
		worldMap.UpdateCurrentMapRows(worldMap.GetCurrentMapMaxRows());
	}
	
	/**
	 * True only for an in-range cell whose color is neither -1 nor 8, so color-8 cells never block
	 * a flying bubble.
	 */
	public boolean CheckMapIJHasBubble(WorldMap worldMap, int i, int j)
	{
		boolean hasBubble = false;
		
		if(worldMap != null)
		if(i >= 0 && j >= 0 && i < worldMap.GetCurrentMapMaxRows() && j < 10)
		{
			if(worldMap.GetBubbleMap()[i][j].color != -1 && worldMap.GetBubbleMap()[i][j].color != 8)
				hasBubble = true;
		}
		
		return hasBubble;
	}
	
	/**
	 * Moves this bubble to the closest empty (-1) cell among launcherObjectNeighborsList and
	 * returns true. It returns false, keeping i and j unchanged, when no empty neighbor lies
	 * within the distance limit or the list has none.
	 */
	public boolean FindNearestEmptyNeighborBubber(WorldMap worldMap)
	{
		boolean hasNearestEmptyNeighborBubber = true;
		BubbleObject currentBubbleObject;
		BubbleConfiguration.tempI = 0;
		BubbleConfiguration.tempJ = 0;
		// The start value, 50,000,000, is larger than the limit below, so with no empty neighbor
		// the method returns false.
		BubbleConfiguration.minDistance = 50000.0f * 1000.0f;
		
		if(launcherObjectNeighborsList != null)
		for(int i = 0; i < launcherObjectNeighborsList.size(); i ++)
		{
			currentBubbleObject = launcherObjectNeighborsList.get(i);
			if(currentBubbleObject != null)
			{
				// Only empty slots are candidates; occupied and color-8 neighbors are skipped.
				if(currentBubbleObject.GetBubbleColor() == -1)       //只处理空泡泡网格的距离
				{
					BubbleConfiguration.distance = OverlapTester.GetPointToPointDistancePow(centerX, centerY, currentBubbleObject.GetCenterX(), currentBubbleObject.GetCenterY()); 
			
					// With <=, a tie goes to the later neighbor in list order.
					if(BubbleConfiguration.distance <= BubbleConfiguration.minDistance)
					{
						BubbleConfiguration.minDistance = BubbleConfiguration.distance;
						BubbleConfiguration.tempI = currentBubbleObject.GetMapI();
					    BubbleConfiguration.tempJ = currentBubbleObject.GetMapJ();
					}
				}
			}
		}
		
		// The limit is 40,000,000 in the same squared units as GetPointToPointDistancePow returns.
		if(BubbleConfiguration.minDistance <= 200 * 200 * 1000)
		{
			if(BubbleConfiguration.tempI < 0)
				BubbleConfiguration.tempI = 0;
			
			// The column is clamped to the row's width: 0 to 8 for odd-indexed rows and 0 to 9 for
			// even-indexed ones.
			if((BubbleConfiguration.tempI & 1) == 1)
			{
				if(BubbleConfiguration.tempJ < 0)
					BubbleConfiguration.tempJ = 0;
				if(BubbleConfiguration.tempJ >= 9)
					BubbleConfiguration.tempJ = 8;
			}
			else
			{
				if(BubbleConfiguration.tempJ < 0)
					BubbleConfiguration.tempJ = 0;
				if(BubbleConfiguration.tempJ >= 10)
					BubbleConfiguration.tempJ = 9;
			}
					
			SetMapIJ(BubbleConfiguration.tempI, BubbleConfiguration.tempJ);
		}
		else
		{
			hasNearestEmptyNeighborBubber = false;
		}
		
		return hasNearestEmptyNeighborBubber;
	}
	
	/**
	 * Bounces the bubble off the side walls and stops it at the top. Any overshoot is moved back
	 * along the flight line to the wall, speedX is flipped for side hits, a wall particle and
	 * sound are played, and the corrected center is stored.
	 */
	public void CheckContactWithWall(WorldMap worldMap, float newCenterPositionX, float newCenterPositionY)           // 碰撞墙壁处理
	{
		if(GameLevelData.OddRowsPositionX != null && GameLevelData.OddRowsPositionX.length > 0)
		{
			// Left wall example: speed (-30, 60) and an overshoot of 5 clamp x to wall plus radius
			// and add (60 / -30) * 5 = -10 to y, after which speedX becomes +30.
			if(GameLevelData.OddRowsPositionX != null && GameLevelData.OddRowsPositionX.length > 0) 
			if(newCenterPositionX - radius <= GameLevelData.OddRowsPositionX[0]) 
			{
				if(speedX != 0)
				{
				newCenterPositionY += (speedY / speedX) * (GameLevelData.OddRowsPositionX[0] + radius - newCenterPositionX);
				newCenterPositionX = GameLevelData.OddRowsPositionX[0] + radius;
				}
				
				 // The speed is flipped even when speedX is 0, which does nothing; the position is
				 // moved back only when there is a slope to follow.
				 speedX    = -speedX;
				 ParticularDeque.AllocWallParticular(true, false, 0, GameLevelData.OddRowsPositionX[0], newCenterPositionY);
				 PlayCollosionWall();
			}
		}
		
		// The right wall mirrors the left one at 480 minus OddRowsPositionX[0], so both sides
		// share the same margin.
		if(GameLevelData.OddRowsPositionX != null && GameLevelData.OddRowsPositionX.length > 0) 
			if(radius + newCenterPositionX >= 480.0f - GameLevelData.OddRowsPositionX[0])
			{
				if(speedX != 0)
				{
				newCenterPositionY += (speedY / speedX) * (480.0f - GameLevelData.OddRowsPositionX[0] - radius - newCenterPositionX);
			    newCenterPositionX = 480.0f - GameLevelData.OddRowsPositionX[0] - radius;
				}
			    
			    speedX      = -speedX;
			    ParticularDeque.AllocWallParticular(false, true, 0, GameLevelData.OddRowsPositionX[GameLevelData.OddRowsPositionX.length - 1], newCenterPositionY);
			    PlayCollosionWall();
			}
		
		// The top wall is at the map height. Only this sets isConllisionWithTopWall, which makes
		// FindLauncherBubbleFixedPosition lock the bubble where it is.
		if(worldMap != null && radius + newCenterPositionY >= worldMap.GetWorldMapHeight())
		{
			if(speedX != 0)
			{
			newCenterPositionX += (worldMap.GetWorldMapHeight() - radius - newCenterPositionY) / (speedY / speedX);
			newCenterPositionY = worldMap.GetWorldMapHeight() - radius;
			}
			
			isConllisionWithTopWall = true;
			PlayCollosionWall();
		}
		// The corrected point is written back in every case, so the caller must read centerX and
		// centerY afterwards instead of its own copies.
		SetCenterXY(newCenterPositionX, newCenterPositionY);
	}
	
	/**
	 * True as soon as any occupied, non-color-8 neighbor is within 35 units (MIN_DISTANCE). The
	 * neighbor list must already be filled by GetLauncherBubbleNeighbors.
	 */
	public boolean CheckCollisionWithBubble()                   // 检测与相邻泡泡的碰撞
	{
		boolean intersect = false;
		BubbleObject currentBubbleObject;
		
		for(int i = 0; i < launcherObjectNeighborsList.size(); i ++)
		{
			currentBubbleObject = launcherObjectNeighborsList.get(i);
			if(currentBubbleObject.GetBubbleColor() != -1 && currentBubbleObject.GetBubbleColor() != 8)  // 只处理非空泡泡
			if(CheckColllision(currentBubbleObject))
			{
				intersect = true;
				break;
			}
		}
		
		return intersect;
	}
	
	/**
	 * Snaps this bubble onto grid cell [i][j]: it takes that cell's center, stops moving, returns
	 * the old cell object to the pool and stores itself in the map. In style 1, when i is past the
	 * last row, the top rows are shifted off first.
	 */
	public void DealWithCollisionWithBubble(WorldMap worldMap, int style)  // 碰撞泡泡处理
	{
			if(worldMap != null && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && j >= 0 && j < 10)
			{
			    // The center is copied from the grid cell, so a bubble that stopped slightly
			    // off-grid lands at the exact cell center.
			    centerX       = worldMap.GetBubbleMap()[i][j].GetCenterX();
		        centerY       = worldMap.GetBubbleMap()[i][j].GetCenterY();
			    speedX        = 0;
			    speedY        = 0;
			    // The previous occupant, normally an empty placeholder, goes back to the pool
			    // before this bubble takes its slot.
			    BubbleObjectDeque.RecoveryAllBubbleObject(worldMap.GetBubbleMap()[i][j]);
			    worldMap.GetBubbleMap()[i][j] = this;
			}
			else if(i >= worldMap.GetCurrentMapMaxRows() && style == 1)
			{
				// The count is how far the row lies past the end. With i equal to the maximum row
				// count, 1 row is passed on.
				DealWithOverBubbles(worldMap, i - worldMap.GetCurrentMapMaxRows() + 1);
				i -= 16;
			    centerX       = worldMap.GetBubbleMap()[i][j].GetCenterX();
		        centerY       = worldMap.GetBubbleMap()[i][j].GetCenterY();
			    speedX        = 0;
			    speedY        = 0;
			    BubbleObjectDeque.RecoveryAllBubbleObject(worldMap.GetBubbleMap()[i][j]);
			    worldMap.GetBubbleMap()[i][j] = this;
			}
	}
	
	/**
	 * Delegates to WorldMap: removes count rows from the top, then allocates new rows at the
	 * bottom.
	 */
	public void DealWithOverBubbles(WorldMap worldMap, int count)
	{
		if(worldMap != null)
		{
		worldMap.RecoveryTopBubbles(count);
		worldMap.AllocLowBubbles();
		}
	}
	
	/**
	 * Squared-distance contact test against MIN_DISTANCE. It also leaves the squared distance in
	 * BubbleConfiguration.distance.
	 */
	public boolean CheckColllision(BubbleObject currentBubbleObject)             // 检测碰撞到泡泡
	{
		boolean intersect = false;
		
		BubbleConfiguration.distance = (centerX - currentBubbleObject.GetCenterX()) * (centerX - currentBubbleObject.GetCenterX()) + (centerY - currentBubbleObject.GetCenterY())
				* (centerY - currentBubbleObject.GetCenterY());
		
		if(BubbleConfiguration.distance <= MIN_DISTANCE )
		{
			intersect = true;
		}
		
		return intersect;
	}
	
	/**
	 * Same squared test with a limit of 2025, so color-8 cells react within 45 units, further than
	 * the 35-unit contact distance.
	 */
	public boolean CheckCollisionWithWaterBubble(BubbleObject currentBubbleObject)             //检测碰撞到水泡泡
	{
		boolean intersect = false;
		
		BubbleConfiguration.distance = (centerX - currentBubbleObject.GetCenterX()) * (centerX - currentBubbleObject.GetCenterX()) + (centerY - currentBubbleObject.GetCenterY())
				* (centerY - currentBubbleObject.GetCenterY());
		
		if(BubbleConfiguration.distance <= 2025.0f)
		{
			intersect = true;
		}
		
		return intersect;
	}
	
	/**
	 * Sets this bubble's own i and j from a point, using the same row height, column width and
	 * per-row clamping as GetNextPositionIJinWorldMapByPosition. The row is not clamped, so a
	 * point above the top wall gives a negative i.
	 */
	public void GetPositionIJinWorldMapByPosition(WorldMap worldMap, float centerXPosition, float centerYPosition)      //根据坐标得到i和j
	{
		BubbleConfiguration.tempI = 0;
		BubbleConfiguration.tempJ = 0;
		
		if(worldMap != null)
		{
			// Example: 120 units below the top gives (int)(120 / 38.97) = 3, an odd-indexed row.
			BubbleConfiguration.tempI = (int) ((worldMap.GetWorldMapHeight() - centerYPosition) / 38.97f);
			if((BubbleConfiguration.tempI & 1) == 1)
			{
				if(GameLevelData.EvenRowsPositionX != null && GameLevelData.EvenRowsPositionX.length > 0)
				{
					BubbleConfiguration.tempJ = (int) ((centerXPosition - GameLevelData.EvenRowsPositionX[0]) / 45.0f);
					
					if(BubbleConfiguration.tempJ < 0)
						BubbleConfiguration.tempJ = 0;
					if(BubbleConfiguration.tempJ >= 9)
						BubbleConfiguration.tempJ = 8;
				}
			}
			else
			{
				if(GameLevelData.OddRowsPositionX != null && GameLevelData.OddRowsPositionX.length > 0)
				{
					BubbleConfiguration.tempJ = (int) ((centerXPosition - GameLevelData.OddRowsPositionX[0]) / 45.0f);
					
					if(BubbleConfiguration.tempJ < 0)
						BubbleConfiguration.tempJ = 0;
					if(BubbleConfiguration.tempJ >= 10)
						BubbleConfiguration.tempJ = 9;
				}
			}
			
			// The values are written even when they fall out of range; callers check the row
			// bounds before indexing the map.
			SetMapIJ(BubbleConfiguration.tempI, BubbleConfiguration.tempJ);
		}
	}
	
	/**
	 * Refills launcherObjectNeighborsList with live references to the up to six cells around
	 * [i][j]. Odd-indexed rows take the cells above and below at columns j and j+1, and
	 * even-indexed rows take those at j-1 and j, matching the shifted layout.
	 */
	public void GetLauncherBubbleNeighbors(WorldMap worldMap)     //获取发射台泡泡相邻的泡泡
	{
		
		if(worldMap != null && launcherObjectNeighborsList != null && worldMap.GetBubbleMap() != null)
		{
			// Cleared on every flight step so the list only holds the neighbors of the current
			// cell.
			launcherObjectNeighborsList.removeAllElements();
			
			if((i & 1) == 1)
			{
				if(i - 1 >= 0 && worldMap != null && i - 1 < worldMap.GetCurrentMapMaxRows())
				{
					if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i - 1][j] != null)
						launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i - 1][j]);
					if(j + 1 >= 0 && j + 1 < 10 && worldMap.GetBubbleMap()[i - 1][j + 1] != null)
						launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i - 1][j + 1]);
				}
				
				if(j - 1 >= 0 && j - 1 < 9 && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i][j - 1] != null)
				    launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i][j - 1]);
				
				if(i >= 0 && i < worldMap.GetCurrentMapMaxRows() && j + 1 >= 0 && j + 1 < 9 && worldMap.GetBubbleMap()[i][j + 1] != null)
				    launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i][j + 1]);
				
				if(i + 1 >= 0 && i + 1 < worldMap.GetCurrentMapMaxRows())
				{
					if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i + 1][j] != null)
						launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i + 1][j]);
					if(j + 1 >= 0 && j + 1 < 10 && worldMap.GetBubbleMap()[i + 1][j + 1] != null)
						launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i + 1][j + 1]);
				}
			}
			else
			{
				if(i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows())
				{
					if(j >= 0 && j < 9 && worldMap.GetBubbleMap()[i - 1][j] != null)
						launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i - 1][j]);
					if(j - 1 >= 0 && j - 1 < 9 && worldMap.GetBubbleMap()[i - 1][j - 1] != null)
						launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i - 1][j - 1]);
				}
				
				if(j - 1 >= 0 && j - 1 < 10 && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i][j - 1] != null)
					launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i][j - 1]);
				
				if(i >= 0 && j + 1 >= 0 && j + 1 < 10 && i < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i][j + 1] != null)
					launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i][j + 1]);
				
				if(i + 1 >= 0 && i + 1 < worldMap.GetCurrentMapMaxRows())
				{
					if(j >= 0 && j < 9 && worldMap.GetBubbleMap()[i + 1][j] != null)
						launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i + 1][j]);
					if(j - 1 >= 0 && j - 1 < 9 && worldMap.GetBubbleMap()[i + 1][j - 1] != null)
						launcherObjectNeighborsList.addElement(worldMap.GetBubbleMap()[i + 1][j - 1]);
				}
			}
		}
	}
	
	/**
	 * Builds GameScreen.launcherObjectCloneNeighborsList from pooled copies of the cells around
	 * the locked position, using the same six-cell pattern but only for rows whose first cell is
	 * at or below y 770. The copies keep the neighbors' colors from before resolution, and
	 * RecoverAllCloneNeighborsBubble must return them afterwards.
	 */
	public void GetLauncherBubbleCloneNeighbors(WorldMap worldMap)
	{
		BubbleObject cloneBubbleObject = null;
		if(worldMap != null && GameScreen.launcherObjectCloneNeighborsList != null)
		{
			// The shared list is emptied, not recycled; the previous landing's clones were already
			// returned by RecoverAllCloneNeighborsBubble.
			GameScreen.launcherObjectCloneNeighborsList.removeAllElements();
			if((i & 1) == 1)
			{
				if(i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i - 1][0] != null && worldMap.GetBubbleMap()[i - 1][0].centerY <= 770)
				{
					if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i - 1][j] != null)
					{
						cloneBubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i - 1][j].color);
						if(cloneBubbleObject != null)
						{
						cloneBubbleObject.CloneBubble(worldMap.GetBubbleMap()[i - 1][j]);
						GameScreen.launcherObjectCloneNeighborsList.addElement(cloneBubbleObject);
						}
					}
					if(j + 1 >= 0 && j + 1 < 10 && worldMap.GetBubbleMap()[i - 1][j + 1] != null)
					{
						cloneBubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i - 1][j + 1].color);
						if(cloneBubbleObject != null)
						{
						cloneBubbleObject.CloneBubble(worldMap.GetBubbleMap()[i - 1][j + 1]);
						GameScreen.launcherObjectCloneNeighborsList.addElement(cloneBubbleObject);
						}
					}
				}
				
				if(i >= 0 && i < worldMap.GetCurrentMapMaxRows() && j - 1 >= 0 && j - 1 < 10 && worldMap.GetBubbleMap()[i][j - 1] != null && worldMap.GetBubbleMap()[i][j] != null && worldMap.GetBubbleMap()[i][0].centerY <= 770)
				{
					cloneBubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i][j - 1].color);
					if(cloneBubbleObject != null)
					{
				    cloneBubbleObject.CloneBubble(worldMap.GetBubbleMap()[i][j - 1]);
				    GameScreen.launcherObjectCloneNeighborsList.addElement(cloneBubbleObject);
					}
				}
				
				if(i >= 0 && i < worldMap.GetCurrentMapMaxRows() && j + 1 >= 0 && j + 1 < 9 && worldMap.GetBubbleMap()[i][j + 1] != null && worldMap.GetBubbleMap()[i][j + 1] != null && worldMap.GetBubbleMap()[i][j + 1].centerY <= 770)
				{
					cloneBubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i][j + 1].color);
					if(cloneBubbleObject != null)
					{
				    cloneBubbleObject.CloneBubble(worldMap.GetBubbleMap()[i][j + 1]);
				    GameScreen.launcherObjectCloneNeighborsList.addElement(cloneBubbleObject);
					}
				}
				
				if(i + 1 >= 0 && i + 1 < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i + 1][0] != null && worldMap.GetBubbleMap()[i + 1][0].centerY <= 770)
				{
					if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i + 1][j] != null)
					{
						cloneBubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i + 1][j].color);
					}
					
					if(cloneBubbleObject != null)
					{
						if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i + 1][j] != null)
						{
						cloneBubbleObject.CloneBubble(worldMap.GetBubbleMap()[i + 1][j]);
						GameScreen.launcherObjectCloneNeighborsList.addElement(cloneBubbleObject);
						}
						
						if(j + 1 >= 0 && j + 1 < 10 && worldMap.GetBubbleMap()[i + 1][j + 1] != null)
						{
						cloneBubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i + 1][j + 1].color);
						cloneBubbleObject.CloneBubble(worldMap.GetBubbleMap()[i + 1][j + 1]);
						GameScreen.launcherObjectCloneNeighborsList.addElement(cloneBubbleObject);
						}
					}
				}
			}
			else
			{
				if(i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i - 1][0] != null && worldMap.GetBubbleMap()[i - 1][0].centerY <= 770)
				{
					cloneBubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i - 1][j].color);
					if(cloneBubbleObject != null)
					{
					    if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i - 1][j] != null)
					    {
					cloneBubbleObject.CloneBubble(worldMap.GetBubbleMap()[i - 1][j]);
					GameScreen.launcherObjectCloneNeighborsList.addElement(cloneBubbleObject);
					    }
					    if(j - 1 >= 0 && j - 1 < 10 && worldMap.GetBubbleMap()[i - 1][j - 1] != null)
					    {
					cloneBubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i - 1][j - 1].color);
					cloneBubbleObject.CloneBubble(worldMap.GetBubbleMap()[i - 1][j - 1]);
					GameScreen.launcherObjectCloneNeighborsList.addElement(cloneBubbleObject);
					    }
					}
				}
				
				if(i >= 0 && i < worldMap.GetCurrentMapMaxRows() && j - 1 >= 0 && j - 1 < 10 && worldMap.GetBubbleMap()[i][j - 1] != null && worldMap.GetBubbleMap()[i][0] != null && worldMap.GetBubbleMap()[i][0].centerY <= 770)
				{
					cloneBubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i][j - 1].color);
					if(cloneBubbleObject != null)
					{
				    cloneBubbleObject.CloneBubble(worldMap.GetBubbleMap()[i][j - 1]);
				    GameScreen.launcherObjectCloneNeighborsList.addElement(cloneBubbleObject);
					}
				}
				
				if(i >= 0 && i < worldMap.GetCurrentMapMaxRows() && j + 1 >= 0 && j + 1 < 10 && worldMap.GetBubbleMap()[i][j + 1] != null && worldMap.GetBubbleMap()[i][0] != null && worldMap.GetBubbleMap()[i][0].centerY <= 770)
				{
					cloneBubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i][j + 1].color);
					if(cloneBubbleObject != null)
					{
				    cloneBubbleObject.CloneBubble(worldMap.GetBubbleMap()[i][j + 1]);
				    GameScreen.launcherObjectCloneNeighborsList.addElement(cloneBubbleObject);
					}
				}
				
				if(i + 1 >= 0 && i + 1 < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i + 1][0] != null && worldMap.GetBubbleMap()[i + 1][0].centerY <= 770)
				{
					if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i + 1][j] != null)
						cloneBubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i + 1][j].color);
					if(cloneBubbleObject != null)
					{
						if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i + 1][j] != null)
						{
						cloneBubbleObject.CloneBubble(worldMap.GetBubbleMap()[i + 1][j]);
						GameScreen.launcherObjectCloneNeighborsList.addElement(cloneBubbleObject);
						}
						
						if(j - 1 >= 0 && j - 1 < 10 && worldMap.GetBubbleMap()[i + 1][j - 1] != null)
						{
						cloneBubbleObject = BubbleObjectDeque.AllocAllBubbleObject(worldMap.GetBubbleMap()[i + 1][j - 1].color);
						cloneBubbleObject.CloneBubble(worldMap.GetBubbleMap()[i + 1][j - 1]);
						GameScreen.launcherObjectCloneNeighborsList.addElement(cloneBubbleObject);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Fills the given list with the map cells at the 18 two-ring offsets around [i][j]. It uses
	 * evenPoint for odd-indexed rows and oddPoint for even-indexed ones, and skips out-of-range
	 * cells and cells above y 770.
	 */
	public void GetFireTwoLevelBubbleNeighbors(WorldMap worldMap, int i, int j, Vector<BubbleObject> TwoLevelNeighborsList)
	{
		if(worldMap != null && TwoLevelNeighborsList != null && worldMap.GetBubbleMap() != null)
		{
			// The list is cleared before filling, so it only ever holds the ring for the cell
			// given in this call.
			TwoLevelNeighborsList.removeAllElements();
			
			if((i & 1) == 1)
			{
				if(LauncherBubbleObject.evenPoint != null)
				{
					for (int k = 0; k < LauncherBubbleObject.evenPoint.length; ++k)
					{
						if(LauncherBubbleObject.evenPoint[k] != null)
						if (LauncherBubbleObject.evenPoint[k].x + i >= 0 && LauncherBubbleObject.evenPoint[k].x + i < worldMap.GetCurrentMapMaxRows() &&
								LauncherBubbleObject.evenPoint[k].y + j >= 0 && LauncherBubbleObject.evenPoint[k].y + j < 10)
							if(worldMap.GetBubbleMap()[LauncherBubbleObject.evenPoint[k].x + i][LauncherBubbleObject.evenPoint[k].y + j] != null)
								if(worldMap.GetBubbleMap()[LauncherBubbleObject.evenPoint[k].x + i][LauncherBubbleObject.evenPoint[k].y + j].centerY <= 770)
									TwoLevelNeighborsList.addElement(worldMap.GetBubbleMap()[LauncherBubbleObject.evenPoint[k].x + i][LauncherBubbleObject.evenPoint[k].y
											+ j]);
					}
				}
			}
			else
			{
				if(LauncherBubbleObject.oddPoint != null)
				{
					for (int k = 0; k < LauncherBubbleObject.oddPoint.length; ++k)
					{
						if(LauncherBubbleObject.oddPoint[k] != null)
						if (LauncherBubbleObject.oddPoint[k].x + i >= 0 && LauncherBubbleObject.oddPoint[k].x + i < worldMap.GetCurrentMapMaxRows() &&
								LauncherBubbleObject.oddPoint[k].y + j >= 0 && LauncherBubbleObject.oddPoint[k].y + j < 10)
							if(worldMap.GetBubbleMap()[LauncherBubbleObject.oddPoint[k].x + i][LauncherBubbleObject.oddPoint[k].y + j] != null)
								if(worldMap.GetBubbleMap()[LauncherBubbleObject.oddPoint[k].x + i][LauncherBubbleObject.oddPoint[k].y + j].centerY <= 770)
									TwoLevelNeighborsList.addElement(worldMap.GetBubbleMap()[LauncherBubbleObject.oddPoint[k].x + i][LauncherBubbleObject.oddPoint[k].y + j]);
					}
				}
			}
		}
	}
	
	/**
	 * Fills the given list, after clearing it, with live references to the up to six cells around
	 * [i][j], leaving out cells above y 770. Dyeing, expansion and bomb handling all use it to
	 * find the cells they affect.
	 */
	public void GetNeighborBubbleNeighbors(WorldMap worldMap, int i, int j, Vector<BubbleObject> objectNeighborsList)
	{
		if(worldMap != null && objectNeighborsList != null && worldMap.GetBubbleMap() != null)
		{
			objectNeighborsList.removeAllElements();
			
			if((i & 1) == 1)
			{
				if(i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows())
				{
					if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i - 1][j] != null && worldMap.GetBubbleMap()[i - 1][j].centerY <= 770)
						objectNeighborsList.addElement(worldMap.GetBubbleMap()[i - 1][j]);
					if(j + 1 >= 0 && j + 1 < 10 && worldMap.GetBubbleMap()[i - 1][j + 1] != null && worldMap.GetBubbleMap()[i - 1][j + 1].centerY <= 770)
						objectNeighborsList.addElement(worldMap.GetBubbleMap()[i - 1][j + 1]);
				}
				
				if(i >= 0 && i < worldMap.GetCurrentMapMaxRows())
				{
				if(j - 1 >= 0 && j - 1 < 10 && worldMap.GetBubbleMap()[i][j - 1] != null && worldMap.GetBubbleMap()[i][j - 1].centerY <= 770)
				    objectNeighborsList.addElement(worldMap.GetBubbleMap()[i][j - 1]);
				
				if(j + 1 >= 0 && j + 1 < 9 && worldMap.GetBubbleMap()[i][j + 1] != null && worldMap.GetBubbleMap()[i][j + 1].centerY <= 770)
				    objectNeighborsList.addElement(worldMap.GetBubbleMap()[i][j + 1]);
				}
				
				if(i + 1 >= 0 && i + 1 < worldMap.GetCurrentMapMaxRows())
				{
					if(j < 10 && j >= 0 && worldMap.GetBubbleMap()[i + 1][j] != null && worldMap.GetBubbleMap()[i + 1][j].centerY <= 770)
						objectNeighborsList.addElement(worldMap.GetBubbleMap()[i + 1][j]);
					if(j + 1 < 10 && j + 1 >= 0 && worldMap.GetBubbleMap()[i + 1][j + 1] != null && worldMap.GetBubbleMap()[i + 1][j + 1].centerY <= 770)
						objectNeighborsList.addElement(worldMap.GetBubbleMap()[i + 1][j + 1]);
				}
			}
			else
			{
				if(i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows())
				{
					if(worldMap.GetBubbleMap()[i - 1][j] != null && j >= 0 && j < 10 && worldMap.GetBubbleMap()[i - 1][j].centerY <= 770)
						objectNeighborsList.addElement(worldMap.GetBubbleMap()[i - 1][j]);
					if(j - 1 >= 0 && j - 1 < 10 && worldMap.GetBubbleMap()[i - 1][j - 1] != null && worldMap.GetBubbleMap()[i - 1][j - 1].centerY <= 770)
						objectNeighborsList.addElement(worldMap.GetBubbleMap()[i - 1][j - 1]);
				}
				
				if(i >= 0 && i < worldMap.GetCurrentMapMaxRows())
				{
				if(j - 1 >= 0 && j - 1 <= 10 && worldMap.GetBubbleMap()[i][j - 1] != null && worldMap.GetBubbleMap()[i][j - 1].centerY <= 770)
					objectNeighborsList.addElement(worldMap.GetBubbleMap()[i][j - 1]);
				
				if(j + 1 >= 0 && j + 1 < 10 && worldMap.GetBubbleMap()[i][j + 1] != null && worldMap.GetBubbleMap()[i][j + 1].centerY <= 770)
					objectNeighborsList.addElement(worldMap.GetBubbleMap()[i][j + 1]);
				}
				
				if(i + 1 >= 0 && i + 1 < worldMap.GetCurrentMapMaxRows())
				{
					if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i + 1][j] != null && worldMap.GetBubbleMap()[i + 1][j].centerY <= 770)
						objectNeighborsList.addElement(worldMap.GetBubbleMap()[i + 1][j]);
					if(j - 1 >= 0 && j - 1 < 10 && worldMap.GetBubbleMap()[i + 1][j - 1] != null && worldMap.GetBubbleMap()[i + 1][j - 1].centerY <= 770)
						objectNeighborsList.addElement(worldMap.GetBubbleMap()[i + 1][j - 1]);
				}
			}
		}
	}
	
	/**
	 * One breadth-first step: appends each neighbor of [i][j] that has this bubble's color, is not
	 * yet marked and is at or below y 770, and marks it. Together with the mark check, appending
	 * to the queue being walked is what makes GetNeighborsSameColorBubbles a full flood fill.
	 */
	public void GetSameColorNeighborsBubble(WorldMap worldMap, int i, int j)     // 获取相同色的相邻泡泡
	{
		if(worldMap != null)
		{
			// Odd-indexed rows pair with columns j and j+1 in the rows above and below, and
			// even-indexed rows with j-1 and j.
			if((i & 1) == 1)
			{
				if(i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows())
				{
					if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i - 1][j] != null && worldMap.GetBubbleMap()[i - 1][j].color == color && !worldMap.GetBubbleMap()[i - 1][j].isInSameColorDeque && worldMap.GetBubbleMap()[i - 1][j].centerY <= 770)
					{
						sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i - 1][j]);
						worldMap.GetBubbleMap()[i - 1][j].SetIsInSameColorDeque(true);
					}
					if(j + 1 >= 0 && j + 1 < 10 && worldMap.GetBubbleMap()[i - 1][j + 1] != null && worldMap.GetBubbleMap()[i - 1][j + 1].color == color && !worldMap.GetBubbleMap()[i - 1][j + 1].isInSameColorDeque && worldMap.GetBubbleMap()[i - 1][j + 1].centerY <= 770)
					{
						sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i - 1][j + 1]);
						worldMap.GetBubbleMap()[i - 1][j + 1].SetIsInSameColorDeque(true);
					}
				}
				
				if(j - 1 >= 0 && j - 1 < 10 && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i][j - 1] != null && worldMap.GetBubbleMap()[i][j - 1].color == color && !worldMap.GetBubbleMap()[i][j - 1].isInSameColorDeque && worldMap.GetBubbleMap()[i][j - 1].centerY <= 770)
				{
				    sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i][j - 1]);
				    worldMap.GetBubbleMap()[i][j - 1].SetIsInSameColorDeque(true);
				}
				
				if(j + 1 >= 0 && j + 1 < 9 && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i][j + 1] != null && worldMap.GetBubbleMap()[i][j + 1].color == color && !worldMap.GetBubbleMap()[i][j + 1].isInSameColorDeque && worldMap.GetBubbleMap()[i][j + 1].centerY <= 770)
				{
				    sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i][j + 1]);
				    worldMap.GetBubbleMap()[i][j + 1].SetIsInSameColorDeque(true);
				}
				
				if(i + 1 >= 0 && i + 1 < worldMap.GetCurrentMapMaxRows())
				{
					if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i + 1][j] != null && worldMap.GetBubbleMap()[i + 1][j].color == color && !worldMap.GetBubbleMap()[i + 1][j].isInSameColorDeque && worldMap.GetBubbleMap()[i + 1][j].centerY <= 770)
					{
						sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i + 1][j]);
						worldMap.GetBubbleMap()[i + 1][j].SetIsInSameColorDeque(true);
					}
					if(j + 1 >= 0 && j + 1 < 10 && worldMap.GetBubbleMap()[i + 1][j + 1] != null && worldMap.GetBubbleMap()[i + 1][j + 1].color == color && !worldMap.GetBubbleMap()[i + 1][j + 1].isInSameColorDeque && worldMap.GetBubbleMap()[i + 1][j + 1].centerY <= 770)
					{
						sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i + 1][j + 1]);
						worldMap.GetBubbleMap()[i + 1][j + 1].SetIsInSameColorDeque(true);
					}
				}
			}
			else
			{
				if(i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows())
				{
					if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i - 1][j] != null && worldMap.GetBubbleMap()[i - 1][j].color == color && !worldMap.GetBubbleMap()[i - 1][j].isInSameColorDeque && worldMap.GetBubbleMap()[i - 1][j].centerY <= 770)
					{
						sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i - 1][j]);
						worldMap.GetBubbleMap()[i - 1][j].SetIsInSameColorDeque(true);
					}
					if(j - 1 >= 0 && j - 1 < 10 && worldMap.GetBubbleMap()[i - 1][j - 1] != null && worldMap.GetBubbleMap()[i - 1][j - 1].color == color && !worldMap.GetBubbleMap()[i - 1][j - 1].isInSameColorDeque && worldMap.GetBubbleMap()[i - 1][j - 1].centerY <= 770)
					{
						sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i - 1][j - 1]);
						worldMap.GetBubbleMap()[i - 1][j - 1].SetIsInSameColorDeque(true);
					}
				}
				
				if(j - 1 >= 0 && j - 1 < 10 && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i][j - 1] != null && worldMap.GetBubbleMap()[i][j - 1].color == color && !worldMap.GetBubbleMap()[i][j - 1].isInSameColorDeque && worldMap.GetBubbleMap()[i][j - 1].centerY <= 770)
				{
				    sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i][j - 1]);
				    worldMap.GetBubbleMap()[i][j - 1].SetIsInSameColorDeque(true);
				}
				
				if(j + 1 >= 0 && j + 1 < 10 && i >= 0 && i < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap()[i][j + 1] != null && worldMap.GetBubbleMap()[i][j + 1].color == color && !worldMap.GetBubbleMap()[i][j + 1].isInSameColorDeque && worldMap.GetBubbleMap()[i][j + 1].centerY <= 770)
				{
				    sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i][j + 1]);
				    worldMap.GetBubbleMap()[i][j + 1].SetIsInSameColorDeque(true);
				}
				
				if(i + 1 >= 0 && i + 1 < worldMap.GetCurrentMapMaxRows())
				{
					if(j >= 0 && j < 10 && worldMap.GetBubbleMap()[i + 1][j] != null && worldMap.GetBubbleMap()[i + 1][j].color == color && !worldMap.GetBubbleMap()[i + 1][j].isInSameColorDeque && worldMap.GetBubbleMap()[i + 1][j].centerY <= 770)
					{
						sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i + 1][j]);
						worldMap.GetBubbleMap()[i + 1][j].SetIsInSameColorDeque(true);
					}

					if(j - 1 >= 0 && j - 1 < 10 && worldMap.GetBubbleMap()[i + 1][j - 1] != null && worldMap.GetBubbleMap()[i + 1][j - 1].color == color && !worldMap.GetBubbleMap()[i + 1][j - 1].isInSameColorDeque && worldMap.GetBubbleMap()[i + 1][j - 1].centerY <= 770)
					{
						sameColorBubblesDeque.addElement(worldMap.GetBubbleMap()[i + 1][j - 1]);
						worldMap.GetBubbleMap()[i + 1][j - 1].SetIsInSameColorDeque(true);
					}
				}
			}
		}
	}
	
	public Vector<BubbleObject> GetLauncherObjectNeighborsList()
	{
		return launcherObjectNeighborsList;
	}
	
	/**
	 * Plays the wall hit sound only if the asset manager has already loaded it, so a missing asset
	 * makes no sound and raises no error.
	 */
	public void PlayCollosionWall()
	{
		if(ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null)
		{
			if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.collision_wall))
			ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.collision_wall, Sound.class));
		}
	}
	
	/**
	 * Plays the no-clear sound under the same loaded-asset check.
	 */
	public void PlayBubbleNotDisappear()
	{
		if(ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null)
		{
		   if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.bubble_not_disappear))
		   ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.bubble_not_disappear, Sound.class));
		}
	}
}
