/*
 * Bubble subtype that adds no behaviour of its own. Each constructor and Init forward unchanged to
 * BubbleObject.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class DownBubbleObject extends BubbleObject{


	@Override
	public void Init(TextureRegion textureRegion, int color) {
		super.Init(textureRegion, color);
	}

	public DownBubbleObject(TextureRegion textureRegion, int color) {
		super(textureRegion, color);
	}

	public DownBubbleObject(TextureRegion textureRegion, int color, int row, int column, float centerX, float centerY) {
		super(textureRegion, color, row, column, centerX, centerY);
	}

	public DownBubbleObject(TextureRegion textureRegion, int color, float radios, int row, int column, float centerX, float centerY) {
		super(textureRegion, color, radios, row, column, centerX, centerY);
	}

	/**
	 * The copy constructor takes a WoodBubbleObject and passes it straight to BubbleObject's copy
	 * constructor.
	 */
	public DownBubbleObject(WoodBubbleObject woodBubbleObject) {
		super(woodBubbleObject);
	}
	
}
