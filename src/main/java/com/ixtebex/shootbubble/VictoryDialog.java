/*
 * Plays a level-complete dialog on a SpriteBatch in timed stages: a dimming shade, a panel that
 * grows through a short overshoot of scale steps, awarded stars that burst in one after another
 * with sounds, and, for a new record, a shrinking stamp followed by a looping sparkle sequence.
 * The caller calls DrawingShowVictoryDialog once per frame with the frame time in seconds, and
 * millisecond counters accumulate inside it. The flags hasCompleteShow and hasAllCompleteShow
 * report progress. Level, scores, high score, star count and the new-record flag are set through
 * setters before drawing, and touch-down flags switch buttons to their pressed look. Textures come
 * from the shared asset manager's victory atlas at construction, and InitVictoryDialog resets all
 * animation state without reloading them.
 */
package com.ixtebex.shootbubble;

import android.graphics.PointF;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ixtebex.shootbubble.font.Letter;
import com.ixtebex.shootbubble.font.NumberClass;
import com.ixtebex.shootbubble.math.IntRectangle;
import com.ixtebex.shootbubble.string.TextureName;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;

public class VictoryDialog
{
	/**
	 * Dialog centre in screen units; the panel, the score rows and the buttons are all placed
	 * relative to it.
	 */
	private float centerX , centerY;
	
	/**
	 * Full-size panel dimensions, used once the intro scale steps are over; during the steps the
	 * panel is 414 by 673 times the current step instead.
	 */
	private int width;
	private int height;
	
	private int currentLevel;
	private int scores;
	
	/**
	 * Milliseconds into the panel intro. It starts at BEING_TIME (-175), so nothing is drawn for
	 * the first 175 ms after a reset.
	 */
	private long allShowTime;
	/**
	 * Only reset here and when the intro ends; no drawing code in this class reads it.
	 */
	private long allStarShowTime;
	
	private float scale;
	/**
	 * Milliseconds into the current star's 700 ms burst (7 phases of STAR_SHOW_TIME); set back to
	 * 0 when the burst ends.
	 */
	private long time;
	
	/**
	 * Timing constants in milliseconds: SHOW_TIME is how long each showRate step is held,
	 * STAR_SHOW_TIME is one burst phase, and NEW_RECORD_STAR_SHOW_TIME is one step of the sparkle
	 * loop.
	 */
	private final long BEING_TIME = -175;
	private final long SHOW_TIME = 27;
	private final long STAR_SHOW_TIME = 100;
	private final long NEW_RECORD_SHOW_TIME = 50;
	private final long NEW_RECORD_STAR_SHOW_TIME = 120;
	
	private Texture victoryScoresFontTexture;
	private NumberClass scoresNumbeClass;
	
	private TextureRegion dotTextureRegion;
	
	/**
	 * Number of stars to award. Only indices 0 to 2 can be drawn, because starPosition has three
	 * entries.
	 */
	private int starsCount = 0;
	
	private int tempWidth;
	private int tempHeight;
	
	/**
	 * Makes the first star-stage frame draw nothing and add no time, so the burst timer starts on
	 * the following frame.
	 */
	private boolean firstBeginStarsShow;
	
	private boolean hasCompleteShow;
	private boolean starsHasCompleteShow;
	private boolean hasAllCompleteShow;
	
	/**
	 * Star whose burst is playing; values at or past starsCount mean every star has been shown.
	 */
	private int currentStarIndex = 0;
	private boolean hasComplete;
	private boolean isNewRecord;
	private boolean starHasComplete;
	
	private boolean isMenuButtonTouchDown;
	private boolean isReplayButtonTouchDown;
	private boolean isNextButtonTouchDown;
	
	private boolean isMenuButtonTouchUp;
	private boolean isReplayButtonTouchUp;
	private boolean isNextButtonTouchUp;
	
	private boolean newRecordCompleteShow;
	private boolean isNewRecordSoundPlay;
	
	private boolean isFirstStarPlay;
	private boolean isSecondStarPlay;
	private boolean isThirdStarPlay;
	
	private Rectangle menuButtonRectangle;
	private Rectangle replayButtonRectangle;
	private Rectangle nextButtonRectangle;
	
	private float textureWidth;
	private float textureHeight;
	
	private long newRecordUsedTime;
	private long newRecordStarUsedTime;
	private float rate;
	
	private float currentWidth;
	private float currentHeight;
	private float x;
	private float y;
	
	private float currentCenterMenuX;
	private float currentCenterMenuY;
	private float currentMenuWidth;
	private float currentMenuHeight;
	
	private int index;
	private TextureRegion victoryShadeTextureRegion;
	
	private TextureRegion victoryBackgroundTextureRegion;
	private TextureRegion[] victoryStarsParticularTextureRegion;
	private TextureRegion[] victoryNewRecordStarsTextureRegion;
	private TextureRegion victoryNewRecordTextureRegion;

	private TextureRegion pauseMenuTextureRegion;
	private TextureRegion pauseRestartTextureRegion;
	private TextureRegion pauseNextTextureRegion;
	
	private final IntRectangle[] victoryStarsRectangle = 
	{
			new IntRectangle(0,0,172,172),
			new IntRectangle(0,0,103,105),
			new IntRectangle(0,0,141,142),
			new IntRectangle(0,0,172,166),
			new IntRectangle(0,0,83,92)
	};
	
	/**
	 * Native sizes of the eight new-record sparkle images, indexed the same way as
	 * victoryNewRecordStarsTextureRegion and newRecoredPosition.
	 */
	private final IntRectangle[] victoryNewRecordRectangle = 
	{
			new IntRectangle(0,0,35,51),
			new IntRectangle(0,0,53,63),
			new IntRectangle(0,0,73,74),
			new IntRectangle(0,0,59,60),
			new IntRectangle(0,0,32,29),
			new IntRectangle(0,0,14,16),
			new IntRectangle(0,0,14,16),
			new IntRectangle(0,0,14,16),
	};
	
	/**
	 * Panel scale per SHOW_TIME step. It climbs past 1 to 1.09, then drops to 1.04, which gives a
	 * bounce before the panel settles at width by height after 10 × 27 = 270 ms.
	 */
	private final float[] showRate = 
	{
			0.5f,0.58f,0.66f,0.74f,0.82f,0.9f,0.98f,1.06f,
			1.09f,
			1.04f
	};
	
	/**
	 * Centres of the three star slots on the panel.
	 */
	private final PointF[] starPosition =
	{
			new PointF(148,545),
			new PointF(245,555),
			new PointF(339,545)
	};
	
	/**
	 * Anchors for the sparkle images. Entries 0 to 4 are lower-left corners (DrawingStars), and
	 * entries 5 to 7 are centres that the scaled images grow around (DrawingLittleStars).
	 */
	private final PointF[] newRecoredPosition =
	{
			new PointF(348,443),
			new PointF(345,428),
			new PointF(353,412),
			new PointF(375,408),
			new PointF(395,408),
			new PointF(410,428),
			new PointF(363,463),
			new PointF(400,477)
	};
	
	/**
	 * State must be reset before textures load, because LoadAllTextures only fills texture fields
	 * and the digit map.
	 */
	public VictoryDialog(float x , float y , int width , int height)
	{
		InitVictoryDialog(x,y,width,height);
		
		LoadAllTextures();
	}
	
	/**
	 * Resets every timer, phase flag, touch flag and score to the start of the intro. Texture and
	 * rectangle fields are left as they are, so this can be called again to replay the dialog.
	 */
	public void InitVictoryDialog(float x , float y , int width , int height)
	{
		this.centerX = x;
		this.centerY = y;
		
		this.width = width;
		this.height = height;
		
		time = 0;
		allShowTime = BEING_TIME;
		allStarShowTime = 0;
		
		// Default of two stars until SetStarsCount overrides it.
		starsCount = 2;
		currentStarIndex = 0;
		
		currentLevel = 0;
		
		firstBeginStarsShow = true;
		
		hasCompleteShow = false;
		starsHasCompleteShow = false;
		hasAllCompleteShow = false;
		
		isNewRecord = false;
		starHasComplete = false;
		
		isMenuButtonTouchDown = false;
		isMenuButtonTouchUp = false;
		
		isReplayButtonTouchDown = false;
		isReplayButtonTouchUp = false;
		
		isNextButtonTouchDown = false;
		isNextButtonTouchUp = false;
		
		newRecordCompleteShow = false;
		isNewRecordSoundPlay = false;
		
		isFirstStarPlay = false;
		isSecondStarPlay = false;
		isThirdStarPlay = false;
		
		scores = 0;
		highScores = 0;
		newRecordUsedTime = 0;
		newRecordStarUsedTime = 0;
	}
	
	public void SetCurrentLevel(int currentLevel)
	{
		this.currentLevel = currentLevel;
	}
	
	public void SetIsNewRecord(boolean isNewRecord)
	{
		this.isNewRecord = isNewRecord;
	}
	
	public void SetScores(int scores)
	{
		this.scores = scores;
	}
	
	private long highScores;
	public void SetHighScores(long highScores)
	{
		this.highScores = highScores;
	}
	
	public void SetStarsCount(int starsCount)
	{
		this.starsCount = starsCount;
	}
	
	/**
	 * The star animation never writes this flag; it changes only through this setter.
	 */
	public void SetStarsHasCompleteShow(boolean starsHasCompleteShow)
	{
		this.starsHasCompleteShow = starsHasCompleteShow;
	}
	
	public boolean GetStarsHasCompleteShow()
	{
		return starsHasCompleteShow;
	}
	
	public void SetHasCompleteShow(boolean hasCompleteShow)
	{
		this.hasCompleteShow = hasCompleteShow;
	}
	
	public boolean GetHasCompleteShow()
	{
		return hasCompleteShow;
	}
	
	public void SetHasAllCompleteShow(boolean hasAllCompleteShow)
	{
		this.hasAllCompleteShow = hasAllCompleteShow;
	}
	
	public boolean GetHasAllCompleteShow()
	{
		return hasAllCompleteShow;
	}
	
	public boolean GetIsMenuButtonTouchDown()
	{
		return isMenuButtonTouchDown;
	}
	
	public void SetIsMenuButtonTouchDown(boolean isMenuButtonTouchDown)
	{
		this.isMenuButtonTouchDown = isMenuButtonTouchDown;
	}
	
	public boolean GetIsReplayButtonTouchDown()
	{
		return isReplayButtonTouchDown;
	}
	
	public void SetIsReplayButtonTouchDown(boolean isReplayButtonTouchDown)
	{
		this.isReplayButtonTouchDown = isReplayButtonTouchDown;
	}
	
	public boolean GetIsNextButtonTouchDown()
	{
		return isNextButtonTouchDown;
	}
	
	public void SetIsNextButtonTouchDown(boolean isNextButtonTouchDown)
	{
		this.isNextButtonTouchDown = isNextButtonTouchDown;
	}
	
	/**
	 * Touch-up flags are only stored and returned; no drawing here depends on them.
	 */
	public void SetIsMenuButtonTouchUp(boolean isMenuButtonTouchUp)
	{
		this.isMenuButtonTouchUp = isMenuButtonTouchUp;
	}
	
	public boolean GetIsMenuButtonTouchUp()
	{
		return isMenuButtonTouchUp;
	}
	
	public void SetIsReplayButtonTouchUp(boolean isReplayButtonTouchUp)
	{
		this.isReplayButtonTouchUp = isReplayButtonTouchUp;
	}
	
	public boolean GetIsReplayButtonTouchUp()
	{
		return isReplayButtonTouchUp;
	}
	
	public void SetIsNextButtonTouchUp(boolean isNextButtonTouchUp)
	{
		this.isNextButtonTouchUp = isNextButtonTouchUp;
	}
	
	public boolean GetIsNextButtonTouchUp()
	{
		return isNextButtonTouchUp;
	}
	
	/**
	 * Button rectangles are kept by reference and handed back unchanged; nothing in this class
	 * reads them.
	 */
	public void SetMenuButtonRectangle(Rectangle menuButtonRectangle)
	{
		this.menuButtonRectangle = menuButtonRectangle;
	}
	
	public Rectangle GetMenuButtonRectangle()
	{
		return menuButtonRectangle;
	}
	
	public void SetReplayButtonRectangle(Rectangle replayButtonRectangle)
	{
		this.replayButtonRectangle = replayButtonRectangle;
	}
	
	public Rectangle GetReplayButtonRectangle()
	{
		return replayButtonRectangle;
	}
	
	public void SetNextButtonRectangle(Rectangle nextButtonRectangle)
	{
		this.nextButtonRectangle = nextButtonRectangle;
	}
	
	public Rectangle GetNextButtonRectangle()
	{
		return nextButtonRectangle;
	}
	
	/**
	 * Pulls every region from the victory atlas, but only when the loading screen's asset manager
	 * exists and has finished loading that atlas. Otherwise every texture field stays null and the
	 * draw methods skip what is missing.
	 */
	public void LoadAllTextures()
	{
		if ( ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null && ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.VICTORY , TextureAtlas.class))
		{
			TextureAtlas textureAtlas = ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.VICTORY , TextureAtlas.class);
			
			if ( textureAtlas != null )
			{
				// Any exception is swallowed. Regions assigned before the failure stay set and
				// later ones remain null, which the null checks in the draw methods tolerate.
				try
				{
					victoryShadeTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.HELP_SHADER));
					
					// Five burst images: indices 0 to 3 are effect frames played by
					// DrawingStarsParticular, and the last one is the settled star that
					// DrawRawStars draws.
					victoryStarsParticularTextureRegion = new TextureRegion[5];
					
					int i;
					for ( i = 0 ; i < 5 ; i++ )
						victoryStarsParticularTextureRegion[i] = new TextureRegion(textureAtlas.findRegion(TextureName.TextureRegionPath[i]));
					
					// Eight sparkle images: 0 to 4 are drawn at native size and 5 to 7 are drawn
					// scaled.
					victoryNewRecordStarsTextureRegion = new TextureRegion[8];
					for ( i = 0 ; i < 8 ; i++ )
						victoryNewRecordStarsTextureRegion[i] = new TextureRegion(textureAtlas.findRegion(TextureName.victoryStarPath[i]));
					
					victoryNewRecordTextureRegion = new TextureRegion(textureAtlas.findRegion("victoryNewrecord"));
					
					dotTextureRegion = new TextureRegion(textureAtlas.findRegion("dot"));
					
					victoryBackgroundTextureRegion = new TextureRegion(textureAtlas.findRegion("victoryBackground"));
					
					pauseMenuTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.BUTTON_MENU));
					pauseRestartTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.BUTTON_RESTART));
					pauseNextTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.BUTTON_NEXT));
					
					// The digit glyphs sit on the same atlas page as the panel background, so that
					// page's texture becomes the font source.
					victoryScoresFontTexture = textureAtlas.findRegion("victoryBackground").getTexture();
					
					// Must run after the font texture is assigned, because
					// CreateIntegerToLetterMap returns early when it is null.
					CreateIntegerToLetterMap();
				}
				catch ( Exception e )
				{
					
				}
			}
		}
	}
	
	/**
	 * Builds the digit map for the shared NumberClass. Digits 0 to 9 map to glyphs cut from one
	 * row of the atlas page, each at y = 2 and 56 pixels tall, packed left to right with the
	 * widths given here. If the font texture is missing, scoresNumbeClass stays null and all
	 * number drawing is skipped.
	 */
	public void CreateIntegerToLetterMap()
	{
		if ( victoryScoresFontTexture == null )
			return;
		
		scoresNumbeClass = new NumberClass();
		
		final int[] number =
		{
				0,1,2,3,4,5,6,7,8,9
		};
		
		final Letter[] letter =
		{
			new Letter(0,2,50,56,new TextureRegion(victoryScoresFontTexture,2,2,50,56)),
			new Letter(53,2,30,56,new TextureRegion(victoryScoresFontTexture,53,2,30,56)),
			new Letter(83,2,45,56,new TextureRegion(victoryScoresFontTexture,83,2,45,56)),
			new Letter(128,2,45,56,new TextureRegion(victoryScoresFontTexture,128,2,45,56)),
			new Letter(173,2,51,56,new TextureRegion(victoryScoresFontTexture,173,2,51,56)),
			
			new Letter(224,2,46,56,new TextureRegion(victoryScoresFontTexture,224,2,46,56)),
			new Letter(270,2,45,56,new TextureRegion(victoryScoresFontTexture,270,2,45,56)),
			new Letter(316,2,47,56,new TextureRegion(victoryScoresFontTexture,316,2,47,56)),
			new Letter(363,2,47,56,new TextureRegion(victoryScoresFontTexture,363,2,47,56)),
			new Letter(410,2,46,56,new TextureRegion(victoryScoresFontTexture,410,2,46,56))
		};
		
		if ( scoresNumbeClass != null )
			scoresNumbeClass.SetIntegerToLetterMap(number, letter);
	}
	
	/**
	 * Per-frame entry point. The shade comes first and the buttons last, so the buttons overlay
	 * the panel. Before hasCompleteShow, DrawingDialog draws the shade and the scaled buttons
	 * itself, so skipping them here keeps them from being drawn twice.
	 */
	public void DrawingShowVictoryDialog(SpriteBatch spriteBatch , float deltaTime)
	{
		if ( hasCompleteShow )
			DrawingShaderTexture(spriteBatch);
		
		DrawingShowDialog(spriteBatch,deltaTime);
		
		if ( hasCompleteShow )
			DrawingButtonTouchDownEffect(spriteBatch);
	}
	
	/**
	 * Two phases. While the intro runs, DrawingDialog animates the panel until it reports
	 * completion. After that, each frame redraws the static panel, then the star bursts, and only
	 * when the stars are finished does it run the new-record stamp and sparkles.
	 */
	public void DrawingShowDialog(SpriteBatch spriteBatch , float deltaTime)
	{
		if ( !hasCompleteShow )
		{
			if ( DrawingDialog(spriteBatch,deltaTime) )
			{
				allStarShowTime = 0;
				hasCompleteShow = true;
			}
		}
		else
		{
			DrawVictoryDialog(spriteBatch);
			
			// True only after every awarded star has finished its burst; until then the new-record
			// stage does not start.
			if ( DrawingStarsParticular(spriteBatch,deltaTime) )
			{
				if ( isNewRecord )
				{
					DrawingNewRecord(spriteBatch,deltaTime);
					
					// The sparkles start only after the stamp has shrunk to its natural size, and
					// the whole show counts as complete from that frame on.
					if ( newRecordCompleteShow )
					{
						DrawingNewRecordStar(spriteBatch,deltaTime);
						
						hasAllCompleteShow = true;
					}
					else
						hasAllCompleteShow = false;
				}
				else
					hasAllCompleteShow = true;
			}
		}
	}
	
	private int mVictoryCounter = 0;
	
	/**
	 * Loops a 19-step sparkle sequence of 120 ms per step, 2280 ms in total. Steps 0 to 2 draw
	 * nothing. Steps 3 to 7 each show one fixed image, 0 to 4. Steps 8 to 16 grow images 5, 6 and
	 * 7 for three steps each. Steps 17 and 18 are a pause before the counter wraps.
	 */
	public void DrawingNewRecordStar(SpriteBatch spriteBatch , float deltaTime)
	{
		// The sum is computed in float and cast back to long, so fractions of a millisecond are
		// dropped each frame.
		newRecordStarUsedTime += 1000* deltaTime;
		
		index = (int) (newRecordStarUsedTime/NEW_RECORD_STAR_SHOW_TIME);
		
		if ( index >= 3 && index < 4 )
			DrawingStars(spriteBatch, 0);
		else if ( index >= 4 && index < 5 )
			DrawingStars(spriteBatch, 1);
		else if ( index >= 5 && index < 6 )
			DrawingStars(spriteBatch, 2);
		else if ( index >= 6 && index < 7 )
			DrawingStars(spriteBatch, 3);
		else if ( index >= 7 && index < 8 )
			DrawingStars(spriteBatch, 4);
		else if ( index >= 8 && index < 11 )
		{
			// Scale rises linearly over the three steps. For example, at 960 ms (step 8) it is
			// (960 − 840) / 180 ≈ 0.67, and just before 1320 ms it reaches about 2.67.
			scale =  (float) (newRecordStarUsedTime-7*NEW_RECORD_STAR_SHOW_TIME)/(1.5f*NEW_RECORD_STAR_SHOW_TIME);
			DrawingLittleStars(spriteBatch, 5 ,scale);
		}
		else if ( index >= 11 && index < 14 )
		{
			scale =  (float) (newRecordStarUsedTime-10*NEW_RECORD_STAR_SHOW_TIME)/(1.5f*NEW_RECORD_STAR_SHOW_TIME);
			DrawingLittleStars(spriteBatch, 6 , scale);
		}
		else if ( index >= 14 && index < 17 )
		{
			scale =  (float) (newRecordStarUsedTime-13*NEW_RECORD_STAR_SHOW_TIME)/(1.5f*NEW_RECORD_STAR_SHOW_TIME);
			DrawingLittleStars(spriteBatch, 7 , scale);
		}
		else if ( index >= 17 && index < 19 )
		{
			
		}
		
		// Restarting at 0 makes the sparkle sequence repeat for as long as the dialog keeps being
		// drawn.
		if ( index >= 19 )
			newRecordStarUsedTime = 0;
	}
	
	/**
	 * Draws sparkle image index at its native size times scale, centred on its anchor in
	 * newRecoredPosition, so it grows outward from that point.
	 */
	public void DrawingLittleStars(SpriteBatch spriteBatch , int index , float scale)
	{
		if ( victoryNewRecordRectangle == null || index >= victoryNewRecordRectangle.length || victoryNewRecordRectangle[index] == null )
			return;
		
		if ( newRecoredPosition == null || newRecoredPosition[index] == null || index >= newRecoredPosition.length )
			return;
		
		currentWidth = victoryNewRecordRectangle[index].width * scale;
		currentHeight = victoryNewRecordRectangle[index].height * scale;
		
		x = newRecoredPosition[index].x - currentWidth/2;
		y = newRecoredPosition[index].y - currentHeight/2;
		
		if ( victoryNewRecordStarsTextureRegion == null || index >= victoryNewRecordStarsTextureRegion.length || victoryNewRecordStarsTextureRegion[index] == null )
			return;
		
		spriteBatch.draw(victoryNewRecordStarsTextureRegion[index], x , y , currentWidth,currentHeight);
	}
	
	/**
	 * Draws sparkle image index at native size with its lower-left corner at the anchor, unlike
	 * DrawingLittleStars, which centres on it.
	 */
	public void DrawingStars(SpriteBatch spriteBatch , int index)
	{
		if ( victoryNewRecordStarsTextureRegion == null || victoryNewRecordRectangle == null || newRecoredPosition == null 
				|| index >= victoryNewRecordStarsTextureRegion.length || index >= victoryNewRecordRectangle.length || index >= newRecoredPosition.length )
			return;
		
		if ( victoryNewRecordStarsTextureRegion[index] != null )
			spriteBatch.draw(victoryNewRecordStarsTextureRegion[index], newRecoredPosition[index].x , newRecoredPosition[index].y , 
				victoryNewRecordRectangle[index].width , victoryNewRecordRectangle[index].height);
	}
	
	/**
	 * Animates the new-record stamp centred on (390, 440). Its scale is 2.8 at 0 ms and falls by
	 * 0.01 per millisecond. Once the scale drops below 1, after about 180 ms, the stamp is drawn
	 * at natural size, the completion flag is set, and the sound plays once.
	 */
	public void DrawingNewRecord(SpriteBatch spriteBatch , float deltaTime)
	{
		newRecordUsedTime += 1000*deltaTime;
		
		// Example: at 90 ms, rate = 2.8 − 0.9 = 1.9, so the stamp is drawn at 1.9 times its region
		// size.
		rate = 2.8f - newRecordUsedTime/100.0f;
		
		if ( rate < 1.0f )
		{
			newRecordCompleteShow = true;
			
			if ( !isNewRecordSoundPlay )
			{
				PlayNewRecordSound();
				
				isNewRecordSoundPlay = true;
			}
		}
		else
			newRecordCompleteShow = false;
		
		if ( !newRecordCompleteShow )
		{
			if ( victoryNewRecordTextureRegion != null )
			{
				textureWidth = victoryNewRecordTextureRegion.getRegionWidth() * rate;
				textureHeight = victoryNewRecordTextureRegion.getRegionHeight() * rate;
				
				spriteBatch.draw(victoryNewRecordTextureRegion, 390- textureWidth/2 , 440 - textureHeight/2 , textureWidth ,textureHeight);
			}
		}
		else
		{
			if ( victoryNewRecordTextureRegion != null )
			{
				textureWidth = victoryNewRecordTextureRegion.getRegionWidth();
				textureHeight = victoryNewRecordTextureRegion.getRegionHeight();
				
				spriteBatch.draw(victoryNewRecordTextureRegion, 390- textureWidth/2 , 440 - textureHeight/2 , textureWidth ,textureHeight);
			}
		}
	}
	
	/**
	 * Advances the intro clock and draws one intro frame. While the clock is negative nothing is
	 * drawn. From 0 to 270 ms the panel, the numbers and the three buttons are scaled by the
	 * current showRate step. Past 270 ms everything is drawn at full size and true is returned.
	 */
	public boolean DrawingDialog(SpriteBatch spriteBatch , float deltaTime)
	{
		hasComplete = false;
		
		// Frame seconds become whole milliseconds; the cast truncates, so a frame shorter than 1
		// ms adds nothing.
		allShowTime += (long) (1000*deltaTime);
		
		if ( allShowTime >= 0 )
			DrawingShaderTexture(spriteBatch);
		
		// Covers the whole step table, including exactly 270 ms, where the index equals the table
		// length and the full-size branch below is taken.
		if ( showRate != null && allShowTime >= 0 && allShowTime <= showRate.length * SHOW_TIME )
		{
			// Example: at 100 ms, index = 100 / 27 = 3, scale 0.74, so the panel is drawn at about
			// 306 by 498 around the centre.
			index = (int) (allShowTime/SHOW_TIME);
			
			if ( index >= 0 && index < showRate.length )
			{
				if ( victoryBackgroundTextureRegion != null )
				{
					currentWidth =  showRate[index] * 414;
					currentHeight = showRate[index] * 673;
					
					spriteBatch.draw(victoryBackgroundTextureRegion, centerX - currentWidth/2, centerY - currentHeight/2, 
							currentWidth,
							currentHeight);
				}
				
				DrawLevelFont(spriteBatch,showRate[index],showRate[index]);
				DrawScoresFont(spriteBatch,showRate[index],showRate[index]);
				DrawHighScoresFont(spriteBatch,showRate[index],showRate[index]);
				DrawPauseMenuTextureRegion(spriteBatch,showRate[index],showRate[index]);
				DrawPauseRestartTextureRegion(spriteBatch,showRate[index],showRate[index]);
				DrawPauseResumeTextureRegion(spriteBatch,showRate[index],showRate[index]);
			}
			else
			{
				if ( victoryBackgroundTextureRegion != null )
					spriteBatch.draw(victoryBackgroundTextureRegion, centerX - width/2, centerY - height/2, width,height);
				
				DrawLevelFont(spriteBatch,1.0f,1.0f);
				DrawScoresFont(spriteBatch,1.0f,1.0f);
				DrawHighScoresFont(spriteBatch,1.0f,1.0f);
				DrawPauseMenuTextureRegion(spriteBatch,1.0f,1.0f);
				DrawPauseRestartTextureRegion(spriteBatch,1.0f,1.0f);
				DrawPauseResumeTextureRegion(spriteBatch,1.0f,1.0f);
			}
		}
		
		// Strictly past the table, so the frame at exactly 270 ms is drawn but not yet reported as
		// complete.
		if ( showRate != null && allShowTime > showRate.length * SHOW_TIME )
		{
			hasComplete = true;
			
			if ( victoryBackgroundTextureRegion != null )
				spriteBatch.draw(victoryBackgroundTextureRegion, centerX - width/2, centerY - height/2, width,height);
			
			DrawLevelFont(spriteBatch,1.0f,1.0f);
			DrawScoresFont(spriteBatch,1.0f,1.0f);
			DrawHighScoresFont(spriteBatch,1.0f,1.0f);
			DrawPauseMenuTextureRegion(spriteBatch,1.0f,1.0f);
			DrawPauseRestartTextureRegion(spriteBatch,1.0f,1.0f);
			DrawPauseResumeTextureRegion(spriteBatch,1.0f,1.0f);
		}
		
		return hasComplete;
	}

	/**
	 * Static full-size panel with level, score and high score. The buttons are left to
	 * DrawingButtonTouchDownEffect, which may draw them pressed.
	 */
	public void DrawVictoryDialog(SpriteBatch spriteBatch)
	{
		if ( victoryBackgroundTextureRegion != null )
			spriteBatch.draw(victoryBackgroundTextureRegion, centerX - width/2, centerY - height/2, width,height);
		
		DrawLevelFont(spriteBatch,1.0f,1.0f);
		DrawScoresFont(spriteBatch,1.0f,1.0f);
		DrawHighScoresFont(spriteBatch,1.0f,1.0f);
	}
	
	/**
	 * Draws the level number at 0.7 times the intro scale through the shared NumberClass. A
	 * negative scale or a missing digit map skips the drawing.
	 */
	public void DrawLevelFont(SpriteBatch spriteBatch , float scaleX , float scaleY)
	{
		if ( scaleX < 0 || scaleY < 0 )
			return;
		
		if ( scoresNumbeClass == null )
			return;
		
		// All three number rows share one NumberClass, so each sets its own scale right before
		// drawing.
		scoresNumbeClass.SetScale(0.7f * scaleX, 0.7f * scaleY);
		
		scoresNumbeClass.DrawWappedWithXY(spriteBatch, currentLevel , 310 , 823, 200, NumberClass.HAlignment.LEFT,centerX,centerY);
		
		scoresNumbeClass.ClearNumberArray();
	}
	
	/**
	 * Draws the current score at half size, centred, with dot separators from dotTextureRegion,
	 * then clears both of the shared NumberClass's number arrays so the next row starts empty.
	 */
	public void DrawScoresFont(SpriteBatch spriteBatch , float scaleX , float scaleY)
	{
		if ( scaleX < 0 || scaleY < 0 )
			return;
		
		if ( scoresNumbeClass == null )
			return;
		
		scoresNumbeClass.SetScale(0.5f * scaleX, 0.5f * scaleY);
		
		scoresNumbeClass.DrawWrappedWithDot(spriteBatch, scores , 0 , 440, 480, NumberClass.HAlignment.CENTER,centerY,dotTextureRegion);
		
		scoresNumbeClass.ClearNumberArray();
		scoresNumbeClass.ClearResultsNumberArray();
	}
	
	/**
	 * Same as DrawScoresFont but for the high score on the lower row.
	 */
	public void DrawHighScoresFont(SpriteBatch spriteBatch , float scaleX , float scaleY)
	{
		if ( scaleX < 0 || scaleY < 0 )
			return;
		
		if ( scoresNumbeClass == null )
			return;
		
		scoresNumbeClass.SetScale(0.5f * scaleX, 0.5f * scaleY);
		
		scoresNumbeClass.DrawWrappedWithDot(spriteBatch, highScores , 0 , 250, 480, NumberClass.HAlignment.CENTER,centerY,dotTextureRegion);
		
		scoresNumbeClass.ClearNumberArray();
		scoresNumbeClass.ClearResultsNumberArray();
	}
	
	/**
	 * Plays each awarded star's 700 ms burst in turn and keeps the finished stars drawn. It
	 * returns true, drawing all awarded stars, once currentStarIndex has passed starsCount. With
	 * the default two stars this happens after about 1400 ms. With zero stars it happens on the
	 * second call.
	 */
	public boolean DrawingStarsParticular(SpriteBatch spriteBatch , float deltaTime)
	{
		if ( firstBeginStarsShow )
			firstBeginStarsShow = false;
		else
		{
			time += 1000*deltaTime;
			
			if ( currentStarIndex < 0 || currentStarIndex >= starsCount )
			{
				DrawRawStars(spriteBatch, deltaTime,starsCount);
				
				return true;
			}
			
			// Each star's sound plays once, when its burst begins. The flag is cleared when that
			// burst ends.
			if ( currentStarIndex == 0 && !isFirstStarPlay )
			{
				PlayStarFirstSound();
				
				isFirstStarPlay = true;
			}
			else if ( currentStarIndex == 1 && !isSecondStarPlay )
			{
				PlayStarSecondSound();
				
				isSecondStarPlay = true;
			}
			else if ( currentStarIndex == 2 && !isThirdStarPlay )
			{
				PlayStarThirdSound();
				
				isThirdStarPlay = true;
			}
			
			// Burst timeline per 100 ms phase: frame 0 at half alpha; frame 0 solid; frames 0 and
			// 1; frames 0 and 2; frame 0 faded with the settled star and frame 3; the same with
			// frame 3 at half alpha; frame 0 at quarter alpha with the settled star.
			if ( time >= 0 && time < 1*STAR_SHOW_TIME )
			{
				DrawStarsTextureRegion(spriteBatch,victoryStarsParticularTextureRegion,0,0.5f);
			}
			else if ( time >= STAR_SHOW_TIME && time < 2*STAR_SHOW_TIME )
			{
				DrawStarsTextureRegion(spriteBatch,victoryStarsParticularTextureRegion,0 , 1);
			}
			else if ( time >= 2*STAR_SHOW_TIME && time < 3*STAR_SHOW_TIME )
			{
				DrawStarsTextureRegion(spriteBatch,victoryStarsParticularTextureRegion,0 , 1);
				DrawStarsTextureRegion(spriteBatch,victoryStarsParticularTextureRegion,1 , 1);
			}
			else if ( time >= 3*STAR_SHOW_TIME && time < 4*STAR_SHOW_TIME )
			{
				DrawStarsTextureRegion(spriteBatch,victoryStarsParticularTextureRegion,0 , 1);
				DrawStarsTextureRegion(spriteBatch,victoryStarsParticularTextureRegion,2 , 1);
			}
			else if ( time >= 4*STAR_SHOW_TIME && time < 5*STAR_SHOW_TIME )
			{
				DrawStarsTextureRegion(spriteBatch,victoryStarsParticularTextureRegion,0 , 0.5f);
				
				DrawRawStars(spriteBatch, deltaTime,starsCount,currentStarIndex);
				DrawStarsTextureRegion(spriteBatch,victoryStarsParticularTextureRegion,3 , 1);
			}
			else if ( time >= 5*STAR_SHOW_TIME && time < 6*STAR_SHOW_TIME )
			{
				DrawStarsTextureRegion(spriteBatch,victoryStarsParticularTextureRegion,0,0.5f);
				
				DrawRawStars(spriteBatch, deltaTime,starsCount,currentStarIndex);
				DrawStarsTextureRegion(spriteBatch,victoryStarsParticularTextureRegion,3,0.5f);
			}
			else if ( time >= 6*STAR_SHOW_TIME && time < 7*STAR_SHOW_TIME )
			{
				DrawStarsTextureRegion(spriteBatch,victoryStarsParticularTextureRegion,0,0.25f);
				
				DrawRawStars(spriteBatch, deltaTime,starsCount,currentStarIndex);
			}
			
			// At 700 ms or later no phase above matched this frame. The burst is finished, so the
			// clock restarts and the next star begins.
			if ( time >= 7*STAR_SHOW_TIME )
			{
				if ( currentStarIndex == 0 )
					isFirstStarPlay = false;
				else if ( currentStarIndex == 1 )
					isSecondStarPlay = false;
				else if ( currentStarIndex == 2 )
					isThirdStarPlay = false;
				
				time = 0;
				currentStarIndex++;
			}
			
			// Passing currentStarIndex as the count draws every star before the current one,
			// including one that has just finished on this frame.
			DrawRawStars(spriteBatch, deltaTime,currentStarIndex);
		}
		
		return false;
	}
	
	/**
	 * Draws one burst frame centred on the current star's slot with the batch tint set to the
	 * given alpha, then restores opaque white so later draws are not faded.
	 */
	public void DrawStarsTextureRegion(SpriteBatch spriteBatch , TextureRegion[] victoryStarsParticularTextureRegion , int textureRegionIndex , float alpha)
	{
		spriteBatch.setColor(1.0f,1.0f,1.0f,alpha);
		
		if ( victoryStarsParticularTextureRegion != null && textureRegionIndex >= 0 && 
				victoryStarsParticularTextureRegion.length > textureRegionIndex && victoryStarsParticularTextureRegion[textureRegionIndex] != null )
		{
			if ( starPosition != null && currentStarIndex >= 0 && currentStarIndex < starPosition.length )
			{
				tempWidth = victoryStarsParticularTextureRegion[textureRegionIndex].getRegionWidth();
				tempHeight = victoryStarsParticularTextureRegion[textureRegionIndex].getRegionHeight();
				
				spriteBatch.draw(victoryStarsParticularTextureRegion[textureRegionIndex], starPosition[currentStarIndex].x - tempWidth/2 , starPosition[currentStarIndex].y - tempHeight/2 , tempWidth , tempHeight);
			}
		}
		
		spriteBatch.setColor(1.0f,1.0f,1.0f,1.0f);
	}
	
	/**
	 * Draws the settled star image (the last burst region) centred on slot startIndex; an index
	 * outside the three slots draws nothing.
	 */
	public void DrawRawStars(SpriteBatch spriteBatch , float deltaTime, int startsCount , int startIndex)
	{
		if ( victoryStarsParticularTextureRegion == null || victoryStarsParticularTextureRegion.length-1 < 0 || 
				victoryStarsParticularTextureRegion.length-1 >= victoryStarsParticularTextureRegion.length )
			return;
		
		if ( victoryStarsParticularTextureRegion[victoryStarsParticularTextureRegion.length-1] == null )
			return;
		
		if ( starPosition == null || startIndex < 0 || startIndex >= starPosition.length )
			return;
		
		if ( starPosition[startIndex] != null )
		{
			starWidth = victoryStarsParticularTextureRegion[victoryStarsParticularTextureRegion.length-1].getRegionWidth();
			starHeight = victoryStarsParticularTextureRegion[victoryStarsParticularTextureRegion.length-1].getRegionHeight();
			
			spriteBatch.draw(victoryStarsParticularTextureRegion[victoryStarsParticularTextureRegion.length-1], starPosition[startIndex].x - starWidth/2 , starPosition[startIndex].y - starHeight/2 , 
					starWidth,starHeight);
		}
	}
	
	private int starWidth;
	private int starHeight;
	/**
	 * Draws the settled star centred on each of the first startsCount slots; counts above three
	 * draw only three stars.
	 */
	public void DrawRawStars(SpriteBatch spriteBatch , float deltaTime, int startsCount)
	{
		for ( int i = 0 ; i < startsCount ; i++ )
		{
			if ( victoryStarsParticularTextureRegion == null || victoryStarsParticularTextureRegion.length-1 < 0 || 
					victoryStarsParticularTextureRegion.length-1 >= victoryStarsParticularTextureRegion.length )
				continue;
			
			if ( victoryStarsParticularTextureRegion[victoryStarsParticularTextureRegion.length-1] == null )
				continue;
			
			if ( starPosition == null || i < 0 || i >= starPosition.length )
				continue;
			
			if ( starPosition[i] != null )
			{
				starWidth = victoryStarsParticularTextureRegion[victoryStarsParticularTextureRegion.length-1].getRegionWidth();
				starHeight = victoryStarsParticularTextureRegion[victoryStarsParticularTextureRegion.length-1].getRegionHeight();
				
				spriteBatch.draw(victoryStarsParticularTextureRegion[victoryStarsParticularTextureRegion.length-1], starPosition[i].x - starWidth/2 , starPosition[i].y - starHeight/2 , 
						starWidth,starHeight);
			}
		}
	}
	
	/**
	 * Darkens the screen area from (0, 0) to (480, 800) with the shade image at 65% opacity, then
	 * resets the tint.
	 */
	public void DrawingShaderTexture(SpriteBatch spriteBatch)
	{
		if ( spriteBatch == null || victoryShadeTextureRegion == null )
			return;
		
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, 0.65f);
		
		spriteBatch.draw(victoryShadeTextureRegion, 0 , 0 , 480,800);
		
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
	}
	
	/**
	 * Pressed buttons are drawn at a reduced size around fixed screen points rather than from
	 * centerX and centerY. For example, the menu button at 0.74 times its size has its centre at
	 * (61 + w/2, 158 + h/2). Buttons that are not pressed fall back to the normal full-size draw.
	 */
	public void DrawingButtonTouchDownEffect(SpriteBatch spriteBatch)
	{
		if ( isMenuButtonTouchDown )
		{
			if ( pauseMenuTextureRegion != null )
				spriteBatch.draw(pauseMenuTextureRegion, pauseMenuTextureRegion.getRegionWidth()*0.13f + 61 , pauseMenuTextureRegion.getRegionHeight()*0.13f + 158 , 0.74f*pauseMenuTextureRegion.getRegionWidth() , 0.74f*pauseMenuTextureRegion.getRegionHeight());
		}
		else
			DrawPauseMenuTextureRegion(spriteBatch,1.0f,1.0f);
		
		if ( isReplayButtonTouchDown )
		{
			if ( pauseRestartTextureRegion != null )
				spriteBatch.draw(pauseRestartTextureRegion, pauseRestartTextureRegion.getRegionWidth()*0.13f + 301 , pauseRestartTextureRegion.getRegionHeight()*0.13f + 158 , 0.74f*pauseRestartTextureRegion.getRegionWidth() , 0.74f*pauseRestartTextureRegion.getRegionHeight());
		}
		else
			DrawPauseRestartTextureRegion(spriteBatch,1.0f,1.0f);
		
		if ( isNextButtonTouchDown )
		{
			if ( pauseNextTextureRegion != null )
				spriteBatch.draw(pauseNextTextureRegion, pauseNextTextureRegion.getRegionWidth()*0.05f + 180 , pauseNextTextureRegion.getRegionHeight()*0.05f + 92 , 0.9f*pauseNextTextureRegion.getRegionWidth() , 0.9f*pauseNextTextureRegion.getRegionHeight());
		}
		else
			DrawPauseResumeTextureRegion(spriteBatch,1.0f,1.0f);
	}
	
	/**
	 * Menu button at 95% of its region, centred 120 units left and 190 below the dialog centre.
	 * Both the offset and the size scale with the intro step, so the button moves with the growing
	 * panel.
	 */
	public void DrawPauseMenuTextureRegion(SpriteBatch spriteBatch , float scaleX , float scaleY)
	{
		if ( pauseMenuTextureRegion != null )
		{
			currentMenuWidth = pauseMenuTextureRegion.getRegionWidth()*0.95f*scaleX;
			currentMenuHeight = pauseMenuTextureRegion.getRegionHeight()*0.95f*scaleY;
			
			currentCenterMenuX = centerX-120*scaleX;
			currentCenterMenuY = centerY-190*scaleY;
			
			spriteBatch.draw(pauseMenuTextureRegion, currentCenterMenuX - currentMenuWidth/2 , currentCenterMenuY - currentMenuHeight/2, 
					currentMenuWidth, 
					currentMenuHeight);
		}
	}
	
	/**
	 * Restart button at 97% of its region, centred 120 right and 193 below the dialog centre,
	 * scaled the same way.
	 */
	public void DrawPauseRestartTextureRegion(SpriteBatch spriteBatch , float scaleX , float scaleY)
	{
		if ( pauseRestartTextureRegion != null )
		{
			currentMenuWidth = pauseRestartTextureRegion.getRegionWidth()*0.97f*scaleX;
			currentMenuHeight = pauseRestartTextureRegion.getRegionHeight()*0.97f*scaleY;
			
			currentCenterMenuX = centerX+120*scaleX;
			currentCenterMenuY = centerY-193*scaleY;
			
			spriteBatch.draw(pauseRestartTextureRegion, currentCenterMenuX - currentMenuWidth/2 , currentCenterMenuY - currentMenuHeight/2, 
					currentMenuWidth, 
					currentMenuHeight);
		}
	}
	
	/**
	 * Next button at 110% of its region, centred horizontally on the dialog and 255 units below it
	 * times the intro scale.
	 */
	public void DrawPauseResumeTextureRegion(SpriteBatch spriteBatch , float scaleX , float scaleY)
	{
		if ( pauseNextTextureRegion != null )
		{
			currentMenuWidth = pauseNextTextureRegion.getRegionWidth()*1.1f*scaleX;
			currentMenuHeight = pauseNextTextureRegion.getRegionHeight()*1.1f*scaleY;
			
			currentCenterMenuX = centerX;
			currentCenterMenuY = centerY-255*scaleY;
			
			spriteBatch.draw(pauseNextTextureRegion, currentCenterMenuX - currentMenuWidth/2 , currentCenterMenuY - currentMenuHeight/2, 
					currentMenuWidth, 
					currentMenuHeight);
		}
	}
	
	/**
	 * Sounds play only when the asset manager reports the clip as loaded; otherwise the call does
	 * nothing.
	 */
	public void PlayNewRecordSound()
	{
		if ( ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null 
				&& ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.new_record_down))
		{
			ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.new_record_down,Sound.class));
		}
	}
	
	public void PlayStarFirstSound()
	{
		if ( ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null 
				&& ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.complete_star_first))
		{
			ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.complete_star_first,Sound.class));
		}
	}
	
	public void PlayStarSecondSound()
	{
		if ( ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null 
				&& ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.complete_star_second))
		{
			ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.complete_star_second,Sound.class));
		}
	}
	
	public void PlayStarThirdSound()
	{
		if ( ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null 
				&& ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.complete_star_third))
		{
			ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.complete_star_third,Sound.class));
		}
	}
}
