/*
 * Subclass of BubbleObject that adds no state or behaviour: every constructor and the Init
 * override pass their arguments straight to the parent.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class UpBubbleObject extends BubbleObject{

	@Override
	public void Init(TextureRegion textureRegion, int color) {
		super.Init(textureRegion, color);
	}

	public UpBubbleObject(TextureRegion textureRegion, int color) {
		super(textureRegion, color);
	}

	public UpBubbleObject(TextureRegion textureRegion, int color, int row,
			int column, float centerX, float centerY) {
		super(textureRegion, color, row, column, centerX, centerY);
	}

	public UpBubbleObject(TextureRegion textureRegion, int color, float radius,
			int row, int column, float centerX, float centerY) {
		super(textureRegion, color, radius, row, column, centerX, centerY);
	}
	
	/**
	 * Builds one from a WoodBubbleObject through the parent's matching constructor.
	 */
	public UpBubbleObject(WoodBubbleObject woodBubbleObject){
		super(woodBubbleObject);
	}
}
