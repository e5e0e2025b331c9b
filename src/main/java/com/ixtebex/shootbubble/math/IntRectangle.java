package com.ixtebex.shootbubble.math;

/**
 * A rectangle in whole pixels, such as a region's place on an atlas page.
 */
public class IntRectangle {
	public int x;
	public int y;
	public int width;
	public int height;
	
	public IntRectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
