/*
 * Bubble subtype with no behaviour of its own. Every constructor, the copy constructor and Init
 * forward unchanged to BubbleObject, so any difference in how it acts must come from how callers
 * use the type or its colour.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class DyeingBubbleObject extends BubbleObject {

	@Override
	public void Init(TextureRegion textureRegion, int color) {
		super.Init(textureRegion, color);
	}

	public DyeingBubbleObject(TextureRegion textureRegion, int color) {
		super(textureRegion, color);
	}

	public DyeingBubbleObject(TextureRegion textureRegion, int color, int row, int column, float centerX, float centerY) {
		super(textureRegion, color, row, column, centerX, centerY);
	}

	public DyeingBubbleObject(TextureRegion textureRegion, int color, float radios, int row, int column, float centerX, float centerY) {
		super(textureRegion, color, radios, row, column, centerX, centerY);
	}

	/**
	 * The copy is built entirely by BubbleObject's copy constructor; this class adds no state to
	 * copy.
	 */
	public DyeingBubbleObject(DyeingBubbleObject dyeingBubbleObject) {
		
		super(dyeingBubbleObject);
	}
}
