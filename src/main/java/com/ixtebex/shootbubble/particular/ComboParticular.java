/*
 * Animates one combo popup over about 2 s of frame time. It shows a row with a combo image, a
 * multiplication image and the combo count, and below it a smaller row with a plus-score image and
 * the score, both centered on a clamped point. The owner sets the center, count and score, then
 * calls DrawComboParticular every frame with the regions, the shared number renderer and the frame
 * delta. usedTime selects the phase, and each phase's drawing recomputes totalWidth,
 * bottomTotalWidth and beginX. PlayCombosSound fires once during the hold phase, and at 2000 ms
 * the state resets and hasComplete turns true.
 */
package com.ixtebex.shootbubble.particular;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.ShootBubbleGame;
import com.ixtebex.shootbubble.font.NumberClass;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;

/**
 * combo的中心点居中 
 */

public class ComboParticular extends SingleParticular
{	
	/**
	 * Phase unit in milliseconds: delay 0–200, grow 200–600, hold 600–800, then rise and fade
	 * 800–2000.
	 */
	private final int SHOW_TIME=200;
	/* combo中心点坐标 */
	private float centerX=0;
	private float centerY=0;

	/* scores使用一个单独的位图显示 */
	private long scores=0;
	private float totalWidth;//combo一行的长度
	private float bottomTotalWidth;//scores的长度，进行居中显示
	
	private float widthScale;
	private float heightScale;
	
	private float beginX;
	
	private long usedTime=0;
	
	/* 标志位,保证在DrawComboParticular的时候只处理一次PlayCombosSound()、usedTime保证一个有效显示时间*/
	private boolean firstShow=true;

	public ComboParticular()
	{		
		super();

		/* combo中心点坐标 */
		centerX=0;
		centerY=0;
		
		/* scores使用一个单独的位图显示 */
		scores=0;
		
		/* 标志位,保证在DrawComboParticular的时候只处理一次PlayCombosSound()、usedTime保证一个有效显示时间*/
		firstShow=true;

		currentComboAlpha=1;
		usedTime=0;
	}

	/**
	 * Readies a reused instance, also clearing comboCount and hasComplete; the center, count and
	 * score must be set again before the next draw.
	 */
	public void Init()
	{
		super.Init();
		
		/* combo中心点坐标 */
		centerX=0;
		centerY=0;
		
		comboCount=0;
		
		/* scores使用一个单独的位图显示 */
		scores=0;
		
		/* 标志位,保证在DrawComboParticular的时候只处理一次PlayCombosSound()、usedTime保证一个有效显示时间*/
		firstShow=true;
		hasComplete=false;
		
		currentComboAlpha=1;
		usedTime=0;
	}
	
	public void SetCenterXY(float centerX,float centerY)
	{
		this.centerX=centerX;
		this.centerY=centerY;
		
		// Clamps the horizontal center to 90–390, so 420 becomes 390 and 40 becomes 90; centerY is
		// stored as given.
		if (this.centerX>=390)
		{
			this.centerX=390;
		}
		else if (this.centerX<=90)
		{
			this.centerX=90;
		}
	}
	
	public void SetComboCount(int comboCount)
	{
		/* combo相关参数设置 */
		this.comboCount=comboCount;
	}
	
	public void SetScores(long scores)
	{
		this.scores=scores;
	}
	
	/**
	 * Turns true only when the 2000 ms cycle ends and stays true until Init, so the owner can poll
	 * it to retire the popup.
	 */
	public boolean GetHasComplete()
	{
		return this.hasComplete;
	}
	private int comboCount=0;
	private boolean hasComplete=false;
	/**
	 * Fade alpha; it is recomputed after drawing, so each fade frame uses the value from the
	 * previous frame.
	 */
	private float currentComboAlpha=1;
	/**
	 * 累计时间在2s内依次完成：放大显示、停留、上移渐隐
	 */
	public void DrawComboParticular(SpriteBatch spriteBatch,TextureRegion comboTextureRegion,TextureRegion multiplicationTextureRegion,NumberClass numberClass,TextureRegion addRedTextureRegion,float delta)
	{
		// delta is in seconds, and the float sum is cast back to long, so delta 0.0166 from zero
		// adds 16 ms, not 16.6.
		usedTime+=(1000*delta);
		// For the first 200 ms nothing is drawn, which gives the popup a short delay before it
		// appears.
		if(usedTime<0 || (usedTime>=0&&usedTime<SHOW_TIME))
		{
		}
		else if(usedTime>=SHOW_TIME&&usedTime<SHOW_TIME*3)
		{
			/* 计算放大倍数,由0逐渐放大到原始图片大小 */
			this.widthScale=0.0025f*(usedTime-SHOW_TIME);
			// Scale climbs linearly from 0 at 200 ms to 1.0 at 600 ms; at 400 ms it is 0.5.
			this.heightScale=0.0025f*(usedTime-SHOW_TIME);

			if(this.widthScale<0) this.widthScale=0.1f;
			if(this.heightScale<0) this.heightScale=0.1f;
					
				if(comboTextureRegion!=null&&multiplicationTextureRegion!=null&&numberClass!=null)
				{			
					// Row width is the three parts' natural widths times the scale, and beginX
					// sits half of that left of centerX; parts of 100+30+40 at scale 0.5 give 85,
					// so with centerX 240 the row starts at 197.5.
					this.totalWidth=this.widthScale*(numberClass.GetNumberWidth(comboCount)+comboTextureRegion.getRegionWidth()+multiplicationTextureRegion.getRegionWidth());
					this.beginX=this.centerX-this.totalWidth/2;
						
					spriteBatch.setColor(1,1,1,1);
					spriteBatch.draw(comboTextureRegion, this.beginX, this.centerY-30, this.widthScale*comboTextureRegion.getRegionWidth(), this.heightScale*comboTextureRegion.getRegionHeight());
					spriteBatch.draw(multiplicationTextureRegion, this.beginX+this.widthScale*comboTextureRegion.getRegionWidth(), this.centerY-30, this.widthScale*multiplicationTextureRegion.getRegionWidth(), this.heightScale*multiplicationTextureRegion.getRegionHeight());

					numberClass.SetRGB(1,1,1,1);
					// The same numberClass draws both the combo count and the score, so its scale
					// and color are set again before each number.
					numberClass.SetScale(this.widthScale, this.heightScale);
					numberClass.ClearNumberArray();
					numberClass.DrawWrappedNotWithAlpha(spriteBatch, comboCount, this.beginX+(
							this.widthScale*(comboTextureRegion.getRegionWidth()+multiplicationTextureRegion.getRegionWidth())), 
							this.centerY-30, 95, NumberClass.HAlignment.LEFT);
					numberClass.ClearNumberArray();
				}
				if(addRedTextureRegion!=null&&numberClass!=null)
				{
					// The score row is centered on its own, so beginX is overwritten here; it sits
					// 15 px below the combo row, and its digits are drawn at half the icon's
					// scale.
					this.bottomTotalWidth=this.widthScale*(numberClass.GetNumberWidth(scores)+addRedTextureRegion.getRegionWidth());
					this.beginX=this.centerX-this.bottomTotalWidth/2;
					spriteBatch.setColor(1,1,1,1);
					spriteBatch.draw(addRedTextureRegion, this.beginX, this.centerY-30-15, this.widthScale*addRedTextureRegion.getRegionWidth(), this.widthScale*addRedTextureRegion.getRegionHeight());

					numberClass.SetRGB(1,1,1,1);
					numberClass.SetScale(this.widthScale*0.5f, this.widthScale*0.5f);
					numberClass.ClearNumberArray();
					numberClass.DrawWrappedNotWithAlpha(spriteBatch, scores, this.beginX+(this.widthScale*addRedTextureRegion.getRegionWidth()), this.centerY-30-15, 95, NumberClass.HAlignment.LEFT);
					numberClass.ClearNumberArray();					
				}
		}
		else if(usedTime>=SHOW_TIME*3&&usedTime<SHOW_TIME*4)
		{		
			if(comboTextureRegion!=null&&multiplicationTextureRegion!=null&&numberClass!=null)
			{			
				// Hold phase: the same layout at scale 1, with no growth.
				this.totalWidth=numberClass.GetNumberWidth(comboCount)+comboTextureRegion.getRegionWidth()+multiplicationTextureRegion.getRegionWidth();
				this.beginX=this.centerX-this.totalWidth/2;
					
				spriteBatch.setColor(1,1,1,1);
				spriteBatch.draw(comboTextureRegion, this.beginX, this.centerY-30, comboTextureRegion.getRegionWidth(), comboTextureRegion.getRegionHeight());
				spriteBatch.draw(multiplicationTextureRegion, this.beginX+comboTextureRegion.getRegionWidth(), this.centerY-30, multiplicationTextureRegion.getRegionWidth(), multiplicationTextureRegion.getRegionHeight());

				numberClass.SetScale(1,1);
				numberClass.SetRGB(1,1,1,1);
				numberClass.ClearNumberArray();
				numberClass.DrawWrappedNotWithAlpha(spriteBatch, comboCount, this.beginX
						+(comboTextureRegion.getRegionWidth()+multiplicationTextureRegion.getRegionWidth()), this.centerY-30, 95, NumberClass.HAlignment.LEFT);
				numberClass.ClearNumberArray();
			}
			if(addRedTextureRegion!=null&&numberClass!=null)
			{
				this.bottomTotalWidth=(numberClass.GetNumberWidth(scores)+addRedTextureRegion.getRegionWidth());
				this.beginX=this.centerX-this.bottomTotalWidth/2;
				spriteBatch.setColor(1,1,1,1);
				spriteBatch.draw(addRedTextureRegion, this.beginX, this.centerY-30-15, addRedTextureRegion.getRegionWidth(), addRedTextureRegion.getRegionHeight());
				numberClass.SetScale(0.5f, 0.5f);
				numberClass.SetRGB(1,1,1,1);
				numberClass.ClearNumberArray();
				numberClass.DrawWrappedNotWithAlpha(spriteBatch, scores, this.beginX+addRedTextureRegion.getRegionWidth(), this.centerY-30-15, 95, NumberClass.HAlignment.LEFT);
				numberClass.ClearNumberArray();					
			}

			// firstShow limits the sound to one play per cycle; it plays only if some frame's
			// clock lands in the 600–800 ms window.
			if(this.firstShow)
			{
				PlayCombosSound();
				this.firstShow=false;
			}
		}
		else if(usedTime>=SHOW_TIME*4&&usedTime<SHOW_TIME*10)
		{
			/* 移动图片同时setAlpha进行渐变 */
			if(comboTextureRegion!=null&&multiplicationTextureRegion!=null&&numberClass!=null)
			{			
				this.totalWidth=numberClass.GetNumberWidth(comboCount)+comboTextureRegion.getRegionWidth()+multiplicationTextureRegion.getRegionWidth();
				this.beginX=this.centerX-this.totalWidth/2;
				
				if(currentComboAlpha<=0)
				{
					currentComboAlpha=0;
				}
					
				spriteBatch.setColor(1,1,1,currentComboAlpha);
				// Both rows rise 0.024 px per elapsed millisecond, which is 28.8 px over the 1200
				// ms fade.
				spriteBatch.draw(comboTextureRegion, this.beginX, this.centerY-30+0.024f*(usedTime-SHOW_TIME*4), comboTextureRegion.getRegionWidth(), comboTextureRegion.getRegionHeight());
				spriteBatch.draw(multiplicationTextureRegion, this.beginX+comboTextureRegion.getRegionWidth(), this.centerY-30+0.024f*(usedTime-SHOW_TIME*4), multiplicationTextureRegion.getRegionWidth(), multiplicationTextureRegion.getRegionHeight());
				numberClass.SetScale(1,1);
				numberClass.SetRGB(1,1,1,currentComboAlpha);
				numberClass.ClearNumberArray();
				numberClass.DrawWrappedNotWithAlpha(spriteBatch, comboCount, this.beginX+comboTextureRegion.getRegionWidth()+multiplicationTextureRegion.getRegionWidth(), this.centerY-30+0.024f*(usedTime-SHOW_TIME*4), 95, NumberClass.HAlignment.LEFT);
				numberClass.ClearNumberArray();
			}
			if(addRedTextureRegion!=null&&numberClass!=null)
			{
				this.bottomTotalWidth=numberClass.GetNumberWidth(scores)+addRedTextureRegion.getRegionWidth();
				this.beginX=this.centerX-this.bottomTotalWidth/2;
				
				if(currentComboAlpha<=0)
				{
					currentComboAlpha=0;
				}
				
				spriteBatch.setColor(1,1,1,currentComboAlpha);
				spriteBatch.draw(addRedTextureRegion, this.beginX, this.centerY-30-15+0.024f*(usedTime-SHOW_TIME*4), addRedTextureRegion.getRegionWidth(), addRedTextureRegion.getRegionHeight());
				numberClass.SetScale(0.5f, 0.5f);
				numberClass.SetRGB(1,1,1,currentComboAlpha);
				numberClass.ClearNumberArray();
				numberClass.DrawWrappedNotWithAlpha(spriteBatch, scores, this.beginX+addRedTextureRegion.getRegionWidth(), this.centerY-30-15+0.024f*(usedTime-SHOW_TIME*4), 95, NumberClass.HAlignment.LEFT);
				numberClass.ClearNumberArray();					
				
				// Restores opaque batch and number color so that later draws through the shared
				// batch and renderer are not faded.
				spriteBatch.setColor(1, 1, 1, 1);
				numberClass.SetRGB(1,1,1,1);
			}
			
			/* 1.2s内alpha由1~0渐变 */
			currentComboAlpha=1-1*(usedTime-SHOW_TIME*4)/(float)(SHOW_TIME*(10-4));
		}

		// End of cycle: the clock, the sound flag and the alpha return to their start values so
		// the instance can replay, and hasComplete signals the owner.
		if(usedTime>=SHOW_TIME*10)
		{		
			usedTime=0;
			this.hasComplete=true;
			this.firstShow=true;
			
			currentComboAlpha=1;
		}
	}

	/**
	 * 播放combo声音
	 */
	public void PlayCombosSound()
	{
		// Counts 2 to 5 each pick their own sound, 6 and above share the last one, and 0 or 1 play
		// nothing. Each case plays only when the loading screen, its asset manager and that sound
		// asset are all available.
		if(this.comboCount==2)
		{
			if(ShootBubbleGame.loadingScreen!=null&&
					ShootBubbleGame.loadingScreen.GetAssetsManager()!=null&&ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.combo_first))
			{
				ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.combo_first, Sound.class));
			}
		}
		else if(this.comboCount==3)
		{
			if(ShootBubbleGame.loadingScreen!=null&&
					ShootBubbleGame.loadingScreen.GetAssetsManager()!=null&&ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.combo_second))
			{
				ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.combo_second, Sound.class));
			}
		}
		else if(this.comboCount==4)
		{
			if(ShootBubbleGame.loadingScreen!=null&&
					ShootBubbleGame.loadingScreen.GetAssetsManager()!=null&&ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.combo_third))
			{
				ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.combo_third, Sound.class));
			}
		}
		else if(this.comboCount==5)
		{
			if(ShootBubbleGame.loadingScreen!=null&&
					ShootBubbleGame.loadingScreen.GetAssetsManager()!=null&&ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.combo_fouth))
			{
				ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.combo_fouth, Sound.class));
			}
		}
		else if(this.comboCount>=6)
		{
			if(ShootBubbleGame.loadingScreen!=null&&ShootBubbleGame.loadingScreen.GetAssetsManager()!=null&&
					ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.combo_fifth))
			{
				ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.combo_fifth, Sound.class));
			}
		}
	}
}
