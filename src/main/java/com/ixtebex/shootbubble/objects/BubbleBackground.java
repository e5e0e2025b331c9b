/*
 * Full-screen backdrop drawn from a single texture region. It covers 0,0 to 480×800 unless
 * explicit bounds are passed to the constructor.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BubbleBackground extends CommonObject{

	private static float POSITION_X = 0.0f;

	private static float POSITION_Y = 0.0f;

	private static float WIDTH = 480.0f;

	private static float HEIGHT = 800.0f;
	
	private TextureRegion textureRegion = null;
	
	/**
	 * Leaves the texture null, so DrawGameBackground does nothing until SetTextureRegion supplies
	 * one.
	 */
	public BubbleBackground() {
		super(POSITION_X, POSITION_Y, WIDTH, HEIGHT);
	}
	
	public BubbleBackground(TextureRegion textureRegion) {
		
		this(POSITION_X, POSITION_Y, WIDTH, HEIGHT, textureRegion);
	}
	
	public BubbleBackground(float x, float y, float width, float height, TextureRegion textureRegion) {
		
		super(x, y, width, height);
		this.textureRegion = textureRegion;
	}
	
	public void SetTextureRegion(TextureRegion textureRegion) {
		
		this.textureRegion = textureRegion;
	}
	
	/**
	 * Stretches the region over the inherited x, y, width and height; a null region skips drawing.
	 */
	public void DrawGameBackground(SpriteBatch spriteBatch)
	{
		if(textureRegion != null)
			spriteBatch.draw(textureRegion, x, y, width, height);
	}
}
