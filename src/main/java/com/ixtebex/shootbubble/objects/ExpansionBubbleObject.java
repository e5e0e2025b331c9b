/*
 * A BubbleObject subtype with no state or behavior of its own: the Init override and each
 * constructor pass their arguments unchanged to the matching BubbleObject method or constructor.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 扩张球对象
 *
 */
public class ExpansionBubbleObject extends BubbleObject {
	@Override
	public void Init(TextureRegion textureRegion, int color) {
		super.Init(textureRegion, color);
	}

	public ExpansionBubbleObject(TextureRegion textureRegion, int color) {
		super(textureRegion, color);
	}

	public ExpansionBubbleObject(TextureRegion textureRegion, int color,
			int row, int col, float centerX, float centerY) {
		super(textureRegion, color, row, col, centerX, centerY);
	}

	public ExpansionBubbleObject(TextureRegion textureRegion, int color,
			float radius, int row, int col, float centerX, float centerY) {
		super(textureRegion, color, radius, row, col, centerX, centerY);
	}
	
	/**
	 * Copy constructor; which fields are copied is up to BubbleObject's copy constructor.
	 */
	public ExpansionBubbleObject(ExpansionBubbleObject expansionBubbleObject) {
		super(expansionBubbleObject);
	}

}
