/*
 * Animates small stars spread along a horizontal segment, each drifting with its own random
 * velocity and spinning and shrinking as a shared alpha fades. The caller sets the segment and y,
 * calls Init, then calls DrawLightingStarsParticular each frame until GetHasComplete is true. The
 * first call places the stars, and later calls draw them for up to 1750 ms.
 */
package com.ixtebex.shootbubble.particular;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 闪电产生的小星星特效类
 * 
 */
public class LightingStarsParticular extends SingleParticular {

	private int starsCount = 0;									//小星星的个数
	/**
	 * Timing is built on this value: motion and fade start at 500 / 2.5 = 200 ms, and drawing
	 * stops after 500 + 1250 = 1750 ms.
	 */
	private final int SHOW_TIME = 500;					//小星星的显示时间 
	private float beginPositionX;									//开始位置
	private float endPositionX;									//结束位置的x坐标
	private float positionY;												//y坐标
	private float tempPositionX;
	private float tempPositionY;
	private float tempSpeedX;
	private float tempSpeedY;
	private float minAlpha;
	private float t;
	private boolean hasComplete = false;
	private boolean firstShow = true;  
	private SingleParticular[] starsParticular;
	private float starsAlpha = 1.0f;
	private long usedTime = 0;
	
	public LightingStarsParticular(int starsCount) {
		this.starsCount = starsCount;
		// The array length is fixed here and SetStarsCount does not resize it, so the loops also
		// check the array length.
		starsParticular = new SingleParticular[starsCount];
		for(int i = 0; i < starsCount ; i++)
		{
			starsParticular[i] = new SingleParticular();
		}
	}

	@Override
	public void Init() {
		hasComplete = false;
		firstShow = true;
		starsAlpha = 1.0f;
		usedTime = 0;
		for(int i = 0; i < starsCount ; i++)
		{
			if(starsParticular != null && i < starsParticular.length && starsParticular[i] != null)
			{
				starsParticular[i].Init();
			}
		}
	}
	
	public void SetStarsCount(int starsCount)
	{
		this.starsCount = starsCount;
	}
	
	/**
	 * 判断小星星特效是否已经完成
	 * 
	 * @return - 小星星特效是否已经完成一次移动的过程。
	 */
	public boolean GetHasComplete()
	{
		return hasComplete;
	}
	
	public void SetBeginPositionX(float beginPositionX) {
		this.beginPositionX = beginPositionX;
	}

	public void SetEndPositionX(float endPositionX) {
		this.endPositionX = endPositionX;
	}

	public void SetPositionY(float positionY) {
		this.positionY = positionY;
	}

	public void DrawLightingStarsParticular(SpriteBatch spriteBatch,float delta,TextureRegion textureRegion)
	{
		if(firstShow)
		{
			InitParticular();
		}
		else 
		{
			usedTime += delta * 1000; 						// 增加的时间
			// Once usedTime passes 1750 ms, hasComplete is set and usedTime goes back to 0.
			if(usedTime >= 0 && usedTime <= SHOW_TIME + 1250)
			{
				DrawStars(usedTime,spriteBatch,textureRegion);
			}
			if(usedTime > SHOW_TIME + 1250)
			{
				hasComplete = true;
				usedTime = 0;	
			}
		}
	}
	
	public void DrawStars(long time,SpriteBatch spriteBatch,TextureRegion textureRegion)
	{
		if(starsAlpha <= 0)
		{
			starsAlpha = 0;
		}
		if(starsAlpha >= 1)
		{
			starsAlpha = 1;
		}
		spriteBatch.setColor(1, 1, 1, starsAlpha);
		// Seconds since the 200 ms start; before that point t is negative, so each star sits back
		// along its velocity from where it was placed.
		t = (time - SHOW_TIME / 2.5f) / 1000.0f;
		for(int i = 0; i < starsCount ; i++)
		{
			//绘制小星星，进行位置换算
			if(starsParticular != null && i < starsParticular.length && starsParticular[i] != null && textureRegion!=null)
			{
				tempPositionX = starsParticular[i].GetPositionX() + t *  starsParticular[i].GetSpeedX();
				tempPositionY = starsParticular[i].GetPositionY() + t *  starsParticular[i].GetSpeedY();
				// Once the fade reaches this star's minAlpha, batch alpha drops to 0 for this
				// star only; the other stars use the current fade alpha.
				if(starsAlpha <= starsParticular[i].GetMinAlpha())
				{
					spriteBatch.setColor(1, 1, 1, 0);
				}
				else
				{
					spriteBatch.setColor(1, 1, 1, starsAlpha);
				}
				// Each star is drawn about its centre at 1.1 × alpha × the region size, so it
				// shrinks as it fades. It rotates by its own angle, which grows 1 degree per drawn
				// frame.
				spriteBatch.draw(textureRegion, tempPositionX, tempPositionY, textureRegion.getRegionWidth()/2,textureRegion.getRegionHeight()/2,1.1f * starsAlpha * textureRegion.getRegionWidth(),1.1f * starsAlpha * textureRegion.getRegionHeight(),1f,1f,starsParticular[i].GetAngle());
				starsParticular[i].SetAngle(starsParticular[i].GetAngle() + 1);
			}
		}
		// Restores opaque white so later draws on the batch are not tinted.
		spriteBatch.setColor(1, 1, 1, 1);
		// Sets the alpha for the next frame: 1 at 200 ms, 0.5 at 975 ms and 0 at 1750 ms. Values
		// above 1 before 200 ms are clamped on the next call.
		starsAlpha = 1 - (time - SHOW_TIME / 2.5f) / 1550.0f;
		if(starsAlpha <= 0)
		{
			starsAlpha = 0;
		}
	}
	
	/** 初始化星星特效
	 */
	public void InitParticular()
	{
		firstShow = false;
		InitStars();
	}
	
	/** 初始化小星星参数
	 */
	public void InitStars()
	{
		if(starsParticular != null)
		{
			for(int i = 0; i < starsCount ; i++)
			{
				// Stars are evenly spaced from endPositionX back toward beginPositionX; for
				// example, 10 stars over 150 px sit 15 px apart, the last one 15 px right of
				// beginPositionX.
				tempPositionX = endPositionX - i * (endPositionX - beginPositionX) / starsCount;
				tempPositionY = positionY + 10 * (float)Math.random();
				// speedX lies in [-30, 30]; speedY is 60*cos of a value in [0, 1), about 32 to 60,
				// so it is always positive.
				tempSpeedX = 30 * (float)Math.cos(10 * Math.random());
				tempSpeedY = 60 * (float)Math.cos(Math.random());
				// Per-star threshold below 0.2; once the shared alpha falls to it, that star is
				// drawn fully transparent.
				minAlpha = 0.2f * (float)Math.random();
				if(i < starsParticular.length)
				{
					starsParticular[i].SetPositionXY(tempPositionX,tempPositionY);
					starsParticular[i].SetSpeedXY(tempSpeedX,tempSpeedY);
					starsParticular[i].SetMinAlpha(minAlpha);
				}
			}
		}
	}
}
