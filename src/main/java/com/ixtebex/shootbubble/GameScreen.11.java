package com.ixtebex.shootbubble;

import android.util.Log;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.ixtebex.shootbubble.objects.BubbleObject;
import com.ixtebex.shootbubble.objects.BubbleObjectDeque;
import com.ixtebex.shootbubble.particular.ParticularDeque;
import com.ixtebex.shootbubble.scene.WorldMap;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;
import java.util.Vector;

public class GameScreen extends InputAdapter implements Screen
{
	private int game_status;
	private int modelStyle;

	private WorldMap worldMap;
	private WorldMap arcadeWorldMap;

	private boolean isPauseButtonTouchUp;

	private int sceneIndex 									= 0;

	private PauseDialog pauseDialog;
	private AreYouSureDialog areYouSureDialog;

	private FailedDialog failedDialog;
	private HighScoresScreen highScoresDialog;

	private ReadyGoDialog readyGoDialog;
	private VictoryDialog victoryDialog;

	private ShopDialog shopDialog;

	/**
	 * Static, so these deques are shared by every GameScreen instance.
	 */
	public static Vector<BubbleObject>fireBubbleDeque;
	public static Vector<BubbleObject>lightingBubbleDeque;
	public static Vector<BubbleObject>bombBubbleDeque;
	public static Vector<BubbleObject>explosionBubbleDeque;

	/**
	 * Existing dialogs are reset in place rather than rebuilt; a null one is created.
	 */
	public void ReInitAllDialog()
	{
		if(victoryDialog != null)
		{
			victoryDialog.InitVictoryDialog(240.0f, 410.0f, 414, 673);
		}
		else
		{
			CreateVictoryDialog();
		}

		if(readyGoDialog != null)
		{
			readyGoDialog.InitParameter();
		}
		else
		{
			CreateReadyGoDialog();
		}

		if(pauseDialog != null)
			pauseDialog.InitPauseParameter(240.0f, 410.0f, 403, 285);
		else
		{
			CreatePauseDialog();
		}

		if(areYouSureDialog != null)
			areYouSureDialog.InitPauseParameter(240.0f, 410.0f, 403, 285);
		else
		{
			CreateAreYouSureDialog();
		}

		if(highScoresDialog != null)
		{
			highScoresDialog.InitHighScoreDialogParameter(240.0f, 420.0f, 401, 602);
		}
		else
		{
			CreateHighScoresDialog();
		}

		if(failedDialog != null)
			failedDialog.Init(240.0f, 420.0f, 436, 585);
		else
		{
			CreateFailedDialog();
		}

		if(shopDialog != null)
			shopDialog.InitParameters();
		else
		{
			CreateShopDialog();
		}
	}

	/**
	 * Every cell gets a fresh bubble copied from the old one with color -1, and the old bubble
	 * goes back to the pool. The second pass then returns those copies too, so afterwards every
	 * cell still points at a pooled bubble and must be refilled before use.
	 */
	public void RecoveryWorldMapBubbleObject(WorldMap wMap)
	{
		BubbleObject bubbleObject;
		if(wMap != null)
		{
			for(int row = 0; row < wMap.GetCurrentMapMaxRows(); row++)
			{
				// The grid is always walked as 10 columns; only the row count comes from the map.
				for(int col = 0; col < 10; col++)
				{
					bubbleObject = BubbleObjectDeque.AllocNormalBubble();
					// The copy has to come before the old bubble is recycled, because CloneBubble
					// reads from it.
					bubbleObject.CloneBubble(wMap.GetBubbleMap()[row][col]);
					bubbleObject.color = -1;

					BubbleObjectDeque.RecoveryAllBubbleObject(wMap.GetBubbleMap()[row][col]);
					wMap.GetBubbleMap()[row][col] = bubbleObject;
				}
			}

			for(int row = 0; row < wMap.GetCurrentMapMaxRows(); row++)
			{
				for(int col = 0; col < 10; col++)
				{
					BubbleObjectDeque.RecoveryAllBubbleObject(wMap.GetBubbleMap()[row][col]);
				}
			}
		}
	}

	@Override
	public boolean keyDown(int keycode)
	{
		Log.i("mellin", "keydown");
		// BACK is always consumed by returning true, whatever the status. Other keys go to
		// InputAdapter.
		if(keycode == Input.Keys.BACK)
		{
			Log.i("mellin", "keyback");
			PlayButtonSound();

			if(game_status == 0)
			{
				// Resets the pause dialog's show timer and completion flag so its opening
				// animation replays from the start.
				isPauseButtonTouchUp = true;
				if(pauseDialog != null)
				{
					pauseDialog.SetAllShowTime(0L);
					pauseDialog.SetHasCompleteShow(false);
					pauseDialog.SetFromSmallToLarge(true);		  
				}		  

			}
			else if(game_status == 1)
			{
				if(pauseDialog != null)
				{
					pauseDialog.SetIsCancelButtonTouchUp(true);
					pauseDialog.SetFromSmallToLarge(false);
				}
			}
			else if(game_status == 6)
			{
				if(modelStyle == 0)
				{
					ReturnToMenuScreen(worldMap);
				}
				else
				{
					ReturnToMenuScreen(arcadeWorldMap);
				}
			}
			else if(game_status == 7)
			{
				if(modelStyle == 0)
				{
					ReturnToMenuScreen(worldMap);
				}
				else
				{
					ReturnToMenuScreen(arcadeWorldMap);
				}
			}
			else if(game_status == 13)
			{
				if(highScoresDialog != null)
				{
					highScoresDialog.SetIsCancelButtonTouchDown(false);
					highScoresDialog.SetIsCancelButtonTouchUp(true);

					highScoresDialog.SetFromSmallToLarge(false);
					highScoresDialog.SetHasCompleteShow(false);	
				}
			}
			else if(game_status == 12)
			{
				areYouSureDialog.SetIsCancelButtonTouchUp(false);
				// Jumps straight back to status 1, so the pause dialog is reset, or created if
				// missing, to show again.
				game_status = 1;
				ShowAds();	
				Log.i("mellin", "game exit");

				if(pauseDialog != null)
					pauseDialog.InitPauseParameter(240.0f, 410.0f, 403, 285);
				else
				{
					CreatePauseDialog();
				}
			}
			else if(game_status == 17)
			{			
				if(shopDialog != null)
				{
					// The cancel flag to raise depends on whether the shop is in buy or use mode.
					if(shopDialog.GetDialogType() == ShopDialog.shopType.BUY_TYPE)
						shopDialog.SetBuyCancelButtonTouchUp(true);
					else
						shopDialog.SetUseCancelButtonTouchUp(true);
				}
			}

			CheckGameStatus(worldMap);

			return true;
		}
		else
		{
			Log.i("mellin", "keydown");
			return super.keyDown(keycode);
		}
	}

	public void RecoveryAllFallingBubbleObject(WorldMap wMap)
	{
		// A null map or a null falling deque makes this a no-op. The deque is recycled but not
		// emptied here.
		if(wMap == null || wMap.reallyFallingBubblesDeque == null)
			return;

		BubbleObject bubble;
		for(int i = 0; i < wMap.reallyFallingBubblesDeque.size(); i++)
		{
			bubble = wMap.reallyFallingBubblesDeque.get(i);
			BubbleObjectDeque.RecoveryAllBubbleObject(bubble);
		}
	}

	public void RecoveryAllParticularBubbles()
	{
		if(lightingBubbleDeque != null)
		{
			for(int i = 0; i < lightingBubbleDeque.size(); i++)
			{
				BubbleObjectDeque.RecoveryAllBubbleObject(lightingBubbleDeque.get(i));
			}
		}

		// Clearing after recycling stops a later call from handing the same bubbles back to the
		// pool a second time.
		lightingBubbleDeque.removeAllElements();

		if(bombBubbleDeque != null)
		{
			for(int i = 0; i < bombBubbleDeque.size(); i++)
			{
				BubbleObjectDeque.RecoveryAllBubbleObject(bombBubbleDeque.get(i));
			}
		}

		bombBubbleDeque.removeAllElements();

		if(fireBubbleDeque != null)
		{
			for(int i = 0; i < fireBubbleDeque.size(); i++)
			{
				BubbleObjectDeque.RecoveryAllBubbleObject(fireBubbleDeque.get(i));
			}
		}

		fireBubbleDeque.removeAllElements();

		if(explosionBubbleDeque != null)
		{
			for(int i = 0; i < explosionBubbleDeque.size(); i++)
			{
				BubbleObjectDeque.RecoveryAllBubbleObject(explosionBubbleDeque.get(i));
			}
		}

		explosionBubbleDeque.removeAllElements();
	}

	public void RecoveryAllParticular()
	{
		ParticularDeque.RecoveryAllParticular();
	}

	@Override
	public void resize(int width, int height) 
	{
	}

	@Override
	public void dispose() 
	{
		// Clears every asset held by this manager, not just this screen's.
		if(ShootBubbleGame.loadingToGameScreen != null && ShootBubbleGame.loadingToGameScreen.GetAssetsManager() != null)
		{
			ShootBubbleGame.loadingToGameScreen.GetAssetsManager().clear();
		}
	}

	@Override
	public void pause() 
	{
		// Only status 0 is moved to 1. Any other status keeps its dialog, and music stops in every
		// case.
		if(game_status == 0)
		{
			game_status = 1;
		}
		StopMusic();			
	}


	public void StopMusic()
	{
		// Each track is stopped only if the asset manager has loaded it; libGDX AssetManager.get
		// throws for an asset that is not loaded.
		if(ShootBubbleGame.loadingScreen.GetAssetsManager() != null)
		{
			if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_first))
				ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_first, Music.class));

			if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_second))
				ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_second, Music.class));

			if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_third))
				ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_third, Music.class));
		}
	}

	public void PlayButtonSound()
	{
		// Same isLoaded guard as StopMusic, so a click before loading finishes is silent rather
		// than throwing.
		if(ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null && ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.button_click))
			ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.button_click, Sound.class));
	}

	public void PlayDragonLaugh()
	{
		if(ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null && ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.dragon_laugh))
			ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.dragon_laugh, Sound.class));
	}

	public void PlayDragonSad()
	{
		if(ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null && ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.dragon_sad))
			ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.dragon_sad, Sound.class));
	}	

	public void PlayChangeBubble()
	{
		if(ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null && ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.change_bubble))
			ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.change_bubble, Sound.class));
	}

	public void PlayLauncherBubble()
	{
		if(ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null && ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.launcher_bubble))
			ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.launcher_bubble, Sound.class));
	}

	public void PlayReadyGo()
	{
		// The ready-go sound plays only when modelStyle is 0.
		if(modelStyle == 0 && ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null && ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.ready_go))
			ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.ready_go, Sound.class));
	}

	public int GetGameStatus()
	{
		return game_status;
	}

	@Override
	public void resume() 
	{
		// Registers this screen again as the input processor so keyDown keeps getting BACK after
		// resume.
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void show() 
	{
		// sceneIndex 0..2 maps to screen index 1..3; any other value leaves current_screen_index
		// unchanged.
		if(sceneIndex == 0)
			ShootBubbleActivity.current_screen_index = 1;
		else if(sceneIndex == 1)
			ShootBubbleActivity.current_screen_index = 2;
		else if(sceneIndex == 2)
			ShootBubbleActivity.current_screen_index = 3;
	}

	@Override
	public void hide() 
	{
		// -1 marks that no game scene is on screen.
		ShootBubbleActivity.current_screen_index = -1;
	}
}
