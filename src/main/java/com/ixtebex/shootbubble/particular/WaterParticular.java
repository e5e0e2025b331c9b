package com.ixtebex.shootbubble.particular;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Water bubble burst at the cleared cell: the water bubble swells and fades for 200 ms, then the
 * four splash frames play for 50 ms each, so one burst lasts 400 ms.
 */
public class WaterParticular extends SingleParticular
{
	private final int SWELL_TIME = 200;//水泡膨胀时间
	private final int SHOW_TIME = 50;//单帧播放时间
	private long usedTime = 0;           //游戏实际经过时间
	private boolean hasComplete = false; //是否播放完成;true:完成;false:未完成;
	
	@Override
	public void Init()
	{
		super.Init();
		usedTime = 0;
		hasComplete = false;
	}
	
	public boolean GetHasComplete()
	{
		return hasComplete;
	}
	
	/**
	 * x and y are the centre of the cleared cell. A delta of 0 draws the current frame without
	 * advancing it.
	 */
	public void DrawWaterParticular(SpriteBatch spriteBatch_, float deltaTime, TextureRegion waterBubble, TextureRegion[] textureRegion)
	{
		usedTime = (long)(usedTime + deltaTime * 1000);
		if(usedTime <= SWELL_TIME)
		{
			float rate = (float)usedTime / SWELL_TIME;
			Color color = spriteBatch_.getColor();
			float oldAlpha = color.a;
			spriteBatch_.setColor(color.r, color.g, color.b, 1.0f - rate);
			DrawTextureRegion(spriteBatch_, waterBubble, 1.0f + rate * 0.5f);
			spriteBatch_.setColor(color.r, color.g, color.b, oldAlpha);
		}
		else if(textureRegion != null && usedTime <= SWELL_TIME + SHOW_TIME * textureRegion.length)
		{
			int index = (int)((usedTime - SWELL_TIME - 1) / SHOW_TIME);
			DrawTextureRegion(spriteBatch_, textureRegion[index], 1.0f);
		}
		else
		{
			hasComplete = true;
		}
	}
	
	private void DrawTextureRegion(SpriteBatch spriteBatch_, TextureRegion textureRegion, float scale)
	{
		if(textureRegion == null)
		{
			return;
		}
		width = textureRegion.getRegionWidth() * scale;
		height = textureRegion.getRegionHeight() * scale;
		spriteBatch_.draw(textureRegion, x - width / 2, y - height / 2, width, height);
	}
}
