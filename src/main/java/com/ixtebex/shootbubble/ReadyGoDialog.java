/*
 * Plays a timed Ready-Go banner in three phases, driven by elapsed milliseconds in 40 ms steps: it
 * grows by showRate centred at (240, 424), holds at full size, then rises while fading out. The
 * caller calls DrawReadyGoTextureRegion each frame after SetReadyGoTextureRegion and polls
 * GetHasComplete. Reaching the end resets usedTime, so the next call starts the banner over.
 */
package com.ixtebex.shootbubble;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 准备好的Dialog
 */
public class ReadyGoDialog 
{
	/* 是否已经加载完成 */
	private boolean hasComplete;
	
	private long usedTime;
	/* Ready GO 出现的位置 */
	private final float POSITION_Y = 350;
	/* ReadyGoDialog绘制的位置 */
	private float x;
	private float y;
	
	private float width;
	private float height;
	/* 出现时的缩放比率 */
	private final float[] showRate = {0.5f, 0.58f, 0.66f, 0.74f, 0.82f, 0.90f, 0.98f, 1.06f, 1.09f, 1.04f};
	private final int SHOW_FRAME = 2;
	private int index;
	/* 当前显示的帧 */
	private int currentShowFrame;
	/* Ready GO的透明度 */
	private float readyAlpha;
	
	private TextureRegion readyGoTextureRegion;
	
	public ReadyGoDialog()
	{
		this.InitParameter();
	}
	
	/**
	 * 设置参数
	 */
	public void InitParameter()
	{
		this.readyAlpha = 1.0f;
		this.currentShowFrame = 0;
		this.hasComplete = false;
		this.usedTime = 0;
	}
	
	/**
	 * 获取加载完成的标识
	 * @return
	 */
	public boolean GetHasComplete()
	{
		return this.hasComplete;
	}
	
	/**
	 * 设置Ready GO TextureRegion
	 * @param texture
	 */
	public void SetReadyGoTextureRegion(TextureRegion texture)
	{
		this.readyGoTextureRegion = texture;
	}
	
	/**
	 * 绘制准备好的Dialog
	 * @param batch
	 */
	public void DrawReadyGoTextureRegion(SpriteBatch batch, float deltaTime)
	{
		this.DrawingReadyGoTextureRegion(batch, deltaTime);
	}
	
	/* 移动时的比率 */
	private float rate;
	/**
	 * 绘制Ready GO Dialog图片
	 * @param batch
	 */
	public void DrawingReadyGoTextureRegion(SpriteBatch batch, float deltaTime)
	{
		this.usedTime += 1000 * deltaTime;
		// Steps 0 to 9 grow, 10 to 14 hold (step - 10 < 5), 15 to 29 move and fade, and step 30
		// ends the run, giving 400, 200 and 600 ms per phase.
		this.index = (int)(this.usedTime / 40);
		/* 对话框的出现 */
		if (this.showRate != null 
				&& this.index >= 0 
				&& this.index < this.showRate.length
				&& this.readyGoTextureRegion != null)
		{
			this.width =  this.readyGoTextureRegion.getRegionWidth() * this.showRate[this.index];
			this.height = this.readyGoTextureRegion.getRegionHeight() * this.showRate[this.index];
			this.x = 240.0f - this.width / 2.0f;
			this.y = 424.0f - this.height / 2.0f;
			
			
			/* 在加载那一图片的时候 */
			batch.draw(this.readyGoTextureRegion, this.x, this.y, this.width, this.height);
		}
		/* 静态的时候 */
		if (this.showRate != null 
				&& (this.index - this.showRate.length >= 0)
				&& (this.index - this.showRate.length < this.showRate.length * 0.5f)
				&& this.readyGoTextureRegion != null)
		{
			batch.draw(this.readyGoTextureRegion, 
					240 - this.readyGoTextureRegion.getRegionWidth() / 2, 
					424.0f - this.readyGoTextureRegion.getRegionHeight() / 2,
					this.readyGoTextureRegion.getRegionWidth(),
					this.readyGoTextureRegion.getRegionHeight());
		}
		/* 进行移动的时候 */
		if (this.showRate != null
				&& (this.index - this.showRate.length >= this.showRate.length * 0.5f)
				&& (this.index - this.showRate.length < this.showRate.length * 2.0f))
		{
			if (this.readyGoTextureRegion != null)
			{
				batch.setColor(1, 1, 1, this.readyAlpha);/* 设置透明度 */
				
				// rate runs from 0 at step 15 to 14/15 at step 29; y is 424 + 30 * rate minus half
				// the height, so step 20 lifts the banner by 10 units.
				this.rate = ((this.index - this.showRate.length * 1.5f) / (this.showRate.length * 1.5f));
				batch.draw(this.readyGoTextureRegion, 
						240 - this.readyGoTextureRegion.getRegionWidth() / 2,
						30.0f * rate + this.POSITION_Y + 74.0f - this.readyGoTextureRegion.getRegionHeight() / 2,
						this.readyGoTextureRegion.getRegionWidth(),
						this.readyGoTextureRegion.getRegionHeight());
				
				batch.setColor(1, 1, 1, 1);
			}
			/* 继续进行alpha 处理 */
			this.readyAlpha = 1.0f - (this.index - this.showRate.length * 1.5f) / (this.showRate.length * 1.5f);
			if (this.readyAlpha <= 0.0f)
			{
				this.readyAlpha = 0.0f;
			}
			if (this.readyAlpha >= 1.0f)
			{
				this.readyAlpha = 1.0f;
			}
		}
		
		// hasComplete stays true until InitParameter runs, while usedTime restarts from 0.
		if (this.index >= 3 * this.showRate.length)
		{
			this.hasComplete = true;
			this.readyAlpha = 1.0f;
			this.usedTime = 0;
		}
	}
	
}
