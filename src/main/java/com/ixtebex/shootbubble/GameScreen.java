/*
 * Runs one round of the bubble shooter as a libGDX screen driven by the integer game_status state
 * machine. Each render call clears the screen, throttles to about 60 frames per second and lets
 * CheckGameStatus switch states. It then updates and draws the current state inside one
 * SpriteBatch begin/end pair. modelStyle 0 plays fixed levels on worldMap; modelStyle 1 plays the
 * arcade board arcadeWorldMap, which levels up by score. Touch and key callbacks only set press
 * and release flags, which the status checks read later to start animations and change state.
 * Bubbles and effects are borrowed from and returned to the BubbleObjectDeque and ParticularDeque
 * pools.
 */
package com.ixtebex.shootbubble;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.ixtebex.shootbubble.font.NumberClass;
import com.ixtebex.shootbubble.objects.BubbleBackground;
import com.ixtebex.shootbubble.objects.BubbleObject;
import com.ixtebex.shootbubble.objects.BubbleObjectDeque;
import com.ixtebex.shootbubble.objects.DragonObject;
import com.ixtebex.shootbubble.objects.Fence;
import com.ixtebex.shootbubble.objects.LauncherBubbleObject;
import com.ixtebex.shootbubble.objects.LauncherLineObject;
import com.ixtebex.shootbubble.objects.LauncherObject;
import com.ixtebex.shootbubble.objects.Leaf;
import com.ixtebex.shootbubble.objects.SecurityLine;
import com.ixtebex.shootbubble.objects.StarsLine;
import com.ixtebex.shootbubble.particular.ParticularDeque;
import com.ixtebex.shootbubble.particular.StarsParticular;
import com.ixtebex.shootbubble.scene.WorldMap;
import java.util.Map;
import java.util.Vector;
import android.util.Log;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.ixtebex.shootbubble.configuration.BubbleConfiguration;
import com.ixtebex.shootbubble.font.Letter;
import com.ixtebex.shootbubble.math.OverlapTester;
import com.ixtebex.shootbubble.objects.FireBubbleObject;
import com.ixtebex.shootbubble.particular.BombParticular;
import com.ixtebex.shootbubble.particular.ComboParticular;
import com.ixtebex.shootbubble.particular.ExplosionParticular;
import com.ixtebex.shootbubble.particular.FireParticular;
import com.ixtebex.shootbubble.particular.GradeParticular;
import com.ixtebex.shootbubble.particular.IceParticular;
import com.ixtebex.shootbubble.particular.LevelUpStarParticular;
import com.ixtebex.shootbubble.particular.LightingParticular;
import com.ixtebex.shootbubble.particular.LightingStarsParticular;
import com.ixtebex.shootbubble.particular.Particular;
import com.ixtebex.shootbubble.particular.RowScoresParticular;
import com.ixtebex.shootbubble.particular.ScoresParticular;
import com.ixtebex.shootbubble.particular.SecurityLineParticular;
import com.ixtebex.shootbubble.particular.WaterParticular;
import com.ixtebex.shootbubble.scene.ArcadeLevelUpScores;
import com.ixtebex.shootbubble.scene.GameLevelScores;
import com.ixtebex.shootbubble.shared.SharedPreferenceObject;
import com.ixtebex.shootbubble.string.TextureName;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;
import java.util.HashMap;

/**
 * Extends InputAdapter so libGDX delivers touchDown, touchUp, touchDragged and keyDown here once
 * render registers this object as the input processor. Implements Screen for the show, render,
 * pause, resume, hide and dispose lifecycle.
 */
public class GameScreen extends InputAdapter implements Screen
{

	/**
	 * Board used whenever modelStyle is 1; worldMap is used for modelStyle 0. Most update, draw
	 * and check methods branch on modelStyle to choose between the two, so CreateWorldMap builds
	 * both up front.
	 */
	private WorldMap arcadeWorldMap;
	/**
	 * Set on a press inside the enlarged pause area. While true it draws the button shrunk and
	 * stops a drag from re-aiming; on release it turns into isPauseButtonTouchUp.
	 */
	private boolean isPauseButtonTouchDown;
	/**
	 * Release flag that CheckRunningStatus turns into the paused state 1. It stays true until
	 * CheckPauseStatus clears it when the pause dialog is closed, restarted or left for the menu.
	 */
	private boolean isPauseButtonTouchUp;
	/**
	 * Shop button press and release flags, public so other classes can read them.
	 * CheckRunningStatus clears the release flag when it opens the shop state 17.
	 */
	public boolean isShopButtonTouchDown;
	public boolean isShopButtonTouchUp;
	/**
	 * Makes UpdateWorldMapBubblePosition move the board into the falling queue only once per loss;
	 * ReInitGamsScreenParameter sets it back to false.
	 */
	private boolean isGameFailed;
	/**
	 * Integer arithmetic gives 60 / 3 * 4 = 80. This is the same number of frames that
	 * CheckLauncherBubberIsConllision adds to currentFallingFrameCount for each forced row drop.
	 */
	public static final int TOTAL_FALLING_FRAME_COUNT = 60 / 3 * 4;
	public static final int TOTAL_UP_FRAME_COUNT = 60 / 3 * 4;
	/**
	 * Counts launcher bubbles created since the round began. CheckDragonVictory divides it by 6 to
	 * work out how many rows the board was pushed down.
	 */
	public static int currentDownBubbleIndex;
	/**
	 * Frames of downward scrolling still owed to the puzzle board. UpdateWorldMapPositionY stops
	 * scrolling when currentFallingFrame becomes equal to it, then zeroes both.
	 */
	public static int currentFallingFrameCount;
	public static int currentUpFrameCount;
	/**
	 * Scroll direction flags read by UpdateWorldMapPositionY. isUp takes precedence and moves the
	 * board up with a positive step; isFalling moves it down.
	 */
	public static boolean isFalling;
	public static boolean isUp;
	/**
	 * True while a drag is inside the bottom strip below y = 150. DrawingIceLauncherLine hides the
	 * aim line while it is set.
	 */
	private boolean isMovedInSwapRectangle;
	private boolean isSwapBubbleTouchDown;
	private boolean isSwapBubbleTouchUp;
	/**
	 * Tutorial overlay press and release flags. A release only counts after a matching press, and
	 * CheckGameHintStatus consumes the release to start play.
	 */
	public static boolean isHintSceneTouchDown;
	public static boolean isHintSceneTouchUp;
	public static int hasCompleteRate;
	/**
	 * Milliseconds spent in the opening fade of DrawGameShowScene. It selects the entry of the
	 * alpha table and is reset to 0 when the fade ends.
	 */
	private long usedTime;
	/**
	 * Set to the board's bubble count when a level is built and raised by one for every launch.
	 * CheckRunningToFailedStatus divides by it to get the completion rate shown after a loss.
	 */
	public static int totalBubbleCount;
	/**
	 * Number of coloured cells still on the board when it was emptied into the falling queue after
	 * a loss. It is the numerator of the failure completion rate.
	 */
	public static int remainBubbleCount;
	public static int downRowsCount;
	public static int currentHasCombosTimes;
	public static int fps;
	/**
	 * Mean of the recent frame-rate readings held in circleQueue. At or below 15 the flying bubble
	 * is stepped per frame, and AdjustBubbleDownSpeed also uses this value to pick the scroll
	 * speed.
	 */
	public static float tempFps;
	/**
	 * Running score of the round. Falling, exploding and fire bubbles raise it, and so does each
	 * finished row-score popup. In arcade mode it is restored from storage when a round starts.
	 */
	public static int totalScores;
	/**
	 * Arcade score at the last level-up. The star bar and the level-up test both measure
	 * totalScores - lastScores, so each arcade level starts its progress from zero.
	 */
	public static int lastScores;
	public static boolean lastIsCombos;
	/**
	 * Request to turn a launcher bubble into a fire bubble. CheckTransferToFireBubble performs it
	 * and clears the flag once a launcher bubble exists.
	 */
	public static boolean transferToFireBubble;
	public static boolean firstComeToArcadeGameScreen = true;
	private DragonObject dragonObject;
	private float fallingStep;
	/**
	 * Hit areas in camera coordinates (x, y, width, height), with the origin at the bottom left of
	 * the 480 by 800 view. The Create*Dialog methods hand these rectangles to the dialogs by
	 * reference, so LoadAllRectangle must run before them.
	 */
	private Rectangle menuButtonRectangle;
	private Rectangle restartButtonRectangle;
	private Rectangle resumeButtonRectangle;
	private Rectangle failedMenuButtonRectangle;
	private Rectangle failedTryAgainButtonRectangle;
	private Rectangle pauseButtonRectangle;
	private Rectangle pauseButtonTouchDownRectangle;
	private Rectangle cancelButtonRectangle;
	private Rectangle leaderBoardButtonRectangle;
	private Rectangle highScoresCancelButtonRectangle;
	private Rectangle victoryMenuButtonRectangle;
	private Rectangle victoryReplayButtonRectangle;
	private Rectangle victoryNextButtonRectangle;
	private Rectangle areYouSureButtonRectangle;
	private Rectangle areYouSureRectangle;
	private Rectangle sureRectangle;
	private Rectangle sureButtonRectangle;
	private Rectangle sureCancelButtonRectangle;
	private Rectangle fireBubbleRectangle;
	private Rectangle fireBubbleAddRectangle;
	public final int SPLIT_COUNT = 7;
	/**
	 * Built with 500 as its size and fed one frame-rate reading per render call. At 60 frames per
	 * second, 500 readings span about 8.3 seconds, which smooths the speed choices made from their
	 * mean.
	 */
	private CircularQueue circleQueue = new CircularQueue(500);
	private BitmapFont fpsBitmap = new BitmapFont();
	/**
	 * Best score shown for the current puzzle level. ReInitGamsScreenParameter loads it from
	 * storage at each round start, and DrawingHighScores raises it in place as soon as totalScores
	 * passes it.
	 */
	public long highScores = 0;
	/**
	 * Digit renderers built by CreateIntegerToLetterMap: numbeClass for the total and high scores,
	 * bubbleNumberClass for score popups, multiplicationNumberClass for combo counts and
	 * passIndexNumberClass for the level number. Each stays null if its source texture was not
	 * loaded, and every draw site checks for that.
	 */
	private NumberClass numbeClass = null;
	private NumberClass bubbleNumberClass = null;
	private NumberClass multiplicationNumberClass = null;
	private NumberClass passIndexNumberClass = null;
	/**
	 * Launch speed. UpdateGameRunningInTouchUp passes the same value 1200 as a literal to
	 * OverlapTester.GetSpeedX and GetSpeedY.
	 */
	public static final float launcherBubbleObjectSpeed = 1200;
	/**
	 * Single vector reused by touchDown, touchUp and touchDragged. camera.unproject rewrites it in
	 * place from screen pixels to world coordinates, so each callback sees only the latest pointer
	 * position.
	 */
	private Vector3 touchdownPoint;
	private LauncherLineObject launcherLineObject;
	/**
	 * Scroll step inputs for arcade mode. AdjustBubbleDownSpeed rewrites them every frame from the
	 * measured frame rate, so these initial values are replaced before first use.
	 */
	private float downBase = -0.65f;
	private float downRate = 0.00f;
	private boolean isHintContentShow;
	private boolean isSwapBubbleHintShow;
	private boolean isSwapBubbleHandTouchDown;
	/**
	 * Pixel origins inside secondTexture of the digit strips for the level number, combo count and
	 * score. LoadTexturePack sets them per scene just before CreateIntegerToLetterMap reads them.
	 */
	public int offsetHeight;
	public int offsetWidth;
	public int combosOffsetWidth;
	public int combosOffsetHeight;
	public int scoresWidth;
	public int scoresHeight;

	/**
	 * True from a press in the play area until release; the aim line is drawn only while it holds.
	 */
	private boolean isScreenTouchDown;
	/**
	 * Maps a bubble colour code to its region. Code -1 maps to null, so an empty cell still passes
	 * containsKey. SetMapTextureRegion fills it, and other classes read it statically.
	 */
	public static Map<Integer, TextureRegion> bubbleColorToTextureRegionMap;
	/**
	 * Maps colour codes 0 to 6 and 13 to the dot regions of the aim line; code 13 uses
	 * pointTextureRegion[7]. Colours without an entry get no aim line.
	 */
	public static Map<Integer, TextureRegion> launcherPointColorToTextureRegionMap;
	/**
	 * Star thresholds of the current puzzle level. The reference is final, but GetScoresGrade
	 * overwrites the three elements on every draw, so these initial values only hold until then.
	 */
	public static final long[] starScoresGrade =
	{ 0, 5000, 10000 };
	/**
	 * Arcade score gain that fills the star bar for the current level, refreshed from
	 * ArcadeLevelUpScores by GetScoresGrade.
	 */
	public static long arcadeGrade = 10000;

	public static Vector<BubbleObject> BubbleObjectTwoLevelNeighborsList;
	/**
	 * Effect queues shared with other classes. Each holds bubbles that are drawn until their delay
	 * runs out, then scored and returned to BubbleObjectDeque. The puzzle victory check waits for
	 * the bomb, explosion, fire and lighting queues to be empty.
	 */
	public static Vector<BubbleObject> bombBubbleDeque;
	public static Vector<BubbleObject> explosionBubbleDeque;
	public static Vector<BubbleObject> fireBubbleDeque;
	public static Vector<BubbleObject> launcherObjectCloneNeighborsList;
	public static Vector<BubbleObject> lightingBubbleDeque;
	public static Vector<StarsParticular> starsCompleteDeque;
	/**
	 * Time at the end of the previous LimitMaxFrames call. It is static, so every GameScreen
	 * instance shares it.
	 */
	private static long beginTime = 0;

	private TextureRegion DragonBodyTextureRegion;
	private TextureRegion DragonHandTextureRegion;
	private TextureRegion addRedTextureRegion;
	private AreYouSureDialog areYouSureDialog;
	private TextureRegion aweSomeTextureRegion;
	private TextureRegion backgroundLeftFenceTextureRegion;
	private TextureRegion backgroundRightFenceTextureRegion;
	private TextureRegion backgroundTextureRegion;
	private TextureRegion blackTextureRegion;
	private TextureRegion[] bombParticularTextureRegion;
	private TextureRegion[] bombTextureRegion;
	private Leaf bottomLeftLeaf;
	private TextureRegion bottomLeftLeafTextureRegion;
	private Leaf bottomRightLeaf;
	private TextureRegion bottomRightLeafTextureRegion;
	private BubbleBackground bubbleBackground;
	private TextureRegion[] bubbleTextureRegion;
	private OrthographicCamera camera;
	private TextureRegion changeBubbleGrayTextureRegion;
	private TextureRegion changeBubbleTextureRegion;
	private TextureRegion circleTextureRegion;
	private int color;
	private TextureRegion comboTextureRegion;
	/**
	 * Zero until the first launched bubble has attached and been replaced. While it is zero, the
	 * draw and launch code treats the first bubble of a round differently.
	 */
	private int currentLauncherBubbleIndex;
	/**
	 * Scratch list reused by GetRandomColor to collect the distinct launchable colours on the
	 * board.
	 */
	private Vector<Integer> currentMapColor;
	private TextureRegion dragonBodyLeftTextureRegion;
	private TextureRegion dragonBodyMiddleTextureRegion;
	private TextureRegion dragonBodyRightTextureRegion;
	private TextureRegion[] dragonBodySweatTextureRegion;
	private TextureRegion dragonEyeTextureRegion;
	private TextureRegion dragonSecondBodyTextureRegion;
	private TextureRegion dragonSecondHandTextureRegion;
	private TextureRegion dragonShaderTextureRegion;
	/**
	 * Dragon pose chosen in DrawDragonAllFace: 0 normal, 1 blowing a new bubble into place, 2
	 * victory, 3 looking along the aim, 4 sweating near the security line.
	 */
	private int dragonStatus;
	private TextureRegion dragonTailTextureRegion;
	private TextureRegion[] dragonVictoryTextureRegion;
	private TextureRegion excellentTextureRegion;
	private FailedDialog failedDialog;
	private TextureRegion fireBubbleAddTextureRegion;
	private TextureRegion fireBubbleBackgroundTextureRegion;
	private TextureRegion fireBubbleTextureRegion;
	private TextureRegion fireBubbleTouchDownTextureRegion;
	private TextureRegion[] fireExplosionParticularTextureRegion;
	private TextureRegion[] fireInParticularTextureRegion;
	private TextureRegion[] fireOutParticularTextureRegion;
	private Texture firstTexture;
	private Game game;
	/**
	 * Screen state used by render and the touch and key handlers: 0 running, 1 paused, 4 opening
	 * fade, 5 ready-go, 6 failed dialog, 7 victory, 8 board falling after a loss, 12 restart
	 * confirmation, 13 high scores, 15 tutorial, 17 shop.
	 */
	private int game_status;
	private TextureRegion goodTextureRegion;
	private TextureRegion gradeBackgroundTextureRegion;
	private TextureRegion gradeStarTextureRegion;
	private TextureRegion greatTextureRegion;
	private TextureRegion handTextureRegion;
	private HighScoresScreen highScoresDialog;
	private float hintAlpha;
	private TextureRegion hintTextureRegion;
	private TextureRegion[] iceBubbleExplosionTextureRegion;
	/**
	 * Shared scratch value written by the tail swing, the hand hint, the puzzle star bar,
	 * GetScoresGrade and GetStarsCount. Each of these writes it before reading it, so it carries
	 * nothing from one call to the next.
	 */
	private int index;
	private LauncherBubbleObject launcherBubbleObject;
	private LauncherObject launcherObject;
	private TextureRegion launcherTextureRegion;
	private Fence leftFence;
	private TextureRegion levelUpTextureRegion;
	private TextureRegion[] lightingParticularTextureRegion;
	private TextureRegion lightingSmallParticularTextureRegion;
	private TextureRegion lightingStarsParticularTextureRegion;
	private TextureRegion[] lightingTextureRegion;
	/**
	 * 0 for the puzzle board, 1 for the arcade board. Set it through SetModelStyle before
	 * InitBubbleWorldData, because almost every update and draw step branches on it.
	 */
	private int modelStyle;
	private TextureRegion multiplicationTextureRegion;
	private LauncherBubbleObject nextLauncherBubbleObject;
	private TextureRegion[] normalBubbleExplosionTextureRegion;
	private TextureRegion pauseButtonTextureRegion;
	private PauseDialog pauseDialog;
	private TextureRegion[] pointTextureRegion;
	private float randomColorF;
	private int randomIndex;
	private ReadyGoDialog readyGoDialog;
	private TextureRegion readyGoTextureRegion;
	private Fence rightFence;
	private TextureRegion rowScoresTextureRegion;
	private float scale;
	private Texture secondTexture;
	private SecurityLine securityLine;
	private TextureRegion[] securityLineParticularTextureRegion;
	private TextureRegion[] securityLineTextureRegion;
	private TextureRegion shopBuyBackgroundTextureRegion;
	private TextureRegion shopBuyCancelButtonTextureRegion;
	private TextureRegion shopBuyTextureRegion;
	private ShopDialog shopDialog;
	private TextureRegion shopLeftDirectionTextureRegion;
	private TextureRegion shopMultiTextureRegion;
	private TextureRegion shopPriceTextureRegion;
	private TextureRegion shopRightDirectionTextureRegion;
	private TextureRegion shopUseTextureRegion;
	private TextureRegion shopUseUseBackgroundTextureRegion;
	private TextureRegion shopUseUseButtonTextureRegion;
	private TextureRegion shopbackgroundTextureRegion;
	private SpriteBatch spriteBatch;
	private TextureRegion[] starProcessTextureRegion;
	private StarsLine starsLine;
	private TextureRegion swapBubbleTextureRegion;
	private float tempHeight;
	private int tempRate;
	private float tempWidth;
	private float tempX;
	private float tempY;
	private Leaf topLeaf;
	private TextureRegion topLeafTextureRegion;
	private TextureRegion topStarsTextureRegion;
	private TextureRegion unbelievableTextureRegion;
	private VictoryDialog victoryDialog;
	private TextureRegion wallParticularTextureRegion;
	private TextureRegion[] waterBubbleExplosionTextureRegion;
	private WorldMap worldMap;
	/**
	 * Opening alpha raised by alphaStep in UpdateGameShowAlpha. CheckShowStatus ends the opening
	 * once it reaches 1.0, which takes ten steps from 0.2 (0.2 + 10 × 0.08), or eleven if float
	 * rounding lands just below 1.0.
	 */
	private float currentShowAlpha = 0.2f;
	private float alphaStep = 0.08f;
	/**
	 * 1-based level number within the scene. In arcade mode it is the current arcade level and
	 * grows with each level-up.
	 */
	private int passIndex = 1;
	/**
	 * Scene 0, 1 or 2. It selects the texture pack, the music track, the score table offset and
	 * which scene is unlocked after level 64.
	 */
	private int sceneIndex = 0;
	private long hintOneUsedTime = 0;
	private long hintTwoUsedTime = 0;
	private float srcX = 0.0f;
	private float srcY = 0.0f;
	private float destX = 0.0f;
	private float destY = 0.0f;
	private float angle = 0.0f;
	private final int RATE_PASS_FIRST = 10;
	private final int RATE_PASS_SECOND = 40;
	private final long MAX_FRAMES = 60;
	private final int BUBBLES_TO_FALLING_COUNT = 6;
	/**
	 * Frame counter of the current downward scroll, compared for equality with
	 * currentFallingFrameCount.
	 */
	private int currentFallingFrame = 0;
	private int currentUpFrame = 0;
	private final int SHOW_TIME = 20;
	// fade-out steps from fully opaque to transparent
	private final float[] alpha =
	{ 1.0f, 0.95f, 0.9f, 0.85f, 0.8f, 0.75f, 0.7f, 0.65f, 0.6f, 0.55f, 0.5f,
			0.45f, 0.4f, 0.35f, 0.3f, 0.25f, 0.2f, 0.15f, 0.1f, 0.05f, 0.0f };
	long begin = 0;
	long middle = 0;
	long end = 0;

	/**
	 * Sets only fields, hit rectangles, batch and camera. Before the first round the caller must
	 * still run CreateAllBody, load textures and build the colour maps; the launcher line built by
	 * CreateAllBody needs the camera set here.
	 */
	public GameScreen(Game game, SpriteBatch spriteBatch,
			OrthographicCamera camera)
	{
		InitGameParameter(game);
		LoadAllRectangle();
		CreateSpriteBatchAndCamera(spriteBatch, camera);
	}

	public void InitGameParameter(Game game)
	{
		// Puzzle mode until SetModelStyle is called.
		modelStyle = 0;
		currentHasCombosTimes = 0;
		usedTime = 0;
		hasCompleteRate = 0;
		totalBubbleCount = 0;
		remainBubbleCount = 0;
		this.game = game;
		totalScores = 0;
		fallingStep = 0.0f;
		currentFallingFrameCount = 0;
		currentUpFrameCount = 0;
		hintOneUsedTime = 0;
		hintTwoUsedTime = 0;
		hintAlpha = 0.0f;
		// Every new round opens with the fade-in state 4.
		game_status = 4;
		// Allocated once and reused by every touch callback.
		touchdownPoint = new Vector3();
		isPauseButtonTouchDown = false;
		isPauseButtonTouchUp = false;
		isShopButtonTouchDown = false;
		isShopButtonTouchUp = false;
		isGameFailed = false;
		lastIsCombos = false;
		isMovedInSwapRectangle = false;
		isSwapBubbleTouchDown = false;
		isSwapBubbleTouchUp = false;
		transferToFireBubble = false;
		firstComeToArcadeGameScreen = true;
		isHintSceneTouchDown = false;
		isHintSceneTouchUp = false;
		isHintContentShow = false;
		isSwapBubbleHintShow = false;
		isSwapBubbleHandTouchDown = false;
		// Fresh scratch and neighbour lists. ReInitGamsScreenParameter later empties the first two
		// instead of reallocating them.
		currentMapColor = new Vector<Integer>();
		BubbleObjectTwoLevelNeighborsList = new Vector<BubbleObject>();
		launcherObjectCloneNeighborsList = new Vector<BubbleObject>();
		dragonStatus = 0;
	}

	public void LoadAllRectangle()
	{
		// Pause button at the top right corner.
		pauseButtonRectangle = new Rectangle(428, 747, 50, 50);
		// The pressed area grows the 50 by 50 button to reach the screen corner: x runs from 428 -
		// 15 = 413 to 413 + 67 = 480, and y from 747 - 15 = 732 to 732 + 68 = 800.
		pauseButtonTouchDownRectangle = new Rectangle(
				pauseButtonRectangle.x - 15, pauseButtonRectangle.y - 15,
				pauseButtonRectangle.width + 17,
				pauseButtonRectangle.height + 18);
		cancelButtonRectangle = new Rectangle(376, 607, 70, 70);
		menuButtonRectangle = new Rectangle(61, 393, 118, 123);
		restartButtonRectangle = new Rectangle(301, 393, 118, 123);
		resumeButtonRectangle = new Rectangle(170, 297, 140, 146);
		failedMenuButtonRectangle = new Rectangle(95, 165, 110, 110);
		failedTryAgainButtonRectangle = new Rectangle(278, 165, 110, 110);
		leaderBoardButtonRectangle = new Rectangle(113, 498, 253, 54);
		highScoresCancelButtonRectangle = new Rectangle(400, 610, 63, 66);
		victoryMenuButtonRectangle = new Rectangle(61, 158, 118, 123);
		victoryReplayButtonRectangle = new Rectangle(301, 158, 118, 123);
		victoryNextButtonRectangle = new Rectangle(170, 77, 140, 146);
		areYouSureButtonRectangle = new Rectangle(362, 510, 63, 66);
		areYouSureRectangle = new Rectangle(70, 415, 340, 74);
		sureRectangle = new Rectangle(181, 280, 118, 123);
		// Fire bubble shop button at the bottom left. The touch code enlarges it by 10 units on
		// each side.
		fireBubbleRectangle = new Rectangle(30, 20, 58, 61);
		// Small badge area over the top right part of the fire bubble button, drawn when no stored
		// fire bubbles are left.
		fireBubbleAddRectangle = new Rectangle(65, 25, 17, 17);
	}

	public void CreateSpriteBatchAndCamera(SpriteBatch spriteBatch,
			OrthographicCamera camera)
	{
		// Both objects are created together when either argument is null, so a non-null batch
		// passed with a null camera is replaced.
		if (spriteBatch == null || camera == null)
		{
			// A 480 by 800 viewport centred on (240, 400) makes world coordinates run from 0 to
			// 480 across and 0 to 800 up. Every hard-coded position in this class assumes this.
			camera = new OrthographicCamera(480, 800);
			if (camera != null)
			{
				camera.position.set(480 / 2, 800 / 2, 0);
				camera.update();
			}
			spriteBatch = new SpriteBatch();
			if (spriteBatch != null)
			{
				// A batch created here gets the camera's combined matrix once; this class never
				// sets the projection again.
				spriteBatch.setProjectionMatrix(camera.combined);
			}
			this.spriteBatch = spriteBatch;
			this.camera = camera;
		}
		else
		{
			this.spriteBatch = spriteBatch;
			this.camera = camera;
		}
	}

	public void CreateAllBody()
	{
		// The bubble pool is initialised before anything that might allocate from it.
		BubbleObjectDeque.InitBubbleObjectDeque();
		CreateBubbleBackground();
		// The boards are created before CreateScreenStarsLine, which reads the puzzle board's
		// height.
		CreateWorldMap();
		CreateScreenLeftAndRightFence();
		CreateScreenTopAndBottomLeaf();
		CreateScreenStarsLine();
		CreateScreenLauncherObject();
		CreateScreenDragon();
		// CreateLauncherLineObject needs the camera set by the constructor.
		CreateLauncherLineObject();
		// Creates the shared effect queues. CheckRunningStatus reads their sizes, so this must run
		// before the first running frame.
		CreateAllBubbleDeque();
		CreateSecurityLine();
		// The dialogs take references to the rectangles built in LoadAllRectangle.
		CreatePauseDialog();
		CreateFailedDialog();
		CreateVictoryDialog();
		CreateReadyGoDialog();
		CreateAreYouSureDialog();
		CreateShopDialog();
		CreateHighScoresDialog();
		// The particle pool is initialised last.
		ParticularDeque.InitParticularDeque();
	}

	public void SetModelStyle(int modelStyle)
	{
		this.modelStyle = modelStyle;
	}

	public void CreateScreenDragon()
	{
		dragonObject = new DragonObject(340, 18, 74, 147, 368, 39, 25, 34);
	}

	public void CreateBubbleBackground()
	{
		bubbleBackground = new BubbleBackground();
	}

	public void CreateWorldMap()
	{
		// Each constructor argument matches the modelStyle value that selects that board
		// elsewhere.
		worldMap = new WorldMap(0);
		arcadeWorldMap = new WorldMap(1);
	}

	public void CreateScreenStarsLine()
	{
		if (worldMap != null)
		{
			// Skipped when no puzzle board exists, which leaves starsLine null;
			// DrawingTopStarsLine checks for that.
			starsLine = new StarsLine(11, worldMap.GetWorldMapHeight(), 20, 20);
		}
	}

	public void CreateScreenLauncherObject()
	{
		// The last argument, 90, is the resting angle. InitGameScreen and
		// ReInitGamsScreenParameter reset the launcher to the same 90.
		launcherObject = new LauncherObject(208, 32.5f, 65, 108, 32.5f, 34.5f,
				90);
	}

	public void CreateScreenLeftAndRightFence()
	{
		// Each fence is 15 units wide; the right one starts at 480 - 15 = 465.
		leftFence = new Fence(0, 0, 15, 158);
		rightFence = new Fence(465, 0, 15, 158);
	}

	public void CreateScreenTopAndBottomLeaf()
	{
		topLeaf = new Leaf(0, 680, 480, 120);
		bottomLeftLeaf = new Leaf(0, 0, 119, 101);
		bottomRightLeaf = new Leaf(380, 0, 100, 79);
	}

	public void SetBodyTextureRegion()
	{
		// Pushes already loaded regions into the objects built by CreateAllBody, so it must follow
		// LoadTexturePack. Any region not yet loaded is passed on as null.
		SetBubbleBackgroundTextureRegion();
		SetWorldMapTextureRegion();
		SetFenceTextureRegion();
		SetLeafTextureRegion();
		SetStarsLineTextureRegion();
		SetLauncherObjectTextrueRegion();
		SetDragonTextureRegion();
		SetReadyGoTextureRegion();
		SetShopTextureRegion();
	}

	public void SetFirstComeToArcadeGameScreen(boolean flag)
	{
		firstComeToArcadeGameScreen = flag;
	}

	public void SetReadyGoTextureRegion()
	{
		// Creates the dialog when it is missing, so the region is always delivered.
		if (null != readyGoDialog)
		{
			readyGoDialog.SetReadyGoTextureRegion(readyGoTextureRegion);
		}
		else
		{
			CreateReadyGoDialog();
			readyGoDialog.SetReadyGoTextureRegion(readyGoTextureRegion);
		}
	}

	public void SetShopTextureRegion()
	{
		// When the dialog is missing, CreateShopDialog builds it and passes the same five regions
		// itself.
		if (null != shopDialog)
		{
			shopDialog.SetTextureRegion(shopUseUseBackgroundTextureRegion,
					shopUseUseButtonTextureRegion,
					shopBuyBackgroundTextureRegion,
					shopBuyCancelButtonTextureRegion, blackTextureRegion);
		}
		else
		{
			CreateShopDialog();
		}
	}

	public boolean GetFirstComeToArcadeGameScreen()
	{
		return firstComeToArcadeGameScreen;
	}

	public void SetDragonTextureRegion()
	{
		if (null != dragonObject)
		{
			dragonObject.SetTextureRegion(DragonBodyTextureRegion,
					DragonHandTextureRegion, dragonVictoryTextureRegion,
					dragonSecondHandTextureRegion,
					dragonSecondBodyTextureRegion, dragonTailTextureRegion,
					dragonEyeTextureRegion, dragonBodyLeftTextureRegion,
					dragonBodyMiddleTextureRegion, dragonBodyRightTextureRegion,
					dragonShaderTextureRegion, dragonBodySweatTextureRegion);
		}
	}

	public void SetLauncherObjectTextrueRegion()
	{
		if (launcherObject != null)
		{
			launcherObject.SetTextureRegion(launcherTextureRegion);
		}
	}

	public void SetStarsLineTextureRegion()
	{
		if (null != starsLine)
		{
			starsLine.SetTextureRegion(topStarsTextureRegion);
		}
	}

	
	public void SetLeafTextureRegion(){
		if(topLeaf!=null){
			topLeaf.SetTextureRegion(topLeafTextureRegion);
		}
		
		if(bottomLeftLeaf!=null){
			bottomLeftLeaf.SetTextureRegion(bottomLeftLeafTextureRegion);;
		}
		
		if(bottomRightLeaf!=null){
			bottomRightLeaf.SetTextureRegion(bottomRightLeafTextureRegion);;
		}
	}

	
	public void SetBubbleBackgroundTextureRegion(){
		if(bubbleBackground!=null){
			bubbleBackground.SetTextureRegion(backgroundTextureRegion);
		}
	}

	
	public void SetWorldMapTextureRegion(){
		// Only the board of the active mode receives the special-bubble regions here; the other
		// board keeps what it had.
		if(modelStyle==0){
			if(worldMap!=null){
				worldMap.SetSpecialBubbleTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion, fireInParticularTextureRegion, fireOutParticularTextureRegion);
			}
		}else if(modelStyle==1){
			if(arcadeWorldMap!=null){
				arcadeWorldMap.SetSpecialBubbleTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion, fireInParticularTextureRegion, fireOutParticularTextureRegion);
			}
		}
		
	}

	
	public void SetFenceTextureRegion(){
		if(leftFence!=null){
			leftFence.SetTextureRegion(backgroundLeftFenceTextureRegion);
		}
		
		if(rightFence!=null){
			rightFence.SetTextureRegion(backgroundRightFenceTextureRegion);
		}
	}

	
	public void SetMapTextureRegion(){
		try{
			// Rebuilt from scratch on each call, so regions from a newly loaded scene replace the
			// old ones.
			bubbleColorToTextureRegionMap = new HashMap<Integer,TextureRegion>();
			// Key -1 marks an empty cell. It maps to null, so containsKey(-1) is true but no
			// region is drawn.
			bubbleColorToTextureRegionMap.put(new Integer(-1), null);
			// Needs the 18-entry bubbleTextureRegion from LoadTexturePack. If that array is null,
			// the exception from this line is caught and the map keeps only the -1 entry.
			bubbleColorToTextureRegionMap.put(new Integer(0),bubbleTextureRegion[0]);
			bubbleColorToTextureRegionMap.put(new Integer(1),bubbleTextureRegion[1]);
			bubbleColorToTextureRegionMap.put(new Integer(2),bubbleTextureRegion[2]);
			bubbleColorToTextureRegionMap.put(new Integer(3),bubbleTextureRegion[3]);
			bubbleColorToTextureRegionMap.put(new Integer(4),bubbleTextureRegion[4]);
			bubbleColorToTextureRegionMap.put(new Integer(5),bubbleTextureRegion[5]);
			bubbleColorToTextureRegionMap.put(new Integer(6),bubbleTextureRegion[6]);
			bubbleColorToTextureRegionMap.put(new Integer(7),bubbleTextureRegion[7]);
			bubbleColorToTextureRegionMap.put(new Integer(8),bubbleTextureRegion[8]);
			bubbleColorToTextureRegionMap.put(new Integer(9),bubbleTextureRegion[9]);
			bubbleColorToTextureRegionMap.put(new Integer(10),bubbleTextureRegion[10]);
			bubbleColorToTextureRegionMap.put(new Integer(11),bubbleTextureRegion[11]);
			bubbleColorToTextureRegionMap.put(new Integer(12),bubbleTextureRegion[12]);
			bubbleColorToTextureRegionMap.put(new Integer(13),bubbleTextureRegion[13]);
			bubbleColorToTextureRegionMap.put(new Integer(14),bubbleTextureRegion[14]);
			bubbleColorToTextureRegionMap.put(new Integer(15),bubbleTextureRegion[15]);
			bubbleColorToTextureRegionMap.put(new Integer(16),bubbleTextureRegion[16]);
			bubbleColorToTextureRegionMap.put(new Integer(17),bubbleTextureRegion[17]);
		}catch(Exception e){
			
		}
	
		try{
			// Only the launchable colours 0 to 6 and colour 13 get aim-line dots.
			launcherPointColorToTextureRegionMap = new HashMap<Integer,TextureRegion>();
			launcherPointColorToTextureRegionMap.put(new Integer(0), pointTextureRegion[0]);
			launcherPointColorToTextureRegionMap.put(new Integer(1), pointTextureRegion[1]);
			launcherPointColorToTextureRegionMap.put(new Integer(2), pointTextureRegion[2]);
			launcherPointColorToTextureRegionMap.put(new Integer(3), pointTextureRegion[3]);
			launcherPointColorToTextureRegionMap.put(new Integer(4), pointTextureRegion[4]);
			launcherPointColorToTextureRegionMap.put(new Integer(5), pointTextureRegion[5]);
			launcherPointColorToTextureRegionMap.put(new Integer(6), pointTextureRegion[6]);
			// Colour 13 uses the eighth dot region, index 7.
			launcherPointColorToTextureRegionMap.put(new Integer(13), pointTextureRegion[7]);
		}catch(Exception e){
			
		}
		
	}

	
	/**
	 * Prepares a round. It stores scene and level, resets pools, dialogs, dragon and screen
	 * parameters, and fills the board of the active mode. It then creates the two launcher
	 * bubbles, whose colours come from the filled board. SetModelStyle and SetMapTextureRegion
	 * must have run first.
	 */
	public void InitBubbleWorldData(int sceneIndex,int passIndex,int gameStatus){
		SetSceneAndPassIndex(sceneIndex,passIndex);
		SetGameStatus(gameStatus);
		if(modelStyle==0){
			ReInitAllBubbleParameters();
			ReInitAllDialog();
			ReInitDragon();
			ReInitGamsScreenParameter(sceneIndex,passIndex);
			CreateWorldMapData(sceneIndex,passIndex);
		}else if(modelStyle==1){
			// Arcade mode resets the screen parameters before the dialogs and dragon; puzzle mode
			// does so after.
			ReInitAllBubbleParameters();
			ReInitGamsScreenParameter(sceneIndex,passIndex);
			ReInitAllDialog();
			ReInitDragon();
			CreateArcadeWorldMapData(passIndex);
		}
		// Both launcher bubbles take their colours from the board that was just filled.
		CreateLauncherBubbleObject();
		if(worldMap!=null){
			totalBubbleCount = worldMap.GetBubbleCount();
		}
	}

	
	/**
	 * Clears the board, sets a 16-row capacity, hands it the special-bubble regions, then fills it
	 * for the given scene and level. The capacity is set before the fill.
	 */
	public void CreateWorldMapData(int area,int pass){
		if(worldMap==null){
			worldMap = new WorldMap(0);
			worldMap.InitWorldMap();
			worldMap.SetCurrentMapMaxRows(16);
			worldMap.InitWorldMapTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion);
			worldMap.InitWorldMap(area,pass);
		}else{
			worldMap.InitWorldMap();
			worldMap.SetCurrentMapMaxRows(16);
			worldMap.InitWorldMapTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion);
			worldMap.InitWorldMap(area,pass);
		}
		
	}

	
	/**
	 * Same sequence for the arcade board with a 32-row capacity, filled for the given arcade
	 * level. totalBubbleCount is then taken from the filled board.
	 */
	public void CreateArcadeWorldMapData(int arcadeIndex){
		if(arcadeWorldMap==null){
			arcadeWorldMap = new WorldMap(1);
			arcadeWorldMap.InitAcradeWorldMap();
			arcadeWorldMap.InitWorldMapTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion);
			arcadeWorldMap.SetCurrentMapMaxRows(32);
			arcadeWorldMap.InitAcradeWorldMapBubble(arcadeIndex);
		}else{
			arcadeWorldMap.InitAcradeWorldMap();
			arcadeWorldMap.InitWorldMapTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion);
			arcadeWorldMap.SetCurrentMapMaxRows(32);
			arcadeWorldMap.InitAcradeWorldMapBubble(arcadeIndex);
		}
		totalBubbleCount = arcadeWorldMap.GetBubbleCount();
	}

	
	public void SetSceneAndPassIndex(int sceneIndex,int passIndex){
		this.sceneIndex = sceneIndex;
		this.passIndex = passIndex;
	}

	
	public void CreatePauseDialog(){
		// All dialogs are centred on x = 240, the middle of the 480-wide view.
		pauseDialog = new PauseDialog(240f,410f,403,285);
		if(pauseDialog!=null){
			// The dialog keeps these rectangle references, so changing them in LoadAllRectangle
			// also changes its hit areas.
			pauseDialog.SetCancelButtonRectangle(cancelButtonRectangle);
			pauseDialog.SetMenuButtonRectangle(menuButtonRectangle);
			pauseDialog.SetRestartButtonRectangle(restartButtonRectangle);
			pauseDialog.SetResumeButtonRectangle(resumeButtonRectangle);
		}
	}

	
	public void CreateAreYouSureDialog(){
		areYouSureDialog = new AreYouSureDialog(240f,410f,403,285);
		if(areYouSureDialog!=null){
			areYouSureDialog.SetCancelButtonRectangle(areYouSureButtonRectangle);
			areYouSureDialog.SetAreYouSureRectangle(areYouSureRectangle);;
			areYouSureDialog.SetSureButtonRectangle(sureRectangle);
		}
	}

	
	public void CreateShopDialog(){
		shopDialog = new ShopDialog();
		if(shopDialog!=null){
			// The regions may still be null if textures are not loaded yet; SetShopTextureRegion
			// pushes them again later.
			shopDialog.SetTextureRegion(shopUseUseBackgroundTextureRegion, shopUseUseButtonTextureRegion, shopBuyBackgroundTextureRegion, shopBuyCancelButtonTextureRegion, blackTextureRegion);
		}
	}

	
	public void CreateHighScoresDialog(){
		highScoresDialog = new HighScoresScreen(240f,420f,401,602);
		if(highScoresDialog!=null){
			highScoresDialog.SetCancelButtonRectangle(highScoresCancelButtonRectangle);
		}
	}

	
	public void CreateFailedDialog(){
		failedDialog = new FailedDialog(240f,420f,436,585);
		if(failedDialog!=null){
			failedDialog.SetMenuButtonRectangle(failedMenuButtonRectangle);
			failedDialog.SetTryAgainButtonRectangle(failedTryAgainButtonRectangle);
			failedDialog.SetLeaderBoardRectangle(leaderBoardButtonRectangle);
		}
	}

	
	public void CreateVictoryDialog(){
		victoryDialog = new VictoryDialog(240f,410f,414,673);
		if(victoryDialog!=null){
			victoryDialog.SetMenuButtonRectangle(victoryMenuButtonRectangle);
			victoryDialog.SetReplayButtonRectangle(victoryReplayButtonRectangle);
			victoryDialog.SetNextButtonRectangle(victoryNextButtonRectangle);
		}
	}

	
	public void CreateReadyGoDialog(){
		readyGoDialog = new ReadyGoDialog();
		if(readyGoDialog!=null){
			readyGoDialog.SetReadyGoTextureRegion(readyGoTextureRegion);
		}
	}

	
	/**
	 * Variants of the CreateScreen* builders that take their regions at construction, so they only
	 * work after LoadTexturePack.
	 */
	public void CreateBackground(){
		bubbleBackground = new BubbleBackground(backgroundTextureRegion);
	}

	
	public void CreateLeftAndRightFence(){
		leftFence = new Fence(backgroundLeftFenceTextureRegion,0,0,15,158);
		rightFence = new Fence(backgroundRightFenceTextureRegion,465,0,15,158);
	}

	
	public void CreateTopAndBottomLeaf(){
		topLeaf = new Leaf(topLeafTextureRegion,0,680,480,120);
		bottomLeftLeaf = new Leaf(bottomLeftLeafTextureRegion,0,0,119,101);
		bottomRightLeaf = new Leaf(bottomRightLeafTextureRegion,380,0,100,79);
	}

	
	public void CreateStarsLine(){
		// Reads worldMap's height directly, so the puzzle board must already exist.
		starsLine = new StarsLine(topStarsTextureRegion,11,worldMap.GetWorldMapHeight(),20,20);
	}

	
	public void CreateLauncherBubbleObject(){
		// -1 survives only if modelStyle is neither 0 nor 1. GetRandomColor itself returns 0 when
		// the board holds no launchable colour.
		int bubbleColor = -1;
		if(modelStyle==0){
			bubbleColor = GetRandomColor(worldMap);
		}else if(modelStyle==1){
			bubbleColor = GetRandomColor(arcadeWorldMap);
		}
		// The containsKey check skips creation for colours without a region. With a complete map,
		// every colour 0 to 6 that GetRandomColor can return has one.
		if(bubbleColorToTextureRegionMap.containsKey(bubbleColor)){
			// Both bubbles start at (364.5, 59.5), beside the dragon; MoveNextBubble then slides
			// the current one onto the launcher.
			launcherBubbleObject = new LauncherBubbleObject(bubbleColorToTextureRegionMap.get(bubbleColor),bubbleColor,-1,-1,364.5f,59.5f);
			launcherBubbleObject.SetIsFixed(false);
		}
		
		if(modelStyle==0){
			bubbleColor = GetRandomColor(worldMap);
		}else if(modelStyle==1){
			bubbleColor = GetRandomColor(arcadeWorldMap);
		}
		if(bubbleColorToTextureRegionMap.containsKey(bubbleColor)){
			nextLauncherBubbleObject = new LauncherBubbleObject(bubbleColorToTextureRegionMap.get(bubbleColor),bubbleColor,-1,-1,364.5f,59.5f);
			nextLauncherBubbleObject.SetIsFixed(false);
			// The counters are reset only once the second bubble exists.
			currentLauncherBubbleIndex = 0;
			currentDownBubbleIndex = 0;
		}
	}

	
	public void CreateLauncherLineObject(){
		// Needs the camera, which the constructor must have set.
		launcherLineObject = new LauncherLineObject(camera,0);
	}

	
	public void CreateAllBubbleDeque(){
		// Replaces the shared static queues with empty ones; their earlier contents are not
		// returned to the pool here.
		starsCompleteDeque = new Vector<StarsParticular>();
		lightingBubbleDeque = new Vector<BubbleObject>();
		bombBubbleDeque = new Vector<BubbleObject>();
		fireBubbleDeque = new Vector<BubbleObject>();
		explosionBubbleDeque = new Vector<BubbleObject>();
	}

	
	public void CreateSecurityLine(){
		// y = 168 is also the height at which CheckRunningStatus treats the bottom row as having
		// crossed the line.
		securityLine = new SecurityLine(0,168);
	}

	
	public void LoadTextures(){
		// Scene indexes outside 0 to 2 load nothing, leaving the previous regions in place.
		switch(sceneIndex){
		case 0:{
			LoadTexturePack(0);
			break;
		}
		case 1:{
			LoadTexturePack(1);
			break;
		}
		case 2:{
			LoadTexturePack(2);
			break;
		}
		}
	}

	/*
	初始化纹理资源
	 */
	public void LoadTexturePack(final int index)
    {
        // Reads regions from two asset managers: the loading screen's for the shop purchase art,
        // and the game loading screen's for the scene atlases. Every failure is caught silently. A
        // region that could not be found keeps its previous value, possibly null, and the draw
        // methods check for null.
        if(ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null)
        {
            try
            {
                if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.FAILED_AND_GAMEOVER,TextureAtlas.class))
                {
                    TextureAtlas textureAtlas = ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.FAILED_AND_GAMEOVER,TextureAtlas.class);
                    shopBuyCancelButtonTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.SHOP_BUY_CANCEL_BUTTON));
                    shopBuyBackgroundTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.SHOP_BUY_BACKGROUND));
                }
            }catch (Exception e){}

        }
        if(ShootBubbleGame.loadingToGameScreen != null)
        {
            AssetManager assetManager = ShootBubbleGame.loadingToGameScreen.GetAssetsManager();
            try
            {
                if (assetManager != null)
                {
                    TextureAtlas textureAtlas1 = null;
                    TextureAtlas textureAtlas2 = null;
                    if(index==0)
                    {
                        // Per-scene digit strip origins. They are set before the atlases are read
                        // because CreateIntegerToLetterMap, at the end of this method, uses them.
                        offsetHeight = 577;
                        offsetWidth = 375;
                        combosOffsetWidth = 375;
                        combosOffsetHeight = 636;
                        scoresHeight = 512;
                        scoresWidth = 746;
                        if(ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.FOREST_PACK_FIRST,TextureAtlas.class))
                        {
                            textureAtlas1 = ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.FOREST_PACK_FIRST,TextureAtlas.class);
                            if(textureAtlas1 != null)
                            {
                                backgroundTextureRegion  = new TextureRegion(textureAtlas1.findRegion(TextureName.FOREST_BACKGROUND));
                                backgroundLeftFenceTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.FOREST_LEFT_FENCE));
                                backgroundRightFenceTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.FOREST_RIGHT_FENCE));
                                bottomLeftLeafTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.FOREST_BOTTOM_LEFT_LEAF));
                                bottomRightLeafTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.FOREST_BOTTOM_RIGHT_LEAF));
                                // The whole page texture behind the background region.
                                // CreateIntegerToLetterMap cuts the score popup digits from fixed
                                // pixel positions on it.
                                firstTexture = textureAtlas1.findRegion(TextureName.FOREST_BACKGROUND).getTexture();
                            }
                        }
                        if(ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.FOREST_PACK_SECOND,TextureAtlas.class))
                        {
                            textureAtlas2 = ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.FOREST_PACK_SECOND,TextureAtlas.class);
                            if(textureAtlas2 != null)
                            {
                                topLeafTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.FOREST_LEAF));
                                launcherTextureRegion  = new TextureRegion(textureAtlas2.findRegion(TextureName.FOREST_LAUNCHER));
                                // Page texture of the ready-go art; the star bar rows and three
                                // digit sets are cut from fixed positions on this page.
                                secondTexture = textureAtlas2.findRegion(TextureName.READYGO).getTexture();
                                // Tutorial art is loaded only for scene 0, where the tutorials
                                // run, on levels 1 and 2.
                                hintTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.FOREST_HINT));
                                handTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.FOREST_HAND));
                                circleTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.FOREST_CIRCLE));
                                swapBubbleTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.SWAP_BUBBLE));
                            }
                        }
                    }else
                    if(index == 1)
                    {
                        offsetWidth = 375;
                        offsetHeight = 571;
                        combosOffsetWidth = 375;
                        combosOffsetHeight = 630;
                        scoresWidth = 746;
                        scoresHeight = 506;
                        if(ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.CRYSTAL_PACK_FIRST,TextureAtlas.class))
                        {
                            textureAtlas1 = ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.CRYSTAL_PACK_FIRST,TextureAtlas.class);
                            if(textureAtlas1 != null)
                            {
                                backgroundTextureRegion  = new TextureRegion(textureAtlas1.findRegion(TextureName.CRYSTAL_BACKGROUND));
                                backgroundLeftFenceTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.CRYSTAL_LEFT_FENCE));
                                backgroundRightFenceTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.CRYSTAL_RIGHT_FENCE));
                                bottomLeftLeafTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.CRYSTAL_BOTTOM_LEFT_LEAF));
                                bottomRightLeafTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.CRYSTAL_BOTTOM_RIGHT_LEAF));
                                firstTexture = textureAtlas1.findRegion(TextureName.CRYSTAL_BACKGROUND).getTexture();
                            }
                        }
                        if(ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.CRYSTAL_PACK_SECOND,TextureAtlas.class))
                        {
                            textureAtlas2 = ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.CRYSTAL_PACK_SECOND,TextureAtlas.class);
                            if(textureAtlas2 != null)
                            {
                                topLeafTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.CRYSTAL_LEAF));
                                launcherTextureRegion  = new TextureRegion(textureAtlas2.findRegion(TextureName.CRYSTAL_LAUNCHER));
                                secondTexture = textureAtlas2.findRegion(TextureName.READYGO).getTexture();
                            }
                        }
                    }
                    else
                    if(index==2)
                    {

                        offsetWidth = 346;
                        offsetHeight = 571;
                        combosOffsetWidth = 701;
                        combosOffsetHeight = 506;
                        scoresHeight = 630;
                        scoresWidth = 362;
                        if(ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.GOBI_PACK_FIRST,TextureAtlas.class))
                        {
                            textureAtlas1 = ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.GOBI_PACK_FIRST,TextureAtlas.class);
                            if(textureAtlas1 != null)
                            {
                                backgroundTextureRegion  = new TextureRegion(textureAtlas1.findRegion(TextureName.GOBI_BACKGROUND));
                                backgroundLeftFenceTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.GOBI_LEFT_FENCE));
                                backgroundRightFenceTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.GOBI_RIGHT_FENCE));
                                bottomLeftLeafTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.GOBI_BOTTOM_LEFT_LEAF));
                                bottomRightLeafTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.GOBI_BOTTOM_RIGHT_LEAF));
                                firstTexture = textureAtlas1.findRegion(TextureName.GOBI_BACKGROUND).getTexture();
                            }
                        }
                        if(ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.GOBI_PACK_SECOND,TextureAtlas.class))
                        {
                            textureAtlas2 = ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.GOBI_PACK_SECOND,TextureAtlas.class);
                            if(textureAtlas2!=null)
                            {
                                topLeafTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.GOBI_LEAF));
                                launcherTextureRegion  = new TextureRegion(textureAtlas2.findRegion(TextureName.GOBI_LAUNCHER));
                                secondTexture = textureAtlas2.findRegion(TextureName.READYGO).getTexture();
                            }
                        }
                    }
                    // The shared regions load only when both atlases were found; otherwise these
                    // fields keep their earlier values.
                    if(textureAtlas1 != null && textureAtlas2 != null)
                    {
                        bubbleTextureRegion    = new TextureRegion[18];
                        // colorBilingOpen chooses an alternative set of 18 bubble region names.
                        // Both sets fill the same indexes 0 to 17 that SetMapTextureRegion maps.
                        if(SharedPreferenceObject.colorBilingOpen == false)
                            for(int i = 0;i < 18;i++)
                            {
                                bubbleTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.bubbleTexturePath[i]));
                            }
                        else
                        {
                            for(int i = 0;i < 18;i++)
                            {
                                bubbleTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.bubbleColorTexturePath[i]));
                            }
                        }
                        // Eight dot regions, one for each of the eight keys of
                        // launcherPointColorToTextureRegionMap.
                        pointTextureRegion     = new TextureRegion[8];
                        for(int i =0;i < 8;i++)
                        {
                            pointTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.pointTexturePath[i]));
                        }
                        normalBubbleExplosionTextureRegion = new TextureRegion[5];
                        for(int i = 0;i < 5;i++)
                        {
                            normalBubbleExplosionTextureRegion[i] = new TextureRegion(textureAtlas2.findRegion(TextureName.bubbleExplosionTexturePath[i]));
                        }
                        securityLineTextureRegion = new TextureRegion[2];
                        for(int i = 0;i  < 2;i++)
                        {
                            securityLineTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.securityLineTexturePath[i]));
                        }
                        waterBubbleExplosionTextureRegion = new TextureRegion[4];
                        for(int i = 0; i < 4;i ++)
                        {
                            waterBubbleExplosionTextureRegion[i] = new TextureRegion(textureAtlas2.findRegion(TextureName.waterBubbleExplosionTexturePath[i]));
                        }
                        iceBubbleExplosionTextureRegion = new TextureRegion[4];
                        for(int i = 0;i < 4;i++)
                        {
                            iceBubbleExplosionTextureRegion[i] = new TextureRegion(textureAtlas2.findRegion(TextureName.iceBubbleExplosionTexturePath[i]));
                        }
                        lightingTextureRegion = new TextureRegion[5];
                        for(int i = 0;i < 5;i++)
                        {
                            lightingTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.lightingTexturePath[i]));
                        }

                        lightingSmallParticularTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.LIGHTING_SMALL_PARTICULAR));
                        lightingParticularTextureRegion = new TextureRegion[4];
                        for(int i = 0;i < 4;i++)
                        {
                            lightingParticularTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.lightingParticularTexturePath[i]));
                        }
                        lightingStarsParticularTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.LIGHTING_STAR_PARTICULAR));
                        securityLineParticularTextureRegion = new TextureRegion[9];
                        for(int i = 0;i < 9;i++)
                        {
                            securityLineParticularTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.securityLineParticularTexturePath[i]));
                        }
                        bombTextureRegion = new TextureRegion[3];
                        for(int i = 0;i < 3;i++)
                        {
                            bombTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.bombTexturePath[i]));
                        }
                        fireInParticularTextureRegion = new TextureRegion[3];
                        for(int i = 0;i < 3;i++)
                        {
                            fireInParticularTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.fireInParticularTexturePath[i]));
                        }
                        fireOutParticularTextureRegion = new TextureRegion[4];
                        for(int i = 0;i < 4;i++)
                        {
                            fireOutParticularTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.fireOutParticularTexturePath[i]));
                        }
                        fireExplosionParticularTextureRegion = new TextureRegion[8];
                        for(int i = 0;i < 8;i++)
                        {
                            fireExplosionParticularTextureRegion[i] = new TextureRegion(textureAtlas2.findRegion(TextureName.fireExplosionParticularPath[i]));
                        }
                        bombParticularTextureRegion  = new TextureRegion[7];
                        for(int i = 0; i < 7;i++)
                        {
                            bombParticularTextureRegion[i] = new TextureRegion(textureAtlas2.findRegion(TextureName.bombParticularTexturePath[i]));
                        }
                        // 前7格取自第二张纹理中的一像素高的条带，后两格来自图集
                        starProcessTextureRegion = new TextureRegion[9];
                        // Rows are read upward from y = 509 (i = 0) to y = 503 (i = 6), each 13
                        // pixels wide and 1 high. The star bar draws row i at screen y = 711 + i.
                        for(int i =0;i < 7;i++)
                        {
                            // Without secondTexture these seven entries stay null; every star bar
                            // draw checks each entry.
                            if(secondTexture != null)
                                starProcessTextureRegion[i] = new TextureRegion(secondTexture,244,502 + 7 - (i),13,1);
                        }
                        if(starProcessTextureRegion != null && starProcessTextureRegion.length > 7)
                        starProcessTextureRegion[7] = new TextureRegion(textureAtlas2.findRegion(TextureName.starProcessTexturePath[1]));
                        if(starProcessTextureRegion != null && starProcessTextureRegion.length > 8)
                        starProcessTextureRegion[8] = new TextureRegion(textureAtlas2.findRegion(TextureName.starProcessTexturePath[2]));
                        // 加载胜利特效
                        dragonVictoryTextureRegion = new TextureRegion[5];
                        for(int i = 0 ;i< 5;i++)
                        {
                            dragonVictoryTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.dragonVictoryPath[i]));
                        }
                        // 加载龙流汗的纹理

                        dragonBodySweatTextureRegion = new TextureRegion[2];
                        for(int i = 0;i < 2;i++)
                        {
                            dragonBodySweatTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.dragonBodySweatPath[i]));
                        }
                        // 加载龙的第二只手
                        dragonSecondHandTextureRegion = new TextureRegion(textureAtlas1.findRegion("dragonHandSecond"));
                        dragonSecondBodyTextureRegion = new TextureRegion(textureAtlas1.findRegion("dragonBodySecond"));
                        dragonTailTextureRegion = new TextureRegion(textureAtlas1.findRegion("dragonTail"));
                        levelUpTextureRegion = new TextureRegion(textureAtlas2.findRegion("levelup"));
                        wallParticularTextureRegion = new TextureRegion(textureAtlas2.findRegion("wallParticular"));
                        // 顶部星星
                        topStarsTextureRegion = new TextureRegion(textureAtlas1.findRegion("topStars"));
                        // 龙的身体
                        DragonBodyTextureRegion = new TextureRegion(textureAtlas1.findRegion("dragonBody"));
                        DragonHandTextureRegion = new TextureRegion(textureAtlas1.findRegion("dragonHand"));
                        dragonEyeTextureRegion = new TextureRegion(textureAtlas1.findRegion("dragonEye"));
                        changeBubbleTextureRegion  = new TextureRegion(textureAtlas2.findRegion("changeBubble"));
                        changeBubbleGrayTextureRegion = new TextureRegion(textureAtlas2.findRegion("changeBubbleGray"));
                        dragonBodyLeftTextureRegion = new TextureRegion(textureAtlas1.findRegion("dragonBodyLeft"));
                        dragonBodyMiddleTextureRegion = new TextureRegion(textureAtlas1.findRegion("dragonBodyMiddle"));
                        dragonBodyRightTextureRegion = new TextureRegion(textureAtlas1.findRegion("dragonBodyRight"));
                        dragonShaderTextureRegion = new TextureRegion(textureAtlas1.findRegion("draganShader"));

                        pauseButtonTextureRegion = new TextureRegion(textureAtlas2.findRegion("pauseButton"));
                        //右下角
                        gradeBackgroundTextureRegion = new TextureRegion(textureAtlas2.findRegion("bottomRightGradeBackground"));
                        gradeStarTextureRegion = new TextureRegion(textureAtlas2.findRegion("bottomRightGradeStar"));
                        excellentTextureRegion = new TextureRegion(textureAtlas2.findRegion("excellent"));
                        goodTextureRegion = new TextureRegion(textureAtlas2.findRegion("good"));
                        aweSomeTextureRegion = new TextureRegion(textureAtlas2.findRegion("awesome"));
                        greatTextureRegion = new TextureRegion(textureAtlas2.findRegion("great"));
                        unbelievableTextureRegion = new TextureRegion(textureAtlas2.findRegion("unbelievable"));
                        blackTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.HELP_SHADER));
                        comboTextureRegion = new TextureRegion(textureAtlas2.findRegion("combo"));
                        multiplicationTextureRegion = new TextureRegion(textureAtlas2.findRegion("multiplication"));
                        addRedTextureRegion = new TextureRegion(textureAtlas2.findRegion("addRed"));
                        readyGoTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.READYGO));
                        rowScoresTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.ROW_SCORES));
                        shopUseUseButtonTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.SHOP_USE_USEBUTTON));
                        shopUseUseBackgroundTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.SHOP_USE_BACKGROUND));
                        fireBubbleBackgroundTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.FIRE_BUBBLE_BACKGROUND));
                        fireBubbleTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.FIRE_BUBBLE_BOTTOM));
                        fireBubbleTouchDownTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.FIRE_BUBBLE_TOUCHDOWN));
                        fireBubbleAddTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.FIRE_BUBBLE_ADD));
                        // Runs last because it needs secondTexture, firstTexture and the offsets
                        // set above.
                        CreateIntegerToLetterMap();
                    }
                }
            }catch (Exception e){}

        }
    }

	
	/**
	 * Builds four digit-to-glyph maps. Each map is skipped when its texture is null, so the
	 * textures and offset fields must be set before this is called. Within a map, each glyph's x
	 * is the previous glyph's x plus the previous width. The digits and glyphs line up by
	 * position.
	 */
	public void CreateIntegerToLetterMap(){
		// Digit k of each digits array is paired with the glyph at position k, so this strip reads
		// 0, 9, 8, 7, 6, 5, 4, 3, 1, 2 from left to right. For example, glyph8 is 13 wide at
		// scoresWidth + 170 (22 + 4 × 21 + 20 + 23 + 21) and draws digit 1; in scene 0 that is x =
		// 916.
		if(secondTexture != null){
			numbeClass = new NumberClass();
			int digits[] = {0,9,8,7,6,5,4,3,1,2};
			
			TextureRegion t01 = new TextureRegion(secondTexture,scoresWidth,scoresHeight,22,26);
			TextureRegion t02 = new TextureRegion(secondTexture,scoresWidth+22,scoresHeight,21,26);
			TextureRegion t03 = new TextureRegion(secondTexture,scoresWidth+22+21,scoresHeight,21,26);
			TextureRegion t04 = new TextureRegion(secondTexture,scoresWidth+22+21+21,scoresHeight,21,26);
			TextureRegion t05 = new TextureRegion(secondTexture,scoresWidth+22+21+21+21,scoresHeight,21,26);
			TextureRegion t06 = new TextureRegion(secondTexture,scoresWidth+22+21+21+21+21,scoresHeight,20,26);
			TextureRegion t07 = new TextureRegion(secondTexture,scoresWidth+22+21+21+21+21+20,scoresHeight,23,26);
			TextureRegion t08 = new TextureRegion(secondTexture,scoresWidth+22+21+21+21+21+20+23,scoresHeight,21,26);
			TextureRegion t09 = new TextureRegion(secondTexture,scoresWidth+22+21+21+21+21+20+23+21,scoresHeight,13,26);
			TextureRegion t10 = new TextureRegion(secondTexture,scoresWidth+22+21+21+21+21+20+23+21+13,scoresHeight,21,25);
			
			Letter glyph0 = new Letter(scoresWidth, scoresHeight,22,26,t01);
			Letter glyph1 = new Letter(scoresWidth+22, scoresHeight,21,26,t02);
			Letter glyph2 = new Letter(scoresWidth+22+21, scoresHeight,21,26,t03);
			Letter glyph3 = new Letter(scoresWidth+22+21+21, scoresHeight,21,26,t04);
			Letter glyph4 = new Letter(scoresWidth+22+21+21+21, scoresHeight,21,26,t05);
			Letter glyph5 = new Letter(scoresWidth+22+21+21+21+21, scoresHeight,20,26,t06);
			Letter glyph6 = new Letter(scoresWidth+22+21+21+21+21+20, scoresHeight,23,26,t07);
			Letter glyph7 = new Letter(scoresWidth+22+21+21+21+21+20+23, scoresHeight,21,26,t08);
			Letter glyph8 = new Letter(scoresWidth+22+21+21+21+21+20+23+21, scoresHeight,13,26,t09);
			Letter glyph9 = new Letter(scoresWidth+22+21+21+21+21+20+23+21+13, scoresHeight,21,25,t10);
			Letter glyphs[] = {glyph0,glyph1,glyph2,glyph3,glyph4,glyph5,glyph6,glyph7,glyph8,glyph9};
			
			if(numbeClass != null){
				// SetIntegerToLetterMap receives both arrays, so their lengths and order must stay
				// matched.
				numbeClass.SetIntegerToLetterMap(digits, glyphs);
			}
		}
		
		if(firstTexture != null){
			bubbleNumberClass = new NumberClass();
			//用于记录泡泡个数数字
			int digits[] = {1,2,3,4,5,6,7,8,9,0 };
			
			// These regions sit at fixed pixel positions on row y = 982 of firstTexture and do not
			// depend on the scene offsets.
			TextureRegion t01 = new TextureRegion(firstTexture,2,982,13,20);
			TextureRegion t02 = new TextureRegion(firstTexture,15,982,16,20);
			TextureRegion t03 = new TextureRegion(firstTexture,32,982,15,20);
			TextureRegion t04 = new TextureRegion(firstTexture,32+16,982,16,20);
			TextureRegion t05 = new TextureRegion(firstTexture,32+16+17,982,15,20);
			TextureRegion t06 = new TextureRegion(firstTexture,32+16+17+16,982,16,20);
			TextureRegion t07 = new TextureRegion(firstTexture,32+16+17+16+17,982,15,20);
			TextureRegion t08 = new TextureRegion(firstTexture,32+16+17+16+17+16,982,15,20);
			TextureRegion t09 = new TextureRegion(firstTexture,32+16+17+16+17+16+17,982,16,20);
			TextureRegion t10 = new TextureRegion(firstTexture,32+16+17+16+17+16+17+17,982,15,20);
			
			Letter glyph0 = new Letter(2, 982,13,20,t01);
			Letter glyph1 = new Letter(15, 982,17,20,t02);
			Letter glyph2 = new Letter(32, 982,16,20,t03);
			Letter glyph3 = new Letter(32+16, 982,17,20,t04);
			Letter glyph4 = new Letter(32+16+17, 982,16,20,t05);
			Letter glyph5 = new Letter(32+16+17+16, 982,17,20,t06);
			Letter glyph6 = new Letter(32+16+17+16+17, 982,16,20,t07);
			Letter glyph7 = new Letter(32+16+17+16+17+16, 982,17,20,t08);
			Letter glyph8 = new Letter(32+16+17+16+17+16+17, 982,17,20,t09);
			Letter glyph9 = new Letter(32+16+17+16+17+16+17+17, 982,13,20,t10);
			Letter glyphs[] = {glyph0,glyph1,glyph2,glyph3,glyph4,glyph5,glyph6,glyph7,glyph8,glyph9};
			
			if(bubbleNumberClass != null){
				bubbleNumberClass.SetIntegerToLetterMap(digits, glyphs);
			}
		}
		
		if(secondTexture != null){
			// Combo digits in natural order 0 to 9, 37 pixels high, starting at the combo offsets.
			multiplicationNumberClass = new NumberClass();
			//用于显示连击倍数数字
			int digits[] = {0,1,2,3,4,5,6,7,8,9 };
			
			TextureRegion t01 = new TextureRegion(secondTexture,combosOffsetWidth,combosOffsetHeight,32,37);
			TextureRegion t02 = new TextureRegion(secondTexture,combosOffsetWidth+32,combosOffsetHeight,22,37);
			TextureRegion t03 = new TextureRegion(secondTexture,combosOffsetWidth+32+22,combosOffsetHeight,32,37);
			TextureRegion t04 = new TextureRegion(secondTexture,combosOffsetWidth+32+22+32,combosOffsetHeight,31,37);
			TextureRegion t05 = new TextureRegion(secondTexture,combosOffsetWidth+32+22+32+31,combosOffsetHeight,32,37);
			TextureRegion t06 = new TextureRegion(secondTexture,combosOffsetWidth+32+22+32+31+32,combosOffsetHeight,31,37);
			TextureRegion t07 = new TextureRegion(secondTexture,combosOffsetWidth+32+22+32+31+32+31,combosOffsetHeight,32,37);
			TextureRegion t08 = new TextureRegion(secondTexture,combosOffsetWidth+32+22+32+31+32+31+32,combosOffsetHeight,30,37);
			TextureRegion t09 = new TextureRegion(secondTexture,combosOffsetWidth+32+22+32+31+32+31+32+30,combosOffsetHeight,31,37);
			TextureRegion t10 = new TextureRegion(secondTexture,combosOffsetWidth+32+22+32+31+32+31+32+30+31,combosOffsetHeight,33,37);
			
			Letter glyph0 = new Letter(combosOffsetWidth, combosOffsetHeight,32,37,t01);
			Letter glyph1 = new Letter(combosOffsetWidth+32, combosOffsetHeight,22,37,t02);
			Letter glyph2 = new Letter(combosOffsetWidth+32+22, combosOffsetHeight,32,37,t03);
			Letter glyph3 = new Letter(combosOffsetWidth+32+22+32, combosOffsetHeight,31,37,t04);
			Letter glyph4 = new Letter(combosOffsetWidth+32+22+32+31, combosOffsetHeight,32,37,t05);
			Letter glyph5 = new Letter(combosOffsetWidth+32+22+32+31+32, combosOffsetHeight,31,37,t06);
			Letter glyph6 = new Letter(combosOffsetWidth+32+22+32+31+32+31, combosOffsetHeight,32,37,t07);
			Letter glyph7 = new Letter(combosOffsetWidth+32+22+32+31+32+31+32, combosOffsetHeight,30,37,t08);
			Letter glyph8 = new Letter(combosOffsetWidth+32+22+32+31+32+31+32+30, combosOffsetHeight,31,37,t09);
			Letter glyph9 = new Letter(combosOffsetWidth+32+22+32+31+32+31+32+30+31, combosOffsetHeight,33,37,t10);
			Letter glyphs[] = {glyph0,glyph1,glyph2,glyph3,glyph4,glyph5,glyph6,glyph7,glyph8,glyph9};
			
			if(multiplicationNumberClass != null){
				multiplicationNumberClass.SetIntegerToLetterMap(digits, glyphs);
			}
		}
		
		if(secondTexture != null){
			// Level number digits, 56 pixels high; DrawingPassIndex scales them to 0.48.
			passIndexNumberClass = new NumberClass();
			int digits[] = {0,1,2,3,4,5,6,7,8,9};
			
			TextureRegion t01 = new TextureRegion(secondTexture,offsetWidth,offsetHeight,50,56);
			TextureRegion t02 = new TextureRegion(secondTexture,offsetWidth + 51,offsetHeight,30,56);
			TextureRegion t03 = new TextureRegion(secondTexture,offsetWidth + 51+30,offsetHeight,46,56);
			TextureRegion t04 = new TextureRegion(secondTexture,offsetWidth + 51+30+45,offsetHeight,45,56);
			TextureRegion t05 = new TextureRegion(secondTexture,offsetWidth + 51+30+45+45,offsetHeight,51,56);
			TextureRegion t06 = new TextureRegion(secondTexture,offsetWidth + 51+30+45+45+51,offsetHeight,46,56);
			TextureRegion t07 = new TextureRegion(secondTexture,offsetWidth + 51+30+45+45+51+46,offsetHeight,45,56);
			TextureRegion t08 = new TextureRegion(secondTexture,offsetWidth + 51+30+46+45+51+46+45,offsetHeight,47,56);
			TextureRegion t09 = new TextureRegion(secondTexture,offsetWidth + 51+30+46+45+51+46+45+47,offsetHeight,47,56);
			TextureRegion t10 = new TextureRegion(secondTexture,offsetWidth + 51+30+46+45+51+46+45+47+47,offsetHeight,46,56);
			
			Letter glyph0 = new Letter(offsetWidth, offsetHeight,50,56,t01);
			Letter glyph1 = new Letter(offsetWidth + 51,offsetHeight,30,56,t02);
			Letter glyph2 = new Letter(offsetWidth + 51+30,offsetHeight,46,56,t03);
			Letter glyph3 = new Letter(offsetWidth + 51+30+45,offsetHeight,45,56,t04);
			Letter glyph4 = new Letter(offsetWidth + 51+30+45+45,offsetHeight,51,56,t05);
			Letter glyph5 = new Letter(offsetWidth + 51+30+45+45+51,offsetHeight,46,56,t06);
			Letter glyph6 = new Letter(offsetWidth + 51+30+45+45+51+46,offsetHeight,45,56,t07);
			Letter glyph7 = new Letter(offsetWidth + 51+30+46+45+51+46+45,offsetHeight,47,56,t08);
			Letter glyph8 = new Letter(offsetWidth + 51+30+46+45+51+46+45+47,offsetHeight,47,56,t09);
			Letter glyph9 = new Letter(offsetWidth + 51+30+46+45+51+46+45+47+47,offsetHeight,46,56,t10);
			Letter glyphs[] = {glyph0,glyph1,glyph2,glyph3,glyph4,glyph5,glyph6,glyph7,glyph8,glyph9};
			
			if(passIndexNumberClass != null){
				passIndexNumberClass.SetIntegerToLetterMap(digits, glyphs);
			}
		}
	}

	
	public void SetHighScors(int highScors){
		this.highScores = highScors;
	}

	
	public void SetPassIndex(int passIndex){
		this.passIndex = passIndex;
	}

	
	/**
	 * Each frame: clear, re-register input, throttle, pre-check the status, record the frame rate,
	 * then update and draw the current state within one begin and end of the shared batch. Every
	 * draw method below assumes the batch is already begun.
	 */
	@Override
	public void render(float delta) {
		
		Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Registering every frame keeps this screen receiving input even if another screen set its
		// own processor in the meantime.
		Gdx.input.setInputProcessor(this);
		// Catching BACK delivers it to keyDown instead of to the system.
		Gdx.input.setCatchBackKey(true);
		
		LimitMaxFrames(); //限制帧率
		
		// States 6, 7 and 8 run their own status check inside the switch below (through
		// UpdateGameFailedLogic, the case 7 call and UpdateRunningToFailedLogic), so the pre-check
		// skips them. For other states, a change made here already applies to this frame's switch.
		if(game_status != 8 && game_status != 7 && game_status != 6){
			CheckGameStatus(worldMap);
		}
		
		CheckFPS(); //检测帧率 帧率越低 泡泡下降速度越大
		
		spriteBatch.begin();
		// States without a case, for example 2 or 3, draw nothing but the cleared screen.
		switch(game_status){
		case 0: //运行
			UpdateGameRunningLogic(delta);
			DrawGameRunningScene(delta);
			
			break;
		case 1: //暂停
			UpdateGamePauseLogic();
			DrawGamePauseScene(delta);
			break;
		case 4:	//游戏开始场景
			DrawGameShowScene(delta);
			break;
		case 5: //游戏准备界面:ready..go

			UpdateGameReadyLogic();
			DrawGameReadyScene(delta);
			break;
		case 6: //游戏失败 动画处理中
			DrawGameFailedScene(delta);
			UpdateGameFailedLogic();
			break;
		case 7: //游戏胜利
			DrawGameVictoryScene(delta);
			CheckGameStatus(worldMap);
			break;
		case 8: //游戏 运行中 失败处理中 会逐渐变成失败
			UpdateRunningToFailedLogic(delta);
			DrawGameRunningToFailedScene(delta);
			break;
		case 12: //点击返回菜单 跳出来一个界面问是否要退出
			DrawGameAreYouSureScene(delta);
			break;
		case 13:
			DrawHighScoresScene(delta);
			break;
		case 15:
			DrawGameHintScene(delta);
			break;
		case 17:
			DrawGameShopScene(delta);
			break;
		
		}
		spriteBatch.end();
	}

	
	public void CheckFPS(){
		if(circleQueue != null){
			// One reading per frame. The mean of these readings drives AdjustBubbleDownSpeed and
			// the stepping choice in UpdateIceLauncherBubber.
			circleQueue.PushData(Gdx.graphics.getFramesPerSecond());
		}
	}

	
	public void SetGameStatus(int game_status){
		this.game_status = game_status;
	}

	
	//每帧至少间隔16毫秒
	public void LimitMaxFrames(){
		// Sleeps for the rest of a 16 ms frame: if 10 ms have passed since the last call it sleeps
		// 6, which caps the loop near 62.5 frames per second. Interruptions and other failures are
		// ignored.
		try{
			if(System.currentTimeMillis() - beginTime < 16L){
				try{
					Thread.sleep(16L - (System.currentTimeMillis() - beginTime));
				}catch(Exception e){
				}
			}
			// Stamped after any sleep, so the next frame's 16 ms are measured from here.
			beginTime = System.currentTimeMillis();
		}catch(Exception e){
		}
	}

	
	public void UpdateGameFailedLogic(){
		// Picks the board of the active mode, although CheckGameStatus uses the map only for the
		// victory state.
		if(modelStyle == 0){
			CheckGameStatus(worldMap);
		}else if(modelStyle == 1){
			CheckGameStatus(arcadeWorldMap);
		}
	}

	
	public void UpdateGameShowLogic(WorldMap worldMap){
		// Raises the opening alpha first so CheckShowStatus sees the new value.
		UpdateGameShowAlpha();
		CheckGameStatus(worldMap);
	}

	
	public void UpdateGameShowAlpha(){
		currentShowAlpha += alphaStep;
	}

	
	public void UpdateGameReadyLogic(){
		// CheckReadyStatus moves on once the ready-go dialog reports completion.
		CheckGameStatus(worldMap);
	}

	public void UpdateGameRate(){
		CheckGameStatus(worldMap);
	}

	
	public void UpdateGameRunningLogic(float delta){
		
		// Order matters. The flying bubble moves first; then a bubble that attached this frame is
		// replaced by the waiting one. Only after that does the board scroll, and the status check
		// runs last with this frame's results.
		UpdateIceLauncherBubber(delta);
		CheckLauncherBubberIsConllision();
		UpdateLauncherLine();
		
		if(modelStyle == 0){
			UpdateFallingBubblesPosition(delta,worldMap);
			UpdateWorldMapPositionY(worldMap);
		}else if(modelStyle == 1){
			UpdateFallingBubblesPosition(delta,arcadeWorldMap);
			UpdateWorldMapPositionY(arcadeWorldMap);
			// Arcade mode refills the board when it runs low; see CheckAddBubbles.
			CheckAddBubbles(arcadeWorldMap,passIndex);
		}
				
		// Slides the waiting bubble toward the launcher after the replacement above.
		MoveNextBubble();
		CheckTransferToFireBubble();
		
		if(modelStyle == 0){
			CheckGameStatus(worldMap);
		}else if(modelStyle == 1){
			CheckGameStatus(arcadeWorldMap);
		}
	}

	
	public void UpdateGamePauseLogic(){
		// Each paused frame checks the pause dialog's buttons.
		CheckGameStatus(worldMap);
	}

	
	public boolean CheckLauncherBubbleInMap(){
		
		// Colour 13 counts as present without scanning, so a launcher bubble of that colour is
		// never re-rolled.
		if(launcherBubbleObject != null && launcherBubbleObject.color == 13){
			return true ;
		}
		
		if(modelStyle == 0){
			// Scans every row up to the capacity, not just the filled rows, with ten columns per
			// row. Empty cells hold -1, which matches no launchable colour.
			for(int i = 0 ; i < worldMap.GetCurrentMapMaxRows();i++){
				for(int j = 0 ; j < 10 ; j++){
					if(launcherBubbleObject != null && launcherBubbleObject.color == worldMap.GetBubbleMap()[i][j].color ){
						return true ;
					}
				}
			}
		}else if(modelStyle == 1){
			for(int i = 0 ; i < arcadeWorldMap.GetCurrentMapMaxRows(); i++){
				for(int j = 0 ; j < 10 ; j++){
					if(launcherBubbleObject != null && launcherBubbleObject.color == arcadeWorldMap.GetBubbleMap()[i][j].color ){
						return true ;
					}
				}
			}
		}
		
		return false ;
	}

	
	public void CheckAddBubbles(WorldMap arcadeWorldMap,int passIndex){
		
		if(arcadeWorldMap != null ){
			// When the arcade board is down to 16 rows or fewer, RecoveryLowBubbles and then
			// ExchangeMapBubbles run for the current arcade level. The parameters shadow the
			// fields of the same names.
			if(arcadeWorldMap.GetCurrentMapRows() <= 16){
				arcadeWorldMap.RecoveryLowBubbles();
				
				arcadeWorldMap.ExchangeMapBubbles(passIndex);
			}
		}
	}

	
	/**
	 * Runs in state 8 after a puzzle loss. The first call empties the board into the falling
	 * queue. Later calls only move the falling bubbles, until CheckRunningToFailedStatus sees the
	 * queues empty and opens the failed dialog.
	 */
	public void UpdateRunningToFailedLogic(float delta){
		//把场景的所有泡泡 逐渐下落吧
		UpdateWorldMapBubblePosition(delta);
		if(modelStyle == 0){
			UpdateFallingBubblesPosition(delta,worldMap);
			CheckGameStatus(worldMap);
		}else if(modelStyle == 1){
			UpdateFallingBubblesPosition(delta,arcadeWorldMap);
			CheckGameStatus(arcadeWorldMap);
		}
	}

	
	public void DrawGameRunningToFailedScene(float delta){
		DrawGameRunningScene(delta);
	}

	
	public void UpdateWorldMapBubblePosition(float delta){
		// Works on worldMap only, because state 8 is entered only from the puzzle branch of
		// CheckRunningStatus.
		if(worldMap != null && worldMap.GetBubbleMap() != null && !isGameFailed){
			
			// Recounted here to serve as the numerator of the failure completion rate.
			remainBubbleCount = 0 ;

			// Walks from the lowest filled row up to row 0.
			for(int i = worldMap.GetCurrentMapRows() - 1 ; i >=0 && i < worldMap.GetCurrentMapMaxRows() && i >= 0; i--){
				for(int j = 0 ; j < 10 ; j++){
					if(worldMap.GetBubbleMap()[i][j].color != -1 ){
						remainBubbleCount++;
						// Start delay in milliseconds of (9 - row) × 50: row 0 waits 450 ms and
						// row 3 waits 300 ms, so upper rows start falling later.
						worldMap.GetBubbleMap()[i][j].SetFallingBeginTime((9-i) * 50);
						
						// A vertical speed between 140 and 170, randomised so the bubbles separate
						// as they fall.
						worldMap.GetBubbleMap()[i][j].SetSpeedXY(0, 140 + 30 * (float)Math.random());
						worldMap.GetBubbleMap()[i][j].isFallingExplosion = true;
						// isGameFailFalling stops UpdateFallingBubblesPosition from showing a
						// score popup for these bubbles, though their fallingScores are still
						// added to the total.
						worldMap.GetBubbleMap()[i][j].isGameFailFalling = true;
						worldMap.GetBubbleMap()[i][j].SetCurrentFallingBeginTime(System.currentTimeMillis());
						
						if(worldMap.reallyFallingBubblesDeque != null){
							worldMap.reallyFallingBubblesDeque.add(worldMap.GetBubbleMap()[i][j]);
						}
						
						//原位置换成一个空泡泡
						BubbleObject tempBubbleObject = BubbleObjectDeque.AllocNormalBubble();
						// The moved bubble now lives in the falling queue. The cell gets a pooled
						// copy of it with colour -1, so the grid position holds an empty object.
						if(tempBubbleObject != null){
							tempBubbleObject.CloneBubble(worldMap.GetBubbleMap()[i][j]);
							tempBubbleObject.color = -1;
						}
						worldMap.GetBubbleMap()[i][j] = tempBubbleObject;
						
					}
				}
			}
			isGameFailed = true ;
		}
	}

		
	public void UpdateWorldMapPositionY(WorldMap worldMap){
		
		
		// The speed parameters are refreshed from the frame rate before any step is chosen.
		AdjustBubbleDownSpeed();
		
		if(modelStyle == 0){
			// Puzzle boards always scroll by this fixed step. 80 frames × 0.487125 = 38.97, the
			// same row spacing CheckDragonVictory uses, so each forced drop moves the board down
			// one row.
			fallingStep = -0.487125f ;
		}else if(modelStyle == 1){

			if(isUp){
				// Moving up uses the same magnitude as the puzzle step.
				fallingStep = 0.487125f;
			}else{
				//根据关卡和帧率确定泡泡下降的步长
				if(game_status == 0){
					if(passIndex >= 0 && passIndex <= 50){
						isFalling = true;
						if(passIndex % 2 == 1){
							// The step grows steeper with the level, using integer division. At 60
							// frames per second (downBase -0.06, downRate 0.001), level 7 gives
							// -0.06 - 0.001 × 3 = -0.063.
							fallingStep = downBase - (downRate * ((passIndex - 1) /2));
						}else{
							fallingStep = downBase - (downRate * ((passIndex - 1) /2));
						}
					}else{
						isFalling = true;
						// Above level 50 the extra slope is fixed at 25 steps: -0.06 - 0.025 =
						// -0.085 at 60 frames per second.
						fallingStep = downBase - (downRate * 25);
					}
				}else{
					isFalling = true ;
					// Outside the running state the base step is used without the level slope.
					fallingStep = downBase;
				}
				
				if(worldMap != null){
	
					if(worldMap.GetCurrentMapRows() - 1 >= 0 && worldMap.GetCurrentMapRows() - 1 < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap() != null){
						// While the lowest row's first bubble is still above y = 550, the board
						// moves ten times faster (-0.6 per frame at 60 frames per second), so new
						// rows slide into view quickly.
						if(worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows()-1][0].centerY > 550){
							isFalling = true ;
							fallingStep = downBase * 10;
						}
					}
				}
				
				
			}
		}
		
		// Unless moving up, arcade mode sets isFalling on every call, so its board moves every
		// frame. Puzzle mode moves only while frames remain owed in currentFallingFrameCount.
		if(worldMap != null && isUp){
			worldMap.UpdateBubbleMapPositionY(fallingStep);
			currentUpFrame ++;
			if(currentUpFrame == currentUpFrameCount){
				currentUpFrameCount = 0 ;
				currentUpFrame = 0 ;
				isUp = false ;
			}
		}else if(worldMap != null && isFalling){
			worldMap.UpdateBubbleMapPositionY(fallingStep);
			currentFallingFrame ++ ;
			
			// The drop ends when the frame counter equals the owed count; both are then zeroed for
			// the next drop.
			if(currentFallingFrame == currentFallingFrameCount){
				currentFallingFrameCount = 0 ;
				currentFallingFrame = 0 ;
				isFalling = false ;
			}
		}
	}

	
	public void AdjustBubbleDownSpeed(){
		// Lower frame rates get larger per-frame steps. At each band's top rate the base movement
		// is about 3.6 to 3.75 units per second: 30 × 0.12 = 3.6, 40 × 0.092 = 3.68, 50 × 0.075 =
		// 3.75, 60 × 0.06 = 3.6.
		tempFps = this.circleQueue.GetMean();
		if(tempFps <= 30.f){
			downBase = -0.12f;
			downRate = 0.002f;
		}else if(tempFps > 30.f && tempFps <= 40.0f){
			downBase = -0.092f;
			downRate = 0.0015f;
		}else if(tempFps > 40.0f && tempFps <= 50.f){
			downBase = -0.075f;
			downRate = 0.0012f;
		}else if(tempFps > 50.f && tempFps < 55.f){
			downBase = -0.066f;
			downRate = 0.0011f;
		}else{
			downBase = -0.06f;
			downRate = 0.001f;
		}
	}

	
	
	public void MoveNextBubble(){
		
		// First branch: the round's initial bubble slides onto the launcher. It waits for
		// hasCreate, which DrawingIceLauncherBubber sets the first time it draws that bubble.
		if( launcherBubbleObject != null && launcherBubbleObject.hasCreate && !launcherBubbleObject.hasReachLauncher){
			// Thirteen frames of movement. offsetY drops by 0.84 per frame, tracing an arc whose
			// total vertical move is 13 × initial offsetY - 0.84 × (0 + 1 + … + 12) = 13 × offsetY
			// - 65.52.
			if( launcherBubbleObject.GetCurrentLauncherBubbleMoveFrameCount() < 13 && !launcherBubbleObject.hasReachLauncher){
				launcherBubbleObject.centerX = launcherBubbleObject.centerX + launcherBubbleObject.offsetX ;
				launcherBubbleObject.centerY = launcherBubbleObject.centerY + launcherBubbleObject.offsetY;
				
				launcherBubbleObject.offsetY = launcherBubbleObject.offsetY - 0.84f;
				
				if(launcherBubbleObject.GetCurrentLauncherBubbleMoveFrameCount() == 0){
					// Starting the slide switches the dragon to its blowing pose, which
					// CheckDragonStatus holds for 400 ms.
					dragonStatus = 1;
				}
				
				launcherBubbleObject.SetCurrentLauncherBubbleMoveFrameCount(launcherBubbleObject.GetCurrentLauncherBubbleMoveFrameCount() + 1);
			}
			
			// On arrival the counter is reset, the bubble is marked ready to fire, and its speed
			// is zeroed.
			if( launcherBubbleObject.GetCurrentLauncherBubbleMoveFrameCount() == 13 ){
				launcherBubbleObject.SetCurrentLauncherBubbleMoveFrameCount(0);
				launcherBubbleObject.hasReachLauncher = true ;
				launcherBubbleObject.SetSpeedXY(0, 0);
			}
			
		}
		//发射后 下一个泡泡移动
		else if(launcherBubbleObject != null && nextLauncherBubbleObject != null && launcherBubbleObject.hasCreate && launcherBubbleObject.hasLaunchered ){
			// After a launch, the waiting bubble follows the same 13-frame arc onto the launcher.
			if(nextLauncherBubbleObject.GetCurrentLauncherBubbleMoveFrameCount() < 13 && !nextLauncherBubbleObject.hasReachLauncher){
				nextLauncherBubbleObject.centerX = nextLauncherBubbleObject.centerX + nextLauncherBubbleObject.offsetX ;
				nextLauncherBubbleObject.centerY = nextLauncherBubbleObject.centerY + nextLauncherBubbleObject.offsetY;
				
				nextLauncherBubbleObject.offsetY = nextLauncherBubbleObject.offsetY - 0.84f;
				
				if(nextLauncherBubbleObject.GetCurrentLauncherBubbleMoveFrameCount() == 0){
					dragonStatus = 1;
				}
				
			}
			
			if(nextLauncherBubbleObject.GetCurrentLauncherBubbleMoveFrameCount() == 13 ){
				nextLauncherBubbleObject.SetCurrentLauncherBubbleMoveFrameCount(0);
				nextLauncherBubbleObject.hasReachLauncher = true ;
				nextLauncherBubbleObject.SetSpeedXY(0, 0);
			}
			nextLauncherBubbleObject.SetCurrentLauncherBubbleMoveFrameCount(nextLauncherBubbleObject.GetCurrentLauncherBubbleMoveFrameCount() + 1);
		}
	}


    public void CheckTransferToFireBubble(){
        // Runs every running frame and from the shop's use button. The existing object is replaced
        // by a pooled FireBubbleObject cloned from it, which takes its place in the same field.
        if(transferToFireBubble){
            if(launcherBubbleObject != null && launcherBubbleObject.hasLaunchered){
                /**
                 * 物理机制：
                 * 1、如果发射的泡泡处于飞行状态，就转换下一个即将发射的泡泡；
                 * 2、如果发射的还没被触碰，就转换当前即将出现的泡泡；
                 * 3、支持转换成功之后，重置是否可以转换的变量；
                 */
                FireBubbleObject fireBubbleObject = BubbleObjectDeque.AllocFireBubbleObject();
                fireBubbleObject.CloneBubble(nextLauncherBubbleObject);
                nextLauncherBubbleObject = fireBubbleObject;

                // The request is cleared only when a conversion happened; with no launcher bubble,
                // it waits for a later frame.
                transferToFireBubble = false;
            }else if(launcherBubbleObject != null && !launcherBubbleObject.hasLaunchered){
                FireBubbleObject fireBubbleObject =  BubbleObjectDeque.AllocFireBubbleObject();
                fireBubbleObject.CloneBubble(launcherBubbleObject);
                launcherBubbleObject = fireBubbleObject;

                transferToFireBubble = false;
            }
        }
    }


    //更新泡泡的位置：按帧速率或者按照时间更新泡泡的位置
    public void UpdateIceLauncherBubber(float delta){
        // At or below 15 frames per second the bubble advances through
        // UpdateBubblePositionByFrame; above that, through UpdateBubblePositionByTime. The second
        // argument is the mode, 0 or 1. Both paths need the running state and a board with at
        // least one row.
        tempFps =  circleQueue.GetMean();

        if(tempFps <= 15){
            if(modelStyle == 0){
                if(launcherBubbleObject != null && game_status == 0 && worldMap != null
                        && worldMap.GetBubbleMap() != null && worldMap.GetCurrentMapRows() > 0){
                    launcherBubbleObject.UpdateBubblePositionByFrame(worldMap,0,delta);
                }

            }else if(modelStyle == 1){
                if(game_status == 0 && arcadeWorldMap != null && arcadeWorldMap.GetBubbleMap() != null
                        && arcadeWorldMap.GetCurrentMapRows() > 0 && launcherBubbleObject != null && arcadeWorldMap != null){
                    launcherBubbleObject.UpdateBubblePositionByFrame(arcadeWorldMap,1,delta);
                }
            }
        }else{
            if(modelStyle == 0){
                if(launcherBubbleObject != null && game_status == 0 && worldMap != null
                        && worldMap.GetBubbleMap() != null && worldMap.GetCurrentMapRows() > 0){
                    launcherBubbleObject.UpdateBubblePositionByTime(worldMap,0,delta);
                }

            }else if(modelStyle == 1){
                if(game_status == 0 && arcadeWorldMap != null && arcadeWorldMap.GetBubbleMap() != null
                        && arcadeWorldMap.GetCurrentMapRows() > 0 && launcherBubbleObject != null && arcadeWorldMap != null){
                    launcherBubbleObject.UpdateBubblePositionByTime(arcadeWorldMap,1,delta);
                }
            }
        }
    }


    //检测当前发射的泡泡是否与泡泡地图中的泡泡发生碰撞
    public void CheckLauncherBubberIsConllision(){
        // Runs once the flying bubble has attached to the board (GetIsFixed). It counts the shot,
        // promotes the waiting bubble and creates a new waiting bubble.
        if(launcherBubbleObject != null && launcherBubbleObject.GetIsFixed()){
            if(modelStyle == 0){
                // Puzzle boards drop one row every sixth shot. The test is true for indexes 5, 11,
                // 17 and so on, and each adds 80 frames of scrolling.
                if(currentLauncherBubbleIndex != 0 && (currentLauncherBubbleIndex+1) % 6 == 0){
                    /**
                     * 物理机制：
                     * 1、每发射6个泡泡，地图下降一行；
                     */
                    currentFallingFrameCount = currentFallingFrameCount + 80;
                    downRowsCount++;
                    isFalling = true;
                }
            }

            if(this.nextLauncherBubbleObject != null){
                // The waiting bubble becomes the current one; this screen no longer references the
                // attached one.
                this.launcherBubbleObject = this.nextLauncherBubbleObject;
            }

            /**
             * 物理机制：
             * 1、如果当前泡泡的颜色不在地图中，则重新随机一个颜色；
             */
            if(launcherBubbleObject != null && !CheckLauncherBubbleInMap()){
                // A promoted bubble whose colour has left the board gets a fresh colour from the
                // board.
                if(modelStyle == 0){
                    this.launcherBubbleObject.color = GetRandomColor(worldMap);
                }else{
                    this.launcherBubbleObject.color = GetRandomColor(arcadeWorldMap);
                }
            }

            this.color = -1;
            if(modelStyle == 0){
                this.color = GetRandomColor(worldMap);
            }else{
                this.color = GetRandomColor(arcadeWorldMap);
            }
            // The new waiting bubble starts at the same spot as in CreateLauncherBubbleObject.
            // Both counters advance only when it is created.
            if(bubbleColorToTextureRegionMap.containsKey(color)){
                this.nextLauncherBubbleObject = new LauncherBubbleObject(bubbleColorToTextureRegionMap.get(color),
                        color,
                        -1,
                        -1,
                        364.5f,
                        59.5f);
                this.nextLauncherBubbleObject.SetIsFixed(false);
                currentLauncherBubbleIndex++;
                currentDownBubbleIndex++;

            }
        }
    }


    public void UpdateLauncherLine(){
        if(launcherLineObject != null){
            // Advances the blinking of the aim dots.
            launcherLineObject.SetPointFlashTime();
        }
    }


    public void UpdateFallingBubblesPosition(float delta,final WorldMap map){
        // Outside states 0 and 8, falling bubbles are stepped with 0 seconds, which freezes them.
        if(map != null && map.reallyFallingBubblesDeque != null){
            for(int i=0;i<map.reallyFallingBubblesDeque.size();i++){
                BubbleObject fallingBubble = map.reallyFallingBubblesDeque.get(i);
                if(fallingBubble != null){
                    /**
                     * 物理机制：
                     * 1、游戏进行中按时间更新掉落泡泡的位置，否则保持不动；
                     */
                    if(game_status == 0 || game_status == 8){
                        fallingBubble.UpdateFallingPosition(delta);
                    }else{
                        fallingBubble.UpdateFallingPosition(0);
                    }

                    /**
                     * 物理机制：
                     * 1、如果下降的泡泡低于安全线，停止该泡泡的移动；
                     * 2、将其从掉落队列中删除；
                     * 3、回收所有泡泡资源，重新利用
                     */
                    if(fallingBubble.CheckIsLowerThanSecurity()){
                        // A bubble that has passed the security line leaves a splash particle at
                        // its x and a fixed y of 60, stops, and is scored.
                        ParticularDeque.AllocSecurityLineParticular(fallingBubble.color,fallingBubble.GetCenterX(),60.0f);
                        fallingBubble.speedX = 0;
                        fallingBubble.speedY = 0;

                        // No popup for bubbles dropped by a loss.
                        if(!fallingBubble.isGameFailFalling){
                            ParticularDeque.AllocScoresParticular(fallingBubble.centerX,fallingBubble.centerY,fallingBubble.fallingScores);
                        }

                        //获得总分
                        totalScores = (totalScores + fallingBubble.fallingScores);

                        // The bubble goes back to the pool before it leaves the queue, so nothing
                        // else may keep using this object.
                        BubbleObjectDeque.RecoveryAllBubbleObject(fallingBubble);

                        /**
                         * 物理机制：
                         * 1、从掉落数组中删除掉落到底部的泡泡
                         */
                        map.reallyFallingBubblesDeque.removeElement(fallingBubble);
                    }
                }
            }
        }
    }

    public void DrawGameShowScene(float delta){
        // Adds this frame's time in milliseconds.
        usedTime = (long)(usedTime + delta * 1000);

        // usedTime is in milliseconds, so each alpha entry lasts 20 ms, and the 21-entry table fades
        // over 420 ms. This local hides the field index that the tail swing uses.
        int index = (int)(usedTime/20);
        if(alpha != null){
            if(index >= 0 && index < alpha.length){
                // The running scene is drawn under a black overlay whose alpha steps down from 1.0
                // to 0.0.
                DrawGameRunningScene(delta);

                DrawBlackTextureRegion(alpha[index]);
            }else{
                // After the last entry, puzzle rounds go to the ready-go state 5 and arcade rounds
                // start running at once. The ready-go sound is requested, but PlayReadyGo plays
                // only in puzzle mode.
                usedTime = 0;
                if(modelStyle == 0){
                    game_status = 5;
                }else if(modelStyle == 1){
                    game_status = 0;
                }

                DrawGameRunningScene(delta);

                DrawBlackTextureRegion(0);

                PlayReadyGo();
            }
        }else {
            usedTime = 0;
            if(modelStyle == 0){
                game_status = 5;
            }else if(modelStyle == 1){
                game_status = 0;
            }

            DrawGameRunningScene(delta);

            DrawBlackTextureRegion(0);

            PlayReadyGo();

        }
    }


    public void DrawBlackTextureRegion(float alpha){
        // Clamped to 0..1 before use as the tint alpha.
        if(alpha <= 0){alpha = 0;}
        if(alpha >= 1){alpha = 1;}
        if(blackTextureRegion != null){
            spriteBatch.setColor(1.0f, 1.0f, 1.0f, alpha);
            // Covers the whole 480 by 800 view.
            spriteBatch.draw(blackTextureRegion,0,0,480,800);

            // Restores an opaque white tint so later draws in the same batch are not faded.
            spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1);
        }
    }


    public void DrawGameReadyScene(float delta){
        // The board is drawn underneath; CheckReadyStatus ends this state when the dialog reports
        // completion.
        DrawGameRunningScene(delta);

        if(readyGoDialog != null){
            readyGoDialog.DrawReadyGoTextureRegion(spriteBatch, delta);
        }
    }


    public void DrawGameRunningScene(float delta){
        // Drawn in painter's order: each call paints over the previous ones. Background and
        // falling bubbles come first; the score bar, level number and shop button come last.
        DrawingBackground();

        DrawingFallingBubbles(delta);

        DrawingFallingBubbleParticular(delta);

        //根据模式选择绘制安全线所用的地图
        if(modelStyle == 0){
            DrawingSecurityLine(worldMap,delta);
        }else{
            DrawingSecurityLine(arcadeWorldMap,delta);
        }

        //画出发射线
        DrawingIceLauncherLine();

        // The top star line belongs to the puzzle board only.
        if(modelStyle == 0){

            DrawingTopStarsLine();
        }


        // The board is drawn after the aim line, so the bubbles cover its dots.
        DrawingWorldMap(delta);

        DrawingBubbleScores(delta);

        DrawLeftAndRightFence();

        // The shadow goes under the dragon.
        DrawingDragonShader();

        //画龙
        DrawDragonAllFace(delta);


        //画左右下角树叶
        DrawBottomLeftAndRightLeaf();

        //闪电动画
        DrawLightingParticular(delta);

        //闪电泡泡
        DrawLightingBubble(delta);

        DrawExplotionBubble(delta);
        DrawBombBubble(delta);
        DrawFireBubble(delta);
        DrawLightingStarsParticular(delta);
        DrawingFireParticular(delta);
        DrawWaterParticular(delta);
        DrawingIceLauncher();

        //画泡泡碰撞墙的粒子动画
        DrawingWallConllisionParticular();

        //变化泡泡：可以看动画效果
        DrawingChangeBubble();

        DrawingExplosionBubble(delta);



        DrawIceParticular(delta);
        DrawingBombParticular(delta);
        DrawingComboParticular(delta);
        DrawingGradeParticular(delta);

        DrawingLeaf();

        DrawBottomRightGradeBackground();
        DrawBottomRightGradeStarProcess();
        if(modelStyle == 0){
            DrawBottomRightGradeStar();
        }


        DrawingPauseButton();

        DrawingTotalScores();
        DrawingHighScores();

        DrawingPassIndex();
        DrawingLevelUpParticular(delta);


        DrawingRowsScoresParticular(delta);

        if(modelStyle == 0){
            // The swap hint shows only on scene 0, level 2. It ends after a press in the swap
            // strip or any release that is not on the shop or pause button, and it animates only
            // while running.
            if(sceneIndex == 0 && passIndex == 2 && !isSwapBubbleHandTouchDown){
                if(game_status == 0){
                    DrawingHandHint(delta);
                }else{
                    DrawingHandHint(0);
                }
            }
        }

        // Drawn last so the shop button sits above every effect.
        DrawingShopButton();
    }


    public void DrawingShopButton(){
        if(fireBubbleBackgroundTextureRegion != null){
            // A backing plate slightly larger than the 58 by 61 button drawn over it.
            spriteBatch.draw(fireBubbleBackgroundTextureRegion, 24f, 17f,69f,70f);
        }
        if(fireBubbleRectangle != null){
            if(isShopButtonTouchDown){
                if(fireBubbleTouchDownTextureRegion != null){
                    spriteBatch.draw(fireBubbleTouchDownTextureRegion, fireBubbleRectangle.x, fireBubbleRectangle.y, fireBubbleRectangle.width, fireBubbleRectangle.height);
                }
            }else{
                if(fireBubbleTextureRegion != null){
                    spriteBatch.draw(fireBubbleTextureRegion, fireBubbleRectangle.x, fireBubbleRectangle.y, fireBubbleRectangle.width, fireBubbleRectangle.height);
                }
            }
        }

        if(shopDialog != null){
            // The plus badge appears only when no stored fire bubbles remain.
            if(SharedPreferenceObject.bubbleCount <= 0){
                if(fireBubbleAddTextureRegion != null && fireBubbleAddRectangle!= null){
                    spriteBatch.draw(fireBubbleAddTextureRegion, fireBubbleAddRectangle.x, fireBubbleAddRectangle.y, fireBubbleAddRectangle.width,  fireBubbleAddRectangle.height);
                }
            }
        }
    }

    public void DrawGameFailedScene(float delta){
        DrawingBackground();

        // Only arcade losses still show the board; the puzzle board has already fallen away in
        // state 8.
        if(modelStyle == 1){
            DrawingWorldMap(delta);

            DrawingSecurityLine(arcadeWorldMap,delta);
        }

        if(modelStyle == 0){
            DrawingTopStarsLine();
        }

        if(modelStyle == 0){
            DrawingSecurityLine(worldMap,delta);
        }else{
            DrawingSecurityLine(arcadeWorldMap,delta);
        }

        DrawLeftAndRightFence();

        DrawDragonAllFace(delta);

        DrawBottomLeftAndRightLeaf();

        DrawingIceLauncher();

        DrawingLeaf();

        DrawingChangeBubble();

        DrawingPauseButton();

        DrawBottomRightGradeBackground();
        DrawBottomRightGradeStarProcess();
        if(modelStyle == 0){
            DrawBottomRightGradeStar();
        }

        DrawingTotalScores();
        DrawingHighScores();

        DrawingPassIndex();
        DrawingShopButton();

        if(failedDialog != null){
            // The dialog is rebuilt here if it is missing.
            failedDialog.DrawFailedDialog(spriteBatch,delta,modelStyle);
        }else{
            failedDialog = new FailedDialog(240f,420f,436,585);
            failedDialog.SetMenuButtonRectangle(failedMenuButtonRectangle);
            failedDialog.SetTryAgainButtonRectangle(failedTryAgainButtonRectangle);

            failedDialog.DrawFailedDialog(spriteBatch,delta,modelStyle);
        }
    }

    public void DrawDragonAllFace(float delta){
        // Draws the pose for the current status; CheckDragonStatus may then change it for the next
        // frame.
        switch (dragonStatus){
            case 0:
                DrawingDragonNormal(delta);
                break;
            case 1:
                //画龙吹泡泡
                DrawingDragonPassBubble(delta);
                break;
            case 2:
                //目前只是用于经典版
                if(modelStyle == 0){
                    DrawingDragonVictory(delta);
                }
                break;
            case 3:
                DrawingDragonLook(delta);
                break;
            case 4:
                DrawingDragonSweat(delta);
                break;
            default:
                break;
        }

        CheckDragonStatus(delta);
    }


    public void DrawingDragonShader(){
        if(dragonObject != null){
            dragonObject.DrawDragonShader(spriteBatch);
        }
    }


    public void CheckDragonStatus(float delta){
        // The blowing pose lasts 400 ms of accumulated frame time before returning to normal.
        if(dragonStatus == 1){
            if(dragonObject != null){
                dragonObject.SetPassBubbleUsedTime(dragonObject.GetPassBubbleUsedTime() + (long)(1000 * delta));
                if(dragonObject.GetPassBubbleUsedTime() >= 400){
                    dragonObject.SetPassBubbleUsedTime(0);
                    dragonStatus = 0;
                }
            }
        }else if(dragonStatus == 0){
            if(dragonObject != null){
                if(game_status == 0){
                    // The eye animates only while running.
                    dragonObject.DrawDragonEye(spriteBatch, delta);
                }else{
                    dragonObject.DrawDragonEye(spriteBatch, 0);
                }
            }

            // A cleared puzzle board switches the dragon to the victory pose.
            CheckDragonVictory();
        }else if(dragonStatus == 4){
            if(modelStyle == 0){
                // The sweat pose ends once the lowest row's first bubble, with its centre minus
                // 22.5, is above 237.94. DrawingSecurityLine sets the pose again while that value
                // is at or below 255.94.
                if(worldMap != null && worldMap.GetCurrentMapRows() >= 1 && worldMap.GetCurrentMapRows()-1 < worldMap.GetCurrentMapMaxRows()
                        && worldMap.GetBubbleMap() != null && worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows()-1][0] != null
                        && worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows()-1][0].centerY - 22.5f > 237.94f){
                    dragonStatus = 0;
                }
            }else if(modelStyle == 1){
                if(arcadeWorldMap != null && arcadeWorldMap.GetCurrentMapRows() >= 1
                        && arcadeWorldMap.GetCurrentMapRows()-1 < arcadeWorldMap.GetCurrentMapMaxRows()
                        && arcadeWorldMap.GetBubbleMap() != null && arcadeWorldMap.GetBubbleMap()[arcadeWorldMap.GetCurrentMapRows()-1][0] != null
                        && arcadeWorldMap.GetBubbleMap()[arcadeWorldMap.GetCurrentMapRows()-1][0].centerY - 22.5f> 237.94f){
                    dragonStatus = 0;
                }
            }

            CheckDragonVictory();
        }
    }


    public void CheckDragonVictory(){
        if(modelStyle == 0){
            // Victory: the dragon laughs, and one row-score popup is queued for each of the 14
            // rows the board was not pushed down.
            if(worldMap != null && worldMap.GetCurrentMapRows() <= 0){
                dragonStatus = 2;

                PlayDragonLaugh();
                // Rows dropped equals shots divided by 6: for example, 20 shots give 3 rows, so 11
                // popups follow.
                downRowsCount = currentDownBubbleIndex / 6;
                // Popups are stacked 38.97 apart upward from y = 190.5, and popup i shows 135 ×
                // (14 - rows dropped - i - 1). With 3 rows dropped they run from 1350 down to 0.
                // Each finished popup adds 1000 to the score in DrawingRowsScoresParticular.
                for(int i=0;i<(14-downRowsCount);i++){
                    if(i == 0){
                        ParticularDeque.AllocRowScoresParticular(240f,190f+0.5f,135 * (14 - downRowsCount-1));
                    }else{
                        ParticularDeque.AllocRowScoresParticular(240f,190f+0.5f+i*38.97f,135 * (14 - downRowsCount-i-1));
                    }
                }
            }
        }
    }


    /**
     * Layers from back to front: second hand, tail, body, the waiting bubbles, then the front hand
     * over them.
     */
    public void DrawingDragonNormal(float delta){
        //画龙的第二只手
        DrawDragonSecondHand(346.5f,44f,0);
        //摇动的龙尾巴
        DrawingDragonTailSwing(delta);

        //画龙身
        DrawingDragonBody();

        //画正在等待的泡泡
        if(modelStyle == 0){
            // The waiting bubbles are hidden once the board is empty and during the loss states 8
            // and 6.
            if((worldMap != null && worldMap.GetCurrentMapRows() > 0) && (game_status != 8) && (game_status != 6)){
                DrawingIceLauncherBubber(delta);
                DrawNextWantToLauncherBubble(delta);
            }
        }else if(modelStyle == 1){
            if(arcadeWorldMap != null && arcadeWorldMap.GetCurrentMapRows() > 0){
                DrawingIceLauncherBubber(delta);

                DrawNextWantToLauncherBubble(delta);
            }
        }

        //画龙的手
        DrawingDragonHand(0);
    }


    public void DrawingDragonLook(float delta){
        //画龙的第二只手
        DrawDragonSecondHand(346.5f,44f,0);
        DrawingDragonTailSwing(delta);


        //根据发射角度画龙看的方向
        if(this.launcherObject != null){
            // The body turns with the launcher. An angle from 15 to 70 draws the right-facing
            // body, up to 120 the middle one, and up to 165 the left one; outside 15 to 165 no
            // body is drawn.
            this.angle = launcherObject.GetAngle();
            if(angle >= 15 && angle <=70){
                DrawingDragonLookBody(2);
            }else if(angle > 70 && angle <= 120){
                DrawingDragonLookBody(1);
            }else if(angle > 120 && angle <=165){
                DrawingDragonLookBody(0);
            }
        }

        // The waiting bubbles are hidden in the loss states 8 and 6 and behind the high score
        // list.
        if((game_status != 8) && (game_status != 6) && (game_status != 13)){
            if(modelStyle == 0 && worldMap != null && worldMap.GetCurrentMapRows() > 0){
                DrawingIceLauncherBubber(delta);
                DrawNextWantToLauncherBubble(delta);
            }else if(modelStyle == 1){
                DrawingIceLauncherBubber(delta);

                DrawNextWantToLauncherBubble(delta);
            }
        }

        //画龙的手
        DrawingDragonHand(0);
    }


    public void DrawingDragonSweat(float delta){
        //画龙的第二只手
        DrawDragonSecondHand(350.5f,44f,0);
        DrawingDragonTailSwing(delta);


        DrawingDragonBodySweat(delta);


        if((game_status != 8) && (game_status != 6) && (game_status != 13)){
            if(modelStyle == 0 && worldMap != null && worldMap.GetCurrentMapRows() > 0){
                DrawingIceLauncherBubber(delta);
                DrawNextWantToLauncherBubble(delta);
            }else if(modelStyle == 1 && arcadeWorldMap != null && arcadeWorldMap.GetCurrentMapRows() > 0){
                DrawingIceLauncherBubber(delta);

                DrawNextWantToLauncherBubble(delta);
            }
        }

        //画龙的手
        DrawingDragonHand(0);
    }


    public void DrawingDragonBodySweat(float delta){
        if(dragonObject != null){
            // The sweat drops animate only in states 0 and 8.
            if(game_status == 0 || game_status == 8){
                dragonObject.DrawBodySweat(spriteBatch,delta);
            }else{
                dragonObject.DrawBodySweat(spriteBatch,0);
            }
        }
    }


    public void DrawingDragonTailSwing(float delta){
        if(dragonObject != null){
            // The tail steps every 70 ms. Steps 0..4 give angles 0..4, steps 5..14 give 10 - step
            // (5 down to -4), steps 15..19 give step - 20 (-5 to -1), and step 20 restarts, so one
            // swing lasts 1400 ms.
            index = (int)(dragonObject.GetDragonTailUsedTime() / 70);

            if(index >= 0 && index < 5){
                DrawDragonTail(index);
            }else if(index >= 5 && index < 15){
                DrawDragonTail(10 - index);
            }else if(index >= 15 && index < 20){
                DrawDragonTail(index - 20);
            }else{
                DrawDragonTail(0);
            }

            // The swing clock advances only while running.
            if(game_status == 0){
                dragonObject.SetDragonTailUsedTime(dragonObject.GetDragonTailUsedTime() + (long)(1000 * delta));
            }

            if(index >= 20){dragonObject.SetDragonTailUsedTime(0);}
        }
    }


    /**
     * A fixed blowing pose: second hand at -30, tail at -15 and front hand at -20, with the second
     * body image.
     */
    public void DrawingDragonPassBubble(float delta){
        //画龙的第二只手
        DrawDragonSecondHand(354.5f,44f, -30.0f);

        DrawDragonTail(-15.0f);

        DrawingDragonBodySecond();

        if((game_status != 8) && (game_status != 6) && (game_status != 13)){
            if(modelStyle == 0 && worldMap != null && worldMap.GetCurrentMapRows() > 0){
                DrawingIceLauncherBubber(delta);
                DrawNextWantToLauncherBubble(delta);
            }else if(modelStyle == 1 && arcadeWorldMap != null && arcadeWorldMap.GetCurrentMapRows() > 0){
                DrawingIceLauncherBubber(delta);

                DrawNextWantToLauncherBubble(delta);
            }
        }

        //画龙的手
        DrawingDragonHand(-20.0f);
    }


    public void DrawDragonTail(float angle){
        if(dragonObject != null){
            dragonObject.DrawDragonTail(spriteBatch,angle);
        }
    }


    public void DrawGamePauseScene(float delta) {

        // The pause, confirmation, shop and high-score states draw the running scene beneath their
        // dialog.
        DrawGameRunningScene(delta);

        DrawGamePauseTextures(delta);

    }


    public void DrawGameAreYouSureScene(float delta) {
        DrawGameRunningScene(delta);
        DrawGameAreYouSureTextures(delta);
    }


    public void DrawGameShopScene(float delta) {
        DrawGameRunningScene(delta);
        if (shopDialog != null) {
            shopDialog.DrawShopDialog(spriteBatch, delta, passIndexNumberClass);
        }
    }


    public void DrawHighScoresScene(float delta) {
        DrawGameRunningScene(delta);
        if (highScoresDialog != null) {
            highScoresDialog.DrawHighScoresDialog(spriteBatch, delta);
        }
    }


    /**
     * Victory layout: no board, the dragon's victory animation and the HUD, then the dialog, with
     * star particles drawn over the dialog.
     */
    public void DrawGameVictoryScene(float delta) {
        DrawingBackground();
        if (modelStyle == 0) {
            DrawingSecurityLine(worldMap, delta);
        } else {
            DrawingSecurityLine(arcadeWorldMap, delta);
        }
        if (modelStyle == 0) {
            DrawingTopStarsLine();
        }
        DrawLeftAndRightFence();
        DrawingDragonShader();
        DrawingDragonVictory(delta);
        DrawBottomLeftAndRightLeaf();
        DrawingIceLauncher();
        DrawingLeaf();
        DrawingChangeBubble();
        DrawingPauseButton();
        DrawBottomRightGradeBackground();
        DrawBottomRightGradeStarProcess();
        DrawBottomRightGradeStar();
        DrawingTotalScores();
        DrawingHighScores();
        DrawingPassIndex();
        DrawingShopButton();

        if (victoryDialog != null) {
            victoryDialog.DrawingShowVictoryDialog(spriteBatch, delta);
        }

        DrawStarsParticular();
    }


    public void DrawGameRateScene(float delta) {
        // Same drawing as the victory scene.
        DrawGameVictoryScene(delta);
    }


    public void DrawGamePauseTextures(float delta) {
        if (pauseDialog != null) {
            pauseDialog.DrawPauseDialog(spriteBatch, delta);
        }
    }


    public void DrawGameAreYouSureTextures(float delta) {
        if (areYouSureDialog != null) {
            areYouSureDialog.DrawAreYouSureDialog(spriteBatch, delta);
        }
    }


    // Background
    public void DrawingBackground() {
        if (bubbleBackground != null) {
            bubbleBackground.DrawGameBackground(spriteBatch);
        }
    }


    // Left and Right Fence
    public void DrawLeftAndRightFence() {
        if (leftFence != null) {
            // Both fences are drawn with the same value, 6.
            leftFence.DrawFence(spriteBatch, 6);
        }
        if (rightFence != null) {
            rightFence.DrawFence(spriteBatch, 6);
        }
    }


    public void DrawBottomLeftAndRightLeaf() {
        if (bottomLeftLeaf != null) {
            bottomLeftLeaf.DrawLeaf(spriteBatch);
        }

        if (bottomRightLeaf != null) {
            bottomRightLeaf.DrawLeaf(spriteBatch);
        }
    }


    // Launcher
    public void DrawingIceLauncher() {
        if (launcherObject != null) {
            launcherObject.Draw(spriteBatch);
        }
    }


    // Launcher line
    public void DrawingIceLauncherLine() {
        // The aim line shows only while a finger is down in the play area and not over the swap
        // strip, before the current bubble is launched, and while running.
        if (!isMovedInSwapRectangle && touchdownPoint != null && isScreenTouchDown && launcherBubbleObject != null &&
                launcherLineObject != null && !launcherBubbleObject.hasLaunchered && game_status == 0) {
            color = launcherBubbleObject.GetBubbleColor();
            // Start point (240, 65.5), the same origin UpdateLauncherLineAngle hands to the board.
            srcX = 240.0f;
            srcY = 65.5f;
            destX = launcherLineObject.GetDestX();
            destY = launcherLineObject.GetDestY();

            // Colours without a dot region draw no line.
            if (launcherPointColorToTextureRegionMap != null && launcherPointColorToTextureRegionMap.containsKey(color)) {
                launcherLineObject.Draw(spriteBatch,
                        launcherPointColorToTextureRegionMap.get(color),
                        srcX,
                        srcY,
                        destX,
                        destY);
            }
        }
    }


    // Draw water particular; it only advances while the game status is 0 or 8, and is hidden in status 13
    public void DrawWaterParticular(float delta) {
        if (ParticularDeque.useWaterParticularList != null) {
            for (int i = 0; i < ParticularDeque.useWaterParticularList.size(); i++) {
                WaterParticular waterParticular = ParticularDeque.useWaterParticularList.get(i);
                if (waterParticular != null) {
                    if (game_status == 0 || game_status == 8) {
                        // Water effects always use the region of colour 8; finished ones go back
                        // to ParticularDeque below.
                        waterParticular.DrawWaterParticular(spriteBatch, delta, bubbleColorToTextureRegionMap.get(8), waterBubbleExplosionTextureRegion);
                    } else if (game_status != 13) {
                        waterParticular.DrawWaterParticular(spriteBatch, 0, bubbleColorToTextureRegionMap.get(8), waterBubbleExplosionTextureRegion);
                    }

                    if (waterParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryWaterParticular(waterParticular);
                    }
                }
            }
        }
    }


    public void DrawIceParticular(float delta) {
        if (ParticularDeque.usedIceBubbleList != null) {
            for (int i = 0; i < ParticularDeque.usedIceBubbleList.size(); i++) {
                IceParticular iceParticular = ParticularDeque.usedIceBubbleList.get(i);
                if (iceParticular != null) {
                    if (game_status == 0 || game_status == 8) {
                        iceParticular.DrawIceParticular(spriteBatch, delta, game_status, iceBubbleExplosionTextureRegion);
                    } else if (game_status != 13) {
                        iceParticular.DrawIceParticular(spriteBatch, 0, game_status, iceBubbleExplosionTextureRegion);
                    }
                    if (iceParticular.GetHasComplete()) {
                        // The finished flag is cleared before recovery so a reused particle starts
                        // fresh.
                        iceParticular.SetHasComplete(false);
                        ParticularDeque.RecoveryIceParticular(iceParticular);
                    }
                }
            }
        }
    }


    public void DrawingLevelUpParticular(float delta) {
        // Level-up stars exist only in arcade mode.
        if (modelStyle == 1 && ParticularDeque.useLevelUpParticularList != null) {
            for (int i = 0; i < ParticularDeque.useLevelUpParticularList.size(); i++) {
                LevelUpStarParticular levelUpStarParticular = ParticularDeque.useLevelUpParticularList.get(i);
                if (levelUpStarParticular != null) {
                    if (game_status == 0 || game_status == 8) {
                        levelUpStarParticular.DrawLevelUpStarParticular(spriteBatch, delta, levelUpTextureRegion);
                    } else {
                        levelUpStarParticular.DrawLevelUpStarParticular(spriteBatch, 0, levelUpTextureRegion);
                    }
                    if (levelUpStarParticular.GetHasComplete()) {
                        levelUpStarParticular.SetHasComplete(false);
                        ParticularDeque.RecoveryLevelUpParticularList(levelUpStarParticular);
                    }
                }
            }
        }
    }


    public void DrawingRowsScoresParticular(float delta) {
        if (modelStyle == 0 && ParticularDeque.useRowScoresParticularList != null) {
            for (int i = 0; i < ParticularDeque.useRowScoresParticularList.size(); i++) {
                RowScoresParticular rowScoresParticular = ParticularDeque.useRowScoresParticularList.get(i);
                if (rowScoresParticular != null) {
                    if (game_status == 0) {
                        rowScoresParticular.DrawRowScoresParticular(spriteBatch, delta, rowScoresTextureRegion);
                    } else {
                        rowScoresParticular.DrawRowScoresParticular(spriteBatch, 0, rowScoresTextureRegion);
                    }

                    if (rowScoresParticular.GetHasComplete()) {
                        // Each finished row popup is worth 1000 points.
                        totalScores += 1000;
                        rowScoresParticular.SetHasComplete(false);
                        ParticularDeque.RecoveryRowScoresParticularList(rowScoresParticular);
                    }
                }
            }
        }
    }


    public void DrawGameHintScene(float delta) {
        DrawGameRunningScene(delta);
        DrawingToturials(delta);
    }


    public void DrawingToturials(float delta) {
        // The tutorial plays only on scene 0, level 1. Alpha is elapsed time over 800 ms: the
        // circle and hand fade in for 800 ms, then fade out over the next 800 ms (at 1200 ms the
        // tint is 2 - 1.5 = 0.5). After 1600 ms the timer restarts.
        if (sceneIndex == 0 && passIndex == 1) {
            hintOneUsedTime += 1000f * delta;
            hintAlpha = hintOneUsedTime / 800.0f;

            if (hintAlpha >= 0 && hintAlpha < 1) {
                spriteBatch.setColor(1f, 1f, 1f, hintAlpha);
            } else if (hintAlpha >= 1 && hintAlpha <= 2) {
                // Once the fade-out begins, the hint text stays fully opaque.
                isHintContentShow = true;
                // These clamps keep the tint 2 - hintAlpha within 0..1.
                if (2 - hintAlpha <= 0) {
                    hintAlpha = 2;
                }

                if (2 - hintAlpha >= 1) {
                    hintAlpha = 1;
                }
                spriteBatch.setColor(1f, 1f, 1f, 2 - hintAlpha);
            } else {
                spriteBatch.setColor(1f, 1f, 1f, 0f);
                hintOneUsedTime = 0;
            }

            DrawingCircle();
            DrawingHand();

            if (isHintContentShow) {
                spriteBatch.setColor(1f, 1f, 1f, 1f);
            }

            DrawingHint();

            // Tint restored for later draws.
            spriteBatch.setColor(1f, 1f, 1f, 1f);
        }
    }


    public void DrawingHandHint(float delta) {
        hintTwoUsedTime += 1000f * delta;
        // Steps of 80 ms. Steps 0..9 fade the hand in (index / 10), steps 10..19 fade it out ((20
        // - index) / 10), and step 20 restarts the 1600 ms cycle. At 1000 ms the step is 12 and
        // the alpha 0.8.
        index = (int) (hintTwoUsedTime / 80);

        if (index >= 0 && index < 10) {
            hintAlpha = index / 10.0f;
        } else if (index >= 10 && index < 20) {
            // From the first fade-out onwards, the swap hint text stays fully opaque.
            isSwapBubbleHintShow = true;

            hintAlpha = (20 - index) / 10.0f;
            if (hintAlpha <= 0) {
                hintAlpha = 0;
            }

            if (hintAlpha >= 1) {
                hintAlpha = 1;
            }
        } else {
            // On restart, this frame reuses the alpha from the last step.
            hintTwoUsedTime = 0;
        }

        spriteBatch.setColor(1f, 1f, 1f, hintAlpha);
        DrawingSwapHand();

        if (isSwapBubbleHintShow) {
            spriteBatch.setColor(1f, 1f, 1f, 1f);
        }
        DrawingSwapBubbleHint();

        spriteBatch.setColor(1f, 1f, 1f, 1f);
    }


    public void DrawingSwapBubbleHint() {
        if (swapBubbleTextureRegion != null) {
            // Centred horizontally with integer arithmetic: (480 - width) / 2.
            spriteBatch.draw(swapBubbleTextureRegion, (480 - swapBubbleTextureRegion.getRegionWidth()) / 2, 180,
                    swapBubbleTextureRegion.getRegionWidth(), swapBubbleTextureRegion.getRegionHeight());
        }
    }


    public void DrawingHint() {
        if (hintTextureRegion != null) {
            spriteBatch.draw(hintTextureRegion, 65, 400,
                    hintTextureRegion.getRegionWidth(),
                    hintTextureRegion.getRegionHeight());
        }
    }


    public void DrawingCircle() {
        if (circleTextureRegion != null) {
            spriteBatch.draw(circleTextureRegion, 295, 345,
                    circleTextureRegion.getRegionWidth(),
                    circleTextureRegion.getRegionHeight());
        }
    }


    public void DrawingHand() {
        if (handTextureRegion != null) {
            spriteBatch.draw(handTextureRegion, 300, 285,
                    handTextureRegion.getRegionWidth(),
                    handTextureRegion.getRegionHeight());
        }
    }


    public void DrawingSwapHand() {
        if (handTextureRegion != null) {
            // Rotated 180 degrees about its own bottom-left corner at (350, 200), so the image
            // extends left and down from that point.
            spriteBatch.draw(handTextureRegion, 350, 200, 0, 0, handTextureRegion.getRegionWidth(),
                    handTextureRegion.getRegionHeight(), 1, 1, 180);
        }
    }


    public void DrawLightingParticular(float delta) {
        if (ParticularDeque.useLightingParticularList != null) {
            for (int i = 0; i < ParticularDeque.useLightingParticularList.size(); i++) {
                LightingParticular lightingParticular = ParticularDeque.useLightingParticularList.get(i);
                if (lightingParticular != null) {
                    if (game_status == 0 || game_status == 8) {
                        lightingParticular.DrawLightingParticular(spriteBatch, delta, lightingParticularTextureRegion);
                    } else if (game_status != 13) {
                        lightingParticular.DrawLightingParticular(spriteBatch, 0, lightingParticularTextureRegion);
                    }
                    if (lightingParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryLightingParticular(lightingParticular);
                    }
                }
            }
        }
    }


    public void DrawLightingBubble(float delta) {
        if (lightingBubbleDeque != null) {
            for (int i = 0; i < lightingBubbleDeque.size(); i++) {
                BubbleObject bubbleObject = lightingBubbleDeque.get(i);
                if (bubbleObject != null) {
                    // A lighting bubble is drawn until its used time reaches its delay; the time
                    // only advances in states 0 and 8.
                    if (bubbleObject.usedDelayTime < bubbleObject.lightingDelayTime) {
                        bubbleObject.Draw(spriteBatch, delta);

                        if (game_status == 0 || game_status == 8) {
                            bubbleObject.SetUsedDelayTime(bubbleObject.usedDelayTime + (long) (1000f * delta));
                        }
                    } else {
                        // It then explodes, shows a 10-point popup if it had a colour, and goes
                        // back to the pool.
                        ParticularDeque.AllocExplosionParticular(bubbleObject.color, bubbleObject.centerX, bubbleObject.centerY);
                        if (bubbleObject.color != -1) {
                            ParticularDeque.AllocScoresParticular(bubbleObject.centerX, bubbleObject.centerY, 10);
                        }
                        BubbleObjectDeque.RecoveryAllBubbleObject(bubbleObject);
                        lightingBubbleDeque.remove(bubbleObject);
                    }
                }
            }
        }
    }


    public void DrawExplotionBubble(float delta) {
        if (explosionBubbleDeque != null) {
            for (int i = 0; i < explosionBubbleDeque.size(); i++) {
                BubbleObject bubbleObject = explosionBubbleDeque.get(i);

                if (bubbleObject != null) {
                    // Same delay pattern. When the delay expires, explosionScores is both shown
                    // and added to the total.
                    if (bubbleObject.usedExplosionTime < bubbleObject.usedExplosionDelayTime) {
                        bubbleObject.Draw(spriteBatch, delta);

                        if (game_status == 0 || game_status == 8) {
                            bubbleObject.SetUsedExplosionTime(bubbleObject.usedExplosionTime + (long) (1000f * delta));
                        }
                    } else {
                        ParticularDeque.AllocExplosionParticular(bubbleObject.color, bubbleObject.centerX, bubbleObject.centerY);
                        ParticularDeque.AllocScoresParticular(bubbleObject.centerX, bubbleObject.centerY, bubbleObject.explosionScores);
                        totalScores += bubbleObject.explosionScores;
                        BubbleObjectDeque.RecoveryAllBubbleObject(bubbleObject);
                        explosionBubbleDeque.remove(bubbleObject);
                    }
                }
            }
        }
    }


    public void DrawBombBubble(float delta) {
        if (bombBubbleDeque != null) {
            for (int i = 0; i < bombBubbleDeque.size(); i++) {
                BubbleObject bubbleObject = bombBubbleDeque.get(i);
                if (bubbleObject != null) {
                    if (bubbleObject.usedDelayTime < bubbleObject.bombDelayTime) {
                        bubbleObject.Draw(spriteBatch, delta);

                        if (game_status == 0 || game_status == 8) {
                            bubbleObject.SetUsedDelayTime(bubbleObject.usedDelayTime + (long) (1000f * delta));
                        }
                    } else {
                        // Bomb victims show a 30-point popup.
                        if (bubbleObject.color != -1) {
                            ParticularDeque.AllocScoresParticular(bubbleObject.centerX, bubbleObject.centerY, 30);
                        }
                        BubbleObjectDeque.RecoveryAllBubbleObject(bubbleObject);
                        bombBubbleDeque.remove(bubbleObject);
                    }
                }
            }
        }
    }


    public void DrawFireBubble(float delta) {
        if (fireBubbleDeque != null) {
            for (int i = 0; i < fireBubbleDeque.size(); i++) {
                BubbleObject bubbleObject = fireBubbleDeque.get(i);
                if (bubbleObject != null) {
                    if (bubbleObject.usedDelayTime < bubbleObject.fireDelayTime) {
                        bubbleObject.Draw(spriteBatch, delta);

                        if (game_status == 0 || game_status == 8) {
                            bubbleObject.SetUsedDelayTime(bubbleObject.usedDelayTime + (long) (1000f * delta));
                        }
                    } else {
                        if (bubbleObject.color != -1) {
                            // Fire victims add 30 points and show them.
                            totalScores += 30;
                            ParticularDeque.AllocScoresParticular(bubbleObject.centerX, bubbleObject.centerY, 30);
                        }

                        BubbleObjectDeque.RecoveryAllBubbleObject(bubbleObject);
                        fireBubbleDeque.remove(bubbleObject);
                    }
                }
            }
        }
    }


    public void DrawLightingStarsParticular(float delta) {
        if (ParticularDeque.useLightingStarParticularList != null) {
            for (int i = 0; i < ParticularDeque.useLightingStarParticularList.size(); i++) {
                LightingStarsParticular lightingStarsParticular = ParticularDeque.useLightingStarParticularList.get(i);
                if (lightingStarsParticular != null) {
                    if (game_status == 0 || game_status == 8) {
                        lightingStarsParticular.DrawLightingStarsParticular(spriteBatch, delta, lightingStarsParticularTextureRegion);
                    } else if (game_status != 13) {
                        lightingStarsParticular.DrawLightingStarsParticular(spriteBatch, 0, lightingStarsParticularTextureRegion);
                    }
                    if (lightingStarsParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryLightingStarParticular(lightingStarsParticular);
                    }
                }
            }
        }
    }


    public void DrawingFallingBubbleParticular(float delta) {
        if (ParticularDeque.useSecurityLineParticularList != null) {
            for (int i = 0; i < ParticularDeque.useSecurityLineParticularList.size(); i++) {
                SecurityLineParticular securityLineParticular = ParticularDeque.useSecurityLineParticularList.get(i);
                if (securityLineParticular != null) {
                    if (game_status == 0 || game_status == 8) {
                        securityLineParticular.DrawSecurityLineParticular(spriteBatch, securityLineParticularTextureRegion, delta);
                    } else {
                        securityLineParticular.DrawSecurityLineParticular(spriteBatch, securityLineParticularTextureRegion, 0);
                    }
                    if (securityLineParticular.GetHasComplete()) {
                        ParticularDeque.RecoverySecurityLineParticular(securityLineParticular);
                    }
                }
            }
        }
    }


	public void DrawingFireParticular(float PassedTime) {
		if (ParticularDeque.useFireParticularList != null) {
			for (int index = 0; index < ParticularDeque.useFireParticularList
					.size(); index++) {
				FireParticular fireParticular = ParticularDeque.useFireParticularList
						.get(index);
				if (fireParticular != null) {
					// Running and falling states advance the effect, state 13 hides it under the
					// high score list, and all other states draw it frozen.
					switch (game_status) {
					case 0:
					case 8:
						fireParticular.DrawFireParticular(spriteBatch,
								fireExplosionParticularTextureRegion,
								PassedTime);
						break;
					case 13:
						break;
					default:
						fireParticular.DrawFireParticular(spriteBatch,
								fireExplosionParticularTextureRegion, 0f);
						break;
					}
					if (fireParticular.GetHasComplete()) {
						ParticularDeque.RecoveryFireParticular(fireParticular);
					}
				}
			}
		}
	}


	public void DrawingBombParticular(float PassedTime) {
		if (ParticularDeque.useBombParticularList != null) {
			for (int index = 0; index < ParticularDeque.useBombParticularList
					.size(); index++) {
				BombParticular bombParticular = ParticularDeque.useBombParticularList
						.get(index);
				if (bombParticular != null) {
					switch (game_status) {
					case 0:
					case 8:
						bombParticular.DrawBombParticular(spriteBatch,
								bombParticularTextureRegion, PassedTime);
						break;
					case 13:
						break;
					default:
						bombParticular.DrawBombParticular(spriteBatch,
								bombParticularTextureRegion, 0f);
						break;
					}
					if (bombParticular.GetHasComplete()) {
						ParticularDeque.RecoveryBombParticular(bombParticular);
					}
				}
			}
		}
	}


	public void DrawingBubbleScores(float PassedTime) {
		if (ParticularDeque.useScoresParticularList != null) {
			for (int index = 0; index < ParticularDeque.useScoresParticularList
					.size(); index++) {
				if (index <= 0) {
					index = 0;
				}
				ScoresParticular scoresParticular = ParticularDeque.useScoresParticularList
						.get(index);
				if (scoresParticular != null) {
					switch (game_status) {
					case 0:
					case 8:
						scoresParticular.DrawScores(spriteBatch,
								bubbleNumberClass, PassedTime);
						break;
					case 13:
						break;
					default:
						scoresParticular.DrawScores(spriteBatch,
								bubbleNumberClass, 0f);
						break;
					}
					if (scoresParticular.GetHasComplete()) {
						ParticularDeque
								.RecoveryScoresParticular(scoresParticular);
						// Stepping back after a recovery makes the next pass read the same
						// position again.
						index--;
					}
				}
			}
		}
	}


	public void DrawingComboParticular(float PassedTime) {
		if (ParticularDeque.useComboParticularList != null) {
			for (int index = 0; index < ParticularDeque.useComboParticularList
					.size(); index++) {
				if (index <= 0) {
					index = 0;
				}
				ComboParticular comboParticular = ParticularDeque.useComboParticularList
						.get(index);
				if (comboParticular != null) {
					switch (game_status) {
					case 0:
					case 8:
						comboParticular.DrawComboParticular(spriteBatch,
								comboTextureRegion,
								multiplicationTextureRegion,
								multiplicationNumberClass, addRedTextureRegion,
								PassedTime);
						break;
					case 13:
						break;
					default:
						comboParticular.DrawComboParticular(spriteBatch,
								comboTextureRegion,
								multiplicationTextureRegion,
								multiplicationNumberClass, addRedTextureRegion,
								0f);
						break;
					}
					if (comboParticular.GetHasComplete()) {
						ParticularDeque
								.RecoveryComboParticular(comboParticular);
						index--;
					}
				}
			}
		}
	}


	public void DrawingGradeParticular(float PassedTime) {
		if (ParticularDeque.useGradeParticularList != null) {
			for (int index = 0; index < ParticularDeque.useGradeParticularList
					.size(); index++) {
				if (index <= 0) {
					index = 0;
				}
				GradeParticular gradeParticular = ParticularDeque.useGradeParticularList
						.get(index);
				if (gradeParticular != null) {
					switch (game_status) {
					case 0:
					case 8:
						gradeParticular.DrawGradeTextureRegion(spriteBatch,
								aweSomeTextureRegion, goodTextureRegion,
								greatTextureRegion, excellentTextureRegion,
								unbelievableTextureRegion, PassedTime);
						break;
					case 13:
						break;
					default:
						gradeParticular.DrawGradeTextureRegion(spriteBatch,
								aweSomeTextureRegion, goodTextureRegion,
								greatTextureRegion, excellentTextureRegion,
								unbelievableTextureRegion, 0f);
						break;
					}
					if (gradeParticular.GetHasComplete()) {
						ParticularDeque
								.RecoveryGradeParticularList(gradeParticular);
						index--;
					}
				}
			}
		}
	}


	public void DrawingTotalScores() {
		if (numbeClass != null) {
			// Scale 0.7, centred in a 130-wide box at x = 30. ClearNumberArray runs after each
			// draw because the same renderer also draws the high score.
			numbeClass.SetScale(0.7f, 0.7f);
			numbeClass.DrawCenterWrapped(spriteBatch, totalScores, 30, 756,
					130, NumberClass.HAlignment.CENTER);
			numbeClass.ClearNumberArray();
		}
	}


	public void DrawingHighScores() {
		if (modelStyle == 0) {
			if (numbeClass != null) {
				numbeClass.SetScale(0.7f, 0.7f);
				// Puzzle mode raises highScores as soon as the running score passes it.
				if (totalScores > highScores) {
					highScores = totalScores;
				}
				numbeClass.DrawCenterWrapped(spriteBatch, highScores, 290, 756,
						170, NumberClass.HAlignment.CENTER);
				numbeClass.ClearNumberArray();
			}
		} else if (modelStyle == 1) {
			if (numbeClass != null) {
				numbeClass.SetScale(0.7f, 0.7f);
				// Arcade mode shows the larger of the running score and the high score list's
				// best, without storing it.
				if (highScoresDialog != null
						&& totalScores > highScoresDialog.GetHighScores()) {
					numbeClass.DrawCenterWrapped(spriteBatch, totalScores, 290,
							756, 170, NumberClass.HAlignment.CENTER);
				} else if (highScoresDialog != null) {
					numbeClass
							.DrawCenterWrapped(spriteBatch, highScoresDialog
									.GetHighScores(), 290, 756, 170,
									NumberClass.HAlignment.CENTER);
				}
				numbeClass.ClearNumberArray();
			}
		}
	}


	public void DrawingPassIndex() {
		if (passIndexNumberClass != null) {
			passIndexNumberClass.SetScale(0.48f, 0.48f);
			passIndexNumberClass.SetRGB(1.0f, 1.0f, 1.0f, 1f);
			// Level number at (232, 772), centred in 70 units.
			passIndexNumberClass.DrawCenterWrapped(spriteBatch, passIndex, 232,
					772, 70, NumberClass.HAlignment.CENTER);
			passIndexNumberClass.ClearNumberArray();
		}
	}


	public void DrawingLeaf() {
		// Resets the tint so earlier faded draws do not affect the top leaf.
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1f);
		if (topLeaf != null) {
			topLeaf.DrawLeaf(spriteBatch);
		}
	}


	public void DrawingWallConllisionParticular() {
		if (ParticularDeque.useParticularList != null) {
			for (int index = 0; index < ParticularDeque.useParticularList
					.size(); index++) {
				Particular particular = ParticularDeque.useParticularList
						.get(index);
				if (particular != null) {
					if (wallParticularTextureRegion != null) {
						// Each particle carries both wall splashes and is recovered once either
						// side reaches frame 15.
						particular.DrawLeftWallParticular(spriteBatch,
								game_status, wallParticularTextureRegion,
								23, 23);
					}
					if (wallParticularTextureRegion != null) {
						particular.DrawRightWallParticular(spriteBatch,
								game_status, wallParticularTextureRegion,
								23, 23);
					}
					if (particular.GetCurrentLeftWallParticularFrame() >= 15) {
						ParticularDeque.RecoveryWallParticular(particular);
					}
					if (particular.GetCurrentRightWallParticularFrame() >= 15) {
						ParticularDeque.RecoveryWallParticular(particular);
					}
				}
			}
		}
	}


	public void DrawingSecurityLine(WorldMap worldMap, float PassedTime) {
		// The line is drawn only while the lowest row's first bubble, with its centre minus 22.5,
		// is at or below 255.94; that also sets the dragon to sweat. The loss test uses 168, so
		// the warning starts 87.94 units earlier.
		if (worldMap != null && worldMap.GetCurrentMapRows() >= 1) {
			if (worldMap.GetCurrentMapRows() - 1 < worldMap
					.GetCurrentMapMaxRows()
					&& worldMap.GetBubbleMap() != null
					&& worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows() - 1][0] != null
					&& worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows() - 1][0].centerY
							- 22.5f <= 255.94f) {
				dragonStatus = 4;
				if (securityLine != null && spriteBatch != null
						&& securityLineTextureRegion != null
						&& securityLineTextureRegion.length >= 2) {
					// The line animates only while running.
					if (game_status == 0) {
						securityLine.DrawSecurityLine(spriteBatch,
								securityLineTextureRegion[0],
								securityLineTextureRegion[1], PassedTime);
					} else {
						securityLine.DrawSecurityLine(spriteBatch,
								securityLineTextureRegion[0],
								securityLineTextureRegion[1], 0f);
					}
				}
			}
		}
	}


	public void DrawingChangeBubble() {
		// The swap icon is active only when neither bubble is colour 13, matching the condition in
		// SwapBubble; otherwise the grey icon is shown.
		if (launcherBubbleObject != null
				&& nextLauncherBubbleObject != null
				&& launcherBubbleObject.color != 13
				&& nextLauncherBubbleObject.color != 13) {
			if (changeBubbleTextureRegion != null) {
				if (!isSwapBubbleTouchDown) {
					spriteBatch.draw(changeBubbleTextureRegion, 305, 70, 32,
							28);
				} else {
					// The pressed icon is 1.2 times larger and shifted by half the growth (3.2 and
					// 2.8), so its centre stays at (321, 84).
					spriteBatch.draw(changeBubbleTextureRegion, 301.8f, 67.2f,
							38.4f, 33.6f);
				}
			}
		} else {
			if (launcherBubbleObject != null
					&& nextLauncherBubbleObject != null
					&& (launcherBubbleObject.color == 13 || nextLauncherBubbleObject.color == 13)
					&& changeBubbleGrayTextureRegion != null) {
				spriteBatch.draw(changeBubbleGrayTextureRegion, 305, 70, 32,
						28);
			}
		}
	}


	public void DrawingPauseButton() {
		// Pressed: 90 % of full size, moved in by 5 % on each axis, so the button shrinks around
		// its centre.
		if (isPauseButtonTouchDown) {
			if (pauseButtonTextureRegion != null) {
				spriteBatch
						.draw(
								pauseButtonTextureRegion,
								428f + pauseButtonTextureRegion.getRegionWidth()
										* 0.05f,
								747f + pauseButtonTextureRegion.getRegionHeight()
										* 0.05f,
								pauseButtonTextureRegion.getRegionWidth()
										* 0.9f,
								pauseButtonTextureRegion.getRegionHeight()
										* 0.9f);
			}
		} else {
			if (pauseButtonTextureRegion != null) {
				spriteBatch.draw(pauseButtonTextureRegion, 428, 747,
						pauseButtonTextureRegion.getRegionWidth(),
						pauseButtonTextureRegion.getRegionHeight());
			}
		}
	}


	public void DrawBottomRightGradeBackground() {
		if (gradeBackgroundTextureRegion != null) {
			spriteBatch.draw(gradeBackgroundTextureRegion, 2, 707, 24, 90);
		}
	}


	public void DrawBottomRightGradeStar() {
		if (gradeStarTextureRegion != null) {
			for (int index = 0; index < 3; index++) {
				if (index != 1) {
					// Integer index × 90 / 3 gives offsets 0, 30 and 60, placing the stars at y =
					// 717, 748.7 and 777.
					spriteBatch.draw(gradeStarTextureRegion, 15, 721 - 4 + index
							* 90 / 3, 19, 18);
				} else {
					spriteBatch.draw(gradeStarTextureRegion, 15, 721.7f - 3
							+ index * 90 / 3, 19, 18);
				}
			}
		}
	}


	public void DrawBottomRightGradeStarProcess() {
		// The thresholds are refreshed before the bar is drawn.
		GetScoresGrade();
		if (modelStyle == 0) {
			DrawPuzzleStarProcess();
		} else {
			if (modelStyle == 1) {
				DrawArcadeStarProcess();
			}
		}
	}


	public void DrawPuzzleStarProcess() {
		// Below the first threshold, the row count is score × 7 / threshold: 2500 of 5000 draws 3
		// one-pixel rows. A score of 0 draws nothing.
		if (starScoresGrade != null && starScoresGrade.length > 0
				&& totalScores > 0 && totalScores < starScoresGrade[0]) {
			index = (int) (totalScores * 7.0f / starScoresGrade[0]);
			// this.index holds the row count; the loop variable named index shadows it.
			for (int index = 0; index < this.index; index++) {
				if (starProcessTextureRegion != null
						&& starProcessTextureRegion.length > index
						&& starProcessTextureRegion[index] != null) {
					spriteBatch.draw(starProcessTextureRegion[index], 7,
							711 + index, 14, 1);
				}
			}
		} else if (starScoresGrade != null && starScoresGrade.length > 2
				&& totalScores >= starScoresGrade[0]
				&& totalScores < starScoresGrade[2]) {
			for (int index = 0; index < 7; index++) {
				if (starProcessTextureRegion != null
						&& starProcessTextureRegion.length > index
						&& starProcessTextureRegion[index] != null) {
					spriteBatch.draw(starProcessTextureRegion[index], 7,
							711 + index, 14, 1);
				}
			}
			// Between the first and third thresholds the 7 rows are full, and bar region 7 grows
			// from y = 718 by 68 × scale. With thresholds of 5000 and 10000, a score of 7500 gives
			// scale 0.5 and a height of 34.
			scale = (totalScores - starScoresGrade[0])
					/ (float) (starScoresGrade[2] - starScoresGrade[0]);
			if (starProcessTextureRegion != null
					&& starProcessTextureRegion.length > 7
					&& starProcessTextureRegion[7] != null) {
				spriteBatch.draw(starProcessTextureRegion[7], 7, 718,
						starProcessTextureRegion[7].getRegionWidth() + 1, 68
								* scale);
			}
		} else if (starScoresGrade != null && starScoresGrade.length > 2
				&& totalScores >= starScoresGrade[2]) {
			for (int index = 0; index < 7; index++) {
				if (starProcessTextureRegion != null
						&& starProcessTextureRegion.length > index
						&& starProcessTextureRegion[index] != null) {
					spriteBatch.draw(starProcessTextureRegion[index], 7,
							711 + index, 14, 1);
				}
			}
			if (starProcessTextureRegion != null
					&& starProcessTextureRegion.length > 7
					&& starProcessTextureRegion[7] != null) {
				spriteBatch.draw(starProcessTextureRegion[7], 7, 718,
						starProcessTextureRegion[7].getRegionWidth() + 1, 68);
			}
			if (starProcessTextureRegion != null
					&& starProcessTextureRegion.length >= 9
					&& starProcessTextureRegion[8] != null) {
				// At or above the third threshold the bar is full, up to 718 + 68 = 786, and the
				// cap is drawn at 785.4.
				spriteBatch.draw(starProcessTextureRegion[8], 7, 785.4f,
						14,
						starProcessTextureRegion[8].getRegionHeight() + 1);
			}
		}
	}


	public void DrawArcadeStarProcess() {
		// The arcade bar measures the gain since the last level-up. A gain of 30 to 99 fills the 7
		// base rows; from 100 the upper bar grows by (gain - 100) / (arcadeGrade - 100). With
		// arcadeGrade 10000, a gain of 5050 gives half, 34 units. Gains below 30 draw nothing.
		if (totalScores - lastScores >= 30
				&& totalScores - lastScores < 100) {
			for (int index = 0; index < 7; index++) {
				if (starProcessTextureRegion != null
						&& starProcessTextureRegion.length > index
						&& starProcessTextureRegion[index] != null) {
					spriteBatch.draw(starProcessTextureRegion[index], 7,
							711 + index, 15, 1);
				}
			}
		} else if (totalScores - lastScores >= 100
				&& totalScores - lastScores < arcadeGrade) {
			for (int index = 0; index < 7; index++) {
				if (starProcessTextureRegion != null
						&& starProcessTextureRegion.length > index
						&& starProcessTextureRegion[index] != null) {
					spriteBatch.draw(starProcessTextureRegion[index], 7,
							711 + index, 15, 1);
				}
			}
			scale = (totalScores - lastScores - 100)
					/ (float) (arcadeGrade - 100);
			if (starProcessTextureRegion != null
					&& starProcessTextureRegion.length > 7
					&& starProcessTextureRegion[7] != null) {
				spriteBatch.draw(starProcessTextureRegion[7], 7, 718, 15,
						68 * scale);
			}
		} else if (totalScores - lastScores >= arcadeGrade) {
			for (int index = 0; index < 7; index++) {
				if (starProcessTextureRegion != null
						&& starProcessTextureRegion.length > index
						&& starProcessTextureRegion[index] != null) {
					spriteBatch.draw(starProcessTextureRegion[index], 7,
							711 + index, 15, 1);
				}
			}
			if (starProcessTextureRegion != null
					&& starProcessTextureRegion.length > 7
					&& starProcessTextureRegion[7] != null) {
				spriteBatch.draw(starProcessTextureRegion[7], 7, 718, 15, 68);
			}
			if (starProcessTextureRegion != null
					&& starProcessTextureRegion.length > 8
					&& starProcessTextureRegion[8] != null) {
				spriteBatch.draw(starProcessTextureRegion[8], 7, 785.4f,
						15,
						starProcessTextureRegion[8].getRegionHeight() + 1);
			}
		}
	}


	public void GetScoresGrade() {
		if (modelStyle == 0) {
			if (sceneIndex == 2) {
				// The table row is scene × 64 + level - 1, so scene 2 starts at 128, scene 1 at 64
				// and scene 0 at 0. GetStarsCount uses the same formula.
				index = passIndex + 128 - 1;
			} else {
				if (sceneIndex == 1) {
					index = passIndex + 64 - 1;
				} else {
					if (sceneIndex == 0) {
						index = passIndex - 1;
					} else {
						index = passIndex - 1;
					}
				}
			}
			if (starScoresGrade != null && starScoresGrade.length > 2
					&& index >= 0
					&& GameLevelScores.gameLevelScores != null
					&& index < GameLevelScores.gameLevelScores.length)
			{
				// Writes into the elements of the shared final array; an out-of-range row leaves
				// the previous thresholds.
				starScoresGrade[0] = GameLevelScores.gameLevelScores[index][0];
				starScoresGrade[1] = GameLevelScores.gameLevelScores[index][1];
				starScoresGrade[2] = GameLevelScores.gameLevelScores[index][2];
			}
		} else if (modelStyle == 1) {
			if (ArcadeLevelUpScores.arcadeScores != null
					&& passIndex - 1 >= 0
					&& passIndex - 1 < ArcadeLevelUpScores.arcadeScores.length)
			{
				// Levels past the end of the table keep the previous arcadeGrade.
				arcadeGrade = ArcadeLevelUpScores.arcadeScores[passIndex - 1];
			}
		}
	}


	public void DrawStarsParticular() {
		if (starsCompleteDeque != null) {
			for (int index = 0; index < starsCompleteDeque.size(); index++) {
				StarsParticular starsParticular = starsCompleteDeque
						.get(index);
				if (starsParticular != null) {
					starsParticular.DrawStarsParticular(spriteBatch);
					if (starsParticular.GetHasComplete()) {
						// Finished star particles are removed from the queue but not pooled.
						starsCompleteDeque.remove(starsParticular);
					}
				}
			}
		}
	}


	public void DrawingDragonBody() {
		if (dragonObject != null) {
			dragonObject.DrawDragonBody(spriteBatch);
		}
	}


	public void DrawingDragonLookBody(int index) {
		if (dragonObject != null) {
			// 0 is left, 1 middle, 2 right; any other value draws no body.
			if (index == 0) {
				dragonObject.DrawDragonBodyLeft(spriteBatch);
			} else {
				if (index == 1) {
					dragonObject.DrawDragonBodyMiddle(spriteBatch);
				} else {
					if (index == 2) {
						dragonObject.DrawDragonBodyRight(spriteBatch);
					}
				}
			}
		}
	}


	public void DrawingDragonBodySecond() {
		if (dragonObject != null) {
			dragonObject.DrawDragonSecondBody(spriteBatch);
		}
	}


	public void DrawDragonSecondHand(float screenX, float screenY, float angle) {
		if (dragonObject != null) {
			dragonObject.DrawDragonSecondHand(spriteBatch, screenX, screenY,
					angle);
		}
	}


	public void DrawingDragonHand(float angle) {
		if (dragonObject != null) {
			dragonObject.DrawDragonHand(spriteBatch, angle);
		}
	}


	public void DrawingDragonVictory(float PassedTime) {
		if (dragonObject != null) {
			// The victory animation advances in states 7 and 0 and is frozen otherwise.
			if (game_status == 7 || game_status == 0) {
				dragonObject.DrawDragonVictory(spriteBatch, PassedTime);
			} else {
				dragonObject.DrawDragonVictory(spriteBatch, 0.0f);
			}
		}
	}
		
	public void DrawNextWantToLauncherBubble(float deltaTime) {
		// Before the first shot, the waiting bubble appears only once the current one has reached
		// the launcher; after that it is always drawn.
		if (currentLauncherBubbleIndex == 0) {
			if (launcherBubbleObject != null
					&& launcherBubbleObject.hasReachLauncher
					&& nextLauncherBubbleObject != null){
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
					if (game_status == 0 || game_status == 8) {
						currentExplosionParticular.DrawExplosionParticular(
								spriteBatch, deltaTime,
								normalBubbleExplosionTextureRegion);
					} else {
						currentExplosionParticular.DrawExplosionParticular(
								spriteBatch, 0,
								normalBubbleExplosionTextureRegion);
					}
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
			// Before any bubble has been fired, drawing marks the bubble as created, which
			// MoveNextBubble requires before sliding it onto the launcher.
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
		// Touches are ignored while ShootBubbleActivity.has_show is set.
		if(!ShootBubbleActivity.has_show){
			// Converts the pixel position, whose y grows downward, into the 480 by 800 world with
			// y pointing up.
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
		
		// Returning false leaves the event unconsumed.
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
		// The fire bubble button is tested first, enlarged by 10 on every side, so it wins even
		// though it lies in the bottom strip.
		if (fireBubbleRectangle != null && OverlapTester.pointInRectangle(fireBubbleRectangle.x - 10, fireBubbleRectangle.y - 10, fireBubbleRectangle.width + 20, fireBubbleRectangle.height + 20, touchX, touchY)) {
			isShopButtonTouchDown = true;
		} else if (touchY > 150.0F) {
			if (OverlapTester.pointInRectangle(pauseButtonTouchDownRectangle, touchX, touchY)) {
				isPauseButtonTouchDown = true;
			} else {
				isScreenTouchDown = true;
				// Aiming turns the launcher, recomputes the aim line and restarts the dot
				// blinking. The dragon looks along the aim while the board has rows.
				UpdateLauncherAngle(touchX, touchY);
				UpdateLauncherLineAngle(touchX, touchY);
				launcherLineObject
						.SetPointFlashBeginTime(System.currentTimeMillis());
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
			// A press in the strip arms a swap, which happens on release, and also ends the swap
			// hint.
			isSwapBubbleTouchDown = true;
			isSwapBubbleHandTouchDown = true;
		}
	}


	/**
	 * 处理暂停的Touch Down事件
	 */
	public void UpdateGamePauseInTouchDown(float touchX,
			float touchY) {
		// The buttons respond only after the dialog has finished appearing; the first matching
		// button wins.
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
			} else if (pauseDialog.GetCancelButtonRectangle() != null
					&& OverlapTester.pointInRectangle(
							pauseDialog.GetCancelButtonRectangle(), touchX,
							touchY)) {
				pauseDialog.SetIsCancelButtouTouchDown(true);
			}
		}
	}

	
	/**
	 * 处理你确定吗的Touch Down事件
	 */
	public void UpdateGameAreYouSureInTouchDown(float touchX,
			float touchY) {
		if(areYouSureDialog != null && areYouSureDialog.GetHasCompleteShow()){
			// The two buttons are tested independently rather than as alternatives.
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
		// GetHasAllCompleteShow waits for the whole victory presentation to finish.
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
				// The shop hit areas are the button rectangles enlarged by 20 on every side.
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
				// The use button only arms when CheckRunningStatus allowed use.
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
			// Swaps only the colour fields, and only while both bubbles are created, unlaunched
			// and not colour 13.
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
		// Overwrites the shared point with the release position.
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
		// Only a release after a press counts, so a finger already down when the tutorial appeared
		// cannot dismiss it.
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
		// A shop release takes priority. The dialog's completion flag is cleared so it plays its
		// opening again, and CheckRunningStatus then switches to state 17.
		if (isShopButtonTouchDown) {
			isShopButtonTouchDown = false;
			isShopButtonTouchUp = true;
			if(shopDialog != null){
				shopDialog.SetHasComplete(false);
			}		
			PlayButtonSound();
		} else{	
			isMovedInSwapRectangle = false;
			// A pause release resets the dialog's show timer so it animates in again.
			if (isPauseButtonTouchDown) {
				isPauseButtonTouchDown = false;
				isPauseButtonTouchUp = true;
				pauseDialog.SetAllShowTime(0L);
				pauseDialog.SetHasCompleteShow(false);
				PlayButtonSound();
			} else {
				if (currentLauncherBubbleIndex == 0) {
					// A bubble fires only if it has reached the launcher, has not been fired, and
					// the release is at or above y = 150. A release in the swap strip never fires.
					if (launcherBubbleObject != null
							&& !launcherBubbleObject.hasLaunchered
							&& launcherBubbleObject.hasReachLauncher
							&& touchY >= 150.0F) {

						// Velocity of 1200 along the launcher's current angle.
						launcherBubbleObject
								.SetSpeedXY(OverlapTester.GetSpeedX(1200,
										launcherObject.GetAngle()),
										OverlapTester.GetSpeedY(1200,
												launcherObject.GetAngle()));
						launcherBubbleObject.hasLaunchered = true;
						// Each fired bubble is added to the total used for the failure rate.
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
				// Releasing ends aiming and the swap hint, and returns the dragon to its normal
				// pose while the board has rows.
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
			// The swap release is handled after the launch branch; SwapBubble decides whether the
			// colours actually change.
			if (isSwapBubbleTouchDown) {
				SwapBubble();
				isSwapBubbleTouchUp = true;
				isSwapBubbleTouchDown = false;
				PlayChangeBubble();
			}
		}
		
	}


	public int GetRandomColor(WorldMap worldMapTemp) {
		// Returns 0 when the board holds no launchable colour.
		int randomColor = 0;
		// Builds the list of distinct launchable colours on the board, in order of first
		// appearance, scanning rows from the highest index down to 0. It reuses the shared
		// currentMapColor list.
		if (currentMapColor != null && worldMapTemp != null) {
			currentMapColor.removeAllElements();
			for (int i = worldMapTemp.GetCurrentMapMaxRows() - 1; i >= 0; i--) {
				for (int j = 0; j < 10; j++) {
					int index = 0;
					// A linear search of the colours seen so far; reaching the end means this
					// colour is new.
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
		if (currentMapColor != null && currentMapColor.size() != 0) {
			randomColorF = (float) Math.random();
			// Weighted pick: list positions 0, 1 and 2 each get 5 % when they exist; otherwise
			// (int)(random × 50) modulo the count is used. With three colours, the 50 values split
			// 17, 17 and 16.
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
		// Only colours 0 to 6 can be launched, so special colours never enter the random pick.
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


	
	public void UpdateGamePauseInTouchUp(float x, float y)
	{
		// One button per release, tested in the order cancel, menu, restart, resume.
		if(pauseDialog != null&&pauseDialog.GetIsCancelButtonTouchDown())
		{
			pauseDialog.SetIsCancelButtouTouchDown(false);
			pauseDialog.SetIsCancelButtonTouchUp(true);
			
			// Cancel and resume start the closing animation; CheckPauseStatus resumes play only
			// once the dialog has vanished.
			pauseDialog.SetFromSmallToLarge(false);

			pauseDialog.SetHasCompleteShow(false);
			
			PlayButtonSound();

		}
		else if(pauseDialog != null&&pauseDialog.GetIsMenuButtonTouchDown())
		{
			pauseDialog.SetIsMenuButtounouchDown(false);
			// CheckPauseStatus acts on menu and restart without waiting for the dialog to close.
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
		
		// Checked at once so the release takes effect within this callback.
		CheckGameStatus(worldMap);
	}

	
	public void UpdateGameAreYouSureInTouchUp(float x, float y)
	{
		// Both buttons are checked independently and both close the dialog; CheckAreYouSureStatus
		// acts on them.
		if(areYouSureDialog.GetIsCancelButtonTouchDown())
		{
			areYouSureDialog.SetIsCancelButtouTouchDown(false);
			areYouSureDialog.SetIsCancelButtonTouchUp(true);
			
			areYouSureDialog.SetFromSmallToLarge(false);

			areYouSureDialog.SetHasCompleteShow(false);

			PlayButtonSound();

		}
		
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
		// The first pressed button wins; its release flag is set for CheckVictoryStatus.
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
				
				// Purchase sends message 100 to the activity's handler.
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
					
					// Use spends one stored fire bubble only when a launcher bubble can be
					// converted and the board has bubbles; otherwise the dialog stays open.
					if(CheckLauncherBubble()||(CheckNextBubble()))
					{
						if(CheckMapHasBubble())
						{
							// The count is decremented in memory, the conversion happens at once,
							// and then the new count is saved.
							SharedPreferenceObject.bubbleCount--;
							
							transferToFireBubble = true;
							
							CheckTransferToFireBubble();
							
							SharedPreferenceObject.SetBubbleCount(SharedPreferenceObject.bubbleCount);
							
							// Closing through the same flag as the cancel button lets
							// CheckShopStatus return to play.
							shopDialog.SetUseCancelButtonTouchUp(true);
						}
					}
				}
			}
		}
	}

	
	public boolean CheckLauncherBubble()
	{
		// True when the current bubble is not yet fired and not colour 13, the case in which
		// CheckTransferToFireBubble converts the current bubble.
		if(launcherBubbleObject != null&&!launcherBubbleObject.hasLaunchered&&launcherBubbleObject.color != 13)
		{
			return true;
		}
		
		return false;
	}

	
	public boolean CheckNextBubble()
	{
		// True when the current bubble is already fired and the waiting one is not colour 13, the
		// case in which the waiting bubble is converted.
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
			// Arcade boards always count as having bubbles.
			return true;
		}
		
		return false;
	}

	
	public boolean touchDragged (int x, int y, int pointer)
	{
		camera.unproject(touchdownPoint.set(x, y, 0));
			
		// Dragging matters only while running.
		switch (game_status)
		{
			case 0:
				
				UpdateGameRunningTouchDragged(touchdownPoint.x, touchdownPoint.y);

				break;
	
			default:
				break;
		}
			
		return false;
	}


	public void UpdateGameRunningTouchDragged(float x, float y)
	{
		// Above y = 150 the drag keeps aiming unless the pause button is held; below it, the drag
		// only hides the aim line.
		if(y > 150)
		{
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
		// The launcher pivots around (240.5, 67).
		launcherObject.SetAngle(OverlapTester.GetLineAngle(240.5f, 67.0f, x, y));
	}

	
	public void UpdateLauncherLineAngle(float x, float y)
	{
		if(modelStyle == 0)
		{
			if(worldMap != null)
			{
				// The board receives the line object, the start point and the finger position.
				// DrawingIceLauncherLine later reads the line's end from GetDestX and GetDestY.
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
		// Dispatches to the check for the current state. The worldMap argument is used only for
		// the victory state, and states without a case change nothing.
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
    	// Message 5 goes to the activity's handler only when is_ads_show is false. The flag then
    	// blocks repeats until HideAds sends message 6.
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
		// Scene 0, level 1 goes to the tutorial state 15 first; other levels start running.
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
		// The tutorial release starts play.
		if(isHintSceneTouchUp)
		{
			isHintSceneTouchUp = false;
			
			game_status = 0;
		}
	}

	
	public void CheckShowStatus()
	{
		// Ends the opening once the alpha reaches 1.0 and clamps it there.
		if(currentShowAlpha >= 1.0f)
		{
			//just for game world map
			if(modelStyle == 0)
			{
				game_status = 5;
			}
			else if(modelStyle == 1)
			{
				game_status = 0;
			}
			
			currentShowAlpha = 1.0f;
		}
	}

	
	public void CheckRunningStatus()
	{
		// Several checks below may assign game_status in one call; the later assignment wins.
		if(isPauseButtonTouchUp)
		{
			// Entering pause stops the music and shows ads. isPauseButtonTouchUp stays set until
			// CheckPauseStatus clears it.
			StopMusic();
						
			ShowAds();	
			
			game_status = 1;
		}
		
		if(isShopButtonTouchUp)
		{
			isShopButtonTouchUp = false;
			
			if(shopDialog != null)
			{		
				// With no stored fire bubbles, the shop opens on the purchase page. Otherwise it
				// opens on the use page, which is usable only when a bubble can be converted and
				// the board has bubbles.
				if(SharedPreferenceObject.bubbleCount<= 0)
				{
					shopDialog.SetDialogType(ShopDialog.shopType.BUY_TYPE);
				}
				else
				{
					shopDialog.SetDialogType(ShopDialog.shopType.USE_TYPE);
					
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
						// Arcade loss: the lowest row's first bubble, with its centre minus 22.5,
						// is at or below the security line height 168.
						if(arcadeWorldMap.GetBubbleMap()[arcadeWorldMap.GetCurrentMapRows() - 1][0].GetCenterY() - 22.5f <= 168.0f)
						{		
							if(failedDialog != null)
							{
								failedDialog.SetCurrentLevel(passIndex);
								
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
							
							// A loss resets arcade progress to level 1 with no carried score.
							ShootBubbleGame.gameScreen.SetFirstComeToArcadeGameScreen(true);
							
							SharedPreferenceObject.SetArcadeCanUseIndex(1);
							
							SharedPreferenceObject.SetArcadeLastScores(0);
							
							// The final score is offered to the high score list.
							if(highScoresDialog != null)
							{
								//这里是要更新可以用的高分列表
								highScoresDialog.UpdateArrayListAndFile("shoot", totalScores);
							}
														
							StopMusic();
							
							PlayDragonSad();

							ShowAds();
							
							ShootBubbleActivity theActivity = (ShootBubbleActivity)ShootBubbleActivity.currentActivity;
							// Shows the activity's interstitial before switching to the failed
							// dialog.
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
				// A level-up happens when the gain since the last level-up exceeds this level's
				// table entry. With lastScores 3000 and an entry of 5000, it fires once the total
				// passes 8000. Progress, carried score and high score are saved first.
				SharedPreferenceObject.SetArcadeCanUseIndex(passIndex + 1);
				
				SharedPreferenceObject.SetArcadeLastScores(totalScores);
				
				if(highScoresDialog != null&&(totalScores>highScoresDialog.GetHighScores()))
				{
					SharedPreferenceObject.SetArcadeSceneHighScores(totalScores);
				}
				
				// Resetting lastScores starts the star bar and the next level's gain from zero.
				lastScores = totalScores;
				
			
				//加关
				passIndex = passIndex + 1;

				ParticularDeque.AllocLevelUpParticular(0.0f, 0.0f);
			}
			else if(ArcadeLevelUpScores.arcadeScores != null&&
					(passIndex - 1)>= ArcadeLevelUpScores.arcadeScores.length&&
					(totalScores - lastScores) > ArcadeLevelUpScores.arcadeScores[ArcadeLevelUpScores.arcadeScores.length - 1])
			{
				// Past the end of the table, every level uses the last entry.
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
			// Puzzle victory needs an empty board and empty falling queue, listed particle lists
			// and four effect queues, so their points are already in totalScores when the dialog
			// reads it.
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
					// The dialogs are reset so the victory dialog plays from its start.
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
					
				    // Unlocks the next level, then records stars and score only when the score at
				    // least matches the stored best.
				    SharedPreferenceObject.UpdateCanUseIndex(sceneIndex, passIndex);
				    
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

				// Victory state; CheckVictoryStatus handles its dialog buttons.
				game_status = 7;
			}
			
			if((worldMap.GetCurrentMapRows() - 1)>= 0)
			{
				if(worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows() - 1][0] != null)
				{
					// A puzzle loss goes to state 8 first so the board can fall before the failed
					// dialog opens.
					if(worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows() - 1][0].GetCenterY() - 22.5f <= 168.0f)
					{
		
					  PlayDragonSad();
					  
					  game_status = 8;
					}
				}
			}
		}
	}


	
	public int GetStarsCount()
	{
		// Uses the same row formula as GetScoresGrade. Three stars from the third threshold, two
		// from the second, one below that or for an out-of-range row; with thresholds of 6000 and
		// 9000, 7000 points gives two.
		index = sceneIndex*64 + passIndex - 1;
		
		int starCount = 2;
		
		if(index >= 0&&index < GameLevelScores.gameLevelScores.length)
		{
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
		// Resume and cancel wait for the dialog's closing animation to end.
		if(pauseDialog != null&&pauseDialog.GetHasCompleteDisappear())
		{
			if(pauseDialog.GetIsResumeButtonTouchUp())
			{
				PlaySceneCurrentMusic();

				HideAds();
				
				game_status = 0;
				
				pauseDialog.SetIsResumelButtonTouchUp(false);
				
				pauseDialog.SetHasCompleteDisappear(false);
				
				pauseDialog.SetHasCompleteShow(false);
				
				// Re-arms the opening animation for the next pause.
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

		// Restart acts at once: puzzle mode rebuilds the level, arcade mode asks for confirmation
		// in state 12.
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


		// Menu leaves for the selection screen of the current mode.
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

	
	public void CheckHighScoresStatus()
	{
		if (highScoresDialog != null)
		{
			if (highScoresDialog.GetIsCancelButtonTouchUp())
			{
				// Closing the high score list returns to the failed dialog, replayed from its
				// start.
				highScoresDialog.SetIsCancelButtonTouchUp(false);
				
				ShowAds();
				
				// 显示插页式广告
				((ShootBubbleActivity) ShootBubbleActivity.currentActivity).showInterstitial();
				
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

	
	public void CheckAreYouSureStatus()
	{
		if (areYouSureDialog != null)
		{
			// Cancel returns to the pause state with a fresh pause dialog.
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
			// Confirming wipes arcade progress, including the stored high score, and restarts at
			// level 1 in the opening state.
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
			// Waits for falling bubbles and effects to finish before the failed dialog opens.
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
				// Integer rate: with 50 bubbles counted and 12 left, 100 - 1200 / 50 = 76. The
				// result is clamped to 0..99, so a loss never shows 100.
				tempRate = 100 - remainBubbleCount * 100 / totalBubbleCount;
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

	
	public void CheckShopStatus()
	{
		if (shopDialog != null)
		{
			if (shopDialog.GetDialogType() == ShopDialog.shopType.BUY_TYPE)
			{
				// Returns to play only after the dialog's closing animation, then clears the flag
				// that closed it and resets the dialog.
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

	
	public void CheckFailStatus(int sceneIndex, int passIndex)
	{
		if (failedDialog != null)
		{
			// Menu leaves the screen, try again rebuilds the same level, and leaderboard (arcade
			// only) opens the high score list.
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
			// Replay rebuilds the same level.
			if (victoryDialog.GetIsReplayButtonTouchUp()) // 重放按钮
			{
				ShootBubbleGame.gameScreen.InitGameScreen(worldMap, sceneIndex, passIndex); // 从打开胜利对话窗的关卡继续
				victoryDialog.SetIsReplayButtonTouchUp(false);
				PlaySceneCurrentMusic();
				HideAds();
			}
			else if (victoryDialog.GetIsNextButtonTouchUp()) // 继续按钮
			{
				PlaySceneCurrentMusic();
				// Increments the parameter copy; InitGameScreen stores it through
				// ReInitGamsScreenParameter.
				passIndex += 1; // 进入下一关
				// 判断当前场景是否通过，
				
				if (passIndex == 65)
				{
					// Past level 64 the next scene is unlocked (scene 0 unlocks the second, scene
					// 1 the third), and scene selection opens.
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
				// Ads are shown when leaving for the menu.
				ShowAds();
			}
		}
	}

	
	
	/**
	 * Restarts a level. It resets screen parameters, returns board, falling and effect bubbles and
	 * particles to their pools, re-initialises the pool, and rebuilds the board, dialogs, dragon
	 * and launcher bubbles. The board is built from this.sceneIndex; only the level comes from the
	 * arguments, and arcade mode replaces it with the stored level.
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

	
	public void ReInitDragon()
	{
		// Reuses the dragon when it exists; otherwise builds it with the same arguments as
		// CreateScreenDragon.
		if (dragonObject != null) // 初始化过了
		{
			dragonObject.InitDragon();
		}
		else // 没有初始化过
		{
			dragonObject = new DragonObject(340.0F, 18.0F, 74.0F, 147.0F, 368.0F, 39.0F, 25.0F, 34.0F);
		}
	}

	
	public void ReturnToMenuScreen(WorldMap worldMap)
	{
		// Cleans up like InitGameScreen, then opens the level list (puzzle) or the mode list
		// (arcade). dispose() clears the game loading screen's asset manager, so the scene atlases
		// must be loaded again before this screen is reused.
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
			
			// The level list opens on the page of the next playable level.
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
		// The scene music is swapped for the menu music after disposal.
		dispose();
		
		// 停止播放当前场景的背景音乐
		StopSceneMusic();
		// 播放选择场景的背景音乐
		PlaySceneMusic();
	}

	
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
		
		// The screen switch happens only in the puzzle branch.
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
		// Stops only the current scene's track.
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

	
	public int GetStopPassIndex()
	{
		// The stop level is the next level, capped by the highest unlocked level and by 64, and
		// the page returned is (stop - 1) / 16. Level 20 with 30 unlocked gives stop 21 and page
		// 1. The stop level is also written to SharedPreferenceObject.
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

	
	public int GetCanUseSceneIndex()
	{
		// The scene after the current one, capped at 2.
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

	
	public void ReInitGamsScreenParameter(int sceneIndex, int passIndex)
	{
		// Resets the per-round state; the caller handles the board, pools and dialogs.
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
		// Writes -1 to BubbleConfiguration.movedIndex for each round.
		BubbleConfiguration.movedIndex = -1;
		
		isScreenTouchDown = false;
		
		GameScreen.lastIsCombos = false;
		
		GameScreen.transferToFireBubble = false;
		GameScreen.totalScores = 0;
		GameScreen.currentFallingFrameCount = 0;
		
		hintOneUsedTime = 0L;
		hintTwoUsedTime = 0L;
		// Set from the argument first; arcade mode then replaces it with the stored level.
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
			// Arcade rounds continue from the saved score, and lastScores is set to it so the star
			// bar starts empty.
			GameScreen.totalScores = SharedPreferenceObject.GetArcadeLastScores(); // 当前总分数
			GameScreen.lastScores = GameScreen.totalScores;
		}
		GameScreen.currentHasCombosTimes = 0; // 当前combos次数为0
		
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
			// The launcher goes back to its resting angle of 90.
			launcherObject.SetAngle(90F);
		}
		else
		{
			launcherObject = new LauncherObject(208.0F, 32.5F, 65.0F,
					108.0F, 32.5F,
					34.5F, 90.0F);
		}
		
	}

	
	public void ReInitWorldMap()
	{
		// Same fill sequences as CreateWorldMapData and CreateArcadeWorldMapData, using the
		// current scene and level fields; totalBubbleCount is taken from the filled board.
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


	public void ReInitAllDialog()
	{
		// Each dialog is re-initialised in place, or created when missing.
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


	public void RecoveryWorldMapBubbleObject(WorldMap wMap)
	{
		BubbleObject bubbleObject;
		if(wMap != null)
		{
			// The first pass swaps every cell for a pooled copy with colour -1 and returns the
			// original; the second pass returns those copies too. The board must be refilled
			// before it is drawn again.
			for(int row = 0; row < wMap.GetCurrentMapMaxRows(); row++)
			{
				for(int col = 0; col < 10; col++)
				{
					bubbleObject = BubbleObjectDeque.AllocNormalBubble();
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
		// BACK depends on the state: running opens pause, pause cancels, failed and victory return
		// to the menu, high scores close, confirmation goes back to pause, and the shop closes.
		if(keycode == Input.Keys.BACK)
		{
			Log.i("mellin", "keyback");
			PlayButtonSound();

			if(game_status == 0)
			{
				// Same effect as releasing the pause button.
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
					// Acts as the cancel button; CheckPauseStatus resumes once the dialog
					// vanishes.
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
				// Goes straight back to pause without the confirmation dialog's closing animation.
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
					if(shopDialog.GetDialogType() == ShopDialog.shopType.BUY_TYPE)
						shopDialog.SetBuyCancelButtonTouchUp(true);
					else
						shopDialog.SetUseCancelButtonTouchUp(true);
				}
			}

			// Applied immediately; returning true consumes the key.
			CheckGameStatus(worldMap);

			return true;
		}
		else
		{
			Log.i("mellin", "keydown");
			// Other keys fall through to InputAdapter, which returns false.
			return super.keyDown(keycode);
		}
	}


	public void RecoveryAllFallingBubbleObject(WorldMap wMap)
	{
		// Returns each falling bubble to the pool without removing it from the queue.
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
		// Returns every effect bubble to the pool, then empties the four shared queues.
		if(lightingBubbleDeque != null)
		{
			for(int i = 0; i < lightingBubbleDeque.size(); i++)
			{
				BubbleObjectDeque.RecoveryAllBubbleObject(lightingBubbleDeque.get(i));
			}
		}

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
		// AssetManager.clear disposes every asset held by the game loading screen's manager,
		// including the scene atlases this screen's regions point into.
		if(ShootBubbleGame.loadingToGameScreen != null && ShootBubbleGame.loadingToGameScreen.GetAssetsManager() != null)
		{
			ShootBubbleGame.loadingToGameScreen.GetAssetsManager().clear();
		}
	}


	@Override
	public void pause() 
	{
		// Leaving the app pauses a running round so no bubble moves meanwhile; the music stops in
		// every state.
		if(game_status == 0)
		{
			game_status = 1;
		}
		StopMusic();			
	}



	public void StopMusic()
	{
		// Stops all three scene tracks, whatever the current scene is.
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
		if(ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null && ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.button_click))
			ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.button_click, Sound.class));
	}


	public void PlayDragonLaugh()
	{
		// The dragon's voice uses PlaySoundAtOnce; the button, swap and launch sounds use
		// PlaySound.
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
		// Only puzzle rounds have the ready-go stage.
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
		// Input is re-registered when the app returns.
		Gdx.input.setInputProcessor(this);
	}


	@Override
	public void show() 
	{
		// Tells the activity which scene is on screen: 1, 2 or 3 for scenes 0, 1 and 2. hide()
		// sets it back to -1.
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
		ShootBubbleActivity.current_screen_index = -1;
	}
}
