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

/**
 * Game screen that also handles its own input. Much of its state is static, so every instance
 * shares it, and constructing a new screen resets part of that shared state through
 * InitGameParameter. Setup order is the constructor, then CreateAllBody, then
 * SetBodyTextureRegion.
 */
public class GameScreen extends InputAdapter implements Screen
{

	private WorldMap arcadeWorldMap;
	private boolean isPauseButtonTouchDown;
	private boolean isPauseButtonTouchUp;
	public boolean isShopButtonTouchDown;
	public boolean isShopButtonTouchUp;
	private boolean isGameFailed;
	/**
	 * Integer arithmetic: 60 / 3 = 20, then 20 * 4 = 80 frames.
	 */
	public static final int TOTAL_FALLING_FRAME_COUNT = 60 / 3 * 4;
	/**
	 * Same value as the falling count: 80 frames.
	 */
	public static final int TOTAL_UP_FRAME_COUNT = 60 / 3 * 4;
	/**
	 * These static animation counters are shared by every GameScreen. Only the two frame counts
	 * are reset in InitGameParameter; the index and the isFalling/isUp flags are not.
	 */
	public static int currentDownBubbleIndex;
	public static int currentFallingFrameCount;
	public static int currentUpFrameCount;
	public static boolean isFalling;
	public static boolean isUp;
	private boolean isMovedInSwapRectangle;
	private boolean isSwapBubbleTouchDown;
	private boolean isSwapBubbleTouchUp;
	public static boolean isHintSceneTouchDown;
	public static boolean isHintSceneTouchUp;
	public static int hasCompleteRate;
	private long usedTime;
	public static int totalBubbleCount;
	public static int remainBubbleCount;
	public static int downRowsCount;
	public static int currentHasCombosTimes;
	public static int fps;
	public static float tempFps;
	public static int totalScores;
	public static int lastScores;
	public static boolean lastIsCombos;
	public static boolean transferToFireBubble;
	/**
	 * Static, and forced back to true by every InitGameParameter call, so a value set earlier
	 * through SetFirstComeToArcadeGameScreen is lost when a new screen is built.
	 */
	public static boolean firstComeToArcadeGameScreen = true;
	private DragonObject dragonObject;
	private float fallingStep;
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
	private CircularQueue circleQueue = new CircularQueue(500);
	private BitmapFont fpsBitmap = new BitmapFont();
	public long highScores = 0;
	private NumberClass numbeClass = null;
	private NumberClass bubbleNumberClass = null;
	private NumberClass multiplicationNumberClass = null;
	private NumberClass passIndexNumberClass = null;
	public static final float launcherBubbleObjectSpeed = 1200;
	private Vector3 touchdownPoint;
	private LauncherLineObject launcherLineObject;
	private float downBase = -0.65f;
	private float downRate = 0.00f;
	private boolean isHintContentShow;
	private boolean isSwapBubbleHintShow;
	private boolean isSwapBubbleHandTouchDown;
	public int offsetHeight;
	public int offsetWidth;
	public int combosOffsetWidth;
	public int combosOffsetHeight;
	public int scoresWidth;
	public int scoresHeight;

	private boolean isScreenTouchDown;
	public static Map<Integer, TextureRegion> bubbleColorToTextureRegionMap;
	public static Map<Integer, TextureRegion> launcherPointColorToTextureRegionMap;
	public static final long[] starScoresGrade =
	{ 0, 5000, 10000 };
	public static long arcadeGrade = 10000;

	public static Vector<BubbleObject> BubbleObjectTwoLevelNeighborsList;
	public static Vector<BubbleObject> bombBubbleDeque;
	public static Vector<BubbleObject> explosionBubbleDeque;
	public static Vector<BubbleObject> fireBubbleDeque;
	public static Vector<BubbleObject> launcherObjectCloneNeighborsList;
	public static Vector<BubbleObject> lightingBubbleDeque;
	public static Vector<StarsParticular> starsCompleteDeque;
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
	private int currentLauncherBubbleIndex;
	private Vector<Integer> currentMapColor;
	private TextureRegion dragonBodyLeftTextureRegion;
	private TextureRegion dragonBodyMiddleTextureRegion;
	private TextureRegion dragonBodyRightTextureRegion;
	private TextureRegion[] dragonBodySweatTextureRegion;
	private TextureRegion dragonEyeTextureRegion;
	private TextureRegion dragonSecondBodyTextureRegion;
	private TextureRegion dragonSecondHandTextureRegion;
	private TextureRegion dragonShaderTextureRegion;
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
	private float currentShowAlpha = 0.2f;
	private float alphaStep = 0.08f;
	private int passIndex = 1;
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
	 * The constructor only resets state, builds touch rectangles and picks the batch and camera.
	 * Game objects and texture regions are not created here.
	 */
	public GameScreen(Game game, SpriteBatch spriteBatch,
			OrthographicCamera camera)
	{
		InitGameParameter(game);
		LoadAllRectangle();
		CreateSpriteBatchAndCamera(spriteBatch, camera);
	}

	/**
	 * Resets both instance fields and static fields. Several statics are replaced with new Vectors
	 * here, so any reference kept to an old list no longer sees what this screen uses.
	 * bombBubbleDeque, explosionBubbleDeque, fireBubbleDeque, lightingBubbleDeque and
	 * starsCompleteDeque are not touched.
	 */
	public void InitGameParameter(Game game)
	{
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
		game_status = 4;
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
		currentMapColor = new Vector<Integer>();
		BubbleObjectTwoLevelNeighborsList = new Vector<BubbleObject>();
		launcherObjectCloneNeighborsList = new Vector<BubbleObject>();
		dragonStatus = 0;
	}

	/**
	 * All rectangles are in the 480x800 world units of the camera, with the origin at the bottom
	 * left. Touch points must be in the same units before they are tested against them.
	 */
	public void LoadAllRectangle()
	{
		pauseButtonRectangle = new Rectangle(428, 747, 50, 50);
		// The touch-down area is wider than the drawn button: 15 units further left and down, and
		// 2 or 3 further right and up. That gives (413, 732, 67, 68), which reaches x 480 and y
		// 800, the right and top edges of the 480x800 world.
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
		fireBubbleRectangle = new Rectangle(30, 20, 58, 61);
		fireBubbleAddRectangle = new Rectangle(65, 25, 17, 17);
	}

	/**
	 * If either argument is null, both are replaced with new objects, and a non-null argument
	 * passed alongside a null one is dropped. The batch created on that path belongs to this
	 * screen.
	 */
	public void CreateSpriteBatchAndCamera(SpriteBatch spriteBatch,
			OrthographicCamera camera)
	{
		if (spriteBatch == null || camera == null)
		{
			camera = new OrthographicCamera(480, 800);
			if (camera != null)
			{
				// Centring the camera at (240, 400) puts world (0, 0) at the bottom-left corner of
				// the viewport.
				camera.position.set(480 / 2, 800 / 2, 0);
				camera.update();
			}
			spriteBatch = new SpriteBatch();
			if (spriteBatch != null)
			{
				// The batch copies the camera matrix at this moment. If the camera changes later,
				// the projection must be set again.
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

	/**
	 * Order matters. The world map must exist before the stars line, because CreateScreenStarsLine
	 * reads its height and skips creation when the map is null. Every object must exist before
	 * SetBodyTextureRegion, or its texture setter silently does nothing.
	 */
	public void CreateAllBody()
	{
		BubbleObjectDeque.InitBubbleObjectDeque();
		CreateBubbleBackground();
		CreateWorldMap();
		CreateScreenLeftAndRightFence();
		CreateScreenTopAndBottomLeaf();
		// Runs after CreateWorldMap, which it depends on.
		CreateScreenStarsLine();
		CreateScreenLauncherObject();
		CreateScreenDragon();
		CreateLauncherLineObject();
		CreateAllBubbleDeque();
		CreateSecurityLine();
		CreatePauseDialog();
		CreateFailedDialog();
		CreateVictoryDialog();
		CreateReadyGoDialog();
		CreateAreYouSureDialog();
		CreateShopDialog();
		CreateHighScoresDialog();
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
		worldMap = new WorldMap(0);
		arcadeWorldMap = new WorldMap(1);
	}

	/**
	 * If worldMap is null, starsLine stays null, and SetStarsLineTextureRegion later skips it
	 * without an error.
	 */
	public void CreateScreenStarsLine()
	{
		if (worldMap != null)
		{
			starsLine = new StarsLine(11, worldMap.GetWorldMapHeight(), 20, 20);
		}
	}

	public void CreateScreenLauncherObject()
	{
		launcherObject = new LauncherObject(208, 32.5f, 65, 108, 32.5f, 34.5f,
				90);
	}

	public void CreateScreenLeftAndRightFence()
	{
		leftFence = new Fence(0, 0, 15, 158);
		rightFence = new Fence(465, 0, 15, 158);
	}

	public void CreateScreenTopAndBottomLeaf()
	{
		topLeaf = new Leaf(0, 680, 480, 120);
		bottomLeftLeaf = new Leaf(0, 0, 119, 101);
		bottomRightLeaf = new Leaf(380, 0, 100, 79);
	}

	/**
	 * Must run after CreateAllBody and after the texture region fields are filled. Null regions
	 * are passed on as they are. Dragon, launcher and stars line are skipped when missing; the
	 * ready-go and shop dialogs are created instead.
	 */
	public void SetBodyTextureRegion()
	{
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

	/**
	 * Writes a static flag, so the change is visible to every GameScreen instance.
	 */
	public void SetFirstComeToArcadeGameScreen(boolean flag)
	{
		firstComeToArcadeGameScreen = flag;
	}

	/**
	 * When the dialog is missing, it is created first so the region is always applied.
	 */
	public void SetReadyGoTextureRegion()
	{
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

	/**
	 * When the dialog is missing, this call only creates it. Its regions are applied on a later
	 * call, once shopDialog is non-null.
	 */
	public void SetShopTextureRegion()
	{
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

	/**
	 * Does nothing unless CreateScreenDragon has already run.
	 */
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

	/**
	 * Does nothing unless CreateScreenLauncherObject has already run.
	 */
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

}
