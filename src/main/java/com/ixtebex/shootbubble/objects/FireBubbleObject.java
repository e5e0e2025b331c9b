/*
 * Draws a fire-type launcher bubble each frame: the bubble texture, looked up by color in
 * GameScreen's shared map, spins in place while a particle animation plays around it.
 * DrawLauncherBubble chooses the path from hasLaunchered. Before launch the bubble is drawn and
 * the three-frame fire-in glow is laid over it. After launch the four-frame trail, rotated to the
 * flight direction from speedX and speedY, is drawn first and the bubble on top. Three millisecond
 * timers drive these animations; both constructors and every init method zero them, and
 * CloneBubble and SetUsedTime copy state from another bubble.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.GameScreen;

/**
 * 火球对象
 * 
 */
public class FireBubbleObject extends LauncherBubbleObject {
	/**
	 * With 100 ms per frame the fire-in cycle lasts 300 ms over three regions and the fire-out
	 * cycle 400 ms over four.
	 */
	private final int SHOW_TIME = 100;  //动画每帧展示时间

	/** 角度 */
	private float outAngle = 0f; 
	/** 发射前的旋转角度 */
	private float angle = 0F; 
	
	/** 火球中间使用的时间 */
	private long fireInUsedTime = 0;
	/** 火球发射后使用的时间 */
	private long fireOutUsedTime = 0;

	
	/**
	 * Calls the parent constructor that takes color first, then zeroes every timer and angle so
	 * the first drawn frame starts each cycle at frame 0.
	 */
	public FireBubbleObject(TextureRegion textureRegion, int color) {
		super(color, textureRegion);
        this.outAngle = 0F;	
        this.angle = 0F;
        this.usedTime = 0;
        this.fireInUsedTime = 0;
		this.fireOutUsedTime = 0;
	}

	/**
	 * Places the bubble at a row and column with the given center, with the same zeroed timers as
	 * the other constructor.
	 */
	public FireBubbleObject(TextureRegion textureRegion, int color, int row,
			int col, float centerX, float centerY) {
		super(textureRegion, color, row, col, centerX, centerY);
		this.outAngle = 0F;
		this.angle = 0F;	
		this.usedTime = 0;
		this.fireInUsedTime = 0;
		this.fireOutUsedTime = 0;
	}
	
	@Override
	public void Init(TextureRegion textureRegion, int color) {	
		// The parent's reset runs first, then the fire-specific timers and angles are zeroed, so a
		// reinitialized object restarts its spin and both particle cycles.
		super.Init(textureRegion, color);	
		this.angle = 0F;
		this.usedTime = 0;
		this.fireInUsedTime = 0;
		this.fireOutUsedTime = 0;	
		this.outAngle = 0F;		
	}
	
	@Override
	public void AllInit(TextureRegion textureRegion, int color) {
		// Same zeroing as Init, applied after the parent's AllInit.
		super.AllInit(textureRegion, color);	
		this.angle = 0F;
		this.usedTime = 0;
		this.fireInUsedTime = 0;
		this.fireOutUsedTime = 0;
		this.outAngle = 0F;	
	}
	
	@Override
	public void InitWithOutTexture(int color) {
		// Same zeroing as Init, applied after the parent's InitWithOutTexture.
		super.InitWithOutTexture(color);	
		this.angle = 0F;
		this.usedTime = 0;
		this.fireInUsedTime = 0;
		this.fireOutUsedTime = 0;
		this.outAngle = 0F;	
	}
	
	/**
	 * 克隆火球对象属性
	 * @param bubbleObject 要克隆的气球对象
	 */
	public void CloneBubble(LauncherBubbleObject bubbleObject){
		//复制各属性
		this.hasFindFixedPosition = bubbleObject.hasFindFixedPosition;
		// Copies position, radius, explosion, falling and launch-progress flags and counters from
		// any LauncherBubbleObject; color, texture, speed and the fire timers and angles are not
		// copied here, and SetUsedTime sets the timers separately.
		this.hasFindSameColorNeighborsBubbers = bubbleObject.hasFindSameColorNeighborsBubbers;
		this.isFixed = bubbleObject.isFixed;  	
		this.isConllisionWithTopWall = bubbleObject.isConllisionWithTopWall;  
		this.hasReachLauncher = bubbleObject.hasReachLauncher;    
		this.hasLaunchered = bubbleObject.hasLaunchered;       
		this.hasCreate = bubbleObject.hasCreate; 
		this.hasCheckSameColorBubbleOverThree = bubbleObject.hasCheckSameColorBubbleOverThree;
		this.currentLauncherBubbleMoveFrameCount = bubbleObject.currentLauncherBubbleMoveFrameCount;  
		this.currentCreateLauncherBubbleFrame = bubbleObject.currentCreateLauncherBubbleFrame;
	    this.leftWallConllisionPointY = bubbleObject.leftWallConllisionPointY;
		this.rightWallConllisionPointY = bubbleObject.rightWallConllisionPointY;
		this.offsetX = bubbleObject.offsetX;       
		this.offsetY = bubbleObject.offsetY;    
		this.beforeExplosionColor = bubbleObject.beforeExplosionColor;  
		this.radius = bubbleObject.radius;
		this.currentRadio = bubbleObject.currentRadio;
		this.totalRadio = bubbleObject.totalRadio;            
		this.i = bubbleObject.i;  
		this.j = bubbleObject.j;
		this.level = bubbleObject.level;  
		this.usedTime = bubbleObject.usedTime;
		this.lightingDelayTime = bubbleObject.lightingDelayTime;
		this.bombDelayTime = bubbleObject.bombDelayTime;
		this.centerX = bubbleObject.centerX;
		this.centerY = bubbleObject.centerY;
		this.currentExplosionFrame = bubbleObject.currentExplosionFrame;  
		this.isInSameColorDeque = bubbleObject.isInSameColorDeque;     
		this.isFallingExplosion = bubbleObject.isFallingExplosion;  
		this.hasDrawExplosionTexture = bubbleObject.hasDrawExplosionTexture;
		this.isFallingChecked = bubbleObject.isFallingChecked;    
		this.hasInDeque = bubbleObject.hasInDeque;
		this.islighting = bubbleObject.islighting;    
		this.currentFallingFrame = bubbleObject.currentFallingFrame; 
	}
	
	/**
	 * 设置使用时间
	 * @param usedTime 气球使用时间
	 * @param fireUsedTime 火球中间使用时间
	 * @param fireOutUsedTime 火球发射后使用时间
	 */
	public void SetUsedTime(long usedTime, long fireUsedTime, long fireOutUsedTime){
		// Sets all three timers at once so a caller can carry the spin and both particle cycles
		// over; a value past 720, 300 or 400 is wrapped back to 0 on the next draw that advances
		// it.
		this.usedTime = usedTime;
		this.fireInUsedTime = fireUsedTime;
		this.fireOutUsedTime = fireOutUsedTime;
	}
	
	/**
	 * 绘制火球
	 */
	@Override
	public void DrawLauncherBubble(SpriteBatch spriteBatch, float deltaTime , TextureRegion[] fireInParticularTextureRegion, TextureRegion[] fireOutParticularTextureRegion){
		//若气球未被发射
		if (!hasLaunchered) {
			// Before launch the spinning bubble is drawn first so the fire-in glow lands on top of
			// it.
			DrawFireBubble(spriteBatch, deltaTime);   
			DrawFireInParticular(spriteBatch,deltaTime, fireInParticularTextureRegion);
		} else {
			/** 火球飞行时的特效 */
			DrawFireOutParticular(spriteBatch, deltaTime, 
					fireOutParticularTextureRegion);
			// In flight the trail is drawn first so the bubble is drawn over it.
			DrawFireBubble(spriteBatch, deltaTime);
		}
		
	}
	
	/**
	 * 绘制火球
	 */
	public void DrawFireBubble(SpriteBatch spriteBatch, float deltaTime){
		// Adds elapsed milliseconds, and the angle follows the timer at one degree per
		// millisecond: deltaTime 0.016 adds 16, turning the bubble 16 degrees that frame.
		usedTime += 1000 * deltaTime;
		angle = usedTime;
		
		// The region is refetched from the shared color map on every call; if the map is null or
		// lacks this color, nothing is drawn and the timer is not wrapped.
		if (GameScreen.bubbleColorToTextureRegionMap != null && GameScreen.bubbleColorToTextureRegionMap.containsKey(color)) {
			textureRegion = GameScreen.bubbleColorToTextureRegionMap.get(color);
			if (textureRegion != null) {
				// Origin (radius, radius) is the center of the drawn 2r by 2r square, so the
				// texture rotates in place; libGDX treats positive rotation as counterclockwise,
				// so -angle spins it clockwise.
				spriteBatch.draw(textureRegion,//
						centerX - radius,//
						centerY - radius,//                               
						radius,//
						radius,//
						2 * radius,//
						2 * radius,//
						1, //
						1, //
						-angle);
				//旋转满720度后重新计时
				if (usedTime >= 720) {
				   // 720 degrees is two full turns, so wrapping to 0 shifts the orientation only
				   // by the overshoot past 720.
				   usedTime = 0;
				}
			}
		}
	}
	
	/**
	 * 绘制火球发射前的特效
	 */
	public void DrawFireInParticular(SpriteBatch spriteBatch, float deltaTime, 
			TextureRegion[] fireInParticularTextureRegion){
		// -1 means no frame is drawn this call.
		int textureRegionIndex = -1;
		// Compound assignment to this long truncates the fraction: 0.0166 seconds adds 16, not
		// 16.6.
		fireInUsedTime += 1000 * deltaTime;
		// The ranges share their edges and the else-if order gives each edge to the lower frame:
		// 100 draws frame 0, 150 frame 1, 300 frame 2; above 300 nothing matches.
		if (fireInUsedTime >= 0 && fireInUsedTime <= SHOW_TIME) {
			textureRegionIndex = 0;
		} else if (fireInUsedTime >= SHOW_TIME && fireInUsedTime <= (2 * SHOW_TIME)) {
			textureRegionIndex = 1;
		} else if (fireInUsedTime >= (2 * SHOW_TIME) && fireInUsedTime <= (3 * SHOW_TIME)) {
			textureRegionIndex = 2;
		} 
		if (textureRegionIndex == 0) {
			// Each branch draws only when the array has that slot and it is non-null, so a shorter
			// array leaves gaps in the cycle instead of failing.
			if (fireInParticularTextureRegion != null && fireInParticularTextureRegion.length > 0 && fireInParticularTextureRegion[0] != null) {
				// The region is enlarged by 1.1 and centered on the bubble: a 40 by 40 region
				// becomes 44 by 44 with its corner at centerX - 22, centerY - 22.
				float regionW = 1.1F * fireInParticularTextureRegion[textureRegionIndex].getRegionWidth();  
				float regionH = 1.1F * fireInParticularTextureRegion[textureRegionIndex].getRegionHeight();  
				spriteBatch.draw(fireInParticularTextureRegion[textureRegionIndex], 
						centerX - regionW / 2, 
						centerY - regionH / 2, 
						regionW, 
						regionH); 
			}
		} else if (textureRegionIndex == 1){
			if (fireInParticularTextureRegion != null && fireInParticularTextureRegion.length > 1 && fireInParticularTextureRegion[1] != null) {
				float regionW = 1.1F * fireInParticularTextureRegion[textureRegionIndex].getRegionWidth();  
				float regionH = 1.1F * fireInParticularTextureRegion[textureRegionIndex].getRegionHeight();   
				spriteBatch.draw(fireInParticularTextureRegion[textureRegionIndex], 
						centerX - regionW / 2, 
						centerY - regionH / 2, 
						regionW, 
						regionH); 
			}
		} else if (textureRegionIndex == 2){
			if (fireInParticularTextureRegion != null && fireInParticularTextureRegion.length > 2 && fireInParticularTextureRegion[2] != null) {
				float regionW = 1.1F * fireInParticularTextureRegion[textureRegionIndex].getRegionWidth();  
				float regionH = 1.1F * fireInParticularTextureRegion[textureRegionIndex].getRegionHeight();   
				spriteBatch.draw(fireInParticularTextureRegion[textureRegionIndex], 
						centerX - regionW / 2, 
						centerY - regionH / 2, 
						regionW, 
						regionH); 
			}
		}
		// Wrapping happens only past 300 and after a call that drew nothing, e.g. 290 + 16 = 306
		// skips this frame and restarts from 0; exactly 300 still draws frame 2 and is kept.
		if (fireInUsedTime > (3 * SHOW_TIME)) {
			fireInUsedTime = 0;
		}
	}
	
	/**
	 * 绘制火球飞行时的特效
	 */
	public void DrawFireOutParticular(SpriteBatch spriteBatch, float deltaTime, 
			TextureRegion[] fireOutParticularTextureRegion){
		// -1 again means nothing is drawn.
		int textureRegionIndex = -1;
		//修正气球飞行时的角度
		if (speedX >= 0.05F || speedX <= -0.05F) {
			// Only the slope is used, so speeds (1, 1) and (-1, -1) give the same angle.
			float slope = speedY / speedX;
			if (slope >= 0) { 
				// Math.atan gives -90 to 90 degrees; shifting positive slopes by -90 and negative
				// ones by +90 turns the angle from the x axis into one from vertical, e.g. slope 1
				// gives 45 - 90 = -45 and slope -1 gives -45 + 90 = 45.
				outAngle = (float)(180F * (float) Math.atan(slope) / Math.PI) - 90F;     
			} else{
				outAngle = (float)(180F * (float) Math.atan(slope) / Math.PI) + 90F;
			}     
		} else {
			outAngle = 0F;   
		}  
		// The fixed 10-degree offset applies in every case, so a vertical flight draws at 10 and
		// slope 1 at -35.
		outAngle += 10f;  
		
		// Same truncating millisecond timer as fire-in, over four 100 ms frames: up to 100 frame
		// 0, up to 200 frame 1, up to 300 frame 2, up to 400 frame 3.
		fireOutUsedTime += 1000 * deltaTime;
		if (fireOutUsedTime >= 0 && fireOutUsedTime <= SHOW_TIME) {
			textureRegionIndex = 0;
		} else if (fireOutUsedTime >= SHOW_TIME && fireOutUsedTime <= (2 * SHOW_TIME)) {
			textureRegionIndex = 1;
		} else if (fireOutUsedTime >= (2 * SHOW_TIME) && fireOutUsedTime <= (3 * SHOW_TIME)) {
			textureRegionIndex = 2;
		} else if (fireOutUsedTime >= (3 * SHOW_TIME) && fireOutUsedTime <= (4 * SHOW_TIME)) {
			textureRegionIndex = 3;
		}
		if (textureRegionIndex == 0) {
			if (fireOutParticularTextureRegion != null && fireOutParticularTextureRegion.length > 0 && fireOutParticularTextureRegion[0] != null) {
				float regionW = fireOutParticularTextureRegion[textureRegionIndex].getRegionWidth();  
				float regionH = fireOutParticularTextureRegion[textureRegionIndex].getRegionHeight();   
				// The region is centered on centerX and shifted 25 units below centerY, then
				// rotated by outAngle about the fixed point (38, 80) measured from its lower-left
				// corner, whatever the region's size.
				spriteBatch.draw(fireOutParticularTextureRegion[textureRegionIndex], 
						centerX -  regionW / 2, 
						centerY - regionH / 2 - 25,  
						38,      
						80,
						regionW, 
						regionH, 
						1, 
						1, 
						outAngle);
			}
		} else if (textureRegionIndex == 1){
			if (fireOutParticularTextureRegion != null && fireOutParticularTextureRegion.length > 1 && fireOutParticularTextureRegion[1] != null) {
				float regionW = fireOutParticularTextureRegion[textureRegionIndex].getRegionWidth();  
				float regionH = fireOutParticularTextureRegion[textureRegionIndex].getRegionHeight();   
				spriteBatch.draw(fireOutParticularTextureRegion[textureRegionIndex], 
						centerX -  regionW / 2, 
						centerY - regionH / 2 - 25,  
						38,      
						80, 
						regionW, 
						regionH,
						1, 
						1, 
						outAngle);
			}
		} else if (textureRegionIndex == 2){
			if (fireOutParticularTextureRegion != null && fireOutParticularTextureRegion.length > 2 && fireOutParticularTextureRegion[2] != null) {
				float regionW = fireOutParticularTextureRegion[textureRegionIndex].getRegionWidth();  
				float regionH = fireOutParticularTextureRegion[textureRegionIndex].getRegionHeight();   
				spriteBatch.draw(fireOutParticularTextureRegion[textureRegionIndex], 
						centerX -  regionW / 2, 
						centerY - regionH / 2 - 25, 
						38, 
						80,
						regionW, 
						regionH,
						1,
						1,
						outAngle);
			}
		} else if (textureRegionIndex == 3){
			// Frame 3 needs a fourth slot; with only three regions the last 100 ms of the cycle
			// draw nothing.
			if (fireOutParticularTextureRegion != null && fireOutParticularTextureRegion.length > 3 && fireOutParticularTextureRegion[3] != null) {
				float regionW = fireOutParticularTextureRegion[textureRegionIndex].getRegionWidth();  
				float regionH = fireOutParticularTextureRegion[textureRegionIndex].getRegionHeight();    
				spriteBatch.draw(fireOutParticularTextureRegion[textureRegionIndex], 
						centerX -  regionW / 2,   
						centerY - regionH / 2 - 25, 
						38,   
						80,
						regionW,   
						regionH,
						1,   
						1,    
						outAngle);
			}
		}
		// Past 400 the call has drawn nothing and the timer restarts, e.g. 395 + 16 = 411.
		if (fireOutUsedTime > (4 * SHOW_TIME)) {
			fireOutUsedTime = 0;
		}	
	}
}
