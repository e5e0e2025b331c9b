package com.ixtebex.shootbubble;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.ixtebex.shootbubble.math.OverlapTester;
import com.ixtebex.shootbubble.objects.BubbleObject;
import com.ixtebex.shootbubble.objects.LauncherBubbleObject;
import com.ixtebex.shootbubble.objects.LauncherLineObject;
import com.ixtebex.shootbubble.objects.LauncherObject;
import com.ixtebex.shootbubble.particular.ParticularDeque;
import com.ixtebex.shootbubble.particular.StarsParticular;
import com.ixtebex.shootbubble.scene.ArcadeLevelUpScores;
import com.ixtebex.shootbubble.scene.GameLevelScores;
import com.ixtebex.shootbubble.scene.WorldMap;
import com.ixtebex.shootbubble.shared.SharedPreferenceObject;
import java.util.Vector;

public class GameScreen extends InputAdapter implements Screen {
	private OrthographicCamera camera = null;
	
	// 0 = main map model, 1 = arcade model
	private int modelStyle;
	
	public static int totalScores = 0;
	
	public static int lastScores  = 0;
	
	private LauncherObject launcherObject = null;
	private LauncherBubbleObject launcherBubbleObject = null;
	private LauncherBubbleObject nextLauncherBubbleObject = null;
	
	private LauncherLineObject launcherLineObject = null;

	private Vector3 touchdownPoint = null;

	private int game_status = 0;

	private WorldMap worldMap = null;
	
	private WorldMap arcadeWorldMap = null;
	
	private ShopDialog shopDialog = null;

	private PauseDialog pauseDialog = null;

	private ReadyGoDialog readyGoDialog = null;

	private FailedDialog failedDialog = null;

	private AreYouSureDialog areYouSureDialog = null;

	private VictoryDialog victoryDialog = null;

	private HighScoresScreen highScoresDialog = null;
	
	public static boolean transferToFireBubble = false;

	private float currentShowAlpha = 0.2f;

	public static boolean isHintSceneTouchUp = false;
	
	private boolean isPauseButtonTouchDown = false;
	private boolean isPauseButtonTouchUp   = false;
		
	public  boolean isShopButtonTouchUp   = false;

	
	private boolean isMovedInSwapRectangle = false;
	
	private int passIndex = 1;
	
	private int sceneIndex = 0;

	private int index = 0;

	public long highScores = 0;

	private boolean isScreenTouchDown = false;
	
	 public static Vector<BubbleObject> fireBubbleDeque;

	 public static Vector<BubbleObject> lightingBubbleDeque;
		
	 public static Vector<BubbleObject> bombBubbleDeque;

	 public static Vector<BubbleObject> explosionBubbleDeque;
			 
	 public static Vector<StarsParticular> starsCompleteDeque;

	
	public void UpdateGamePauseInTouchUp(float x, float y)
	{
		// The else-if chain handles at most one button per touch-up.
		if(pauseDialog != null&&pauseDialog.GetIsCancelButtonTouchDown())
		{
			pauseDialog.SetIsCancelButtouTouchDown(false);
			pauseDialog.SetIsCancelButtonTouchUp(true);
			
			// Only cancel and resume start the closing animation. Restart and menu act without it.
			pauseDialog.SetFromSmallToLarge(false);

			pauseDialog.SetHasCompleteShow(false);
			
			PlayButtonSound();

		}
		else if(pauseDialog != null&&pauseDialog.GetIsMenuButtonTouchDown())
		{
			pauseDialog.SetIsMenuButtounouchDown(false);
			pauseDialog.SetIsMenulButtonTouchUp(true);
			
			PlayButtonSound();

		}
		else if(pauseDialog != null&&pauseDialog.GetIsRestartButtonTouchDown())
		{
			pauseDialog.SetIsRestartButtouTouchDown(false);
			pauseDialog.SetIsRestartlButtonTouchUp(true);
			
			PlayButtonSound();

		}
		else if(pauseDialog != null&&pauseDialog.GetIsResumeButtonTouchDown())
		{
			pauseDialog.SetIsResumeButtounouchDown(false);
			pauseDialog.SetIsResumelButtonTouchUp(true);
			
			pauseDialog.SetFromSmallToLarge(false);

			pauseDialog.SetHasCompleteShow(false);

			PlayButtonSound();
		}
		
		// Runs the status check at once, so the release takes effect in the same event.
		CheckGameStatus(worldMap);
	}
	
	public void UpdateGameAreYouSureInTouchUp(float x, float y)
	{
		if(areYouSureDialog.GetIsCancelButtonTouchDown())
		{
			areYouSureDialog.SetIsCancelButtouTouchDown(false);
			areYouSureDialog.SetIsCancelButtonTouchUp(true);
			
			areYouSureDialog.SetFromSmallToLarge(false);

			areYouSureDialog.SetHasCompleteShow(false);

			PlayButtonSound();

		}
		
		// These are separate ifs, so cancel and sure can both be handled in one touch-up.
		if(areYouSureDialog.GetIsSureButtonTouchDown())
		{
			areYouSureDialog.SetIsSureButtouTouchDown(false);
			areYouSureDialog.SetIsSureButtouTouchUp(true);
			
			areYouSureDialog.SetFromSmallToLarge(false);

			areYouSureDialog.SetHasCompleteShow(false);

			PlayButtonSound();
		}

		CheckGameStatus(worldMap);
	}
	
	public void UpdateGameHighScoresInTouchUp(float x, float y)
	{
		if(highScoresDialog != null&&highScoresDialog.GetIsCancelButtonTouchDown())
		{
			highScoresDialog.SetIsCancelButtonTouchDown(false);
			highScoresDialog.SetIsCancelButtonTouchUp(true);
			
			highScoresDialog.SetFromSmallToLarge(false);

			highScoresDialog.SetHasCompleteShow(false);

			PlayButtonSound();

		}
	}
	
	public void UpdateGameVictoryInTouchUp(float x, float y)
	{
		if(victoryDialog.GetIsMenuButtonTouchDown())
		{
			victoryDialog.SetIsMenuButtonTouchUp(true);
			victoryDialog.SetIsMenuButtonTouchDown(false);
			
			PlayButtonSound();
		}
		else if(victoryDialog.GetIsReplayButtonTouchDown())
		{
			victoryDialog.SetIsReplayButtonTouchUp(true);
			victoryDialog.SetIsReplayButtonTouchDown(false);
			
			PlayButtonSound();
		}
		else if(victoryDialog.GetIsNextButtonTouchDown())
		{
			victoryDialog.SetIsNextButtonTouchUp(true);
			victoryDialog.SetIsNextButtonTouchDown(false);
			
			PlayButtonSound();
		}
	}
	
	public void UpdateGameFailInTouchUp(float x, float y)
	{
		if(failedDialog != null)
		{
			if(failedDialog.GetIsMenuButtonTouchDown())
			{
				failedDialog.SetIsMenulButtonTouchUp(true);
				failedDialog.SetIsMenuButtounouchDown(false);
				
				PlayButtonSound();
			}
			else if(failedDialog.GetIsTryAgainButtonTouchDown())
			{
				failedDialog.SetIsTryAgainlButtonTouchUp(true);
				failedDialog.SetIsTryAgainButtounouchDown(false);
				
				PlayButtonSound();
			}
			else if(failedDialog.GetIsLeaderBoardButtonTouchDown()&&modelStyle == 1)
			{
				failedDialog.SetIsLeaderBoardButtonTouchDown(false);
				failedDialog.SetIsLeaderBoardButtonTouchUp(true);
			
				PlayButtonSound();
			}
		}
	}
	
	public void UpdateGameShopInTouchup(float x, float y)
	{
		if(shopDialog != null)
		{
			if(shopDialog.GetDialogType() == ShopDialog.shopType.BUY_TYPE)
			{
				if(shopDialog.GetBuyCancelButtonTouchDown())
				{
					shopDialog.SetBuyCancelButtonTouchUp(true);
					shopDialog.SetBuyCancelButtonTouchDown(false);
					
					PlayButtonSound();
				}
				
				if(shopDialog.GetIsFirstBuyButtonTouchDown())
				{
					shopDialog.SetIsFirstBuyButtonTouchDown(false);
					shopDialog.SetIsFirstBuyButtonTouchUp(true);
					
					PlayButtonSound();
					
					ShootBubbleActivity theActivity = (ShootBubbleActivity)ShootBubbleActivity.currentActivity;
					
					theActivity.handler.sendEmptyMessage(100);
				}
				
			}
			else
			{
				if(shopDialog.GetUseCancelButtonTouchDown())
				{
					shopDialog.SetUseCancelButtonTouchDown(false);
					shopDialog.SetUseCancelButtonTouchUp(true);
					
					PlayButtonSound();
				}
				
				if(shopDialog.GetUseUseButtonTouchDown())
				{
					PlayButtonSound();
					
					shopDialog.SetUseUseButtonTouchDown(false);
					shopDialog.SetUseUseButtonTouchUp(true);
					
					// Nothing is consumed unless a launcher bubble can be replaced and the map
					// still has bubbles.
					if(CheckLauncherBubble()||(CheckNextBubble()))
					{
						if(CheckMapHasBubble())
						{
							// The count is decremented in memory first, and this new value is what
							// gets persisted below.
							SharedPreferenceObject.bubbleCount--;
							
							transferToFireBubble = true;
							
							CheckTransferToFireBubble();
							
							SharedPreferenceObject.SetBubbleCount(SharedPreferenceObject.bubbleCount);
							
							// After a successful use, the dialog is closed through the same flag
							// as the cancel button.
							shopDialog.SetUseCancelButtonTouchUp(true);
						}
					}
				}
			}
		}
	}
	
	public boolean CheckLauncherBubble()
	{
		// A bubble with color 13 never qualifies, nor does one already launched.
		if(launcherBubbleObject != null&&!launcherBubbleObject.hasLaunchered&&launcherBubbleObject.color != 13)
		{
			return true;
		}
		
		return false;
	}
	
	public boolean CheckNextBubble()
	{
		// The next bubble is considered only after the current one has been launched.
		if(launcherBubbleObject != null&&launcherBubbleObject.hasLaunchered&&nextLauncherBubbleObject != null&&nextLauncherBubbleObject.color != 13)
		{
			return true;
		}
		
		return false;
	}
	
	public boolean CheckMapHasBubble()
	{
		if(modelStyle == 0)
		{
			if(worldMap != null&&worldMap.GetCurrentMapRows() > 0)
			{
				return true;
			}
		}
		else if(modelStyle == 1)
		{
			// Arcade mode always counts as having bubbles.
			return true;
		}
		
		return false;
	}
	
	public boolean touchDragged (int x, int y, int pointer)
	{
		// touchdownPoint is overwritten with world coordinates on every call, so earlier values
		// are lost.
		camera.unproject(touchdownPoint.set(x, y, 0));
			
		switch (game_status)
		{
			case 0:
				
				UpdateGameRunningTouchDragged(touchdownPoint.x, touchdownPoint.y);

				break;
	
			default:
				break;
		}
			
		// Returning false reports the drag as unhandled.
		return false;
	}

	public void UpdateGameRunningTouchDragged(float x, float y)
	{
		// Drags above y = 150 aim the launcher. Drags at or below it only mark the swap area.
		if(y > 150)
		{
			// Aiming is blocked while the pause button is held.
			if(!isPauseButtonTouchDown)
			{
				isScreenTouchDown = true;
				
				UpdateLauncherAngle(x, y);
				
				UpdateLauncherLineAngle(x, y);
			}
			
			isMovedInSwapRectangle = false;
		}
		else
		{
			isMovedInSwapRectangle = true;
		}
		
	}
	
	public void UpdateLauncherAngle(float x, float y)
	{
		// The launcher pivot (240.5, 67.0) and the aim-line origin (240.0, 65.5) are separate
		// constants. Changing one does not move the other.
		launcherObject.SetAngle(OverlapTester.GetLineAngle(240.5f, 67.0f, x, y));
	}
	
	public void UpdateLauncherLineAngle(float x, float y)
	{
		if(modelStyle == 0)
		{
			if(worldMap != null)
			{
				worldMap.FindNerstPointWithLine(launcherLineObject, 240.0f, 65.5f, x, y);
			}
		}
		else if(modelStyle == 1)
		{
			if(arcadeWorldMap != null)
			{
				arcadeWorldMap.FindNerstPointWithLine(launcherLineObject, 240.0f, 65.5f, x, y);
			}
		}

		launcherLineObject.SetAngle(OverlapTester.GetLineAngle(240.0f, 65.5f, x, y));
	}
	
	public void CheckGameStatus(WorldMap worldMap)
	{
		switch (game_status) 
		{
			case 0:		
				CheckRunningStatus();
				break;
			case 4:
				
				CheckShowStatus();
				
				break;	
			case 5:
				
				CheckReadyStatus();
				
				break;	
			case 1:
					
				CheckPauseStatus();

				break;	
			case 6:
				
				CheckFailStatus(sceneIndex, passIndex);

				break;
			case 7:
				
				CheckVictoryStatus(worldMap, sceneIndex, passIndex);			
				
				break;
			case 8:
				
				CheckRunningToFailedStatus();
				
				break;
			case 12:
				
				CheckAreYouSureStatus();
				
				break;
			case 13:
				
				CheckHighScoresStatus();
				
				break;
				
			case 17:
				
				CheckShopStatus();
				
				break;
				
			case 15:
				
				CheckGameHintStatus();
				
				break;
			default:
				break;
		}
	}
	
	
	public void ShowAds()
    {
    	// The flag keeps the show message from being sent twice in a row. HideAds clears it.
    	if(ShootBubbleActivity.is_ads_show==false)
    	{
    		ShootBubbleActivity theActivity = (ShootBubbleActivity)ShootBubbleActivity.currentActivity;

    		theActivity.handler.sendEmptyMessage(5);

    		ShootBubbleActivity.is_ads_show = true;
    	}
    }
	
	  public void HideAds()
	    {
	    	if(ShootBubbleActivity.is_ads_show)
	    	{
	    		ShootBubbleActivity theActivity = (ShootBubbleActivity)ShootBubbleActivity.currentActivity;

	    		theActivity.handler.sendEmptyMessage(6);

	    		ShootBubbleActivity.is_ads_show = false;
	    	}
	    }
	  
	public void CheckReadyStatus()
	{
		// Only scene 0, pass 1 passes through the hint status (15) before running.
		if(sceneIndex == 0&&passIndex == 1)
		{
			if(readyGoDialog != null&&readyGoDialog.GetHasComplete())
			{
				game_status = 15;
			}
		}
		else
		{
			if(readyGoDialog != null&&readyGoDialog.GetHasComplete())
			{	
				game_status = 0;
			}
		}
	}
	
	public void CheckGameHintStatus()
	{	
		if(isHintSceneTouchUp)
		{
			isHintSceneTouchUp = false;
			
			game_status = 0;
		}
	}
	
	public void CheckShowStatus()
	{
		if(currentShowAlpha >= 1.0f)
		{
			//just for game world map
			if(modelStyle == 0)
			{
				// The main map goes through the ready dialog. Arcade starts running directly.
				game_status = 5;
			}
			else if(modelStyle == 1)
			{
				game_status = 0;
			}
			
			// Clamps the alpha so overshoot past 1.0 is not kept.
			currentShowAlpha = 1.0f;
		}
	}
	
	/**
	 * The checks below do not return early. A later assignment to game_status in the same frame
	 * overrides an earlier one, so a loss detected after a pause press wins.
	 */
	public void CheckRunningStatus()
	{
		if(isPauseButtonTouchUp)
		{
			StopMusic();
						
			ShowAds();	
			
			game_status = 1;
		}
		
		if(isShopButtonTouchUp)
		{
			isShopButtonTouchUp = false;
			
			if(shopDialog != null)
			{		
				if(SharedPreferenceObject.bubbleCount<= 0)
				{
					shopDialog.SetDialogType(ShopDialog.shopType.BUY_TYPE);
				}
				else
				{
					shopDialog.SetDialogType(ShopDialog.shopType.USE_TYPE);
					
					// This repeats the conditions of the use handler, so the dialog only offers
					// use when it would succeed.
					if(CheckLauncherBubble()||CheckNextBubble())
					{
						if(CheckMapHasBubble())
						{
							shopDialog.SetCanUse(true);
						}
						else
						{
							shopDialog.SetCanUse(false);
						}
					}
					else
					{
						shopDialog.SetCanUse(false);
					}
				}
			}
						
			game_status = 17;
		}
		
		if(modelStyle == 1)
		{
			//for game loss check
			if(arcadeWorldMap != null)
			{
				if((arcadeWorldMap.GetCurrentMapRows() - 1)>= 0&&
				   (arcadeWorldMap.GetCurrentMapRows() - 1) < arcadeWorldMap.GetCurrentMapMaxRows())
				{
					if(arcadeWorldMap.GetBubbleMap()[arcadeWorldMap.GetCurrentMapRows() - 1][0] != null)
					{
						// Loss is judged only from column 0 of the lowest occupied row. A center Y
						// of 190 gives 190 - 22.5 = 167.5, which is within 168 and ends the game.
						// If that cell is null, nothing is checked, even when other cells in the
						// row are lower.
						if(arcadeWorldMap.GetBubbleMap()[arcadeWorldMap.GetCurrentMapRows() - 1][0].GetCenterY() - 22.5f <= 168.0f)
						{		
							if(failedDialog != null)
							{
								failedDialog.SetCurrentLevel(passIndex);
								
								// The failed dialog shows the larger of the current score and the
								// stored high score. It is set only when the high-score dialog
								// exists.
								if(highScoresDialog != null&&(totalScores>highScoresDialog.GetHighScores()))
								{
									failedDialog.SetRecords(totalScores);
								}
								else if(highScoresDialog != null)
								{
									failedDialog.SetRecords(highScoresDialog.GetHighScores());
								}
								
								failedDialog.SetFinalScores(totalScores);
							}
							
							ShootBubbleGame.gameScreen.SetFirstComeToArcadeGameScreen(true);
							
							// Arcade progress is reset on loss, so the next arcade run starts from
							// level 1 with no carried-over score.
							SharedPreferenceObject.SetArcadeCanUseIndex(1);
							
							SharedPreferenceObject.SetArcadeLastScores(0);
							
							if(highScoresDialog != null)
							{
								//这里是要更新可以用的高分列表
								highScoresDialog.UpdateArrayListAndFile("shoot", totalScores);
							}
														
							StopMusic();
							
							PlayDragonSad();

							ShowAds();
							
							ShootBubbleActivity theActivity = (ShootBubbleActivity)ShootBubbleActivity.currentActivity;
							theActivity.showInterstitial();
							
							game_status = 6;
						}
					}
				}
			}
				
			//here we need to check whether the level up should be made				
			if(ArcadeLevelUpScores.arcadeScores != null&&
			  (passIndex - 1)>= 0&&(passIndex - 1) < ArcadeLevelUpScores.arcadeScores.length&&
			   (totalScores - lastScores) > ArcadeLevelUpScores.arcadeScores[passIndex - 1])
			{
				// The unlocked index is computed from passIndex before it is incremented below.
				SharedPreferenceObject.SetArcadeCanUseIndex(passIndex + 1);
				
				SharedPreferenceObject.SetArcadeLastScores(totalScores);
				
				if(highScoresDialog != null&&(totalScores>highScoresDialog.GetHighScores()))
				{
					SharedPreferenceObject.SetArcadeSceneHighScores(totalScores);
				}
				
				// Scores for the next level are counted from here. Without this, every following
				// frame would level up again.
				lastScores = totalScores;
				
			
				//加关
				passIndex = passIndex + 1;

				ParticularDeque.AllocLevelUpParticular(0.0f, 0.0f);
			}
			else if(ArcadeLevelUpScores.arcadeScores != null&&
					(passIndex - 1)>= ArcadeLevelUpScores.arcadeScores.length&&
					(totalScores - lastScores) > ArcadeLevelUpScores.arcadeScores[ArcadeLevelUpScores.arcadeScores.length - 1])
			{
				SharedPreferenceObject.SetArcadeCanUseIndex(passIndex + 1);
				
				SharedPreferenceObject.SetArcadeLastScores(totalScores);
				
				if(highScoresDialog != null&&(totalScores>highScoresDialog.GetHighScores()))
				{
					SharedPreferenceObject.SetArcadeSceneHighScores(totalScores);
				}
				
				lastScores = totalScores;

				passIndex = passIndex + 1;
				
				ParticularDeque.AllocLevelUpParticular(0.0f, 0.0f);
			}
		}
		
		if(modelStyle == 0)
		{
			// Victory waits until the map is empty and every falling bubble and effect list has
			// drained, so the dialog never opens over running animations.
			if(worldMap.GetCurrentMapRows() <= 0&&
		  	   worldMap.reallyFallingBubblesDeque.size() <= 0&&
		  	   ParticularDeque.useSecurityLineParticularList.size() <= 0&&
		  	   ParticularDeque.usedExplosionBubbleList.size() <= 0&&
		  	   ParticularDeque.usedIceBubbleList.size() <= 0&&
		  	   ParticularDeque.useLightingParticularList.size() <= 0&&
		  	   ParticularDeque.useBombParticularList.size() <= 0&&
		  	   ParticularDeque.useLightingStarParticularList.size() <= 0&&
		  	   ParticularDeque.useParticularList.size() <= 0&&
		  	   ParticularDeque.useScoresParticularList.size() <= 0&&
		  	   ParticularDeque.useWaterParticularList.size() <= 0&&
		  	   ParticularDeque.useComboParticularList.size() <= 0&&
		  	   ParticularDeque.useFireParticularList.size() <= 0&&
		  	   ParticularDeque.useGradeParticularList.size() <= 0&&
		  	   ParticularDeque.useRowScoresParticularList.size() <= 0&&
		  	   starsCompleteDeque.size() <= 0&&
		  	   lightingBubbleDeque.size() <= 0&&
		  	   bombBubbleDeque.size() <= 0&&
		  	   fireBubbleDeque.size() <= 0&&
		  	   explosionBubbleDeque.size() <= 0)
			{
				if(victoryDialog != null)
				{
					ReInitAllDialog();
					
					int starsCount = GetStarsCount();
					
					victoryDialog.SetScores(totalScores);
					
					if(totalScores >= highScores)
					{
						victoryDialog.SetHighScores(totalScores);
					}
					else
					{
						victoryDialog.SetHighScores(highScores);
					}
					
					victoryDialog.SetStarsCount(starsCount);
					
					victoryDialog.SetCurrentLevel(passIndex);
					
				    SharedPreferenceObject.UpdateCanUseIndex(sceneIndex, passIndex);
				    
				    // A tie with the stored score still counts as a new record and overwrites
				    // stars and score.
				    if(totalScores >= SharedPreferenceObject.GetHighScoresByScenePassIndex(sceneIndex, passIndex))
				    {
				    	victoryDialog.SetIsNewRecord(true);
				    	
				    	SharedPreferenceObject.UpdateStarsCountAndHighScores(sceneIndex, passIndex, starsCount, totalScores);
				    }
				    else
				    {
				    	victoryDialog.SetIsNewRecord(false);
				    }		    	
				}
							
				StopMusic();
				
				ShowAds();
				
				ShootBubbleActivity theActivity = (ShootBubbleActivity)ShootBubbleActivity.currentActivity;
				theActivity.showInterstitial();

				game_status = 7;
			}
			
			// The victory check runs first. When no rows remain, this loss check is skipped
			// because rows - 1 is negative.
			if((worldMap.GetCurrentMapRows() - 1)>= 0)
			{
				if(worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows() - 1][0] != null)
				{
					if(worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows() - 1][0].GetCenterY() - 22.5f <= 168.0f)
					{
		
					  PlayDragonSad();
					  
					  // The main map goes to the intermediate status 8. Arcade loss goes straight
					  // to 6 with records filled in.
					  game_status = 8;
					}
				}
			}
		}
	}

	
	public int GetStarsCount()
	{
		// Flattens scene and pass into one table row, with 64 passes per scene. Scene 1, pass 5
		// gives 1*64 + 5 - 1 = 68.
		index = sceneIndex*64 + passIndex - 1;
		
		// Every path below overwrites this value. An index outside the table always yields 1 star.
		int starCount = 2;
		
		if(index >= 0&&index < GameLevelScores.gameLevelScores.length)
		{
			// Column 2 is the 3-star threshold and column 1 the 2-star threshold. Both allow ties.
			if(totalScores >= GameLevelScores.gameLevelScores[index][2])
			{
				starCount = 3;
			}
			else if(totalScores >= GameLevelScores.gameLevelScores[index][1])
			{
				starCount = 2;
			}
			else
			{
				starCount = 1;
			}
		}
		else
		{
			starCount = 1;
		}
		
		return starCount;
	}

	
	public void CheckPauseStatus()
	{
		// Resume and cancel wait for the dialog to finish disappearing before running resumes.
		if(pauseDialog != null&&pauseDialog.GetHasCompleteDisappear())
		{
			if(pauseDialog.GetIsResumeButtonTouchUp())
			{
				PlaySceneCurrentMusic();

				HideAds();
				
				game_status = 0;
				
				// The pause dialog is reset to its opening state so it can be shown again.
				pauseDialog.SetIsResumelButtonTouchUp(false);
				
				pauseDialog.SetHasCompleteDisappear(false);
				
				pauseDialog.SetHasCompleteShow(false);
				
				pauseDialog.SetFromSmallToLarge(true);
				
				isPauseButtonTouchUp = false;
			}
			
			if(pauseDialog.GetIsCancelButtonTouchUp())
			{
				PlaySceneCurrentMusic();

				HideAds();
				
				game_status = 0;
				
				pauseDialog.SetIsCancelButtonTouchUp(false);
				
				pauseDialog.SetHasCompleteDisappear(false);
				
				pauseDialog.SetHasCompleteShow(false);
				
				pauseDialog.SetFromSmallToLarge(true);
				
				isPauseButtonTouchUp = false;
			}
			
		}

		// Restart and menu take effect without waiting for the disappear animation.
		if(pauseDialog != null&&pauseDialog.GetIsRestartButtonTouchUp())
		{	
			pauseDialog.SetIsRestartlButtonTouchUp(false);
			
			pauseDialog.SetHasCompleteDisappear(false);

			pauseDialog.SetHasCompleteShow(false);
			
			pauseDialog.SetFromSmallToLarge(true);

			isPauseButtonTouchUp = false;

			if(modelStyle == 0)
			{		
				HideAds();
				PlaySceneCurrentMusic();
				ShootBubbleGame.gameScreen.InitGameScreen(worldMap, sceneIndex, passIndex);
			}
			else if(modelStyle == 1)
			{
				// arcade mode asks for confirmation before restarting
				ShowAds();
				
				game_status = 12;
								
				if(areYouSureDialog != null)
				{
					areYouSureDialog.InitPauseParameter(240.0f, 410.0f, 403, 285);
				}
				else
				{
					CreateAreYouSureDialog();
				}
			}
		}


		if(pauseDialog != null&&pauseDialog.GetIsMenuButtonTouchUp())
		{	
			
			pauseDialog.SetIsMenulButtonTouchUp(false);
			
			pauseDialog.SetHasCompleteDisappear(false);

			pauseDialog.SetHasCompleteShow(false);
			
			pauseDialog.SetFromSmallToLarge(true);

			isPauseButtonTouchUp = false;

			if(modelStyle == 0)
			{		
				ReturnToMenuScreen(worldMap);
			}
			else if(modelStyle == 1)
			{		
				ReturnToMenuScreen(arcadeWorldMap);
			}
		}
	}
	
}
