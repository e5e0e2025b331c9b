/*
 * Sets up one camera and sprite batch, builds every screen around them and starts on the loading
 * screen. Each frame it passes a pending show flag to the Android activity's handler, starts the
 * scene music that matches the activity's current screen index once that track is loaded, and then
 * renders the active screen. Every screen change also sends message 5 to the activity handler for
 * the three selection screens, or 6 for any other screen.
 */
package com.ixtebex.shootbubble;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;

public class ShootBubbleGame extends Game{
    private OrthographicCamera camera; 
    private SpriteBatch spriteBatch;
    /**
     * Static so other classes can switch screens through ShootBubbleGame; each call to
     * InitParameter replaces all six.
     */
    public static LoadingScreen loadingScreen;
    public static ModelSelectScreen modelSelectScreen;
    public static SceneSelectScreen sceneSelectScreen;
    public static PassSelectScreen passSelectScreen;
    public static GameScreen gameScreen;
    public static LoadingToGameScreen loadingToGameScreen;
    
	
	@Override
	public void create() {	
		InitParameter();	
		if(loadingScreen != null)
		{
			// setScreen reaches into ShootBubbleActivity.currentActivity, so the activity must
			// already be set when create runs or the cast and handler access throw.
			setScreen(loadingScreen);
		}
	}
	//init parameters
	public void InitParameter()
	{	
		// The camera and batch must exist first because every screen constructor receives them,
		// and all screens share these two objects.
		CreateSpriteBatchAndCamera();
		loadingScreen = new LoadingScreen(this, spriteBatch, camera);
		modelSelectScreen = new ModelSelectScreen(this, spriteBatch, camera);
		sceneSelectScreen = new SceneSelectScreen(this, spriteBatch, camera);
		passSelectScreen = new PassSelectScreen(this, spriteBatch, camera);
		gameScreen = new GameScreen(this, spriteBatch, camera);
		loadingToGameScreen = new LoadingToGameScreen(this, spriteBatch, camera);
	}
	//create SpriteBatch and Camera
	public void CreateSpriteBatchAndCamera()
	{
		camera = new OrthographicCamera(480, 800);
		// A 480 by 800 view centred at (240, 400) puts the origin at the bottom-left, so world
		// coordinates run 0 to 480 across and 0 to 800 up.
		camera.position.set(240, 400, 0);
		camera.update();
		spriteBatch = new SpriteBatch();
		// The batch copies camera.combined here once, so moving the camera later needs another
		// setProjectionMatrix call.
		spriteBatch.setProjectionMatrix(camera.combined);
	}
	
	
	
    
    @Override
	public void render() {        
	    //DealWithPlatform part
	    DealWithPlatform();
	    //DealWithMusic part
	    DealWithMusic();
		// Platform and music work runs before super.render, which then renders the current screen.
		super.render();
	}
	
	//DealWithPlatform part
	public void DealWithPlatform()
	{
		//notify the activity once when the show flag is set
	    if(ShootBubbleActivity.has_show )
	    {
		    ((ShootBubbleActivity)ShootBubbleActivity.currentActivity).handler.sendEmptyMessage(1);
		    // Clearing the flag means one message per time it is set, not one per frame.
		    ShootBubbleActivity.has_show = false;
	    }
	}
	
	//DealWithMusic part
	public void DealWithMusic()
	{

	    //music part
	    //biggest scene
	    if(ShootBubbleActivity.current_screen_index == 0 
	              && ShootBubbleActivity.window_focus_changed 
			      && modelSelectScreen.GetGameStatus() == 0
				  && loadingScreen.GetAssetsManager() != null
		          && loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music))
	    {
	    	// The null and isLoaded checks come first because get on an asset manager throws for
	    	// an asset that has not finished loading.
	    	ShootBubbleSound.PlayMusic(loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class));
	    }
	    //first scene	
	    if(ShootBubbleActivity.current_screen_index == 1
	          && ShootBubbleActivity.window_focus_changed
		      && gameScreen.GetGameStatus() == 0
			  && loadingScreen.GetAssetsManager() != null
		      && loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_first))
	    {
		    // Indexes 1 to 3 test the game screen status instead of the model select status, and
		    // at most one block's index can match.
		    ShootBubbleSound.PlayMusic(loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_first, Music.class));					    
	    }
	    //second scene
	    if(ShootBubbleActivity.current_screen_index == 2
	          && ShootBubbleActivity.window_focus_changed
		      && gameScreen.GetGameStatus() == 0
			  && loadingScreen.GetAssetsManager() != null
		      && loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_second))
	    {
		    ShootBubbleSound.PlayMusic(loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_second, Music.class));					    
	    }			
		//third scene
	    if(ShootBubbleActivity.current_screen_index == 3
	          && ShootBubbleActivity.window_focus_changed 
		      && gameScreen.GetGameStatus() == 0
			  && loadingScreen.GetAssetsManager() != null
		      && loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_third))
	    {
		    ShootBubbleSound.PlayMusic(loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_third, Music.class));					    
	    }
	    
	    
	    
	}
	
	@Override
	public void setScreen(Screen screen)
	{		
		if(screen instanceof ModelSelectScreen  
		|| screen instanceof SceneSelectScreen
		|| screen instanceof PassSelectScreen)
		{
			//selection screens
			((ShootBubbleActivity)ShootBubbleActivity.currentActivity).handler.sendEmptyMessage(5);
		}
		else
		{
			//all other screens
			((ShootBubbleActivity)ShootBubbleActivity.currentActivity).handler.sendEmptyMessage(6);
		}

		// The handler message goes out before the old screen is hidden and the new one shown.
		super.setScreen(screen);
	}
	
}
