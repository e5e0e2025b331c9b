/*
 * Shows a loading screen between level selection and gameplay: it queues two texture atlases for
 * the chosen scene into its own AssetManager and draws a background with a growing row of dots
 * while they load. Once loading finishes, it configures the shared game screen and switches to it.
 * render dispatches on gameStatus: status 5 fades a black overlay off the loading scene and then
 * switches to status 0, and status 0 advances the asset manager and draws the scene each frame.
 * Callers set the scene, pass, mode and status and call LoadTextures and LoadTexturesAssetManager
 * before showing the screen.
 */
package com.ixtebex.shootbubble;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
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
 * The screen is also its own input processor, and render re-registers it every frame.
 */
public class LoadingToGameScreen extends InputAdapter implements Screen{

	/**
	 * Both indices are static, so values set through SetSceneStyle or SetPassIndex are shared by
	 * every instance and are not reset by InitLoadingParameter.
	 */
	private static int sceneIndex;
	private static int passIndex;
	/**
	 * Reset to 0 by the constructor and overwritten from preferences only in arcade mode.
	 */
	private static int highScores = 0;
	
	/**
	 * 1 selects the arcade branch and 0 the level branch in GoToGameScreen; any other value makes
	 * GoToGameScreen do nothing.
	 */
	private int modelStyle;
	private int angle;
	private Game game;
	/**
	 * The first transition to the game screen also calls CreateAllBody; later transitions only
	 * re-initialise the world data.
	 */
	private boolean hasGoToGameScreen;
	
	//资源加载管理器
	private AssetManager assetManager;
	
	/**
	 * 0 runs loading and drawing, 5 runs the fade-in first, and any other value leaves only the
	 * cleared screen.
	 */
	private int gameStatus;
		
	//所用到的相机的参数
	private OrthographicCamera camera;
	
	//SpriteBatch
	private SpriteBatch spriteBatch;
	
	//加载界面一些必要的常量参数
	private final int TOTAL_FLASH_TIMES = 90;   //点闪烁的总次数
	/**
	 * Frame counter for the dot animation; DrawingDot keeps it in 0..119.
	 */
	private int current_flash_times = 0;
	
	//加载界面一些必要的界面素材纹理资源
	private Texture loadingTexture;
	private TextureRegion backgroundTextureRegion;
	private TextureRegion dotTextureRegion;
	
	//黑幕渐隐的必要参数
	private TextureRegion blackTextureRegion;
	private final int SHOW_TIME = 20;
	/**
	 * There are 21 steps of 0.05 from opaque to clear. DrawGameReadyScene advances one step per 20
	 * ms, so the fade lasts about 420 ms.
	 */
	private final float[] alpha = { 1.0f, 0.95f, 0.9f, 0.85f, 0.8f, 0.75f, 0.7f, 0.65f, 0.6f, 0.55f, 0.5f, 0.45f, 0.4f, 0.35f,
	                                0.30f, 0.25f, 0.2f, 0.15f, 0.1f, 0.05f, 0.0f };
	/**
	 * Milliseconds elapsed in the fade; reset to 0 when the fade ends.
	 */
	private long usedTime;
	
	/**
	 * The game reference must be stored before the screen can switch away, and the batch and
	 * camera are needed before anything draws.
	 */
	public LoadingToGameScreen(Game game,SpriteBatch batch,OrthographicCamera camera)
	{
		InitLoadingParameter(game);
		CreateSpriteBatchAndCamera(batch,camera);
		CreateAssetManager();
	}
	
	/**
	 * If either argument is null, both are replaced by a new 480x800 camera and a new batch, and a
	 * non-null argument is ignored.
	 */
	public void CreateSpriteBatchAndCamera(SpriteBatch batch,OrthographicCamera camera)
	{
		if(batch==null || camera == null)
		{
			camera = new OrthographicCamera(480,800);
			if(camera != null)
			{
				// Centering the camera at (240, 400) puts world (0,0) at the bottom-left corner,
				// matching the draw coordinates used below.
				camera.position.set(480/2, 800/2, 0);
				camera.update();
			}
			this.camera = camera;
			
			spriteBatch  = new SpriteBatch();
			if(spriteBatch != null)
			{
				spriteBatch.setProjectionMatrix(camera.combined);
			}
		}
		else
		{
			this.spriteBatch = batch;
			this.camera = camera;
		}
	
	}
	
	public void CreateAssetManager()
	{
		assetManager = new AssetManager();
		
		if(assetManager != null)
			assetManager.clear();
	}
	
	public AssetManager GetAssetsManager()
	{
		return assetManager;
	}
	
	public void SetSceneStyle(int styleIndex)
	{
		sceneIndex = styleIndex;
	}
	
	public void SetPassIndex(int PassIndex)
	{
		passIndex = PassIndex;
	}
	
	public void InitLoadingParameter(Game game)
	{
		this.game = game;
		highScores = 0;
		hasGoToGameScreen = false;
		modelStyle = 0;
		angle = 0;
	}
	
	public void SetModelStyle(int modelStyle)
	{
		this.modelStyle = modelStyle;
	}
	
	//全部加载游戏加载界面所需要用到的资源
	public void LoadTextures()
	{	
		// Reuses the texture already held by the loading screen rather than loading a new one;
		// without it the regions stay null and every draw method skips drawing.
		if(ShootBubbleGame.loadingScreen != null)
		{
			if(ShootBubbleGame.loadingScreen.GetLoadingTexture() != null )
			{
				loadingTexture = ShootBubbleGame.loadingScreen.GetLoadingTexture();
				
				if(loadingTexture != null)
				{
					// The 480x800 background sits at (2,2); the 13x13 dot and the 16x16 black
					// square sit to its right at x 484.
					backgroundTextureRegion = new TextureRegion(loadingTexture,2,2,480,800);
					
					dotTextureRegion = new TextureRegion(loadingTexture,484,20,13,13);
					
					blackTextureRegion = new TextureRegion(loadingTexture,484,2,16,16);
				}
			}
		}
		
		// Restarts the dot cycle so each visit begins with no dots.
		current_flash_times = 0;
		
	}

	@Override
	public void render(float delta)
	{
		// 设置清屏颜色，这里为黑色0 0 0
		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		// 清除当前界面的颜色缓存
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		//设置接收输入的对象
		Gdx.input.setInputProcessor(this);
		// Catching the back key lets keyDown swallow it instead of the system closing the app.
		Gdx.input.setCatchBackKey(true);
		
		//开始画图
		spriteBatch.begin();
		
		switch(gameStatus)
		{
		  case 0:
			  
			    UpdateGameRunningLogic();
			    DrawGameRunningScene();
			  
			    break;
			    
		  // When the fade completes, DrawGameReadyScene sets status 0, so loading begins on the
		  // following frame.
		  case 5:
			  
			  UpdateGameReadyLogic();
		      DrawGameReadyScene(delta);
		      
		  default:
			  break;
		}
		
		spriteBatch.end();
	}
	
	//加载资源管理器中需要用的资源，用的是texture_atlas
	public void LoadTexturesAssetManager()
	{
		// Only scenes 0 to 2 queue anything; any other index leaves the manager as it was.
		switch(sceneIndex)
		{
		  //森林包
		 case 0:
			 
			 LoadSceneTexturePack(0);
			 
			 break;
		 
		  //晶石包
		 case 1:
			 
			  LoadSceneTexturePack(1);
		      
			 break;
			 
		  //戈壁包	
		  case 2:
			  
			  LoadSceneTexturePack(2);
			  
			  break;
			 
		 default:
			 break;
		}
	}
	
	/**
	 * The parameter shadows the static passIndex and actually selects the scene pack. clear()
	 * unloads earlier assets and empties the queue before the two atlases are queued; the loading
	 * itself happens step by step in UpdateGameRunningLogic.
	 */
	public void LoadSceneTexturePack(int passIndex)
	{
		if(assetManager != null)
		{
			assetManager.clear();
			
			if(passIndex == 0)
			{
				assetManager.load(TextureName.FOREST_PACK_FIRST, TextureAtlas.class);
			    assetManager.load(TextureName.FOREST_PACK_SECOND, TextureAtlas.class);
			}
			
			else if(passIndex == 1)
			{
				assetManager.load(TextureName.CRYSTAL_PACK_FIRST, TextureAtlas.class);
			    assetManager.load(TextureName.CRYSTAL_PACK_SECOND, TextureAtlas.class);
			}
			
			else if(passIndex == 2)
			{
				assetManager.load(TextureName.GOBI_PACK_FIRST, TextureAtlas.class);
			    assetManager.load(TextureName.GOBI_PACK_SECOND, TextureAtlas.class);
			}
		  	
		}
	}
	
	
	public void UpdateGameReadyLogic()
	{
		
	}
	
	/**
	 * Example: at 16 ms per frame the index is 0 for the first frame, and after 100 ms it is 5,
	 * giving alpha 0.75. Once usedTime reaches 420, the index is 21, which is out of range, so the
	 * timer resets and the status becomes 0. The compound assignment truncates the sum to whole
	 * milliseconds.
	 */
	public void DrawGameReadyScene(float deltaTime)
	{
		usedTime += deltaTime * 1000;
        int index = (int) (usedTime / 20);
        if(alpha != null)
        {
        	if (index >= 0 && index < alpha.length)
            {
                DrawGameRunningScene();
                DrawBlackTextureRegion(alpha[index]);
            }
            else
            {
                usedTime = 0;
                gameStatus = 0;
                DrawGameRunningScene();
                DrawBlackTextureRegion(0.0f);
            }
        }
        else
        {
        	usedTime = 0;
            gameStatus = 0;
            DrawGameRunningScene();
            DrawBlackTextureRegion(0.0f);
        }
	}
	
	/**
	 * Clamps alpha to [0,1] and stretches the black square over the full 480x800 view. Restoring
	 * opaque white afterwards keeps later draws in the same batch from inheriting the fade.
	 */
	public void DrawBlackTextureRegion(float alpha)
	{
		float a = alpha;
        if (alpha <= 0.0f) a = 0.0f;
        if (alpha >= 1.0f) a = 1.0f;
        
        if(blackTextureRegion != null)
        {
        	spriteBatch.setColor(1.0f, 1.0f, 1.0f, a);
            spriteBatch.draw(blackTextureRegion,0,0,480,800);
            spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
	}
	
	
	/**
	 * Each update() call loads part of the queue and returns true once everything queued is
	 * loaded, which triggers the switch to the game screen.
	 */
	public void UpdateGameRunningLogic()
	{
		if(assetManager != null)
		{
			if(assetManager.update())
			{
				GoToGameScreen();
			}
		}
	}
	
	public void DrawGameRunningScene()
	{
		DrawBackground();
		DrawingDot();
	}
	
	public void DrawBackground()
	{
		if(backgroundTextureRegion != null)
			spriteBatch.draw(backgroundTextureRegion,0,0,480,800);
	}
	
	/**
	 * With 90 as the base, frames 0 to 30 show no dot, 31 to 59 show one, 60 to 89 show two, and
	 * 90 to 119 show three, 14 pixels apart. The counter wraps to 0 at 120, and it advances even
	 * when the dot region is missing.
	 */
	public void DrawingDot()
	{
	  if(dotTextureRegion != null)
	  {
		  if(current_flash_times < TOTAL_FLASH_TIMES / 3 * 2  && current_flash_times > TOTAL_FLASH_TIMES / 3)
		  {
			  spriteBatch.draw(dotTextureRegion, 332, 195, 14, 13);
		  }
		  else if(current_flash_times < TOTAL_FLASH_TIMES && current_flash_times >= TOTAL_FLASH_TIMES / 3 * 2)
		  {
			  spriteBatch.draw(dotTextureRegion, 332, 195, 14, 13);
              spriteBatch.draw(dotTextureRegion, 346, 195, 14, 13);
		  }
		  else if(current_flash_times < TOTAL_FLASH_TIMES * 4 / 3 && current_flash_times >= TOTAL_FLASH_TIMES)
		  {
			  spriteBatch.draw(dotTextureRegion, 332, 195, 14, 13);
              spriteBatch.draw(dotTextureRegion, 346, 195, 14, 13);
              spriteBatch.draw(dotTextureRegion, 360, 195, 14, 13);
		  }
	  }
	  
	  current_flash_times++;
      if (current_flash_times == TOTAL_FLASH_TIMES * 4 / 3) current_flash_times = 0;
	}
	
	
	public void SetGameStatus(int status)
	{
		gameStatus = status;
	}
	
	@Override
	public boolean keyDown(int keycode) {
		 // Consumes the back key and does nothing, so it cannot leave the loading screen.
		 if (keycode == Keys.BACK)
		 {
			 return true;
		 }
		return super.keyDown(keycode);
	}
	
	public void ReturnToPassSelectScreen()
	{
		// Status 5 makes the pass selection screen start with its own fade-in.
		ShootBubbleGame.passSelectScreen.SetGameStatus(5);
		game.setScreen(ShootBubbleGame.passSelectScreen);
		
	}
	
	/**
	 * Both modes configure the game screen in the same order: indices, music, textures, mode, map
	 * regions, bodies (first visit only), world data, body regions. Arcade mode also marks the
	 * first arrival and restores the saved running total.
	 */
	public void GoToGameScreen()
	{
		//街机模式
		if(modelStyle == 1)
		{
			// Arcade mode ignores the pass chosen by the caller and takes the pass and high score
			// from preferences, overwriting the shared static passIndex.
			passIndex = SharedPreferenceObject.GetArcadeCanUseIndex();
			highScores = SharedPreferenceObject.GetArcadeSceneHighScores();
			
			if(!hasGoToGameScreen)
			{
				ShootBubbleGame.gameScreen.SetSceneAndPassIndex(sceneIndex, passIndex);
				PlaySceneMusic(sceneIndex);
				StopMusic();
				ShootBubbleGame.gameScreen.LoadTextures();
				ShootBubbleGame.gameScreen.SetModelStyle(1);
				
				ShootBubbleGame.gameScreen.SetMapTextureRegion();
			    ShootBubbleGame.gameScreen.CreateAllBody();
				ShootBubbleGame.gameScreen.InitBubbleWorldData(sceneIndex,passIndex,4);
				ShootBubbleGame.gameScreen.SetBodyTextureRegion();
				ShootBubbleGame.gameScreen.SetFirstComeToArcadeGameScreen(true);
				GameScreen.totalScores = SharedPreferenceObject.GetArcadeLastScores();
				
				game.setScreen(ShootBubbleGame.gameScreen);
				hasGoToGameScreen = true;
			}
			else
			{
				ShootBubbleGame.gameScreen.SetSceneAndPassIndex(sceneIndex, passIndex);
				PlaySceneMusic(sceneIndex);
				StopMusic();
				ShootBubbleGame.gameScreen.LoadTextures();
				ShootBubbleGame.gameScreen.SetModelStyle(1);
				ShootBubbleGame.gameScreen.SetMapTextureRegion();
				ShootBubbleGame.gameScreen.InitBubbleWorldData(sceneIndex,passIndex,4);
				ShootBubbleGame.gameScreen.SetBodyTextureRegion();
				ShootBubbleGame.gameScreen.SetFirstComeToArcadeGameScreen(true);
				GameScreen.totalScores = SharedPreferenceObject.GetArcadeLastScores();
				
				game.setScreen(ShootBubbleGame.gameScreen);
			}
		
		}
		//闯关模式
		else if(modelStyle == 0)
		{
			if(!hasGoToGameScreen)
			{
				ShootBubbleGame.gameScreen.SetSceneAndPassIndex(sceneIndex, passIndex);
				PlaySceneMusic(sceneIndex);
				StopMusic();
				ShootBubbleGame.gameScreen.LoadTextures();
				ShootBubbleGame.gameScreen.SetModelStyle(0);
			
				ShootBubbleGame.gameScreen.SetMapTextureRegion();
				// Bodies are created only once per screen instance; InitBubbleWorldData then
				// reuses them on every later visit.
				ShootBubbleGame.gameScreen.CreateAllBody();
				ShootBubbleGame.gameScreen.InitBubbleWorldData(sceneIndex,passIndex,4);
				ShootBubbleGame.gameScreen.SetBodyTextureRegion();
	
				game.setScreen(ShootBubbleGame.gameScreen);
				hasGoToGameScreen = true;
			}
			else
			{
				ShootBubbleGame.gameScreen.SetSceneAndPassIndex(sceneIndex, passIndex);
				PlaySceneMusic(sceneIndex);
				StopMusic();
				ShootBubbleGame.gameScreen.LoadTextures();
				ShootBubbleGame.gameScreen.SetModelStyle(0);
				
				ShootBubbleGame.gameScreen.SetMapTextureRegion();
				ShootBubbleGame.gameScreen.InitBubbleWorldData(sceneIndex,passIndex,4);
				ShootBubbleGame.gameScreen.SetBodyTextureRegion();

				game.setScreen(ShootBubbleGame.gameScreen);
			}
		
		}
		
		
	}
	
	/**
	 * The music comes from the loading screen's asset manager, not this screen's, and plays only
	 * if that track is already loaded. Indices outside 0 to 2 play nothing.
	 */
	public void PlaySceneMusic(int index)
	{
		if(ShootBubbleGame.loadingScreen.GetAssetsManager() != null)
	    {
		  if(index == 0)
		  {
			  if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_first))
			  {
			    ShootBubbleSound.PlayMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_first, Music.class));
			  }
		  }
		  else if(index == 1)
		  {
			  if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_second))
			  {
			    ShootBubbleSound.PlayMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_second, Music.class));
			  }
		  }
		  else if(index == 2)
		  {
			  if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_third))
				  {
				    ShootBubbleSound.PlayMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_third, Music.class));
				  }
		  }
	    		
	    }
	}
	
	//停止场景音乐
	public void StopMusic()
	{
		// Stops the general scene_music track only if it is loaded in the loading screen's
		// manager.
		if(ShootBubbleGame.loadingScreen.GetAssetsManager() != null)
		{
			if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music))
				ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class));
		}
	}
	
	/**
	 * The remaining lifecycle callbacks are empty; all per-frame work happens in render.
	 */
	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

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
	public void dispose() {

	}

}
