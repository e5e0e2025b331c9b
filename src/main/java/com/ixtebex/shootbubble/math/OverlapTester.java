/*
 * Static geometry helpers for aiming and hit tests. They give the direction angle in degrees from
 * one point to another, velocity components from a speed and that angle, and distances from a
 * point to a sloped line or to another point. The squared forms skip the square root. Rectangle
 * and circle containment tests include the edges.
 */
package com.ixtebex.shootbubble.math;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * 判断点、线、图形之间位置关系的工具类
 */
public class OverlapTester {

	/**
	 * Takes atan of the slope, which lies between -90 and 90 degrees, and adds 180 whenever the
	 * destination is left of the source, so results run from above -90 to below 270. Example:
	 * (0,0) to (-1,1) gives slope -1, atan -45, then 135. Equal x always yields 90, even when the
	 * destination lies below.
	 */
	public static float GetLineAngle(float srcX, float srcY, float destX, float destY) {
		
		float getAngle  = 0.0f;
		if (srcX == destX) {
			
			getAngle = 90.0f;
			
		} else {
			
			float k = (destY - srcY) / (destX - srcX);
			double angle = Math.atan(k);
			if (destX < srcX && destY >= srcY || destX < srcX && destY < srcY)
				angle += Math.PI;
			getAngle = (float) Math.toDegrees(angle);
		}

		return getAngle;
	}

	/**
	 * The line through (srcX, srcY) with slope k is k·x − y − k·srcX + srcY = 0; the point's
	 * residual is divided by sqrt(k²+1).
	 */
	public static float GetPointToLineDistance(float pointX, float pointY, float k, float srcX, float srcY) {
		
		return (float) (Math.abs(k * pointX - pointY - k * srcX + srcY) / Math.sqrt(k * k + 1));
	}
	
	public static float GetPointToLineDistancePow(float pointX, float pointY, float k, float srcX, float srcY) {
		
		return ((k * pointX - pointY - k * srcX + srcY) * (k * pointX - pointY - k * srcX + srcY)) / (k * k + 1);
	}

	public static float GetSpeedX(float vel, float getAngle) {
		
		return (float) (vel * Math.cos(getAngle * Math.PI / 180));
	}

	public static float GetSpeedY(float vel, float getAngle) {
		
		return (float) (vel * Math.sin(getAngle * Math.PI / 180));
	}

	public static float GetPointToPointDistancePow(float sourceX, float sourceY, float destX, float destY) {

		return (destX - sourceX) * (destX - sourceX) + (destY - sourceY) * (destY - sourceY);
	}
	
	public static boolean pointInRectangle (Rectangle r, Vector2 p) {
		return p.x >= r.x && p.x <= r.x + r.width 
			&& p.y >= r.y && p.y <= r.y + r.height;
	}
	
	public static boolean pointInRectangle (Rectangle r, float x, float y) {
		// A null rectangle yields false here instead of being dereferenced.
		return r != null && x >= r.x && x <= r.x + r.width && y >= r.y && y <= r.y + r.height;
	}
	
	public static boolean pointInRectangle (float x, float y, float width, float height, float pointX, float pointY) {
		return pointX >= x && pointX <= x + width 
			&& pointY >= y && pointY <= y + height;
	}
	
	public static boolean pointInCircle(float centerX, float centerY, float radius, float pointX, float pointY) {
		return (pointX - centerX) * (pointX - centerX) + (pointY - centerY) * (pointY - centerY) <= radius * radius;
	}
}
