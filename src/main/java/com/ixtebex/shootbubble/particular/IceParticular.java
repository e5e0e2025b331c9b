/*
 * Plays a one-shot ice burst around the inherited x and y: a ring that grows and fades, two groups
 * of five ice pieces thrown along parabolas, and five spinning stars that drift and shrink.
 * DrawIceParticular is called every frame. Its first call randomizes all pieces through
 * InitParticular and plays the sound, and later calls add elapsed milliseconds and pick which of
 * the four draw methods run by time window. The draw methods share the alpha and scratch fields,
 * and advance scale and alpha only when gameStatus is 0. Init must run before a replay, since only
 * it resets usedTime and the alphas.
 */
package com.ixtebex.shootbubble.particular;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.ShootBubbleGame;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;

/**
 * SHOW_TIME (500 ms) bounds the ring phase; pieces and stars run to SHOW_TIME + 1250, so the whole
 * effect ends after 1750 ms.
 */
public class IceParticular extends SingleParticular {
	// 变量
	private final long SHOW_TIME = 500;// 圆形显示时间为0.5s
	// 小冰块数量
	private final int smallIceCount = 5;
	// 大冰块的数量
	private final int largeIceCount = 5;
	// 闪星的数量
	private final int starsCount = 5;

	// 是否首次显示
	private boolean firstShow = true;
	/**
	 * Set once usedTime passes 1750 ms and polled through GetHasComplete; only Init or
	 * SetHasComplete clears it.
	 */
	private boolean hasComplete = false;
	
	// 圆形的alphe的值
	private float circleAlpha = 1.0f;
	// 小冰块的alpha值
	private float smallIceAlpha = 1.0f;
	// 大冰块的alpha值
	private float largeIceAlpha = 1.0f;
	// 闪星的alpha值
	private float starsAlpha = 1.0f;
	// 缩放的比例
	private float rate1 = 0.1f;
	// 用掉的总时间
	private long usedTime = 0;

	// 小冰块
	private SingleParticular []smallIceParticular;
	// 大冰块
	private SingleParticular []largeIceParticular;
	// 闪星
	private SingleParticular []starsParticular;

	// 中间变量
	private float tempPositionX;// 显示图形的x坐标
	/**
	 * The scratch position, speed, size, t and angle fields are overwritten by each init and draw
	 * method before they are read, so they carry nothing between calls.
	 */
	private float tempPositionY;// 显示图形的y坐标
	private float tempSpeedX;// 水平x方向上的速度
	private float tempSpeedY;// 向上垂直方向上的速度
	
	/**
	 * Filled per piece in the init methods and then copied into that piece.
	 */
	private float gravity;// 重力、加速度a
	private float minAlpha;// 小于最小值中，透明度为0.0f

	// 图片的宽高
	private float tempWidth;
	private float tempHeight;
	// 时间参量t，秒单位
	private float t;

	// 角度
	private float angle;
	
	// 向上飞的冰块数量
	private int upSmallIce;
	/**
	 * How many of the first small and large pieces take the upward launch; the init methods set it
	 * to 2 or 3.
	 */
	private int upLargeIce;

	/**
	 * Fills each of the three arrays with five new pieces; every loop in the class walks indices 0
	 * to 4, so each array must hold at least five.
	 */
	public IceParticular() {
		// 小冰块数量
		smallIceParticular = new SingleParticular[smallIceCount];
		for (int i = 0; i < 5; i++) {
			smallIceParticular[i] = new SingleParticular();
		}

		// 大冰块的数量
		largeIceParticular = new SingleParticular[largeIceCount];
		for (int i = 0; i < 5; i++) {
			largeIceParticular[i] = new SingleParticular();
		}

		// 闪星的数量
		starsParticular = new SingleParticular[starsCount];
		for (int i = 0; i < 5; i++) {
			starsParticular[i] = new SingleParticular();
		}
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void Init() {
		// Resets timing, alphas and the ring scale so the effect can run again from zero; piece
		// positions are not randomized here but on the next first draw.
		firstShow = true;
		hasComplete = false;
		circleAlpha = 1.0f;
		smallIceAlpha = 1.0f;
		largeIceAlpha = 1.0f;
		starsAlpha = 1.0f;
		rate1 = 0.1f;
		usedTime = 0;
		
		// 冰块爆炸数据初始化
		for (int i = 0; i < 5; i++) {
			// An existing piece is reset in place; a null slot gets a new piece instead.
			if(smallIceParticular != null && i< smallIceParticular.length && smallIceParticular[i] != null) {
				smallIceParticular[i].Init();
			} else {
				smallIceParticular[i] = new SingleParticular();
			}
		}
		for (int i = 0; i < 5; i++) {
			if(largeIceParticular != null && i< largeIceParticular.length && largeIceParticular[i] != null) {
				largeIceParticular[i].Init();
			} else {
				largeIceParticular[i] = new SingleParticular();
			}
		}
		for (int i = 0; i < 5; i++) {
			if(starsParticular != null && i< starsParticular.length && starsParticular[i] != null) {
				starsParticular[i].Init();
			} else {
				starsParticular[i] = new SingleParticular();
			}
		}
	}

	/**
	 * 是否完成
	 * @return
	 */
	public boolean GetHasComplete() {
		return hasComplete;
	}
	public void SetHasComplete(boolean hasComplete) {
		this.hasComplete = hasComplete;
	}

	/**
	 * 绘制有爆开效果，时间为1.75秒
	 * 
	 * @param spriteBatch
	 * @param delta
	 * @param gameStatus
	 * @param iceBubbleExplosionTextureRegion
	 */
	public void DrawIceParticular(SpriteBatch spriteBatch, float delta,
			int gameStatus, TextureRegion iceBubbleExplosionTextureRegion[]) {
		// The first call only randomizes the pieces and plays the sound: nothing is drawn and
		// delta is not counted, so timing starts on the second call.
		if (firstShow) {
			InitParticular();
			// 播放爆炸音效
			PlayIceExplosion();
		} else {
			// The compound assignment truncates to long, so with delta 0.0167 s the sum grows by
			// 16, not 16.7.
			usedTime += delta * 1000;

			// Windows overlap: ring 0..499 ms, both ice groups 150..1750 ms, stars 200..1750 ms;
			// at 300 ms all four are drawn, in this order.
			if (usedTime >= 0
					&& usedTime < SHOW_TIME) {
				DrawCircle(usedTime, spriteBatch, gameStatus,
						iceBubbleExplosionTextureRegion);
			} 
			if (usedTime >= 150
					&& usedTime <= SHOW_TIME + 1250) {
				DrawSmallIce(usedTime, spriteBatch, gameStatus,
						iceBubbleExplosionTextureRegion);
			} 
			if (usedTime >= 150
					&& usedTime <= SHOW_TIME + 1250) {
				DrawLargeIce(usedTime, spriteBatch, gameStatus,
						iceBubbleExplosionTextureRegion);
			}
			if (usedTime >= 200
					&& usedTime <= SHOW_TIME + 1250) {
				DrawStars(usedTime, spriteBatch, gameStatus,
						iceBubbleExplosionTextureRegion);
			}

			// 动画完成
			if (usedTime > SHOW_TIME + 1250) {
				// firstShow is re-armed here, but usedTime is reset only by Init, which must run
				// before the next replay.
				hasComplete = true;
				firstShow = true;
			}
		}
	}

	/**
	 * 绘制扩散的圆形
	 * 
	 * @param usedTime
	 * @param spriteBatch
	 * @param gameStatus
	 * @param iceBubbleExplosionTextureRegion
	 */
	public void DrawCircle(long usedTime, SpriteBatch spriteBatch, int gameStatus,
			TextureRegion iceBubbleExplosionTextureRegion[]) {
		// 防止数组异常
		if(iceBubbleExplosionTextureRegion == null || iceBubbleExplosionTextureRegion.length < 1
				|| iceBubbleExplosionTextureRegion[0] == null) {
			// Region 0 is the ring; without it nothing is drawn and neither rate1 nor circleAlpha
			// advances.
			return;
		}
		
		// Size is the region scaled by 0.5 + rate1: 0.6x on the first frame, reaching 1.0x after
		// 25 advancing frames, since rate1 grows by 0.016 each.
		tempWidth = iceBubbleExplosionTextureRegion[0].getRegionWidth()
				* (0.5f + rate1);
		tempHeight = iceBubbleExplosionTextureRegion[0].getRegionHeight()
				* (0.5f + rate1);
		// Four copies are drawn, offset 5 px up, left, right and down from (x, y), at 90% of
		// circleAlpha.
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, circleAlpha * 0.9f);// 透明度修改
		spriteBatch.draw(iceBubbleExplosionTextureRegion[0], x - tempWidth / 2,
				y + 5 - tempHeight / 2, tempWidth, tempHeight);			
		spriteBatch.draw(iceBubbleExplosionTextureRegion[0], x - tempWidth / 2
				- 5, y - tempHeight / 2, tempWidth, tempHeight);
		spriteBatch.draw(iceBubbleExplosionTextureRegion[0], x - tempWidth / 2
				+ 5, y - tempHeight / 2, tempWidth, tempHeight);
		spriteBatch.draw(iceBubbleExplosionTextureRegion[0], x - tempWidth / 2,
				y - 5 - tempHeight / 2, tempWidth, tempHeight);						
		// The batch tint is restored so later draws are not faded.
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);// 恢复默认亮度

		// Scale and fade advance only when gameStatus is 0; otherwise the same frame repeats.
		// rate1 grows per call while circleAlpha follows time: at 250 ms it is 1 - 250/500 = 0.5.
		if (gameStatus == 0) {
			rate1 += 16.0f / 1000.0f;

			circleAlpha = 1.0f - usedTime / 500.0f;
			if (circleAlpha < 0) {
				circleAlpha = 0.0f;
			}
		}
	}

	/**
	 * 小冰块花开
	 * 小冰块，向四面八方做抛物线运行，受重力影响下降，渐渐变淡，最后消失
	 * @param iceBubbleExplosionTextureRegion
	 */
	public void DrawSmallIce(long usedTime, SpriteBatch spriteBatch, int gameStatus,
			TextureRegion iceBubbleExplosionTextureRegion[]) {
		// 修正值
		if(smallIceAlpha < 0) {
			smallIceAlpha = 0.0f;
		}
		if(smallIceAlpha >= 1.0f) {
			smallIceAlpha = 1.0f;
		}
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, smallIceAlpha);

		for (int i = 0; i < 5; i++) {
			// Region 3 is the small-ice image; a missing region or piece skips just that piece.
			if (iceBubbleExplosionTextureRegion != null
					&& iceBubbleExplosionTextureRegion.length > 3
					&& iceBubbleExplosionTextureRegion[3] != null
					&& smallIceParticular != null
					&& i < smallIceParticular.length
					&& smallIceParticular[i] != null) {
				// Horizontal motion is linear, measured from 250 ms: at 150 ms a piece with speed
				// 50 sits 50 * -100 / 1000 = 5 px left of its start.
				tempPositionX = smallIceParticular[i].GetPositionX()
						+ smallIceParticular[i].GetSpeedX()
						* (usedTime - 250) / 1000.0f;
				// Vertical motion is a parabola from 150 ms, y0 + vy*t - g*t*t. For vy 75 and
				// gravity 150, at 650 ms t is 0.5 and the rise of 37.5 cancels the drop of 37.5,
				// so the piece is back at its start height and keeps falling.
				t = (usedTime - 150) / 1000.0f;
				tempPositionY = smallIceParticular[i].GetPositionY()
						+ smallIceParticular[i].GetSpeedY() * t
						- smallIceParticular[i].GetGravity() * t * t;

				tempWidth = iceBubbleExplosionTextureRegion[3].getRegionWidth();
				tempHeight = iceBubbleExplosionTextureRegion[3]
						.getRegionHeight();

				// Each piece has its own cutoff: once the shared alpha falls to or below that
				// piece's minAlpha it is drawn fully transparent, so pieces vanish at different
				// moments.
				if (smallIceAlpha <= smallIceParticular[i].GetMinAlpha()) {
					spriteBatch.setColor(1.0f, 1.0f, 1.0f, 0.0f);// 透明度修改
				} else {
					spriteBatch.setColor(1.0f, 1.0f, 1.0f, smallIceAlpha);
				}
				// Drawn with its origin at the region centre and rotated by the piece's angle in
				// degrees, which stays fixed for ice pieces.
				spriteBatch.draw(iceBubbleExplosionTextureRegion[3],
						tempPositionX, tempPositionY, tempWidth / 2.0f,
						tempHeight / 2.0f, tempWidth, tempHeight, 1.0f, 1.0f,
						smallIceParticular[i].GetAngle());
			}
		}
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);// 恢复默认亮度

		if (gameStatus == 0) {
			// The fade runs from 150 ms over 1600 ms: at 950 ms alpha is 1 - 800/1600 = 0.5, and
			// at the 1750 ms end it reaches 0.
			smallIceAlpha = 1.0f - (usedTime - 150.0f) / 1600.0f;
			if (smallIceAlpha <= 0) {
				smallIceAlpha = 0.0f;
			}
		}
	}

	/**
	 * 大冰块花开，使用抛物线运动
	 * 
	 * @param iceBubbleExplosionTextureRegion
	 */
	public void DrawLargeIce(long usedTime, SpriteBatch spriteBatch, int gameStatus,
			TextureRegion iceBubbleExplosionTextureRegion[]) {
		// 修正值
		if(largeIceAlpha < 0) {
			largeIceAlpha = 0.0f;
		}
		if(largeIceAlpha >= 1.0f) {
			largeIceAlpha = 1.0f;
		}
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, largeIceAlpha);
		for (int i = 0; i < 5; i++) {
			// Same rules as the small pieces but with region 2; a length of 3 is the least that
			// holds index 2.
			if (iceBubbleExplosionTextureRegion != null
					&& iceBubbleExplosionTextureRegion.length >= 3
					&& iceBubbleExplosionTextureRegion[2] != null
					&& largeIceParticular != null
					&& i < largeIceParticular.length
					&& largeIceParticular[i] != null) {
				// Same motion formulas as the small pieces; only the image and each piece's random
				// launch values differ.
				tempPositionX = largeIceParticular[i].GetPositionX()
						+ largeIceParticular[i].GetSpeedX()
						* (usedTime - 250) / 1000.0f;
				t = (usedTime - 150) / 1000.0f;
				tempPositionY = largeIceParticular[i].GetPositionY()
						+ largeIceParticular[i].GetSpeedY() * t
						- largeIceParticular[i].GetGravity() * t * t;

				tempWidth = iceBubbleExplosionTextureRegion[2].getRegionWidth();
				tempHeight = iceBubbleExplosionTextureRegion[2]
						.getRegionHeight();

				if (largeIceAlpha <= largeIceParticular[i].GetMinAlpha()) {
					spriteBatch.setColor(1.0f, 1.0f, 1.0f, 0.0f);// 透明度修改
				} else {
					spriteBatch.setColor(1.0f, 1.0f, 1.0f, largeIceAlpha);
				}
				spriteBatch.draw(iceBubbleExplosionTextureRegion[2],
						tempPositionX, tempPositionY, tempWidth / 2.0f,
						tempHeight / 2.0f, tempWidth, tempHeight, 1.0f, 1.0f,
						largeIceParticular[i].GetAngle());
			}
		}
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);// 恢复默认亮度

		if (gameStatus == 0) {
			largeIceAlpha = 1.0f - (usedTime - 150.0f) / 1600.0f;
			if (largeIceAlpha <= 0) {
				largeIceAlpha = 0.0f;
			}
		}
	}

	/**
	 * 闪星绘制
	 * @param iceBubbleExplosionTextureRegion
	 */
	public void DrawStars(long usedTime, SpriteBatch spriteBatch, int gameStatus,
			TextureRegion iceBubbleExplosionTextureRegion[]) {
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, starsAlpha);
		// Stars move in straight lines from 200 ms with no gravity; speeds lie in -30..30, so by
		// 1750 ms (t = 1.55) a star has moved at most 46.5 px on each axis.
		t = (usedTime - 200) / 1000.0f;
		for (int i = 0; i < 5; i++) {
			if (iceBubbleExplosionTextureRegion != null
					&& iceBubbleExplosionTextureRegion.length >= 2
					&& iceBubbleExplosionTextureRegion[1] != null
					&& starsParticular != null
					&& i < starsParticular.length
					&& starsParticular[i] != null) {
				// 星星随着时间向远方的移动
				tempPositionX = starsParticular[i].GetPositionX() + t
						* starsParticular[i].GetSpeedX();
				tempPositionY = starsParticular[i].GetPositionY() + t
						* starsParticular[i].GetSpeedY();

				tempWidth = iceBubbleExplosionTextureRegion[1].getRegionWidth();
				tempHeight = iceBubbleExplosionTextureRegion[1]
						.getRegionHeight();

				if (starsAlpha <= starsParticular[i].GetMinAlpha()) {
					spriteBatch.setColor(1.0f, 1.0f, 1.0f, 0.0f);// 透明度修改
				} else {
					spriteBatch.setColor(1.0f, 1.0f, 1.0f, starsAlpha);
				}
				// Size scales with 1.1 * starsAlpha, so stars start 10% larger and shrink to
				// nothing as they fade.
				spriteBatch.draw(iceBubbleExplosionTextureRegion[1],
						tempPositionX, tempPositionY, tempWidth / 2.0f,
						tempHeight / 2.0f, tempWidth * (1.1f * starsAlpha),
						tempHeight * (1.1f * starsAlpha), 1.0f, 1.0f, starsParticular[i].GetAngle());

				// 角度角度做调整
				starsParticular[i].SetAngle(starsParticular[i].GetAngle()+1);
			}
		}
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);// 恢复默认亮度

		if (gameStatus == 0) {
			// The fade runs from 200 ms over 1550 ms and reaches 0 at 1750 ms, together with the
			// other phases.
			starsAlpha = 1.0f - (usedTime - 200.0f) / 1550.0f;
			if (starsAlpha <= 0) {
				starsAlpha = 0.0f;
			}
		}
	}

	/**
	 * 初始化数据
	 */
	public void InitParticular() {
		// Cleared first so the next draw call starts counting time; the three init methods then
		// set each piece's launch values from the current x and y.
		firstShow = false;
		// 初始化小冰块数据
		InitSamllParticular();
		// 初始化大冰块数据
		InitLargeParticular();
		// 初始化闪星数据
		InitStars();
	}
	
	/**
	 * 初始化小冰块数据
	 */
	public void InitSamllParticular() {
		// 每次随机取2-3个向上飞的冰块
		upSmallIce = 2 + (int) (2 * Math.random());
		// upSmallIce is 2 or 3, because 2 * random is below 2 and truncates to 0 or 1; indices
		// below it take the upward launch and the rest fall.
		for (int i = 0; i < 5; i++) {
			// upSmallIce用来确保图元显示，避免图元全部都向一个方向偏移
			if(i < upSmallIce) {
				// Upward pieces: x offset (r - 0.7) * 45 lies in -31.5..13.5, y up to 22.5 above
				// centre, vertical speed 70..80, gravity 120..190.
				tempPositionX = x + ((float) Math.random() - 0.7f) * 2f
						* 45f / 2;
				tempPositionY = y + (float) Math.random() * 45f / 2;

				// cos of a value in 0..10 puts the horizontal speed anywhere in -50..50.
				tempSpeedX = 50f * (float) (Math.cos(Math.random() * 10));
				tempSpeedY = (float) Math.random() * 10 + 70;

				gravity = 120f + (float) Math.random() * 70;
				// Fade cutoff in 0..0.4, compared later against the shared alpha.
				minAlpha = (float) Math.random() * 0.4f;
				
				// 2 * PI * r * 180 / PI reduces to a random angle of 0..360 degrees.
				angle = 2 * (float) Math.PI * (float) Math.random()
						* 180 / (float) Math.PI;
			} else {
				// Falling pieces: x offset within ±22.5, y up to 22.5 below centre, vertical speed
				// -20..-10, gravity 100..170.
				tempPositionX = x + ((float) Math.random() - 0.5f) * 2f
						* 45f / 2;
				tempPositionY = y - (float) Math.random() * 45f / 2;

				tempSpeedX = 50f * (float) (Math.cos(Math.random() * 10));
				tempSpeedY = -20 + (float) Math.random() * 10;

				gravity = 100f + (float) Math.random() * 70;
				minAlpha = (float) Math.random() * 0.4f;
				
				angle = 2 * (float) Math.PI * (float) Math.random()
						* 180 / (float) Math.PI;
			}

			// Values are copied into the piece; a missing slot simply skips them.
			if(smallIceParticular != null && i < smallIceParticular.length && smallIceParticular[i] != null) {
				smallIceParticular[i].SetPositionXY(tempPositionX, tempPositionY);
				smallIceParticular[i].SetSpeedXY(tempSpeedX, tempSpeedY);
				smallIceParticular[i].SetGravity(gravity);
				smallIceParticular[i].SetMinAlpha(minAlpha);
				smallIceParticular[i].SetAngle(angle);
			}
		}
	}
	
	/**
	 * 初始化大冰块数据
	 */
	public void InitLargeParticular() {
		// 每次随机取2-3个向上飞的冰块
		upLargeIce = 2 + (int) (2 * Math.random());
		// Same launch rules as the small pieces, drawn separately, so the two groups scatter
		// differently.
		for (int i = 0; i < 5; i++) {			

			// upLargeIce用来确保图元显示，避免图元全部都向一个方向偏移
			if(i < upLargeIce) {
				tempPositionX = x + ((float) Math.random() - 0.7f) * 2f
						* 45f / 2;
				tempPositionY = y + (float) Math.random() * 45f / 2;

				tempSpeedX = 50f * (float) (Math.cos(Math.random() * 10));
				tempSpeedY = (float) Math.random() * 10 + 70;

				gravity = 120f + (float) Math.random() * 70;
				minAlpha = (float) Math.random() * 0.4f;
				
				angle = 2 * (float) Math.PI * (float) Math.random()
						* 180 / (float) Math.PI;
			} else {
				tempPositionX = x + ((float) Math.random() - 0.5f) * 2f
						* 45f / 2;
				tempPositionY = y - (float) Math.random() * 45f / 2;

				tempSpeedX = 50f * (float) (Math.cos(Math.random() * 10));
				tempSpeedY = -20 + (float) Math.random() * 10;

				gravity = 100f + (float) Math.random() * 70;
				minAlpha = (float) Math.random() * 0.4f;				
				
				angle = 2 * (float) Math.PI * (float) Math.random()
						* 180 / (float) Math.PI;
			}

			if(largeIceParticular != null && i < largeIceParticular.length && largeIceParticular[i] != null) {
				largeIceParticular[i].SetPositionXY(tempPositionX, tempPositionY);
				largeIceParticular[i].SetSpeedXY(tempSpeedX, tempSpeedY);
				largeIceParticular[i].SetGravity(gravity);
				largeIceParticular[i].SetMinAlpha(minAlpha);
				largeIceParticular[i].SetAngle(angle);
			}
		}
	}

	/**
	 * 初始化星星数据
	 */
	public void InitStars() {
		for (int i = 0; i < 5; i++) {
			// Stars spread within ±33.75 px of x and up to 11.25 px above y.
			tempPositionX = x + ((float) Math.random() - 0.5f) * 3f
					* 45f / 2;
			tempPositionY = y + (float) Math.random() * 0.5f * 45f / 2;

			// Each speed component is 30 * cos of a random 0..10, so within -30..30; no gravity is
			// set, since DrawStars does not use it.
			tempSpeedX = (float) Math.cos(Math.random() * 10) * 30;
			tempSpeedY = (float) Math.cos(Math.random() * 10) * 30;			

			// Fade cutoff for each star, in 0..0.2.
			minAlpha = 0.2f * (float) Math.random();
			angle = 2 * (float) Math.PI * (float) Math.random()
					* 180 / (float) Math.PI;

			if(starsParticular != null && i < starsParticular.length && starsParticular[i] != null) {
				starsParticular[i].SetPositionXY(tempPositionX, tempPositionY);
				starsParticular[i].SetSpeedXY(tempSpeedX, tempSpeedY);
				starsParticular[i].SetMinAlpha(minAlpha);
				starsParticular[i].SetAngle(angle);
			}
		}
	}

	/**
	 * 播放冰块爆炸的音效
	 */
	public void PlayIceExplosion() {
		// The sound plays only when the loading screen and its asset manager exist and the sound
		// is loaded; otherwise the effect runs silently.
		if(ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null
				&& ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.ice_explosion)) {
			ShootBubbleSound.PlaySoundAtOnceByTime(ShootBubbleGame.loadingScreen.GetAssetsManager()
					.get(SoundNameString.ice_explosion,Sound.class));
		}
	}
}
