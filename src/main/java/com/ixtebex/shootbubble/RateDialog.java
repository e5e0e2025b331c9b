/*
 * Draws a rate prompt that scales up over a half-transparent shade, shows two buttons that shrink
 * while pressed, then scales down and fades out after the later button is released. The caller
 * passes each frame to DrawRateTextureRegion. It picks the show, button and disappear passes from
 * the flags fromSmallToLarge, hasCompleteShow and isLaterButtonUp, which the caller sets through
 * the setters because no input is read here. Show timing comes from elapsed milliseconds, while
 * the disappear pass advances one step per call. Textures come from the loading screen's asset
 * manager, and every draw skips a region that did not load.
 */
package com.ixtebex.shootbubble;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ixtebex.shootbubble.string.TextureName;

public class RateDialog 
{
	/* 背景图片的坐标 */
	private float centerX;
	private float centerY;
	/* 背景图片的宽高 */
	private float width;
	private float height;
	/* 当前的图片的宽高 */
	private float currentWidth;
	private float currentHeight;
	/* 加载显示对话框时的比率 */
	private final float[] showRate = {0.5f, 0.58f, 0.66f, 0.74f, 0.82f, 0.90f, 0.98f, 1.06f, 1.09f, 1.04f};
	/* 是否从小变到大 */
	private boolean fromSmallToLarge;
	/* Rate按钮的范围 */
	private Rectangle rateButtonRectangle;
	/* RateLater按钮的范围 */
	private Rectangle rateLaterButtonRectangle;
	/* 从大变成小的总帧数 */
	private final int TOTAL_DISAPPEAR_FRAME = 10;
	/* 从大变成小时的速率 */
	private final float disappearRate[] = { 1.0f, 1.08f, 1.15f, 1.1f, 1.0f,  
			0.92f, 0.83f, 0.70f, 0.65f, 0.60f };
	
	/**
	 * Disappear step counter and the alpha it drives; tempAlpha is the clamped copy handed to the
	 * batch, so currentAlpha itself may go below zero.
	 */
	private int currentDisappearFrame;
	private float currentAlpha;
	private float tempAlpha;
	private boolean hasCompleteDisappear;
	
	/* Rate/RateLater按钮是否已经按下 */
	private boolean isRateButtonDown;
	private boolean isRateButtonUp;
	private boolean isLaterButtonDown;
	private boolean isLaterButtonUp;
	
	/* 对话框、半透明的纹理 */
	private TextureRegion backgroundTextureRegion;
	private TextureRegion shadeTextureRegion;
	/* Rate/RateLater按钮的纹理 */
	private TextureRegion rateButtonTextureRegion;
	private TextureRegion laterButtonTextureRegion;
	
	
	/**
	 * Elapsed show time in milliseconds. It starts at BEGIN_TIME, and integer division truncates
	 * toward zero, so index stays negative until the total passes -27 and nothing is drawn for
	 * about the first 324 ms.
	 */
	private long allShowTime;
	/* 每一帧的时间(毫秒) */
	private final long SHOW_TIME = 27;
	private final long BEGIN_TIME = -350; 
	/* 是否已经显示完了 */
	private boolean hasCompleteShow;
	/* 当前的显示的索引 */
	private int index;
	
	public RateDialog(float x, float y, int width, int height)
	{
		// Parameters are set first, then textures; a region left null by a missing atlas only
		// skips its draw calls.
		InitRateParameter(x, y, width, height);
		LoadAllTextures();
	}
	
	/**
	 * 初始化参数
	 */
	public void InitRateParameter(float x, float y, int w, int h)
	{
		// Also serves to replay the dialog: it rewinds time to BEGIN_TIME and clears every
		// completion and button flag, while the texture regions are kept.
		this.centerX = x;
		this.centerY = y;
		this.width = w;
		this.height = h;
		
		this.hasCompleteShow = false;
		this.hasCompleteDisappear = false;
		this.fromSmallToLarge = true;
		this.currentAlpha = 1.0f;
		this.currentDisappearFrame = 0;
		
		this.isRateButtonDown = false;
		this.isRateButtonUp = false;
		this.isLaterButtonDown = false;
		this.isLaterButtonUp = false;
		
		this.allShowTime = this.BEGIN_TIME;
	}
	
	/**
	 * 加载所有的纹理
	 */
	public void LoadAllTextures() 
	{
		// Regions are taken only once RATE_PACK has finished loading; otherwise they stay null and
		// the drawing methods skip them.
		if (ShootBubbleGame.loadingScreen != null 
				&& ShootBubbleGame.loadingScreen.GetAssetsManager() != null)
		{
			try
			{
				if (ShootBubbleGame.loadingScreen.GetAssetsManager()
						.isLoaded(TextureName.RATE_PACK, TextureAtlas.class))
				{
					TextureAtlas atlas = ShootBubbleGame
							.loadingScreen.GetAssetsManager()
							.get(TextureName.RATE_PACK, TextureAtlas.class);
					
					if (atlas != null)
					{
						this.backgroundTextureRegion = new TextureRegion(atlas.findRegion("rateBacktound"));
						this.rateButtonTextureRegion = new TextureRegion(atlas.findRegion("rate"));
						this.laterButtonTextureRegion = new TextureRegion(atlas.findRegion("rateLater"));
						this.shadeTextureRegion = new TextureRegion(atlas.findRegion("helpShader"));
					}
				}
			}
			catch (final Exception e) {
			}
		}
	}
	
	/**
	 * 设置是否已经按下Rate按钮的区域
	 * @param isRateButtonDown
	 */
	public void SetIsRateButtonTouchDown(boolean isRateButtonDown)
	{
		// Stores the press state set by the caller's input handling; DrawingButtonTouchDownEffect
		// reads it to draw the shrunk image.
		this.isRateButtonDown = isRateButtonDown;
	}
	
	/**
	 * 获取当前Rate按钮是否已经按下了
	 * @return
	 */
	public boolean GetIsRateButtonTouchDown()
	{
		return this.isRateButtonDown;
	}
	
	/**
	 * 设置RateButton的Up状态
	 * @param isRateButtonUp
	 */
	public void SetIsRateButtonTouchUp(boolean isRateButtonUp)
	{
		this.isRateButtonUp = isRateButtonUp;
	}
	
	/**
	 * 获取当前RateButton是否已经抬起来了
	 * @return
	 */
	public boolean GetIsRateButtonTouchUp()
	{
		return this.isRateButtonUp;
	}
	
	/**
	 * 设置是否已经按下RateLater按钮的区域
	 * @param isLaterButtonDown
	 */
	public void SetIsLaterButtonTouchDown(boolean isLaterButtonDown)
	{
		this.isLaterButtonDown = isLaterButtonDown;
	}
	
	/**
	 * 当前RateLater按钮是否已经按下了
	 * @return
	 */
	public boolean GetIsLaterButtonTouchDown()
	{
		return this.isLaterButtonDown;
	}
	
	/**
	 * 设置RateLaterButton的抬起状态
	 * @param isLaterButtonUp
	 */
	public void SetIsLaterButtonTouchUp(boolean isLaterButtonUp)
	{
		// A true value here, together with fromSmallToLarge set to false, starts the disappear
		// pass and stops DrawingButtonTouchDownEffect.
		this.isLaterButtonUp = isLaterButtonUp;
	}
	
	/**
	 * 当前RateLaterButton是否已经抬起来了
	 * @return
	 */
	public boolean GetIsLaterButtonTouchUp()
	{
		return this.isLaterButtonUp;
	}
	
	/**
	 * 设置Rate 按钮范围
	 * @param rectangle
	 */
	public void SetRateButtonRectangle(Rectangle rectangle)
	{
		this.rateButtonRectangle = rectangle;
	}
	
	/**
	 * 设置Rate Later按钮范围
	 * @param rectangle
	 */
	public void SetRateLaterButtonRectangle(Rectangle rectangle)
	{
		this.rateLaterButtonRectangle = rectangle;
	}
	
	/**
	 * 绘制TextureRegion
	 * @param batch
	 */
	public void DrawRateTextureRegion(SpriteBatch batch, float deltaTime)
	{
		this.DrawingRateTextureRegion(batch, deltaTime);
	}
	
	/**
	 * 设置是否已经显示完了
	 * @param hasCompleteShow
	 */
	public void SetHasCompleteShow(boolean hasCompleteShow)
	{
		this.hasCompleteShow = hasCompleteShow;
	}
	
	/**
	 * 获取显示完成标识
	 * @return
	 */
	public boolean GetHasComplete()
	{
		return this.hasCompleteShow;
	}
	
	/**
	 * 设置已经消失完成的标识
	 * @param hasCompleteDisappear
	 */
	public void SetHasCompleteDisappear(boolean hasCompleteDisappear)
	{
		this.hasCompleteDisappear = hasCompleteDisappear;
	}
	
	/**
	 * 获取消失完成
	 * @return
	 */
	public boolean GetHasCompleteDisappear()
	{
		return this.hasCompleteDisappear;
	}
	
	/**
	 * 设置对话框是否从小变到大
	 * @param fromSmallToLarge
	 */
	public void SetFromSmallToLarge(boolean fromSmallToLarge)
	{
		this.fromSmallToLarge = fromSmallToLarge;
	}
	
	/**
	 * 获取对话框是否从小变到大的标识
	 * @return
	 */
	public boolean GetFromSmallToLarge()
	{
		return this.fromSmallToLarge;
	}
	
	/**
	 * 绘制显示对话框
	 * @param batch
	 */
	public void DrawingRateTextureRegion(SpriteBatch batch, float deltaTime)
	{
		// Order matters: shade and background are drawn first so that the button pass lands on
		// top. The disappear pass runs only after the caller turns fromSmallToLarge off once the
		// later button is released.
		if (this.fromSmallToLarge == true)
		{
			this.DrawingShowRateDialog(batch, deltaTime);
		}
		
		if (this.hasCompleteShow == true && this.isLaterButtonUp == false)
		{
			this.DrawingButtonTouchDownEffect(batch);
		}
		
		if (this.isLaterButtonUp == true && this.fromSmallToLarge == false)
		{
			this.DrawingDisappearRateDialog(batch);
		}
	}
	
	/**
	 * 绘制显示Rate对话框
	 * @param batch
	 * @param deltaTime
	 */
	public void DrawingShowRateDialog(SpriteBatch batch, float deltaTime)
	{
		// Delta seconds become whole milliseconds; at about 16 ms per call, a 27 ms step spans one
		// or two frames.
		this.allShowTime += (long)(1000 * deltaTime);
		this.index = (int)(this.allShowTime / this.SHOW_TIME);
		
		/* 绘制半透明遮罩 */
		if (this.shadeTextureRegion != null 
				&& (this.index >= 0 || this.hasCompleteShow == true))
		{
			// The shade covers a fixed 480 by 820 area at half alpha, and the batch colour goes
			// back to opaque afterwards so later draws are not dimmed.
			batch.setColor(1.0f, 1.0f, 1.0f, 0.5f);
			
			batch.draw(this.shadeTextureRegion,
					0, 
					0,
					480,
					820);
			
			batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		}
		/* 绘制加载Rate界面 */
		if (this.hasCompleteShow == false)
		{
			// Indexes 0 to 9 scale by showRate, for example index 3 on a 300-wide dialog gives
			// 0.74 * 300 = 222; index 10 has no table entry and draws at full size.
			if (this.index >= 0 && this.index <= 10)
			{
				if (this.showRate != null && this.index >= 0 && this.index < this.showRate.length)
				{
					this.currentWidth = this.showRate[this.index] * this.width;
					this.currentHeight = this.showRate[this.index] * this.height;
					/* 绘制背景对话框 */
					if (this.backgroundTextureRegion != null)
					{
						batch.draw(this.backgroundTextureRegion, 
								this.centerX - this.currentWidth / 2.0f, 
								this.centerY - this.currentHeight / 2.0f,
								this.currentWidth, 
								this.currentHeight);
					}
					
					/* 绘制Rate按钮 */
					this.DrawRateButtonTextureRegion(batch,
							this.showRate[this.index], 
							this.showRate[this.index]);
					
					/* 绘制RateLater按钮 */
					this.DrawRateLaterButtonTextureRegion(batch,
							this.showRate[this.index], 
							this.showRate[this.index]);
				}
				else 
				{
					/* 绘制背景对话框 */
					if (this.backgroundTextureRegion != null)
					{
						batch.draw(this.backgroundTextureRegion, 
								this.centerX - this.width / 2.0f, 
								this.centerY - this.height / 2.0f,
								this.width, 
								this.height);
					}
					
					/* 绘制Rate按钮 */
					this.DrawRateButtonTextureRegion(batch, 1.0f, 1.0f);
					
					/* 绘制RateLater按钮 */
					this.DrawRateLaterButtonTextureRegion(batch, 1.0f, 1.0f);
				}
			}
			// Past index 10 the show is marked complete; from the next call this method draws only
			// the shade and background.
			if (this.index > 10)
			{
				this.hasCompleteShow = true;
				/* 绘制背景对话框 */
				if (this.backgroundTextureRegion != null)
				{
					batch.draw(this.backgroundTextureRegion, 
							this.centerX - this.width / 2.0f, 
							this.centerY - this.height / 2.0f,
							this.width, 
							this.height);
				}
				
				/* 绘制Rate按钮 */
				this.DrawRateButtonTextureRegion(batch, 1.0f, 1.0f);
				
				/* 绘制RateLater按钮 */
				this.DrawRateLaterButtonTextureRegion(batch, 1.0f, 1.0f);
			}
		}	
		else 
		{
			// Buttons are left out here because DrawingRateTextureRegion draws them right after
			// through DrawingButtonTouchDownEffect, as long as isLaterButtonUp is false.
			if (this.backgroundTextureRegion != null)
			{
				batch.draw(this.backgroundTextureRegion, 
						this.centerX - this.width / 2.0f, 
						this.centerY - this.height / 2.0f,
						this.width, 
						this.height);
			}
		}
	}
	
	/**
	 * Scratch values shared by both button draws and overwritten on each call; only the size and
	 * centre of the last drawn button remain.
	 */
	private float currentRateButtonWidth = 0;
	private float currentRateButtonHeight = 0;
	private float currentCenterRateButtonX = 0;
	private float currentCenterRateButtonY = 0;
	/**
	 * 绘制Rate按钮
	 * @param batch
	 */
	public void DrawRateButtonTextureRegion(SpriteBatch batch, float widthRate, float heightRate)
	{
		// Button size and its offset from the dialog centre scale by the same rate as the
		// background, so the button moves with it; at rate 0.5 the centre sits 45 units right of
		// and 37.5 below the dialog centre.
		if (this.rateButtonTextureRegion != null)
		{
			this.currentRateButtonWidth = this.rateButtonTextureRegion.getRegionWidth() * widthRate;
			this.currentRateButtonHeight = this.rateButtonTextureRegion.getRegionHeight() * heightRate; 
			this.currentCenterRateButtonX = this.centerX + 90.0f * widthRate;
			this.currentCenterRateButtonY = this.centerY - 75.0f * heightRate; 
			
			batch.draw(this.rateButtonTextureRegion,
					this.currentCenterRateButtonX - this.currentRateButtonWidth / 2.0f,
					this.currentCenterRateButtonY - this.currentRateButtonHeight / 2.0f,
					this.currentRateButtonWidth,
					this.currentRateButtonHeight);
		}
	}
	
	/**
	 * 绘制RateLater按钮
	 * @param batch
	 */
	public void DrawRateLaterButtonTextureRegion(SpriteBatch batch, float widthRate, float heightRate)
	{
		if (this.laterButtonTextureRegion != null)
		{
			this.currentRateButtonWidth = this.laterButtonTextureRegion.getRegionWidth() * widthRate;
			this.currentRateButtonHeight = this.laterButtonTextureRegion.getRegionHeight() * heightRate; 
			// At full scale the later button sits 80 units left of centre, against 90 units right
			// for the rate button.
			this.currentCenterRateButtonX = this.centerX - 80.0f * widthRate;
			this.currentCenterRateButtonY = this.centerY - 75.0f * heightRate; 
			
			batch.draw(this.laterButtonTextureRegion,
					this.currentCenterRateButtonX - this.currentRateButtonWidth / 2.0f,
					this.currentCenterRateButtonY - this.currentRateButtonHeight / 2.0f,
					this.currentRateButtonWidth,
					this.currentRateButtonHeight);
		}
	}
	
	
	public void DrawingButtonTouchDownEffect(SpriteBatch batch)
	{
		// A pressed button is drawn at 80% size and inset by 10% of its size on each axis, so it
		// shrinks about its own centre; it uses the fixed positions 266 and 96 with 372 rather
		// than centerX and centerY.
		if (this.isRateButtonDown == true)
		{
			if (this.rateButtonTextureRegion != null)
			{
				batch.draw(this.rateButtonTextureRegion,
						266 + this.rateButtonTextureRegion.getRegionWidth() * 0.1f,
						372 + this.rateButtonTextureRegion.getRegionHeight() * 0.1f,
						this.rateButtonTextureRegion.getRegionWidth() * 0.8f,
						this.rateButtonTextureRegion.getRegionHeight() * 0.8f);
			}
		}
		else 
		{
			/* 绘制Rate按钮 */
			this.DrawRateButtonTextureRegion(batch, 1.0f, 1.0f);
		}
		/* 绘制RateLater按钮 */
		if (this.isLaterButtonDown == true)
		{
			if (this.laterButtonTextureRegion != null)
			{
				batch.draw(this.laterButtonTextureRegion,
						96 + this.laterButtonTextureRegion.getRegionWidth() * 0.1f,
						372 + this.laterButtonTextureRegion.getRegionHeight() * 0.1f,
						this.laterButtonTextureRegion.getRegionWidth() * 0.8f,
						this.laterButtonTextureRegion.getRegionHeight() * 0.8f);
			}
		}
		else 
		{
			/* 绘制RateLater按钮 */
			this.DrawRateLaterButtonTextureRegion(batch, 1.0f, 1.0f);
		}
	}
	
	public void DrawingDisappearRateDialog(SpriteBatch batch)
	{
		// Each call advances one step regardless of deltaTime, so the fade lasts
		// TOTAL_DISAPPEAR_FRAME draw calls; with no background region nothing advances.
		if (this.backgroundTextureRegion != null)
		{
			if (this.hasCompleteDisappear == false)
			{
				if (this.disappearRate != null 
						&& this.currentDisappearFrame >= 0 
						&& this.currentDisappearFrame < this.disappearRate.length
						&& this.currentDisappearFrame < this.TOTAL_DISAPPEAR_FRAME)
				{
					if (this.currentDisappearFrame <= this.disappearRate.length)
					{
						this.currentWidth = this.width * this.disappearRate[this.currentDisappearFrame];
						this.currentHeight = this.height * this.disappearRate[this.currentDisappearFrame];
					}
					else 
					{
						this.currentWidth = this.width * this.disappearRate[this.disappearRate.length - 1];
						this.currentHeight = this.height * this.disappearRate[this.disappearRate.length - 1];
					}
					
					// currentAlpha drops 0.13 per step and turns negative at step 8 (1 - 8 * 0.13
					// = -0.04), so the clamp keeps the batch alpha within 0 to 1.
					this.tempAlpha = this.currentAlpha;
					if (this.tempAlpha < 0.0f)
					{
						this.tempAlpha = 0.0f;
					}
					if (this.tempAlpha >= 1.0f)
					{
						this.tempAlpha = 1.0f;
					}
					
					batch.setColor(1.0f, 1.0f, 1.0f, this.tempAlpha);
					batch.draw(this.backgroundTextureRegion,
							this.centerX - this.currentWidth / 2.0f, 
							this.centerY - this.currentHeight / 2.0f, 
							this.currentWidth, 
							this.currentHeight);
					/* Rate按钮 */
					if (this.disappearRate != null 
							&& this.currentDisappearFrame >= 0 
							&& this.currentDisappearFrame < this.disappearRate.length)
					{
						this.DrawRateButtonTextureRegion(batch,
								this.disappearRate[this.currentDisappearFrame],
								this.disappearRate[this.currentDisappearFrame]);
						/* RateLater按钮 */
						this.DrawRateLaterButtonTextureRegion(batch, 
								this.disappearRate[this.currentDisappearFrame],
								this.disappearRate[this.currentDisappearFrame]);
					}
					// Restores opaque colour so draws made after this one are not faded.
					batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				
					this.currentAlpha -= 0.13f;
				}
				this.currentDisappearFrame++;
			}
			// After the tenth step the counter and alpha are reset and hasCompleteDisappear is
			// set, so a later replay starts a fresh fade.
			if (this.currentDisappearFrame >= this.TOTAL_DISAPPEAR_FRAME)
			{
				this.currentDisappearFrame = 0;
				this.hasCompleteDisappear = true;
				this.currentAlpha = 1.0f;
			}
		}
	}
}
