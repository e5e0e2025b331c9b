/*
 * Runs three short particle bursts: one for a hit on the left wall, one for the right wall and one
 * for the security line. All three move the same array of SingleParticular objects. A caller turns
 * a burst on with its SetIsConllision setter, places every particle at the hit with
 * SetConllisionPointXY, then calls the matching Draw method once per frame. Each Draw method gives
 * the particles random speeds on its frame 0 and moves and draws them while its frame counter is
 * below its total. On the call that finds the total reached, it clears its flag and resets its
 * counter without drawing. Init returns everything to the constructed state so the object can be
 * reused.
 */
package com.ixtebex.shootbubble.particular;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Particular {
	
	/**
	 * A wall burst draws while its counter is 0 to 14 and ends on the call that finds it at 15;
	 * the counter only advances in game status 0 or 8.
	 */
	public static final int TOTAL_WALL_PARTICULAR_FRAME = 15;
	/**
	 * The security line burst draws for counter values 0 to 7 and advances on every call, so it
	 * draws 8 times and ends on the 9th call.
	 */
	public static final int TOTAL_SECURITY_LINE_FRAME = 8;
	
	// 左墙体被碰撞效果图片某一帧
	private int currentLeftWallParticularFrame = 0;
	
	// 右墙体被碰撞效果图片某一帧
	private int currentRightWallParticularFrame = 0;
	
	// 警戒线被碰撞效果图片某一帧
	private int currentSecurityLineParticularFrame = 0;
	
	// 本次游戏是否有左墙体被碰撞的效果
	private boolean isConllisionLeftWall = false;
	
	// 本次游戏是否有右墙体被碰撞的效果
	private boolean isConllisionRightWall = false;
	
	// 本次游戏是否有警戒线撞击线效果
	private boolean isConllisionSecurityLine = false;
	
	/**
	 * A single pool shared by all three bursts, so two bursts running at once move the same
	 * particles.
	 */
	private SingleParticular[] particular = null;
	private int particularCount = 0;
	/**
	 * Holds -1 after construction and after Init; it is only stored and returned here.
	 */
	private int color;
	
	/**
	 * Scratch values for the random start speeds of the wall bursts.
	 */
	private float speedX;
	private float speedY;
	
	/**
	 * Scratch position of the current particle in the wall bursts, kept between loop turns and
	 * between calls.
	 */
	private float newPositionX;
	private float newPositionY;
	
	/**
	 * Creates particularCount fresh particles; the count is kept as the loop bound for every
	 * method, so it matches the array length.
	 */
	public Particular(int particularCount) {
		// 当前帧设置为0
		this.currentLeftWallParticularFrame = 0;
		this.currentRightWallParticularFrame = 0;
		this.currentSecurityLineParticularFrame = 0;
		color = -1;
		
		isConllisionLeftWall = false;
		isConllisionRightWall = false;
		isConllisionSecurityLine = false;
		
		this.particularCount = particularCount;
		
		particular = new SingleParticular[particularCount];
		
		for(int n=0;n<particularCount;n++){
			particular[n] = new SingleParticular();
		}
	}
	
	/**
	 * Clears all three bursts and calls Init on every particle, keeping the same array and count.
	 */
	public void Init(){
		// 当前帧设置为0
		this.currentLeftWallParticularFrame = 0;
		this.currentRightWallParticularFrame = 0;
		this.currentSecurityLineParticularFrame = 0;
		color = -1;
		
		isConllisionLeftWall = false;
		isConllisionRightWall = false;
		isConllisionSecurityLine = false;
		
		for(int n=0;n<particularCount;n++){
			if(null != particular && n < particular.length && null != particular[n]){
				particular[n].Init();
			}
		}
	}
	
	public SingleParticular[] GetParticular(){
		return particular;
	}
	
	public void SetParticularColor(int color){
		this.color = color;
	}
	
	public int GetParticularColor(){
		return color;
	}
	
	public void SetCurrentLeftWallParticularFrame(int currentLeftWallParticularFrame){
		this.currentLeftWallParticularFrame = currentLeftWallParticularFrame;
	}
	
	public int GetCurrentLeftWallParticularFrame(){
		return currentLeftWallParticularFrame;
	}
	
	public void SetCurrentRightWallParticularFrame(int currentRightWallParticularFrame){
		this.currentRightWallParticularFrame = currentRightWallParticularFrame;
	}
	
	public int GetCurrentRightWallParticularFrame(){
		return currentRightWallParticularFrame;
	}
	
	public void SetCurrentSecurityLineParticularFrame(int currentSecurityLineParticularFrame){
		this.currentSecurityLineParticularFrame = currentSecurityLineParticularFrame;
	}
	
	public int GetCurrentSecurityLineParticularFrame(){
		return currentSecurityLineParticularFrame;
	}
	
	public void SetIsConllisionLeftWall(boolean isConllisionLeftWall){
		this.isConllisionLeftWall = isConllisionLeftWall;
	}
	
	public boolean GetIsConllisionLeftWall(){
		return isConllisionLeftWall;
	}
	
	public void SetIsConllisionRightWall(boolean isConllisionRightWall){
		this.isConllisionRightWall = isConllisionRightWall;
	}
	
	public boolean GetIsConllisionRightWall(){
		return isConllisionRightWall;
	}
	
	public void SetIsConllisionSecurityLine(boolean isConllisionSecurityLine){
		this.isConllisionSecurityLine = isConllisionSecurityLine;
	}
	
	public boolean GetIsConllisionSecurityLine(){
		return isConllisionSecurityLine;
	}
	
	/**
	 * Puts every particle at the same point, the start of the next burst; speeds are set later by
	 * a Draw method on its frame 0.
	 */
	public void SetConllisionPointXY(float x, float y){
		for(int n=0;n<particularCount;n++){
			particular[n].SetPositionXY(x, y);
		}
	}
	
	public void DrawLeftWallParticular(SpriteBatch spriteBatch, int gameStatus, TextureRegion leftWallParticularTextureRegion, float width, float height){
		if(isConllisionLeftWall){
			if(null != leftWallParticularTextureRegion){
				// A counter below 15 means the burst is still running; the else branch ends it.
				if(currentLeftWallParticularFrame < Particular.TOTAL_WALL_PARTICULAR_FRAME){
					// Frame 0 gives each particle speeds of 1.2*cos(random*10), each between -1.2
					// and 1.2, so particles spread in all directions from the hit point.
					if(currentLeftWallParticularFrame == 0){
						for(int n=0;n<particularCount;n++){
							speedX = 1.2f*(float)Math.cos(Math.random()*10);
	                        speedY = 1.2f*(float)Math.cos(Math.random()*10);
	                        
	                        if(null != particular && n < particular.length && null != particular[n]){
	                        	particular[n].SetSpeedXY(speedX, speedY);
	                        }
						}
					}
					
					for(int n=0;n<particularCount;n++){
						if(null != particular && n < particular.length && null != particular[n]){
							// The next position is the stored one plus one step of speed, with no
							// gravity.
							newPositionX = particular[n].GetSpeedX() + particular[n].GetPositionX();
	                        newPositionY = particular[n].GetSpeedY() + particular[n].GetPositionY();
						}
	                        
                        // Each particle is drawn centred horizontally on its position, with its
                        // bottom edge at the particle's y.
                        spriteBatch.draw(leftWallParticularTextureRegion, newPositionX - width/2, newPositionY, width, height);
                        
                        // Positions are stored only in game status 0 or 8. In any other status the
                        // particles are drawn one step ahead of a stored position that does not
                        // move, so the burst appears frozen.
                        if(gameStatus == 0 || gameStatus == 8){
                        	 if(null != particular && n < particular.length && null != particular[n]){
                        		 particular[n].SetPositionXY(newPositionX, newPositionY);
                        	 }
                        }
                }
				}else{
					isConllisionLeftWall = false;
                    currentLeftWallParticularFrame = 0;
                    return;
				}
				
				// The frame counter advances only in the same statuses, so the 15 frames run only
				// while the game is in status 0 or 8.
				if(gameStatus == 0 || gameStatus == 8){
					if(currentLeftWallParticularFrame < Particular.TOTAL_WALL_PARTICULAR_FRAME){
						currentLeftWallParticularFrame++;
					}
				}
			}
		}
	}
	
	/**
	 * Same steps as DrawLeftWallParticular, using its own flag and frame counter but moving the
	 * shared particles.
	 */
	public void DrawRightWallParticular(SpriteBatch spriteBatch, int gameStatus, TextureRegion rightWallParticularTextureRegion, float width, float height){
		if(isConllisionRightWall){
			if(null != rightWallParticularTextureRegion){
				if(currentRightWallParticularFrame < Particular.TOTAL_WALL_PARTICULAR_FRAME){
					if(currentRightWallParticularFrame == 0){
						for(int n=0;n<particularCount;n++){
							speedX = 1.2f*(float)Math.cos(Math.random()*10);
	                        speedY = 1.2f*(float)Math.cos(Math.random()*10);
	                        
	                        if(null != particular && n < particular.length && null != particular[n]){
	                        	particular[n].SetSpeedXY(speedX, speedY);
	                        }
						}
					}
					
					for(int n=0;n<particularCount;n++){
						if(null != particular && n < particular.length && null != particular[n]){
							newPositionX = particular[n].GetSpeedX() + particular[n].GetPositionX();
	                        newPositionY = particular[n].GetSpeedY() + particular[n].GetPositionY();
						}
	                        
                        spriteBatch.draw(rightWallParticularTextureRegion, newPositionX - width/2, newPositionY, width, height);
                        
                        if(gameStatus == 0 || gameStatus == 8){
                        	 if(null != particular && n < particular.length && null != particular[n]){
                        		 particular[n].SetPositionXY(newPositionX, newPositionY);
                        	 }
                        }
                }
				}else{
					isConllisionRightWall = false;
                    currentRightWallParticularFrame = 0;
                    return;
				}
				
				if(gameStatus == 0 || gameStatus == 8){
					if(currentRightWallParticularFrame < Particular.TOTAL_WALL_PARTICULAR_FRAME){
						currentRightWallParticularFrame++;
					}
				}
			}
		}
	}
	
	public void DrawSecurityLineParticular(SpriteBatch spriteBatch, TextureRegion wallParticularTextureRegion, TextureRegion securityLineParticularTextureRegion, float width, float height){
		if(isConllisionSecurityLine){
			if(null != securityLineParticularTextureRegion){
				if(currentSecurityLineParticularFrame < Particular.TOTAL_SECURITY_LINE_FRAME){
					// Frame 0 sets x speed between -1.2 and 1.2 and y speed to 1.2 + 2*|cos|, so
					// the y speed is always positive, between 1.2 and 3.2.
					if(0 == currentSecurityLineParticularFrame){
						float tempSpeedX;
						float tempSpeedY;
						for(int n=0;n<particularCount;n++){
							tempSpeedX = 1.2f * (float)Math.cos(10*Math.random());
	                        tempSpeedY = 1.2f + 2.0f * Math.abs((float)Math.cos(10*Math.random()));
	                        particular[n].SetSpeedXY(tempSpeedX, tempSpeedY);
						}
					}
					
					float tempPositionX;
					float tempPositionY;
					
					float tempCurrentWidth;
					float tempCurrentHeight;
					
					float currentWhiteWidth;
					float currentWhiteHeight;
					
					for(int n=0;n<particularCount;n++){
						tempPositionX = particular[n].GetPositionX() + particular[n].GetSpeedX();
						// Y moves by its speed plus half the gravity, the usual step for constant
						// acceleration; the speed update below then adds gravity to the y speed.
						tempPositionY = particular[n].GetPositionY() + particular[n].GetSpeedY() + 0.5f*particular[n].GetGravity();
						
						// Sizes are re-rolled every frame, 0.5 to 1.5 times width and height for
						// the line texture and 0.8 to 1.8 times for the wall texture, so the
						// particles flicker in size.
						tempCurrentWidth = width*(0.5f+Math.abs((float)Math.cos(10*Math.random()))); 
                        tempCurrentHeight = height*(0.5f+Math.abs((float)Math.cos(10*Math.random())));
                        
                        currentWhiteWidth = width*(0.8f+Math.abs((float)Math.cos(10*Math.random()))); 
                        currentWhiteHeight = height*(0.8f+Math.abs((float)Math.cos(10*Math.random())));
                        
                        // Even-indexed particles use the wall texture and odd ones the security
                        // line texture, each centred on the particle.
                        if(n%2 == 0){
                        	spriteBatch.draw(wallParticularTextureRegion, tempPositionX - currentWhiteWidth/2, tempPositionY - currentWhiteHeight/2, currentWhiteWidth, currentWhiteHeight);
                        }else{
                        	spriteBatch.draw(securityLineParticularTextureRegion, tempPositionX - tempCurrentWidth/2, tempPositionY - tempCurrentHeight/2, tempCurrentWidth, tempCurrentHeight);
                        }
                       
                        particular[n].SetPositionXY(tempPositionX,tempPositionY);
                        particular[n].SetSpeedXY(particular[n].GetSpeedX(), particular[n].GetSpeedY() + particular[n].GetGravity());
					}
				}else{
					isConllisionSecurityLine = false;
                    currentSecurityLineParticularFrame = 0;
                    return;
				}
				
				// Unlike the wall bursts, this counter advances on every call whatever the game
				// status.
				if(currentSecurityLineParticularFrame < Particular.TOTAL_SECURITY_LINE_FRAME){
					currentSecurityLineParticularFrame++;
				}
			}
		}
	}
}
