/*
 * Shows fifteen spinning stars over a background image around (x, y) for ten seconds of wall-clock
 * time. The first draw call only records the start time and scatters the stars at random. Each
 * later call draws the background and the stars until ten seconds pass, then sets hasComplete.
 * firstShow is never set back to true, so an instance plays only once.
 */
package com.ixtebex.shootbubble.particular;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class StarsParticular extends SingleParticular {
	
	private long beginTime;
	private final long SHOW_TIME = 10000;	//<-total show time
	
	private TextureRegion textureRegion;
	private TextureRegion starsBackgroundTextureRegion;
	
	private boolean firstShow = true;
	private boolean hasComplete = false;
	
	private int starsCount = 15;
	/**
	 * Shared fade level for all stars. It is recomputed after each frame's draws, so every frame
	 * uses the value left by the previous frame.
	 */
	private float starsAlpha = 1.0f;
	
	private SingleParticular[] starsParticular;
	
	public StarsParticular(){
		starsParticular = new SingleParticular[starsCount];
		for(int i=0; i<starsCount; i++){
			starsParticular[i] = new SingleParticular();
		}
	}
	
	public boolean GetHasComplete(){
		return hasComplete;
	}
	
	public void SetTextureRegion(TextureRegion textureRegion){
		this.textureRegion = textureRegion;
	}
	
	public void SetStarsBackgroundTextureRegion(TextureRegion textureRegion){
		this.starsBackgroundTextureRegion = textureRegion;
	}
	
	public void DrawStarsParticular(SpriteBatch spriteBatch){
		if(firstShow){
			InitParticular();
		}
		else{
			// Elapsed time comes from the system clock rather than a frame delta, so the stars
			// keep their schedule when frames are slow. A clock set backwards makes usedTime
			// negative, which also ends the effect.
			long usedTime = System.currentTimeMillis() - beginTime;
			
			if(usedTime >= 0 && usedTime < SHOW_TIME){
				//draw background
				DrawStarsBackground(spriteBatch);
				//draw stars
				DrawStars(usedTime, spriteBatch);
			}
			else{
				hasComplete = true;
			}
		}
	}
	
	public void DrawStarsBackground(SpriteBatch spriteBatch){
		if(this.starsBackgroundTextureRegion != null){
			float width = this.starsBackgroundTextureRegion.getRegionWidth();
			float height = this.starsBackgroundTextureRegion.getRegionHeight();
			spriteBatch.draw(this.starsBackgroundTextureRegion, x - width / 2.0f, y - height / 2.0f, width, height);
		}
	}
	
	public void DrawStars(long time, SpriteBatch spriteBatch){
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, starsAlpha);
		float usedTime = time / 1000.0f;
		for(int i=0; i<starsCount; i++){
			float tempPositionX = this.starsParticular[i].GetPositionX() + this.starsParticular[i].GetSpeedX() * usedTime;
			float tempPositionY = this.starsParticular[i].GetPositionY() + this.starsParticular[i].GetSpeedY() * usedTime;
			
			// The alpha is set again for each star, so a zero alpha hides only this star. A star
			// with minAlpha 0.15 vanishes once the fade reaches 0.15, after 8500 ms.
			if(starsAlpha <= this.starsParticular[i].GetMinAlpha()){
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, 0.0f);
			}
			else{
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, starsAlpha);
			}
			
			if(this.textureRegion != null){
				float tempWidth = this.textureRegion.getRegionWidth();
				float tempHeight = this.textureRegion.getRegionHeight();
				
				// Stars are placed by their lower-left corner, unlike the centred background, and
				// rotate about the region's centre. Their size scales by 1.1 × starsAlpha, so
				// around 5000 ms a star is drawn at about 0.55 of its region size.
				spriteBatch.draw(this.textureRegion, tempPositionX, tempPositionY, tempWidth / 2.0f, tempHeight / 2.0f, 1.1f * starsAlpha * tempWidth, 1.1f * starsAlpha * tempHeight, 1.0f, 1.0f, this.starsParticular[i].GetAngle());
			}

			// One degree per call, so the spin speed follows the frame rate rather than elapsed
			// time.
			this.starsParticular[i].SetAngle(this.starsParticular[i].GetAngle() + 1);
		}
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		
		// Linear fade. Example: time 2500 gives 0.75, which the next frame uses.
		starsAlpha = 1.0f - time / (float)SHOW_TIME;
		if(starsAlpha <= 0.0f){
			starsAlpha = 0.0f;
		}
	}
	
	public void InitParticular(){
		beginTime = System.currentTimeMillis();
		firstShow = false;
		InitStars();
	}
	
	public void InitStars(){
		float tempPositionX = 0;
		float tempPositionY = 0;
		
		float tempSpeedX = 0.0f;
		float tempSpeedY = 0.0f;
		
		for(int i=0; i<starsCount; i++){
			// Integer division splits the fifteen stars into groups 0–2, 3–6, 7–10 and 11–14,
			// starting up-left, down-left, up-right and down-right of (x, y).
			if(i >= 0 && i < starsCount / 4){
				tempPositionX = x - 25 - (float)Math.random() * 10;
				tempPositionY = y + 15 + (float)Math.random() * 20;
				
				tempSpeedX = -5.0f - 50.0f * (float)Math.random();
				// 10 × random × 10 gives a vertical speed of 5 to 105 units per second.
				tempSpeedY = 5.0f + (float)(10.0 * Math.random()) * 10.0f;
			}
			else if(i >= starsCount / 4 && i < 2 * starsCount / 4){
				tempPositionX = x - 25 - (float)Math.random() * 10;
				tempPositionY = y - 26 - (float)Math.random() * 20;
				
				tempSpeedX = -5.0f - 50.0f * (float)Math.random();
				tempSpeedY = -5.0f - (float)(10.0 * Math.random()) * 10.0f;
			}
			else if(i >= 2 * starsCount / 4 && i < 3 * starsCount / 4){
				tempPositionX = x + 25 - (float)Math.random() * 10;
				tempPositionY = y + 15 + (float)Math.random() * 20;
				
				tempSpeedX = 5.0f + 50.0f * (float)Math.random();
				tempSpeedY = 5.0f + (float)(10.0 * Math.random()) * 10.0f;
			}
			else{
				tempPositionX = x + 25 - (float)Math.random() * 10;
				tempPositionY = y - 26 - (float)Math.random() * 20;
				
				tempSpeedX = 5.0f + 50.0f * (float)Math.random();
				// The last group's vertical speed is not multiplied by 10, so it moves down at
				// only 5 to 15 units per second.
				tempSpeedY = -5.0f - (float)Math.random() * 10;
			}
			
			float minAlpha = 0.2f * (float)Math.random();
			
			
			// Converts a random angle in radians to 0–360 degrees. The result is written to this
			// object's inherited angle field, not a local, so after the loop that field holds the
			// last star's angle.
			angle = 6.2831855f * (float)Math.random() * 180.0f / 3.1415927f;
			
			starsParticular[i].SetPositionXY(tempPositionX, tempPositionY);
			starsParticular[i].SetSpeedXY(tempSpeedX, tempSpeedY);
			starsParticular[i].SetMinAlpha(minAlpha);
			
			starsParticular[i].SetAngle(angle);
		}
	}
}
