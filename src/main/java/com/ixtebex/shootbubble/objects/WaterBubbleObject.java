/*
 * Animates a bubble that wobbles now and then: Draw advances a millisecond clock each frame and
 * reshapes the bubble in three steps over 800 ms (wider, then taller, then back to round). It
 * repeats that cycle three times, then waits a random pause before the next round. The clock
 * starts negative after a random first delay, so the wobble only begins once it reaches 0. Each
 * frame the texture is looked up by colour in the game screen's shared map and drawn centred at
 * the current width and height. The Init methods put the timing state back to the start.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.GameScreen;

public class WaterBubbleObject extends BubbleObject 
{

	// 当前显示次数
	private int  currentShowTime = 0;
	
	// 每轮连续显示的次数
	private final int SHOW_TIME = 3;
	
	// 总的变化时间
	private  long TOTAL_CHANGE_TIME = 200;
	
	// 变化率
	private final float CHANGE_RATE = 0.16f;
	
	// 从开始到第一次显示的时间
	private long delayTime;
	
	// 使用过的时间
	private long usedTime;
	
	// 开始显示的时间
	private long beginTime;
	
	// 是否第一次显示
	private boolean isFirstShow = true;
	
	// 当前的宽，高
	private float currentWidth = radius * 2.0f;
	private float currentHeight = radius * 2.0f;
	
	// 图片变化率
	private float rate;
	
	public WaterBubbleObject(TextureRegion textureRegion, int colorID) 
	{
		super(textureRegion, colorID);
		

		
		currentWidth = radius * 2.0f;
		currentHeight = radius * 2.0f;
		
		currentShowTime = 0;
		
		usedTime = 0;
		
		rate = 1.0f;
	}
	
	public WaterBubbleObject(TextureRegion textureRegion, int colorID, float radius,
			int row, int column, float centerX, float centerY) 
	{
		super(textureRegion, colorID, radius, row, column, centerX, centerY);
		

		currentWidth = 2.0f * radius;
		currentHeight = 2.0f * radius;

		
		currentShowTime = 0;
		
		usedTime = 0;
	}

	public WaterBubbleObject(TextureRegion textureRegion, int colorID, int row,
			int column, float centerX, float centerY) 
	{
		super(textureRegion, colorID, row, column, centerX, centerY);
		

		currentWidth = radius * 2.0f;
		currentHeight = radius * 2.0f;
	
		
		currentShowTime = 0;
		
		usedTime = 0;
	}
	
	/**
	 * Copies the first-show flag, current size and round count; the clock fields are not copied,
	 * so usedTime starts at 0 in the copy.
	 */
	public WaterBubbleObject(WaterBubbleObject waterBubbleObject)
	{
		super(waterBubbleObject);
		isFirstShow = waterBubbleObject.isFirstShow;
		currentWidth = waterBubbleObject.currentWidth;
		currentHeight = waterBubbleObject.currentHeight;
		currentShowTime = waterBubbleObject.currentShowTime;
	}
	
	
	
	/**
	 * Unlike AllInit and InitWithOutTexture, this also resets rate to 1.
	 */
	public void Init(TextureRegion textureRegion, int colorID)
	{
		super.Init(textureRegion, colorID);
		
		isFirstShow = true;
		
		currentWidth = radius * 2.0f;
		currentHeight = radius * 2.0f;
		
		currentShowTime = 0;
		
		usedTime = 0;
		rate = 1.0f;
	}
	
	public void AllInit(TextureRegion textureRegion, int colorID)
	{
		super.AllInit(textureRegion, colorID);
		
		isFirstShow = true;
		
		currentWidth = radius * 2.0f;
		currentHeight = radius * 2.0f;
		
		currentShowTime = 0;
		
		usedTime = 0;
	}
	
	public void InitWithOutTexture(int colorID)
	{
		super.InitWithOutTexture(colorID);
		
		isFirstShow = true;
		
		currentWidth = radius * 2.0f;
		currentHeight = radius * 2.0f;
		
		currentShowTime = 0;
		
		usedTime = 0;
	}
	
	/**
	 * A negative value delays the next wobble by that many milliseconds, since Draw only reshapes
	 * once usedTime reaches 0.
	 */
	public void SetUsedTime(long time)
	{
		usedTime = time;
	}
	
	public void SetBeginTime(long time)
	{
		beginTime = time;
	}
	
	public long GetBeginTime()
	{
		return beginTime;
	}
	
	/**
	 * Draw replaces delayTime on its first call and after every third cycle, so a value set here
	 * lasts only until then.
	 */
	public void SetDelayTime(long delay)
	{
		delayTime = delay;
	}
	
	public WaterBubbleObject CloneBubble()
	{
		return new WaterBubbleObject(this);
	}
	
	public void Draw(SpriteBatch spriteBatch, float deltaSecond)
	{
		// The first call only picks a random start delay and moves the clock back by it; nothing
		// is drawn on that frame.
		if(isFirstShow == true)
		{
			isFirstShow = false;
			delayTime = GetFirstDelayTime();
			usedTime -= delayTime;
		}
		else 
		{
			// Converts the frame time to whole milliseconds, so deltaSecond 0.016 adds 16.
			usedTime += (long)(1000 * deltaSecond);
			rate = 1.0f;
			// 先横向拉伸，再反向拉伸，最后恢复原来的大小
			if(usedTime >= 0 && usedTime < TOTAL_CHANGE_TIME)
			{
				rate = (float)usedTime / TOTAL_CHANGE_TIME;
				rate = CheckRate(rate);
				
				currentWidth = radius * 2.0f + radius * CHANGE_RATE * rate;
				currentHeight = radius * 2.0f - radius * CHANGE_RATE * rate;
			}
			else if(usedTime >= TOTAL_CHANGE_TIME && usedTime < 3 * TOTAL_CHANGE_TIME)
			{
				// The second step swings from widest to tallest over 400 ms; at usedTime 400, rate
				// is 200/400 = 0.5, and both sides pass through 2r on the way.
				rate = (float)(usedTime - TOTAL_CHANGE_TIME) / (2 * TOTAL_CHANGE_TIME);
				rate = CheckRate(rate);
				
				currentWidth = radius * 2.0f + radius * CHANGE_RATE - radius * CHANGE_RATE * 2 * rate;
				currentHeight = radius * 2.0f - radius * CHANGE_RATE + radius * CHANGE_RATE * 2 * rate;
			}
			else if(usedTime >= 3 * TOTAL_CHANGE_TIME && usedTime < 4 * TOTAL_CHANGE_TIME)
			{
				// The third step returns from tallest to the resting 2r over the last 200 ms.
				rate = (float)(usedTime - 3 * TOTAL_CHANGE_TIME) / TOTAL_CHANGE_TIME;
				rate = CheckRate(rate);
				
				currentWidth = radius * 2.0f - radius * CHANGE_RATE + radius * CHANGE_RATE * rate;
				currentHeight = radius * 2.0f + radius * CHANGE_RATE - radius * CHANGE_RATE * rate;
			}
			// A cycle ends at 800 ms. The first two cycles restart at once. The third sets a new
			// pause of 2000 to 6999 ms and moves the clock below 0. During the pause the bubble is
			// drawn at the size left by the last frame of the cycle.
			if(usedTime >= 4 * TOTAL_CHANGE_TIME)
			{
				++currentShowTime;
				if(currentShowTime < SHOW_TIME)
				{
					usedTime = 0;
				}
				else
				{
					delayTime = GetDelayTime();
					currentShowTime = 0;
					usedTime = -delayTime;
				}
			}
			// Drawing happens only when the shared colour map holds this bubble's colour, and the
			// region found there replaces the bubble's own textureRegion.
			if(GameScreen.bubbleColorToTextureRegionMap != null && 
					GameScreen.bubbleColorToTextureRegionMap.containsKey(color))
			{
				textureRegion = GameScreen.bubbleColorToTextureRegionMap.get(color);
				
				if(textureRegion != null)
					spriteBatch.draw(textureRegion, centerX - currentWidth / 2.0f, centerY - currentHeight / 2.0f, currentWidth, currentHeight);
			}
			
		}
	}
	
	public long GetDelayTime()
	{
		// 2000 ms fixed plus up to 5000 ms of random extra.
		return (long)(TOTAL_CHANGE_TIME * 10 + Math.random() * 5000);
	}
	
	public  long GetFirstDelayTime()
	{
		// The random first delay is between 0 and 2999 ms.
		return (long)(Math.random() * 3000);
	}
	
	/**
	 * Clamps rate into 0 to 1 so a step never goes past its end sizes when the clock lands on a
	 * step edge.
	 */
	public float CheckRate(float rate)
	{
		if(rate <= 0.0f)
			rate = 0.0f;
		else if(rate >= 1.0f)
			rate = 1.0f;
		
		return rate;
	}
}
