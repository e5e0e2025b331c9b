/*
 * Draws a confirmation panel with a cancel button, a text image and a confirm button over a
 * translucent 480 by 800 shade, animating it in by scaling and out by scaling plus fading. Callers
 * place the three parts by setting their rectangles, then call DrawAreYouSureDialog each frame; it
 * advances the pop-in from frame delta time until hasCompleteShow is set, after which the panel is
 * drawn at full size and a button whose touch-down flag is set is drawn shrunk to 85%.
 * DrawingDisappearAreYouSureDialog is a separate per-frame call that plays ten fixed frames of
 * closing animation and then sets hasCompleteDisappear. The three part-drawing helpers share the
 * currentWidth, currentHeight, x and y fields as scratch values, overwriting them on every call.
 */
package com.ixtebex.shootbubble;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ixtebex.shootbubble.string.TextureName;

/** 
 * 类说明：提示是否还要继续的对话框
 */
public class AreYouSureDialog {
	
	private boolean hasCompleteShow; // 是否已经全部显示完弹出框
	private boolean hasCompleteDisappear; // 是否已经全部消失弹出框
	private boolean fromSmallToLarge; // 表示是否是从小到大变化,true:表示从小到大; false:表示从大到小
	private float currentAlpha; // 透明度
	private boolean isCancelButtonTouchUp; // 是否取消按钮松手
	private boolean isCancelButtonTouchDown; // 是否取消按钮按下
	private boolean isSureButtonTouchUp; // 是否继续按钮松手
	private boolean isSureButtonTouchDown; // 是否继续按钮按下
	
	private float width; // 窗口框的宽度
	private float height; // 窗口框高度
	private float centerX; // x坐标中点
	private float centerY; // y坐标中点
	private float currentWidth; // 当前显示的宽度
	private float currentHeight; // 当前显示的高度
	private float x; // x坐标
	private float y; // y坐标
	
	private Rectangle cancelButtonRectangle; // 取消按钮的矩形
	private Rectangle sureRectangle; // 继续按钮的矩形
	private Rectangle areYouSureRectangle; // 文字的矩形
	
	private TextureRegion backgroundTextureRegion; // 背景纹理
	private TextureRegion areYouSureFontTextureRegion; // 文字纹理
	private TextureRegion cancelTextureRegion; // 取消按钮纹理
	private TextureRegion sureButtonTextureRegion; // 继续按钮纹理
	private TextureRegion areYouSureShadeTextureRegion; // 背景黑色阴影
	
	/**
	 * Milliseconds accumulated from frame deltas since the pop-in began; divided by SHOW_TIME it
	 * selects the showRate entry.
	 */
	private long allShowTime; // 一共显示了多长时间
	private int index; // 当前正在操作索引
	/**
	 * Values above 1 near the end make the panel overshoot full size briefly before it settles at
	 * 1.0.
	 */
	private final float[] showRate = new float[]{0.5f, 0.58f, 0.66f, 0.74f, 0.82f, 0.90f, 0.98f, 1.06f, 1.09f, 1.04f}; // 窗口从小变大缩放比例
	
	private final int TOTAL_DISAPPEAR_FRAME = 10; // 总共的消失帧数
	private int currentDisappearFrame; // 当前的消失帧
	/**
	 * Indexed by currentDisappearFrame, one entry per call rather than per elapsed time, so the
	 * closing animation's duration depends on the frame rate.
	 */
	private final float[] disappearRate = new float[]{1.0f, 1.08f, 1.15f, 1.10f, 1.0f, 0.92f, 0.83f, 0.70f, 0.65f, 0.60f};// 窗口从大变小缩放比例
	
	/**
	 * With ten showRate entries at 27 ms each the pop-in spans 270 ms, the threshold used in
	 * DrawingShowAreYouSureDialog.
	 */
	private final long SHOW_TIME = 27; // 动画帧率ms
	
	/**
	 * 初始化暂停对话框
	 * @param centerX x坐标中点
	 * @param centerY y坐标中点
	 * @param width 窗口框的宽度
	 * @param height 窗口框高度
	 */
	public AreYouSureDialog(float centerX, float centerY, int width, int height) {
		
		// Parameters are set before textures load; a missing atlas leaves the texture regions
		// null, and the draw methods skip whatever region is null.
		InitPauseParameter(centerX, centerY, width, height);
		LoadAllTextures();
		
	}
	
	/**
	 * 设置取消按钮矩形
	 * @param cancelButtonRectangle 取消按钮矩形
	 */
	public void SetCancelButtonRectangle(Rectangle cancelButtonRectangle) {
		
		this.cancelButtonRectangle = cancelButtonRectangle;
		
	}
	
	/**
	 * 获取取消按钮矩形
	 * @return 取消按钮矩形
	 */
	public Rectangle GetCancelButtonRectangle() {
		
		return this.cancelButtonRectangle;
		
	}
	
	/**
	 * 设置文字矩形
	 * @param areYouSureRectangle 文字矩形
	 */
	public void SetAreYouSureRectangle(Rectangle areYouSureRectangle) {
		
		this.areYouSureRectangle = areYouSureRectangle;
		
	}
	
	/**
	 * 获取文字矩形
	 * @return 文字矩形
	 */
	public Rectangle GetAreYouSureRectangle() {
		
		return this.areYouSureRectangle;
		
	}
	
	/**
	 * 设置继续按钮矩形
	 * @param sureRectangle 继续按钮矩形
	 */
	public void SetSureButtonRectangle(Rectangle sureRectangle) {
		
		this.sureRectangle = sureRectangle;
		
	}
	
	/**
	 * 获取继续按钮矩形
	 * @return 继续按钮矩形
	 */
	public Rectangle GetSureButtonRectangle() {
		
		return this.sureRectangle;
		
	}
	
	/**
	 * 设置是否取消按钮按下
	 * @param isCancelButtonTouchDown 是否取消按钮按下
	 */
	public void SetIsCancelButtouTouchDown(boolean isCancelButtonTouchDown) {
		
		this.isCancelButtonTouchDown = isCancelButtonTouchDown;
		
	}
	
	/**
	 * 获取是否取消按钮按下
	 * @return 是否取消按钮按下
	 */
	public boolean GetIsCancelButtonTouchDown() {
		
		return this.isCancelButtonTouchDown;
		
	}
	
	/**
	 * 设置是否继续按钮按下
	 * @param isSureButtonTouchDown 是否继续按钮按下
	 */
	public void SetIsSureButtouTouchDown(boolean isSureButtonTouchDown) {
		
		this.isSureButtonTouchDown = isSureButtonTouchDown;
		
	}
	
	/**
	 * 获取是否继续按钮按下
	 * @return 是否继续按钮按下
	 */
	public boolean GetIsSureButtonTouchDown() {
		
		return this.isSureButtonTouchDown;
		
	}
	
	/**
	 * 设置是否继续按钮松手
	 * @param isSureButtonTouchUp 是否继续按钮松手
	 */
	public void SetIsSureButtouTouchUp(boolean isSureButtonTouchUp) {
		
		this.isSureButtonTouchUp = isSureButtonTouchUp;
		
	}
	
	/**
	 * 获取是否继续按钮松手
	 * @return 是否继续按钮松手
	 */
	public boolean GetIsSureButtonTouchUp() {
		
		return this.isSureButtonTouchUp;
		
	}
	
	/**
	 * 设置是否取消按钮松手
	 * @param isCancelButtonTouchUp 是否取消按钮松手
	 */
	public void SetIsCancelButtonTouchUp(boolean isCancelButtonTouchUp) {
		
		this.isCancelButtonTouchUp = isCancelButtonTouchUp;
		
	}
	
	/**
	 * 获取是否取消按钮松手
	 * @return 是否取消按钮松手
	 */
	public boolean GetIsCancelButtonTouchUp() {
		
		return this.isCancelButtonTouchUp;
		
	}
	
	/**
	 * 设置表示是否是从小到大变化,true:表示从小到大; false:表示从大到小
	 * @param fromSmallToLarge 表示是否是从小到大变化,true:表示从小到大; false:表示从大到小
	 */
	public void SetFromSmallToLarge(boolean fromSmallToLarge) {
		
		this.fromSmallToLarge = fromSmallToLarge;
		
	}
	
	/**
	 * 获取表示是否是从小到大变化,true:表示从小到大; false:表示从大到小
	 * @return 表示是否是从小到大变化,true:表示从小到大; false:表示从大到小
	 */
	public boolean GetFromSmallToLarge() {
		
		return this.fromSmallToLarge;
		
	}
	
	/**
	 * 设置是否已经全部显示完弹出框
	 * @param hasCompleteShow 是否已经全部显示完弹出框
	 */
	public void SetHasCompleteShow(boolean hasCompleteShow) {
		
		this.hasCompleteShow = hasCompleteShow;
		
	}
	
	/**
	 * 获取是否已经全部显示完弹出框
	 * @return 是否已经全部显示完弹出框
	 */
	public boolean GetHasCompleteShow() {
		
		return this.hasCompleteShow;
		
	}
	
	/**
	 * 设置是否已经全部消失弹出框
	 * @param hasCompleteDisappear 是否已经全部消失弹出框
	 */
	public void SetHasCompleteDisappear(boolean hasCompleteDisappear) {
		
		this.hasCompleteDisappear = hasCompleteDisappear;
		
	}
	
	/**
	 * 获取是否已经全部消失弹出框
	 * @return 是否已经全部消失弹出框
	 */
	public boolean GetHasCompleteDisappear() {
		
		return this.hasCompleteDisappear;
		
	}
	
	/**
	 * 初始化暂停对话框
	 * @param centerX x坐标中点
	 * @param centerY y坐标中点
	 * @param width 窗口框的宽度
	 * @param height 窗口框高度
	 */
	public void InitPauseParameter(float centerX, float centerY, int width,  int height) {
		
		this.centerX = centerX;
		this.centerY = centerY;
		
		this.width = width;
		this.height = height;
		
		this.hasCompleteShow = false;
		this.hasCompleteDisappear = false;
		// Starting in the growing direction makes DrawAreYouSureDialog run the pop-in on its next
		// call.
		this.fromSmallToLarge = true;
		this.currentAlpha = 1.0f;
		this.isCancelButtonTouchUp = false;
		this.currentDisappearFrame = 0;
		this.isCancelButtonTouchDown = false;
		this.isSureButtonTouchDown = false;
		this.isSureButtonTouchUp = false;
		// Zeroing the accumulated time restarts the pop-in from the smallest scale, so
		// InitPauseParameter can be called again to reshow the same instance.
		this.allShowTime = 0;
		
	}
	
	/**
	 * 加载所有纹理
	 */
	public void LoadAllTextures() {
		
		// Each guard returns silently, so if the loading screen or its asset manager is not
		// available yet the dialog has no textures and draws nothing.
		if (ShootBubbleGame.loadingScreen == null) {
			
			return;
			
		}
				
		if (ShootBubbleGame.loadingScreen.GetAssetsManager() == null) {
			
			return;
			
		}
		
		// Any exception while fetching the atlas or its regions is swallowed; regions assigned
		// before the failure are kept and the rest stay null.
		try {
			
			// The atlas is read only if the asset manager has already loaded it; this method does
			// not start loading.
			if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.LEADER, TextureAtlas.class)) {
				
				TextureAtlas textureAtlas = ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.LEADER, TextureAtlas.class);
				
				if (textureAtlas != null) {
					
					backgroundTextureRegion = new TextureRegion(textureAtlas.findRegion("pauseBackground"));
					areYouSureFontTextureRegion = new TextureRegion(textureAtlas.findRegion("areYouSure"));
					sureButtonTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.BUTTON_RESTART));
					cancelTextureRegion = new TextureRegion(textureAtlas.findRegion("settingCancleButton"));
					areYouSureShadeTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.HELP_SHADER));

				}
				
			}
			
		} catch (Exception e) {
			
			
		}
		
	}
	
	/**
	 * 画是否继续的对话框
	 * @param spriteBatch 双缓冲图片集合
	 */
	public void DrawAreYouSureDialog(SpriteBatch spriteBatch, float delta) {
		
		
		if (areYouSureShadeTextureRegion != null) {
			
			// The shade is drawn at 65% opacity and the batch colour is restored to opaque white
			// right after, so later draws in the batch are not tinted.
			spriteBatch.setColor(1.0f, 1.0f, 1.0f, 0.65f);
			spriteBatch.draw(areYouSureShadeTextureRegion, 0, 0, 480.0f, 800.0f);
			spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			
		}
		
		// Once fromSmallToLarge is false this call draws only the shade; the closing animation
		// comes from DrawingDisappearAreYouSureDialog, which this method never calls.
		if (fromSmallToLarge) {
			
			DrawingShowAreYouSureDialog(spriteBatch, delta);
			
		}
		
	}
	
	/**
	 * 显示是否继续屏
	 * @param spriteBatch 双缓冲图片集合
	 */
	public void DrawingDisappearAreYouSureDialog(SpriteBatch spriteBatch) {
		
		
		if (backgroundTextureRegion != null) {
			
			// Once hasCompleteDisappear is set, calls draw nothing until InitPauseParameter or
			// SetHasCompleteDisappear(false) clears it.
			if (!hasCompleteDisappear) {
				
				// Frames outside the range of disappearRate and the ten-frame total draw nothing
				// but still advance the counter.
				if (disappearRate != null && currentDisappearFrame >= 0 && 
					currentDisappearFrame < disappearRate.length && 
					currentDisappearFrame < TOTAL_DISAPPEAR_FRAME) {
					
					float currentWidth;
					float currentHeight;
					
					if (currentDisappearFrame <= disappearRate.length) {
						
						currentWidth = width * disappearRate[currentDisappearFrame];
						currentHeight = height * disappearRate[currentDisappearFrame];
						
					} else {
						
						currentWidth = width * disappearRate[disappearRate.length - 1];
						currentHeight = height * disappearRate[disappearRate.length - 1];
						
					}
					
					// Alpha drops by 0.13 per frame and is clamped at zero for drawing: frame 7
					// draws at 1 - 7 * 0.13 = 0.09, while frames 8 and 9 give -0.04 and -0.17 and
					// draw fully transparent.
					float tempAlpha = currentAlpha;
					
					if (tempAlpha < 0) {
						
						tempAlpha = 0;
						
					}
					
					spriteBatch.setColor(1.0f, 1.0f, 1.0f, tempAlpha);
					

					// The background is scaled about (centerX, centerY); with width 300 and rate
					// 1.15 at frame 2 it is drawn 345 wide, starting 172.5 left of the centre.
					spriteBatch.draw(backgroundTextureRegion, centerX - currentWidth / 2.0f, centerY - currentHeight / 2.0f, 
							currentWidth, currentHeight);
					
					// The cancel button, text and sure button use the same scale as the background,
					// so they shrink with it.
					DrawingCancleButton(spriteBatch, disappearRate[currentDisappearFrame], disappearRate[currentDisappearFrame]);
					DrawingAreYouSureFont(spriteBatch, disappearRate[currentDisappearFrame], disappearRate[currentDisappearFrame]);
					DrawingSureButtonFont(spriteBatch, disappearRate[currentDisappearFrame], disappearRate[currentDisappearFrame]);
					
					// The alpha set above tints all four draws; restoring opaque white keeps it
					// from leaking into later draws in the batch.
					spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
					
					currentAlpha -= 0.13f;
					
				}
				
				// The counter advances even when nothing was drawn, so a run starting at frame 0
				// always ends after ten calls.
				currentDisappearFrame++;
				
			}
			
			// After the tenth frame the counter and alpha return to their starting values and the
			// finished flag is set, ready for another run once the flag is cleared.
			if (currentDisappearFrame >= TOTAL_DISAPPEAR_FRAME) {
				
				currentDisappearFrame = 0;
				hasCompleteDisappear = true;
				currentAlpha = 1.0f;
				
			}
			
		}
		
	}
	
	/**
	 * 画是否继续对话框
	 * @param spriteBatch 双缓冲图片集合
	 */
	public void DrawingShowAreYouSureDialog(SpriteBatch spriteBatch, float delta) {
		
		if (backgroundTextureRegion != null) {
			
			if (!hasCompleteShow) {
				
				// The delta in seconds becomes whole milliseconds by truncation: a delta of 0.0167
				// s adds 16 ms.
				allShowTime += (long)(delta * 1000);
				
				// Each 27 ms step selects the next scale; after three 16 ms frames allShowTime is
				// 48, index is 1 and the panel is drawn at 0.58 of full size.
				index = (int)(allShowTime / SHOW_TIME);
				
				// 显示超过270毫秒则表示显示完成
				if (allShowTime <= 270) {
					
					// At exactly 270 ms the index is 10, one past the end of showRate, so this
					// check sends that frame to the full-size branch below.
					if (showRate != null && index >= 0 && index < showRate.length) {
						
						currentWidth = showRate[index] * width;
						currentHeight = showRate[index] * height;
						
						spriteBatch.draw(backgroundTextureRegion, centerX - currentWidth / 2.0f, centerY - currentHeight / 2.0f, 
								currentWidth, currentHeight);
						
						DrawingCancleButton(spriteBatch, showRate[index], showRate[index]);
						DrawingAreYouSureFont(spriteBatch, showRate[index], showRate[index]);
						DrawingSureButtonFont(spriteBatch, showRate[index], showRate[index]);
						
					} else {
						
						spriteBatch.draw(backgroundTextureRegion, centerX - width / 2.0f, centerY - height / 2.0f, 
								width, height);
						
						DrawingCancleButton(spriteBatch, 1.0f, 1.0f);
						DrawingAreYouSureFont(spriteBatch, 1.0f, 1.0f);
						DrawingSureButtonFont(spriteBatch, 1.0f, 1.0f);
						
					}
					
				} else {
					
					// The frame that passes 270 ms is already drawn at full size, so switching to
					// the settled branch causes no jump.
					hasCompleteShow = true;
					
					spriteBatch.draw(backgroundTextureRegion, centerX - width / 2.0f, centerY - height / 2.0f, 
							width, height);
					
					DrawingCancleButton(spriteBatch, 1.0f, 1.0f);
					DrawingAreYouSureFont(spriteBatch, 1.0f, 1.0f);
					DrawingSureButtonFont(spriteBatch, 1.0f, 1.0f);
					
				}
				
			} else {
				
				spriteBatch.draw(backgroundTextureRegion, centerX - width / 2.0f, centerY - height / 2.0f, 
						width, height);
				
				// A pressed button is drawn at 85% of its rectangle, centred on it: a 100 by 60
				// rectangle at (50, 40) is drawn 85 by 51 at (57.5, 44.5).
				if (isCancelButtonTouchDown) {
					
					if (cancelTextureRegion != null && cancelButtonRectangle != null) {
						
						// These locals shadow the panel's width and height fields only inside this
						// block.
						float width = cancelButtonRectangle.width * 0.85f;
						float height = cancelButtonRectangle.height * 0.85f;
						float x = cancelButtonRectangle.x + cancelButtonRectangle.width / 2.0f - width / 2.0f;
						float y = cancelButtonRectangle.y + cancelButtonRectangle.height / 2.0f - height / 2.0f;
						spriteBatch.draw(cancelTextureRegion, x, y, width, height);
					
					}
					
				} else {
					
					DrawingCancleButton(spriteBatch, 1.0f, 1.0f);
					
				}

				// The text image has no pressed state and stays at full scale once the pop-in is
				// done.
				DrawingAreYouSureFont(spriteBatch, 1.0f, 1.0f);
				
				if (isSureButtonTouchDown) {
					
					if (sureButtonTextureRegion != null && sureRectangle != null) {
						
						float width = sureRectangle.width * 0.85f;
						float height = sureRectangle.height * 0.85f;
						float x = sureRectangle.x + sureRectangle.width / 2.0f - width / 2.0f;
						float y = sureRectangle.y + sureRectangle.height / 2.0f - height / 2.0f;
						spriteBatch.draw(sureButtonTextureRegion, x, y, width, height);
					
					}
					
				} else {
					
					DrawingSureButtonFont(spriteBatch, 1.0f, 1.0f);
					
				}
				
			}
			
		}
		
	}
	
	/**
	 * 画取消按钮
	 * @param spriteBatch 双缓冲图片集合
	 * @param scaleX x方向的缩放
	 * @param scaleY y方向的缩放
	 */
	public void DrawingCancleButton(SpriteBatch spriteBatch, float scaleX, float scaleY) {
		
		if (cancelTextureRegion != null && cancelButtonRectangle != null) {
			
			// Each part is scaled about the panel centre, not its own, so it keeps its place as
			// the panel grows or shrinks; with centerX 240, a 60-wide rectangle at x 300 (centre
			// 330) and scale 0.5, the part is 30 wide centred at 240 + 90 * 0.5 = 285, so x is
			// 270.
			currentWidth = cancelButtonRectangle.width * scaleX;
			currentHeight = cancelButtonRectangle.height * scaleY;
			
			x = centerX + (cancelButtonRectangle.x + cancelButtonRectangle.width / 2.0f - centerX) * scaleX - currentWidth / 2.0f;
			y = centerY + (cancelButtonRectangle.y + cancelButtonRectangle.height / 2.0f - centerY) * scaleY - currentHeight / 2.0f;
			
			spriteBatch.draw(cancelTextureRegion, x, y, currentWidth, currentHeight);
			
		}
		
	}
	
	/**
	 * 显示是否继续字体
	 * @param spriteBatch 双缓冲图片集合
	 * @param scaleX x方向的缩放
	 * @param scaleY y方向的缩放
	 */
	public void DrawingAreYouSureFont(SpriteBatch spriteBatch, float scaleX, float scaleY) {
		
		if (areYouSureFontTextureRegion != null && areYouSureRectangle != null) {
			
			// At scale 1 the offset terms cancel, so the text is drawn exactly in
			// areYouSureRectangle.
			currentWidth = areYouSureRectangle.width * scaleX;
			currentHeight = areYouSureRectangle.height * scaleY;
			
			x = centerX + (areYouSureRectangle.x + areYouSureRectangle.width / 2.0f - centerX) * scaleX - currentWidth / 2.0f;
			y = centerY + (areYouSureRectangle.y + areYouSureRectangle.height / 2.0f - centerY) * scaleY - currentHeight / 2.0f;
			
			spriteBatch.draw(areYouSureFontTextureRegion, x, y, currentWidth, currentHeight);
			
		}
		
	}
	
	/**
	 * 显示确定图标
	 * @param spriteBatch 双缓冲图片集合
	 * @param scaleX x方向的缩放
	 * @param scaleY y方向的缩放
	 */
	public void DrawingSureButtonFont(SpriteBatch spriteBatch, float scaleX, float scaleY) {
		
		if (sureButtonTextureRegion != null && sureRectangle != null) {
			
			currentWidth = sureRectangle.width * scaleX;
			currentHeight = sureRectangle.height * scaleY;
			
			x = centerX + (sureRectangle.x + sureRectangle.width / 2.0f - centerX) * scaleX - currentWidth / 2.0f;
			y = centerY + (sureRectangle.y + sureRectangle.height / 2.0f - centerY) * scaleY - currentHeight / 2.0f;
			
			spriteBatch.draw(sureButtonTextureRegion, x, y, currentWidth, currentHeight);
			
		}
		
	}
	
}
