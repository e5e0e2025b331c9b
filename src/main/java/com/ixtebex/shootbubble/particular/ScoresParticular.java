/*
 * Animates a score number drawn through a NumberClass: it grows from nothing to full size, holds,
 * then rises while fading, and finally reports completion. Each DrawScores call adds deltaTime in
 * milliseconds and turns the total into a frame number at one frame per 37 ms. The whole run lasts
 * 50 frames, about 1.85 seconds.
 */
package com.ixtebex.shootbubble.particular;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ixtebex.shootbubble.font.NumberClass;

public class ScoresParticular extends SingleParticular {
	
	/**
	 * Milliseconds per animation frame.
	 */
	private int SHOW_TIME = 37;
	private final int frame[] = {10, 25, 50}; // 前几帧放大、中间停留、后几帧透明过渡
	
	private float centerX = 0;
	private float centerY = 0;
	
	private float widthScale;
	private float heightScale;
	
	private int currentScoresFrame = 0;
	private float currentScoresAlpha = 1.0f;
	
	private boolean hasComplete = false;
	
	private int scores = 0;
	
	private long usedTime = 0;

    public ScoresParticular() {}

    @Override
    public void Init(){
        super.Init();
        centerX = 0;
        centerY = 0;
        currentScoresFrame = 0;
        currentScoresAlpha = 1.0f;
        scores = 0;
        usedTime = 0;
        hasComplete = false;
    }

    public void SetScores(int scores){
        this.scores = scores;
    }

    public boolean GetHasComplete(){
        return hasComplete;
    }

    public void SetCenterXY(float centerX, float centerY){
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public void SetCurrentScoresFrame(int currentScoresFrame){
        this.currentScoresFrame = currentScoresFrame;
    }

    public int GetCurrentScoresFrame(){
        return currentScoresFrame;
    }

    public void DrawScores(SpriteBatch spriteBatch, NumberClass numberClass, float deltaTime){
        // The += casts to long and drops fractions of a millisecond on each call.
        usedTime += deltaTime*1000;
        currentScoresFrame = (int)(usedTime/SHOW_TIME);
        
        // 逐渐放大
        if(null!=frame && frame.length > 0 && currentScoresFrame > 0 && currentScoresFrame <= frame[0]){
            widthScale = (1.0f/frame[0])*currentScoresFrame;
            heightScale = (1.0f/frame[0])*currentScoresFrame;
            if(numberClass != null){
                numberClass.SetRGB(1.0f, 1.0f, 1.0f, 1.0f);
                numberClass.SetScale(widthScale, heightScale);
                // The 95-wide wrap box starts 47.5 left of centerX, so its middle sits on centerX.
                numberClass.DrawWrapped(spriteBatch, scores, centerX - 22.5f - 25.0f, centerY, 95.0f, NumberClass.HAlignment.CENTER);
                numberClass.ClearNumberArray();
            }
        }else if(null!= frame && frame.length > 1 && currentScoresFrame > frame[0] && currentScoresFrame <= frame[1]){
            if(numberClass != null){
                numberClass.SetRGB(1.0f, 1.0f, 1.0f, 1.0f);
                numberClass.SetScale(1.0f, 1.0f);
                numberClass.DrawWrapped(spriteBatch, scores, centerX - 22.5f - 25.0f, centerY, 95.0f, NumberClass.HAlignment.CENTER);
                numberClass.ClearNumberArray();
            }
        }else if(null!= frame && frame.length > 2 && currentScoresFrame > frame[1] && currentScoresFrame < frame[2]){
            // 逐渐透明
            if(numberClass != null){
                numberClass.SetScale(1.0f, 1.0f);
                numberClass.SetRGB(1.0f, 1.0f, 1.0f, currentScoresAlpha);
                // The number rises one unit for each frame past 25.
                numberClass.DrawWrapped(spriteBatch, scores, centerX - 22.5f - 25.0f, centerY + ((currentScoresFrame-frame[1])*1.0f), 95.0f, NumberClass.HAlignment.CENTER);
                // Resets the colour so later numbers drawn through the same NumberClass are not
                // faded.
                numberClass.SetRGB(1.0f, 1.0f, 1.0f, 1.0f);
                numberClass.ClearNumberArray();
            }
            // Alpha is set after the draw, so each frame uses the previous value; frame 26 draws
            // at 1 and sets 1 - 1/25 = 0.96, and frame 49 sets 0.04.
            currentScoresAlpha = 1.0f - (float)(currentScoresFrame-frame[1])/(frame[2]-frame[1]);
            if(currentScoresAlpha <= 0){
                currentScoresAlpha = 0;
            }
            if(currentScoresAlpha >= 1.0f){
                currentScoresAlpha = 1.0f;
            }
        }

        // At frame 50 usedTime restarts at 0, so further calls replay the animation, while
        // hasComplete stays true until Init.
        if(null != frame && frame.length > 2 && currentScoresFrame >= frame[2]){
            hasComplete = true;
            usedTime = 0;
            currentScoresAlpha = 1.0f;
        }
    }
}
