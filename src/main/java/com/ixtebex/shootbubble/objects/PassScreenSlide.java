/*
 * Draws one page of a level-select grid: sixteen cells in four rows of four, each either an
 * unlocked bubble with its level number or a gray bubble with a lock, plus up to three earned
 * stars. A caller sets the textures, the page's first level through SetBeginIndex and the
 * horizontal offset x, then calls Draw each frame with a scene index. Draw reads that scene's
 * unlock limit and star table from SharedPreferenceObject. The pressed cell, set through
 * UpdateCurrentTouchDownIndex, is drawn slightly shrunk, and alpha fades the whole page.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ixtebex.shootbubble.font.NumberClass;
import com.ixtebex.shootbubble.shared.SharedPreferenceObject;

public class PassScreenSlide{
	//当前最多能玩的关卡
	public static int currentCanPlayIndex=1;
	//这一个屏幕中显示的关卡数量
	public static final int TOTAL_PASS_COUNT=16;
	//当前的透明程度
	private float alpha;
	
	//暂时存放偏移量
	private static int offsetX[]={11,36,61};
	private static int offsetY[]={13,5,13};
	//被选中
	private static int selectOffsetX[]={13,34,54};
	private static int selectOffsetY[]={16,9,16};
	private final int starWidth=25;
	private final int starHeight=25;
	//被按下状态的参数
	private float width;
	private float height;
	private float beginX;
	private float beginY;
	
	/**
	 * Index of the first level on this page; cell i shows level beginIndex+i+1.
	 */
	private int beginIndex;
	private float x;
	private float y;
	//滑动起始点
	private float beginPositionX;
	//缩放比例
	private float scaleX;
	private float scaleY;
	//当前星星个数
	private int starsCount;
	
	//当前的按下状态
	private int currentTouchDownIndex;
	
	//总共有16关
	public static Rectangle singPassRectangle[]=new Rectangle[]{
		new Rectangle(18,550,96,122),
		new Rectangle(18+96+20,550,96,122),
		new Rectangle(18+96*2+40,550,96,122),
		new Rectangle(18+96*3+60,550,96,122),
		
		new Rectangle(18,410,96,122),
		new Rectangle(18+96+20,410,96,122),
		new Rectangle(18+96*2+40,410,96,122),
		new Rectangle(18+96*3+60,410,96,122),
		
		new Rectangle(18,270,96,122),
		new Rectangle(18+96+20,270,96,122),
		new Rectangle(18+96*2+40,270,96,122),
		new Rectangle(18+96*3+60,270,96,122),
		
		new Rectangle(18,130,96,122),
		new Rectangle(18+96+20,130,96,122),
		new Rectangle(18+96*2+40,130,96,122),
		new Rectangle(18+96*3+60,130,96,122),
	};
	
	private TextureRegion bubbleTextureRegion;
	private TextureRegion grayBubbleTextureRegion;
	private TextureRegion lockTextureRegion;
	
	private TextureRegion starTextureRegion;
	
	/**
	 * Starts with no pressed cell, the first page, full opacity, and beginPositionX equal to x.
	 */
	public PassScreenSlide(float x,float y,float width,float height,int index){
		this.currentTouchDownIndex=-1;
		this.starsCount=0;
		this.beginIndex=0;
		this.x=x;
		this.y=y;
		this.beginPositionX=x;
		this.alpha=1f;
	}
	
	/**
	 * Moves the page and resets beginPositionX to the same x.
	 */
	public void SetParameter(float x,float y){
		this.x=x;
		this.y=y;
		this.beginPositionX=x;
	}
	
	public void SetAlpha(float alpha){
		this.alpha=alpha;
	}
	
	public float GetAlpha(){
		return alpha;
	}
	public void SetBeginIndex(int beginIndex){
		this.beginIndex=beginIndex;
	}
	
	public void SetBubbleTextureRegion(TextureRegion bubbleTextureRegion,TextureRegion grayBubbleTextureRegion,TextureRegion lockTextureRegion,TextureRegion starTextureRegion){
		this.bubbleTextureRegion=bubbleTextureRegion;
		this.grayBubbleTextureRegion=grayBubbleTextureRegion;
		this.lockTextureRegion=lockTextureRegion;
		
		this.starTextureRegion=starTextureRegion;
	}
	
	public void UpdateCurrentTouchDownIndex(int currentTouchDownIndex){
		this.currentTouchDownIndex=currentTouchDownIndex;
	}
	
	public int GetCurrentTouchDownIndex(){
		return this.currentTouchDownIndex;
	}
	
	public void SetBeginPositionX(float beginPositionX){
		this.beginPositionX=beginPositionX;
	}
	
	public float GetBeginPositionX(){
		return this.beginPositionX;
	}
	
	public void SetX(float x){
		this.x=x;
	}
	
	public float GetX(){
		return this.x;
	}

	public void Draw(SpriteBatch spriteBatch,NumberClass numbeClass,int sceneIndex){
		// Clamps alpha to 0 to 1 and stores the result before it is used as the batch tint.
		if(alpha<=0)alpha=0f;
		if(alpha>=1)alpha=1f;
		// Any other scene index leaves currentCanPlayIndex at its previous value and draws no
		// stars.
		if(sceneIndex==0){
			currentCanPlayIndex=SharedPreferenceObject.firstCanUseIndex;
		}else if(sceneIndex==1){
			currentCanPlayIndex=SharedPreferenceObject.secondCanUseIndex;
		}else if(sceneIndex==2){
			currentCanPlayIndex=SharedPreferenceObject.thirdCanUseIndex;
		}
		//绘制可玩关卡用白色
		spriteBatch.setColor(1, 1, 1, alpha);
		
		for(int i=0;i<TOTAL_PASS_COUNT;i++){
			if(bubbleTextureRegion!=null&&i>=0&&i<singPassRectangle.length){
				// Example: with beginIndex 16 and currentCanPlayIndex 20, cells 0 to 3 (levels 17
				// to 20) are unlocked and the rest get the gray bubble.
				if((this.beginIndex+i<currentCanPlayIndex)){
					if(currentTouchDownIndex==i){
						// The pressed bubble is drawn at 90% size and centred in its cell: for
						// cell 0 it is 86.4 by 109.8 at x+22.8, 556.1.
						this.width=singPassRectangle[i].width*0.9f;
						this.height=singPassRectangle[i].height*0.9f;
						this.beginX=this.x+singPassRectangle[i].x+singPassRectangle[i].width/2-width/2;
						this.beginY=singPassRectangle[i].y+singPassRectangle[i].height/2-height/2;
						spriteBatch.draw(this.bubbleTextureRegion,beginX,beginY, width, height);
					}else{
						spriteBatch.draw(this.bubbleTextureRegion,x+singPassRectangle[i].x,singPassRectangle[i].y, singPassRectangle[i].width, singPassRectangle[i].height);
					}
				}else{
					if(grayBubbleTextureRegion!=null){
						spriteBatch.draw(this.grayBubbleTextureRegion,x+singPassRectangle[i].x,singPassRectangle[i].y, singPassRectangle[i].width, singPassRectangle[i].height);
					}
				}
			}
		}
		// Second pass, drawn over the bubbles from the first pass: a number on each unlocked cell,
		// a lock on each locked one.
		for(int i=0;i<TOTAL_PASS_COUNT;i++){
			if((this.beginIndex+i<currentCanPlayIndex)){
				if(numbeClass!=null){
					// Scale 0.5, or 0.45 for the pressed cell so the number matches its shrunken
					// bubble.
					scaleX=0.5f;
					scaleY=0.5f;
					if(currentTouchDownIndex==i){
						scaleX=0.45f;
						scaleY=0.45f;
					}
					numbeClass.SetScale(scaleX, scaleY);
					if(i<singPassRectangle.length&&i>=0){
						numbeClass.SetRGB(1, 1, 1,alpha);
						// The number is centred across the cell width; its vertical position is 24
						// plus the cell y plus half the cell width, which gives 622 for the top
						// row.
						numbeClass.DrawCenterWrapped(spriteBatch,(this.beginIndex+i)+1,this.x+singPassRectangle[i].x,24+singPassRectangle[i].y+singPassRectangle[i].width/2,singPassRectangle[i].width,NumberClass.HAlignment.CENTER);						
					}
					numbeClass.ClearNumberArray();
				}
			}else{
				if(this.lockTextureRegion!=null){
					// The lock is drawn at three eighths of its region size, centred on the same
					// point as the numbers.
					width=0.75f*lockTextureRegion.getRegionWidth()/2;
					height=0.75f*lockTextureRegion.getRegionHeight()/2;
					spriteBatch.setColor(1f, 1f, 1f, alpha);
					spriteBatch.draw(lockTextureRegion,this.x+singPassRectangle[i].x+singPassRectangle[i].width/2-width/2,24+singPassRectangle[i].y+singPassRectangle[i].width/2-height/2,width,height);
				}
			}
		}
		// Third pass draws stars from the scene's star table, indexed by the absolute level
		// beginIndex+i; levels past the end of the table get none.
		for(int i=0;i<TOTAL_PASS_COUNT;i++){
			if(sceneIndex==0){
				//选中
				if(currentTouchDownIndex==i){
					
					if(this.beginIndex+i<SharedPreferenceObject.firstSceneStarsCount.length){
						starsCount=SharedPreferenceObject.firstSceneStarsCount[this.beginIndex+i];
						for(int j=0;j<starsCount;j++){
							spriteBatch.draw(starTextureRegion,this.x+singPassRectangle[i].x+PassScreenSlide.selectOffsetX[j]*1.1f, PassScreenSlide.selectOffsetY[j]*1.1f+singPassRectangle[i].y,starWidth*0.9f, starHeight*0.9f);
						}
					}
					
				}else{
					if(this.beginIndex+i<SharedPreferenceObject.firstSceneStarsCount.length){
						starsCount=SharedPreferenceObject.firstSceneStarsCount[this.beginIndex+i];
						for(int j=0;j<starsCount;j++){
							spriteBatch.draw(starTextureRegion,this.x+singPassRectangle[i].x+PassScreenSlide.offsetX[j], PassScreenSlide.offsetY[j]+singPassRectangle[i].y,starWidth, starHeight);
						}
					}
				}
			}else if(sceneIndex==1){
				//选中
				if(currentTouchDownIndex==i){
					
					if(this.beginIndex+i<SharedPreferenceObject.secondSceneStarsCount.length){
						starsCount=SharedPreferenceObject.secondSceneStarsCount[this.beginIndex+i];
						for(int j=0;j<starsCount;j++){
							spriteBatch.draw(starTextureRegion,this.x+singPassRectangle[i].x+PassScreenSlide.selectOffsetX[j]*1.1f, PassScreenSlide.selectOffsetY[j]*1.1f+singPassRectangle[i].y,starWidth*0.9f, starHeight*0.9f);
						}
					}
					
				}else{
					if(this.beginIndex+i<SharedPreferenceObject.secondSceneStarsCount.length){
						starsCount=SharedPreferenceObject.secondSceneStarsCount[this.beginIndex+i];
						for(int j=0;j<starsCount;j++){
							spriteBatch.draw(starTextureRegion,this.x+singPassRectangle[i].x+PassScreenSlide.offsetX[j], PassScreenSlide.offsetY[j]+singPassRectangle[i].y,starWidth, starHeight);
						}
					}
				}
			}else if(sceneIndex==2){
				//选中
				if(currentTouchDownIndex==i){
					
					if(this.beginIndex+i>=0&&this.beginIndex+i<SharedPreferenceObject.thirdSceneStarsCount.length){
						starsCount=SharedPreferenceObject.thirdSceneStarsCount[this.beginIndex+i];
						for(int j=0;j<starsCount;j++){
							spriteBatch.draw(starTextureRegion,this.x+singPassRectangle[i].x+PassScreenSlide.selectOffsetX[j]*1.1f, PassScreenSlide.selectOffsetY[j]*1.1f+singPassRectangle[i].y,starWidth*0.9f, starHeight*0.9f);
						}
					}
					
				}else{
					if(this.beginIndex+i>=0&&this.beginIndex+i<SharedPreferenceObject.thirdSceneStarsCount.length){
						starsCount=SharedPreferenceObject.thirdSceneStarsCount[this.beginIndex+i];
						for(int j=0;j<starsCount;j++){
							spriteBatch.draw(starTextureRegion,this.x+singPassRectangle[i].x+PassScreenSlide.offsetX[j], PassScreenSlide.offsetY[j]+singPassRectangle[i].y,starWidth, starHeight);
						}
					}
				}
			}
		}
		
		// Restores an opaque white tint so that later drawing with this batch is not faded.
		spriteBatch.setColor(1, 1, 1, 1f);
	}
}
