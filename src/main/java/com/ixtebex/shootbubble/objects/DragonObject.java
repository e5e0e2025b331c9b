/*
 * Draws a dragon as layered sprites placed relative to a fixed body rectangle and hand anchor, and
 * runs its timed animations. All textures arrive together through SetTextureRegion. Every drawing
 * method skips a null region, so calls made before that draw nothing. Each timed Draw method adds
 * the frame time × 1000 to its own counter and divides by a step length to pick a frame. It resets
 * that counter when the cycle ends, so animations advance only while their method is called.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class DragonObject {

	/**
	 * Step length of the eye-blink timeline; one blink cycle is 50 steps.
	 */
	public static long SHOW_TIME = 100;
	
	public static long SWEAT_TIME = 1000;
	
	/**
	 * Duration of each of the two body-sweat frames.
	 */
	public static long SWEAT_BODY_TIME = 500;
	
	private TextureRegion bodyTextureRegion = null;
	
	private TextureRegion handTextureRegion = null;
	
	private TextureRegion[] victoryTextureRegion = null;
	
	private TextureRegion dragonSecondHandTextureRegion = null;
	
	private TextureRegion dragonSecondBodyTextureRegion = null;

	private TextureRegion dragonTailTextureRegion = null;
	
	private TextureRegion dragonEyeTextureRegion = null;
	
	private TextureRegion dragonBodyLeftTextureRegion = null;
	
	private TextureRegion dragonBodyMiddleTextureRegion = null;
	
	private TextureRegion dragonBodyRightTextureRegion = null;
	
	private TextureRegion dragonShaderTextureRegion = null;
	
	private TextureRegion[] dragonBodySweatTextureRegion = null;
	
	private TextureRegion[] dragonSweatTextureRegion = null;
	
	/**
	 * Duration of each of the five victory frames.
	 */
	private int VICTORY_SHOT_TIME = 150;
	
	private float dragonBodyX, dragonBodyY;
	
	private float dragonBodyWidth, dragonBodyHeight;
	
	private float dragonHandX, dragonHandY;
	
	private long victoryUsedTime;
	
	private long passBubbleUsedTime;
	
	
	private long eyeUsedTime;
	
	private long dragonTailUsedTime;
	
	private long sweatUsedTime;
	
	private long sweatBodyUsedTime;
	
	/**
	 * Scratch frame number shared by DrawBodySweat and DrawDragonVictory; each assigns it before
	 * reading it, so the two do not interfere.
	 */
	private int index;
	
	/**
	 * Only the body rectangle and the hand position are stored; the hand width and height
	 * arguments are not kept.
	 */
	public DragonObject(float dragonBodyX, float dragonBodyY, float dragonBodyWidth, float dragonBodyHeight, 
		float dragonHandX, float dragonHandY, float dragonHandWidth, float dragonHandHeight) {
		
		this.dragonBodyX = dragonBodyX;
		this.dragonBodyY = dragonBodyY;
		this.dragonBodyWidth = dragonBodyWidth;
		this.dragonBodyHeight = dragonBodyHeight;
		this.dragonHandX = dragonHandX;
		this.dragonHandY = dragonHandY;
		
		this.victoryUsedTime = 0;
		this.passBubbleUsedTime = 0;
		this.eyeUsedTime = 0;
		this.sweatUsedTime = 0;
	}
	
	/**
	 * Restarts the victory, pass-bubble, eye and sweat counters; the tail and body-sweat counters
	 * keep their current values.
	 */
	public void InitDragon() {
		
		this.victoryUsedTime = 0;
		this.passBubbleUsedTime = 0;
		this.eyeUsedTime = 0;
		this.sweatUsedTime = 0;
	}
	
	public void SetTextureRegion(TextureRegion bodyTextureRegion, TextureRegion handTextureRegion, 
		TextureRegion[] victoryTextureRegion, TextureRegion dragonSecondHandTextureRegion, TextureRegion dragonSecondBodyTextureRegion,
		TextureRegion dragonTailTextureRegion, TextureRegion dragonEyeTextureRegion, TextureRegion dragonBodyLeftTextureRegion,
		TextureRegion dragonBodyMiddleTextureRegion, TextureRegion dragonBodyRightTextureRegion, TextureRegion dragonShaderTextureRegion,
		TextureRegion[] dragonBodySweatTextureRegion) {
		this.bodyTextureRegion = bodyTextureRegion;
		this.handTextureRegion = handTextureRegion;
		this.victoryTextureRegion = victoryTextureRegion;
		this.dragonSecondHandTextureRegion = dragonSecondHandTextureRegion;
		this.dragonSecondBodyTextureRegion = dragonSecondBodyTextureRegion;
		this.dragonTailTextureRegion = dragonTailTextureRegion;
		this.dragonEyeTextureRegion = dragonEyeTextureRegion;
		this.dragonBodyLeftTextureRegion = dragonBodyLeftTextureRegion;
		this.dragonBodyMiddleTextureRegion = dragonBodyMiddleTextureRegion;
		this.dragonBodyRightTextureRegion = dragonBodyRightTextureRegion;
		this.dragonShaderTextureRegion = dragonShaderTextureRegion;
		this.dragonBodySweatTextureRegion = dragonBodySweatTextureRegion;
	}
	
	public long GetPassBubbleUsedTime() {
		
		return this.passBubbleUsedTime;
	}
	
	public void SetPassBubbleUsedTime(long passBubbleUsedTime) {
		
		this.passBubbleUsedTime = passBubbleUsedTime;
	}
	
	public long GetEyeUsedTime() {
		
		return this.eyeUsedTime;
	}
	
	public void SetEyeUsedTime(long eyeUsedTime) {
		
		this.eyeUsedTime = eyeUsedTime;
	}
	
	public long GetDragonTailUsedTime() {
		
		return this.dragonTailUsedTime;
	}
	
	public void SetDragonTailUsedTime(long dragonTailUsedTime) {
		this.dragonTailUsedTime = dragonTailUsedTime;
	}
	
	public long GetSweatUsedTime() {
		
		return this.sweatUsedTime;
	}
	
	public void SetSweatUsedTime(long sweatUsedTime) {
		this.sweatUsedTime = sweatUsedTime;
	}
	
	/**
	 * Centres the shadow under the body horizontally and centres it vertically on the body's
	 * bottom edge plus 5. Region sizes are ints, so halving truncates: a width of 61 gives an
	 * offset of 30.
	 */
	public void DrawDragonShader(SpriteBatch spriteBatch) {
		
		if (this.dragonShaderTextureRegion != null) {
			spriteBatch.draw(this.dragonShaderTextureRegion, this.dragonBodyX + this.dragonBodyWidth / 2 - this.dragonShaderTextureRegion.getRegionWidth() / 2, 
					5 + (this.dragonBodyY - this.dragonShaderTextureRegion.getRegionHeight() / 2), 
					this.dragonShaderTextureRegion.getRegionWidth(), this.dragonShaderTextureRegion.getRegionHeight());
		}
	}
	
	public void DrawDragonBody(SpriteBatch spriteBatch) {
		
		if (this.bodyTextureRegion != null)
			spriteBatch.draw(this.bodyTextureRegion, this.dragonBodyX, this.dragonBodyY, this.dragonBodyWidth, this.dragonBodyHeight);
	}
	
	public void DrawDragonBodyLeft(SpriteBatch spriteBatch) {
		
		if (this.dragonBodyLeftTextureRegion != null) {
			// The left, middle and right body variants use small fixed offsets from the body
			// origin, at (+2,+3), (0,+3) and (+4,+2).
			spriteBatch.draw(this.dragonBodyLeftTextureRegion, this.dragonBodyX + 2, 
					3 + this.dragonBodyY, this.dragonBodyLeftTextureRegion.getRegionWidth(), this.dragonBodyLeftTextureRegion.getRegionHeight());
		}
	}
	
	public void DrawDragonBodyMiddle(SpriteBatch spriteBatch) {
		
		if (this.dragonBodyMiddleTextureRegion != null) {
			spriteBatch.draw(this.dragonBodyMiddleTextureRegion, this.dragonBodyX, 
					3 + this.dragonBodyY, this.dragonBodyMiddleTextureRegion.getRegionWidth(), this.dragonBodyMiddleTextureRegion.getRegionHeight());
		}
	}
	
	public void DrawDragonBodyRight(SpriteBatch spriteBatch) {
		
		if (this.dragonBodyRightTextureRegion != null) {
			spriteBatch.draw(this.dragonBodyRightTextureRegion, this.dragonBodyX + 4, 
					2 + this.dragonBodyY, this.dragonBodyRightTextureRegion.getRegionWidth(), this.dragonBodyRightTextureRegion.getRegionHeight());
		}
	}
	
	public void DrawDragonTail(SpriteBatch spriteBatch, float angle) {
		
		if (this.dragonTailTextureRegion != null) {
			// Rotates by angle degrees around the pivot (5,14) inside the tail region, so the tail
			// swings about that point while its position stays anchored at body (+45,+20).
			spriteBatch.draw(this.dragonTailTextureRegion, this.dragonBodyX + 45, 
					20 + this.dragonBodyY, 5, 14, this.dragonTailTextureRegion.getRegionWidth(), 
					this.dragonTailTextureRegion.getRegionHeight(), 1, 1, angle);
		}
	}
	
	public void DrawDragonSecondBody(SpriteBatch spriteBatch) {
		
		if (this.dragonSecondBodyTextureRegion != null)
			spriteBatch.draw(this.dragonSecondBodyTextureRegion, this.dragonBodyX - 13, 
					1.3f + this.dragonBodyY, this.dragonSecondBodyTextureRegion.getRegionWidth(), 
					this.dragonSecondBodyTextureRegion.getRegionHeight());
	}
	
	public void DrawDragonSecondHand(SpriteBatch spriteBatch, float handCenterX, float handCenterY, float handRotateAngle) {
		
		if (this.dragonSecondHandTextureRegion != null) {
			// The position comes from the caller, not from the stored hand anchor, and the texture
			// rotates about its own (19,28) pivot.
			spriteBatch.draw(this.dragonSecondHandTextureRegion, 
				handCenterX, handCenterY, 
				19, 28, 
				this.dragonSecondHandTextureRegion.getRegionWidth(), this.dragonSecondHandTextureRegion.getRegionHeight(),
				1, 1, handRotateAngle);
		}
	}
	
	public void DrawDragonHand(SpriteBatch spriteBatch, float handRotateAngle) {
		
		if (this.handTextureRegion != null) {
			// Uses the stored hand anchor and rotates about the (22,27) pivot inside the hand
			// region.
			spriteBatch.draw(this.handTextureRegion, this.dragonHandX, this.dragonHandY, 
				22, 27, this.handTextureRegion.getRegionWidth(), this.handTextureRegion.getRegionHeight(), 1, 1, handRotateAngle);
		}
	}
	
	public void DrawDragonEye(SpriteBatch spriteBatch, float time) {
		
		// The cast truncates fractional milliseconds, so each call adds a whole number.
		eyeUsedTime += (long) (time * 1000);
		
		// The eye is drawn only during steps 2, 20, 22 and 24, meaning 200–299, 2000–2099,
		// 2200–2299 and 2400–2499 of the counter. All other steps show no eye, and the counter
		// wraps at step 50, giving a 5000-unit cycle.
		int iterator = (int) (eyeUsedTime / SHOW_TIME);
		
		if (iterator >= 0 && iterator < 2) {
			
		} else if (iterator >= 2 && iterator < 3) {
			
			this.DrawEye(spriteBatch);
		} else if (iterator >= 3 && iterator < 20) {
			
			
		} else if (iterator >= 20 && iterator < 21) {
			
			this.DrawEye(spriteBatch);
		} else if (iterator >= 22 && iterator < 23) {
			
			this.DrawEye(spriteBatch);
		} else if (iterator >= 24 && iterator < 25) {
			
			this.DrawEye(spriteBatch);
		}
		
		if (iterator >= 50)
			eyeUsedTime = 0;
	}
	
	private void DrawEye(SpriteBatch spriteBatch) {
		
		if (this.dragonEyeTextureRegion != null)
			spriteBatch.draw(this.dragonEyeTextureRegion, this.dragonBodyX + 7, 
					93 + this.dragonBodyY, this.dragonEyeTextureRegion.getRegionWidth(), this.dragonEyeTextureRegion.getRegionHeight());
	}
	
	public void DrawBodySweat(SpriteBatch spriteBatch, float time) {
		
		// The compound add truncates the scaled time to long.
		sweatBodyUsedTime += time * 1000;
		
		// Index 0 shows sweat frame 0 and index 1 shows frame 1; from 1000 on, frame 0 is drawn
		// once and the counter wraps. The two frames therefore alternate every 500.
		index = (int) (sweatBodyUsedTime / SWEAT_BODY_TIME);
		
		if (index >= 0 && index < 1) {
			
			DrawBodySweatTextureRegion(spriteBatch, 0);
		} else if (index >= 1 && index < 2) {
			
			DrawBodySweatTextureRegion(spriteBatch, 1);
		} 
		
		if (index >= 2) {
			
			DrawBodySweatTextureRegion(spriteBatch, 0);
			sweatBodyUsedTime = 0;
		}
	}
	
	/**
	 * Frame 0 is drawn 10 units left of the body and frame 1 is drawn 13 units left. Any other
	 * index, a null array or a too-short array draws nothing.
	 */
	public void DrawBodySweatTextureRegion(SpriteBatch spriteBatch, int index) {
		
		if (index == 0) {
			if (dragonBodySweatTextureRegion != null 
					&& dragonBodySweatTextureRegion.length > 0 && dragonBodySweatTextureRegion[0] != null) {
				
				spriteBatch.draw(dragonBodySweatTextureRegion[0], this.dragonBodyX - 10, this.dragonBodyY, 
						dragonBodySweatTextureRegion[0].getRegionWidth(), dragonBodySweatTextureRegion[0].getRegionHeight());
			}
		} else if (index == 1) {
			
			if (dragonBodySweatTextureRegion != null 
					&& dragonBodySweatTextureRegion.length > 1 && dragonBodySweatTextureRegion[1] != null) {
				
				spriteBatch.draw(dragonBodySweatTextureRegion[1], this.dragonBodyX - 13, this.dragonBodyY, 
						dragonBodySweatTextureRegion[1].getRegionWidth(), dragonBodySweatTextureRegion[1].getRegionHeight());
			}
		}
	}
	
	public void DrawDragonVictory(SpriteBatch spriteBatch, float time){
		
		this.victoryUsedTime += (long) (time * 1000);
		
		// Five frames of 150 each give a 750-unit cycle. Reaching index 5 resets the counter and
		// draws nothing for that call. Example: 740 plus 16 gives 756, which is index 5, so the
		// counter resets and that frame is blank.
		index = (int) (this.victoryUsedTime / VICTORY_SHOT_TIME);
		
		if (index >= 0 && index < 1) {
			
			DrawVictory(spriteBatch, 0);
		} else if (index >= 1 && index < 2) {
			
			DrawVictory(spriteBatch, 1);
		} else if (index >= 2 && index < 3) {
			
			DrawVictory(spriteBatch, 2);
		} else if (index >= 3 && index < 4) {
			
			DrawVictory(spriteBatch, 3);
		} else if (index >= 4 && index < 5) {
			
			DrawVictory(spriteBatch, 4);
		} else {
		
			this.victoryUsedTime = 0;
		}
	}
	
	/**
	 * Every frame is centred on the absolute x of 372, not on the body x. Frames 0 and 1 sit at
	 * body y + 5, frame 2 at + 50, frame 3 at + 55 and frame 4 at + 45. Out-of-range indices and
	 * null entries are skipped.
	 */
	private void DrawVictory(SpriteBatch spriteBatch, int index) {
		
		if (this.victoryTextureRegion != null && index >= 0 && index < this.victoryTextureRegion.length) {
			if (this.victoryTextureRegion[index] != null) {
			
				if (index == 2) {
					
					spriteBatch.draw(this.victoryTextureRegion[index], 
							372 - this.victoryTextureRegion[index].getRegionWidth() / 2, 50 + this.dragonBodyY, 
							this.victoryTextureRegion[index].getRegionWidth(), this.victoryTextureRegion[index].getRegionHeight());
				} else if (index == 3) {
					
					spriteBatch.draw(this.victoryTextureRegion[index], 
							372 - this.victoryTextureRegion[index].getRegionWidth() / 2, 55 + this.dragonBodyY, 
							this.victoryTextureRegion[index].getRegionWidth(), this.victoryTextureRegion[index].getRegionHeight());
				} else if (index == 4) {
					
					spriteBatch.draw(this.victoryTextureRegion[index], 
							372 - this.victoryTextureRegion[index].getRegionWidth() / 2, 45 + this.dragonBodyY, 
							this.victoryTextureRegion[index].getRegionWidth(), this.victoryTextureRegion[index].getRegionHeight());
				} else {
					
					spriteBatch.draw(this.victoryTextureRegion[index], 
							372 - this.victoryTextureRegion[index].getRegionWidth() / 2, 5 + this.dragonBodyY, 
							this.victoryTextureRegion[index].getRegionWidth(), this.victoryTextureRegion[index].getRegionHeight());
				}
			}
		}
	}
}
