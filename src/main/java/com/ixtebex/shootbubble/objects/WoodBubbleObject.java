/*
 * A bubble type with no behaviour of its own: each constructor and Init pass their arguments
 * straight to BubbleObject, so it differs from other bubbles only by its class.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class WoodBubbleObject extends BubbleObject 
{

	public void Init(TextureRegion textureRegion, int colorID)
	{
		super.Init(textureRegion, colorID);
		

	}
	
	public  WoodBubbleObject(TextureRegion textureRegion, int colorID)
	{
		super(textureRegion, colorID);
	}
	
	

	public WoodBubbleObject(TextureRegion textureRegion, int colorID, int row,
			int column, float centerX, float centerY) 
	{
		
		super(textureRegion, colorID, row, column, centerX, centerY);
	}

	public WoodBubbleObject(TextureRegion textureRegion, int colorID,
			float radius, int row, int column, float centerX, float centerY) 
	{
		super(textureRegion, colorID, radius, row, column, centerX, centerY);
	}
	
	/**
	 * Copy constructor; all copied state comes from BubbleObject.
	 */
	public WoodBubbleObject(WoodBubbleObject woodBubbleObject) 
	{
		super(woodBubbleObject);
	}

}
