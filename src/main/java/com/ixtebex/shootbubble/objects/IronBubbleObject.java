/*
 * A BubbleObject subtype with no state or behavior of its own: the Init override and each
 * constructor, including the copy constructor, pass their arguments unchanged to the matching
 * BubbleObject method or constructor.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 铁球对象
 *
 */
public class IronBubbleObject  extends BubbleObject {
	/**
	 * The override only calls super, so initialization behaves exactly as in BubbleObject.
	 */
	@Override
	public void Init(TextureRegion textureRegion, int color) {
		super.Init(textureRegion, color);
	}

	public IronBubbleObject(TextureRegion textureRegion, int color) {
		super(textureRegion, color);
	}

	public IronBubbleObject(TextureRegion textureRegion, int color,
			int row, int col, float centerX, float centerY) {
		super(textureRegion, color, row, col, centerX, centerY);
	}

	public IronBubbleObject(TextureRegion textureRegion, int color,
			float radius, int row, int col, float centerX, float centerY) {
		super(textureRegion, color, radius, row, col, centerX, centerY);
	}
	
	public IronBubbleObject(IronBubbleObject ironBubbleObject) {
		super(ironBubbleObject);
	}

}
