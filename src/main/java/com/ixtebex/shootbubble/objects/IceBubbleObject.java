/*
 * A BubbleObject subtype whose constructors pass their arguments unchanged to BubbleObject; its
 * only addition is CloneBubble.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 冰球对象
 * 
 */
public class IceBubbleObject extends BubbleObject {

	public IceBubbleObject(TextureRegion textureRegion, int color) {
		super(textureRegion, color);
	}

	public IceBubbleObject(TextureRegion textureRegion, int color, int row,
			int col, float centerX, float centerY) {
		super(textureRegion, color, row, col, centerX, centerY);
	}
	
	public IceBubbleObject(TextureRegion textureRegion, int color,
			float radius, int row, int col, float centerX,
			float centerY) {
		super(textureRegion, color, radius, row, col, centerX, centerY);
	}
	
	public IceBubbleObject(IceBubbleObject iceBubbleObject) {
		super(iceBubbleObject);
	}

	/**
	 * 生成一个新的iceBubbleObject与当前的对象数据相同
	 * 
	 * @return iceBubbleObject对象的引用
	 */
	public IceBubbleObject CloneBubble(){
		// Returns a new object built by the copy constructor; which fields carry over is decided
		// by BubbleObject's copy constructor.
		return new IceBubbleObject(this);
	}
	
}
