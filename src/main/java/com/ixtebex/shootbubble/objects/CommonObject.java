package com.ixtebex.shootbubble.objects;

/**
 * Position and size shared by the fences, leaves, star line and background.
 */
class CommonObject {
	protected float x;
	protected float y;
	protected float width;
	protected float height;
	
	public CommonObject(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
