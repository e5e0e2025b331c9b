/*
 * Plays a short fire-explosion animation centred on a point. The first draw call only plays the
 * explosion sound; each later call adds the frame delta to an elapsed-millisecond counter and
 * draws one of eight texture regions for 50 ms apiece. After 400 ms the counter resets and
 * hasComplete is set, which callers poll to stop drawing or call Init again.
 */
package com.ixtebex.shootbubble.particular;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.ShootBubbleGame;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;

public class FireParticular extends SingleParticular
{
	private float width,height;
	private float x,y;
	private final int SHOW_TIME = 50;//单帧播放时间
	private float centerX = 0.0f;
	private float centerY = 0.0f;
	private long usedTime = 0;           //游戏实际经过时间
	private boolean hasComplete = false; //是否播放完成;true:完成;false:未完成;
	/**
	 * While true, the next draw only plays the sound, without advancing usedTime or drawing
	 * anything.
	 */
	private boolean firstShow = true;    //第一次显示
	
	@Override
	public void Init()
	{
		centerX = 0.0f;
		centerY = 0.0f;
		usedTime = 0;
		hasComplete = false;
		firstShow = true;
	}
	
	public void SetUsedTime(long _usedTime)
	{
		usedTime = _usedTime;
	}
	
	public boolean GetHasComplete()
	{
		return hasComplete;
	}
	
	public void SetHasComplete(boolean _hasComplete)
	{
		hasComplete = _hasComplete;
	}
	
	public void SetCenterXY(float centerX , float centerY)
	{
		this.centerX = centerX;
		this.centerY = centerY;
	}
	
	public void DrawFireParticular(SpriteBatch spriteBatch_,TextureRegion[] textureRegion,float deltaTime)
	{
		if(firstShow)
		{
			firstShow = false;
			PlayFireBubbleExplosion();
		}
		else
		{
			// deltaTime is in seconds and the sum is truncated to whole milliseconds, so a 0.0166
			// s delta adds 16.
			usedTime = (long)(usedTime + deltaTime * 1000);
			// Each 50 ms window picks one frame: usedTime 16 draws frame 0, 64 draws frame 1, 399
			// draws frame 7, and 0 draws nothing.
			if((usedTime > 0) && usedTime <= SHOW_TIME)
			{
				DrawFireParticularTextureRegion(spriteBatch_,textureRegion,0);
			}
			else if((usedTime > SHOW_TIME) && (usedTime <= SHOW_TIME * 2))
			{
				DrawFireParticularTextureRegion(spriteBatch_,textureRegion,1);
			}
			else if((usedTime > SHOW_TIME * 2) && (usedTime <= SHOW_TIME * 3))
			{
				DrawFireParticularTextureRegion(spriteBatch_,textureRegion,2);
			}
			else if((usedTime > SHOW_TIME * 3) && (usedTime <= SHOW_TIME * 4))
			{
				DrawFireParticularTextureRegion(spriteBatch_,textureRegion,3);
			}
			else if((usedTime > SHOW_TIME * 4) && (usedTime <= SHOW_TIME * 5))
			{
				DrawFireParticularTextureRegion(spriteBatch_,textureRegion,4);
			}
			else if((usedTime > SHOW_TIME * 5) && (usedTime <= SHOW_TIME * 6))
			{
				DrawFireParticularTextureRegion(spriteBatch_,textureRegion,5);
			}
			else if((usedTime > SHOW_TIME * 6) && (usedTime <= SHOW_TIME * 7))
			{
				DrawFireParticularTextureRegion(spriteBatch_,textureRegion,6);
			}
			else if((usedTime > SHOW_TIME * 7) && (usedTime <= SHOW_TIME * 8))
			{
				DrawFireParticularTextureRegion(spriteBatch_,textureRegion,7);
			}
			// After this reset, firstShow makes any further call replay the sound and restart
			// unless the caller checks hasComplete first.
			if(usedTime > SHOW_TIME * 8)
			{
				usedTime = 0;
				hasComplete=true;
				firstShow=true;
			}
		}
	}
	
	public void DrawFireParticularTextureRegion(SpriteBatch spriteBatch_,TextureRegion[] textureRegion,int _index)
	{
		if(textureRegion == null)
		{
			return;
		}
		if(_index < 0 || _index >= textureRegion.length)
		{
			return;
		}
		if(textureRegion[_index] == null)
		{
			return;
		}
		// Frames are enlarged 1.3 times and centred on (centerX, centerY): a 40x40 region draws
		// 52x52, starting 26 units left of and below the centre.
		width = textureRegion[_index].getRegionWidth() * 1.3f;
		height = textureRegion[_index].getRegionHeight() * 1.3f;
		x = centerX - width / 2;
		y = centerY - height / 2;
		spriteBatch_.draw(textureRegion[_index], x, y, width, height);
	}
	
	public void PlayFireBubbleExplosion()
	{
		// With no loading screen, no asset manager or no loaded sound, the explosion stays silent.
		if(ShootBubbleGame.loadingScreen == null || ShootBubbleGame.loadingScreen.GetAssetsManager() == null)
		{
			return;
		}
		if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.fire_bubble_explosion))
		{
			ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.fire_bubble_explosion, Sound.class));
		}
	}
}
