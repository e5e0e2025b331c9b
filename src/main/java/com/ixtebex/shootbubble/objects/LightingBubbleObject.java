/*
 * Draws a bubble of the lighting colour with two timed effects on top of its base sprite. The
 * first is a five-frame flash over the bubble that replays after a random delay. The second is a
 * repeating 1000 ms cycle in which three small particles grow and fade at random offsets around
 * the centre. Each Draw call advances both timers by the frame delta in milliseconds, but the very
 * first call only picks the delay and the particle positions. The base texture is looked up from
 * GameScreen's colour map on every frame, and the flash frames and particle region must be
 * supplied through their setters, otherwise those parts are skipped.
 */
package com.ixtebex.shootbubble.objects;

import android.graphics.PointF;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.GameScreen;

public class LightingBubbleObject extends BubbleObject {
	// 大闪烁效果
	private TextureRegion lightingTextureRegion[];
	/**
	 * Milliseconds into the current flash cycle; reset to 0 once it passes delayTime.
	 */
	private long usedTime;
	/**
	 * Length of the current flash cycle, between 1000 and 11000 ms, from GetDelayTime; the frames
	 * show only in its first 500 ms.
	 */
	private long delayTime;
	/**
	 * Milliseconds each of the five flash frames is shown, so the frames cover 0 to 500 ms.
	 */
	private long TOTAL_CHANGE_TIME = 100;
	/**
	 * Unit of the particle timeline; one full particle cycle lasts twice this, 1000 ms.
	 */
	private long SMALL_PARTICULAR_CHANGE_TIME = 500;
	/**
	 * Scale applied to flash frame sizes and to particle heights.
	 */
	private final float rate = 1.5f; 
	
	//小闪烁效果 + 大闪烁效果
	private TextureRegion smallParticularTextureRegion;
	/**
	 * Sizes both point and smallParticularAlpha.
	 */
	private final int SHOW_PARTICULAR_COUNT = 3;
	/**
	 * Per-particle alpha, written only while that particle fades out.
	 */
	private float[] smallParticularAlpha;
	/**
	 * Particle centres in the same coordinates as centerX and centerY, picked by RandomPosition.
	 */
	private PointF[] point;
	/**
	 * Milliseconds into the 1000 ms particle cycle.
	 */
	private long smallParticularUsedTime;
	/**
	 * True until the first DrawLightBubble call, which sets up the delay and positions instead of
	 * advancing time.
	 */
	private boolean isFirstShow = true;
	/**
	 * Makes particle 0 move only once per cycle, at 750 ms; it is set true again when the cycle
	 * ends.
	 */
	private boolean hasChange = true;
	private float currentWidth;
	private float currentHeight;
	
	/**
	 * radius is read after super has set it, so both sizes equal the bubble's diameter. All alphas
	 * start at 1 and all three points at (0, 0).
	 */
	public LightingBubbleObject(TextureRegion textureRegion, int color, float radius,
			int row, int column, float centerX, float centerY) {
		
		super(textureRegion, color, radius, row, column, centerX, centerY);

		usedTime = 0;
		smallParticularUsedTime = 0;

		currentWidth = radius * 2.0f;
		currentHeight = radius * 2.0f;
		smallParticularAlpha = new float[SHOW_PARTICULAR_COUNT];
		for (int i = 0; i < SHOW_PARTICULAR_COUNT; i++) {
			smallParticularAlpha[i] = 1.0f;
		}
		
		point = new PointF[SHOW_PARTICULAR_COUNT];
		for (int i = 0; i < SHOW_PARTICULAR_COUNT; i++) {
			point[i] = new PointF();
		}
	}

	/**
	 * The point array is new, but its entries are the source's PointF objects, and the alpha array
	 * is the source's own array, so particle state is shared with the source. usedTime, delayTime
	 * and the two effect textures are not copied here, so they start at 0 or null.
	 */
	public LightingBubbleObject(LightingBubbleObject lightingBubbleObject) {

		super(lightingBubbleObject);
		this.isFirstShow = lightingBubbleObject.isFirstShow;
		this.hasChange = lightingBubbleObject.hasChange;
		this.currentWidth = lightingBubbleObject.currentWidth;
		this.currentHeight = lightingBubbleObject.currentHeight;

		point = new PointF[SHOW_PARTICULAR_COUNT];
		for (int i = 0; i < SHOW_PARTICULAR_COUNT; i++) {
			point[i] = lightingBubbleObject.point[i];
		}
		this.smallParticularAlpha = lightingBubbleObject.smallParticularAlpha;
	}

	/**
	 * Like the radius constructor, except the radius comes from the superclass constructor, which
	 * runs before the diameter is read.
	 */
	public LightingBubbleObject(TextureRegion textureRegion, int color, int row, int column,
			float centerX, float centerY) {

		super(textureRegion, color, row, column, centerX, centerY);

		usedTime = 0;
		smallParticularUsedTime = 0;

		currentWidth = radius * 2.0f;
		currentHeight = radius * 2.0f;
		
		smallParticularAlpha = new float[SHOW_PARTICULAR_COUNT];
		for (int i = 0; i < SHOW_PARTICULAR_COUNT; i++) {
			smallParticularAlpha[i] = 1.0f;
		}
		
		point = new PointF[SHOW_PARTICULAR_COUNT];
		for (int i = 0; i < SHOW_PARTICULAR_COUNT; i++) {
			point[i] = new PointF();
		}
	}
	
	/**
	 * Only texture and colour are given; the position and radius are whatever the superclass
	 * constructor sets.
	 */
	public LightingBubbleObject(TextureRegion textureRegion, int color) {
		
		super(textureRegion, color);

		usedTime = 0;
		smallParticularUsedTime = 0;

		currentWidth = radius * 2.0f;
		currentHeight = radius * 2.0f;	

		smallParticularAlpha = new float[SHOW_PARTICULAR_COUNT];
		for (int i = 0; i < SHOW_PARTICULAR_COUNT; i++) {
			smallParticularAlpha[i] = 1.0f;
		}
		
		point = new PointF[SHOW_PARTICULAR_COUNT];
		for (int i = 0; i < SHOW_PARTICULAR_COUNT; i++) {
			point[i] = new PointF();
		}
	}
	
	/**
	 * Restarts both effects after the superclass reset. Because isFirstShow is true again, the
	 * next draw picks a new delay and new positions for the points zeroed here. The null and
	 * length checks let the loops run even if the arrays are absent.
	 */
	@Override
	public void Init(TextureRegion textureRegion, int color) {
		super.Init(textureRegion, color);

		isFirstShow = true;
		hasChange = true;
		usedTime = 0;
		smallParticularUsedTime = 0;
		currentWidth = radius * 2.0f;
		currentHeight = radius * 2.0f;
		for (int i = 0; i < SHOW_PARTICULAR_COUNT; i++) {
			if (smallParticularAlpha == null || i >= smallParticularAlpha.length) {
				continue;
			}
			smallParticularAlpha[i] = 1.0f;
		}
		for (int i = 0; i < SHOW_PARTICULAR_COUNT; i++) {
			if (point == null || i >= point.length) {
				continue;
			}
			point[i].x = 0;
			point[i].y = 0;
		}
	}
	
	/**
	 * Same effect reset as Init, following the superclass's AllInit.
	 */
	@Override
	public void AllInit(TextureRegion textureRegion, int color) {
		super.AllInit(textureRegion, color);		

		isFirstShow = true;
		hasChange = true;
		usedTime = 0;
		smallParticularUsedTime = 0;
		currentWidth = radius * 2.0f;
		currentHeight = radius * 2.0f;		
		for (int i = 0; i < SHOW_PARTICULAR_COUNT; i++) {
			if (smallParticularAlpha == null || i >= smallParticularAlpha.length) {
				continue;
			}
			smallParticularAlpha[i] = 1.0f;
		}
		for (int i = 0; i < SHOW_PARTICULAR_COUNT; i++) {
			if (point == null || i >= point.length) {
				continue;
			}
			point[i].x = 0;
			point[i].y = 0;
		}
	}
	
	/**
	 * Same effect reset, for the superclass's path that keeps the current texture.
	 */
	@Override
	public void InitWithOutTexture(int color) {
		super.InitWithOutTexture(color);

		isFirstShow = true;
		hasChange = true;
		usedTime = 0;
		smallParticularUsedTime = 0;
		currentWidth = radius * 2.0f;
		currentHeight = radius * 2.0f;
		for (int i = 0; i < SHOW_PARTICULAR_COUNT; i++) {
			if (smallParticularAlpha == null || i >= smallParticularAlpha.length) {
				continue;
			}
			smallParticularAlpha[i] = 1.0f;
		}
		for (int i = 0; i < SHOW_PARTICULAR_COUNT; i++) {
			if (point == null || i >= point.length) {
				continue;
			}
			point[i].x = 0;
			point[i].y = 0;
		}
	}
	
	/**
	 * Sets only the flash timer; the particle timer has its own setter below.
	 */
	@Override
	public void SetUsedTime(long usedTime) {
		this.usedTime = usedTime;
	}

	public void SetSmallParticularUsedTime(long smallParticularUsedTime) {
		this.smallParticularUsedTime = smallParticularUsedTime;
	}
	
	public void SetLightingTextureRegion(TextureRegion[] lightingTextureRegion) {
		this.lightingTextureRegion = lightingTextureRegion;
	}
	
	public void SetSmallParticularTextureRegion(TextureRegion smallParticularTextureRegion) {
		this.smallParticularTextureRegion = smallParticularTextureRegion;
	}
	
	/**
	 * The texture field is replaced from the colour map each frame, and the call returns without
	 * drawing if the map is missing or has no entry for this colour. The base bubble is drawn
	 * first so that the effects land on top of it.
	 */
	@Override
	public void Draw(SpriteBatch spriteBatch, float delta) {
		if (GameScreen.bubbleColorToTextureRegionMap == null) {
			return;
		}
		
		if (!GameScreen.bubbleColorToTextureRegionMap.containsKey(color)) {
			return;
		}
		textureRegion = GameScreen.bubbleColorToTextureRegionMap.get(color);
		
		// 9 is the lighting bubble color
		if (color == 9) {
			DrawBubble(spriteBatch, delta);
			DrawLightBubble(spriteBatch, textureRegion, delta);
		}
	}
	
	public void DrawLauncherBubble(SpriteBatch spriteBatch) {
	}
	
	/**
	 * Draws the region as a square with side 2 * radius, centred on (centerX, centerY).
	 */
	public void DrawBubble(SpriteBatch spriteBatch, float delta) {
		if (textureRegion != null) {
			spriteBatch.draw(textureRegion, 
					centerX - radius, 
					centerY - radius, 
					2.0f * radius, 2.0f * radius);			
		}
	}
	
	/**
	 * Delta is in seconds and is converted to milliseconds; the compound assignment truncates to
	 * long, so a delta of 0.016 adds 16 ms. Both effects share the same delta but run on separate
	 * timers.
	 */
	public void DrawLightBubble(SpriteBatch spriteBatch, TextureRegion textureRegion, float delta) {
		if (isFirstShow) {
			isFirstShow = false;
			delayTime = GetDelayTime();
			for (int i = 0; i < SHOW_PARTICULAR_COUNT; i++) {
				RandomPosition(i);
			}
		} else {
			usedTime += 1000.0f * delta;
			smallParticularUsedTime += 1000.0f * delta;
			DrawingLightingInBubble(spriteBatch, textureRegion, usedTime);
			DrawingSmallParticular(spriteBatch, smallParticularUsedTime);
		}
	}
	
	/**
	 * The frame index is time / 100 for 0 < time < 500; for example, time 250 shows frame 2. Each
	 * frame is centred on the bubble at 1.5 times its region size. A time of exactly 0, a missing
	 * array or a null frame draws nothing for that step.
	 */
	public void DrawingLightingInBubble(SpriteBatch spriteBatch, TextureRegion textureRegion, long time) {
		
		if (time > 0 && time < TOTAL_CHANGE_TIME) {
			if (lightingTextureRegion != null && lightingTextureRegion.length > 0 && lightingTextureRegion[0] != null) {
				float width = rate * lightingTextureRegion[0].getRegionWidth();
				float height = rate * lightingTextureRegion[0].getRegionHeight();
				spriteBatch.draw(lightingTextureRegion[0], 
						centerX - width / 2.0f, 
						centerY - height / 2.0f, 
						width, height);				
			}
		} else if (time >= TOTAL_CHANGE_TIME && time < 2 * TOTAL_CHANGE_TIME) {
			if (lightingTextureRegion != null && lightingTextureRegion.length > 1 && lightingTextureRegion[1] != null) {
				float width = rate * lightingTextureRegion[1].getRegionWidth();
				float height = rate * lightingTextureRegion[1].getRegionHeight();
				spriteBatch.draw(lightingTextureRegion[1], 
						centerX - width / 2.0f, 
						centerY - height / 2.0f, 
						width, height);		
			}
		} else if (time >= 2 * TOTAL_CHANGE_TIME && time < 3 * TOTAL_CHANGE_TIME) {
			if (lightingTextureRegion != null && lightingTextureRegion.length > 2 && lightingTextureRegion[2] != null) {
				float width = rate * lightingTextureRegion[2].getRegionWidth();
				float height = rate * lightingTextureRegion[2].getRegionHeight();
				spriteBatch.draw(lightingTextureRegion[2], 
						centerX - width / 2.0f, 
						centerY - height / 2.0f, 
						width, height);		
			}
		} else if (time >= 3 * TOTAL_CHANGE_TIME && time < 4 * TOTAL_CHANGE_TIME) {
			if (lightingTextureRegion != null && lightingTextureRegion.length > 3 && lightingTextureRegion[3] != null) {
				float width = rate * lightingTextureRegion[3].getRegionWidth();
				float height = rate * lightingTextureRegion[3].getRegionHeight();
				spriteBatch.draw(lightingTextureRegion[3], 
						centerX - width / 2.0f, 
						centerY - height / 2.0f, 
						width, height);		
			}
		} else if (time >= 4 * TOTAL_CHANGE_TIME && time < 5 * TOTAL_CHANGE_TIME) {
			if (lightingTextureRegion != null && lightingTextureRegion.length > 4 && lightingTextureRegion[4] != null) {				
				float width = rate * lightingTextureRegion[4].getRegionWidth();
				float height = rate * lightingTextureRegion[4].getRegionHeight();
				spriteBatch.draw(lightingTextureRegion[4], 
						centerX - width / 2.0f, 
						centerY - height / 2.0f, 
						width, height);		
			}
		}
		
		//如果时间大于延迟时间，则重新计算下次开始显示的延迟时间
		if (time > delayTime) {
			// Resets the field rather than the parameter, so the flash restarts from the next
			// frame with a new delay.
			usedTime = 0;
			delayTime = GetDelayTime();
		}		
	}
	
	/**
	 * Returns 1000 ms plus a random 0 to 10000 ms; for example, a random value of 0.25 gives 3500.
	 */
	public long GetDelayTime() {
		return (long) (10 * TOTAL_CHANGE_TIME + Math.random() * 10000.0f);
	}
	
	/**
	 * On the 1000 ms cycle, particle 0 shows from 0 to 500 ms, particle 1 from 250 to 750 ms,
	 * particle 2 from 500 to 1000 ms, and particle 0 again from 750 to 1000 ms. Each grows
	 * linearly from zero and fades over its last 100 ms. Width is 1.1 times the region width and
	 * height is 1.5 times the region height, scaled by the fraction elapsed; at 250 ms, for
	 * example, particle 0 is at half size.
	 */
	public void DrawingSmallParticular(SpriteBatch spriteBatch, long smallParticularTime) {
		
		if (smallParticularTime >= 0 && smallParticularTime < SMALL_PARTICULAR_CHANGE_TIME) {
			if (smallParticularTextureRegion != null) {
				
				float width = 1.1f * smallParticularTextureRegion.getRegionWidth() * 
						smallParticularTime / SMALL_PARTICULAR_CHANGE_TIME;
				float height = rate * smallParticularTextureRegion.getRegionHeight() *
						smallParticularTime / SMALL_PARTICULAR_CHANGE_TIME;
				
				if (smallParticularTime > 0.8f * SMALL_PARTICULAR_CHANGE_TIME && 
						smallParticularTime < SMALL_PARTICULAR_CHANGE_TIME) {
					if (point.length > 0 && smallParticularAlpha.length > 0) {
						// Alpha falls from 1 to 0 over 400 to 500 ms; for example, 450 gives 0.5.
						// The batch colour is put back to opaque white afterwards so later draws
						// are not tinted.
						smallParticularAlpha[0] = 1.0f - 5.0f * ((smallParticularTime - 0.8f * 
								SMALL_PARTICULAR_CHANGE_TIME) / SMALL_PARTICULAR_CHANGE_TIME);
						if (smallParticularAlpha[0] <= 0) {
							smallParticularAlpha[0] = 0;
						}
						spriteBatch.setColor(1, 1, 1, smallParticularAlpha[0]);
						spriteBatch.draw(smallParticularTextureRegion, 
								point[0].x - width / 2.0f, point[0].y - height / 2.0f, 
								width, height);
						spriteBatch.setColor(1, 1, 1, 1);
					}
				} else {
					if (point.length > 0) {
						spriteBatch.draw(smallParticularTextureRegion, 
								point[0].x - width / 2.0f, point[0].y - height / 2.0f, 
								width, height);
					}
				}
			}
		}
		
		if (smallParticularTime >= 0.5f * SMALL_PARTICULAR_CHANGE_TIME &&
				smallParticularTime < 1.5f * SMALL_PARTICULAR_CHANGE_TIME) {
			if (smallParticularTextureRegion != null) {
				
				float width = 1.1f * smallParticularTextureRegion.getRegionWidth() * 
						(smallParticularTime - 0.5f * SMALL_PARTICULAR_CHANGE_TIME) / SMALL_PARTICULAR_CHANGE_TIME;
				float height = rate * smallParticularTextureRegion.getRegionHeight() *
						(smallParticularTime - 0.5f * SMALL_PARTICULAR_CHANGE_TIME)/ SMALL_PARTICULAR_CHANGE_TIME;
				
				// Same fade for particle 1 over 650 to 750 ms; 700 gives alpha 0.5.
				if (smallParticularTime > 1.3f * SMALL_PARTICULAR_CHANGE_TIME && 
						smallParticularTime < 1.5f * SMALL_PARTICULAR_CHANGE_TIME) {
					if (point.length > 1 && smallParticularAlpha.length > 1) {
						smallParticularAlpha[1] = 1.0f - 5.0f * ((smallParticularTime - 1.3f * 
								SMALL_PARTICULAR_CHANGE_TIME) / SMALL_PARTICULAR_CHANGE_TIME);
						if (smallParticularAlpha[1] <= 0) {
							smallParticularAlpha[1] = 0;
						}
						spriteBatch.setColor(1, 1, 1, smallParticularAlpha[1]);
						spriteBatch.draw(smallParticularTextureRegion, 
								point[1].x - width / 2.0f, point[1].y - height / 2.0f, 
								width, height);
						spriteBatch.setColor(1, 1, 1, 1);
					}
				} else {
					if (point.length > 1) {
						spriteBatch.draw(smallParticularTextureRegion, 
								point[1].x - width / 2.0f, point[1].y - height / 2.0f, 
								width, height);
					}
				}
			}
		}
		
		if (smallParticularTime >= SMALL_PARTICULAR_CHANGE_TIME &&
				smallParticularTime < 2.0f * SMALL_PARTICULAR_CHANGE_TIME) {
			if (smallParticularTextureRegion != null) {
				
				float width = 1.1f * smallParticularTextureRegion.getRegionWidth() * 
						(smallParticularTime - SMALL_PARTICULAR_CHANGE_TIME) / SMALL_PARTICULAR_CHANGE_TIME;
				float height = rate * smallParticularTextureRegion.getRegionHeight() *
						(smallParticularTime - SMALL_PARTICULAR_CHANGE_TIME)/ SMALL_PARTICULAR_CHANGE_TIME;
				
				// Same fade for particle 2 over 900 to 1000 ms.
				if (smallParticularTime > 1.8f * SMALL_PARTICULAR_CHANGE_TIME && 
						smallParticularTime < 2.0f * SMALL_PARTICULAR_CHANGE_TIME) {
					if (point.length > 2 && smallParticularAlpha.length > 2) {
						smallParticularAlpha[2] = 1.0f - 5.0f * ((smallParticularTime - 1.8f * 
								SMALL_PARTICULAR_CHANGE_TIME) / SMALL_PARTICULAR_CHANGE_TIME);
						if (smallParticularAlpha[2] <= 0) {
							smallParticularAlpha[2] = 0;
						}
						spriteBatch.setColor(1, 1, 1, smallParticularAlpha[2]);
						spriteBatch.draw(smallParticularTextureRegion, 
								point[2].x - width / 2.0f, point[2].y - height / 2.0f, 
								width, height);
						spriteBatch.setColor(1, 1, 1, 1);
					}
				} else {
					if (point.length > 2) {
						spriteBatch.draw(smallParticularTextureRegion, 
								point[2].x - width / 2.0f, point[2].y - height / 2.0f, 
								width, height);
					}
				}
			}
		}
		
		// Particle 0's second appearance restarts at zero size at 750 ms, using the point chosen
		// at 750 ms. It is not faded.
		if (smallParticularTime >= 1.5f * SMALL_PARTICULAR_CHANGE_TIME &&
				smallParticularTime < 2.0f * SMALL_PARTICULAR_CHANGE_TIME) {
			if (smallParticularTextureRegion != null) {
				
				float width = 1.1f * smallParticularTextureRegion.getRegionWidth() * 
						(smallParticularTime - 1.5f * SMALL_PARTICULAR_CHANGE_TIME) / SMALL_PARTICULAR_CHANGE_TIME;
				float height = rate * smallParticularTextureRegion.getRegionHeight() *
						(smallParticularTime - 1.5f * SMALL_PARTICULAR_CHANGE_TIME)/ SMALL_PARTICULAR_CHANGE_TIME;
				
				if (point.length > 0) {
					spriteBatch.draw(smallParticularTextureRegion, 
							point[0].x - width / 2.0f, point[0].y - height / 2.0f, 
							width, height);
				}
			}
		}
		
		// On the first frame at or after 750 ms, particle 0 gets a new position; hasChange stops
		// it being re-picked on every later frame.
		if (smallParticularTime >= 1.5f * SMALL_PARTICULAR_CHANGE_TIME && 
				hasChange) {
			RandomPosition(0);
			hasChange = false;
		}
		
		// At the end of the cycle, hasChange is set true again, particles 1 and 2 get new
		// positions, and the timer goes back to 0 so the next call starts a new cycle.
		if (smallParticularTime >= 2.0f * SMALL_PARTICULAR_CHANGE_TIME) {
			hasChange = true;
			RandomPosition(1);
			RandomPosition(2);
			smallParticularUsedTime = 0;
			if (smallParticularTextureRegion != null) {
				
				float width = 1.1f * smallParticularTextureRegion.getRegionWidth() * 
						(smallParticularTime - 1.5f * SMALL_PARTICULAR_CHANGE_TIME) / SMALL_PARTICULAR_CHANGE_TIME;
				float height = rate * smallParticularTextureRegion.getRegionHeight() *
						(smallParticularTime - 1.5f * SMALL_PARTICULAR_CHANGE_TIME)/ SMALL_PARTICULAR_CHANGE_TIME;
				
				if (point.length > 0) {
					spriteBatch.draw(smallParticularTextureRegion, 
							point[0].x - width / 2.0f, point[0].y - height / 2.0f, 
							width, height);
				}
			}
		}
		
	}
	
	/**
	 * Out-of-range indices are ignored. The offset is 12·cos of a random angle in [0, 10) radians
	 * on x (within ±12) and 10·cos on y (within ±10). Any offset strictly inside ±5 is pushed out
	 * to exactly ±5, so a raw x offset of +3 becomes +5. An offset of exactly 0 is left unchanged.
	 */
	public void RandomPosition(int i) {
		
		if (i >= point.length || i < 0) {
			return;
		}
		
		point[i].x = centerX + 12.0f * (float)Math.cos(Math.random() * 10);
		if (point[i].x < centerX && point[i].x > centerX - 5) {
			point[i].x = centerX - 5;
		} else if (point[i].x > centerX && point[i].x < centerX + 5) {
			point[i].x = centerX + 5;
		}
		
		point[i].y = centerY + 10.0f * (float)Math.cos(Math.random() * 10);
		if (point[i].y < centerY && point[i].y > centerY - 5) {
			point[i].y = centerY - 5;
		} else if (point[i].y > centerY && point[i].y < centerY + 5) {
			point[i].y = centerY + 5;
		}
	}
	
	/**
	 * Returns a wall-clock time in milliseconds, between 1000 and 6000 ms after now.
	 */
	public long RandomBeginTime() {
		long beginTime = System.currentTimeMillis() + 
				(long)(1000.0f * (1.0f + 5.0f * (float)Math.random()));
		return beginTime;
	}
}
