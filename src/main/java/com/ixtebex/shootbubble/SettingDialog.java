/*
 * Draws the settings panel, which grows in and shrinks out about a fixed centre over a shade at
 * 65% alpha. While opening, the elapsed milliseconds in allShowTime pick a scale from showRate
 * every 27 ms. Past the table the scale is 1.0. Closing plays one disappearRate scale per call at
 * falling alpha, and then sets hasCompleteDisappear. The caller supplies the element rectangles
 * and flags. Each element is drawn at its rectangle with its centre and size scaled toward the
 * dialog centre, and a toggle shows on or off from its x position.
 */
package com.ixtebex.shootbubble;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ixtebex.shootbubble.string.TextureName;

/**
 * Settings panel over the menu. It only draws: ModelSelectScreen owns the rectangles, moves the
 * toggles while they are dragged and saves the settings.
 */
public class SettingDialog {

	/**
	 * Every scale in this class is applied about (centerX, centerY).
	 */
	private float centerX;
	private float centerY;
	private int width;
	private int height;
	private boolean hasCompleteShow;
	private boolean hasCompleteDisappear;
	private boolean fromSmallToLarge;
	private boolean isCancelButtonTouchDown;
	private boolean isCancelButtonTouchUp;
	private int index;

	/**
	 * Closing frame, 0 to 9; it returns to 0 after the last frame.
	 */
	private int currentDisappearFrame;
	/**
	 * Starts at 1 and drops 0.13 per frame: 1, 0.87, 0.74 and so on, down to 0.09 on frame 7.
	 * Frames 8 and 9 compute below zero and are drawn at alpha 0.
	 */
	private float currentAlpha;

	/**
	 * Scratch sizes shared by DrawingSettingDialog and DrawingElement; after a draw they hold the
	 * last size drawn.
	 */
	private float currentWidth;
	private float currentHeight;

	private long allShowTime;

	private Rectangle cancelButtonRectangle;
	private Rectangle soundElementRectangle;
	private Rectangle musicElementRectangle;
	private Rectangle colorBilingElementRectangle;

	private TextureRegion backgroundTextureRegion;
	private TextureRegion cancelTextureRegion;
	private TextureRegion onTextureRegion;
	private TextureRegion offTextureRegion;
	private TextureRegion shadeTextureRegion;

	/**
	 * Milliseconds per opening step; with ten steps the opening ends once allShowTime reaches 270.
	 */
	private final long SHOW_TIME = 27;
	/**
	 * Overshoots to 1.09, eases to 1.04, then snaps to 1.0 when the table runs out.
	 */
	private final float showRate[] = { 0.5f, 0.58f, 0.66f, 0.74f, 0.82f,
			0.9f, 0.98f, 1.06f, 1.09f, 1.04f };

	private final int TOTAL_DISAPPEAR_FRAME = 10;
	/**
	 * Swells to 1.15 and then shrinks to 0.6 while the alpha falls.
	 */
	private final float disappearRate[] = { 1.0f, 1.08f, 1.15f, 1.1f, 1.0f,
			0.92f, 0.83f, 0.7f, 0.65f, 0.6f };

	public SettingDialog(float currentCenterX, float currentCenterY,
			int currentWidth, int currentHeight) {
		centerX = currentCenterX;
		centerY = currentCenterY;
		width = currentWidth;
		height = currentHeight;
		fromSmallToLarge = true;
		currentAlpha = 1.0f;
		// If the model pack is not loaded yet, the regions stay null and every draw skips them.
		LoadTextures();
	}

	public void LoadTextures() {
		if (ShootBubbleGame.loadingScreen != null
				&& ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
			// An exception, for example from a missing region, is swallowed; fields assigned
			// before it keep their new regions and the rest stay null.
			try {
				if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(
						TextureName.MODEL_PACK, TextureAtlas.class)) {
					TextureAtlas assets = ShootBubbleGame.loadingScreen
							.GetAssetsManager().get(TextureName.MODEL_PACK,
									TextureAtlas.class);
					if (assets != null) {
						backgroundTextureRegion = new TextureRegion(assets.findRegion("settingBackground"));
						cancelTextureRegion = new TextureRegion(assets.findRegion("settingCancleButton"));
						onTextureRegion = new TextureRegion(assets.findRegion("settingOn"));
						offTextureRegion = new TextureRegion(assets.findRegion("settingOff"));
						shadeTextureRegion = new TextureRegion(assets.findRegion(TextureName.HELP_SHADER));
					}
				}
			} catch (Exception e) {

			}
		}
	}

	public void SetAllShowTime(long currentAllShowTime) {
		allShowTime = currentAllShowTime;
	}

	public void SetCancelButtonRectangle(Rectangle currentCancelButtonRectangle) {
		cancelButtonRectangle = currentCancelButtonRectangle;
	}

	public Rectangle GetCancelButtonRectangle() {
		return cancelButtonRectangle;
	}

	public void SetSoundElementRectangle(Rectangle currentSoundElementRectangle) {
		soundElementRectangle = currentSoundElementRectangle;
	}

	public void SetMusicElementRectangle(Rectangle currentMusicElementRectangle) {
		musicElementRectangle = currentMusicElementRectangle;
	}

	public void SetColorBilingElementRectangle(
			Rectangle currentColorBilingElementRectangle) {
		colorBilingElementRectangle = currentColorBilingElementRectangle;
	}

	public void SetIsCancelButtouTouchDown(boolean currentIsCancelButtouTouchDown) {
		isCancelButtonTouchDown = currentIsCancelButtouTouchDown;
	}

	public boolean GetIsCancelButtonTouchDown() {
		return isCancelButtonTouchDown;
	}

	public void SetIsCancelButtonTouchUp(boolean currentIsCancelButtonTouchUp) {
		isCancelButtonTouchUp = currentIsCancelButtonTouchUp;
	}

	public boolean GetIsCancelButtonTouchUp() {
		return isCancelButtonTouchUp;
	}

	public void SetHasCompleteShow(boolean currentHasCompleteShow) {
		hasCompleteShow = currentHasCompleteShow;
	}

	public boolean GetHasCompleteShow() {
		return hasCompleteShow;
	}

	public void SetHasCompleteDisappear(boolean currentHasCompleteDisappear) {
		hasCompleteDisappear = currentHasCompleteDisappear;
	}

	public boolean GetHasCompleteDisappear() {
		return hasCompleteDisappear;
	}

	public void SetFromSmallToLarge(boolean currentFromSmallToLarge) {
		fromSmallToLarge = currentFromSmallToLarge;
	}

	/**
	 * Grows in while fromSmallToLarge is true and shrinks out once cancel (or BACK) has set the
	 * touch-up flag and cleared fromSmallToLarge. The screen resets the flags after the
	 * disappear; allShowTime was zeroed when the close began, so the next opening grows again.
	 */
	public void DrawSettingDialog(SpriteBatch spriteBatch, float delta) {
		// The shade is drawn on every call, including during the close and after it has finished.
		if (shadeTextureRegion != null) {
			spriteBatch.setColor(1, 1, 1, 0.65f);
			spriteBatch.draw(shadeTextureRegion, 0f, 0f, 480f, 800f);
			spriteBatch.setColor(1, 1, 1, 1f);
		}

		if (fromSmallToLarge) {
			if (!hasCompleteShow) {
				// Each frame's delta is truncated to whole milliseconds, so 0.0166 s adds 16.
				allShowTime += (long) (1000 * delta);
				index = (int) (allShowTime / SHOW_TIME);
				// Example: allShowTime 100 gives index 3, which draws the panel at scale 0.74.
				if (index >= 0 && index < showRate.length) {
					DrawingSettingDialog(spriteBatch, showRate[index]);
				} else {
					hasCompleteShow = true;
					DrawingSettingDialog(spriteBatch, 1.0f);
				}
			} else {
				DrawingSettingDialog(spriteBatch, 1.0f);
			}
		}

		// With fromSmallToLarge false and no touch-up flag, neither branch runs and only the shade
		// appears.
		if (isCancelButtonTouchUp && !fromSmallToLarge) {
			DrawingDisappearSettingDialog(spriteBatch);
		}
	}

	/**
	 * One frame per call, alpha falling by 0.13 per frame, as in PauseDialog.
	 */
	public void DrawingDisappearSettingDialog(SpriteBatch spriteBatch) {
		if (!hasCompleteDisappear) {
			if (currentDisappearFrame < TOTAL_DISAPPEAR_FRAME) {
				spriteBatch.setColor(1, 1, 1, Math.max(currentAlpha, 0));
				DrawingSettingDialog(spriteBatch, disappearRate[currentDisappearFrame]);
				spriteBatch.setColor(1, 1, 1, 1f);
				// The alpha is lowered after the frame is drawn, so the first closing frame is
				// fully opaque.
				currentAlpha -= 0.13f;
			}
			currentDisappearFrame++;

			if (currentDisappearFrame >= TOTAL_DISAPPEAR_FRAME) {
				// Both values are reset so the next close replays from frame 0 at full alpha.
				currentDisappearFrame = 0;
				hasCompleteDisappear = true;
				currentAlpha = 1.0f;
			}
		}
	}

	/**
	 * The panel and every element scale about the dialog centre. A pressed cancel button is drawn
	 * at 85% of its rectangle, as in AreYouSureDialog.
	 */
	public void DrawingSettingDialog(SpriteBatch spriteBatch, float scale) {
		if (backgroundTextureRegion != null) {
			// The panel's size is scaled and its lower-left corner is placed so the panel stays
			// centred on (centerX, centerY).
			currentWidth = width * scale;
			currentHeight = height * scale;
			spriteBatch.draw(backgroundTextureRegion, centerX - currentWidth / 2,
					centerY - currentHeight / 2, currentWidth, currentHeight);
		}

		DrawingToggle(spriteBatch, soundElementRectangle, scale);
		DrawingToggle(spriteBatch, musicElementRectangle, scale);
		DrawingToggle(spriteBatch, colorBilingElementRectangle, scale);

		// The pressed cancel button ignores scale and is inset 7.5% on each side, so its centre
		// stays fixed.
		if (isCancelButtonTouchDown) {
			if (cancelTextureRegion != null && cancelButtonRectangle != null) {
				spriteBatch.draw(cancelTextureRegion,
						cancelButtonRectangle.x + cancelButtonRectangle.width * 0.075f,
						cancelButtonRectangle.y + cancelButtonRectangle.height * 0.075f,
						cancelButtonRectangle.width * 0.85f,
						cancelButtonRectangle.height * 0.85f);
			}
		} else {
			DrawingElement(spriteBatch, cancelTextureRegion, cancelButtonRectangle, scale);
		}
	}

	/**
	 * x 274 is on and 221 off; the nearer end decides, with the tie going to on as in
	 * ModelSelectScreen, so a toggle being dragged already shows the state it will snap to.
	 */
	public void DrawingToggle(SpriteBatch spriteBatch, Rectangle rectangle, float scale) {
		if (rectangle != null) {
			// Example: x 240 gives 19 against 34 and shows off. x 247.5 gives 26.5 against 26.5,
			// which is not less, so it shows on.
			if (rectangle.x - 221 < 274 - rectangle.x) {
				DrawingElement(spriteBatch, offTextureRegion, rectangle, scale);
			} else {
				DrawingElement(spriteBatch, onTextureRegion, rectangle, scale);
			}
		}
	}

	public void DrawingElement(SpriteBatch spriteBatch, TextureRegion textureRegion,
			Rectangle rectangle, float scale) {
		if (textureRegion != null && rectangle != null) {
			currentWidth = rectangle.width * scale;
			currentHeight = rectangle.height * scale;
			// The rectangle's centre moves toward the dialog centre by scale: with centerX 240, a
			// rectangle centred at 300 and scale 0.5, the element is centred at 270.
			spriteBatch.draw(textureRegion,
					centerX + (rectangle.x + rectangle.width / 2 - centerX) * scale - currentWidth / 2,
					centerY + (rectangle.y + rectangle.height / 2 - centerY) * scale - currentHeight / 2,
					currentWidth, currentHeight);
		}
	}

}
