package com.ixtebex.shootbubble;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.ixtebex.shootbubble.math.OverlapTester;
import com.ixtebex.shootbubble.objects.BubbleObject;
import com.ixtebex.shootbubble.objects.LauncherBubbleObject;
import com.ixtebex.shootbubble.objects.LauncherLineObject;
import com.ixtebex.shootbubble.objects.LauncherObject;
import com.ixtebex.shootbubble.objects.StarsLine;
import com.ixtebex.shootbubble.particular.ExplosionParticular;
import com.ixtebex.shootbubble.particular.ParticularDeque;
import com.ixtebex.shootbubble.scene.WorldMap;
import java.util.Vector;

public class GameScreen extends InputAdapter implements Screen {
	public static int totalBubbleCount;

	public static boolean isHintSceneTouchDown = false;
	public static boolean isHintSceneTouchUp = false;
	private float randomColorF;
	private int randomIndex;
	private OrthographicCamera camera;
	private SpriteBatch spriteBatch;
	private WorldMap worldMap;
	private WorldMap arcadeWorldMap;
	private int modelStyle;
	private ShopDialog shopDialog;
	public boolean isShopButtonTouchDown;
	public boolean isShopButtonTouchUp;

	private StarsLine starsLine;
	private LauncherObject launcherObject;
	// 当前发射台的球
	private LauncherBubbleObject launcherBubbleObject;
	private LauncherBubbleObject nextLauncherBubbleObject;

	// 当前的从发射台发射的球的索引
	private int currentLauncherBubbleIndex;
	private LauncherLineObject launcherLineObject;
	// 屏幕点击的位置
	private Vector3 touchdownPoint;
	private Rectangle pauseButtonTouchDownRectangle;
	private Rectangle fireBubbleRectangle;
	private TextureRegion[] fireInParticularTextureRegion;
	private TextureRegion[] fireOutParticularTextureRegion;
	private TextureRegion[] normalBubbleExplosionTextureRegion;
	private boolean isMovedInSwapRectangle;
	
	private boolean isSwapBubbleTouchDown;
	private boolean isSwapBubbleTouchUp;
	private boolean isSwapBubbleHandTouchDown;
	private boolean isPauseButtonTouchDown;

	private boolean isPauseButtonTouchUp;
	
	private boolean isScreenTouchDown;
	
	private Vector<Integer> currentMapColor;
	private int dragonStatus;
	private PauseDialog pauseDialog;
	private int game_status;
	private FailedDialog failedDialog;
	private VictoryDialog victoryDialog;
	private AreYouSureDialog areYouSureDialog;
	private HighScoresScreen highScoresDialog;		
	public void DrawNextWantToLauncherBubble(float deltaTime) {
		if (currentLauncherBubbleIndex == 0) {
			// At index 0 the next bubble stays hidden until the current one has reached the
			// launcher.
			if (launcherBubbleObject != null
					&& launcherBubbleObject.hasReachLauncher
					&& nextLauncherBubbleObject != null){
				// Passing 0 instead of deltaTime freezes the launcher animation in every state
				// other than 0.
				if (game_status == 0) {
					nextLauncherBubbleObject.DrawLauncherBubble(spriteBatch,
							deltaTime, fireInParticularTextureRegion,
							fireOutParticularTextureRegion);
				} else {
					nextLauncherBubbleObject.DrawLauncherBubble(spriteBatch, 0,
							fireInParticularTextureRegion,
							fireOutParticularTextureRegion);
				}
			}
		} else {
			if (nextLauncherBubbleObject != null) {
				if (game_status == 0) {
					nextLauncherBubbleObject.DrawLauncherBubble(spriteBatch,
							deltaTime, fireInParticularTextureRegion,
							fireOutParticularTextureRegion);
				} else {
					nextLauncherBubbleObject.DrawLauncherBubble(spriteBatch, 0,
							fireInParticularTextureRegion,
							fireOutParticularTextureRegion);
				}
			}
		}

	}

	public void DrawingFallingBubbles(float deltaTime){//绘制下落的球
		if (modelStyle == 0) {
			if (worldMap != null
					&& worldMap.reallyFallingBubblesDeque != null) {
				for (int index = 0; index < worldMap.reallyFallingBubblesDeque.size(); index++) {
					BubbleObject reallyFallingBubble = worldMap.reallyFallingBubblesDeque
							.get(index);
					if (reallyFallingBubble != null) {
						reallyFallingBubble.Draw(spriteBatch, deltaTime);
					}
				}
			}
		} else if (modelStyle == 1) {
			if (arcadeWorldMap != null
					&& arcadeWorldMap.reallyFallingBubblesDeque != null) {
				for (int index = 0; index < arcadeWorldMap.reallyFallingBubblesDeque
						.size(); index++) {
					BubbleObject reallyFallingBubble = arcadeWorldMap.reallyFallingBubblesDeque
							.get(index);
					if (reallyFallingBubble != null) {
						reallyFallingBubble.Draw(spriteBatch, deltaTime);
					}
				}
			}
		}

	}

	/**
	 * 绘制爆炸的球
	 */
	public void DrawingExplosionBubble(float deltaTime) {
		if (ParticularDeque.usedExplosionBubbleList != null) {
			for (int i = 0; i < ParticularDeque.usedExplosionBubbleList
					.size(); i++) {
				ExplosionParticular currentExplosionParticular = ParticularDeque.usedExplosionBubbleList
						.get(i);
				if (currentExplosionParticular != null) {
					// Explosions keep animating in state 8 as well as state 0. Every other state
					// draws them frozen.
					if (game_status == 0 || game_status == 8) {
						currentExplosionParticular.DrawExplosionParticular(
								spriteBatch, deltaTime,
								normalBubbleExplosionTextureRegion);
					} else {
						currentExplosionParticular.DrawExplosionParticular(
								spriteBatch, 0,
								normalBubbleExplosionTextureRegion);
					}
					// A finished explosion is handed back to ParticularDeque so it can be reused.
					if (currentExplosionParticular.GetHasComplete()) {
						// 回收这个爆炸动画
						ParticularDeque
								.RecoveryExplosionParticular(currentExplosionParticular);
					}
				}
			}
		}
	}

	/**
	 * 画顶部的线
	 */
	public void DrawingTopStarsLine() {

		if (starsLine != null) {
			starsLine.DrawStarsLine(spriteBatch, worldMap,
					20,
					23.0F);

		}
	}

	/**
	 * 绘制画面主体部分的气泡
	 */
	public void DrawingWorldMap(float deltaTime) {
		if (modelStyle == 0) {
			if (worldMap != null) {
				worldMap.DrawWorldMap(spriteBatch, deltaTime, game_status);
			}
		} else if (arcadeWorldMap != null) {
			arcadeWorldMap.DrawWorldMap(spriteBatch, deltaTime, game_status);
		}
	}

	/**
	 * 绘制发射台泡泡
	 */
	public void DrawingIceLauncherBubber(float deltaTime) {
		if (launcherBubbleObject != null) {
			if (currentLauncherBubbleIndex == 0) {
				if (game_status == 0) {
					launcherBubbleObject.DrawLauncherBubble(spriteBatch,
							deltaTime, fireInParticularTextureRegion,
							fireOutParticularTextureRegion);
				} else {
					launcherBubbleObject.DrawLauncherBubble(spriteBatch, 0,
							fireInParticularTextureRegion,
							fireOutParticularTextureRegion);
				}
				// SwapBubble requires hasCreate, and it is set here only after the first draw at
				// index 0. Until then, swapping does nothing.
				launcherBubbleObject.hasCreate = true;

			} else if (game_status == 0) {
				launcherBubbleObject.DrawLauncherBubble(spriteBatch, deltaTime,
						fireInParticularTextureRegion,
						fireOutParticularTextureRegion);
			} else {
				launcherBubbleObject.DrawLauncherBubble(spriteBatch, 0,
						fireInParticularTextureRegion,
						fireOutParticularTextureRegion);
			}
		}
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Presses are ignored while ShootBubbleActivity.has_show is true. touchUp does not check
		// this flag, so a release is still processed.
		if(!ShootBubbleActivity.has_show){
			// Converts screen pixels into camera world coordinates. touchdownPoint is reused for
			// every event, so read it before the next event arrives.
			camera.unproject(touchdownPoint.set(screenX, screenY, 0));
			
			switch (game_status) {
			case 0:
				UpdateGameRunningInTouchDown(touchdownPoint.x, touchdownPoint.y);
				break;
			case 1:
				UpdateGamePauseInTouchDown(touchdownPoint.x, touchdownPoint.y);
				break;
			case 6:
				UpdateGameFailInTouchDown(touchdownPoint.x, touchdownPoint.y);
				break;
			case 7:
				UpdateGameVictoryInTouchDown(touchdownPoint.x, touchdownPoint.y);
				break;
			case 12:
				UpdateGameAreYouSureInTouchDown(touchdownPoint.x, touchdownPoint.y);
				break;
			case 13:
				UpdateGameHighScoresInTouchDown(touchdownPoint.x, touchdownPoint.y);
				break;
			case 15:
				UpdateGameHintInTouchDown();
				break;
			case 17:
				UpdateGameShopInTouchDown(touchdownPoint.x, touchdownPoint.y);
				break;
			default:
				break;
			}
		}
		
		// Returning false leaves the event unconsumed, so other input processors still receive it.
		return false;
	}

	public void UpdateGameHintInTouchDown() {
		isHintSceneTouchDown = true;
	}

	/**
	 * 处理正在游戏的Touch Down事件
	 */
	public void UpdateGameRunningInTouchDown(float touchX,
			float touchY) {
		// The hit area is grown by 10 units on each side. For example, a 40x40 rectangle at
		// (100,100) accepts x and y from 90 to 150. A press here sets the shop flag and skips
		// every other check.
		if (fireBubbleRectangle != null && OverlapTester.pointInRectangle(fireBubbleRectangle.x - 10, fireBubbleRectangle.y - 10, fireBubbleRectangle.width + 20, fireBubbleRectangle.height + 20, touchX, touchY)) {
			isShopButtonTouchDown = true;
		} else if (touchY > 150.0F) {
			if (OverlapTester.pointInRectangle(pauseButtonTouchDownRectangle, touchX, touchY)) {
				isPauseButtonTouchDown = true;
			} else {
				isScreenTouchDown = true;
				UpdateLauncherAngle(touchX, touchY);
				UpdateLauncherLineAngle(touchX, touchY);
				launcherLineObject
						.SetPointFlashBeginTime(System.currentTimeMillis());
				// dragonStatus changes only while the active map still has rows. It becomes 3 on
				// press and goes back to 0 on release.
				if (modelStyle == 0
						&& worldMap != null
						&& worldMap.GetCurrentMapRows() > 0) {
					dragonStatus = 3;
				} else if (modelStyle == 1
						&& arcadeWorldMap != null
						&& arcadeWorldMap.GetCurrentMapRows() > 0) {
					dragonStatus = 3;
				}
			}
		} else {
			isSwapBubbleTouchDown = true;
			isSwapBubbleHandTouchDown = true;
		}
	}

	/**
	 * 处理暂停的Touch Down事件
	 */
	public void UpdateGamePauseInTouchDown(float touchX,
			float touchY) {
		// Buttons react only after the dialog has finished showing. The first matching rectangle
		// wins, so overlapping buttons cannot both be pressed.
		if (pauseDialog != null && pauseDialog.GetHasCompleteShow()) {
			if (pauseDialog.GetMenuButtonRectangle() != null
					&& OverlapTester.pointInRectangle(
							pauseDialog.GetMenuButtonRectangle(), touchX,
							touchY)) {
				pauseDialog.SetIsMenuButtounouchDown(true);
			} else if (pauseDialog.GetRestartButtonRectangle() != null
					&& OverlapTester.pointInRectangle(
							pauseDialog.GetRestartButtonRectangle(), touchX,
							touchY)) {
				pauseDialog.SetIsRestartButtouTouchDown(true);
			} else if (pauseDialog.GetResumeButtonRectangle() != null
					&& OverlapTester.pointInRectangle(
							pauseDialog.GetResumeButtonRectangle(), touchX,
							touchY)) {
				pauseDialog.SetIsResumeButtounouchDown(true);
			}
		}
	}
	
	/**
	 * 处理你确定吗的Touch Down事件
	 */
	public void UpdateGameAreYouSureInTouchDown(float touchX,
			float touchY) {
		if(areYouSureDialog != null && areYouSureDialog.GetHasCompleteShow()){
			// Unlike the other dialogs these are separate ifs, so a point inside both rectangles
			// marks both buttons.
			if (OverlapTester.pointInRectangle(areYouSureDialog.GetCancelButtonRectangle(), touchX, touchY)) {
				areYouSureDialog.SetIsCancelButtouTouchDown(true);
			}
			if (OverlapTester.pointInRectangle(areYouSureDialog.GetSureButtonRectangle(), touchX, touchY)) {
				areYouSureDialog.SetIsSureButtouTouchDown(true);
			}
		}
		
		
		
	}
	
	/**
	 * 处理High Scores的Touch Down事件
	 */
	public void UpdateGameHighScoresInTouchDown(float touchX,
			float touchY){
		if (highScoresDialog != null && highScoresDialog.GetHasCompleteShow()
				&& OverlapTester.pointInRectangle(
						highScoresDialog.GetCancelButtonRectangle(), touchX,
						touchY)) {
			highScoresDialog.SetIsCancelButtonTouchDown(true);
		}
	}

	/**
	 * 处理胜利状态的Touch Down事件
	 */
	public void UpdateGameVictoryInTouchDown(float touchX,
			float touchY) {
		if (victoryDialog != null && victoryDialog.GetHasAllCompleteShow()) {
			if (OverlapTester.pointInRectangle(
					victoryDialog.GetMenuButtonRectangle(), touchX, touchY)) {
				victoryDialog.SetIsMenuButtonTouchDown(true);
			} else if (OverlapTester.pointInRectangle(
					victoryDialog.GetReplayButtonRectangle(), touchX, touchY)) {
				victoryDialog.SetIsReplayButtonTouchDown(true);
			} else if (OverlapTester.pointInRectangle(
					victoryDialog.GetNextButtonRectangle(), touchX, touchY)) {
				victoryDialog.SetIsNextButtonTouchDown(true);
			}
		}
	}

	/**
	 * 处理失败状态的Touch Down事件
	 */
	public void UpdateGameFailInTouchDown(float touchX,
			float touchY) {
		if (failedDialog != null && failedDialog.GetHasCompleteShow()) {
			if (OverlapTester.pointInRectangle(
					failedDialog.GetMenuButtonRectangle(), touchX, touchY)) {
				failedDialog.SetIsMenuButtounouchDown(true);
			} else if (OverlapTester.pointInRectangle(
					failedDialog.GetTryAgainButtonRectangle(), touchX, touchY)) {
				failedDialog.SetIsTryAgainButtounouchDown(true);
			} else if (OverlapTester.pointInRectangle(failedDialog.GetLeaderBoardRectangle(), touchX, touchY)) {
				failedDialog.SetIsLeaderBoardButtonTouchDown(true);
			}
		}
	}
	
	/**
	 * 处理商店的Touch Down事件
	 */
	public void UpdateGameShopInTouchDown(float touchX,
			float touchY) {
		if (shopDialog != null && shopDialog.GetHasComplete()) {
			if(shopDialog.GetDialogType() == ShopDialog.shopType.BUY_TYPE){
				// Shop buttons get a 20-unit margin on every side, wider than the 10-unit margin
				// on the fire button.
				if (shopDialog.GetBuyCancelButtonRectangle() != null && OverlapTester.pointInRectangle(shopDialog.GetBuyCancelButtonRectangle().x - 20, shopDialog.GetBuyCancelButtonRectangle().y - 20, shopDialog.GetBuyCancelButtonRectangle().width + 40, shopDialog.GetBuyCancelButtonRectangle().height + 40, touchX, touchY)) {
					shopDialog.SetBuyCancelButtonTouchDown(true);
				}
				if (shopDialog.GetBuyFirstButtonRectangle() != null && OverlapTester.pointInRectangle(shopDialog.GetBuyFirstButtonRectangle().x - 20, shopDialog.GetBuyFirstButtonRectangle().y - 20, shopDialog.GetBuyFirstButtonRectangle().width + 40, shopDialog.GetBuyFirstButtonRectangle().height + 40, touchX, touchY)) {
					shopDialog.SetIsFirstBuyButtonTouchDown(true);
				}
			}else{
				if (shopDialog.GetUseCancelButtonRectangle()!= null && OverlapTester.pointInRectangle(shopDialog.GetUseCancelButtonRectangle().x - 20, shopDialog.GetUseCancelButtonRectangle().y - 20, shopDialog.GetUseCancelButtonRectangle().width + 40, shopDialog.GetUseCancelButtonRectangle().height + 40, touchX, touchY)) {
					shopDialog.SetUseCancelButtonTouchDown(true);
				}
				// The Use button responds only when the dialog reports it can be used. Cancel
				// always responds.
				if(shopDialog.GetCanUse()){
					if (shopDialog.GetUseUseButtonRectangle() != null && OverlapTester.pointInRectangle(shopDialog.GetUseUseButtonRectangle().x - 20, shopDialog.GetUseUseButtonRectangle().y - 20, shopDialog.GetUseUseButtonRectangle().width + 40, shopDialog.GetUseUseButtonRectangle().height + 40, touchX, touchY)) {
						shopDialog.SetUseUseButtonTouchDown(true);
					}
				}
			}	
		}
	}
	
	/**
	 * 交换球的位置
	 */
	public void SwapBubble(){
		if(launcherBubbleObject != null && nextLauncherBubbleObject != null){
			// A swap needs both bubbles drawn at least once and neither already fired. Neither
			// colour may be 13, so a bubble with colour 13 always stays in its slot. Only the
			// colours are exchanged, not the objects.
			if (launcherBubbleObject.hasCreate
					&& nextLauncherBubbleObject.hasCreate
					&& !launcherBubbleObject.hasLaunchered
					&& launcherBubbleObject.color != 13
					&& nextLauncherBubbleObject.color != 13
					&& !nextLauncherBubbleObject.hasLaunchered) {
				int temp = launcherBubbleObject.color;
				launcherBubbleObject.color = nextLauncherBubbleObject.color;
				nextLauncherBubbleObject.color = temp;
			}
		}	
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		camera.unproject(touchdownPoint.set(screenX, screenY, 0));
		switch (game_status) {
		case 0:
			UpdateGameRunningInTouchUp(touchdownPoint.x, touchdownPoint.y);
			break;
		case 1:
			UpdateGamePauseInTouchUp(touchdownPoint.x, touchdownPoint.y);
			break;
		case 6:
			UpdateGameFailInTouchUp(touchdownPoint.x, touchdownPoint.y);
			break;
		case 7:
			UpdateGameVictoryInTouchUp(touchdownPoint.x, touchdownPoint.y);
			break;
		case 12:
			UpdateGameAreYouSureInTouchUp(touchdownPoint.x, touchdownPoint.y);
			break;
		case 13:
			UpdateGameHighScoresInTouchUp(touchdownPoint.x, touchdownPoint.y);
			break;
		case 15:
			UpdateGameHintInTouchUp();
			break;
		case 17:
			UpdateGameShopInTouchup(touchdownPoint.x, touchdownPoint.y);
			break;
		default:
			break;
		}
		return false;
	}

	public void UpdateGameHintInTouchUp() {
		// A release counts only after a press was seen in the hint state, which stops a stray
		// release from closing the hint.
		if (isHintSceneTouchDown) {
			isHintSceneTouchUp = true;
			isHintSceneTouchDown = false;
			PlayButtonSound();
		}
	}

	/**
	 * 处理正在游戏的Touch Up事件
	 */
	public void UpdateGameRunningInTouchUp(float touchX,
			float touchY) {
		// The shop flag is checked first, so a shop press never fires or swaps. Resetting
		// completion makes the shop dialog go through its show sequence again.
		if (isShopButtonTouchDown) {
			isShopButtonTouchDown = false;
			isShopButtonTouchUp = true;
			if(shopDialog != null){
				shopDialog.SetHasComplete(false);
			}		
			PlayButtonSound();
		} else{	
			isMovedInSwapRectangle = false;
			if (isPauseButtonTouchDown) {
				isPauseButtonTouchDown = false;
				isPauseButtonTouchUp = true;
				// Clearing show time and completion makes the pause dialog start its show sequence
				// from the beginning.
				pauseDialog.SetAllShowTime(0L);
				pauseDialog.SetHasCompleteShow(false);
				PlayButtonSound();
			} else {
				if (currentLauncherBubbleIndex == 0) {
					if (launcherBubbleObject != null
							&& !launcherBubbleObject.hasLaunchered
							&& launcherBubbleObject.hasReachLauncher
							&& touchY >= 150.0F) {

						// Fires at speed 1200 along the launcher angle. This happens only if the
						// bubble has reached the launcher, has not been fired and the release is
						// at y 150 or above. totalBubbleCount is static, so the count of fired
						// bubbles is shared by every GameScreen.
						launcherBubbleObject
								.SetSpeedXY(OverlapTester.GetSpeedX(1200,
										launcherObject.GetAngle()),
										OverlapTester.GetSpeedY(1200,
												launcherObject.GetAngle()));
						launcherBubbleObject.hasLaunchered = true;
						totalBubbleCount++;
					}
				} else {
					if (launcherBubbleObject != null
							&& !launcherBubbleObject.hasLaunchered
							&& launcherBubbleObject.hasReachLauncher
							&& touchY >= 150.0F) {
						launcherBubbleObject
								.SetSpeedXY(OverlapTester.GetSpeedX(1200,
										launcherObject.GetAngle()),
										OverlapTester.GetSpeedY(1200,
												launcherObject.GetAngle()));
						launcherBubbleObject.hasLaunchered = true;
						totalBubbleCount++;
					}
				}
				isScreenTouchDown = false;
				isSwapBubbleHandTouchDown = true;
				if (modelStyle == 0
						&& worldMap != null
						&& worldMap.GetCurrentMapRows() > 0) {
					dragonStatus = 0;
				} else if (modelStyle == 1
						&& arcadeWorldMap != null
						&& arcadeWorldMap.GetCurrentMapRows() > 0) {
					dragonStatus = 0;
				}
				// 播放发射球的音乐
				PlayLauncherBubble();
			}
			// The swap is applied on release, and only if the press began in the swap area below
			// y=150.
			if (isSwapBubbleTouchDown) {
				SwapBubble();
				isSwapBubbleTouchUp = true;
				isSwapBubbleTouchDown = false;
				PlayChangeBubble();
			}
		}
		
	}

	/**
	 * Picks the colour for a new launcher bubble from the colours still on the given map, so only
	 * colours the player can still match are dealt. It returns 0 when nothing qualifies, and 0 is
	 * also an accepted colour, so a caller cannot tell the two cases apart from the result.
	 */
	public int GetRandomColor(WorldMap worldMapTemp) {
		int randomColor = 0;
		if (currentMapColor != null && worldMapTemp != null) {
			currentMapColor.removeAllElements();
			// Scans from the highest row index down and across 10 columns, adding each qualifying
			// colour once, in the order it is first found. Index 0, 1 and 2 are therefore the
			// first three distinct colours met in that scan.
			for (int i = worldMapTemp.GetCurrentMapMaxRows() - 1; i >= 0; i--) {
				for (int j = 0; j < 10; j++) {
					int index = 0;
					while (index < currentMapColor.size()) {
						if (worldMapTemp.GetBubbleMap()[i][j] != null
								&& worldMapTemp.GetBubbleMap()[i][j].color == currentMapColor
										.get(index)) {
							break;
						}
						index++;
					}
					if (index == currentMapColor.size()) {
						if (worldMapTemp.GetBubbleMap()[i][j] != null) {
							if (CheckBubbleColor(worldMapTemp.GetBubbleMap()[i][j].color)) {
								currentMapColor
										.add(worldMapTemp.GetBubbleMap()[i][j].color);
							}
						}
					}
				}
			}
		}
		// With at least one colour, roughly 5% of draws always give index 0. About 5% give index 1
		// and about 5% give index 2, each only when the list is long enough. The rest fall through
		// to the modulo pick below.
		if (currentMapColor != null && currentMapColor.size() != 0) {
			randomColorF = (float) Math.random();
			if (randomColorF >= 0.95F) {
				if (currentMapColor.size() > 0) {
					randomIndex = 0;
				} else {
					randomIndex = ((int) (Math.random() * 50))
							% currentMapColor.size();
				}
			} else if (randomColorF >= 0.9F) {
				if (currentMapColor.size() > 1) {
					randomIndex = 1;
				} else {
					randomIndex = ((int) (Math.random() * 50))
							% currentMapColor.size();
				}
			} else if (randomColorF >= 0.85F) {
				if (currentMapColor.size() > 2) {
					randomIndex = 2;
				} else {
					randomIndex = ((int) (Math.random() * 50))
							% currentMapColor.size();
				}
			} else {
				// (int)(random*50) yields 0..49, so the modulo is slightly uneven. With 3 colours,
				// indexes 0 and 1 each get 17 of the 50 values and index 2 gets 16.
				randomIndex = ((int) (Math.random() * 50))
						% currentMapColor.size();
			}
			randomColor = currentMapColor.get(randomIndex);
		}
		return randomColor;
	}

	/**
	 * 检查颜色是否是可以用来作为发射的球的颜色
	 */
	public boolean CheckBubbleColor(int color) {
		// Only colours 0 to 6 may be dealt to the launcher. Any other value found on the map is
		// left out of the colour list.
		if (color == 0 
				|| color == 1
				|| color == 2
				|| color == 3 
				|| color == 5
				|| color == 4
				|| color == 6) {
			return true;
		} else {
			return false;
		}
	}
}
