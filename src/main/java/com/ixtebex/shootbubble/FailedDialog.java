/*
 * Draws an end-of-level panel on a SpriteBatch each frame in two variants: a failed panel with a
 * completion percentage, and a game over panel with score, record and a leaderboard button.
 * Regions come from an atlas in the loading screen's asset manager, and digit glyphs are cut from
 * that atlas's page texture into a NumberClass. Each frame DrawFailedDialog advances a millisecond
 * timer. Until the show finishes, the panel, buttons and numbers are scaled through the showRate
 * table. Once hasCompleteShow is set they are drawn at full size, and pressed buttons are drawn
 * smaller. Callers supply button rectangles, level, rate, scores and touch flags through setters,
 * then call Init or ReInit to replay the show.
 */
package com.ixtebex.shootbubble;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ixtebex.shootbubble.font.Letter;
import com.ixtebex.shootbubble.font.NumberClass;
import com.ixtebex.shootbubble.string.TextureName;

/**
 * The draw methods share scratch fields such as index, the current sizes, x and y, which each call
 * overwrites before reading, so no value in them carries meaning from one frame to the next.
 */
public class FailedDialog {
	private Texture texture;
	private TextureRegion failedBackgroundTextureRegion;
	private TextureRegion gameOverBackgroundTextureRegion;
	private float centerX;
	private float centerY;
	/**
	 * width and height are whole pixels, so the centring expressions width/2 and height/2 use
	 * integer division: a width of 401 puts the left edge at centerX - 200.
	 */
	private int width;
	private int height;
	
	private Rectangle tryAgainButtonRectangle;
	private Rectangle menuButtonRectangle;
	private TextureRegion failRestartTextureRegion;
	private TextureRegion failMenuTextureRegion;
	
	/**
	 * Milliseconds per animation step: showUsedTime / 27 picks the showRate entry, so the 11 steps
	 * of the failed show take about 297 ms once the timer reaches zero.
	 */
	private final long SHOW_TIME=27;
	/**
	 * The negative start delays the first drawn step. Long division truncates toward zero, so
	 * index first becomes 0 at -26 ms, about 149 ms after the start.
	 */
	private final long BEIGN_TIME=(-175); 
	/**
	 * Advanced by 1000 * delta in the show methods and cast to long, so the sub-millisecond part
	 * of each frame is dropped.
	 */
	private long showUsedTime;
	private int index;
	private NumberClass scoresNumbeClass=null;
	/**
	 * The panel grows from half size, overshoots to 1.09 and settles at 1.04; full size is drawn
	 * only after the last entry.
	 */
	private final float[] showRate={0.5f,0.58f,0.66f,0.74f,0.82f,0.9f,0.98f,1.06f,1.09f,1.04f};
	
	private float currentWidth;
	private float currentHeight;
	private float currentMenuWidth;
	private float currentMenuHeight;
	private float currentTryAgainWidth;
	private float currentTryAgainHeight;
	
	private TextureRegion percentTextureRegion;
	private TextureRegion dotTextureRegion;
	private float x,y;

	/**
	 * Set by the transfer methods when the timer passes the last step. While true, the show
	 * methods draw at scale 1 and button press feedback is enabled.
	 */
	private boolean hasCompleteShow;
	/**
	 * Only the TouchDown flags affect drawing here, choosing the shrunken button; the TouchUp
	 * flags are only stored and read back by callers.
	 */
	private boolean isMenuButtonTouchDown;
	private boolean isMenuButtonTouchUp;
	private boolean isTryAgainButtonTouchDown;
	private boolean isTryAgainButtonTouchUp;
	
	private boolean isLeaderBoardButtonTouchDown;
	private boolean isLeaderBoardButtonTouchUp;
	private Rectangle leaderBoardRectangle;
	private TextureRegion leaderBoardTextureRegion;
	
	private int currentLevel;
	/**
	 * Percentage drawn by the failed variant; ReInit resets it to 0 but keeps currentLevel.
	 */
	private int currentCompleteRate;
	
	private int finalScores;
	private long records;
	
	private Texture failedShadeTexture;
	private TextureRegion failedShadeTextureRegion;
	
	/**
	 * Sets the same state as Init and then loads the textures, which happens only here. The panel
	 * is centred on (centerX, centerY) with size width by height.
	 */
	public FailedDialog(float centerX,
			            float centerY,
			            int width,
			            int height){
		this.centerX=centerX;
		this.centerY=centerY;
		this.width=width;
		this.height=height;
		hasCompleteShow=false;
		isMenuButtonTouchDown=false;
		isMenuButtonTouchUp=false;
		isTryAgainButtonTouchDown=false;
		isTryAgainButtonTouchUp=false;
		isLeaderBoardButtonTouchDown=false;
		isLeaderBoardButtonTouchUp=false;
		showUsedTime=BEIGN_TIME;
		currentLevel=0;
		currentCompleteRate=0;
		LoadAllTextures();
	}
	/**
	 * Resets geometry, flags, timer, level and rate without reloading textures, so the
	 * constructor's load must already have succeeded for anything to draw.
	 */
	public void Init(float centerX,
			         float centerY,
			         int width,
			         int height){
		this.centerX=centerX;
		this.centerY=centerY;
		this.width=width;
		this.height=height;
		hasCompleteShow=false;
		isMenuButtonTouchDown=false;
		isMenuButtonTouchUp=false;
		isTryAgainButtonTouchDown=false;
		isTryAgainButtonTouchUp=false;
		isLeaderBoardButtonTouchDown=false;
		isLeaderBoardButtonTouchUp=false;
		showUsedTime=BEIGN_TIME;
		currentLevel=0;
		currentCompleteRate=0;
	}
	/**
	 * Replays the show with the current geometry and level; only the completion rate, touch flags
	 * and timer return to their start values.
	 */
	public void ReInit(){
		hasCompleteShow=false;
		isMenuButtonTouchDown=false;
		isMenuButtonTouchUp=false;
		isTryAgainButtonTouchDown=false;
		isTryAgainButtonTouchUp=false;
		isLeaderBoardButtonTouchDown=false;
		isLeaderBoardButtonTouchUp=false;
		showUsedTime=BEIGN_TIME;
		currentCompleteRate=0;
	}
	public void SetCurrentLevel(int level){
		currentLevel=level;
	}
	public void SetCurrentCompleteRate(int rate){
		currentCompleteRate=rate;
	}
	public void SetFinalScores(int finalScores){
		this.finalScores=finalScores;
	}
	public void SetRecords(long records){
		this.records=records;
	}
	public void SetLeaderBoardRectangle(Rectangle leaderBoardRectangle){
		this.leaderBoardRectangle=leaderBoardRectangle;
	}
	public Rectangle GetLeaderBoardRectangle(){
		return leaderBoardRectangle;
	}
	/**
	 * A value of -27 or less, after the next advance, gives a negative index and an empty frame. A
	 * value whose next advance reaches 297 ms ends the failed show on that frame; the game over
	 * show ends at 270 ms.
	 */
	public void SetShowUsedTime(long time){
		showUsedTime=time;
	}
	/**
	 * Fills the regions only when the atlas is already loaded in the asset manager. If it is not,
	 * or if any lookup throws, the remaining fields stay null, and the draw methods check for null
	 * and skip what they cannot draw.
	 */
	public void LoadAllTextures(){
		if(ShootBubbleGame.loadingScreen!=null &&
		   ShootBubbleGame.loadingScreen.GetAssetsManager()!=null){
			try {
				if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.FAILED_AND_GAMEOVER,TextureAtlas.class)){
					TextureAtlas textureAtlas=ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.FAILED_AND_GAMEOVER,TextureAtlas.class);
					if(textureAtlas!=null){
						gameOverBackgroundTextureRegion=new TextureRegion(textureAtlas.findRegion("gameoverBackground"));
						failedBackgroundTextureRegion=new TextureRegion(textureAtlas.findRegion("failedBackground"));
						failMenuTextureRegion=new TextureRegion(textureAtlas.findRegion(TextureName.BUTTON_MENU));
						failRestartTextureRegion=new TextureRegion(textureAtlas.findRegion(TextureName.BUTTON_RESTART));
						percentTextureRegion=new TextureRegion(textureAtlas.findRegion("percent"));
						dotTextureRegion=new TextureRegion(textureAtlas.findRegion("dot"));
						leaderBoardTextureRegion=new TextureRegion(textureAtlas.findRegion("leaderboard"));
						
						failedShadeTextureRegion=new TextureRegion(textureAtlas.findRegion(TextureName.HELP_SHADER));
						// The digit glyphs are cut from the page texture holding the leaderboard
						// region, so texture must be assigned before CreateIntegerToLetterMap
						// runs.
						texture=textureAtlas.findRegion("leaderboard").getTexture();
						
						CreateIntegerToLetterMap();
					}
				}
			} catch (Exception e) {
			}	
		}
	}
	/**
	 * Pairs number[i] with letter[i], each Letter built from a fixed pixel rectangle of texture.
	 * While texture is null, scoresNumbeClass stays null and every number draw is skipped.
	 */
	public void CreateIntegerToLetterMap(){
		if(texture!=null){
			scoresNumbeClass=new NumberClass();
			int[] number={0,1,2,3,4,5,6,7,8,9};
			Letter[] letter={
							 new Letter(380,126,50,56,new TextureRegion(texture,380,126,50,56)),
							 new Letter(431,126,30,56,new TextureRegion(texture,431,126,30,56)),
							 new Letter(461,126,43,56,new TextureRegion(texture,461,126,43,56)),
							 new Letter(506,126,45,56,new TextureRegion(texture,506,126,45,56)),
							 new Letter(551,126,50,56,new TextureRegion(texture,551,126,50,56)),
							 new Letter(603,126,45,56,new TextureRegion(texture,603,126,45,56)),
							 new Letter(649,126,44,56,new TextureRegion(texture,649,126,44,56)),
							 new Letter(693,126,48,56,new TextureRegion(texture,693,126,48,56)),
							 new Letter(742,126,45,56,new TextureRegion(texture,742,126,45,56)),
							 new Letter(788,126,46,56,new TextureRegion(texture,788,126,46,56))
							};
			if(scoresNumbeClass!=null){
				scoresNumbeClass.SetIntegerToLetterMap(number, letter);
			}
		}
	}
	
	public void SetMenuButtonRectangle(Rectangle rectangle){
		menuButtonRectangle=rectangle;
	}
	public Rectangle GetMenuButtonRectangle(){
		return menuButtonRectangle;
	}
	
	public void SetTryAgainButtonRectangle(Rectangle rectangle){
		tryAgainButtonRectangle=rectangle;
	}
	public Rectangle GetTryAgainButtonRectangle(){
		return tryAgainButtonRectangle;
	}
	
	public void SetIsTryAgainButtounouchDown(boolean flag){
		isTryAgainButtonTouchDown=flag;
	}
	public boolean GetIsTryAgainButtonTouchDown(){
		return isTryAgainButtonTouchDown;
	}
	public void SetIsTryAgainlButtonTouchUp(boolean flag){
		isTryAgainButtonTouchUp=flag;
	}
	public boolean GetIsTryAgainButtonTouchUp(){
		return isTryAgainButtonTouchUp;
	}
	public void SetIsMenuButtounouchDown(boolean flag){
		isMenuButtonTouchDown=flag;
	}
	public boolean GetIsMenuButtonTouchDown(){
		return isMenuButtonTouchDown;
	}
	public void SetIsMenulButtonTouchUp(boolean flag){
		isMenuButtonTouchUp=flag;
	}
	public boolean GetIsMenuButtonTouchUp(){
		return isMenuButtonTouchUp;
	}
	public void SetHasCompleteShow(boolean flag){
		hasCompleteShow=flag;
	}
	public boolean GetHasCompleteShow(){
		return hasCompleteShow;
	}
	public void SetIsLeaderBoardButtonTouchDown(boolean flag){
		isLeaderBoardButtonTouchDown=flag;
	}
	public boolean GetIsLeaderBoardButtonTouchDown(){
		return isLeaderBoardButtonTouchDown;
	}
	public void SetIsLeaderBoardButtonTouchUp(boolean flag){
		isLeaderBoardButtonTouchUp=flag;
	}
	public boolean GetIsLeaderBoardButtonTouchUp(){
		return isLeaderBoardButtonTouchUp;
	}
	
	// modeStyle 0 shows the failed dialog, 1 the game over dialog
	public void DrawFailedDialog(SpriteBatch spriteBatch,float delta,int modeStyle){
		// Any other modeStyle draws nothing and leaves the timer unchanged.
		if(modeStyle==0){
			DrawingShowFailedDialog(spriteBatch,delta);
		    // Feedback is drawn only after the show has finished, so touches during the grow
		    // animation produce no visible change.
		    if(hasCompleteShow){
			   DrawingButtonTouchDownEffect(spriteBatch,modeStyle);
		    }
		}else if(modeStyle==1){
			DrawingShowGameOverDialog(spriteBatch,delta);
			if(hasCompleteShow){
			   DrawingButtonTouchDownEffect(spriteBatch,modeStyle);
		    }
		}
	}
	/**
	 * Advances the timer, then draws the shade and either the growing panel or the finished panel
	 * with level, rate and percent at scale 1.
	 */
	public void DrawingShowFailedDialog(SpriteBatch spriteBatch,float delta){
		// With delta 0.016 each frame adds 16 ms, so index is -5 after the first frame and reaches
		// 0 on the tenth, at -15 ms.
		showUsedTime=(long)(showUsedTime+1000*delta);
		index=(int) (showUsedTime/SHOW_TIME);
		// Before index reaches 0 nothing is drawn. The hasCompleteShow test keeps the shade after
		// DrawTransfer has reset the timer to its negative start.
		if(index>=0 || hasCompleteShow){
			DrawingShaderTexture(spriteBatch);
		}
		if(failedBackgroundTextureRegion!=null){ 
		   if(!hasCompleteShow){	
		      DrawTransfer(spriteBatch);
		   }else{
		   	  // Buttons are not drawn in this branch; DrawFailedDialog adds them through
		   	  // DrawingButtonTouchDownEffect while hasCompleteShow is true.
		   	  DrawingBackground(spriteBatch);
		   	  DrawLevelFont(spriteBatch,1.0f,1.0f);
		   	  DrawHasCompleteRate(spriteBatch,1.0f,1.0f);
		   	  DrawPercent(spriteBatch,1.0f,1.0f);
		   }
		}
	}
	/**
	 * Writes its size and position into the shared fields currentWidth, currentHeight, x and y.
	 */
	public void DrawPercent(SpriteBatch spriteBatch,float scaleWidth,float scaleHeight){
		if(percentTextureRegion!=null){
			currentWidth=percentTextureRegion.getRegionWidth()*scaleWidth;
			currentHeight=percentTextureRegion.getRegionHeight()*scaleHeight;
			// Moves the anchor toward the dialog centre by the same scale as the panel, so the
			// glyph shrinks with it. For example, with centerX 240, a 40 px wide region and scale
			// 0.5: 240 + (295 - 240) * 0.5 - 10 = 257.5. The region width is halved with integer
			// division.
			x=(centerX+(275+percentTextureRegion.getRegionWidth()/2-centerX)*scaleWidth)-currentWidth/2.0f;
			y=(centerY+(310+percentTextureRegion.getRegionHeight()/2-centerY)*scaleHeight)-currentHeight/2.0f;
			spriteBatch.draw(percentTextureRegion, x, y,currentWidth,currentHeight);
		}
	}
	
	/**
	 * Same timing as the failed variant, but the finished panel shows level, score and record. The
	 * leaderboard button is then drawn by DrawingButtonTouchDownEffect, not here.
	 */
	public void DrawingShowGameOverDialog(SpriteBatch spriteBatch,float delta){
		showUsedTime=(long)(showUsedTime+1000*delta);
		index=(int) (showUsedTime/SHOW_TIME);
		if(index>=0 || hasCompleteShow){
			DrawingShaderTexture(spriteBatch);
		}
		if(gameOverBackgroundTextureRegion!=null){ 
		   if(!hasCompleteShow){
		      DrawGameOverTransfer(spriteBatch);
		   }else{
		   	  DrawingGameOverBackground(spriteBatch);
		   	  DrawLevelFont(spriteBatch,1.0f,1.0f);
		   	  DrawScoresFont(spriteBatch,1.0f,1.0f);
		   	  DrawHighScoresFont(spriteBatch,1.0f,1.0f);
		   }
		}
	}
	public void DrawingBackground(SpriteBatch spriteBatch){
		if(failedBackgroundTextureRegion!=null){
			spriteBatch.draw(failedBackgroundTextureRegion,(centerX-width/2),(centerY-height/2),width,height);
		}
	}
	public void DrawingGameOverBackground(SpriteBatch spriteBatch){
		if(gameOverBackgroundTextureRegion!=null){
			spriteBatch.draw(gameOverBackgroundTextureRegion,(centerX-width/2),(centerY-height/2),width,height);
		}
	}
	
	/**
	 * Dims the fixed 480 by 800 area at 65% opacity, then restores an opaque white tint so later
	 * draws in the same batch are not faded.
	 */
	public void DrawingShaderTexture(SpriteBatch spriteBatch){
		if(spriteBatch!=null && failedShadeTextureRegion!=null){ 
			spriteBatch.setColor(1,1,1,0.65f);
			spriteBatch.draw(failedShadeTextureRegion, 0, 0,480,800);
			spriteBatch.setColor(1,1,1,1);
		}
	}
	
	/**
	 * Clamps rate to the range 0 to 1. NaN fails both tests and is returned unchanged.
	 */
	public float CheckRate(float rate){
		if(rate<=0){
			rate=0;
		}else if(rate>=1){
			rate=1.0f;
		}
		return rate;
	}
	/**
	 * Called each frame while the show is incomplete. Steps 0 to 9 draw everything scaled by
	 * showRate, step 10 falls into the full-size branch, and from step 11 on it marks the show
	 * complete, resets the timer and draws at full size.
	 */
	public void DrawTransfer(SpriteBatch spriteBatch){
		index=(int) (showUsedTime/SHOW_TIME);
		if(index>=0 && index<=10){
			if(showRate!=null && index<showRate.length){
			   currentWidth=showRate[index]*width;
			   currentHeight=showRate[index]*height;
			   if(failedBackgroundTextureRegion!=null){
				 spriteBatch.draw(failedBackgroundTextureRegion,(centerX-currentWidth/2.0f),(centerY-currentHeight/2.0f),currentWidth,currentHeight);
			   }
			   if(menuButtonRectangle!=null){
			   	 currentMenuWidth=showRate[index]*menuButtonRectangle.width;
			   	 currentMenuHeight=showRate[index]*menuButtonRectangle.height;
			   	 if(failMenuTextureRegion!=null){
			   	 	// Only the sizes come from the rectangles. The menu centre moves from (240,
			   	 	// 420) at scale 0 to (150, 220) at scale 1, so at 0.5 it is at (195, 320); the
			   	 	// try again centre ends at (333, 220).
			   	 	spriteBatch.draw(failMenuTextureRegion,
			   	 		             (240-90*showRate[index])-currentMenuWidth/2,
			   	 		             (420-200*showRate[index])-currentMenuHeight/2,
			   	 		             currentMenuWidth,
			   	 		             currentMenuHeight);
			   	 }
			   }
			   if(tryAgainButtonRectangle!=null){
				   currentTryAgainWidth=showRate[index]*tryAgainButtonRectangle.width;
				   currentTryAgainHeight=showRate[index]*tryAgainButtonRectangle.height;
				   if(failRestartTextureRegion!=null){
				      spriteBatch.draw(failRestartTextureRegion,
				    		          (240+93*showRate[index])-currentTryAgainWidth/2,
				    		          (420-200*showRate[index])-currentTryAgainHeight/2,
				    		          currentTryAgainWidth,
				    		          currentTryAgainHeight);
				   }
			   }
			   DrawLevelFont(spriteBatch,showRate[index],showRate[index]);
			   DrawHasCompleteRate(spriteBatch,showRate[index],showRate[index]);
			   DrawPercent(spriteBatch,showRate[index],showRate[index]);
			}else{
				if(failedBackgroundTextureRegion!=null){
				   spriteBatch.draw(failedBackgroundTextureRegion,(centerX-width/2),(centerY-height/2),width,height);
				}
			    if(failMenuTextureRegion!=null && menuButtonRectangle!=null){
				   spriteBatch.draw(failMenuTextureRegion, menuButtonRectangle.x, menuButtonRectangle.y,menuButtonRectangle.width,menuButtonRectangle.height);
			    }
			    if(failRestartTextureRegion!=null && tryAgainButtonRectangle!=null){
			       spriteBatch.draw(failRestartTextureRegion, tryAgainButtonRectangle.x, tryAgainButtonRectangle.y,tryAgainButtonRectangle.width,tryAgainButtonRectangle.height);
			    }
				DrawLevelFont(spriteBatch,1.0f,1.0f);
				DrawHasCompleteRate(spriteBatch,1.0f,1.0f);
				DrawPercent(spriteBatch,1.0f,1.0f);
			}
		}
		if(index>10){
			// Resetting here means a later Init or ReInit, which clears hasCompleteShow, replays
			// the show from the delay.
			showUsedTime=BEIGN_TIME;
			hasCompleteShow=true;
			if(failedBackgroundTextureRegion!=null){
			   spriteBatch.draw(failedBackgroundTextureRegion,(centerX-width/2),(centerY-height/2),width,height);
			}
			if(failMenuTextureRegion!=null && menuButtonRectangle!=null){
			   spriteBatch.draw(failMenuTextureRegion, menuButtonRectangle.x, menuButtonRectangle.y,menuButtonRectangle.width,menuButtonRectangle.height);
			}
			if(failRestartTextureRegion!=null && tryAgainButtonRectangle!=null){
			   spriteBatch.draw(failRestartTextureRegion, tryAgainButtonRectangle.x, tryAgainButtonRectangle.y,tryAgainButtonRectangle.width,tryAgainButtonRectangle.height);
			}
			DrawLevelFont(spriteBatch,1.0f,1.0f);
			DrawHasCompleteRate(spriteBatch,1.0f,1.0f);
			DrawPercent(spriteBatch,1.0f,1.0f);
		}
	}
	
	/**
	 * Game over counterpart of DrawTransfer that also scales the leaderboard button. It completes
	 * at step 10 rather than 11, so on that frame the full-size branch and the completion block
	 * both draw.
	 */
	public void DrawGameOverTransfer(SpriteBatch spriteBatch){
		index=(int) (showUsedTime/SHOW_TIME);
		if(index>=0 && index<=10){
			if(showRate!=null && index<showRate.length){
			   currentWidth=showRate[index]*width;
			   currentHeight=showRate[index]*height;
			   if(spriteBatch!=null && gameOverBackgroundTextureRegion!=null){
				   spriteBatch.draw(gameOverBackgroundTextureRegion,centerX-currentWidth/2.0f,centerY-currentHeight/2.0f,currentWidth,currentHeight);
			   }
			   if(menuButtonRectangle!=null){
			      currentMenuWidth=showRate[index]*menuButtonRectangle.width;
			      currentMenuHeight=showRate[index]*menuButtonRectangle.height;
			      if(spriteBatch!=null && failMenuTextureRegion!=null){
			         spriteBatch.draw(failMenuTextureRegion,(240-90*showRate[index])-currentMenuWidth/2.0f,(420-showRate[index]*200)-currentMenuHeight/2.0f,currentMenuWidth,currentMenuHeight);
			      }
			   }
			   if(tryAgainButtonRectangle!=null){
				   currentTryAgainWidth=showRate[index]*tryAgainButtonRectangle.width;
				   currentTryAgainHeight=showRate[index]*tryAgainButtonRectangle.height;
				   if(failRestartTextureRegion!=null){
				      spriteBatch.draw(failRestartTextureRegion,(240+93*showRate[index])-currentTryAgainWidth/2.0f,(420-showRate[index]*200)-currentTryAgainHeight/2.0f,currentTryAgainWidth,currentTryAgainHeight);
				   }
			   }
			   DrawLevelFont(spriteBatch,showRate[index],showRate[index]);
			   DrawScoresFont(spriteBatch,showRate[index],showRate[index]);
			   DrawHighScoresFont(spriteBatch,showRate[index],showRate[index]);
			   DrawLeadBoardTextureRegion(spriteBatch,showRate[index],showRate[index]);
			}else{
				if(gameOverBackgroundTextureRegion!=null){
				   spriteBatch.draw(gameOverBackgroundTextureRegion,(centerX-width/2),(centerY-height/2),width,height);
				}
			    if(failMenuTextureRegion!=null && menuButtonRectangle!=null){
				   spriteBatch.draw(failMenuTextureRegion, menuButtonRectangle.x, menuButtonRectangle.y,menuButtonRectangle.width,menuButtonRectangle.height);
			    }
			    if(failRestartTextureRegion!=null && tryAgainButtonRectangle!=null){
			       spriteBatch.draw(failRestartTextureRegion, tryAgainButtonRectangle.x, tryAgainButtonRectangle.y,tryAgainButtonRectangle.width,tryAgainButtonRectangle.height);
			    }
				DrawLevelFont(spriteBatch,1.0f,1.0f);
				DrawScoresFont(spriteBatch,1.0f,1.0f);
				DrawHighScoresFont(spriteBatch,1.0f,1.0f);
				DrawLeadBoardTextureRegion(spriteBatch,1.0f,1.0f);
			}
		}
		if(index>=10){
			showUsedTime=BEIGN_TIME;
			hasCompleteShow=true;
			if(gameOverBackgroundTextureRegion!=null){
			   spriteBatch.draw(gameOverBackgroundTextureRegion,(centerX-width/2),(centerY-height/2),width,height);
			}
			if(failMenuTextureRegion!=null && menuButtonRectangle!=null){
			   spriteBatch.draw(failMenuTextureRegion, menuButtonRectangle.x, menuButtonRectangle.y,menuButtonRectangle.width,menuButtonRectangle.height);
			}
			if(failRestartTextureRegion!=null && tryAgainButtonRectangle!=null){
			   spriteBatch.draw(failRestartTextureRegion, tryAgainButtonRectangle.x, tryAgainButtonRectangle.y,tryAgainButtonRectangle.width,tryAgainButtonRectangle.height);
			}
			DrawLevelFont(spriteBatch,1.0f,1.0f);
			DrawScoresFont(spriteBatch,1.0f,1.0f);
			DrawHighScoresFont(spriteBatch,1.0f,1.0f);
			DrawLeadBoardTextureRegion(spriteBatch,1.0f,1.0f);
		}
	}
	/**
	 * Draws currentLevel at 70% glyph scale with left alignment. Its x moves from centerX toward
	 * 293 as the scale rises, and y stays fixed at 758.
	 */
	public void DrawLevelFont(SpriteBatch spriteBatch,float scaleWidth,float scaleHeight){
		if(scaleWidth>=0 && scaleHeight>=0 && scoresNumbeClass!=null){
		   scoresNumbeClass.SetScale(0.70f*scaleWidth, 0.70f*scaleHeight);
		   scoresNumbeClass.DrawWapped(spriteBatch, currentLevel, centerX+(293-centerX)*scaleWidth, 758, 480, NumberClass.HAlignment.LEFT,centerY);
		   // The same NumberClass draws every number in this class, so each draw sets its own
		   // scale and calls the clear methods afterwards.
		   scoresNumbeClass.ClearNumberArray();
		}
	}
	public void DrawScoresFont(SpriteBatch spriteBatch,float scaleWidth,float scaleHeight){
		if(scaleWidth>=0 && scaleHeight>=0 && scoresNumbeClass!=null){
		   scoresNumbeClass.SetScale(0.50f*scaleWidth, 0.50f*scaleHeight);
		   // Score and record use the variant that takes the dot region and clear both arrays; the
		   // level and rate draws clear only one.
		   scoresNumbeClass.DrawWrappedWithDot(spriteBatch, finalScores, 0, 400, 480, NumberClass.HAlignment.CENTER,centerY,dotTextureRegion);
		   scoresNumbeClass.ClearNumberArray();
		   scoresNumbeClass.ClearResultsNumberArray();
		}
	}
	public void DrawHighScoresFont(SpriteBatch spriteBatch,float scaleWidth,float scaleHeight){
		if(scaleWidth>=0 && scaleHeight>=0 && scoresNumbeClass!=null){
		   scoresNumbeClass.SetScale(0.50f*scaleWidth, 0.50f*scaleHeight);
		   scoresNumbeClass.DrawWrappedWithDot(spriteBatch, records, 0, 185, 480, NumberClass.HAlignment.CENTER,centerY,dotTextureRegion);
		   scoresNumbeClass.ClearNumberArray();
		   scoresNumbeClass.ClearResultsNumberArray();
		}
	}
	/**
	 * Centred horizontally on centerX; its centre y moves from centerY at scale 0 to 525 at scale
	 * 1. The locals shadow the shared size fields, leaving those fields untouched.
	 */
	public void DrawLeadBoardTextureRegion(SpriteBatch spriteBatch,float scaleWidth,float scaleHeight){
		if(scaleWidth>=0 && scaleHeight>=0 && leaderBoardTextureRegion!=null && leaderBoardRectangle!=null){
		   float currentWidth=leaderBoardRectangle.width*scaleWidth;
		   float currentHeight=leaderBoardRectangle.height*scaleHeight;
		   float x=centerX-0.5f*currentWidth;
		   float y=(centerY+(525-centerY)*scaleHeight)-0.5f*currentHeight;
		   spriteBatch.draw(leaderBoardTextureRegion, x, y,currentWidth,currentHeight);
		}
	}
	/**
	 * Draws the completion rate at 130% glyph scale, passing x 0, y 355, width 260 and right
	 * alignment. Unlike the level, its position does not move with the scale.
	 */
	public void DrawHasCompleteRate(SpriteBatch spriteBatch,float scaleWidth,float scaleHeight){
		if(scaleWidth>=0 && scaleHeight>=0 && scoresNumbeClass!=null){
		   scoresNumbeClass.SetScale(1.30f*scaleWidth, 1.30f*scaleHeight);
		   scoresNumbeClass.DrawWapped(spriteBatch, currentCompleteRate, 0, 355, 260, NumberClass.HAlignment.RIGHT,centerY);
		   scoresNumbeClass.ClearNumberArray();
		}
	}
	
	/**
	 * Draws each button at full size, or at 80% about its own centre while its TouchDown flag is
	 * set. For a 100 by 60 menu rectangle at (100, 190), that gives 80 by 48 at (110, 196).
	 */
	public void DrawingButtonTouchDownEffect(SpriteBatch spriteBatch,int modeStyle){
		if(isMenuButtonTouchDown){
			if(failMenuTextureRegion!=null && menuButtonRectangle!=null){
			   currentWidth=menuButtonRectangle.width*0.8f;
			   currentHeight=menuButtonRectangle.height*0.8f;	
			   spriteBatch.draw(failMenuTextureRegion, 
					            (menuButtonRectangle.x+menuButtonRectangle.width/2.0f)-currentWidth/2.0f,
					            (menuButtonRectangle.y+menuButtonRectangle.height/2.0f)-currentHeight/2.0f,
					            currentWidth,
					            currentHeight);
			}
		}else{
			if(failMenuTextureRegion!=null & menuButtonRectangle!=null){
			   spriteBatch.draw(failMenuTextureRegion, menuButtonRectangle.x, menuButtonRectangle.y,menuButtonRectangle.width,menuButtonRectangle.height);
			}
		}
		if(isTryAgainButtonTouchDown){
		   if(failRestartTextureRegion!=null && tryAgainButtonRectangle!=null){
			  currentWidth=tryAgainButtonRectangle.width*0.8f;
			  currentHeight=tryAgainButtonRectangle.height*0.8f;
			  spriteBatch.draw(failRestartTextureRegion, 
					           (tryAgainButtonRectangle.x+tryAgainButtonRectangle.width/2.0f)-currentWidth/2.0f,
					           (tryAgainButtonRectangle.y+tryAgainButtonRectangle.height/2.0f)-currentHeight/2.0f,
					           currentWidth, 
					           currentHeight);
		   }
		}else{
			if(failRestartTextureRegion!=null && tryAgainButtonRectangle!=null){
			   spriteBatch.draw(failRestartTextureRegion, tryAgainButtonRectangle.x, tryAgainButtonRectangle.y,tryAgainButtonRectangle.width,tryAgainButtonRectangle.height);
			}
		}
		
		// Only the game over variant has a leaderboard button; while pressed it shrinks to 90%
		// width and 80% height about its centre.
		if(modeStyle==1){
			if(isLeaderBoardButtonTouchDown){
			   if(leaderBoardTextureRegion!=null && leaderBoardRectangle!=null){
				  currentWidth=leaderBoardRectangle.width*0.9f;
				  currentHeight=leaderBoardRectangle.height*0.8f;
				  spriteBatch.draw(leaderBoardTextureRegion, 
						           (leaderBoardRectangle.x+leaderBoardRectangle.width/2.0f)-currentWidth/2.0f,
						           (leaderBoardRectangle.y+leaderBoardRectangle.height/2.0f)-currentHeight/2.0f,
						            currentWidth, 
						            currentHeight);
			   }
			}else{
				if(leaderBoardTextureRegion!=null && leaderBoardRectangle!=null){
				   spriteBatch.draw(leaderBoardTextureRegion, leaderBoardRectangle.x, leaderBoardRectangle.y,leaderBoardRectangle.width,leaderBoardRectangle.height);
				}
			}
		}
		
	}
}
