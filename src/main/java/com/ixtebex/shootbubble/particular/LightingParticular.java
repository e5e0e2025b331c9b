/*
 * Draws a lightning bolt that spreads sideways from a start x across the bubble rows in four
 * phases of 70 ms, growing wider and taller each frame. The caller sets the start x, calls Init,
 * then calls DrawLightingParticular once per frame until GetHasComplete returns true. The first
 * call only plays the sound; later calls add frame time and choose the phase. Halfway through each
 * phase, CreateStarsParticular asks ParticularDeque for star effects along the newly covered
 * quarter of each side, and flag makes each phase spawn its stars once.
 */
package com.ixtebex.shootbubble.particular;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.ShootBubbleGame;
import com.ixtebex.shootbubble.scene.GameLevelData;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;

/**
 * 闪电粒子特效类
 * 
 */
public class LightingParticular extends SingleParticular {

	/**
	 * Length of one of the four phases; the whole sweep lasts 4 * 70 = 280 ms.
	 */
	public static final int SHOW_TIME = 70; // 粒子显示的时间（单位毫秒）
	
	private float beginPositionX;			//闪电的起始X坐标
	private int starsCount;								//每次产生小星星的个数
	/**
	 * Number of phases and of flag entries; the texture array is read at indices 0 to 3.
	 */
	private final int lightingCount = 4;		//闪电素材的个数
	private float leftLength = 0;						//起始x坐标距离最左边的距离
	private float rightLength = 0;					//起始x坐标距离最右边的距离
	/**
	 * Pixels per millisecond, chosen so each side is fully covered in 280 ms.
	 */
	private float leftSpeed = 0;					// 从起始x坐标到最左边时，闪电向左移动的速度
	private float rightSpeed = 0;					// 从起始x坐标到最右边时，闪电向右移动的速度
	private float width = 0;									//闪电的宽度
	private float height = 0;									//闪电的高度
	private float positionX = 0;							//闪电的绘制位置的x坐标
	private boolean isFirstShow = true;			//判断闪电是否是第一次绘制
	private boolean hasComplete = false;		//闪电是否已经完成一次移动的过程	
	/**
	 * Milliseconds counted from the second draw call, since the first call adds no time.
	 */
	private long usedTime = 0;							//记录闪电从开始到现在的绘制时间
	/**
	 * One entry per phase, set once that phase has spawned its stars so later frames in the phase
	 * do not spawn them again.
	 */
	private boolean[] flag;									//产生小星星的标记

	public LightingParticular() {
		flag = new boolean[lightingCount];
		for(int i = 0; i < lightingCount; i++)
		{
			flag[i] = false;
		}
	}
	/**
	 * 初始化粒子参数
	 */
	@Override
	public void Init() {
		// Resets the sweep so the same instance can run again; beginPositionX and y keep their
		// values.
		isFirstShow = true;
		hasComplete = false;
		usedTime = 0;

		for (int i = 0; i < lightingCount; i++) {
			if(flag != null && i<flag.length)
			{
				flag[i] = false;
			}
		}
	}

	/**
	 * 判断闪电是否已经绘制完成
	 * 
	 * @return - 闪电是否已经完成一次移动的过程。
	 */
	public boolean GetHasComplete()
	{
		return hasComplete;
	}
	
	/**
	 * 闪电的起始X坐标
	 * @param beginPositionX - 闪电的起始X坐标
	 */
	public void SetBeginPositionX(float beginPositionX) {
		this.beginPositionX = beginPositionX;
	}

	/**
	 * 绘制闪电主程序。
	 * 
	 * @param spriteBatch - 用于绘制闪电的SpriteBatch。
	 * @param delta - 执行上一帧和这一帧之间的秒数。
	 * @param lightingParticularTextureRegion - 绘制闪电所用的图片数组。
	 */
	public void DrawLightingParticular(SpriteBatch spriteBatch,float delta,TextureRegion[] lightingParticularTextureRegion) {
		// The first frame draws nothing and adds no time; it only starts the sound.
		if (isFirstShow) {
			isFirstShow = false;
			PlayLightingSound();
		}
		else 
		{
			// The compound assignment narrows to long and drops fractional milliseconds, so a
			// 0.0167 s frame adds 16.
			usedTime += delta * 1000; // 增加的时间
			// Distances from the start x to 20 px past the first and last odd-row x, recomputed
			// every frame from GameLevelData. Example: with the first row at 20 and beginPositionX
			// at 120, leftLength is 120 and leftSpeed is 120 / 280 ≈ 0.43 px/ms.
			leftLength = beginPositionX - GameLevelData.OddRowsPositionX[0] + 20;
			rightLength = GameLevelData.OddRowsPositionX[GameLevelData.OddRowsPositionX.length - 1] - beginPositionX + 20;
			// 由于上下左右4部分的绘制时间都是70毫秒，因此速度一样
			leftSpeed = leftLength / (4*SHOW_TIME);
			rightSpeed = rightLength / (4*SHOW_TIME);
			width = 0;
			height = 0;
			positionX = 0;
			
			// Textures by phase: phase 1 (0 to 70 ms) shows 0 then 1, phase 2 shows 2 then 3,
			// phase 3 shows 0 then 1 and phase 4 shows 2 then 3. Each switch happens at the
			// phase's 35 ms midpoint.
			if (usedTime >= 0 && usedTime < SHOW_TIME)
			{			//绘制第一步
				if (lightingParticularTextureRegion != null
						&& lightingParticularTextureRegion.length > 0
						&& lightingParticularTextureRegion[0] != null) {
					// Width is the distance covered on both sides, so the bolt spans from
					// beginPositionX - usedTime*leftSpeed to beginPositionX + usedTime*rightSpeed.
					width = usedTime * leftSpeed + usedTime *rightSpeed;
					// At 70 ms the height reaches a quarter of texture 0's height, which phase 2
					// then uses as its starting height.
					height = lightingParticularTextureRegion[0].getRegionHeight() * usedTime / (4f*SHOW_TIME);
					
					positionX = beginPositionX - usedTime * leftSpeed;
					
					// Keeps the left edge no further than 20 px left of the first row, and caps
					// the width at 480 - 2*firstX + 20.
					if(positionX <= GameLevelData.OddRowsPositionX[0] - 20)
					{
						positionX = GameLevelData.OddRowsPositionX[0] - 20;
					}
					if(width > 480 -  2 * GameLevelData.OddRowsPositionX[0] + 20)
					{
						width = 480 - 2 * GameLevelData.OddRowsPositionX[0] + 20;
					}
					if (usedTime >= 0 &&usedTime < SHOW_TIME / 2f) 
					{
						// Drawn centred vertically on y, a field inherited from SingleParticular.
						spriteBatch.draw(lightingParticularTextureRegion[0],
								positionX, y - height / 2f, width, height);
					} 
					else 
					{
						if (lightingParticularTextureRegion.length > 1 && lightingParticularTextureRegion[1] != null)
						{
							spriteBatch.draw(lightingParticularTextureRegion[1],
									positionX, y - height / 2f, width, height);
						}
					}
				}
				// At 35 ms, stars are spawned over the first quarter of each side: from
				// beginPositionX - 70*leftSpeed to the start, and from the start to beginPositionX
				// + 70*rightSpeed.
				if (flag.length > 0 && !flag[0]&&usedTime >= SHOW_TIME / 2f) 
				{
					CreateStarsParticular(beginPositionX - leftSpeed * SHOW_TIME,beginPositionX,y);
					CreateStarsParticular(beginPositionX,beginPositionX + rightSpeed * SHOW_TIME,y);
					flag[0] = true;
				}		
			} 
			else if(usedTime >= SHOW_TIME && usedTime < 2 * (SHOW_TIME)) 
			{               //绘制第二步
				if (lightingParticularTextureRegion != null
						&& lightingParticularTextureRegion.length > 1
						&& lightingParticularTextureRegion[0] != null && lightingParticularTextureRegion[1] != null) 
				{
					width = usedTime * leftSpeed + usedTime *rightSpeed;
					// Keeps the height continuous: it starts from the quarter of texture 0 reached
					// in phase 1 and grows by texture 1's height over this phase; phases 3 and 4
					// each carry one more quarter forward.
					height = lightingParticularTextureRegion[0].getRegionHeight() / ((float)lightingCount) + lightingParticularTextureRegion[1].getRegionHeight() * (usedTime - SHOW_TIME) / (4f*SHOW_TIME);
					
					positionX = beginPositionX - usedTime * leftSpeed;
					
					if(positionX <= GameLevelData.OddRowsPositionX[0] - 20)
					{
						positionX = GameLevelData.OddRowsPositionX[0] - 20;
					}
					if(width > 480 -  2 * GameLevelData.OddRowsPositionX[0] + 20)
					{
						width = 480 - 2 * GameLevelData.OddRowsPositionX[0] + 20;
					}
					if (usedTime >= SHOW_TIME &&usedTime <= SHOW_TIME + SHOW_TIME / 2f) 
					{
						if (lightingParticularTextureRegion.length > 2 && lightingParticularTextureRegion[2] != null)
						{
							spriteBatch.draw(lightingParticularTextureRegion[2],positionX, y - height / 2f, width, height);
						}
					} 
					else 
					{
						if (lightingParticularTextureRegion.length > 3 && lightingParticularTextureRegion[3] != null)
						{
							spriteBatch.draw(lightingParticularTextureRegion[3],positionX, y - height / 2f, width, height);
						}
					}
				}
				if (flag != null && flag.length > 1 && !flag[1]&&usedTime >= SHOW_TIME + SHOW_TIME / 2f) 
				{
					// Second quarter of each side, covering 70 to 140 ms of travel.
					CreateStarsParticular(beginPositionX - 2 * leftSpeed * SHOW_TIME,beginPositionX - leftSpeed * SHOW_TIME,y);
					CreateStarsParticular(beginPositionX + rightSpeed * SHOW_TIME,beginPositionX + 2 * rightSpeed * SHOW_TIME,y);
					flag[1] = true;
				}
			} 
			else if(usedTime >= 2 * SHOW_TIME && usedTime < 3 * SHOW_TIME)
			{		//绘制第三步
				if (lightingParticularTextureRegion != null
						&& lightingParticularTextureRegion.length > 2
						&& lightingParticularTextureRegion[0] != null && lightingParticularTextureRegion[1] != null && lightingParticularTextureRegion[2] != null) 
				{
					width = usedTime * leftSpeed + usedTime *rightSpeed;
					height = lightingParticularTextureRegion[0].getRegionHeight() / ((float)lightingCount) + lightingParticularTextureRegion[1].getRegionHeight() / ((float)lightingCount) + lightingParticularTextureRegion[2].getRegionHeight() * (usedTime - 2 * SHOW_TIME) / (4f*SHOW_TIME);
					
					positionX = beginPositionX - usedTime * leftSpeed;
					
					if(positionX <= GameLevelData.OddRowsPositionX[0] - 20)
					{
						positionX = GameLevelData.OddRowsPositionX[0] - 20;
					}
					if(width > 480 -  2 * GameLevelData.OddRowsPositionX[0] + 20)
					{
						width = 480 - 2 * GameLevelData.OddRowsPositionX[0] + 20;
					}
					if (usedTime >= 2 * SHOW_TIME &&usedTime <= 2 * SHOW_TIME + SHOW_TIME / 2f) 
					{
						if (lightingParticularTextureRegion.length > 0 && lightingParticularTextureRegion[0] != null)
						{
							spriteBatch.draw(lightingParticularTextureRegion[0],
									positionX, y - height / 2f, width, height);
						}
					} 
					else 
					{
						if (lightingParticularTextureRegion.length > 1 && lightingParticularTextureRegion[1] != null)
						{
							spriteBatch.draw(lightingParticularTextureRegion[1],
									positionX, y - height / 2f, width, height);
						}
					}
				}
				if (flag != null && flag.length > 2 && !flag[2]&&usedTime >= 2 * SHOW_TIME + SHOW_TIME / 2f) 
				{
					// Third quarter of each side, covering 140 to 210 ms of travel.
					CreateStarsParticular(beginPositionX - 3 * leftSpeed * SHOW_TIME,beginPositionX - leftSpeed * 2 * SHOW_TIME,y);
					CreateStarsParticular(beginPositionX + rightSpeed * 2 * SHOW_TIME,beginPositionX + rightSpeed * 3 * SHOW_TIME,y);
					flag[2] = true;
				}
			} 
			else if(usedTime >= 3 * SHOW_TIME && usedTime < 4 * SHOW_TIME)
			{			//绘制第四步
				if (lightingParticularTextureRegion != null
						&& lightingParticularTextureRegion.length > 3
						&& lightingParticularTextureRegion[0] != null && lightingParticularTextureRegion[1] != null && lightingParticularTextureRegion[2] != null && lightingParticularTextureRegion[3] != null) 
				{
					width = usedTime * leftSpeed + usedTime *rightSpeed;
					height = lightingParticularTextureRegion[0].getRegionHeight() / ((float)lightingCount) + lightingParticularTextureRegion[1].getRegionHeight() / ((float)lightingCount) + lightingParticularTextureRegion[2].getRegionHeight() / ((float)lightingCount) + lightingParticularTextureRegion[3].getRegionHeight() * (usedTime - 3 * SHOW_TIME) / (4f*SHOW_TIME);
					
					positionX = beginPositionX - usedTime * leftSpeed;
					
					if(positionX <= GameLevelData.OddRowsPositionX[0] - 20)
					{
						positionX = GameLevelData.OddRowsPositionX[0] - 20;
					}
					if(width > 480 -  2 * GameLevelData.OddRowsPositionX[0] + 20)
					{
						width = 480 - 2 * GameLevelData.OddRowsPositionX[0] + 20;
					}
					if (usedTime >= 3 * SHOW_TIME &&usedTime <= 3 * SHOW_TIME + SHOW_TIME / 2f) 
					{
						if (lightingParticularTextureRegion.length > 2 && lightingParticularTextureRegion[2] != null)
						{
							spriteBatch.draw(lightingParticularTextureRegion[2],
									positionX, y - height / 2f, width, height);
						}
					} 
					else 
					{
						if (lightingParticularTextureRegion.length > 3 && lightingParticularTextureRegion[3] != null)
						{
							spriteBatch.draw(lightingParticularTextureRegion[3],
									positionX, y - height / 2f, width, height);
						}
					}
				}
				if (flag.length > 0 && !flag[3]&&usedTime >= 3 * SHOW_TIME + SHOW_TIME / 2f) 
				{
					// Last quarter of each side, ending 20 px past the outer rows.
					CreateStarsParticular(beginPositionX - 4 * leftSpeed * SHOW_TIME,beginPositionX - leftSpeed * 3 * SHOW_TIME,y);
					CreateStarsParticular(beginPositionX + rightSpeed * 3 * SHOW_TIME,beginPositionX + rightSpeed * 4 * SHOW_TIME,y);
					flag[3] = true;
				}
			} 
			
			// From 280 ms onward nothing is drawn and the caller sees the sweep as finished;
			// usedTime is reset only in Init.
			if(usedTime >= 4 * SHOW_TIME)
			{
				hasComplete = true;
			}
		}
	}
	
	//产生小星星特效
	public void CreateStarsParticular(float beginPositionX,float endPositionX,float positionY)
	{
		// 30 stars per 450 px, truncated: a 150 px segment gives 10 stars, and one under 15 px
		// gives 0 and allocates nothing. The result also overwrites the starsCount field.
		starsCount = (int)(30 * (endPositionX - beginPositionX )/ (450));
		if(starsCount > 0)
		{
			ParticularDeque.AllocLightingStarParticular(beginPositionX, endPositionX, positionY, starsCount);
		} 
	}

	/**
	 * 播放音效。
	 */
	public void PlayLightingSound () {
		// Plays only if the asset manager has already loaded the sound; otherwise the bolt is
		// silent.
		if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null && ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.lighting_explosion))
		{
			ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.lighting_explosion, Sound.class));
		}
	}
}
