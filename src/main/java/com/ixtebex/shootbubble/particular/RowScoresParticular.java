/*
 * Plays a pop-up animation for a row score image at a set centre. After an optional delay it
 * scales the image up through a table of rates, holds it at full size, then slides it up while
 * fading it out, and finally marks itself complete. Time is counted in milliseconds from the
 * deltaTime passed to each DrawRowScoresParticular call, with one animation step every 12 ms.
 */
package com.ixtebex.shootbubble.particular;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class RowScoresParticular extends SingleParticular {
	
	private int index;
	
	private final int SHOW_FRAME = 2;
	
	private float centerX;
	private float centerY;
	
	private long delayTime = 0;
	private long delayUsedTime = 0;
	
	/**
	 * Scale for each of the first 10 steps, overshooting to 1.09 before settling at 1.04.
	 */
	private final float showRate[] = {
			0.5f,
			0.58f,
			0.66f,
			0.74f,
			0.82f,
			0.9f,
			0.98f,
			1.06f,
			1.09f,
			1.04f	
	};
	
	private boolean hasComplete = false;
	
	private long usedTime = 0; 
	private float rowScoresAlpha = 1.0f;
	
	private float rate;
	
	/**
	 * The first call after construction, Init or completion only clears this flag, so that call
	 * draws nothing and adds no time.
	 */
	private boolean firstShow;

    public RowScoresParticular() {
    	centerX = 0;
    	centerY = 0;
    	
    	delayTime = 0;
    	delayUsedTime = 0;
    	
        firstShow = true;
    }

    @Override
    public void Init() {
    	hasComplete = false;
    	usedTime = 0;
    	rowScoresAlpha = 1.0f;
    	
    	centerX = 0;
    	centerX = 0;
    	
    	delayTime = 0;
    	delayUsedTime = 0;
    	
        firstShow = true;
    }

    public void SetCenterXY(float centerX, float centerY){
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public boolean GetHasComplete(){
        return hasComplete;
    }

    public void SetHasComplete(boolean hasComplete){
        this.hasComplete = hasComplete;
    }

    public void SetDelayTime(long delayTime){
        this.delayTime = delayTime;
    }

    public long GetDelayTime(){
        return delayTime;
    }

    public void DrawRowScoresParticular(SpriteBatch spriteBatch, float deltaTime, TextureRegion rowScoresTextureRegion){
        if(firstShow){
            firstShow=false;
        }else{
            // The += casts the float milliseconds to long and drops the fraction on each call; for
            // example, 16.7 ms adds 16.
            delayUsedTime += deltaTime*1000;
            if(delayUsedTime > delayTime){
        	  usedTime += deltaTime*1000;

              // Steps 0-9 scale, steps 10-14 hold at full size, steps 15-31 slide and fade, and
              // step 32 and above complete; for example, 130 ms gives step 10.
              index = (int)(usedTime/12);
              
              if(null!=showRate && index >= 0 && index < showRate.length){
                  if(rowScoresTextureRegion != null){
                      // width, height, x and y are inherited fields, overwritten here on each
                      // scaling step.
                      width = rowScoresTextureRegion.getRegionWidth()*showRate[index];
            	      height = rowScoresTextureRegion.getRegionHeight()*showRate[index];
            	      x = centerX - width/2;
            	      y = centerY - height/2;
            	      spriteBatch.draw(rowScoresTextureRegion, x, y, width, height);
                  }
              }

              // With 10 rates, this branch covers steps 10 to 14.
              if(null!=showRate && index-showRate.length >= 0 && index-showRate.length < showRate.length*0.5f){
            	  if(rowScoresTextureRegion != null){
            		  spriteBatch.draw(rowScoresTextureRegion, centerX - rowScoresTextureRegion.getRegionWidth()/2, centerY - rowScoresTextureRegion.getRegionHeight()/2, rowScoresTextureRegion.getRegionWidth(), rowScoresTextureRegion.getRegionHeight());
                  }
              }

              if(null!=showRate){
                  if(index-showRate.length >= showRate.length*0.5f){
                      if(index-showRate.length < 2.2f*showRate.length){
                    	// 平移并逐渐透明
                    	if(rowScoresTextureRegion != null){
                    		spriteBatch.setColor(1, 1, 1, rowScoresAlpha);
                            // rate runs from 0 at step 15 to 16/17 at step 31, lifting the image
                            // by up to about 9.4 units.
                            rate = (index-1.5f*showRate.length)/(1.7f*showRate.length);
                            spriteBatch.draw(rowScoresTextureRegion, centerX - rowScoresTextureRegion.getRegionWidth()/2, centerY + 10*rate - rowScoresTextureRegion.getRegionHeight()/2, rowScoresTextureRegion.getRegionWidth(), rowScoresTextureRegion.getRegionHeight());
                            // Restores the batch tint so later draws are not faded.
                            spriteBatch.setColor(1,1,1,1);
                    	}
                    	
                        // Alpha is computed after the draw, so each step draws with the previous
                        // step's value; for example, step 20 sets 1 - 5/17, about 0.71, which step
                        // 21 then uses.
                        rowScoresAlpha = 1.0f - (index-showRate.length-showRate.length*0.5f)/(1.7f*showRate.length);
                        if(rowScoresAlpha <= 0){
                            rowScoresAlpha = 0;
                        }
                        if(rowScoresAlpha >= 1.0f){
                            rowScoresAlpha = 1.0f;
                        }
                      }
                  }
              }

              // Completion resets the delay and alpha but not usedTime, which only Init clears.
              if(index >= 3.2f*showRate.length){
                  hasComplete = true;
                  rowScoresAlpha = 1.0f;
                  firstShow = true;
                  delayTime = 0;
                  delayUsedTime = 0;
              }
           }
        }
    }
}
