/*
 * Runs the pass (level) selection screen for one of three scenes: four horizontally laid-out
 * slides of bubbles that the player swipes between, a row of page dots, a star counter and a back
 * button. Touch callbacks only record state (touch-down point, hit bubble, swipe distance, back
 * press). render reads that state each frame: UpdateGameLogic turns a tap into a jump to the
 * loading screen or a return to scene select, and DrawSlide animates the slides back to their
 * begin positions. Setup order matters: the constructor creates the slides, then SetSceneIndex
 * must precede LoadTexture, because LoadTexture picks textures by scene and builds the digit maps
 * that DrawingStars uses.
 */
package com.ixtebex.shootbubble;

import android.graphics.PointF;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.ixtebex.shootbubble.font.Letter;
import com.ixtebex.shootbubble.font.NumberClass;
import com.ixtebex.shootbubble.math.OverlapTester;
import com.ixtebex.shootbubble.objects.PassScreenSlide;
import com.ixtebex.shootbubble.shared.SharedPreferenceObject;
import com.ixtebex.shootbubble.string.TextureName;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;

/**
 * Serves as its own input processor, so render can hand itself to Gdx.input every frame.
 */
public class PassSelectScreen extends InputAdapter implements Screen {
	private Game game;
	private SpriteBatch spriteBatch;
	private Camera camera;
	private Vector3 touchPoint;
	/**
	 * 0 means running (logic plus drawing) and 5 means the fade-in from black; render ignores any
	 * other value.
	 */
	private int gameStatus;
	/**
	 * Milliseconds elapsed in the fade-in, reset to 0 when it ends.
	 */
	private long usedTime;
	private boolean isBackTouchDown;
	private boolean isBackTouchUp;
	
	// 得到传输过来的场景索引，说明显示第几个场景，场景的第几关
	private int sceneIndex;
	/**
	 * Slide count; the page dots, begin positions and begin indices below are all written for
	 * exactly four.
	 */
	private final int PASS_SCREEN_SLIDE_COUNT = 4;
	
	/**
	 * Created in InitPauseScreenSlideAlpha, so it is null until Init has run.
	 */
	private PassScreenSlide[] passScreenSlide;
	
	// 将星星数量转换为纹理
	private NumberClass numbeClass = null;
	// 将第几关索引转换为纹理
	private NumberClass passIndexNumberClass = null;
	
	/**
	 * False while a drag or a snap animation is under way; touch-down hit testing of the back
	 * button and bubbles only happens when it is true.
	 */
	private boolean hasShowComplete;
	
	/**
	 * Set on every touch release inside the slide area; DrawSlide then moves the slides each frame
	 * until one reaches its begin position.
	 */
	private boolean beginSlide;
	/**
	 * Used twice: as the drag distance past which a touch counts as a swipe, and as the distance
	 * DrawSlide moves the slides per frame.
	 */
	private final float clickedOffset = 20;
	/**
	 * World-space point where the current gesture started; drags and releases measure their
	 * distance from its x.
	 */
	private PointF touchDownPoint;
	
	private float currentAlpha;
	private float beginPositionX;
	
	/**
	 * Set once a drag passes clickedOffset, so a release that lands back near the start is still
	 * not treated as a tap.
	 */
	private boolean isHasSlide;
	
	/**
	 * Set by a release that is a tap; UpdateGameLogic consumes and clears it on the next frame.
	 */
	private boolean isPassClicked;
	private int currentSelectPassIndex = 0;
	
	/**
	 * Set on touch-down inside slideRectangle; only then do drags move the slides and releases
	 * change page.
	 */
	private boolean isTouchInSlideRectangle;
	
	/**
	 * slideRectangle covers y 0 to 680 and backRectangle starts at y 700, so one touch never falls
	 * in both.
	 */
	private Rectangle slideRectangle;
	private Rectangle backRectangle;
	
	/**
	 * Milliseconds each alpha step lasts during the fade-in.
	 */
	private final int SHOW_TIME = 20;
	/**
	 * Twenty-one steps from 1.0 down to 0.0 by 0.05; at SHOW_TIME 20 the fade-in takes about 420
	 * ms.
	 */
	private final float[] alpha = {
			1.0F, 0.95F, 0.9F, 0.85F, 0.8F, 0.75F, 0.7F, 0.65F,
			0.6F, 0.55F, 0.5F, 0.45F, 0.4F, 0.35F, 0.3F, 0.25F,
			0.2F, 0.15F, 0.1F, 0.05F, 0.0F
	};
	
	private TextureRegion leafTextureRegion;
	private TextureRegion semicolonTextureRegion;
	private TextureRegion starTextureRegion;
	private TextureRegion titleTextureRegion;
	private TextureRegion grayBubbleTextureRegion;
	private TextureRegion bubbleTextureRegion;
	private TextureRegion backTextureRegion;
	private TextureRegion titleCrystalTextureRegion;
	private TextureRegion starsCountBackgroundTextureRegion;
	private TextureRegion bubbleGobiTextureRegion;
	private TextureRegion bubbleCrystalTextureRegion;
	private TextureRegion bubbleGobiGrayTextureRegion;
	private TextureRegion titleGobiTextureRegion;
	private TextureRegion gobiLeafTextureRegion;
	private TextureRegion crystalLefTextureRegion;
	private TextureRegion bubbleCrystalGrayTextureRegion;
	private TextureRegion backgroundTextureRegion;
	private TextureRegion dotTextureRegion;
	private TextureRegion blackTextureRegion;
	private TextureRegion blackEffectTextureRegion;
	
	// 关卡锁住纹理区域
	private TextureRegion lockTextureRegion;
	
	/**
	 * One 14x14 dot per slide, 34 units apart in a row at y 100, indexed the same way as
	 * passScreenSlide.
	 */
	public static Rectangle[] dotRectangle = new Rectangle[]{
		new Rectangle(184, 100, 14, 14),
		new Rectangle(218, 100, 14, 14),
		new Rectangle(252, 100, 14, 14),
		new Rectangle(286, 100, 14, 14)
	};
	
	// 将数字和对应的纹理字母绑定
	public void CreateIntegerToLetterMap() {
		// Each map pairs indexs[i] with letter[i] by position, so the order of indexs is the order
		// in which the digit glyphs are cut from the texture strip; here digit 9 takes the region
		// at x 638. Both maps depend on texture, which LoadTexture sets just before calling this.
		numbeClass = new NumberClass();
		if (numbeClass != null && texture != null) {
			// 首先创建0, 1, 2, 3, 4, 5, 6, 7, 8, 9这几个数字的索引
			int[] indexs = new int[]{0, 9, 8, 7, 6, 5, 4, 3, 1, 2};
			// 首先创建0, 1, 2, 3, 4, 5, 6, 7, 8, 9这几个数字的矩形区域
			Letter[] letter = new Letter[]{
					new Letter(616, 713, 22, 26, new TextureRegion(texture, 616, 713, 22, 26)),
					new Letter(638, 713, 21, 26, new TextureRegion(texture, 638, 713, 21, 26)),
					new Letter(659, 713, 21, 26, new TextureRegion(texture, 659, 713, 21, 26)),
					new Letter(680, 713, 21, 26, new TextureRegion(texture, 680, 713, 21, 26)),
					new Letter(701, 713, 21, 26, new TextureRegion(texture, 701, 713, 21, 26)),
					new Letter(722, 713, 20, 26, new TextureRegion(texture, 722, 713, 20, 26)),
					new Letter(742, 713, 23, 26, new TextureRegion(texture, 742, 713, 23, 26)),
					new Letter(765, 713, 21, 26, new TextureRegion(texture, 765, 713, 21, 26)),
					new Letter(786, 713, 13, 26, new TextureRegion(texture, 786, 713, 13, 26)),
					new Letter(799, 713, 21, 25, new TextureRegion(texture, 799, 713, 21, 25))
			};
			// 将数组添加到字典中去
			numbeClass.SetIntegerToLetterMap(indexs, letter);
		}
		
		// Larger glyphs in plain 0 to 9 order, handed to each slide's Draw to label its passes.
		passIndexNumberClass = new NumberClass();
		if (passIndexNumberClass != null && texture != null) {
			// 首先创建0, 1, 2, 3, 4, 5, 6, 7, 8, 9这几个数字的索引
			int[] indexs = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
			// 首先创建0, 1, 2, 3, 4, 5, 6, 7, 8, 9这几个数字的矩形区域
			Letter[] letter = new Letter[]{
				new Letter(425, 654, 50, 56, new TextureRegion(texture, 425, 654, 50, 56)),
				new Letter(476, 654, 30, 56, new TextureRegion(texture, 476, 654, 30, 56)),
				new Letter(506, 654, 46, 56, new TextureRegion(texture, 506, 654, 46, 56)),
				new Letter(551, 654, 45, 56, new TextureRegion(texture, 551, 654, 45, 56)),
				new Letter(596, 654, 51, 56, new TextureRegion(texture, 596, 654, 51, 56)),
				new Letter(647, 654, 46, 56, new TextureRegion(texture, 647, 654, 46, 56)),
				new Letter(693, 654, 45, 56, new TextureRegion(texture, 693, 654, 45, 56)),
				new Letter(738, 654, 48, 56, new TextureRegion(texture, 738, 654, 48, 56)),
				new Letter(786, 654, 47, 56, new TextureRegion(texture, 786, 654, 47, 56)),
				new Letter(833, 654, 46, 56, new TextureRegion(texture, 833, 654, 46, 56))
			};
			// 将数组添加到字典中去
			passIndexNumberClass.SetIntegerToLetterMap(indexs, letter);
		}
	}

	public void CreateSpriteBatchAndCamera(SpriteBatch spriteBatch, OrthographicCamera camera) {
		// Both arguments must be non-null to be shared; otherwise a private 480x800 camera centred
		// on (240, 400) is built so world coordinates run from (0, 0) to (480, 800), the space
		// every rectangle and draw position here assumes.
		if (spriteBatch != null && camera != null) {
			this.spriteBatch = spriteBatch;
			this.camera = camera;
		} else {
			// 创建一个最普通的场景
			OrthographicCamera mCamera = new OrthographicCamera(480, 800);
			if (mCamera != null) {
				mCamera.position.set(240, 400, 0);
				mCamera.update();
			}
			// 创建一个最普通的SpriteBatch精灵
			SpriteBatch mSpriteBatch = new SpriteBatch();
			if (mSpriteBatch != null) {
				mSpriteBatch.setProjectionMatrix(mCamera.combined);
			}
			this.spriteBatch = mSpriteBatch;
			this.camera = mCamera;
		}
	}
	
	public void SetSceneIndex(int index) {
		sceneIndex = index;
	}
	
	/**
	 * Init creates the slides, so texture loading must happen after construction, through a
	 * separate LoadTexture call.
	 */
	public PassSelectScreen(Game game, SpriteBatch spriteBatch, OrthographicCamera camera) {
		CreateSpriteBatchAndCamera(spriteBatch, camera);
		LoadCurrentSceneRectangle();
		Init(game);
	}
	
	/**
	 * Resets selection and gesture flags and rebuilds all four slides at their page-0 positions;
	 * hasShowComplete starts true so the first touch can hit buttons.
	 */
	public void Init(Game game) {
		currentSelectPassIndex = 0;
		this.game = game;
		usedTime = 0;
		touchPoint = new Vector3();
		hasShowComplete = true;
		beginSlide = false;
		isPassClicked = false;
		isHasSlide = false;
		
		touchDownPoint = new PointF();
		
		InitPauseScreenSlideAlpha();
	}
	
	/**
	 * Atlas page holding the pass graphics; the semicolon and both digit maps are cut from it by
	 * pixel coordinates.
	 */
	private Texture texture;
	
	/**
	 * Reads regions from two atlases already loaded by the shared loading screen's asset manager;
	 * an atlas that is not loaded is skipped and its regions stay null, which the draw methods
	 * check for.
	 */
	public void LoadTexture() {
		if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
			if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.SCENE, TextureAtlas.class)) {
				TextureAtlas mTextureAtlas = ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.SCENE, TextureAtlas.class);
				if (mTextureAtlas != null) {
					try {
						backgroundTextureRegion = new TextureRegion(mTextureAtlas.findRegion(TextureName.SCENE_SELECT_BACKGROUND));
					} catch (Exception e) {
					}
					
				}
			}
		}
		
		// Every lookup shares one try block, so a failure stops the remaining assignments and
		// those regions stay null.
		if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
			if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.PASS, TextureAtlas.class)) {
				TextureAtlas mTextureAtlas = ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.PASS, TextureAtlas.class);
				if (mTextureAtlas != null) {
					try {
						// The page texture is taken from the passLeaf region so that fixed pixel
						// rectangles on the same page can be cut out below.
						texture = mTextureAtlas.findRegion("passLeaf").getTexture();
						if (texture != null) {
							semicolonTextureRegion = new TextureRegion(texture, 600, 713, 16, 27);
						}
						
						bubbleTextureRegion = new TextureRegion(mTextureAtlas.findRegion(TextureName.PASS_SELECT_BUBBLE));
						backTextureRegion = new TextureRegion(mTextureAtlas.findRegion(TextureName.PASS_SELECT_BACK));
						titleCrystalTextureRegion = new TextureRegion(mTextureAtlas.findRegion("passSelectCrystal"));
						starsCountBackgroundTextureRegion = new TextureRegion(mTextureAtlas.findRegion("starsCountBackground"));
						bubbleGobiTextureRegion = new TextureRegion(mTextureAtlas.findRegion("passSelectBubbleGobi"));
						bubbleCrystalTextureRegion = new TextureRegion(mTextureAtlas.findRegion("passSelectBubbleCrystal"));
						starTextureRegion = new TextureRegion(mTextureAtlas.findRegion(TextureName.PASS_SELECT_STAR));
						bubbleGobiGrayTextureRegion = new TextureRegion(mTextureAtlas.findRegion("passSelectGrayBubbleGobi"));
						dotTextureRegion = new TextureRegion(mTextureAtlas.findRegion(TextureName.PASS_SELECT_DOT));
						titleTextureRegion = new TextureRegion(mTextureAtlas.findRegion(TextureName.PASS_SELECT_TITLE));
						titleGobiTextureRegion = new TextureRegion(mTextureAtlas.findRegion("passSelectGobi"));
						blackTextureRegion = new TextureRegion(mTextureAtlas.findRegion(TextureName.HELP_SHADER));
						leafTextureRegion = new TextureRegion(mTextureAtlas.findRegion("passLeaf"));
						gobiLeafTextureRegion = new TextureRegion(mTextureAtlas.findRegion("passGobi"));
						crystalLefTextureRegion = new TextureRegion(mTextureAtlas.findRegion("passCrystal"));
						bubbleCrystalGrayTextureRegion = new TextureRegion(mTextureAtlas.findRegion("passSelectGrayBubbleCrystal"));
						grayBubbleTextureRegion = new TextureRegion(mTextureAtlas.findRegion(TextureName.PASS_SELECT_GRAY_BUBBLE));
						lockTextureRegion = new TextureRegion(mTextureAtlas.findRegion(TextureName.SCENE_SELECT_LOCK));
					} catch (Exception e) {
					}
				}
			}
		}
		
		// Both calls need the regions and texture set above, and InitPassSlide also needs
		// sceneIndex already set.
		InitPassSlide();
		CreateIntegerToLetterMap();
	}
	
	/**
	 * Gives all four slides the normal and gray bubble variant that matches the scene; for a
	 * sceneIndex outside 0 to 2 the slides receive no textures.
	 */
	public void InitPassSlide() {
		if (sceneIndex == 0) {
			passScreenSlide[0].SetBubbleTextureRegion(
					bubbleTextureRegion,
					grayBubbleTextureRegion,
					lockTextureRegion,
					starTextureRegion
			);
			passScreenSlide[1].SetBubbleTextureRegion(
					bubbleTextureRegion,
					grayBubbleTextureRegion,
					lockTextureRegion,
					starTextureRegion
			);
			passScreenSlide[2].SetBubbleTextureRegion(
					bubbleTextureRegion,
					grayBubbleTextureRegion,
					lockTextureRegion,
					starTextureRegion
			);
			passScreenSlide[3].SetBubbleTextureRegion(
					bubbleTextureRegion,
					grayBubbleTextureRegion,
					lockTextureRegion,
					starTextureRegion
			);
		}
		
		else if (sceneIndex == 1) {
			passScreenSlide[0].SetBubbleTextureRegion(
					bubbleCrystalTextureRegion,
					bubbleCrystalGrayTextureRegion,
					lockTextureRegion,
					starTextureRegion
			);
			passScreenSlide[1].SetBubbleTextureRegion(
					bubbleCrystalTextureRegion,
					bubbleCrystalGrayTextureRegion,
					lockTextureRegion,
					starTextureRegion
			);
			passScreenSlide[2].SetBubbleTextureRegion(
					bubbleCrystalTextureRegion,
					bubbleCrystalGrayTextureRegion,
					lockTextureRegion,
					starTextureRegion
			);
			passScreenSlide[3].SetBubbleTextureRegion(
					bubbleCrystalTextureRegion,
					bubbleCrystalGrayTextureRegion,
					lockTextureRegion,
					starTextureRegion
			);
		}
		
		else if (sceneIndex == 2) {
			passScreenSlide[0].SetBubbleTextureRegion(
					bubbleGobiTextureRegion,
					bubbleGobiGrayTextureRegion,
					lockTextureRegion,
					starTextureRegion
			);
			passScreenSlide[1].SetBubbleTextureRegion(
					bubbleGobiTextureRegion,
					bubbleGobiGrayTextureRegion,
					lockTextureRegion,
					starTextureRegion
			);
			passScreenSlide[2].SetBubbleTextureRegion(
					bubbleGobiTextureRegion,
					bubbleGobiGrayTextureRegion,
					lockTextureRegion,
					starTextureRegion
			);
			passScreenSlide[3].SetBubbleTextureRegion(
					bubbleGobiTextureRegion,
					bubbleGobiGrayTextureRegion,
					lockTextureRegion,
					starTextureRegion
			);
		}
	}
	
	/**
	 * Places the slides side by side 480 apart starting at x 0, then makes only the current one
	 * visible.
	 */
	public void InitPauseScreenSlideAlpha() {
		passScreenSlide = new PassScreenSlide[PASS_SCREEN_SLIDE_COUNT];
		passScreenSlide[0] = new PassScreenSlide(0, 0, 480.0F, 800.0F, 0);
		passScreenSlide[1] = new PassScreenSlide(480.0F, 0, 480.0F, 800.0F, 1);
		passScreenSlide[2] = new PassScreenSlide(960.0F, 0, 480.0F, 800.0F, 2);
		passScreenSlide[3] = new PassScreenSlide(1440.0F, 0, 480.0F, 800.0F, 3);
		
		ReSetPassAlpha(currentSelectPassIndex);
	}
	
	/**
	 * For selectIndex 0 to 3 all three branches give the same result: only that slide is opaque.
	 * Any other value goes through the loop and leaves every slide transparent.
	 */
	public void ReSetPassAlpha(int selectIndex) {
		// 刚进来第一关显示
		if (selectIndex == 0) {
			passScreenSlide[0].SetAlpha(1.0F);
			passScreenSlide[1].SetAlpha(0);
			passScreenSlide[2].SetAlpha(0);
			passScreenSlide[3].SetAlpha(0);
		}
		
		// 最后一关显示
		else if (selectIndex == passScreenSlide.length - 1) {
			passScreenSlide[0].SetAlpha(0);
			passScreenSlide[1].SetAlpha(0);
			passScreenSlide[2].SetAlpha(0);
			passScreenSlide[3].SetAlpha(1.0F);
		}
		
		// 其它关显示
		else {
			for (int i = 0; i < PASS_SCREEN_SLIDE_COUNT; i++) {
				if (selectIndex == i) {
					passScreenSlide[i].SetAlpha(1.0F);
				} else {
					passScreenSlide[i].SetAlpha(0);
				}
			}
		}
	}
	
	/**
	 * Each slide gets (its slot minus selectIndex) times 480, so with selectIndex 2 the offsets
	 * are -960, -480, 0 and 480. Values outside 0 to 3 move nothing but still reset the alpha.
	 */
	public void ReSetSelectPassIndex(int selectIndex) {
		if (selectIndex == 0) {
			if (passScreenSlide != null && passScreenSlide.length >= PASS_SCREEN_SLIDE_COUNT) {
				passScreenSlide[0].SetParameter(0, 0);
				passScreenSlide[1].SetParameter(480, 0);
				passScreenSlide[2].SetParameter(960, 0);
				passScreenSlide[3].SetParameter(1440, 0);
			}
		} else if (selectIndex == 1) {
			if (passScreenSlide != null && passScreenSlide.length >= PASS_SCREEN_SLIDE_COUNT) {
				passScreenSlide[0].SetParameter(-480, 0);
				passScreenSlide[1].SetParameter(0.0F, 0);
				passScreenSlide[2].SetParameter(480.0F, 0);
				passScreenSlide[3].SetParameter(960.0F, 0);
			}
		} else if (selectIndex == 2) {
			if (passScreenSlide != null && passScreenSlide.length >= PASS_SCREEN_SLIDE_COUNT) {
				passScreenSlide[0].SetParameter(-960.0F, 0);
				passScreenSlide[1].SetParameter(-480.0F, 0);
				passScreenSlide[2].SetParameter(0.0F, 0);
				passScreenSlide[3].SetParameter(480.0F, 0);
			}
		} else if (selectIndex == 3) {
			if (passScreenSlide != null && passScreenSlide.length >= PASS_SCREEN_SLIDE_COUNT) {
				passScreenSlide[0].SetParameter(-1440.0F, 0);
				passScreenSlide[1].SetParameter(-960.0F, 0);
				passScreenSlide[2].SetParameter(-480.0F, 0);
				passScreenSlide[3].SetParameter(0.0F, 0);
			}
		}
		
		ReSetPassAlpha(selectIndex);
	}
	
	/**
	 * Consecutive slides start 16 indices apart: 0, 16, 32 and 48.
	 */
	public void UpdateNumber(int selectIndex) {
		currentSelectPassIndex = selectIndex;
		
		if (passScreenSlide != null && passScreenSlide.length >= PASS_SCREEN_SLIDE_COUNT) {
			passScreenSlide[0].SetBeginIndex(0);
			passScreenSlide[1].SetBeginIndex(16);
			passScreenSlide[2].SetBeginIndex(32);
			passScreenSlide[3].SetBeginIndex(48);
		}
	}
	
	/**
	 * Back button at the top left; the slide area is everything below y 680.
	 */
	public void LoadCurrentSceneRectangle() {
		backRectangle = new Rectangle(24, 700, 77, 81);
		slideRectangle = new Rectangle(0, 0, 480, 680);
	}
	
	/**
	 * Called from render before drawing, so taps recorded by the touch callbacks take effect on
	 * the next frame.
	 */
	public void UpdateGameLogic() {
		if (isPassClicked) {
			// The unlocked limit for the scene; it stays -1 for any scene other than 0 to 2.
			int mPassIndex = -1;
			
			if (sceneIndex == 0) {
				mPassIndex = SharedPreferenceObject.firstCanUseIndex;
			} 
			else if (sceneIndex == 1) {
				mPassIndex = SharedPreferenceObject.secondCanUseIndex;
			}
			else if (sceneIndex == 2) {
				mPassIndex = SharedPreferenceObject.thirdCanUseIndex;
			}
			
			// The pass number is currentSelectPassIndex times TOTAL_PASS_COUNT plus the touched
			// bubble index plus one; on page 1 with bubble 2 it is TOTAL_PASS_COUNT + 3. It opens
			// only if that number does not exceed the scene's unlocked limit.
			if (passScreenSlide != null && 
					currentSelectPassIndex >= 0 && 
					currentSelectPassIndex < passScreenSlide.length &&
					passScreenSlide[currentSelectPassIndex].GetCurrentTouchDownIndex() != -1 && 
					(currentSelectPassIndex * PassScreenSlide.TOTAL_PASS_COUNT + passScreenSlide[currentSelectPassIndex].GetCurrentTouchDownIndex() + 1 <= mPassIndex)
					) {
				// GoToLoadingToGameScreen reads the touched index, so it must run before the index
				// is cleared below.
				GoToLoadingToGameScreen();
				
				// 将之前点中的数值变为-1
				passScreenSlide[currentSelectPassIndex].UpdateCurrentTouchDownIndex(-1);
			}
			
			// A tap, whether or not it opened a pass, also clears the back and slide flags so no
			// stale gesture carries into the next one.
			isPassClicked = false;
			isBackTouchDown = false;
			isBackTouchUp = false;
			
			isHasSlide = false;
		}
		
		// Set by UpdateTouchUp when a press that began on the back button is released.
		if (isBackTouchUp) {
			ReturnToSceneSelectScreen();
			isBackTouchUp = false;
		}
	}
	
	/**
	 * Clears to black, takes input and the BACK key every frame, then updates and draws between
	 * one begin and end, so every Draw method assumes the batch is already begun.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		// GL_COLOR_BUFFER_BIT
		Gdx.gl.glClear(16384);
		
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		spriteBatch.begin();
			switch (gameStatus) {
				case 0:
					UpdateGameLogic();
					DrawGameRunningScene();
					break;
					
				case 5:
					DrawGameReadyScene(delta);
					break;
					
				default:
					break;
			}
		spriteBatch.end();
	}

	/**
	 * Draws the normal scene under a black layer whose alpha comes from the table; once the index
	 * passes the end it switches gameStatus to 0.
	 */
	public void DrawGameReadyScene(float delta) {
		// Adds delta in milliseconds; the compound assignment truncates the sum to a whole number.
		usedTime += 1000 * delta;
		// 计算当前透明度在数组中的索引
		int mCurrentIndex = (int)(usedTime / SHOW_TIME);
		
		// With usedTime 130 the index is 6 and the overlay alpha is 0.7.
		if (mCurrentIndex >= 0 && mCurrentIndex < alpha.length) {
			DrawGameRunningScene();
			DrawBlackTextureRegion(alpha[mCurrentIndex]);
		} else {
			// Resetting here lets a later SetGameStatus(5) replay the fade from the start.
			usedTime = 0;
			gameStatus = 0;
			
			DrawGameRunningScene();
			DrawBlackTextureRegion(0.0F);
		}
	}
	
	/**
	 * Clamps alpha into 0 to 1 and draws a full-screen 480x800 layer with it.
	 */
	public void DrawBlackTextureRegion(float alpha) {
		if (alpha <= 0.0F) {
			alpha = 0.0F;
		}
		
		if (alpha >= 1.0F) {
			alpha = 1.0F;
		}
		
		if (blackTextureRegion != null) {
			// The tint stays on the batch, so it is restored to opaque white afterwards; otherwise
			// everything drawn later would fade too.
			spriteBatch.setColor(1, 1, 1, alpha);
			spriteBatch.draw(blackTextureRegion, 0, 0, 480.0F, 800.0F);
			spriteBatch.setColor(1, 1, 1, 1);
		}
	}
	
	public void DrawBlackEffectTextureRegion() {
		if (blackEffectTextureRegion != null) {
			spriteBatch.draw(blackEffectTextureRegion, 0, 0, 480.0F, 800.0F);
		}
	}
	
	/**
	 * Painter's order: background first, then title, button, star counter, slide animation step,
	 * dots, bubbles, and the scene overlay last, on top of everything.
	 */
	public void DrawGameRunningScene() {
		DrawingBackground();
		
		DrawingTitle();
		
		DrawingBackTextureRegion();
		
		DrawingStarsCountBackground();
		
		DrawingStars();
		
		DrawSlide();
		
		DrawDot();
		
		DrawPassScreenSlide();
		
		DrawLeaf();
	}

	/**
	 * Stretched to 1.1 times its width behind the star counter at (350, 710).
	 */
	public void DrawingStarsCountBackground() {
		if (starsCountBackgroundTextureRegion != null) {
			spriteBatch.draw(
					starsCountBackgroundTextureRegion, 
					350, 
					710, 
					starsCountBackgroundTextureRegion.getRegionWidth() * 1.1F, 
					starsCountBackgroundTextureRegion.getRegionHeight()
					);
		}
	}
	
	/**
	 * Centred on x 240, half the 480 width; getRegionWidth()/2 is integer division, so a 301-wide
	 * title starts at 90.
	 */
	public void DrawingTitle() {
		if (sceneIndex == 0) {
			if (titleTextureRegion != null) {
				spriteBatch.draw(
						titleTextureRegion, 
						240.0F - titleTextureRegion.getRegionWidth() / 2, 
						693, 
						titleTextureRegion.getRegionWidth(), 
						titleTextureRegion.getRegionHeight()
						);
			}
		} else if (sceneIndex == 1) {
			if (titleCrystalTextureRegion != null) {
				spriteBatch.draw(
						titleCrystalTextureRegion, 
						240.0F - titleCrystalTextureRegion.getRegionWidth() / 2, 
						693, 
						titleCrystalTextureRegion.getRegionWidth(), 
						titleCrystalTextureRegion.getRegionHeight()
						);
			}
		} else if (sceneIndex == 2) {
			if (titleGobiTextureRegion != null) {
				spriteBatch.draw(
						titleGobiTextureRegion, 
						240.0F - titleGobiTextureRegion.getRegionWidth() / 2, 
						693, 
						titleGobiTextureRegion.getRegionWidth(), 
						titleGobiTextureRegion.getRegionHeight()
						);
			}
		}
	}

	/**
	 * Drawn at the origin at its own region size.
	 */
	public void DrawingBackground() {
		if (backgroundTextureRegion != null) {
			spriteBatch.draw(
					backgroundTextureRegion, 
					0, 
					0, 
					backgroundTextureRegion.getRegionWidth(), 
					backgroundTextureRegion.getRegionHeight()
					);
		}
	}

	/**
	 * Runs once per frame while beginSlide is set: moves every slide clickedOffset toward its
	 * begin position, raises the current slide's alpha by 1/24, and snaps a slide once it reaches
	 * or passes its begin x.
	 */
	public void DrawSlide() {
		if (beginSlide) {
			hasShowComplete = false;
			
			if (currentSelectPassIndex >= 0 && currentSelectPassIndex < PASS_SCREEN_SLIDE_COUNT) {
				// Direction is chosen by the current slide alone; because drag and release move
				// all slides by the same amount, they all share the same offset from their begin
				// positions.
				beginPositionX = passScreenSlide[currentSelectPassIndex].GetBeginPositionX();
				
				// Example: an offset of -50 becomes -30, then -10, then +10, which snaps on the
				// third frame. With an offset of 0 the else branch moves 20 and snaps at once.
				if (passScreenSlide[currentSelectPassIndex].GetX() < beginPositionX) {
					passScreenSlide[currentSelectPassIndex].SetAlpha(passScreenSlide[currentSelectPassIndex].GetAlpha() + 1.0F / 24);
					
					for (int i = 0; i < passScreenSlide.length; i++) {
						passScreenSlide[i].SetX(passScreenSlide[i].GetX() + clickedOffset);
						
						// 如果小于等于（大于）说明是到了最右边(最左边缘)
						if (passScreenSlide[i].GetX() >= passScreenSlide[i].GetBeginPositionX()) {
							passScreenSlide[i].SetX(passScreenSlide[i].GetBeginPositionX());
							beginSlide = false;
							
							hasShowComplete = true;
							
							isHasSlide = false;
							
							// All slides snap in the same frame, so limiting the sound to slide 0
							// plays it once per snap.
							if (i == 0) {
								PlayChangePageSound();
							}
						}
					}
				} else {
					// Same as above in the other direction: slides to the right of their begin
					// positions move left.
					passScreenSlide[currentSelectPassIndex].SetAlpha(passScreenSlide[currentSelectPassIndex].GetAlpha() + 1.0F / 24);
					
					for (int i = 0; i < passScreenSlide.length; i++) {
						passScreenSlide[i].SetX(passScreenSlide[i].GetX() - clickedOffset);
						
						// 如果小于等于（大于）说明是到了最右边(最左边缘)
						if (passScreenSlide[i].GetX() <= passScreenSlide[i].GetBeginPositionX()) {
							passScreenSlide[i].SetX(passScreenSlide[i].GetBeginPositionX());
							beginSlide = false;
							
							hasShowComplete = true;
							
							isHasSlide = false;
							
							if (i == 0) {
								PlayChangePageSound();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Makes the current slide opaque and its immediate neighbours transparent; slides two or more
	 * pages away keep their alpha.
	 */
	public void InitAlpha() {
		if (currentSelectPassIndex == 0) {
			if (passScreenSlide.length > 0) {
				passScreenSlide[0].SetAlpha(1);
			}
			
			if (passScreenSlide.length > 1) {
				passScreenSlide[1].SetAlpha(0);
			}
		}
		
		else if (currentSelectPassIndex == passScreenSlide.length - 1) {
			if (currentSelectPassIndex >= 0 && currentSelectPassIndex < passScreenSlide.length) {
				passScreenSlide[currentSelectPassIndex].SetAlpha(1);
			}
			
			if (currentSelectPassIndex - 1 >= 0 && currentSelectPassIndex - 1 < passScreenSlide.length) {
				passScreenSlide[currentSelectPassIndex - 1].SetAlpha(0);
			}
		}
		
		else {
			if (currentSelectPassIndex >= 0 && currentSelectPassIndex < passScreenSlide.length) {
				passScreenSlide[currentSelectPassIndex].SetAlpha(1);
			}
			
			if (currentSelectPassIndex - 1 >= 0 && currentSelectPassIndex - 1 < passScreenSlide.length) {
				passScreenSlide[currentSelectPassIndex - 1].SetAlpha(0);
			}
			
			if (currentSelectPassIndex + 1 >= 0 && currentSelectPassIndex + 1 < passScreenSlide.length) {
				passScreenSlide[currentSelectPassIndex + 1].SetAlpha(0);
			}
		}
	}
	
	/**
	 * While pressed, the button is drawn at 85% size around the centre of backRectangle; a 77x81
	 * region becomes about 65.5x68.9 and starts near x 29.8.
	 */
	public void DrawingBackTextureRegion() {
		if (isBackTouchDown) {
			if (backTextureRegion != null && backRectangle != null) {
				float width = backTextureRegion.getRegionWidth() * 0.85F;
				float height = backTextureRegion.getRegionHeight() * 0.85F;
				
				float x = backRectangle.x + backRectangle.width * 0.5F - width / 2;
				float y = backRectangle.y + backRectangle.height * 0.5F - height / 2;
				
				spriteBatch.draw(
						backTextureRegion, 
						x, 
						y, 
						width, 
						height
				);
			}
		} else {
			// Unpressed, it is drawn at full region size from the rectangle's corner.
			if (backTextureRegion != null) {
				spriteBatch.draw(
						backTextureRegion, 
						backRectangle.x, 
						backRectangle.y, 
						backTextureRegion.getRegionWidth(), 
						backTextureRegion.getRegionHeight()
				);
			}
		}
	}

	/**
	 * Draws the counter as "total : value". The fixed value goes to the right of the separator,
	 * left-aligned at x 408, and the scene's total stars go to the left, right-aligned at x 356.
	 * numbeClass must exist already, which LoadTexture ensures.
	 */
	public void DrawingStars() {
		if (semicolonTextureRegion != null) {
			spriteBatch.draw(
					semicolonTextureRegion, 
					394, 
					722, 
					semicolonTextureRegion.getRegionWidth(), 
					semicolonTextureRegion.getRegionHeight() * 0.8F
					);
		}
		
		numbeClass.SetRGB(1.0F, 1.0F, 1.0F, 1.0F);
		
		if (numbeClass != null) {
			numbeClass.SetScale(0.8F, 0.8F);
			
			// 画分隔符后面的数字
			numbeClass.DrawWrapped(
					spriteBatch, 
					192L,
					408, 
					722, 
					40, 
					NumberClass.HAlignment.LEFT
					);
			
			// 清空数字矩阵，重新赋值
			numbeClass.ClearNumberArray();
			
			// Picks the total for the scene; any other sceneIndex shows 0.
			int mPassIndex = 0;
			if (sceneIndex == 0) {
				mPassIndex = SharedPreferenceObject.firstTotalStars;
			} else if (sceneIndex == 1) {
				mPassIndex = SharedPreferenceObject.secondTotalStars;
			} else if (sceneIndex == 2) {
				mPassIndex = SharedPreferenceObject.thirdTotalStars;
			}
			
			// 画分隔符前面的数字
			numbeClass.DrawWrapped(
					spriteBatch,
					mPassIndex,
					356,
					722,
					40,
					NumberClass.HAlignment.RIGHT
					);
			
			numbeClass.ClearNumberArray();
		}
	}
	
	/**
	 * The current page's dot is drawn at full brightness and the others are tinted to 60% gray.
	 */
	public void DrawDot() {
		for (int i = 0; i < passScreenSlide.length; i++) {
			if (dotRectangle != null && dotTextureRegion != null && i < dotRectangle.length) {
				if (currentSelectPassIndex == i) {
					spriteBatch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
					
					spriteBatch.draw(
							dotTextureRegion, 
							dotRectangle[i].x, 
							dotRectangle[i].y, 
							dotRectangle[i].width, 
							dotRectangle[i].height
							);
					
					spriteBatch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
				} else {
					// The batch colour is reset after each dot so the gray does not leak into
					// later draws.
					spriteBatch.setColor(0.6F, 0.6F, 0.6F, 1.0F);
					
					spriteBatch.draw(
							dotTextureRegion, 
							dotRectangle[i].x, 
							dotRectangle[i].y, 
							dotRectangle[i].width, 
							dotRectangle[i].height
							);
					
					spriteBatch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
				}
			}
		}
	}
	
	/**
	 * Only the current slide and its two neighbours are drawn; with 480-wide slides in a 480-wide
	 * view, a drag shorter than one page shows only the current slide and one neighbour.
	 */
	public void DrawPassScreenSlide() {
		if (passScreenSlide != null && currentSelectPassIndex >= 0 && currentSelectPassIndex < passScreenSlide.length) {
			passScreenSlide[currentSelectPassIndex].Draw(spriteBatch, passIndexNumberClass, sceneIndex);
		}
		
		// The index checks skip the missing neighbour on the first and last pages.
		if (passScreenSlide != null && currentSelectPassIndex - 1 >= 0 && currentSelectPassIndex - 1 < passScreenSlide.length) {
			passScreenSlide[currentSelectPassIndex - 1].Draw(spriteBatch, passIndexNumberClass, sceneIndex);
		}
		
		if (passScreenSlide != null && currentSelectPassIndex + 1 >= 0 && currentSelectPassIndex + 1 < passScreenSlide.length) {
			passScreenSlide[currentSelectPassIndex + 1].Draw(spriteBatch, passIndexNumberClass, sceneIndex);
		}
	}
	
	/**
	 * Scene overlay drawn last from the origin, above the slides.
	 */
	public void DrawLeaf() {
		if (sceneIndex == 0) {
			if (leafTextureRegion != null) {
				spriteBatch.draw(
						leafTextureRegion, 
						0, 
						0, 
						leafTextureRegion.getRegionWidth(), 
						leafTextureRegion.getRegionHeight()
						);
			}
		} else if (sceneIndex == 1) {
			if (crystalLefTextureRegion != null) {
				spriteBatch.draw(
						crystalLefTextureRegion, 
						0, 
						0, 
						crystalLefTextureRegion.getRegionWidth(), 
						crystalLefTextureRegion.getRegionHeight()
						);
			}
		} else if (sceneIndex == 2) {
			if (gobiLeafTextureRegion != null) {
				spriteBatch.draw(
						gobiLeafTextureRegion, 
						0, 
						0, 
						gobiLeafTextureRegion.getRegionWidth(), 
						gobiLeafTextureRegion.getRegionHeight()
						);				
			}
		}
	}
	
	/**
	 * Returns false so the touch is not reported as handled.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Touches are ignored while ShootBubbleActivity.has_show is true.
		if (ShootBubbleActivity.has_show == false) {
			// Converts screen pixels to world coordinates (0 to 480 by 0 to 800, y up) so they can
			// be compared with the rectangles.
			camera.unproject(touchPoint.set(x, y, 0));
			
			switch (gameStatus) {
				case 0:
					UpdateGameRunningInTouchDown();
					break;
					
				default:
					break;
			}
		}
		
		return false;
	}
	
	/**
	 * Hit testing of the button and bubbles only happens while no slide animation or drag is in
	 * progress; the slide-area check at the end runs regardless.
	 */
	public void UpdateGameRunningInTouchDown() {
		if (hasShowComplete) {
			// A press on back is only marked here; the screen changes on release.
			if (OverlapTester.pointInRectangle(backRectangle, touchPoint.x, touchPoint.y)) {
				isBackTouchDown = true;
				
			} else {
				touchDownPoint.x = touchPoint.x;
				touchDownPoint.y = touchPoint.y;
				
				// Each miss writes -1 and a hit writes i and stops, so the slide ends holding the
				// first bubble hit, or -1 when none was hit.
				for (int i = 0; i < PassScreenSlide.singPassRectangle.length; i++) {
					if (OverlapTester.pointInRectangle(PassScreenSlide.singPassRectangle[i], touchPoint.x, touchPoint.y)) {
						if (currentSelectPassIndex >= 0 && currentSelectPassIndex < passScreenSlide.length) {
							passScreenSlide[currentSelectPassIndex].UpdateCurrentTouchDownIndex(i);
							break;
						}
					} else {
						if (currentSelectPassIndex >= 0 && currentSelectPassIndex < passScreenSlide.length) {
							passScreenSlide[currentSelectPassIndex].UpdateCurrentTouchDownIndex(-1);
						}
					}
				}
			}
		}
		
		// A touch that starts here arms dragging and release handling.
		if (OverlapTester.pointInRectangle(slideRectangle, touchPoint.x, touchPoint.y)) {
			isTouchInSlideRectangle = true;
		}
	}
	
	/**
	 * Returns false so the drag is not reported as handled.
	 */
	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		camera.unproject(touchPoint.set(x, y, 0));
		
		switch (gameStatus) {
			case 0:
				UpdateTouchDragged(touchPoint.x, touchPoint.y);
				break;
				
			default:
				break;
		}
		
		return false;
	}

	/**
	 * While dragging, slides follow the finger from their begin positions and the alpha
	 * cross-fades toward the neighbouring page. Past the first or last page, movement is halved
	 * and only the current slide fades.
	 */
	public void UpdateTouchDragged(float x, float y) {
		if (isTouchInSlideRectangle) {
			// Blocks touch-down hit testing until DrawSlide finishes the snap.
			hasShowComplete = false;
			
			// A negative x difference means the finger moved left, toward the next page.
			if (x - touchDownPoint.x < 0) {
				if (currentSelectPassIndex == PASS_SCREEN_SLIDE_COUNT - 1) {
					// On the last page a 96-unit left drag gives alpha 0.9 and moves the slides
					// 48.
					currentAlpha = 1.0F - (touchDownPoint.x - x) / 960.0F;
					
					passScreenSlide[currentSelectPassIndex].SetAlpha(currentAlpha);
					
					// Past the threshold the gesture is a swipe: the touched bubble is cleared and
					// the release will not count as a tap.
					if (x - touchDownPoint.x < -clickedOffset && currentSelectPassIndex < passScreenSlide.length) {
						passScreenSlide[currentSelectPassIndex].UpdateCurrentTouchDownIndex(-1);
						isHasSlide = true;
					}
					
					for (int i = 0; i < passScreenSlide.length; i++) {
						passScreenSlide[i].SetX(passScreenSlide[i].GetBeginPositionX() + (x - touchDownPoint.x) / 2);
					}
				} 
				else {
					// 向左滑动
					if (currentSelectPassIndex >= 0 && currentSelectPassIndex <= passScreenSlide.length - 1 && 
						currentSelectPassIndex + 1 >= 0 && currentSelectPassIndex + 1 <= passScreenSlide.length - 1 ) {
						// A 120-unit left drag gives 0.25, so the current slide shows at 0.75 and
						// the next at 0.25.
						currentAlpha = (touchDownPoint.x - x) / 480.0F;
						
						passScreenSlide[currentSelectPassIndex].SetAlpha(1 - currentAlpha);
						passScreenSlide[currentSelectPassIndex + 1].SetAlpha(currentAlpha);
					}
					
					if (x - touchDownPoint.x < -clickedOffset && currentSelectPassIndex < passScreenSlide.length) {
						passScreenSlide[currentSelectPassIndex].UpdateCurrentTouchDownIndex(-1);
						isHasSlide = true;
					}
					
					for (int i = 0; i < passScreenSlide.length; i++) {
						passScreenSlide[i].SetX(passScreenSlide[i].GetBeginPositionX() + (x - touchDownPoint.x));
					}
				}
			} else {
				// 第一关的滑动
				if (currentSelectPassIndex == 0) {
					// Mirrors the last-page case: on the first page a rightward drag fades the
					// slide and moves it at half speed.
					float currentAlpha = 1.0F - (x - touchDownPoint.x) / 960.0F;
					
					passScreenSlide[currentSelectPassIndex].SetAlpha(currentAlpha);
					
					if (x - touchDownPoint.x > clickedOffset && currentSelectPassIndex < passScreenSlide.length) {
						passScreenSlide[0].UpdateCurrentTouchDownIndex(-1);
						isHasSlide = true;
					}
					
					for (int i = 0; i < passScreenSlide.length; i++) {
						passScreenSlide[i].SetX(passScreenSlide[i].GetBeginPositionX() + (x - touchDownPoint.x) / 2);
					}
				}
				
				// 向右滑动
				else {
					if (
						currentSelectPassIndex >= 0 && currentSelectPassIndex < passScreenSlide.length && 
						currentSelectPassIndex - 1 >= 0 && currentSelectPassIndex - 1 < passScreenSlide.length) {
						
						// Same cross-fade as the left drag, here toward the previous slide.
						currentAlpha = (x - touchDownPoint.x) / 480.0F;
						
						passScreenSlide[currentSelectPassIndex].SetAlpha(1 - currentAlpha);
						passScreenSlide[currentSelectPassIndex - 1].SetAlpha(currentAlpha);
					}
					
					if (x - touchDownPoint.x > clickedOffset && currentSelectPassIndex < passScreenSlide.length) {
						passScreenSlide[currentSelectPassIndex].UpdateCurrentTouchDownIndex(-1);
						isHasSlide = true;
					}
					
					for (int i = 0; i < passScreenSlide.length; i++) {
						passScreenSlide[i].SetX(passScreenSlide[i].GetBeginPositionX() + (x - touchDownPoint.x));
					}
				}
			}
		}
	}
	
	/**
	 * Returns false so the release is not reported as handled.
	 */
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		camera.unproject(touchPoint.set(x, y, 0));
		
		switch (gameStatus) {
			case 0:
				UpdateTouchUp(touchPoint.x, touchPoint.y);
				break;
				
			default:
				break;
		}
		
		return false;
	}
	
	/**
	 * Decides what a release means: back, page change, or a tap on a bubble. It then always starts
	 * the snap animation.
	 */
	public void UpdateTouchUp(float x, float y) {
		// Back fires on any release after a press that began on it, wherever the finger ends.
		if (isBackTouchDown) {
			isBackTouchDown = false;
			isBackTouchUp = true;
			PlayButtonSound();
		}
		
		// Shifting every begin position by one page width changes the page; DrawSlide then carries
		// the slides there. On page 1, a 100-unit left swipe moves the targets to -960, -480, 0
		// and 480, and the new current slide, at 380, takes 19 frames to reach 0.
		if (isTouchInSlideRectangle) {
			if (x - touchDownPoint.x < -clickedOffset) {
				if (currentSelectPassIndex < PASS_SCREEN_SLIDE_COUNT - 1) {
					currentSelectPassIndex++;
					
					// On the last page the index and targets stay put, so the slides spring back.
					for (int i = 0; i < passScreenSlide.length; i++) {
						passScreenSlide[i].SetBeginPositionX(passScreenSlide[i].GetBeginPositionX() - 480.0F);
					}
				}
			} 
			else if (x - touchDownPoint.x > clickedOffset) {
				if (currentSelectPassIndex != 0) {
					currentSelectPassIndex--;
					
					for (int i = 0; i < passScreenSlide.length; i++) {
						passScreenSlide[i].SetBeginPositionX(passScreenSlide[i].GetBeginPositionX() + 480.0F);
					}
				}
			}
			else {
				// A release within clickedOffset is a tap unless the drag had already gone past
				// the threshold; UpdateGameLogic checks whether a bubble was hit and unlocked.
				if (!isHasSlide) {
					isPassClicked = true;
					PlayButtonSound();
				}
			}
			
			// Set even when the page did not change, so a small drag is animated back into place.
			beginSlide = true;
			isTouchInSlideRectangle = false;
		}
	}
	
	/**
	 * Sets the scene select screen's status to 5 before switching to it.
	 */
	public void ReturnToSceneSelectScreen() {
		ShootBubbleGame.sceneSelectScreen.SetGameStatus(5);
		game.setScreen(ShootBubbleGame.sceneSelectScreen);
	}
	
	/**
	 * Passes the mode, scene and pass number to the loading screen and starts its loads before
	 * switching, then stops this scene's music.
	 */
	public void GoToLoadingToGameScreen() {
		// Pages are TOTAL_PASS_COUNT passes apart and bubbles are numbered from 1, matching the
		// unlock check in UpdateGameLogic.
		int mPassIndex = (currentSelectPassIndex * PassScreenSlide.TOTAL_PASS_COUNT) + passScreenSlide[currentSelectPassIndex].GetCurrentTouchDownIndex() + 1;
		
		ShootBubbleGame.loadingToGameScreen.SetModelStyle(0);
		ShootBubbleGame.loadingToGameScreen.SetSceneStyle(sceneIndex);
		ShootBubbleGame.loadingToGameScreen.SetPassIndex(mPassIndex);
		
		ShootBubbleGame.loadingToGameScreen.LoadTextures();
		ShootBubbleGame.loadingToGameScreen.SetGameStatus(5);
		ShootBubbleGame.loadingToGameScreen.LoadTexturesAssetManager();
		
		// The music is stopped after the switch, and only if the asset manager reports it loaded.
		game.setScreen(ShootBubbleGame.loadingToGameScreen);
		
		// 停止当前场景的音乐
		StopSceneMusic();
	}

	/**
	 * Stops the scene music only when the loading screen and its asset manager exist and the track
	 * is loaded.
	 */
	public void StopSceneMusic() {
		if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
			if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music)) {
				ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class));
			}
		}
	}
	
	/**
	 * BACK is handled like the back button and returns true so the key is consumed; other keys go
	 * to InputAdapter.
	 */
	@Override
	public boolean keyDown(int keyCode) {
		if (keyCode == Input.Keys.BACK) {
			PlayButtonSound();
			ReturnToSceneSelectScreen();
		} else {
			return super.keyDown(keyCode);
		}
		return true;
	}
	
	/**
	 * Use 5 to replay the fade-in on the next show, or 0 to show the screen directly.
	 */
	public void SetGameStatus(int status) {
		gameStatus = status;
	}
	
	/**
	 * Plays the click only if the shared asset manager has it loaded; otherwise it does nothing.
	 */
	public void PlayButtonSound() {
		if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
			if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.button_click)) {
				ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.button_click, Sound.class));
			}
		}
	}
	/**
	 * 滑动的时候的滑动的声音
	 */
	public void PlayChangePageSound() {
		// Same loaded check as PlayButtonSound; DrawSlide calls it once per finished snap.
		if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
			if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.change_page)) {
				ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.change_page, Sound.class));
			}
		}
	}
	
	@Override
	public void resize(int width, int height) {
		
	}

	/**
	 * Records this screen as the current one in ShootBubbleActivity.
	 */
	@Override
	public void show() {
		ShootBubbleActivity.current_screen_index = 0;
	}

	/**
	 * Clears the current screen index when another screen takes over.
	 */
	@Override
	public void hide() {
		ShootBubbleActivity.current_screen_index = -1;
	}

	/**
	 * Stops the scene music when the application pauses.
	 */
	@Override
	public void pause() {
		StopMusic();
	}

	/**
	 * Unlike StopSceneMusic, this checks the asset manager but not loadingScreen itself.
	 */
	public void StopMusic() {
		if (ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
			if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music)) {
				ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class));
			}
		}
	}
	
	@Override
	public void resume() {
		
	}

	/**
	 * Lets other screens read whether this one is fading in (5) or running (0).
	 */
	public int GetGameStatus() {
		return gameStatus;
	}

	@Override
	public void dispose() {
		
	}
}
