/*
 * Holds a launcher sprite's position, size, rotation origin and aim angle, and draws its texture
 * rotated about that origin. SetAngle and both Draw methods keep the angle within MIN_ANGLE to
 * MAX_ANGLE. The rotation passed to SpriteBatch is the angle minus 90, so an aim of 90 draws the
 * texture unrotated. Nothing is drawn until a texture region has been supplied.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LauncherObject {
	private TextureRegion textureRegion;
	private float x;
	private float y;
	private float width;
	private float height;
	private float originX;
	private float originY;
	private float angle;
	
	/**
	 * Aim limits in degrees; SetAngle clamps to this range, and Draw clamps and stores the limit.
	 */
	private final float MIN_ANGLE = 20;
	private final float MAX_ANGLE = 160;
	
	public LauncherObject(float x, float y, float width, float height, float originX, float originY, float angle) {	
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.originX = originX;
		this.originY = originY;
		this.angle = angle;
	}
	
	public LauncherObject(TextureRegion textureRegion,
			float x, float y, 
			float width, float height, 
			float originX, float originY, float angle) {
		
		this.textureRegion = textureRegion;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.originX = originX;
		this.originY = originY;
		this.angle = angle;
	}
	
	public void SetTextureRegion(TextureRegion textureRegion) {
		this.textureRegion = textureRegion;
	}
	
	public float GetAngle() {
		return angle;
	}
	
	/**
	 * Clamps rather than rejects: for example 10 is stored as 20, 170 as 160, and 90 is stored
	 * unchanged.
	 */
	public void SetAngle(float angle) {
		if (angle < MIN_ANGLE) {
			this.angle = MIN_ANGLE;
		} else if (angle > MAX_ANGLE) {
			this.angle = MAX_ANGLE;
		} else {
			this.angle = angle;
		}
	}
	
	public void SetOriginXY(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}
	
	public void Draw(SpriteBatch spriteBatch) {
		Draw(spriteBatch, angle);
	}
	
	/**
	 * An out-of-range angle is clamped and the limit is also written back into the field, while an
	 * in-range angle is drawn without being stored.
	 */
	public void Draw(SpriteBatch spriteBatch, float angle) {

		if (angle <= MIN_ANGLE) {
			angle = MIN_ANGLE;
			this.angle = MIN_ANGLE;
		}
		
		if (angle >= MAX_ANGLE) {
			angle = MAX_ANGLE;
			this.angle = MAX_ANGLE;
		}
		
		// The constructor without a region leaves this null until SetTextureRegion is called, and
		// each Draw call draws nothing until then.
		if (textureRegion != null) {
			// The region is drawn at (x, y) with the given size, scale 1, rotated about (originX,
			// originY) by angle - 90; for example an aim of 20 gives a rotation of -70 degrees.
			spriteBatch.draw(textureRegion,
					x, 
					y, originX, originY, width, height, 1, 1, angle - 90);
		}
	}
}
