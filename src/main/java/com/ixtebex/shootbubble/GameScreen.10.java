package com.ixtebex.shootbubble;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.configuration.BubbleConfiguration;
import com.ixtebex.shootbubble.objects.BubbleObject;
import com.ixtebex.shootbubble.objects.BubbleObjectDeque;
import com.ixtebex.shootbubble.objects.DragonObject;
import com.ixtebex.shootbubble.objects.LauncherObject;
import com.ixtebex.shootbubble.particular.ParticularDeque;
import com.ixtebex.shootbubble.particular.StarsParticular;
import com.ixtebex.shootbubble.scene.WorldMap;
import com.ixtebex.shootbubble.shared.SharedPreferenceObject;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;
import java.util.Vector;

/**
 * Holds the play state for one level. The static fields are read through GameScreen by other
 * classes, and most of them are reset per level in ReInitGamsScreenParameter.
 */
public class GameScreen extends InputAdapter implements Screen // 游戏场景
{
	public static Vector<BubbleObject> BubbleObjectTwoLevelNeighborsList;
	public static Vector<BubbleObject> bombBubbleDeque;
	public static int currentDownBubbleIndex;
	public static int hasCompleteRate;
	public static boolean lastIsCombos;
	public static Vector<BubbleObject> lightingBubbleDeque;
	public static int remainBubbleCount;
	public static Vector<StarsParticular> starsCompleteDeque;
	public static int totalBubbleCount;
	public static int downRowsCount = 0;
	public static int totalScores = 0;
	public static int lastScores = 0;
	public static int currentHasCombosTimes = 0;
	public static boolean transferToFireBubble = false;
	public static int currentFallingFrameCount = 0;
	public static boolean isFalling = false;
	public static boolean isUp = false;
	public static boolean isHintSceneTouchDown = false;
	public static boolean isHintSceneTouchUp = false;
	private WorldMap arcadeWorldMap;
	private AreYouSureDialog areYouSureDialog;
	private TextureRegion[] bombTextureRegion;
	private int currentLauncherBubbleIndex;
	private Vector<Integer> currentMapColor;
	private DragonObject dragonObject;
	private int dragonStatus;
	private FailedDialog failedDialog;
	private Game game;
	private int game_status;
	private HighScoresScreen highScoresDialog;
	private boolean isMovedInSwapRectangle;
	private boolean isPauseButtonTouchDown;
	private boolean isPauseButtonTouchUp;
	public boolean isShopButtonTouchDown;
	public boolean isShopButtonTouchUp;
	private LauncherObject launcherObject;
	private TextureRegion lightingSmallParticularTextureRegion;
	private TextureRegion[] lightingTextureRegion;
	private int modelStyle;
	private PauseDialog pauseDialog;
	private ShopDialog shopDialog;
	private int tempRate;
	private long usedTime;
	private VictoryDialog victoryDialog;
	private WorldMap worldMap;
	private int passIndex = 1;
	private int sceneIndex = 0;
	public long highScores;
	private long hintOneUsedTime;
	private long hintTwoUsedTime;
	private boolean isHintContentShow;
	private boolean isSwapBubbleHintShow;
	private boolean isSwapBubbleHandTouchDown;
	private boolean isScreenTouchDown;
	private boolean isSwapBubbleTouchDown;
	private boolean isGameFailed;
	private int currentFallingFrame;
	
	/**
	 * Cancelling the high-score dialog goes back to the failed dialog (status 6). An existing
	 * dialog is reused with its show timer reset to 0.
	 */
	public void CheckHighScoresStatus()
	{
		if (highScoresDialog != null)
		{
			if (highScoresDialog.GetIsCancelButtonTouchUp())
			{
				highScoresDialog.SetIsCancelButtonTouchUp(false);
				
				ShowAds();
				
				// 显示插页式广告
				((ShootBubbleActivity) ShootBubbleActivity.currentActivity).showInterstitial();
				
				// Status codes used in this class: 0 and 4 during play, 1 for pause, 6 for
				// failure, 13 for the high-score list.
				game_status = 6; // 游戏失败
				
				if (failedDialog != null)
				{
					failedDialog.ReInit();
					failedDialog.SetShowUsedTime(0L);
				}
				else
				{
					CreateFailedDialog();
				}
			}
		}
	}
	
	/**
	 * Cancelling the confirm dialog goes back to the pause dialog (status 1). The sure button
	 * resets the arcade run to level 1 with zero scores before restarting.
	 */
	public void CheckAreYouSureStatus()
	{
		if (areYouSureDialog != null)
		{
			if (areYouSureDialog.GetIsCancelButtonTouchUp())
			{
				areYouSureDialog.SetIsCancelButtonTouchUp(false);
				
				game_status = 1; // 游戏暂停
				
				ShowAds();
				
				if (pauseDialog != null)
				{
					pauseDialog.InitPauseParameter(240.0F, 410.0F, 403, 285);
				}
				else
				{
					CreatePauseDialog();
				}
			}
		}
		
		if (arcadeWorldMap != null)
		{
			if (areYouSureDialog.GetIsSureButtonTouchUp())
			{
				// 切入主题音乐
				PlaySceneCurrentMusic();
				// 隐藏广告
				HideAds();
				
				game_status = 4;
				
				ShootBubbleGame.gameScreen.SetFirstComeToArcadeGameScreen(true);
				SharedPreferenceObject.SetArcadeCanUseIndex(1);
				
				SharedPreferenceObject.SetArcadeLastScores(0);
				SharedPreferenceObject.SetArcadeSceneHighScores(0);
				ShootBubbleGame.gameScreen.InitGameScreen(arcadeWorldMap, sceneIndex, 1);
				modelStyle = 1;
			}
		}
	}
	
	public void CheckRunningToFailedStatus()
	{
		if (worldMap != null)
		{
			// Failure is shown only once every falling bubble, particle list and effect deque has
			// drained, so the last animations finish before the dialog appears.
			if (worldMap.reallyFallingBubblesDeque.size() <= 0 && ParticularDeque.useSecurityLineParticularList.size() <= 0 &&
					ParticularDeque.usedExplosionBubbleList.size() <= 0 && ParticularDeque.usedIceBubbleList.size() <= 0 && ParticularDeque.useLightingParticularList.size() <= 0 &&
					ParticularDeque.useBombParticularList.size() <= 0 && ParticularDeque.useLightingStarParticularList.size() <= 0 && ParticularDeque.useParticularList.size() <= 0 &&
					ParticularDeque.useScoresParticularList.size() <= 0 && ParticularDeque.useWaterParticularList.size() <= 0 && starsCompleteDeque.size() <= 0 && lightingBubbleDeque.size() <= 0 && bombBubbleDeque.size() <= 0)
			{
				// 停止主题音乐
				StopSceneMusic();
				
				ShowAds();
				
				// 显示插页式广告
				((ShootBubbleActivity) ShootBubbleActivity.currentActivity).showInterstitial();
				
				game_status = 6; //游戏失败
				
				failedDialog.SetCurrentLevel(passIndex);
				// Integer percentage of cleared bubbles. For example, 40 total with 13 left gives
				// 13*100/40 = 32, so the rate is 68. totalBubbleCount is set only by
				// ReInitWorldMap; if it is 0 here, the division throws ArithmeticException.
				tempRate = 100 - remainBubbleCount * 100 / totalBubbleCount;
				// A failed level never reports 100 percent, so the rate is capped at 99 and
				// floored at 0.
				if (tempRate >= 100)
				{
					tempRate = 99;
				}
				if (tempRate <= 0)
				{
					tempRate = 0;
				}
				failedDialog.SetCurrentCompleteRate(tempRate);
			}
			
		}
	}
	
	/**
	 * The two branches differ only in which cancel flag is cleared. Play resumes with status 0
	 * only after the shop dialog has finished disappearing.
	 */
	public void CheckShopStatus()
	{
		if (shopDialog != null)
		{
			if (shopDialog.GetDialogType() == ShopDialog.shopType.BUY_TYPE)
			{
				if (shopDialog.GetHasDisAppear())
				{
					game_status = 0;
					shopDialog.SetBuyCancelButtonTouchUp(false);
					shopDialog.InitParameters();
				}
			}
			else
			{
				if (shopDialog.GetHasDisAppear())
				{
					game_status = 0;
					shopDialog.SetUseCancelButtonTouchUp(false);
					shopDialog.InitParameters();
				}
			}
		}
	}
	
	/**
	 * The leaderboard button acts only in arcade mode. In level mode its flag stays set.
	 */
	public void CheckFailStatus(int sceneIndex, int passIndex)
	{
		if (failedDialog != null)
		{
			if (failedDialog.GetIsMenuButtonTouchUp()) // 菜单按钮
			{
				if (modelStyle == 0)
				{
					ReturnToMenuScreen(worldMap);
				}
				
				else if (modelStyle == 1)
				{
					ReturnToMenuScreen(arcadeWorldMap);
				}
				
				// The flag is cleared after returning, so the menu action runs once per tap.
				failedDialog.SetIsMenulButtonTouchUp(false);
			}
			
			else if (failedDialog.GetIsTryAgainButtonTouchUp()) // 失败对话框的再来一次按钮
			{
				HideAds();
				
				if (modelStyle == 0)
				{
					failedDialog.SetCurrentLevel(passIndex);
					ShootBubbleGame.gameScreen.InitGameScreen(worldMap, sceneIndex, passIndex);
					failedDialog.SetIsTryAgainlButtonTouchUp(false); // 失败对话框的再来一次按钮
					PlaySceneCurrentMusic();
				}
				
				else if (modelStyle == 1)
				{
					ShootBubbleGame.gameScreen.InitGameScreen(arcadeWorldMap, sceneIndex, passIndex);
					failedDialog.SetIsTryAgainlButtonTouchUp(false); // 失败对话框的再来一次按钮
					PlaySceneCurrentMusic();
				}
			}
			else if (failedDialog.GetIsLeaderBoardButtonTouchUp()) // 失败对话框的排行榜按钮
			{
				if (modelStyle == 1)
				{
					failedDialog.SetIsLeaderBoardButtonTouchUp(false);
					// 显示广告
					ShowAds();
					
					game_status = 13; // 高分排行榜
					
					if (highScoresDialog != null)
					{
						highScoresDialog.InitHighScoreDialogParameter(240.0F, 420.0F, 401, 602);
					}
					else
					{
						CreateHighScoresDialog();
					}
				}
			}
		}
	}
	
	public void CheckVictoryStatus(WorldMap worldMap, int sceneIndex, int passIndex)
	{
		if (victoryDialog != null)
		{
			if (victoryDialog.GetIsReplayButtonTouchUp()) // 重放按钮
			{
				ShootBubbleGame.gameScreen.InitGameScreen(worldMap, sceneIndex, passIndex); // 从打开胜利对话窗的关卡继续
				// Each button flag is cleared after it is handled, so one tap acts only once.
				victoryDialog.SetIsReplayButtonTouchUp(false);
				PlaySceneCurrentMusic();
				HideAds();
			}
			else if (victoryDialog.GetIsNextButtonTouchUp()) // 继续按钮
			{
				PlaySceneCurrentMusic();
				// passIndex is the parameter here, so the field is not changed. Levels run from 1
				// to 64, so 65 means the scene is finished.
				passIndex += 1; // 进入下一关
				// 判断当前场景是否通过，
				
				if (passIndex == 65)
				{
					// Finishing scene 0 unlocks the second scene, and finishing scene 1 unlocks
					// the third. Finishing scene 2 unlocks nothing.
					if (sceneIndex == 0)
					{
						SharedPreferenceObject.secondCanUse = true;
					}
					else if (sceneIndex == 1)
					{
						SharedPreferenceObject.thirdCanUse = true;
					}
					
					if (modelStyle == 0)
					{
						ReturnToSceneSelectScreen(this.worldMap); // 返回场景选择界面
					}
					
					else if (modelStyle == 1)
					{
						ReturnToSceneSelectScreen(this.worldMap); // 返回场景选择界面
					}
				}
				else
				{
					ShootBubbleGame.gameScreen.InitGameScreen(worldMap, sceneIndex, passIndex);
				}
				victoryDialog.SetIsNextButtonTouchUp(false);
				HideAds();
			}
			else if (victoryDialog.GetIsMenuButtonTouchUp()) // 菜单按钮
			{
				if (modelStyle == 0)
				{
					ReturnToMenuScreen(this.worldMap);
				}
				else if (modelStyle == 1)
				{
					ReturnToMenuScreen(arcadeWorldMap);
				}
				victoryDialog.SetIsMenuButtonTouchUp(false);
				ShowAds();
			}
		}
	}
	
	
	/**
	 * The old map's bubbles, falling bubbles and particles are recovered before ReInitWorldMap
	 * rebuilds the map, and the launcher bubbles are created last, after the map exists. The angle
	 * is set again after they are built.
	 */
	public void InitGameScreen(WorldMap worldMap, int sceneIndex, int passIndex)
	{
		ReInitGamsScreenParameter(sceneIndex, passIndex); // 重置游戏参数
		RecoveryWorldMapBubbleObject(worldMap);
		RecoveryAllFallingBubbleObject(worldMap);
		RecoveryAllParticularBubbles();
		RecoveryAllParticular();
		ReInitAllBubbleParameters();
		// 重置地图场景对象
		ReInitWorldMap();
		// 重置dialog对话框
		ReInitAllDialog();
		// 重置龙对象
		ReInitDragon();
		// 重新构造发射器
		CreateLauncherBubbleObject();
		launcherObject.SetAngle(90F);
	}
	
	/**
	 * The dragon is created on first use and only reinitialised after that.
	 */
	public void ReInitDragon()
	{
		if (dragonObject != null) // 初始化过了
		{
			dragonObject.InitDragon();
		}
		else // 没有初始化过
		{
			dragonObject = new DragonObject(340.0F, 18.0F, 74.0F, 147.0F, 368.0F, 39.0F, 25.0F, 34.0F);
		}
	}
	
	/**
	 * Only the level mode (modelStyle 0) saves where the player stopped and moves the pass
	 * selector to that page. The scene music is stopped after dispose, using the current
	 * sceneIndex, and then the selection music starts.
	 */
	public void ReturnToMenuScreen(WorldMap worldMap)
	{
		ReInitGamsScreenParameter(sceneIndex, passIndex); // 重置游戏参数
		RecoveryWorldMapBubbleObject(worldMap);
		RecoveryAllFallingBubbleObject(worldMap);
		RecoveryAllParticularBubbles();
		RecoveryAllParticular();
		ReInitAllBubbleParameters();
		// 重置dialog对话框
		ReInitAllDialog();
		ReInitDragon();
		if (modelStyle == 0)
		{
			// 修改SharedPreferences存入对应场景索引和关卡索引
			SharedPreferenceObject.UpdateStopIndex(sceneIndex, passIndex);
			
			ShootBubbleGame.passSelectScreen.SetGameStatus(5);
			ShootBubbleGame.passSelectScreen.UpdateNumber(GetStopPassIndex()); // 创建第几面对应的页数
			ShootBubbleGame.passSelectScreen.ReSetSelectPassIndex(GetStopPassIndex()); // 重置选择对应的pass索引
			game.setScreen(ShootBubbleGame.passSelectScreen);
		}
		else if (modelStyle == 1)
		{
			ShootBubbleGame.modelSelectScreen.SetGameStatus(5);
			game.setScreen(ShootBubbleGame.modelSelectScreen);
		}
		dispose();
		
		// 停止播放当前场景的背景音乐
		StopSceneMusic();
		// 播放选择场景的背景音乐
		PlaySceneMusic();
	}
	
	/**
	 * The screen is switched only in level mode. The reset, dispose and music change happen in
	 * both modes.
	 */
	public void ReturnToSceneSelectScreen(WorldMap worldMap)
	{
		ReInitGamsScreenParameter(sceneIndex, passIndex); // 重置游戏参数
		RecoveryWorldMapBubbleObject(worldMap);
		RecoveryAllFallingBubbleObject(worldMap);
		RecoveryAllParticularBubbles();
		RecoveryAllParticular();
		ReInitAllBubbleParameters();
		// 重置dialog对话框
		ReInitAllDialog();
		ReInitDragon();
		
		if (modelStyle == 0)
		{
			ShootBubbleGame.sceneSelectScreen.SetGameStatus(5);
			ShootBubbleGame.sceneSelectScreen.SetCurrentSelectSceneIndex(GetCanUseSceneIndex()); // 场景选择模式场景指针
			ShootBubbleGame.sceneSelectScreen.InitSceneSelectSlide(GetCanUseSceneIndex());
			game.setScreen(ShootBubbleGame.sceneSelectScreen);
		}
		dispose();
		
		// 停止播放当前场景的背景音乐
		StopSceneMusic();
		// 播放选择场景的背景音乐
		PlaySceneMusic();
	}
	
	// 停止当前场景的背景音乐
	public void StopSceneMusic()
	{
		// Music is stopped only if its asset is loaded, and a sceneIndex outside 0 to 2 stops
		// nothing.
		if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null)
		{
			if (sceneIndex == 0)
			{
				if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_first))
				{
					ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_first, Music.class));
				}
				
			}
			else if (sceneIndex == 1)
			{
				if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_second))
				{
					ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_second, Music.class));
				}
				
			}
			else if (sceneIndex == 2)
			{
				if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_third))
				{
					ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_third, Music.class));
				}
			}
		}
	}
	
	// 播放当前场景的背景音乐
	public void PlaySceneCurrentMusic()
	{
		// Only the asset manager is checked here, so ShootBubbleGame.loadingScreen must already
		// exist. A sceneIndex outside 0 to 2 plays nothing.
		if (ShootBubbleGame.loadingScreen.GetAssetsManager() != null)
		{
			if (sceneIndex == 0)
			{
				if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_first))
				{
					ShootBubbleSound.PlayMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_first, Music.class));
				}
				
			}
			else if (sceneIndex == 1)
			{
				if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_second))
				{
					ShootBubbleSound.PlayMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_second, Music.class));
				}
			}
			else if (sceneIndex == 2)
			{
				if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_third))
				{
					ShootBubbleSound.PlayMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_third, Music.class));
				}
			}
		}
	}
	
	// 播放选择场景的背景音乐
	public void PlaySceneMusic()
	{
		if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null)
		{
			if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music))
			{
				ShootBubbleSound.PlayMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class));
			}
		}
	}
	
	/**
	 * Returns the 16-level page that holds the level to resume on. That level is the next one if
	 * it is unlocked, otherwise the highest unlocked one, capped at 64. For example, passIndex 20
	 * with 30 unlocked gives 21 and page 1, and passIndex 64 gives 65, capped to 64, which is page
	 * 3. A can-use index of 0 gives 0, and Java's truncating division still yields page 0. Each
	 * call also writes the stop index for the current scene, so calling it twice stores the same
	 * value. For any other sceneIndex it returns 0 and writes nothing.
	 */
	public int GetStopPassIndex()
	{
		int index = 0;
		int stopIndex = 0;
		if (sceneIndex == 0)
		{
			if (passIndex + 1 <= SharedPreferenceObject.firstCanUseIndex)
			{
				stopIndex = passIndex + 1;
			}
			else
			{
				stopIndex = SharedPreferenceObject.firstCanUseIndex;
			}
			if (stopIndex >= 64)
			{
				stopIndex = 64;
			}
			index = (stopIndex - 1) / 16;
			SharedPreferenceObject.firstStopIndex = stopIndex;
		}
		else if (sceneIndex == 1)
		{
			if (passIndex + 1 <= SharedPreferenceObject.secondCanUseIndex)
			{
				stopIndex = passIndex + 1;
			}
			else
			{
				stopIndex = SharedPreferenceObject.secondCanUseIndex;
			}
			if (stopIndex >= 64)
			{
				stopIndex = 64;
			}
			index = (stopIndex - 1) / 16;
			SharedPreferenceObject.secondStopIndex = stopIndex;
		}
		else if (sceneIndex == 2)
		{
			if (passIndex + 1 <= SharedPreferenceObject.thirdCanUseIndex)
			{
				stopIndex = passIndex + 1;
			}
			else
			{
				stopIndex = SharedPreferenceObject.thirdCanUseIndex;
			}
			if (stopIndex >= 64)
			{
				stopIndex = 64;
			}
			index = (stopIndex - 1) / 16;
			SharedPreferenceObject.thirdStopIndex = stopIndex;
		}
		return index;
	}
	
	/**
	 * Maps the current scene to the scene to select next: 0 gives 1, 1 gives 2, and 2 stays at 2.
	 * Any other value gives 0.
	 */
	public int GetCanUseSceneIndex()
	{
		int index = 0;
		if (sceneIndex == 0)
		{
			index = 1;
		}
		else if (sceneIndex == 1)
		{
			index = 2;
		}
		else if (sceneIndex == 2)
		{
			index = 2;
		}
		return index;
	}
	
	public void ReInitAllBubbleParameters()
	{
		BubbleObjectDeque.ReInitAllBubbleObject();
	}
	
	/**
	 * Resets per-level state before the map is rebuilt. In arcade mode (modelStyle 1) the
	 * passIndex argument is replaced by the stored arcade index. The total score is also restored
	 * from the stored arcade score, so points carry across arcade levels, and lastScores keeps
	 * that starting value. In mode 0 the total score starts at 0. The sceneIndex argument is used
	 * here only to look up the high score.
	 */
	public void ReInitGamsScreenParameter(int sceneIndex, int passIndex)
	{
		game_status = 4;
		dragonStatus = 0;
		currentLauncherBubbleIndex = 0; // 当前发射泡泡的指针
		currentDownBubbleIndex = 0;
		totalBubbleCount = 0; // 总共泡泡数目
		remainBubbleCount = 0; // 剩余泡泡的数量
		currentFallingFrame = 0; // 当前落下的帧数
		hasCompleteRate = 0; // 完成的比率
		downRowsCount = 0;
		isHintSceneTouchDown = false;
		isHintSceneTouchUp = false;
		isHintContentShow = false;
		isSwapBubbleHintShow = false;
		
		isPauseButtonTouchDown = false;
		isPauseButtonTouchUp = false;
		
		isShopButtonTouchDown = false;
		isShopButtonTouchUp = false;
		
		isGameFailed = false; // 游戏是否失败
		isFalling = false;
		isUp = false;
		
		isSwapBubbleTouchDown = false;
		isMovedInSwapRectangle = false;
		isSwapBubbleHandTouchDown = false;
		usedTime = 0L;
		BubbleConfiguration.movedIndex = -1;
		
		isScreenTouchDown = false;
		
		GameScreen.lastIsCombos = false;
		
		GameScreen.transferToFireBubble = false;
		GameScreen.totalScores = 0;
		GameScreen.currentFallingFrameCount = 0;
		
		hintOneUsedTime = 0L;
		hintTwoUsedTime = 0L;
		this.passIndex = passIndex;
		// 对应场景索引和关卡索引的最高分
		if (this.modelStyle == 0)
		{
			highScores = SharedPreferenceObject.GetHighScoresByScenePassIndex(sceneIndex, passIndex);
		}
		else if (this.modelStyle == 1)
		{
			this.passIndex = SharedPreferenceObject.GetArcadeCanUseIndex(); // 当前面数
			highScores = SharedPreferenceObject.GetArcadeSceneHighScores(); // 当前最高分数
			GameScreen.totalScores = SharedPreferenceObject.GetArcadeLastScores(); // 当前总分数
			GameScreen.lastScores = GameScreen.totalScores;
		}
		GameScreen.currentHasCombosTimes = 0; // 当前combos次数为0
		
		// The same vectors are cleared and reused on every restart; they are allocated only the
		// first time.
		if (currentMapColor != null)
		{
			currentMapColor.removeAllElements();
		}
		else
		{
			currentMapColor = new Vector<Integer>();
		}
		
		if (BubbleObjectTwoLevelNeighborsList != null)
		{
			BubbleObjectTwoLevelNeighborsList.removeAllElements();
		}
		else
		{
			BubbleObjectTwoLevelNeighborsList = new Vector<BubbleObject>();
		}
		
		// 构造发射器
		if (launcherObject != null)
		{
			launcherObject.SetAngle(90F);
		}
		else
		{
			launcherObject = new LauncherObject(208.0F, 32.5F, 65.0F,
					108.0F, 32.5F,
					34.5F, 90.0F);
		}
		
	}
	
	/**
	 * For each map, the order is: reset the map, attach the textures, then load the level bubbles.
	 * The bubble count used for the completion rate is read only after loading. The arcade map's
	 * row limit is set before its bubbles are generated.
	 */
	public void ReInitWorldMap()
	{
		if (modelStyle == 0)
		{
			if (worldMap != null)
			{
				worldMap.InitWorldMap();
				worldMap.InitWorldMapTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion);
				worldMap.InitWorldMap(sceneIndex, passIndex);
			}
			else
			{
				worldMap = new WorldMap(0); // 地图对象
				worldMap.InitWorldMap();
				worldMap.InitWorldMapTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion);
				worldMap.InitWorldMap(sceneIndex, passIndex);
			}
			totalBubbleCount = worldMap.GetBubbleCount();
			
		}
		else if (modelStyle == 1)
		{
			if (arcadeWorldMap != null)
			{
				arcadeWorldMap.InitAcradeWorldMap();
				arcadeWorldMap.InitWorldMapTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion);
				arcadeWorldMap.SetCurrentMapMaxRows(32);
				arcadeWorldMap.InitAcradeWorldMapBubble(passIndex);
			}
			else
			{
				arcadeWorldMap = new WorldMap(1); // 地图对象
				arcadeWorldMap.InitAcradeWorldMap();
				arcadeWorldMap.InitWorldMapTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion);
				arcadeWorldMap.SetCurrentMapMaxRows(32);
				arcadeWorldMap.InitAcradeWorldMapBubble(passIndex);
			}
			totalBubbleCount = arcadeWorldMap.GetBubbleCount();
		}
	}
	
}
