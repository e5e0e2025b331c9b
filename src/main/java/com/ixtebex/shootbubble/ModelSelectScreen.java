/*
 * Runs the mode-selection menu of a libGDX game as a Screen that is also its own input processor.
 * render redraws the menu every frame, while touchDown, touchDragged, touchUp and keyDown only
 * record presses as down and up flags. One integer, gameStatus, chooses the state: 0 main menu, 2
 * settings dialog, 3 help overlay, 5 fade back to the menu and 14 fade into help. Each frame
 * render runs the current state's update and draw and then CheckGameStatus, which consumes the
 * flags and changes state. Textures and sounds come from the asset manager of
 * ShootBubbleGame.loadingScreen. The constructor calls neither LoadTexture nor
 * CreateSettingDialog, so until they run nothing is drawn from the atlas and the settings state
 * has no dialog.
 */
package com.ixtebex.shootbubble;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.ixtebex.shootbubble.math.IntRectangle;
import com.ixtebex.shootbubble.math.OverlapTester;
import com.ixtebex.shootbubble.shared.SharedPreferenceObject;
import com.ixtebex.shootbubble.string.TextureName;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;

/**
 * Extends InputAdapter, so only the four overridden input callbacks do any work; every other input
 * event gets the adapter's default result.
 */
public class ModelSelectScreen extends InputAdapter implements Screen
{
	/**
	 * Used only to switch screens with setScreen when puzzle or arcade is chosen.
	 */
	private Game game;
	// 背景纹理区域
	private TextureRegion backgroundTextureRegion;
	
	// Arcade textureRegion
	private TextureRegion arcadeTextureRegion;
	// Arcade Rectangle
	private Rectangle arcadeRectangle;
	// Puzzle textureRegion
	private TextureRegion puzzleTextureRegion;
	// Puzzle Rectangle
	private Rectangle puzzleRectangele;
	// MoreGame textureRegion;
	private TextureRegion moreGameTextureRegion;
 	// MoreGame Rectangle;
	private Rectangle moreGameRectangle;
	// Stting textureRegion;
	private TextureRegion settingTextureRegion;
	// Setting Rectangle;
	private Rectangle settingRectangle;
	// Help textureRegion;
	private TextureRegion helpTextureRegion;
	// Help Rectangle
	private Rectangle helpRectangle;
	// 黑色遮罩区域;
	private TextureRegion blackTextureRegion;
	// SettingDialog 动态加载组件
	private SettingDialog settingDialog;
	// 游戏的运行状态
	private int gameStatus;
	
	/**
	 * Turns raw screen touches into the 480 by 800 world coordinates in which every rectangle on
	 * this screen is laid out.
	 */
	private Camera camera;
	private SpriteBatch spriteBatch;
	
	/**
	 * Static, so other classes can read the last chosen mode. Init and a puzzle release set it to
	 * PUZZLE_MODEL (0); an arcade release sets it to ARCADE_MODEL (1).
	 */
	public static int modelStyle;
	
	/**
	 * Handed to the settings dialog in CreateSettingDialog; touches are tested against whatever
	 * the dialog returns from GetCancelButtonRectangle.
	 */
	private Rectangle cancelButtonRectangle;
	
	/**
	 * Knob of the sound slider: its x is 221 when off and 274 when on, and it moves between the
	 * two while dragged. The dialog holds this same instance, so changes made here reach it
	 * directly.
	 */
	private Rectangle soundElementRectangle;
	
	/**
	 * Music slider knob, with the same 221/274 positions and the same shared instance as the sound
	 * knob.
	 */
	private Rectangle musicElementRectangle;
	
	/**
	 * ColorBiling slider knob, with the same positions and sharing as the other two sliders.
	 */
	private Rectangle colorBilingElementRectangle;
	
	// 以下的变量为新手教程所使用;
	// bubbleTextureRegion;
	private TextureRegion[] bubbleTextureRegion;
	// bubbleDescriptionTextureRegion ;
	private TextureRegion[] bubbleDescriptionTextureRegion;
	private final int[] descripter = {0,0,0,0,0,0,0,
			0,0,0,0,0};
	/**
	 * Title of the help overlay, drawn at (170, 740) at its own pixel size.
	 */
	private TextureRegion helpFontTextureRegion;
	private IntRectangle[] bubbleTextureRectangle = {
			new IntRectangle(0,0,64,64),
			new IntRectangle(0,0,64,64),
			new IntRectangle(0,0,64,64),
			new IntRectangle(0,0,64,64),
			new IntRectangle(0,0,64,64),
			new IntRectangle(0,0,64,64),
			new IntRectangle(0,0,64,64),
			new IntRectangle(0,0,64,64),
			new IntRectangle(0,0,64,64),
			new IntRectangle(0,0,64,64),
			new IntRectangle(0,0,64,64)};
	
	/**
	 * These are the values stored in modelStyle; GoToLoadingToGameScreen passes the literal 1,
	 * which matches ARCADE_MODEL.
	 */
	private final int PUZZLE_MODEL = 0;
	private final int ARCADE_MODEL = 1;
	
	// touch 响应部分
	private Vector3 touchPoint;
	
	// touch 按下 和 触发 
	private boolean isPuzzleTouchDown;
	/**
	 * Each button has a down flag, set by touchDown inside its rectangle, and an up flag, set on
	 * release. The down flag also makes the icon draw at its pressed size, and the up flag is
	 * consumed during the next render.
	 */
	private boolean isPuzzleTouchUp;
	private boolean isArcadeTouchDown;
	private boolean isArcadeTouchUp;
	private boolean isSettingTouchDown;
	private boolean isSettingTouchUp;
	private boolean isMusicTouchDown;
	private boolean isMusicTouchUp;
	private boolean isSoundTouchDown;
	private boolean isSoundTouchUp;
	private boolean isHelpTouchDown;
	private boolean isHelpTouchUp;
	private boolean isColorBilingTouchDown;
	private boolean isColorBilingTouchUp;
	private boolean isMoreTouchDown;
	private boolean isMoreTouchUp;
	
	/**
	 * In the help overlay any touch inside the 480 by 800 world sets this flag. The release then
	 * sets the up flag, which CheckGameHelpStatus turns into the fade back to the menu.
	 */
	private boolean isHelpScreenTouchDown;
	private boolean isHelpScreenTouchUp;
	
	// 时间判断
	private long usedTime;
	/**
	 * Milliseconds spent in the fade into help (status 14); usedTime counts the fade back to the
	 * menu (status 5). Each is reset to 0 when its own fade ends.
	 */
	private long helpUsedTime;
	
	/**
	 * World point where each slider was pressed; drag offsets are measured from its x.
	 */
	private Vector3 soundTouchDownPoint;
	private Vector3 musicTouchDownPoint;
	private Vector3 colorBilingTouchDownPoint;
	
	// Touch down 的矩形
	private Rectangle musicTouchDownRectangle;
	/**
	 * Grab areas for the sliders, 80 by 60, kept 39 or 40 units to the right of the knob (260 with
	 * the knob at 221, 314 with it at 274) and moved together with it.
	 */
	private Rectangle soundTouchDownRectangle;
	private Rectangle colorBilingTouchDownRectangle;
	// ready show;
	private final int SHOW_TIME = 20;
	/**
	 * Opacity of the black cover for each 20 ms step of a fade: 21 values from 1.0 down to 0.0 in
	 * steps of 0.05, so a fade lasts about 21 × 20 = 420 ms before the status changes.
	 */
	private final float[] alpha = 
		{1.0f,0.95f,0.90f,0.85f,0.80f,0.75f,0.70f,0.65f,
			0.60f,0.55f,0.50f,0.45f,0.40f,0.35f,0.30f,0.25f,
			0.20f,0.15f,0.10f,0.05f,0.00f};
	/**
	 * Current fade step, shared by both fade methods.
	 */
	private int index;
	
	/**
	 * Scratch values for drawing pressed buttons in DrawGameRunningScene; they carry nothing over
	 * from one frame to the next.
	 */
	private float width;
	private float height;
	private float x;
	private float y;
	
	// 街机模式随机选中的场景
	private int sceneIndex;
	
	// 是否已经进入过 加载发动模式选择界面了;
	private boolean hasInToLoadingToScreen;
	
	/**
	 * Order matters: flags first, then the camera and batch, then the hit rectangles. The slider
	 * rectangles read SharedPreferenceObject only here, so their starting ends reflect the flags
	 * as they are at construction.
	 */
	public ModelSelectScreen(Game game,SpriteBatch spriteBatch,OrthographicCamera camera)
	{
		Init(game);
		CreateSpriteBatchAndCamera(spriteBatch,camera);
		LoadCurrentSceneRectangle();
	}
	
	/**
	 * Resets the mode to puzzle and clears every press flag, both fade timers and
	 * hasInToLoadingToScreen; gameStatus is left as it was.
	 */
	public void Init(Game game)
	{
		this.game = game;
		// game model 
		modelStyle = PUZZLE_MODEL;
		touchPoint   = new Vector3();
		
		// init is touch down or is touch up
		isPuzzleTouchDown = false;
		isPuzzleTouchUp   = false;
		isArcadeTouchDown = false;
		isArcadeTouchUp   = false;
		isSettingTouchDown = false;
		isSettingTouchUp   = false;
		isHelpTouchDown = false;
		isHelpTouchUp   = false;
		isMoreTouchDown = false;
		isMoreTouchUp   = false;
		//  isHelpScreenTouchDown  判断
		isHelpScreenTouchDown = false;
		isHelpScreenTouchUp   = false;
		// 时间判断
		this.usedTime = 0;
		this.helpUsedTime = 0;
		this.hasInToLoadingToScreen = false;
		// 十分是否触摸了触发器的变量初始化
		this.isSoundTouchDown = false;
		this.isSoundTouchUp   = false;
		this.isMusicTouchDown = false;
		this.isMusicTouchUp   = false;
		this.isColorBilingTouchDown = false;
		this.isColorBilingTouchUp  = false;
	}
	
	public void CreateHelpDialog()
	{
	}
	
	/**
	 * Builds the regions only when the MODEL_PACK atlas is already loaded; otherwise the fields
	 * keep their earlier values (null at first) and the draw methods skip them. An exception from
	 * any lookup is swallowed, so regions assigned before it stay set and the later ones are not
	 * replaced.
	 */
	public void LoadTexture()
	{
		if  (ShootBubbleGame.loadingScreen != null 
				&& ShootBubbleGame.loadingScreen.GetAssetsManager() 
				!= null 
				&& ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(
						TextureName.MODEL_PACK, TextureAtlas.class))
		{
			TextureAtlas textureAtlas = ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.MODEL_PACK, TextureAtlas.class);
			if (textureAtlas != null)
			{
				try
				{
					// 背景纹理区域
					this.backgroundTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.MODEL_SELECT_BACKGROUND));
					// Arcade textureRegion
					this.arcadeTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.MODEL_ARCADE));
					// Puzzle textureRegion
					this.puzzleTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.MODEL_PUZZLE));
					// MoreGame textureRegion;
					this.moreGameTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.MODEL_MOREGAME));
					// Stting textureRegion;
					this.settingTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.MODEL_SETTING));
					// Help textureRegion;
					this.helpTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.MODEL_HELP));
					// help font textureRegion
					this.helpFontTextureRegion = new TextureRegion(textureAtlas.findRegion("help"));
					// 黑色遮罩区域;
					this.blackTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.HELP_SHADER));
					
					// Eleven icons and eleven captions, one pair per help row, indexed 0 to 10 in
					// TextureName.helpBubblePath and TextureName.helpBubbleDescription.
					this.bubbleTextureRegion = new TextureRegion[11];
					for (int i = 0 ; i < 11;i++)
					{
						this.bubbleTextureRegion[i] = new TextureRegion(textureAtlas.findRegion(TextureName.helpBubblePath[i]));
					}
					this.bubbleDescriptionTextureRegion = new TextureRegion[11];
					for (int i = 0; i < 11;i++)
					{
						this.bubbleDescriptionTextureRegion[i] = new TextureRegion(textureAtlas.findRegion(TextureName.helpBubbleDescription[i]));
					}
				}catch(Exception ex)
				{
				}
			}
		}
	}
	
	/**
	 * With any value other than 0, 2, 3, 5 or 14, render draws nothing after the clear and no
	 * touch or status check takes effect.
	 */
	public void SetGameStatus(int gameStatus)
	{
		this.gameStatus = gameStatus;
	}
	
	public void CreateSpriteBatchAndCamera(SpriteBatch spriteBatch,OrthographicCamera camera)
	{
		if (spriteBatch == null || camera == null)
		{
			// When either argument is null, a fallback camera and batch are built and kept in the
			// fields. render and the touch handlers dereference spriteBatch and camera without checks.
			OrthographicCamera orthogralphicCamera = new OrthographicCamera(480,800);
			
			if (orthogralphicCamera != null)
			{
				// Centres the camera at (240, 400) so that world (0, 0) is the bottom-left corner
				// of the 480 by 800 view.
				orthogralphicCamera.position.set(480 / 2,800 / 2,0);
				orthogralphicCamera.update();
			}
			SpriteBatch spriteBatch_ = new SpriteBatch();
			
			if (spriteBatch_ != null)
			{
				spriteBatch_.setProjectionMatrix(orthogralphicCamera.combined);
			}
			this.spriteBatch = spriteBatch_;
			this.camera = orthogralphicCamera;
		}
		else
		{
			this.spriteBatch = spriteBatch;
			this.camera = camera;
		}
	}
	
	/**
	 * The three large buttons are 230 by 85 and sit 95 units apart (y 488, 393, 298); settings and
	 * help are 65 by 65 near the bottom. Each slider starts at the end that matches its saved
	 * flag.
	 */
	public void LoadCurrentSceneRectangle()
	{
		// 普通模式的Rectangle
		this.puzzleRectangele = new Rectangle(125,488, 230,85);
		// 街机模式的Rectangle
		this.arcadeRectangle  = new Rectangle(125,393, 230,85);
		// 更多游戏的Rectangle
		this.moreGameRectangle = new Rectangle(125, 298, 230, 85);
		// 设置的Rectangle;
		this.settingRectangle     = new Rectangle(330,95,65,65);
		// 帮助的Rectangle;
		this.helpRectangle        = new Rectangle(402,95,65,65);
		// 取消按钮的触发区;
		this.cancelButtonRectangle = new Rectangle(362,510,63,66);
		
		// 初始化便要报存的值
		this.soundTouchDownPoint = new Vector3(0,0,0);
		this.musicTouchDownPoint = new Vector3(0,0,0);
		this.colorBilingTouchDownPoint = new Vector3(0,0,0);
		
		if (SharedPreferenceObject.soundOpen)
		{
			// 音效的Rectangle
			this.soundElementRectangle = new Rectangle(274,460,137,27);
			this.soundTouchDownRectangle = new Rectangle(314,460,80,60);
		}
		else
		{
			// 音效的Rectangle
			this.soundElementRectangle = new Rectangle(221,460,137,27);
			this.soundTouchDownRectangle = new Rectangle(260,460,80,60);
		}
		
		if (SharedPreferenceObject.musicOpen)
		{
			// 背景音乐Rectangle;
			this.musicElementRectangle = new Rectangle(274,398,137,27);
			this.musicTouchDownRectangle = new Rectangle(314,398,80,60);
		}
		else
		{
			// 背景音乐的Rectangle;
			this.musicElementRectangle = new Rectangle(221,398,137,27);
			this.musicTouchDownRectangle = new Rectangle(260,398,80,60);
		}
		
		if (SharedPreferenceObject.colorBilingOpen)
		{
			// 颜色的rectangle
			this.colorBilingElementRectangle = new Rectangle(274,335,137,27);
			this.colorBilingTouchDownRectangle = new Rectangle(314,335,80,60);
		}
		else
		{
			// 颜色的rectangle
			this.colorBilingElementRectangle = new Rectangle(221,335,137,27);
			this.colorBilingTouchDownRectangle = new Rectangle(260,335,80,60);
		}
	}
	
	/**
	 * Passes the very rectangle instances this screen edits, so slider moves made in
	 * UpdateTouchDragged and UpdateGameSettingTouchUpLogic need no further hand-off. It has to run
	 * before gameStatus reaches 2, because CheckGameSettingStatus and keyDown call settingDialog
	 * without a null check.
	 */
	public void CreateSettingDialog()
	{
		settingDialog = new SettingDialog(240,410,403,285);
		if (settingDialog != null)
		{
			settingDialog.SetCancelButtonRectangle(cancelButtonRectangle);
			settingDialog.SetSoundElementRectangle(soundElementRectangle);
			settingDialog.SetMusicElementRectangle(musicElementRectangle);
			settingDialog.SetColorBilingElementRectangle(colorBilingElementRectangle);
		}
	}
	
	/**
	 * Each frame clears the screen, claims input and the Back key, and then, between one batch
	 * begin and end, runs the current state's update and draw followed by CheckGameStatus. Because
	 * CheckGameStatus runs after the draw, the button-driven state changes it makes show from the
	 * next frame.
	 */
	@Override
	public void render(float delta) 
	{
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Set again every frame, so this screen keeps receiving touches and keys for as long as it
		// renders.
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		
		this.spriteBatch.begin();
		
		switch (gameStatus)
		{
			case 0:
			{
				UpdateGameRunningLogic();
				DrawGameRunningScene(delta);
				break;
			}
			case 2:
			{
				UpdateGameSettingLogic();
				DrawGameSettingScene(delta);
				break;
			}
			case 3:
			{
				UpdateGameHelpLogic();
				DrawGameHelpScene(delta);
				break;
			}
			case 5:
			{
				DrawGameReadyScene(delta);
				break;
			}
			case 14:
			{
				DrawGameHelpReadyScene(delta);
				break;
			}
			default:
				break;
		}
		
		CheckGameStatus();
		
		this.spriteBatch.end();
	}
	
	// 游戏运行时候的逻辑;
	public void UpdateGameRunningLogic()
	{
		// Release flags set by touchUp are handled here, one frame later. Each flag is cleared
		// after the screen switch so that it does not fire again when this screen returns.
		if (isPuzzleTouchUp)
		{
			GoToSceneSelectScreen();
			this.isPuzzleTouchUp = false;
		}
		
		if (isArcadeTouchUp)
		{
			GoToLoadingToGameScreen();
			this.isArcadeTouchUp = false;
		}
	}
	
	/**
	 * Starts an arcade game in one of three random scenes by configuring
	 * ShootBubbleGame.loadingToGameScreen and switching to it; nothing happens if that screen is
	 * null.
	 */
	public void GoToLoadingToGameScreen()
	{
		// Math.random() * 100 lies in [0, 100); % 3 keeps it in [0, 3) and the cast truncates, so
		// the scene is 0, 1 or 2. For example 0.4567 gives 45.67, then 0.67, then 0.
		this.sceneIndex = ((int)(100 * Math.random() % 3));
		
		if (ShootBubbleGame.loadingToGameScreen != null)
		{
			// Both branches make the same calls in the same order; only the first one records
			// hasInToLoadingToScreen.
			if (!hasInToLoadingToScreen)
			{
				ShootBubbleGame.loadingToGameScreen.SetSceneStyle(sceneIndex);
				ShootBubbleGame.loadingToGameScreen.SetModelStyle(1);
				ShootBubbleGame.loadingToGameScreen.LoadTextures();
				ShootBubbleGame.loadingToGameScreen.SetGameStatus(5);
				ShootBubbleGame.loadingToGameScreen.LoadTexturesAssetManager();
				game.setScreen(ShootBubbleGame.loadingToGameScreen);
				StopSceneMusic();
				hasInToLoadingToScreen = true;
			}
			else
			{
				ShootBubbleGame.loadingToGameScreen.SetSceneStyle(sceneIndex);
				ShootBubbleGame.loadingToGameScreen.SetModelStyle(1);
				ShootBubbleGame.loadingToGameScreen.LoadTextures();
				ShootBubbleGame.loadingToGameScreen.SetGameStatus(5);
				ShootBubbleGame.loadingToGameScreen.LoadTexturesAssetManager();
				game.setScreen(ShootBubbleGame.loadingToGameScreen);
				StopSceneMusic();
			}
		}
	}
	
	/**
	 * This method, PlaySceneMusic and PlayButtonSound do nothing until the loading screen's asset
	 * manager reports the asset as loaded, so calls made earlier are silent.
	 */
	public void StopSceneMusic()
	{
		if (ShootBubbleGame.loadingScreen != null 
				&& ShootBubbleGame.loadingScreen.GetAssetsManager() != null 
				&& ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music))
		{
			Music music = ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class);
		
			ShootBubbleSound.StopMusic(music);
		}
	}
	
	public void PlaySceneMusic()
	{
		if (ShootBubbleGame.loadingScreen != null 
				&& ShootBubbleGame.loadingScreen.GetAssetsManager() != null 
				&& ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music))
		{
			Music music = ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class);
		
			ShootBubbleSound.PlayMusic(music);
		}
	}
	
	public void PlayButtonSound()
	{
		if (ShootBubbleGame.loadingScreen != null 
				&& ShootBubbleGame.loadingScreen.GetAssetsManager() != null 
				&& ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.button_click))
		{
			Sound sound = ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.button_click, Sound.class);
		
			ShootBubbleSound.PlaySound(sound);
		}
	}
	
	// 游戏准备时场景
	public void DrawGameReadyScene(float delta)
	{
		// delta is in seconds, so this counts milliseconds. The compound assignment truncates to
		// long every frame, so a 16.7 ms frame adds 16.
		this.usedTime += 1000 * delta;
		
		// One step every 20 ms: a usedTime of 130 gives index 6 and alpha 0.70. At 420 ms the
		// index reaches 21, past the end of the table, and the fade ends.
		index = (int)(this.usedTime / this.SHOW_TIME);
		
		if (alpha != null)
		{
			if (index >= 0 && index < alpha.length)
			{
				DrawGameRunningScene(delta);
				DrawBlackTextureRegion(alpha[index]);
			}
			else
			{
				// Fade finished: the timer is reset so the next fade starts from full black, the
				// state becomes the menu, and the menu is drawn uncovered this frame.
				usedTime = 0;
				this.gameStatus = 0;
				DrawGameRunningScene(delta);
				DrawBlackTextureRegion(0.0f);
			}
		}
		else
		{
			usedTime = 0;
			this.gameStatus = 0;
			DrawGameRunningScene(delta);
			DrawBlackTextureRegion(0.0f);
		}
	}
	
	/**
	 * Same 20 ms fade as DrawGameReadyScene, but drawn over the help overlay with its own timer,
	 * and it ends in status 3.
	 */
	public void DrawGameHelpReadyScene(float delta)
	{
		this.helpUsedTime += 1000 * delta;
		
		index = (int)(this.helpUsedTime / this.SHOW_TIME);
		
		if (alpha != null)
		{
			if (index >= 0 && index < alpha.length)
			{
				DrawGameHelpScene(delta);
				DrawBlackTextureRegion(alpha[index]);
			}
			else
			{
				helpUsedTime = 0;
				this.gameStatus = 3;
				DrawGameHelpScene(delta);
				DrawBlackTextureRegion(0.0f);
			}
		}
		else
		{
			helpUsedTime = 0;
			this.gameStatus = 3;
			DrawGameHelpScene(delta);
			DrawBlackTextureRegion(0.0f);
		}
	}
	
	/**
	 * Clamps alpha to [0, 1] and tints the full-screen black region with it. The batch colour is
	 * then set back to opaque white so later draws in the same batch are not faded.
	 */
	public void DrawBlackTextureRegion(float alpha)
	{
		if (alpha <= 0.0f)
		{
			alpha = 0.0f;
		}
		
		if (alpha >= 1.0f)
		{
			alpha = 1.0f;
		}
		if (this.blackTextureRegion != null )
		{
			this.spriteBatch.setColor(1.0f, 1.0f, 1.0f, alpha);
			this.spriteBatch.draw(this.blackTextureRegion, 0, 0, 480, 800);
			this.spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		}
	}
	
	// 主要的是画主场景;
	public void DrawGameRunningScene(float delta)
	{
		// Draws the background and then each button. A pressed button is drawn at 85 % size,
		// centred on its rectangle, instead of filling it.
		if (this.backgroundTextureRegion != null)
		{
			this.spriteBatch.draw(backgroundTextureRegion, 0, 0, 480, 800);
		}
		
		// 画普通模式
		if (!isPuzzleTouchDown)
		{
			if (this.puzzleTextureRegion != null 
					&& puzzleRectangele != null)
			{
				this.spriteBatch.draw(this.puzzleTextureRegion, puzzleRectangele.x, 
						puzzleRectangele.y, 
						puzzleRectangele.width, puzzleRectangele.height);
			}
		}
		else
		{
			if (this.puzzleTextureRegion != null && puzzleRectangele != null)
			{
				// Puzzle and arcade scale the region's own pixel size, not the 230 by 85
				// rectangle. For example a 230-wide region becomes 195.5 wide, with its left edge
				// at 125 + 115 − 97.75 = 142.25.
				width = 0.85f * this.puzzleTextureRegion.getRegionWidth();
				height = 0.85f * this.puzzleTextureRegion.getRegionHeight();
				x = puzzleRectangele.x + puzzleRectangele.width / 2f - width / 2f;
				y = puzzleRectangele.y + puzzleRectangele.height / 2f - height / 2f;
				this.spriteBatch.draw(this.puzzleTextureRegion,x, y, 
						width, height);
			}
		}
		
		// 画街机模式
		if(! isArcadeTouchDown)
		{
			if (this.arcadeTextureRegion != null && arcadeRectangle != null)
			{
				this.spriteBatch.draw(arcadeTextureRegion, arcadeRectangle.x, 
						arcadeRectangle.y,
						arcadeRectangle.width,arcadeRectangle.height);
			}
		}
		else
		{
			if (this.arcadeTextureRegion != null && arcadeRectangle != null)
			{
				width = 0.85f * this.arcadeTextureRegion.getRegionWidth();
				height = 0.85f * this.arcadeTextureRegion.getRegionHeight();
				x = arcadeRectangle.x + arcadeRectangle.width / 2f - width / 2f;
				y = arcadeRectangle.y + arcadeRectangle.height / 2f - height / 2f;
				this.spriteBatch.draw(this.arcadeTextureRegion,x, y, 
						width, height);
			}
		}
			
		// 画设置
		if (!isSettingTouchDown)
		{
			if (this.settingTextureRegion != null && settingRectangle != null)
			{
				this.spriteBatch.draw(this.settingTextureRegion, settingRectangle.x,
						settingRectangle.y, settingRectangle.width,settingRectangle.height);
			}
		}
		else
		{
			if (this.settingTextureRegion != null && settingRectangle != null)
			{
				// Here the rectangle is scaled instead: 65 × 0.85 = 55.25, with the left edge at
				// 330 + 32.5 − 27.625 = 334.875.
				width = 0.85f * settingRectangle.width;
				height = 0.85f * settingRectangle.height;
				x = settingRectangle.x + settingRectangle.width / 2f - width / 2f;
				y = settingRectangle.y + settingRectangle.height / 2f - height / 2f;
				this.spriteBatch.draw(this.settingTextureRegion,x, y, 
						width, height);
			}
		}
		
		// 画帮助
		if (!isHelpTouchDown)
		{
			if (helpTextureRegion != null && helpRectangle != null)
			{
				this.spriteBatch.draw(this.helpTextureRegion, helpRectangle.x, 
						helpRectangle.y, helpRectangle.width, helpRectangle.height);
			}
		}
		else
		{
			if (helpTextureRegion != null && helpRectangle != null)
			{
				width = 0.85f * helpRectangle.width;
				height = 0.85f * helpRectangle.height;
				x = helpRectangle.x + helpRectangle.width / 2f - width / 2f;
				y = helpRectangle.y + helpRectangle.height / 2f - height / 2f;
				 this.spriteBatch.draw(this.helpTextureRegion,x, y, 
						width, height);
			}
			
		}
		
		// 画的是更多
		if (!this.isMoreTouchDown)
		{
			if (moreGameTextureRegion != null && moreGameRectangle != null)
			{
				this.spriteBatch.draw(this.moreGameTextureRegion, 
						moreGameRectangle.x, moreGameRectangle.y, 
						moreGameRectangle.width, moreGameRectangle.height);
			}
		}
		else
		{
			if (this.moreGameTextureRegion != null && this.moreGameRectangle != null)
			{
				width = 0.85f * this.moreGameRectangle.width;
				height = 0.85f * this.moreGameRectangle.height;
				x = this.moreGameRectangle.x + this.moreGameRectangle.width / 2f -width /2f;
				y = this.moreGameRectangle.y + this.moreGameRectangle.height / 2f -height /2f;
				spriteBatch.draw(this.moreGameTextureRegion,x,y,width,height);
			}
		}
	}
	
	// 游戏设置时的逻辑
	public void UpdateGameSettingLogic()
	{
		
	}
	
	// 游戏设置时的场景
	public void DrawGameSettingScene(float delta)
	{
		// The menu is drawn first and the dialog on top of it, inside the same batch.
		DrawGameRunningScene(delta);
		
		if (settingDialog != null)
		{
			settingDialog.DrawSettingDialog(spriteBatch, delta);
		}
	}
	
	// 游戏帮助时逻辑
	public void UpdateGameHelpLogic()
	{
		
	}
	
	// 游戏帮助时的场景
	public void DrawGameHelpScene(float delta)
	{
		// Draw order sets the layering: menu, 80 % black cover, title, icon column, caption
		// column.
		DrawGameRunningScene(delta);
		
		DrawingShader();
		
		DrawingHelpFontTextureRegion();
		
		DrawBubbleTextureRegion();
		
		DrawBubbleDescripter();
		
		DrawBubbleDescription();
	}
	
	public void DrawBubbleDescripter()
	{
	}
	
	/**
	 * Captions sit at x 100 beside icons at x 35, in rows 62 units apart from y 680 downward (row
	 * 10 is at 60). Row 1 is raised by 15 units, to 633 instead of 618. The loop always runs 11
	 * times, and the length check skips indexes past a shorter array.
	 */
	public void DrawBubbleDescription()
	{
		for (int i = 0; i < 11;i++)
		{
			if (this.bubbleDescriptionTextureRegion != null)
			{
				if (i < this.bubbleDescriptionTextureRegion.length)
				{
					if (this.bubbleDescriptionTextureRegion[i] != null)
					{
						if (i == 1)
						{
							this.spriteBatch.draw(this.bubbleDescriptionTextureRegion[i], 100, 
									680 - i * 62 + 15, 
									this.bubbleDescriptionTextureRegion[i].getRegionWidth(), 
									this.bubbleDescriptionTextureRegion[i].getRegionHeight());
						}
						else
						{
							this.spriteBatch.draw(this.bubbleDescriptionTextureRegion[i], 100, 
									680 - i * 62, 
									this.bubbleDescriptionTextureRegion[i].getRegionWidth(), 
									this.bubbleDescriptionTextureRegion[i].getRegionHeight());
						}
					}
				}
			}
		}
	}
	
	public void DrawingHelpFontTextureRegion()
	{
		if (this.helpFontTextureRegion != null)
		{
			this.spriteBatch.draw(helpFontTextureRegion, 170, 740,
					helpFontTextureRegion.getRegionWidth(),
					helpFontTextureRegion.getRegionHeight());
		}
	}
	
	/**
	 * Icons are drawn at 45 by 45 whatever their region size, at the same row heights as the
	 * captions.
	 */
	public void DrawBubbleTextureRegion()
	{
		if (this.bubbleTextureRegion != null)
		{
			for (int i = 0;i < this.bubbleTextureRegion.length;i++)
			{
				if (this.bubbleTextureRegion[i] != null)
				{
					this.spriteBatch.draw(this.bubbleTextureRegion[i], 35, 680 - 62 * i, 45, 45);
				}
			}
		}
	}
	
	/**
	 * Fixed 80 % cover that dims the menu behind the help content; the colour is reset afterwards,
	 * as in DrawBlackTextureRegion.
	 */
	public void DrawingShader()
	{
		if (this.blackTextureRegion != null)
		{
			this.spriteBatch.setColor(1.0f, 1.0f, 1.0f, 0.80f);
			this.spriteBatch.draw(blackTextureRegion, 0, 0, 480, 800);
			this.spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		}
	}
	
	/**
	 * Unprojects the touch into world coordinates and routes it by state. Presses are ignored in
	 * the fade states 5 and 14, and in every state while ShootBubbleActivity.has_show is true.
	 * Returns false, so the event is not reported as handled.
	 */
	@Override
	public boolean touchDown (int x, int y, int pointer, int button)
	{
		if (!ShootBubbleActivity.has_show )
		{
			this.camera.unproject(touchPoint.set(x, y, 0));
			
			switch (gameStatus)
			{
				case 0:
				{
					UpdateGameRunningTouchDownLogic(touchPoint.x,touchPoint.y);
					break;
				}
				case 2:
				{
					UpdateGameSettingTouchDownLogic(touchPoint.x,touchPoint.y);
					break;
				}
				case 3:
				{
					UpdateGameHelpTouchDownLogic(touchPoint.x,touchPoint.y);
					break;
				}
				default:
					break;
			}
		}
		return false;
	}
	
	/**
	 * Each button is tested on its own, so overlapping rectangles would each set their flag; none
	 * of the rectangles in this layout overlap.
	 */
	public void UpdateGameRunningTouchDownLogic(float x,float y)
	{
		if (puzzleRectangele != null)
		{
			if (OverlapTester.pointInRectangle(puzzleRectangele, x, y))
			{
				this.isPuzzleTouchDown = true;
			}
		}
		
		if (arcadeRectangle != null)
		{
			if (OverlapTester.pointInRectangle(arcadeRectangle, x, y))
			{
				this.isArcadeTouchDown = true;
			}
		}
		
		if (settingRectangle != null)
		{
			if (OverlapTester.pointInRectangle(settingRectangle, x, y))
			{
				this.isSettingTouchDown = true;
			}
		}
		
		if (helpRectangle != null)
		{
			if (OverlapTester.pointInRectangle(helpRectangle, x, y))
			{
				this.isHelpTouchDown = true;
			}
		}
		
		if (moreGameRectangle != null)
		{
			if (OverlapTester.pointInRectangle(this.moreGameRectangle, x, y))
			{
				this.isMoreTouchDown = true;
			}
		}
	}
	
	/**
	 * Acts only once the dialog reports it has finished opening, so presses during the opening
	 * animation do nothing. For each slider that is hit, the press point is kept so that drags are
	 * measured from it.
	 */
	public void UpdateGameSettingTouchDownLogic(float x,float y)
	{
		if (this.settingDialog != null && this.settingDialog.GetHasCompleteShow())
		{
			if (OverlapTester.pointInRectangle(this.settingDialog.GetCancelButtonRectangle(), x, y))
			{
				this.settingDialog.SetIsCancelButtouTouchDown(true);
			}
			if (soundTouchDownRectangle != null 
					&& OverlapTester.pointInRectangle(this.soundTouchDownRectangle, x, y))
			{
				this.isSoundTouchDown = true;
				if (this.soundTouchDownPoint != null)
				{
					this.soundTouchDownPoint.set(x,y,0);
				}
			}
			
			if (this.musicTouchDownRectangle != null 
					&& OverlapTester.pointInRectangle(this.musicTouchDownRectangle, x, y))
			{
				this.isMusicTouchDown = true;
				if (musicTouchDownPoint != null )
				{
					this.musicTouchDownPoint.set(x,y,0);
				}
			}
			
			if (this.colorBilingTouchDownRectangle != null 
					&& OverlapTester.pointInRectangle(colorBilingTouchDownRectangle, x, y))
			{
				this.isColorBilingTouchDown = true;
				if (this.colorBilingTouchDownPoint != null)
				{
					this.colorBilingTouchDownPoint.set(x, y,0);
				}
			}
		}
	}
	
	/**
	 * Any press inside the 480 by 800 world prepares the help overlay to close; the test uses the
	 * x and y passed in, which touchDown has already unprojected.
	 */
	public void UpdateGameHelpTouchDownLogic(float x,float y)
	{
		this.camera.unproject(touchPoint.set(x, y, 0));
		if (x >= 0 && x < 480 && y >= 0 && y < 800)
		{
			this.isHelpScreenTouchDown = true;
		}
	}
	
	/**
	 * Only the settings state reacts to drags; the call returns InputAdapter's default result.
	 */
	@Override
	public boolean touchDragged(int x, int y, int pointer)
	{
		this.camera.unproject(touchPoint.set(x, y, 0));
		
		switch (gameStatus)
		{
			case 2:
			{
				UpdateTouchDragged(touchPoint.x,touchPoint.y);
				break;
			}
			default:
				break;
		}
		return super.touchDragged(x, y, pointer);
	}
	
	/**
	 * Moves each pressed slider by the horizontal distance from its press point, starting from the
	 * end that matches its current saved flag, and keeps the knob within [221, 274]. Example:
	 * sound on, pressed at x 330 and dragged to 300 gives 274 − 30 = 244, inside the range, so the
	 * knob sits at 244 and the grab area at 284.
	 */
	public void UpdateTouchDragged(float x,float y)
	{
		if (gameStatus == 2)
		{
			if (settingDialog != null && settingDialog.GetHasCompleteShow())
			{
				float currentPositionX;
				float currentTouchDown;
				if (this.isSoundTouchDown)
				{
					if (SharedPreferenceObject.soundOpen)
					{
						currentPositionX = 274 + (x - this.soundTouchDownPoint.x);
						currentTouchDown = 314 + (x - this.soundTouchDownPoint.x); 
					}
					else
					{
						currentPositionX = 221 + (x - this.soundTouchDownPoint.x);
						currentTouchDown = 260 + (x - this.soundTouchDownPoint.x);
					}
					// At either limit the grab area is also put back at its matching 260 or 314,
					// so it stays lined up with the knob.
					if (currentPositionX <= 221)
					{
						this.soundElementRectangle.x = 221;
						this.soundTouchDownRectangle.x = 260;
					}
					else if (currentPositionX >= 274)
					{
						this.soundElementRectangle.x = 274;
						this.soundTouchDownRectangle.x = 314;
					}
					else
					{
						this.soundElementRectangle.x = currentPositionX;
						this.soundTouchDownRectangle.x = currentTouchDown;
					}
				}
				if (this.isMusicTouchDown)
				{
					if (SharedPreferenceObject.musicOpen)
					{
						currentPositionX = 274 + (x - this.musicTouchDownPoint.x);
						currentTouchDown = 314 + (x - this.musicTouchDownPoint.x);
					}
					else
					{
						currentPositionX = 221 + (x - this.musicTouchDownPoint.x);
						currentTouchDown = 260 + (x - this.musicTouchDownPoint.x);
					}
					if (currentPositionX <= 221)
					{
						this.musicElementRectangle.x = 221;
						this.musicTouchDownRectangle.x = 260;
					}
					else if (currentPositionX >= 274)
					{
						this.musicElementRectangle.x = 274;
						this.musicTouchDownRectangle.x = 314;
					}
					else
					{
						this.musicElementRectangle.x = currentPositionX;
						this.musicTouchDownRectangle.x = currentTouchDown;
					}
				}
				if (this.isColorBilingTouchDown)
				{
					if (SharedPreferenceObject.colorBilingOpen)
					{
						currentPositionX = 274 + (x - this.colorBilingTouchDownPoint.x);
						currentTouchDown = 314 + (x - this.colorBilingTouchDownPoint.x);
					}
					else
					{
						currentPositionX = 221 + (x - this.colorBilingTouchDownPoint.x);
						currentTouchDown = 260 + (x - this.colorBilingTouchDownPoint.x);
					}
					if (currentPositionX <= 221)
					{
						this.colorBilingElementRectangle.x = 221;
						this.colorBilingTouchDownRectangle.x = 260;
					}
					else if (currentPositionX >= 274)
					{
						this.colorBilingElementRectangle.x  = 274;
						this.colorBilingTouchDownRectangle.x = 314;
					}
					else
					{
						this.colorBilingElementRectangle.x = currentPositionX;
						this.colorBilingTouchDownRectangle.x = currentTouchDown;
					}
				}
			}
		}
	}
	
	/**
	 * Unlike touchDown, this is not gated by has_show, so a release still completes a press that
	 * was recorded earlier.
	 */
	@Override
	public boolean touchUp (int x, int y, int pointer, int button)
	{
		this.camera.unproject(touchPoint.set(x, y, 0));
		
		switch (gameStatus)
		{
			case 0:
			{
				UpdateGameRunningTouchUpLogic(touchPoint.x,touchPoint.y);
				break;
			}
			case 2:
			{
				UpdateGameSettingTouchUpLogic(touchPoint.x,touchPoint.y);
				break;
			}
			case 3:
			{
				UpdateGameHelpTouchUpLogic(touchPoint.x,touchPoint.y);
				break;
			}
			default:
				break;
		}
		return false;
	}
	
	/**
	 * x and y are not consulted: a press recorded on a button fires on release wherever the finger
	 * lifts. Puzzle and arcade are acted on by the next render's update; setting and help are
	 * acted on by CheckGameRunningStatus in that render.
	 */
	public void UpdateGameRunningTouchUpLogic(float x,float y)
	{
		if (this.isPuzzleTouchDown)
		{
			this.isPuzzleTouchDown = false;
			this.isPuzzleTouchUp   = true;
			// 改变game的 model
			modelStyle = PUZZLE_MODEL;
			PlayButtonSound();
		}
		
		if (this.isArcadeTouchDown)
		{
			this.isArcadeTouchDown = false;
			this.isArcadeTouchUp = true;
			// 改变 game的 model;
			modelStyle = ARCADE_MODEL;
			PlayButtonSound();
		}
		
		if (this.isSettingTouchDown)
		{
			this.isSettingTouchDown = false;
			this.isSettingTouchUp   = true;
			PlayButtonSound();
		}
		
		if (this.isHelpTouchDown)
		{
			this.isHelpTouchDown = false;
			this.isHelpTouchUp   = true;
			PlayButtonSound();
		}
		
		// More is handled right away: the activity's native ads are shown from inside the input
		// callback rather than in render.
		if (this.isMoreTouchDown)
		{
			this.isMoreTouchDown = false;
			this.isMoreTouchUp = true;
			// 显示更多的应用
			PlayButtonSound();
			((ShootBubbleActivity)ShootBubbleActivity.currentActivity).showNativeAds();
		}
	}
	
	/**
	 * Prepares the scene selection screen in status 5 at SharedPreferenceObject.sceneStopIndex,
	 * then switches to it; nothing happens if that screen is null.
	 */
	public void GoToSceneSelectScreen()
	{
		if (ShootBubbleGame.sceneSelectScreen != null)
		{
			ShootBubbleGame.sceneSelectScreen.LoadTexture();
			ShootBubbleGame.sceneSelectScreen.SetGameStatus(5);
			ShootBubbleGame.sceneSelectScreen.SetCurrentSelectSceneIndex(GetCanUseSceneIndex());
			ShootBubbleGame.sceneSelectScreen.InitSceneSelectSlide(GetCanUseSceneIndex());
			game.setScreen(ShootBubbleGame.sceneSelectScreen);
		}
	}
	
	public int GetCanUseSceneIndex()
	{
		return SharedPreferenceObject.sceneStopIndex;
	}
	
	/**
	 * Called after drawing in every frame and also directly from keyDown, so Back presses are
	 * applied at once rather than waiting for the next render.
	 */
	public void CheckGameStatus()
	{
		switch (gameStatus)
		{
			case 0:
			{
				CheckGameRunningStatus();
				break;
			}
			case 2:
			{
				CheckGameSettingStatus();
				break;
			}
			case 3:
			{
				CheckGameHelpStatus();
				break;
			}
			case 5:
			{
				CheckGameReadyStatus();
				break;
			}
			case 14:
			{
				CheckGameHelpReadyStatus();
				break;
			}
			default:
				break;
		}
	}
	
	public void CheckGameHelpReadyStatus()
	{
	}
	
	public void CheckGameReadyStatus()
	{
	}
	
	/**
	 * Returns to the menu only when the cancel release has been recorded and the dialog reports it
	 * has fully disappeared, so the closing animation plays out first. The dialog flags are then
	 * reset, with SetFromSmallToLarge(true) ready for the next opening.
	 */
	public void CheckGameSettingStatus()
	{
		if (settingDialog.GetHasCompleteDisappear() && settingDialog.GetIsCancelButtonTouchUp())
		{
			gameStatus = 0;
			settingDialog.SetIsCancelButtonTouchUp(false);
			settingDialog.SetHasCompleteDisappear(false);
			settingDialog.SetHasCompleteShow(false);
			settingDialog.SetFromSmallToLarge(true);
			isSettingTouchUp = false;
		}
	}
	
	/**
	 * Settings goes straight to status 2; help first hides ads and goes to the fade state 14.
	 */
	public void CheckGameRunningStatus()
	{
		if (isSettingTouchUp)
		{
			isSettingTouchUp = false;
			gameStatus = 2;
		}
		
		if (isHelpTouchUp)
		{
			isHelpTouchUp = false;
			gameStatus = 14;
			HideAds();
		}
	}
	
	/**
	 * Closing help passes through the fade state 5 on the way back to the menu and shows ads
	 * again.
	 */
	public void CheckGameHelpStatus()
	{
		if (isHelpScreenTouchUp)
		{
			isHelpScreenTouchUp = false;
			this.gameStatus = 5;
			ShowAds();
		}
	}
	
	/**
	 * A cancel release starts the dialog's closing (show time reset, not shown, not growing);
	 * CheckGameSettingStatus completes the change once the dialog reports it has disappeared. Each
	 * released slider snaps to its nearer end and saves the result.
	 */
	public void UpdateGameSettingTouchUpLogic(float x,float y)
	{
		if (settingDialog != null && settingDialog.GetIsCancelButtonTouchDown())
		{
			settingDialog.SetIsCancelButtouTouchDown(false);
			settingDialog.SetIsCancelButtonTouchUp(true);
			settingDialog.SetFromSmallToLarge(false);
			settingDialog.SetHasCompleteShow(false);
			settingDialog.SetAllShowTime(0);
			PlayButtonSound();
		}
		
		if (this.isSoundTouchDown)
		{
			this.isSoundTouchDown = false;
			// Snap rule: off when the knob is nearer 221 than 274. With the knob at 240, 19 < 34,
			// so it turns off; at the midpoint 247.5 both sides are equal, so it turns on.
			if (this.soundElementRectangle.x - 221 < 274 - this.soundElementRectangle.x)
			{
				// 关闭音效
				SharedPreferenceObject.soundOpen = false;
				SharedPreferenceObject.UpdateSoundSetting(false);
				this.soundElementRectangle.x = 221;
				this.soundTouchDownRectangle.x = 260;
				PlayButtonSound();
			}
			else
			{
				// 打开音效
				SharedPreferenceObject.soundOpen = true;
				SharedPreferenceObject.UpdateSoundSetting(true);
				this.soundElementRectangle.x = 274;
				this.soundTouchDownRectangle.x = 314;
				PlayButtonSound();
			}
		}
		
		if (this.isMusicTouchDown)
		{
			this.isMusicTouchDown = false;
			if (this.musicElementRectangle.x - 221 < 274 - this.musicElementRectangle.x)
			{
				// 关闭背景音乐
				SharedPreferenceObject.musicOpen = false;
				SharedPreferenceObject.UpdateMusicSetting(false);
				
				// Music is also stopped or started straight away, so the setting takes effect
				// without leaving this screen.
				StopSceneMusic();
				this.musicElementRectangle.x = 221 ;
				this.musicTouchDownRectangle.x = 260;
				PlayButtonSound();
				
			}
			else
			{
				// 打开背景音乐
				SharedPreferenceObject.musicOpen = true;
				SharedPreferenceObject.UpdateMusicSetting(true);
				
				PlaySceneMusic();
				this.musicElementRectangle.x  = 274;
				this.musicTouchDownRectangle.x = 314;
				PlayButtonSound();
			}
		}
		
		if (this.isColorBilingTouchDown)
		{
			this.isColorBilingTouchDown = false;
			if (this.colorBilingElementRectangle.x - 221 < 274 - colorBilingElementRectangle.x)
			{
				// 关闭彩色的小泡泡
				SharedPreferenceObject.colorBilingOpen = false;
				SharedPreferenceObject.UpdateColorBilingSetting(false);
			
				this.colorBilingElementRectangle.x = 221;
				this.colorBilingTouchDownRectangle.x = 260; 
				PlayButtonSound();
			}
			else
			{
				// 打开彩色小泡泡
				SharedPreferenceObject.colorBilingOpen = true;
				SharedPreferenceObject.UpdateColorBilingSetting(true);
			
				this.colorBilingElementRectangle.x = 274;
				this.colorBilingTouchDownRectangle.x = 314;
				PlayButtonSound();
			}
		}
		
	}
	
	public void UpdateGameHelpTouchUpLogic(float x,float y)
	{
		if (this.isHelpScreenTouchDown)
		{
			this.isHelpScreenTouchDown = false;
			this.isHelpScreenTouchUp = true;
			PlayButtonSound();
		}
	}
	
	/**
	 * Back is consumed (returns true) in every state; other keys go to InputAdapter. After the
	 * state-specific step, CheckGameStatus runs at once, so in state 3 the fade out of help starts
	 * on this same key press.
	 */
	@Override
	public boolean keyDown(int keycode) 
	{
		if( keycode ==Keys.BACK )
		{
			PlayButtonSound();
			
			if (gameStatus == 0)
			{
				// On the menu the app exits only when showExitAds returns false;
				// showNotificationAd is called in either case.
				if (!((ShootBubbleActivity)ShootBubbleActivity.currentActivity).showExitAds())
				{
					((ShootBubbleActivity)ShootBubbleActivity.currentActivity).exit();
					//游戏退出状态; 
					ShootBubbleActivity.exit_application = true;
				}
				
				((ShootBubbleActivity)ShootBubbleActivity.currentActivity).showNotificationAd();
			}
			else if (gameStatus == 2)
			{
				// Does the same as the cancel-button release, so the dialog closes with the same
				// animation and CheckGameSettingStatus later returns the state to 0.
				this.settingDialog.SetIsCancelButtonTouchUp(true);
				this.settingDialog.SetAllShowTime(0);
				this.settingDialog.SetHasCompleteShow(false);
				this.settingDialog.SetFromSmallToLarge(false);
				this.isSettingTouchUp = false;
				
			}
			else if (gameStatus == 3)
			{
				this.isHelpScreenTouchUp = true;
			}
			CheckGameStatus();
			return true;
		}
		else
		{
			return super.keyDown(keycode);
		}
	}
	
	
	@Override
	public void resize(int width, int height) 
	{
		
	}

	/**
	 * current_screen_index is 0 while this screen is shown and -1 once it is hidden.
	 */
	@Override
	public void show() 
	{
		ShootBubbleActivity.current_screen_index = 0;
	}

	@Override
	public void hide() 
	{
		ShootBubbleActivity.current_screen_index = -1;
	}

	/**
	 * Stops the scene music when the app pauses; resume does not start it again.
	 */
	@Override
	public void pause() 
	{
		StopMusic();
	}

	@Override
	public void resume() 
	{
		
	}

	@Override
	public void dispose() 
	{
		
	}
	
	/**
	 * Used by pause; stops the scene music once the loading screen's asset manager reports it as
	 * loaded.
	 */
	public void StopMusic()
	{
		if (ShootBubbleGame.loadingScreen.GetAssetsManager() != null 
				&& ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music) )
		{
			Music music = ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class);
			
			ShootBubbleSound.StopMusic(music);
		}
	}
	
	// 显示Ad;
	public void ShowAds()
	{
		// is_ads_show records the last request, so ShowAds sends message 5 and HideAds sends
		// message 6 only when that flag changes.
		if (!ShootBubbleActivity.is_ads_show)
		{
			((ShootBubbleActivity)ShootBubbleActivity.currentActivity).handler.sendEmptyMessage(5);
			ShootBubbleActivity.is_ads_show = true;
		}
	}
	
	// 隐藏Ad ;
	public void HideAds()
	{
		if (ShootBubbleActivity.is_ads_show)
		{
			((ShootBubbleActivity)ShootBubbleActivity.currentActivity).handler.sendEmptyMessage(6);
			ShootBubbleActivity.is_ads_show=false;
		}
	}
	
	public int GetGameStatus()
	{
		return gameStatus;
	}
}
