/*
 * Shows a loading screen while an AssetManager loads texture atlases, sounds and music, and a
 * second thread reads shared preferences. The constructor runs a fixed sequence: reset state, cut
 * the loading image into regions, create the manager, pick a batch, queue assets, read settings,
 * then start the thread. Each frame, render clears to black, advances loading through
 * UpdateGameLogic and draws the background with an animated row of dots. When the manager reports
 * completion and the thread has set the volatile loading_end flag, it prepares the model select
 * screen, switches to it and plays the scene music. If an update throws, assets are cleared and
 * queued again, and the following frame exits the application.
 */
package com.ixtebex.shootbubble;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.shared.SharedPreferenceObject;
import com.ixtebex.shootbubble.string.TextureName;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;

/**
 * Serves as the Screen shown by the Game, as its own input processor through InputAdapter, and as
 * the Runnable for the preference thread.
 */
public class LoadingScreen extends InputAdapter implements Screen,Runnable
{
	private Game game;
    private SpriteBatch spriteBatch;
    private AssetManager assetManager;
    
    /**
     * Loading picture
     */
    private Texture loadingTexture;
    /**
     * Both regions stay null if creating the texture throws, and the draw methods then skip them.
     */
    private TextureRegion dotTextureRegion;
    private TextureRegion backgroundTextureRegion;
    private final int TOTAL_FLASH_TIMES = 90;
    /**
     * Frame counter for the dot animation; DrawingDot keeps it cycling from 0 to 119.
     */
    private int current_flash_times = 0;
    /**
     * Written true by run() on the loading thread and read by UpdateGameLogic on the render
     * thread; volatile so the render thread sees the write.
     */
    private volatile boolean loading_end;
    
    /**
     * Incremented by UpdateGameLogic's catch block; once it is 1 or more, the next frame exits the
     * application.
     */
    private int loadingTimes = 0;

	
	/**
	 * The order matters: assets can only be queued after CreateAssetManager, and the thread starts
	 * last, after loading_end has been reset. The camera argument only decides whether a default
	 * batch is built.
	 */
	public LoadingScreen(
    		Game game,
    		SpriteBatch spriteBatch,
    		OrthographicCamera orthographicCamera
    		)
	{
    	SetLoadingParameter(game);
    	
    	/**
    	 * Load textures
    	 */
    	LoadCurrentScreenTextures();
    	
		/**
		 * Create asset manager
		 */
    	CreateAssetManager();
    	
		/**
		 * Create sprite batch and orthographic camera
		 */
		
		CreateSpriteBatchAndCamera(spriteBatch, orthographicCamera);
		
        /**
         * Queue texture and sound assets in the asset manager
         */
		LoadTextureAndSoundAssetManager();
		
		/**
         * Read setting parameter
         */
		ReadSettingParameter();
		
		/**
		 * Create loading thread
		 */
		CreateLoadSharedThread();
	}
	
	public void SetLoadingParameter(Game game)
	{
		/**
		 * Loading game
		 */
    	this.game = game;
    	
    	// Reset before CreateLoadSharedThread starts the thread, so this false cannot overwrite
    	// the thread's later true.
    	loadingTimes = 0;
    	loading_end = false;
	}
	
	public void LoadCurrentScreenTextures()
	{
       try 
       {
    	   loadingTexture = new Texture(Gdx.files.internal("loading1.png"));
    	   if (loadingTexture != null)
    	   {
    		   loadingTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
    		   
    		   // The background is the 480x800 area at (2,2) in the loading image, matching the
    		   // 480x800 camera; the dot is the 13x13 area at (484,20).
    		   backgroundTextureRegion = new TextureRegion(loadingTexture,
    				   0+2,0 + 2,480,800);
    		   dotTextureRegion = new TextureRegion(loadingTexture,
    				   472+12,20,13,13);
    	   }
	   }
	   catch (Exception e)
	   {

	   }
	}
	
	public Texture GetLoadingTexture()
	{
		return loadingTexture;
	}
	
	public void CreateLoadSharedThread()
	{
		// run() executes on this thread, so reading preferences does not block rendering.
		Thread loading_thread = new Thread(this);
		
		if (loading_thread != null)
		{
			loading_thread.start();
		}
	}
	
	public void CreateAssetManager()
	{
		assetManager = new AssetManager();
		if (assetManager != null)
		{
			assetManager.clear();
		}
	}
	
	public void ReadSettingParameter()
	{
		SharedPreferenceObject.ReadSettingParameter();
		// Stores the value returned by GetSceneStopIndex in the static sceneStopIndex, after the
		// settings read on the line above.
		SharedPreferenceObject.sceneStopIndex = SharedPreferenceObject.GetSceneStopIndex();	
	}
	
	public void CreateSpriteBatchAndCamera(SpriteBatch spriteBatch,OrthographicCamera orthographicCamera)
	{
		// A default camera and batch are built only when either argument is null. Otherwise the
		// supplied camera is not used and the supplied batch is kept as is.
		if (spriteBatch == null || orthographicCamera == null)
		{
			// A 480x800 view centred at (240,400) maps world coordinates (0,0) to (480,800) onto
			// the screen, the same area DrawBackground fills.
			OrthographicCamera camera = new OrthographicCamera(
					480.0f,800.0f);
			if (camera != null)
			{
				camera.position.set(
						240.0f,400.0f, 0);
				camera.update();
			}
			/**
			 * Create sprite batch
			 */
			SpriteBatch batch = new SpriteBatch();
			if (batch != null)
				batch.setProjectionMatrix(camera.combined);
			this.spriteBatch = batch;
		}
		else
		{
			this.spriteBatch = spriteBatch;
		}
	}
	
	public AssetManager GetAssetsManager()
	{
		return assetManager;
	}
	
	/**
	 * Textures are queued first, then sounds. A sound failure is retried once, and a second
	 * failure sets exit_application, closes the activity and requests the notification ad.
	 */
	public void LoadTextureAndSoundAssetManager()
	{		
		LoadAllTexture();
      
		try 
	   	{
	   		LoadSound();
	   	}
	   	catch (Exception e)
	   	{   		
	   		try
	   		{
	   			Gdx.app.log("Sound Load error", "Failed to load sounds, trying aggin");
	   			LoadSound();
	   		}
	   		catch (Exception e1)
	   		{
	   			Gdx.app.log("Sound Load Error", "Failed to load sounds, exiting application");
	   			ShootBubbleActivity.exit_application = true;
				((ShootBubbleActivity)(ShootBubbleActivity.currentActivity)).exit();
		        ((ShootBubbleActivity)(ShootBubbleActivity.currentActivity)).showNotificationAd();
	   		}
	   	}
	}
	
	/**
	 * Uses the same retry scheme but queues through LoadSoundSecondMethod, which leaves out
	 * ice_explosion and the four music tracks. Without scene_music, PlaySceneMusic later plays
	 * nothing. UpdateGameLogic calls this on its recovery path.
	 */
	public void LoadTextureAndSoundAssetManagerSecondMethod()
	{
		LoadAllTexture();
       
		try 
	   	{
			LoadSoundSecondMethod();
	   	}
	   	catch (Exception e)
	   	{   		
	   		try
	   		{
	   			Gdx.app.log("Sound Load error", "Failed to load sounds, trying aggin");
	   			LoadSoundSecondMethod();
	   		}
	   		catch (Exception e1)
	   		{
	   			Gdx.app.log("Sound Load Error", "Failed to load sounds, exiting application");
	   			ShootBubbleActivity.exit_application = true;
				((ShootBubbleActivity)(ShootBubbleActivity.currentActivity)).exit();
	   		}
	   	}
	}

	/**
	 * load() only queues each file; the files are actually read by the assetManager.update() calls
	 * in UpdateGameLogic.
	 */
	public void LoadSound()
	{
		try
		{
			if (assetManager != null)
			{
				assetManager.load(SoundNameString.button_click, Sound.class);
				assetManager.load(SoundNameString.change_bubble, Sound.class);
				assetManager.load(SoundNameString.launcher_bubble, Sound.class);
				assetManager.load(SoundNameString.ready_go, Sound.class);
				assetManager.load(SoundNameString.collision_wall, Sound.class);	
				assetManager.load(SoundNameString.bubble_not_disappear, Sound.class);
				assetManager.load(SoundNameString.bubble_disappear, Sound.class);
				assetManager.load(SoundNameString.bubble_down, Sound.class);
				assetManager.load(SoundNameString.fire_bubble_explosion, Sound.class);
				assetManager.load(SoundNameString.level_up, Sound.class);
				assetManager.load(SoundNameString.new_record_down, Sound.class);
				assetManager.load(SoundNameString.bomb_explosion, Sound.class);
				assetManager.load(SoundNameString.ice_explosion, Sound.class);
				assetManager.load(SoundNameString.lighting_explosion, Sound.class);		
				assetManager.load(SoundNameString.dragon_laugh, Sound.class);
				assetManager.load(SoundNameString.dragon_sad, Sound.class);
				assetManager.load(SoundNameString.combo_first, Sound.class);
				assetManager.load(SoundNameString.combo_second, Sound.class);
				assetManager.load(SoundNameString.combo_third, Sound.class);
				assetManager.load(SoundNameString.combo_fouth, Sound.class);
				assetManager.load(SoundNameString.combo_fifth, Sound.class);            
		        
				assetManager.load(SoundNameString.grade, Sound.class);
		        
				/**
				 * Success
				 */
				assetManager.load(SoundNameString.complete_star_first, Sound.class);
				assetManager.load(SoundNameString.complete_star_second, Sound.class);
				assetManager.load(SoundNameString.complete_star_third, Sound.class);
		        
				assetManager.load(SoundNameString.change_page, Sound.class); 		       
				
				// PlaySceneMusic relies on scene_music being queued here as Music.
				assetManager.load(SoundNameString.scene_music_first, Music.class);
				assetManager.load(SoundNameString.scene_music_second, Music.class);
				assetManager.load(SoundNameString.scene_music_third, Music.class);
				assetManager.load(SoundNameString.scene_music, Music.class);
				
				assetManager.load(SoundNameString.ready_go, Sound.class);
				
			}
		}
		catch (Exception e)
		{
			
		}
	}
	
	/**
	 * Has no try/catch of its own, so any exception reaches the retry in
	 * LoadTextureAndSoundAssetManagerSecondMethod.
	 */
	public void LoadSoundSecondMethod()
	{
		if (assetManager != null)
		{
			assetManager.load(SoundNameString.button_click, Sound.class);
			assetManager.load(SoundNameString.change_bubble, Sound.class);
			assetManager.load(SoundNameString.launcher_bubble, Sound.class);
			assetManager.load(SoundNameString.ready_go, Sound.class);
			assetManager.load(SoundNameString.collision_wall, Sound.class);	
			assetManager.load(SoundNameString.bubble_not_disappear, Sound.class);
			assetManager.load(SoundNameString.bubble_disappear, Sound.class);
			assetManager.load(SoundNameString.bubble_down, Sound.class);
			assetManager.load(SoundNameString.fire_bubble_explosion, Sound.class);
			assetManager.load(SoundNameString.level_up, Sound.class);
			assetManager.load(SoundNameString.new_record_down, Sound.class);
			assetManager.load(SoundNameString.bomb_explosion, Sound.class);
			assetManager.load(SoundNameString.lighting_explosion, Sound.class);		
			assetManager.load(SoundNameString.dragon_laugh, Sound.class);
			assetManager.load(SoundNameString.dragon_sad, Sound.class);
			assetManager.load(SoundNameString.combo_first, Sound.class);
			assetManager.load(SoundNameString.combo_second, Sound.class);
			assetManager.load(SoundNameString.combo_third, Sound.class);
			assetManager.load(SoundNameString.combo_fouth, Sound.class);
			assetManager.load(SoundNameString.combo_fifth, Sound.class);            
		        
			assetManager.load(SoundNameString.grade, Sound.class);
		        
			/**
			 * Success
			 */
			assetManager.load(SoundNameString.complete_star_first, Sound.class);
			assetManager.load(SoundNameString.complete_star_second, Sound.class);
			assetManager.load(SoundNameString.complete_star_third, Sound.class);
		        
			assetManager.load(SoundNameString.change_page, Sound.class); 		       
			
		}
	}
	
	/**
	 * Queues each texture atlas by its TextureName key. An exception stops the queueing at that
	 * point and is caught here.
	 */
	public void LoadAllTexture()
	{
		try
		{
			if (assetManager != null)
			{
				/**
                 * Add model pack
                 */
                assetManager.load(TextureName.MODEL_PACK, TextureAtlas.class);
                	
                /**
                 * Add scene pack
                 */
                assetManager.load(TextureName.SCENE_PACK, TextureAtlas.class);
                	
                /**
                 * Pass pack
                 */
                assetManager.load(TextureName.PASS_PACK, TextureAtlas.class);
                	
                /**
                 * Victory texture
                 */
                assetManager.load(TextureName.VICTORY, TextureAtlas.class);
                	
                /**
                 * Pause texture
                 */
                assetManager.load(TextureName.PAUSE, TextureAtlas.class);
                assetManager.load(TextureName.FAILED_AND_GAMEOVER, TextureAtlas.class);
                assetManager.load(TextureName.LEADER, TextureAtlas.class);
                
                assetManager.load(TextureName.SCENE, TextureAtlas.class);
               
                assetManager.load(TextureName.PASS, TextureAtlas.class);
                
                /**
                 * Rate pack
                 */
                assetManager.load(TextureName.RATE_PACK, TextureAtlas.class);
                	
			}
		}
		catch (Exception e)
		{
			
		}
	}	
	/**
	 * The input processor and back-key catch are reapplied on every frame. UpdateGameLogic can
	 * switch screens between begin and end, and end still runs afterwards.
	 */
	@Override
	public void render(float delta) 
	{
	       Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0);
	       Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

	      // Receive all input on this screen
	      Gdx.input.setInputProcessor(this); 
	      Gdx.input.setCatchBackKey(true);
	      
	      /**
	       * Begin to draw game screen
	       */
	      spriteBatch.begin();
	      
	      /**
	       * Update game logic
	       */
	      UpdateGameLogic();
	      
	      /**
	       * Draw game 
	       */
	      DrawGameRunning();
	      
	      /**
	       * End of the drawing of game screen
	       */
	   	spriteBatch.end();
	}

	public void UpdateGameLogic()
	{
		try 
		{
			if (assetManager != null)
			{
		       // Switch to the model select screen once assets and preferences are loaded
		       if (assetManager.update() == true && loading_end == true)
		       {
		    	   ShootBubbleGame.modelSelectScreen.SetGameStatus(5);
		           ShootBubbleGame.modelSelectScreen.LoadTexture();
			       ShootBubbleGame.modelSelectScreen.CreateSettingDialog();
			       ShootBubbleGame.modelSelectScreen.CreateHelpDialog();
			       ((ShootBubbleActivity)(ShootBubbleActivity.currentActivity)).showInterstitial();
			       // The new screen is set before the music starts; dispose() on the next line has
			       // an empty body.
			       game.setScreen(ShootBubbleGame.modelSelectScreen);
			       PlaySceneMusic();
			       dispose();
		       }
		    }
	    	
		    // Example: a throwing update runs the catch, which requeues assets and sets
		    // loadingTimes to 1. On the next frame this check sees 1 and exits.
		    if (loadingTimes >= 1)
		    {
		    	Gdx.app.log("Sound Load Error", "Failed to load sounds, exiting application");
			    ShootBubbleActivity.exit_application = true;
				((ShootBubbleActivity)(ShootBubbleActivity.currentActivity)).exit();
		    }
	    }
	    catch (Exception e)
	    {
	    	// Recovery drops everything queued or loaded, then queues it again without the music
	    	// tracks.
	    	ClearAssetManager();
	    	LoadTextureAndSoundAssetManagerSecondMethod();
	    	++loadingTimes;
	    }
	}
	
    /**
     * Checking isLoaded first means get() is only called when the scene music is actually
     * available.
     */
    public void PlaySceneMusic()
    {
    	/**
         * Play the scene music if it has been loaded
         */
    	if (assetManager.isLoaded(SoundNameString.scene_music, Music.class) == true)
	    {
	    	ShootBubbleSound.PlayMusic(assetManager.<Music> get(SoundNameString.scene_music, Music.class));
	    }
    }
    
    public void ClearAssetManager()
	{
		if (assetManager != null)
		{
			assetManager.clear();
		}
		else
		{
			// This branch runs only if the manager was never created.
			assetManager = new AssetManager();
			assetManager.clear();
		}
	}
    
	@Override
	public void resize(int width, int height) 
	{
		
	}
	
	public void DrawGameRunning()
	{
		/**
		 * Draw the background in the scene
		 */
		DrawBackground();
		
		/**
		 * Draw the loading
		 */
		DrawingDot();
	}
	
	public void DrawBackground()
	{
		 if (backgroundTextureRegion != null)
		 {
			 spriteBatch.draw(backgroundTextureRegion, 
					 0, 0,
					 480.0f,800.0f);
		 }
	}
	
	/**
	 * Example timing over the 120-frame cycle: frames 0 to 30 show no dot, 31 to 59 show one, 60
	 * to 89 show two and 90 to 119 show three. Dots are 14 wide, starting at x=332, y=195. At
	 * frame 75, dots are drawn at x=332 and x=346.
	 */
	public void DrawingDot()
	{
		if (dotTextureRegion != null)
		{
			if (current_flash_times < 60 && current_flash_times > 30)
			{
				spriteBatch.draw(dotTextureRegion,
						320+12, 195, 14, 13);
			}
			else if (current_flash_times < 90 && current_flash_times >= 60)
			{
				spriteBatch.draw(dotTextureRegion,
						320+12, 195, 14, 13);
				spriteBatch.draw(dotTextureRegion,
						320+12+14, 195, 14, 13);
			}
			else if (current_flash_times < 120 && current_flash_times >= 90)
			{
				spriteBatch.draw(dotTextureRegion,
						320+12, 195, 14, 13);
				spriteBatch.draw(dotTextureRegion,
						320+12+14, 195, 14, 13);
				spriteBatch.draw(dotTextureRegion,
						320+12+14+14, 195, 14, 13);
			}
		}
		// The counter advances even when the dot region is null, and wraps to 0 when it reaches
		// 120.
		++current_flash_times; 
		if (current_flash_times == 120)
			current_flash_times = 0;
	}
	
	
	@Override
	public void show() 
	{
		
	}
	@Override
	public void hide() {
		
	}
	@Override
	public void pause() {
		
	}
	@Override
	public void resume() {
		
	}
	@Override
	public void dispose() 
	{
		
	}
	@Override
	public void run() 
	{
		/**
         * Read shared preference object
         */
    	SharedPreferenceObject.ReadSharedPreferences();
    	
    	// Set only after the read returns, so UpdateGameLogic never sees true while preferences
    	// are still being read.
    	loading_end = true;
	}
	
	@Override
	public boolean keyDown(int keycode)
	{
		boolean handle_return = false;

    	// BACK reaches this method because render calls setCatchBackKey(true). It sets the exit
    	// flag and closes the activity, while every other key goes to InputAdapter's default
    	// handling.
    	if (keycode == Input.Keys.BACK)
    	{
    		/**
    		 * Exit the game
    		 */
    		ShootBubbleActivity.exit_application = true;
			((ShootBubbleActivity)(ShootBubbleActivity.currentActivity)).exit();
			handle_return = true;
    	}
    	else
    	{
    		handle_return = super.keyDown(keycode);
    	}

    	return handle_return;
	}
}
