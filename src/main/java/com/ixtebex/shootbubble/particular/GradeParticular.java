/*
 * Shows a grade banner chosen from the number of bubbles cleared, animated over a 1.6 s timeline
 * around a centre point. DrawGradeTextureRegion maps bubbleCount to one of five regions and hands
 * it to DrawingGrade. DrawingGrade adds each frame's delta to usedTime and draws, in turn, a
 * hidden pause, a pop-in that plays the grade sound once, a shrink back, a hold and a rising fade.
 * When the timeline ends it resets and sets hasComplete, which the caller polls; SetCenterXY and
 * SetBubbleCount are meant to be set before drawing.
 */
package com.ixtebex.shootbubble.particular;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.ShootBubbleGame;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;

/*
 * 成绩等级
 * */
public class GradeParticular extends SingleParticular
{
	/**
	 * Upper bounds on bubbleCount, tested in order by DrawGradeTextureRegion; only the first four
	 * entries pick a region, and any count above 8 falls through to the last branch.
	 */
	private static final int[] grade = {2,4,6,8,10};//等级;分为：优秀;良好;好;更好;非凡;
	private float widthScale, heightScale;//宽高缩放系数
	private final int SHOW_TIME = 200;    //单帧播放时间
	private float centerX = 0.0f;         //中心X点
	private float centerY = 0.0f;         //中心Y点
	private int bubbleCount = 0;          //消除泡泡数
	private long usedTime = 0;            //游戏实际经过时间
	private float currentAlpha = 1.0f;    //当前透明度
	private boolean firstShow = true;     //第一次显示
	private boolean hasComplete = false; //是否播放完成;true:完成;false:未完成;
	
	@Override
	public void Init()
	{
		super.Init();
		centerX = 0.0f;
		centerY = 0.0f;
		bubbleCount = 0;
		usedTime = 0;
		currentAlpha = 1.0f;
		firstShow = true;
		hasComplete = false;
	}
	
	public boolean GetHasComplete()
	{
		return hasComplete;
	}
	
	public void SetCenterXY(float centerX , float centerY)
	{
		this.centerX = centerX;
		this.centerY = centerY;
	}
	
	public void SetBubbleCount(int bubbleCount)
	{
		this.bubbleCount = bubbleCount;
	}
	
	public void DrawGradeTextureRegion(SpriteBatch spriteBatch_,
			               TextureRegion aweSomeTextureRegion,
			               TextureRegion goodTextureRegion,
			               TextureRegion greatTextureRegion,
			               TextureRegion excellentTextureRegion,
			               TextureRegion unbelievableTextureRegion,
			               float deltaTime)
	{
		// Example: 3 cleared bubbles fails <= 2 but passes <= 4, so the great region is drawn; 9
		// fails all four tests and draws the unbelievable one.
		if(bubbleCount >=0  && grade != null && grade.length > 0 && bubbleCount <= grade[0])//适合
		{
			DrawingGrade(spriteBatch_,goodTextureRegion,deltaTime);
		}
		else if(bubbleCount >=0 && grade != null && grade.length > 1 && bubbleCount <= grade[1])//更好
		{
			DrawingGrade(spriteBatch_,greatTextureRegion,deltaTime);
		}
		else if(bubbleCount >=0 && grade != null && grade.length > 2 && bubbleCount <= grade[2])//非凡
		{
			DrawingGrade(spriteBatch_,aweSomeTextureRegion,deltaTime);
		}
		else if(bubbleCount >=0 && grade != null && grade.length > 3 && bubbleCount <= grade[3])//优秀
		{
			DrawingGrade(spriteBatch_,excellentTextureRegion,deltaTime);
		}
		else 
		{
			DrawingGrade(spriteBatch_,unbelievableTextureRegion,deltaTime);
		}
	}
	
	public void DrawingGrade(SpriteBatch spriteBatch_,TextureRegion textureRegion,float deltaTime)
	{
		// Reset the batch tint first so a fade left by an earlier call or other drawing does not
		// carry into this frame.
		spriteBatch_.setColor(1,1,1,1);
		usedTime = (long)(usedTime + deltaTime * 1000);
		if(usedTime >= 0 && usedTime < SHOW_TIME * 2)
		{
			//不播放
		}
		else if(usedTime >= SHOW_TIME * 2 && usedTime < SHOW_TIME * 4)
		{
			// Scale grows by 0.00375 per ms, from 0 at 400 ms to 1.5 at 800 ms; at 600 ms a
			// 100-wide region draws 75 wide.
			widthScale = (0.003750f) * (usedTime - SHOW_TIME * 2);
			heightScale = (0.003750f) * (usedTime - SHOW_TIME * 2);
			if(widthScale < 0.0f)
			{
				widthScale = 0.1f;
			}
			if(heightScale < 0.0f)
			{
				heightScale = 0.1f;
			}
			if(textureRegion != null)
			{
				width = widthScale * textureRegion.getRegionWidth();
				height = heightScale * textureRegion.getRegionHeight();
				spriteBatch_.draw(textureRegion,centerX - width/2, centerY - height/2, width, height);
			}
			//播放声音
			if(firstShow)
			{
				PlayGradeSound();
				firstShow = false;
			}
		}
		else if(usedTime >= SHOW_TIME * 4 && usedTime < SHOW_TIME * 6)
		{
			if(textureRegion != null)
			{
				// Shrinks from 1.5 times to exactly natural size over 800 to 1200 ms, since 400 /
				// 800 = 0.5 has been subtracted by the end.
				width = (1.5f - (usedTime - SHOW_TIME * 4)/(SHOW_TIME * 4.0f)) * textureRegion.getRegionWidth();
				height = (1.5f - (usedTime - SHOW_TIME * 4)/(SHOW_TIME * 4.0f)) * textureRegion.getRegionHeight();
				if(width < 0.0f)
				{
					width = 0.1f;
				}
				if(height < 0.0f)
				{
					height = 0.1f;
				}
				spriteBatch_.draw(textureRegion,centerX - width/2, centerY - height/2, width, height);
			}
		}
		else if(usedTime >= SHOW_TIME * 6 && usedTime < SHOW_TIME * 7)
		{
			if(textureRegion != null)
			{
				if(width < 0.0f)
				{
					width = 0.1f;
				}
				if(height < 0.0f)
				{
					height = 0.1f;
				}
				width = textureRegion.getRegionWidth();
				height = textureRegion.getRegionHeight();
				spriteBatch_.draw(textureRegion,centerX - width/2, centerY - height/2, width, height);
			}
		}
		else if(usedTime >= SHOW_TIME * 7 && usedTime < SHOW_TIME * 8)
		{
			if(textureRegion != null)
			{
				// Alpha falls from currentAlpha to 0 over 200 ms while the image rises 0.05 units
				// per ms, 10 units in all by 1600 ms.
				alpha =  currentAlpha - ((usedTime - SHOW_TIME * 7) / (float)SHOW_TIME);
				if(alpha <= 0.0f)
				{
					alpha = 0.0f;
				}
				if(alpha >= 1.0f)
				{
					alpha = 1.0f;
				}
				width = textureRegion.getRegionWidth();
				height = textureRegion.getRegionHeight();
				if(width < 0.0f)
				{
					width = 0.1f;
				}
				if(height < 0.0f)
				{
					height = 0.1f;
				}
				spriteBatch_.setColor(1, 1, 1, alpha);
				spriteBatch_.draw(textureRegion,centerX - width/2, 0.05f * (usedTime - SHOW_TIME * 7) + centerY - height/2, width, height);
				// Restore full opacity so later draws in the same batch are not faded.
				spriteBatch_.setColor(1, 1, 1, 1);
			}
		}
		if(usedTime >= SHOW_TIME * 8)
		{
			usedTime = 0;
			firstShow = true;
			hasComplete = true;
		}
	}
	
	public void PlayGradeSound()
	{
		if(ShootBubbleGame.loadingScreen == null || ShootBubbleGame.loadingScreen.GetAssetsManager() == null)
		{
			return;
		}
		if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.grade))
		{
			ShootBubbleSound.PlaySoundAtOnceByTime(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.grade, Sound.class));
		}
	}
}
