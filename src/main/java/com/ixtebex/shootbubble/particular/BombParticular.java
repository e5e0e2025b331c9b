/*
 * Plays a one-off explosion at a point. The first DrawBombParticular call after setup or
 * completion plays the explosion sound. Later calls step a millisecond clock through seven 70 ms
 * frames of the given texture array, drawing each centred on the set point. After 490 ms it marks
 * itself complete and rearms, so calling again plays the sound and animation once more. Init
 * clears the position, clock and flags for reuse.
 */
package com.ixtebex.shootbubble.particular;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.ShootBubbleGame;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;

public class BombParticular extends SingleParticular 
{
	private final int SHOW_TIME = 70;
	
	private float centerX = 0.0f;
	private float centerY = 0.0f;
	private long usedTime = 0;
	private boolean hasComplete = false;
	private boolean firstShow = true;
	private float width;
	private float height;
	private float x;
	private float y;

	public BombParticular()
	{

	}
	@Override
	public void Init() 
	{
		centerX = 0.0f;
		centerY = 0.0f;
		usedTime = 0;
		hasComplete = false;
		firstShow = true;
	}

	public void SetUsedTime(long newTime)
	{
		usedTime = newTime;
	}
	
	public boolean GetHasComplete()
	{
		return hasComplete;
	}
	
	public void SetHasComplete(boolean isComplete)
	{
		hasComplete = isComplete;
	}
	
	public void SetCenterXY(float centerX, float centerY)
	{
		this.centerX = centerX;
		this.centerY = centerY;
	}
	public void DrawBombParticular(SpriteBatch spriteBatch, TextureRegion[] textureRegion,
			float deltaSecond)
	{
		// The sound frame draws nothing and does not advance the clock.
		if(firstShow == true)
		{
			firstShow = false;
			PlayBombExplosion();
		}
		else
		{
			// Adds the frame time in milliseconds; the compound assignment truncates to long, so
			// 0.016 s adds 16.
			usedTime += 1000 * deltaSecond;
			// Each 70 ms window picks the next frame; at usedTime 150 the third branch matches
			// (140 < 150 <= 210) and index 2 is drawn. A clock of exactly 0 draws nothing.
			if( usedTime > 0 && usedTime <= SHOW_TIME)
			{
				DrawBomoParticularTextureRegion(spriteBatch, textureRegion, 0);
			}
			else if(usedTime > SHOW_TIME && usedTime <= 2* SHOW_TIME)
			{
				DrawBomoParticularTextureRegion(spriteBatch, textureRegion, 1);
			}
			else if(usedTime > 2* SHOW_TIME && usedTime <= 3* SHOW_TIME)
			{
				DrawBomoParticularTextureRegion(spriteBatch, textureRegion, 2);
			}
			else if(usedTime > 3* SHOW_TIME && usedTime <= 4* SHOW_TIME)
			{
				DrawBomoParticularTextureRegion(spriteBatch, textureRegion, 3);
			}
			else if(usedTime > 4* SHOW_TIME && usedTime <= 5* SHOW_TIME)
			{
				DrawBomoParticularTextureRegion(spriteBatch, textureRegion, 4);
			}
			else if(usedTime > 5* SHOW_TIME && usedTime <= 6* SHOW_TIME)
			{
				DrawBomoParticularTextureRegion(spriteBatch, textureRegion, 5);
			}
			else if(usedTime > 6* SHOW_TIME && usedTime <= 7* SHOW_TIME)
			{
				DrawBomoParticularTextureRegion(spriteBatch, textureRegion, 6);
			}
			// A frame whose clock jumps past 490 draws nothing before the reset.
			if(usedTime > 7* SHOW_TIME)
			{
				usedTime = 0;
				hasComplete = true;
				firstShow = true;
			}
		}
	}
	
	/**
	 * Draws at the region's own pixel size, centred on centerX and centerY; a null array, a null
	 * entry or an out-of-range index is skipped without drawing.
	 */
	public void DrawBomoParticularTextureRegion(SpriteBatch spriteBatch, TextureRegion[] textureRegion, int Index)
	{
		if(textureRegion != null && Index >= 0 && Index < textureRegion.length)
		{
			if(textureRegion[Index] != null)
			{
				width = textureRegion[Index].getRegionWidth();
				height = textureRegion[Index].getRegionHeight();
				x = centerX - width / 2.0f;
				y = centerY - height / 2.0f;
				spriteBatch.draw(textureRegion[Index], 
						x, y, width, height);
			}
		}
	}
	
	public void PlayBombExplosion()
	{
		// The sound plays only when the loading screen and its asset manager exist and the
		// explosion sound is already loaded; otherwise the explosion is silent.
		if(ShootBubbleGame.loadingScreen != null)
		{
			if(ShootBubbleGame.loadingScreen.GetAssetsManager() != null)
			{
				if(ShootBubbleGame.loadingScreen.GetAssetsManager()
						.isLoaded(SoundNameString.bomb_explosion))
				{
					ShootBubbleSound.PlaySoundAtOnceByTime(ShootBubbleGame.loadingScreen.GetAssetsManager()
							.get(SoundNameString.bomb_explosion, Sound.class));
				}
			}
		}
	}
}
