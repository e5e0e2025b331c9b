/*
 * Draws a texture region stretched to the x, y, width and height passed up to CommonObject. The
 * region comes from the constructor or SetTextureRegion, and DrawLeaf draws nothing while it is
 * null.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Leaf extends CommonObject {
	private TextureRegion textureRegion;
	
	public Leaf(TextureRegion textureRegion, float x, float y, float width, float height) {
		super(x, y, width, height);
		this.textureRegion = textureRegion;
	}
	
	public Leaf(float x, float y, float width, float height) {
		super(x, y, width, height);		
	}
	
	public void SetTextureRegion(TextureRegion textureRegion) {
		this.textureRegion = textureRegion;
	}
	
	public void DrawLeaf(SpriteBatch spriteBatch) {		
		if (textureRegion != null) {
			spriteBatch.draw(textureRegion, x, y, width, height);			
		}
	}
}
