/*
 * Plays a short bubble-burst animation from an array of frames, tinted by a color code and placed
 * around a center point. The owner sets the color and center and then calls
 * DrawExplosionParticular each frame. The first call only plays the burst sound, and later calls
 * advance explosionUsedTime and pick a frame index every 40 ms. hasComplete starts true, and only
 * SetHasComplete clears it. When the index reaches the last frame, hasComplete becomes true and
 * the clock and firstUsed reset, so any further call starts over, sound included.
 */
package com.ixtebex.shootbubble.particular;

import android.graphics.PointF;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.ShootBubbleGame;
import com.ixtebex.shootbubble.configuration.GameScreenConfiguration;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;

/**
 * 显示泡泡爆炸
 */

public class ExplosionParticular extends SingleParticular
{
	/**
	 * The burst ends once index+1 reaches this count, which is at index 4, after 160 ms of
	 * accumulated time.
	 */
	private final int BUBBLE_EXPLOSION_FRAME_COUNT=5;
	
	//微调动画起始位置
	private final PointF[] offsetXY=new PointF[]{
				new PointF(-21.2f,-19.2f),
				new PointF(-26.5f,-27.3f),
				new PointF(-24.3f,-26.0f),
				new PointF(-53.0f,-55.5f),
				new PointF(-54.0f,-51.0f)
				};
	
	private int index;
	private float centerX;
	private float centerY;
	
	/**
	 * Milliseconds each frame index lasts.
	 */
	private int SHOW_TIME=40;
	//设置爆炸的动画颜色，放在初始化的时候调用SetColor函数设置
	private int color=-1;
	//用来表示该粒子动画是否需要回收的标志位
	private boolean hasComplete=true;
	
	//爆炸动画累计时间
	private long explosionUsedTime=0;
	/**
	 * True until the first draw call, which spends itself on the sound without advancing the
	 * clock.
	 */
	private boolean firstUsed=true;
	
	public ExplosionParticular()
	{
		super();
		
		//设置爆炸的动画颜色，放在初始化的时候调用SetColor函数设置
		color=-1;
		//用来表示该粒子动画是否需要回收的标志位
		hasComplete=true;
		
		//爆炸动画累计时间
		explosionUsedTime=0;
		firstUsed=true;
	}

	/**
	 * Resets color to -1, which matches no tint case, and returns the clock and flags to their
	 * start values; the center is left as it was.
	 */
	public void Init()
	{		
		//设置爆炸的动画颜色，放在初始化的时候调用SetColor函数设置
		color=-1;
		//用来表示该粒子动画是否需要回收的标志位
		hasComplete=true;
		
		//爆炸动画累计时间
		explosionUsedTime=0;
		firstUsed=true;
	}
	
	public long GetExplosionUsedTime()
	{
		return this.explosionUsedTime;
	}
	
	/**
	 * Presetting the clock changes which frame the next draw shows, since index is derived from
	 * it.
	 */
	public void SetExplosionUsedTime(long explosionUsedTime)
	{
		this.explosionUsedTime=explosionUsedTime;
	}
	
	/**
	 * 设置爆炸color
	 * @param color
	 */
	public void SetColor(int color)
	{
		this.color=color;
	}

	public void SetCenterXY(float centerX,float centerY)
	{
		this.centerX=centerX;
		this.centerY=centerY;
	}
	
	public boolean GetHasComplete()
	{
		return hasComplete;
	}
	
	/**
	 * The only way hasComplete becomes false; the draw method sets it back to true when the burst
	 * ends.
	 */
	public void SetHasComplete(boolean hasComplete)
	{
		this.hasComplete=hasComplete;
	}
	
	/**
	 * 
	 * spriteBatch中绘制动画
	 * @param spriteBatch
	 * @param delta
	 */
	public void DrawExplosionParticular(SpriteBatch spriteBatch,float delta,TextureRegion[] normalBubbleExplosionTextureRegion)
	{
		/* 首次调用时播放爆炸声音 */
		if(firstUsed)
		{
			firstUsed=false;
			PlayBubbleDisappear();
		}
		else
		{
			/* 爆炸 */
			explosionUsedTime+=(1000*delta);
			//每SHOW_TIME毫秒切换一帧
			index=(int)(explosionUsedTime/SHOW_TIME);
			 
			// Only indices 0 and 1 set a tint, and from index 2 on, frames draw in whatever color
			// the batch already holds. Codes 0–6 each pick a table, while -1 or any other code
			// leaves the batch color unchanged.
			if(index<2)
			{
				//设置color
				switch(color)
				{
				case 0:
					if(index>=0&&index<GameScreenConfiguration.redColor.length)
						spriteBatch.setColor(GameScreenConfiguration.redColor[index].r, GameScreenConfiguration.redColor[index].g, GameScreenConfiguration.redColor[index].b, GameScreenConfiguration.redColor[index].a);
					break;
				case 1:
					if(index>=0&&index<GameScreenConfiguration.orangeColor.length)
						spriteBatch.setColor(GameScreenConfiguration.orangeColor[index].r, GameScreenConfiguration.orangeColor[index].g, GameScreenConfiguration.orangeColor[index].b, GameScreenConfiguration.orangeColor[index].a); 
					break;
				case 2:
					if(index>=0&&index<GameScreenConfiguration.yellowColor.length)
						spriteBatch.setColor(GameScreenConfiguration.yellowColor[index].r, GameScreenConfiguration.yellowColor[index].g, GameScreenConfiguration.yellowColor[index].b, GameScreenConfiguration.yellowColor[index].a); 
					break;
				case 3:
					if(index>=0&&index<GameScreenConfiguration.greenColor.length)
						spriteBatch.setColor(GameScreenConfiguration.greenColor[index].r, GameScreenConfiguration.greenColor[index].g, GameScreenConfiguration.greenColor[index].b, GameScreenConfiguration.greenColor[index].a); 
					break;
				case 4:
					if(index>=0&&index<GameScreenConfiguration.blueColor.length)
						spriteBatch.setColor(GameScreenConfiguration.blueColor[index].r, GameScreenConfiguration.blueColor[index].g, GameScreenConfiguration.blueColor[index].b, GameScreenConfiguration.blueColor[index].a); 
					break;
				case 5:
					if(index>=0&&index<GameScreenConfiguration.qingColor.length)
						spriteBatch.setColor(GameScreenConfiguration.qingColor[index].r, GameScreenConfiguration.qingColor[index].g, GameScreenConfiguration.qingColor[index].b, GameScreenConfiguration.qingColor[index].a); 
					break;
				case 6:
					if(index>=0&&index<GameScreenConfiguration.purpleColor.length)
						spriteBatch.setColor(GameScreenConfiguration.purpleColor[index].r, GameScreenConfiguration.purpleColor[index].g, GameScreenConfiguration.purpleColor[index].b, GameScreenConfiguration.purpleColor[index].a); 
					break;
				}
			}
					
			/* 动画绘制 */
			if(index==0&&(index+1)<BUBBLE_EXPLOSION_FRAME_COUNT)
			{			
				/* 绘制第一层动画 */
				if(normalBubbleExplosionTextureRegion!=null&&(index>=0&&index<normalBubbleExplosionTextureRegion.length)
						&&offsetXY!=null&&(index<offsetXY.length)&&offsetXY[index]!=null&&(normalBubbleExplosionTextureRegion[index]!=null))
					spriteBatch.draw(normalBubbleExplosionTextureRegion[index], centerX+offsetXY[index].x, 
							centerY+offsetXY[index].y, normalBubbleExplosionTextureRegion[index].getRegionWidth()*0.8f, normalBubbleExplosionTextureRegion[index].getRegionHeight()*0.8f);	
				
				/* 绘制第二层动画 */
				if(normalBubbleExplosionTextureRegion!=null&&((index+1)>=0&&(index+1)<normalBubbleExplosionTextureRegion.length)
						&&offsetXY!=null&&((index+1)<offsetXY.length)&&offsetXY[index+1]!=null&&(normalBubbleExplosionTextureRegion[index+1]!=null))
					spriteBatch.draw(normalBubbleExplosionTextureRegion[index+1], centerX+offsetXY[index+1].x, 
							centerY+offsetXY[index+1].y, normalBubbleExplosionTextureRegion[index+1].getRegionWidth(), normalBubbleExplosionTextureRegion[index+1].getRegionHeight());
			}
			else if(index!=0&&(index+1)<BUBBLE_EXPLOSION_FRAME_COUNT)
			{
				/* 绘制第二层动画 */
				if(normalBubbleExplosionTextureRegion!=null&&((index+1)>=0&&(index+1)<normalBubbleExplosionTextureRegion.length)
						&&offsetXY!=null&&((index+1)<offsetXY.length)&&offsetXY[index+1]!=null&&(normalBubbleExplosionTextureRegion[index+1]!=null))
					spriteBatch.draw(normalBubbleExplosionTextureRegion[index+1], centerX+offsetXY[index+1].x, 
							centerY+offsetXY[index+1].y, normalBubbleExplosionTextureRegion[index+1].getRegionWidth(), normalBubbleExplosionTextureRegion[index+1].getRegionHeight());
			}
					
			/* 设置回收的标志位 */
			if((index+1)>=BUBBLE_EXPLOSION_FRAME_COUNT)
			{						
				hasComplete=true;
				
				//爆炸动画累计时间
				explosionUsedTime=0;
				firstUsed=true;
			}
		}
	}

	/**
	 * 爆炸动画配合声音播放
	 */
	public void PlayBubbleDisappear()
	{
		// Plays only when the loading screen, its asset manager and the sound are all available;
		// otherwise the burst stays silent.
		if(ShootBubbleGame.loadingScreen!=null&&
				ShootBubbleGame.loadingScreen.GetAssetsManager()!=null&&ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.bubble_disappear))
		{
			ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.bubble_disappear, Sound.class));	
		}
	}
}
