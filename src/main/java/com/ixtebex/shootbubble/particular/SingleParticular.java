/*
 * Holds one particle's state: public position, size, alpha, minimum alpha and rotation angle, plus
 * private speed and gravity reached through accessors. It only stores values. Nothing here applies
 * speed or gravity, so owners such as StarsParticular compute motion from these fields themselves.
 */
package com.ixtebex.shootbubble.particular;

public class SingleParticular {

	public float x;
	public float y;
	
	public float width;
	public float height;
	
	private float speedX;
	private float speedY;
	
	private float gravity;
	
	public float alpha;
	
	public float minAlpha;
	
	public float angle;
	
	public SingleParticular(){
		x = 0.0f;
		y = 0.0f;
		speedX = 0.0f;
		speedY = 0.0f;
		gravity = -0.15f;
		
		alpha = 1.0f;
		minAlpha = 0.0f;
		
		angle = 0.0f;
	}
	
	/**
	 * Restores the no-argument constructor's defaults but leaves width and height as they were.
	 */
	public void Init(){
		x = 0.0f;
		y = 0.0f;
		speedX = 0.0f;
		speedY = 0.0f;
		gravity = -0.15f;
		
		alpha = 1.0f;
		minAlpha = 0.0f;
		
		angle = 0.0f;
	}
	
	public float GetWidth(){
		return width;
	}
	
	public float GetHeight(){
		return height;
	}
	
	public void SetAngle(float angle){
		this.angle = angle;
	}
	
	public float GetAngle(){
		return this.angle;
	}
	
	public void SetAlpha(float alpha){
		this.alpha = alpha;
	}
	
	public float GetAlpha(){
		return this.alpha;
	}
	
	public void SetMinAlpha(float minAlpha){
		this.minAlpha = minAlpha;
	}
	
	public float GetMinAlpha(){
		return this.minAlpha;
	}
	
	public void SetGravity(float gravity){
		this.gravity = gravity;
	}
	
	public float GetGravity(){
		return this.gravity;
	}
	
	/**
	 * Unlike the no-argument constructor, this leaves gravity, speeds, alpha and angle at Java's
	 * zero defaults, so alpha starts at 0 rather than 1.
	 */
	public SingleParticular(float x, float y){
		this.x = x;
		this.y = y;
	}
	
	public void SetPositionXY(float x, float y){
		this.x = x;
		this.y = y;
	}
	
	public void SetWidthAndHeight(float width, float height){
		this.width = width;
		this.height = height;
	}
	
	public void SetSpeedXY(float speedX, float speedY){
		this.speedX = speedX;
		this.speedY = speedY;
	}
	
	public float GetSpeedX(){
		return this.speedX;
	}
	
	public float GetSpeedY(){
		return this.speedY;
	}
	
	public float GetPositionX(){
		return this.x;
	}
	
	public float GetPositionY(){
		return this.y;
	}
}
