/*
 * Draws a line sprite with an optional overlay whose alpha rises and falls over a one-second
 * cycle. The cycle is driven by frame delta accumulated in usedTime, so the pulsing overload has
 * to be called every frame for the timing to advance.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SecurityLine{
	private float x;
	private float y;
	/**
	 * Length of each half of the cycle in milliseconds, so a full pulse takes 1000 ms.
	 */
	private final int SHOW_TIME=500;
	private long beginTime;
	private long usedTime;
	
	private float currentSecondAlpha;
	
	private boolean firstShow;
	public SecurityLine(){
		this.x=0;
		this.y=0;
		this.usedTime=0;
		this.currentSecondAlpha=0.2f;
		this.firstShow=true;
	}
	
	public SecurityLine(float x,float y){
		this.x=x;
		this.y=y;
		this.currentSecondAlpha=0.2f;
	}
	
	public void SetUsedTime(long usedTime){
		this.usedTime=usedTime;
	}

	
	/**
	 * Draws at the given position and size, without using this object's fields or timer.
	 */
	public void DrawSecurityLine(SpriteBatch spriteBatch,TextureRegion textureRegion,float x,float y,float width,float height){
		if(textureRegion!=null){
			spriteBatch.draw(textureRegion,x,y,width,height);
		}
	}
	
	public void DrawSecurityLine(SpriteBatch spriteBatch,TextureRegion textureFirstRegion,TextureRegion textureSecondRegion,float delta){
		
		//秒转换为毫秒累计
		this.usedTime=(long) (this.usedTime+(1000*delta));
		if(textureFirstRegion!=null){
			// Centred vertically on y; getRegionHeight returns an int, so a height of 51 gives an
			// offset of 25.
			spriteBatch.draw(textureFirstRegion, x, y-textureFirstRegion.getRegionHeight()/2,textureFirstRegion.getRegionWidth(),textureFirstRegion.getRegionHeight());
		}
		if(textureSecondRegion!=null){
			// Each branch draws with the alpha computed on the previous frame and then updates it.
			// At 250 ms the next alpha is 0.45, and on the way down at 750 ms it is 0.45 again. A
			// negative usedTime draws no overlay.
			if(usedTime<SHOW_TIME&&usedTime>=0){
				if(this.currentSecondAlpha>=0.7f){
					this.currentSecondAlpha=0.7f;
				}
				spriteBatch.setColor(1, 1, 1,this.currentSecondAlpha);
				spriteBatch.draw(textureSecondRegion, x, y-textureSecondRegion.getRegionHeight()/2,textureSecondRegion.getRegionWidth(),textureSecondRegion.getRegionHeight());
				spriteBatch.setColor(1,1,1,1f);
				//alpha从0.2-0.7 微渐变
				currentSecondAlpha=0.2f+(0.5f*usedTime)/SHOW_TIME;
				if(currentSecondAlpha>=0.7f){
					currentSecondAlpha=0.7f;
				}
			}else if(usedTime<SHOW_TIME*2&&usedTime>=SHOW_TIME){
				if(this.currentSecondAlpha<=0.2f){
					this.currentSecondAlpha=0.2f;
				}
				spriteBatch.setColor(1, 1, 1,this.currentSecondAlpha);
				spriteBatch.draw(textureSecondRegion, x, y-textureSecondRegion.getRegionHeight()/2,textureSecondRegion.getRegionWidth(),textureSecondRegion.getRegionHeight());
				spriteBatch.setColor(1,1,1,1f);
				//alpha从0.7-0.2 微渐变
				currentSecondAlpha=0.7f-(0.5f*(usedTime-SHOW_TIME))/SHOW_TIME;
				if(currentSecondAlpha<=0.2f){
					currentSecondAlpha=0.2f;
				}
			}
		}
		// At 1000 ms or more, the overlay is drawn once at 0.2 and the timer restarts at 0,
		// dropping any overshoot.
		if(usedTime>=SHOW_TIME*2){
			//一个周期结束，重置alpha
			
			this.currentSecondAlpha=0.2f;
			if(textureSecondRegion!=null){
				spriteBatch.setColor(1, 1, 1,this.currentSecondAlpha);
				spriteBatch.draw(textureSecondRegion, x, y-textureSecondRegion.getRegionHeight()/2,textureSecondRegion.getRegionWidth(),textureSecondRegion.getRegionHeight());
				spriteBatch.setColor(1,1,1,1f);
			}
			usedTime=0;
		}
		spriteBatch.setColor(1,1,1,1f);
	}
}
