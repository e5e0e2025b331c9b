package com.ixtebex.shootbubble.font;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * One digit glyph: its rectangle in page pixels and the region that is drawn. The width is the
 * advance to the next glyph and the height is the line height; the region keeps its own size.
 */
public class Letter {
	int x;
	int y;
	int width;
	int height;
	TextureRegion region;

	public Letter(int x, int y, int width, int height, TextureRegion region) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.region = region;
	}
}
