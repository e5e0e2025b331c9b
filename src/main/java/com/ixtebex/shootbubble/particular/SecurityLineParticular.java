/*
 * Plays a short flash centred on (x, y) in five 65 ms phases. The first draw call after Init, or
 * after a finished run, only plays the bubble_down sound. Later calls add the frame's deltaTime to
 * usedTime and pick the phase from it. Phases one to four go through DrawingColorTexture, which
 * draws an untinted region and then an overlay tinted by the colour code. Phase five draws
 * textureRegion[8] untinted at alpha 0.4. When usedTime passes five phases, hasComplete turns true
 * and the effect rearms itself, so a caller that keeps drawing after GetHasComplete hears the
 * sound and sees the flash again.
 */
package com.ixtebex.shootbubble.particular;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.ShootBubbleGame;
import com.ixtebex.shootbubble.configuration.GameScreenConfiguration;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;

public class SecurityLineParticular extends SingleParticular {
	
	private long beginTime;
	//duration of each animation phase in milliseconds
	private final int SHOW_TIME = 65;
	
	/**
	 * Size of the region being drawn, rewritten before each draw. These private fields hide the
	 * public width and height inherited from SingleParticular, so the inherited GetWidth and
	 * GetHeight never see these values.
	 */
	private float width = 0;
	private float height = 0;
	
	/**
	 * Set when a run ends. Only Init clears it; the automatic restart in
	 * DrawSecurityLineParticular leaves it true.
	 */
	private boolean hasComplete = false;
	
	/**
	 * While true, the next draw call only plays the sound and draws nothing. It is set true again
	 * after each completed run.
	 */
	private boolean firstShow = true;
	
	/**
	 * The default -1 has no case in DrawingColorTexture, and neither does any other code without a
	 * case, such as 13 or 18. Such codes draw none of the four tinted phases, and only the last
	 * frame still shows.
	 */
	private int color = -1;
	
	/**
	 * Milliseconds elapsed in the current run, summed from the deltaTime values passed in rather
	 * than read from a clock, so the flash advances only as fast as those values.
	 */
	private long usedTime = 0;
	
	public SecurityLineParticular(){
		
	}
	
	/**
	 * Resets only this class's own fields and does not call super.Init, so the position set
	 * through SetPositionXY is kept when the object is reused.
	 */
	@Override
	public void Init(){
		hasComplete = false;
		firstShow = true;
		color = -1;
		usedTime = 0;
	}
	
	public boolean GetHasComplete(){
		return hasComplete;
	}
	
	/**
	 * The code is read on every DrawingColorTexture call, so a change takes effect on the next
	 * phase drawn, even in the middle of a run.
	 */
	public void SetColor(int color){
		this.color = color;
	}
	
	/**
	 * Call once per frame with deltaTime in seconds. textureRegion is read at indices 0 to 8:
	 * pairs 0-1, 2-3, 4-5 and 6-7 for the four tinted phases and index 8 for the last frame.
	 * Missing or null entries are skipped.
	 */
	public void DrawSecurityLineParticular(SpriteBatch spriteBatch, TextureRegion[] textureRegion, float deltaTime){
		if(firstShow){
			firstShow = false;
			//play bubble down sound
			PlayBubbleDown();
		}
		else{
			// The cast drops the fractional millisecond on every frame. Example: with deltaTime
			// 0.016 each frame adds 16, so usedTime runs 16, 32, …, 320 over twenty drawn frames
			// (four per phase). The 21st frame reaches 336 and ends the run.
			usedTime = (long)(usedTime + 1000 * deltaTime);
			// Time still advances when the batch is null, so the run completes on schedule even
			// when nothing can be drawn.
			if(spriteBatch != null){
				// Phase one draws base region 0 at alpha 0.8 and tinted region 1 at full alpha.
				// Each later phase moves the index on by two.
				if(usedTime >= 0 && usedTime < SHOW_TIME){
					DrawingColorTexture(spriteBatch, textureRegion, 1, 1.0f, 0.8f);
				}
				else if(usedTime >= SHOW_TIME && usedTime < 2 * SHOW_TIME){
					DrawingColorTexture(spriteBatch, textureRegion, 3, 1.0f, 0.8f);
				}
				else if(usedTime >= 2 * SHOW_TIME && usedTime < 3 * SHOW_TIME){
					// From here the overlay fades as well: 0.8 over a 0.6 base, then 0.6 over 0.6
					// in phase four.
					DrawingColorTexture(spriteBatch, textureRegion, 5, 0.8f, 0.6f);
				}
				else if(usedTime >= 3 * SHOW_TIME && usedTime < 4 * SHOW_TIME){
					DrawingColorTexture(spriteBatch, textureRegion, 7, 0.6f, 0.6f);
				}
				else if(usedTime >= 4 * SHOW_TIME && usedTime < 5 * SHOW_TIME){
					//last frame
					if(textureRegion != null && textureRegion.length > 8 && textureRegion[8] != null){
						// The last frame is centred like the others and is never tinted, whatever
						// the colour code.
						width = textureRegion[8].getRegionWidth();
						height = textureRegion[8].getRegionHeight();
						
						spriteBatch.setColor(1.0f, 1.0f, 1.0f, 0.4f);
						spriteBatch.draw(textureRegion[8], x - width / 2.0f, y - height / 2.0f, width, height);
					}
					// This sits outside the null check, so the batch is left opaque white whether
					// or not region 8 exists.
					spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				}
			}
			// The test is strictly greater, so a frame that lands exactly on 325 draws nothing and
			// completes on the following frame. Resetting usedTime and firstShow makes the next
			// call replay the sound and start over.
			if(usedTime > 5 * SHOW_TIME){
				usedTime = 0;
				hasComplete = true;
				firstShow = true;
			}
		}
	}
	
	/**
	 * Draws region index-1 in white at bottomArrayAlpha, then region index tinted at
	 * lastArrayAlpha, both centred on (x, y) at natural pixel size, then restores opaque white.
	 * Shared tints: 0, 15 and 17 use redSecurityColor; 2 and 9 yellow; 7 and 16 ice; 8 and 12
	 * water; 10 and 14 iron. Codes 1, 3, 4, 5, 6 and 11 each have their own. spriteBatch must be
	 * non-null for any code that has a case.
	 */
	public void DrawingColorTexture(SpriteBatch spriteBatch, TextureRegion[] textureRegion, int index, float lastArrayAlpha, float bottomArrayAlpha){
		// Cleared so that, when a region is null or out of range, the fields hold zero rather than
		// the previous draw's size.
		width = 0;
		height = 0;
		switch(color){
			case 0:
			case 15:
			case 17:
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, bottomArrayAlpha);
				// Both bounds are checked because index-1 is -1 when index is 0. In that case only
				// the overlay would be drawn.
				if(textureRegion != null && (index - 1 >= 0  && index - 1 < textureRegion.length)){
					if(textureRegion[index - 1] != null){
						width = textureRegion[index - 1].getRegionWidth();
						height = textureRegion[index - 1].getRegionHeight();
						spriteBatch.draw(textureRegion[index - 1], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				
				// Only r, g and b come from the configured colour; its alpha is replaced by
				// lastArrayAlpha.
				spriteBatch.setColor(GameScreenConfiguration.redSecurityColor.r, GameScreenConfiguration.redSecurityColor.g, GameScreenConfiguration.redSecurityColor.b, lastArrayAlpha);
				if(textureRegion != null && (index >= 0  && index < textureRegion.length)){
					if(textureRegion[index] != null){
						width = textureRegion[index].getRegionWidth();
						height = textureRegion[index].getRegionHeight();
						spriteBatch.draw(textureRegion[index], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				// Restored so that later draws on the shared batch are neither tinted nor faded.
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				break;
			// Code 1 alone maps to orangeSecurityColor. The remaining cases repeat the same two
			// draws, each with its own configured colour.
			case 1:
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, bottomArrayAlpha);
				if(textureRegion != null && (index - 1 >= 0  && index - 1 < textureRegion.length)){
					if(textureRegion[index - 1] != null){
						width = textureRegion[index - 1].getRegionWidth();
						height = textureRegion[index - 1].getRegionHeight();
						spriteBatch.draw(textureRegion[index - 1], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				
				spriteBatch.setColor(GameScreenConfiguration.orangeSecurityColor.r, GameScreenConfiguration.orangeSecurityColor.g, GameScreenConfiguration.orangeSecurityColor.b, lastArrayAlpha);
				if(textureRegion != null && (index >= 0  && index < textureRegion.length)){
					if(textureRegion[index] != null){
						width = textureRegion[index].getRegionWidth();
						height = textureRegion[index].getRegionHeight();
						spriteBatch.draw(textureRegion[index], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				break;
			case 2:
			case 9:
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, bottomArrayAlpha);
				if(textureRegion != null && (index - 1 >= 0  && index - 1 < textureRegion.length)){
					if(textureRegion[index - 1] != null){
						width = textureRegion[index - 1].getRegionWidth();
						height = textureRegion[index - 1].getRegionHeight();
						spriteBatch.draw(textureRegion[index - 1], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				
				spriteBatch.setColor(GameScreenConfiguration.yellowSecurityColor.r, GameScreenConfiguration.yellowSecurityColor.g, GameScreenConfiguration.yellowSecurityColor.b, lastArrayAlpha);
				if(textureRegion != null && (index >= 0  && index < textureRegion.length)){
					if(textureRegion[index] != null){
						width = textureRegion[index].getRegionWidth();
						height = textureRegion[index].getRegionHeight();
						spriteBatch.draw(textureRegion[index], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				break;
			case 3:
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, bottomArrayAlpha);
				if(textureRegion != null && (index - 1 >= 0  && index - 1 < textureRegion.length)){
					if(textureRegion[index - 1] != null){
						width = textureRegion[index - 1].getRegionWidth();
						height = textureRegion[index - 1].getRegionHeight();
						spriteBatch.draw(textureRegion[index - 1], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				
				spriteBatch.setColor(GameScreenConfiguration.greenSecurityColor.r, GameScreenConfiguration.greenSecurityColor.g, GameScreenConfiguration.greenSecurityColor.b, lastArrayAlpha);
				if(textureRegion != null && (index >= 0  && index < textureRegion.length)){
					if(textureRegion[index] != null){
						width = textureRegion[index].getRegionWidth();
						height = textureRegion[index].getRegionHeight();
						spriteBatch.draw(textureRegion[index], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				break;
			case 4:
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, bottomArrayAlpha);
				if(textureRegion != null && (index - 1 >= 0  && index - 1 < textureRegion.length)){
					if(textureRegion[index - 1] != null){
						width = textureRegion[index - 1].getRegionWidth();
						height = textureRegion[index - 1].getRegionHeight();
						spriteBatch.draw(textureRegion[index - 1], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				
				spriteBatch.setColor(GameScreenConfiguration.blueSecurityColor.r, GameScreenConfiguration.blueSecurityColor.g, GameScreenConfiguration.blueSecurityColor.b, lastArrayAlpha);
				if(textureRegion != null && (index >= 0  && index < textureRegion.length)){
					if(textureRegion[index] != null){
						width = textureRegion[index].getRegionWidth();
						height = textureRegion[index].getRegionHeight();
						spriteBatch.draw(textureRegion[index], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				break;
			case 5:
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, bottomArrayAlpha);
				if(textureRegion != null && (index - 1 >= 0  && index - 1 < textureRegion.length)){
					if(textureRegion[index - 1] != null){
						width = textureRegion[index - 1].getRegionWidth();
						height = textureRegion[index - 1].getRegionHeight();
						spriteBatch.draw(textureRegion[index - 1], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				
				spriteBatch.setColor(GameScreenConfiguration.qingSecurityColor.r, GameScreenConfiguration.qingSecurityColor.g, GameScreenConfiguration.qingSecurityColor.b, lastArrayAlpha);
				if(textureRegion != null && (index >= 0  && index < textureRegion.length)){
					if(textureRegion[index] != null){
						width = textureRegion[index].getRegionWidth();
						height = textureRegion[index].getRegionHeight();
						spriteBatch.draw(textureRegion[index], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				break;
			case 6:
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, bottomArrayAlpha);
				if(textureRegion != null && (index - 1 >= 0  && index - 1 < textureRegion.length)){
					if(textureRegion[index - 1] != null){
						width = textureRegion[index - 1].getRegionWidth();
						height = textureRegion[index - 1].getRegionHeight();
						spriteBatch.draw(textureRegion[index - 1], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				
				spriteBatch.setColor(GameScreenConfiguration.purpleSecurityColor.r, GameScreenConfiguration.purpleSecurityColor.g, GameScreenConfiguration.purpleSecurityColor.b, lastArrayAlpha);
				if(textureRegion != null && (index >= 0  && index < textureRegion.length)){
					if(textureRegion[index] != null){
						width = textureRegion[index].getRegionWidth();
						height = textureRegion[index].getRegionHeight();
						spriteBatch.draw(textureRegion[index], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				break;
			case 7:
			case 16:
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, bottomArrayAlpha);
				if(textureRegion != null && (index - 1 >= 0  && index - 1 < textureRegion.length)){
					if(textureRegion[index - 1] != null){
						width = textureRegion[index - 1].getRegionWidth();
						height = textureRegion[index - 1].getRegionHeight();
						spriteBatch.draw(textureRegion[index - 1], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				
				spriteBatch.setColor(GameScreenConfiguration.iceSecurityColor.r, GameScreenConfiguration.iceSecurityColor.g, GameScreenConfiguration.iceSecurityColor.b, lastArrayAlpha);
				if(textureRegion != null && (index >= 0  && index < textureRegion.length)){
					if(textureRegion[index] != null){
						width = textureRegion[index].getRegionWidth();
						height = textureRegion[index].getRegionHeight();
						spriteBatch.draw(textureRegion[index], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				break;
			case 8:
			case 12:
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, bottomArrayAlpha);
				if(textureRegion != null && (index - 1 >= 0  && index - 1 < textureRegion.length)){
					if(textureRegion[index - 1] != null){
						width = textureRegion[index - 1].getRegionWidth();
						height = textureRegion[index - 1].getRegionHeight();
						spriteBatch.draw(textureRegion[index - 1], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				
				spriteBatch.setColor(GameScreenConfiguration.waterSecurityColor.r, GameScreenConfiguration.waterSecurityColor.g, GameScreenConfiguration.waterSecurityColor.b, lastArrayAlpha);
				if(textureRegion != null && (index >= 0  && index < textureRegion.length)){
					if(textureRegion[index] != null){
						width = textureRegion[index].getRegionWidth();
						height = textureRegion[index].getRegionHeight();
						spriteBatch.draw(textureRegion[index], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				break;
			case 10:
			case 14:
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, bottomArrayAlpha);
				if(textureRegion != null && (index - 1 >= 0  && index - 1 < textureRegion.length)){
					if(textureRegion[index - 1] != null){
						width = textureRegion[index - 1].getRegionWidth();
						height = textureRegion[index - 1].getRegionHeight();
						spriteBatch.draw(textureRegion[index - 1], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				
				spriteBatch.setColor(GameScreenConfiguration.ironSecurityColor.r, GameScreenConfiguration.ironSecurityColor.g, GameScreenConfiguration.ironSecurityColor.b, lastArrayAlpha);
				if(textureRegion != null && (index >= 0  && index < textureRegion.length)){
					if(textureRegion[index] != null){
						width = textureRegion[index].getRegionWidth();
						height = textureRegion[index].getRegionHeight();
						spriteBatch.draw(textureRegion[index], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				break;
			case 11:
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, bottomArrayAlpha);
				if(textureRegion != null && (index - 1 >= 0  && index - 1 < textureRegion.length)){
					if(textureRegion[index - 1] != null){
						width = textureRegion[index - 1].getRegionWidth();
						height = textureRegion[index - 1].getRegionHeight();
						spriteBatch.draw(textureRegion[index - 1], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				
				spriteBatch.setColor(GameScreenConfiguration.woodSecurityColor.r, GameScreenConfiguration.woodSecurityColor.g, GameScreenConfiguration.woodSecurityColor.b, lastArrayAlpha);
				if(textureRegion != null && (index >= 0  && index < textureRegion.length)){
					if(textureRegion[index] != null){
						width = textureRegion[index].getRegionWidth();
						height = textureRegion[index].getRegionHeight();
						spriteBatch.draw(textureRegion[index], x - width / 2.0f, y - height / 2.0f, width, height);
					}
				}
				spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				break;
		}
	}
	
	/**
	 * Plays the sound only when the loading screen, its asset manager and the loaded sound all
	 * exist. Otherwise the flash runs silently, and the sound is not tried again until the next
	 * run. Checking isLoaded first keeps AssetManager.get from failing on a sound that has not
	 * finished loading.
	 */
	public void PlayBubbleDown(){
		if(ShootBubbleGame.loadingScreen != null
				&& ShootBubbleGame.loadingScreen.GetAssetsManager() != null
				&& ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.bubble_down)){
			ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.bubble_down, Sound.class));
		}
	}
}
