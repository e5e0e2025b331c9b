/*
 * Bubble that, for colour 14 only, paints its regular bubble texture and then cycles three bomb
 * overlay frames over it. It shares GameScreen's colour-to-texture map with the other bubbles. The
 * private elapsed counter advances on every Draw call, and each Init variant clears it, so a
 * reused bubble restarts the animation.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.GameScreen;

public class BombBubbleObject extends BubbleObject {

	private TextureRegion[] bombTextureRegion = null;

	/**
	 * Length of one overlay frame in the same units as usedTime, which Draw grows by time × 1000.
	 */
	private final int SHOW_TIME = 100;
	
	private long usedTime = 0;
	
	public BombBubbleObject(TextureRegion textureRegion, int color) {
		super(textureRegion, color);
	}

	public BombBubbleObject(TextureRegion textureRegion, int color, float radios, int row, int column, float centerX, float centerY) {
		super(textureRegion, color, radios, row, column, centerX, centerY);
	}

	public BombBubbleObject(TextureRegion textureRegion, int color, int row, int column, float centerX, float centerY) {
		super(textureRegion, color, row, column, centerX, centerY);
		
	}

	/**
	 * Copies the base bubble, then shares the same frame array reference and continues the
	 * animation from the source's elapsed value.
	 */
	public BombBubbleObject(BombBubbleObject bombBubbleObject) {
		
		super(bombBubbleObject);
		this.bombTextureRegion = bombBubbleObject.bombTextureRegion;
		this.usedTime = bombBubbleObject.usedTime;
	}

	@Override
	public void Init(TextureRegion textureRegion, int color) {
		super.Init(textureRegion, color);
		this.usedTime = 0;
	}

	@Override
	public void AllInit(TextureRegion textureRegion, int color) {
		super.AllInit(textureRegion, color);
		this.usedTime = 0;
	}

	@Override
	public void InitWithOutTexture(int color) {
		super.InitWithOutTexture(color);
		this.usedTime = 0;
	}

	public void SetBombTextureRegion(TextureRegion[] bombTextureRegion) {
		
		this.bombTextureRegion = bombTextureRegion;
	}
	
	@Override
	public void SetUsedTime(long showTime) {
		usedTime = showTime;
	}
	
	/**
	 * Returns a new BombBubbleObject built by the copy constructor, so the clone keeps the subtype
	 * and its timer.
	 */
	public BombBubbleObject CloneBubble(){
		return new BombBubbleObject(this);
	}
	
	/**
	 * Bubbles of any colour other than 14 draw nothing through this override.
	 */
	@Override
	public void Draw(SpriteBatch spriteBatch, float time) {
		
		// 14: 炸弹小球
		if(color == 14){

			/***补全炸弹小球的背景***/
			if(GameScreen.bubbleColorToTextureRegionMap != null){
				if(GameScreen.bubbleColorToTextureRegionMap.containsKey(color)){
					
					// The background is looked up again on every call, so a changed map entry
					// shows up on the next frame; a missing map, key or region only skips this
					// layer.
					TextureRegion bubbleTextureRegion = GameScreen.bubbleColorToTextureRegionMap.get(color);
					if(bubbleTextureRegion != null){
						spriteBatch.draw(bubbleTextureRegion, centerX - radius, centerY - radius, radius * 2, radius * 2);
					}
				}
			}
			
			/*****播放炸弹动画*****/

			usedTime += time * 1000;

			/***选择展示图片***/
			if (usedTime < SHOW_TIME && usedTime >= 0) {

				// The frame is chosen from usedTime: 0–99 shows frame 0, 100–199 shows frame 1,
				// and 200–299 shows frame 2. The compound add truncates to long, so a 0.0165 frame
				// adds 16. Example: 250 plus 16 gives 266, which selects frame 2. Each branch
				// checks the array length first, so a short array just skips that frame.
				if (bombTextureRegion != null && bombTextureRegion.length > 0 && bombTextureRegion[0] != null) {
					
					// Frames are drawn at 80% of their region size, centred 15 units right of and
					// above the bubble centre.
					float width = bombTextureRegion[0].getRegionWidth() * 0.80f;
					float height = bombTextureRegion[0].getRegionHeight() * 0.80f;

					float LeftX = centerX + 15 - width / 2;
					float LeftY = centerY + 15 - height / 2;

					spriteBatch.draw(bombTextureRegion[0], LeftX, LeftY, width, height);
				}
			} else if (usedTime < SHOW_TIME * 2 && usedTime >= SHOW_TIME) {

				if (bombTextureRegion != null && bombTextureRegion.length > 1 && bombTextureRegion[1] != null) {

					float width = bombTextureRegion[1].getRegionWidth() * 0.80f;
					float height = bombTextureRegion[1].getRegionHeight() * 0.80f;

					float LeftX = centerX + 15 - width / 2;
					// Frame 1 sits 1.5 units higher than the other two.
					float LeftY = centerY + 16.5f - height / 2;

					spriteBatch.draw(bombTextureRegion[1], LeftX, LeftY, width, height);
				}
			} else if (usedTime < SHOW_TIME * 3 && usedTime >= SHOW_TIME * 2) {

				if (bombTextureRegion != null && bombTextureRegion.length > 2 && bombTextureRegion[2] != null) {

					float width = bombTextureRegion[2].getRegionWidth() * 0.80f;
					float height = bombTextureRegion[2].getRegionHeight() * 0.80f;

					float LeftX = centerX + 15 - width / 2;
					float LeftY = centerY + 15 - height / 2;

					spriteBatch.draw(bombTextureRegion[2], LeftX, LeftY, width, height);
				}
			}
			
			/***超时显示***/
			
			if(usedTime > SHOW_TIME * 3){
				// Only values strictly above 300 reach this branch; exactly 300 matches no branch
				// and draws no overlay for that call.
				if (bombTextureRegion != null && bombTextureRegion.length > 0 && bombTextureRegion[0] != null) {
					
					float width = bombTextureRegion[0].getRegionWidth() * 0.80f;
					float height = bombTextureRegion[0].getRegionHeight() * 0.80f;

					float LeftX = centerX + 15 - width / 2;
					float LeftY = centerY + 15 - height / 2;

					spriteBatch.draw(bombTextureRegion[0], LeftX, LeftY, width, height);
				}
				
				// Wrapping to 0 makes the three-frame cycle repeat for as long as Draw keeps being
				// called.
				usedTime = 0;
			}
		}
	}
}
