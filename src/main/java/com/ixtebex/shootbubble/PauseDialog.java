/*
 * Draws and animates a libGDX pause overlay: a translucent full-screen shade, a title image, a
 * background panel and three buttons (menu, restart, resume). The caller calls DrawPauseDialog
 * every frame and feeds the touch flags from its input handling. Opening is time-based: frame
 * deltas add up in allShowTime, which picks a scale from showRate. Closing advances one
 * disappearRate step per call and fades alpha. hasCompleteShow and hasCompleteDisappear are set
 * when each animation ends, for the caller to poll; regions come from the pause atlas or from
 * SetTextureRegion and are null-checked before drawing.
 */
package com.ixtebex.shootbubble;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ixtebex.shootbubble.string.TextureName;

public class PauseDialog {

	private float centerX;
	private float centerY;
	private int width;
	private int height;
	/**
	 * Set true by the drawing code when the opening or closing animation ends; cleared only by
	 * InitPauseParameter or the setters.
	 */
	private boolean hasCompleteShow;
	private boolean hasCompleteDisappear;
	private boolean fromSmallToLarge;
	private boolean isCancelButtonTouchDown;
	private boolean isCancelButtonTouchUp;
	private boolean isRestartButtonTouchDown;
	private boolean isRestartButtonTouchUp;
	private boolean isMenuButtonTouchDown;
	private boolean isMenuButtonTouchUp;
	private boolean isResumeButtonTouchDown;
	private boolean isResumeButtonTouchUp;
	/**
	 * Opening step, recomputed on every show call as allShowTime / SHOW_TIME.
	 */
	private int index;

	/**
	 * Closing step counter, advanced once per call rather than by elapsed time.
	 */
	private int currentDisappearFrame;
	private float currentAlpha;
	private float currentReturnFrame;
	private float tempAlpha;

	private float centerFontX;
	private float centerFontY;
	private float fontWidth;
	private float fontHeight;

	private float currentWidth;
	private float currentHeight;

	private float currentCenterMenuX;
	private float currentCenterMenuY;
	private float currentMenuWidth;
	private float currentMenuHeight;

	private float cenerFontX;
	private float cenerFontY;

	/**
	 * Milliseconds of opening animation elapsed, summed from frame deltas.
	 */
	private long allShowTime;

	private Rectangle cancelButtonRectangle;
	private Rectangle menuButtonRectangle;
	private Rectangle restartButtonRectangle;
	private Rectangle resumeButtonRectangle;

	private Texture pauseShadeTexture;

	private TextureRegion backgroundTextureRegion;
	private TextureRegion pauseFontTextureRegion;
	private TextureRegion pauseMenuTextureRegion;
	private TextureRegion pauseRestartTextureRegion;
	private TextureRegion pauseResumeTextureRegion;
	private TextureRegion pauseShadeTextureRegion;

	/**
	 * Milliseconds per showRate step; the ten scaled steps cover the first 270 ms of the opening.
	 */
	private final long SHOW_TIME = 27;
	/**
	 * Grows from half size, overshoots to 1.09 at step 8 and eases to 1.04 before the full-size
	 * frame.
	 */
	private final float showRate[] = { 0.5f, 0.58f, 0.66f, 0.74f, 0.82f,
			0.9f, 0.98f, 1.06f, 1.09f, 1.04f };// 动画变化速度

	/**
	 * Number of closing steps; also used as the upper bound for the opening step index.
	 */
	private final int TOTAL_DISAPPEAR_FRAME = 10;
	/**
	 * Swells to 1.15, then shrinks to 0.6 while the alpha falls.
	 */
	private final float disappearRate[] = { 1.0f, 1.08f, 1.15f, 1.1f, 1.0f,
			0.92f, 0.83f, 0.7f, 0.65f, 0.6f };

	/**
	 * Resets state before loading; the regions stay null if the pause atlas is not loaded yet, and
	 * SetTextureRegion can supply them later.
	 */
	public PauseDialog(float currentCenterX, float currentCenterY,
			int currentWidth, int currentHeight) {
		InitPauseParameter(currentCenterX, currentCenterY, currentWidth,
				currentHeight);
		LoadTextures();
	}

	/**
	 * Can be called again to reopen the dialog: clears animation progress and all touch flags, but
	 * keeps the regions and button rectangles.
	 */
	public void InitPauseParameter(float currentCenterX, float currentCenterY,
			int currentWidth, int currentHeight) {
		centerX = currentCenterX;
		centerY = currentCenterY;
		width = currentWidth;
		height = currentHeight;
		hasCompleteShow = false;
		hasCompleteDisappear = false;
		fromSmallToLarge = true;
		currentDisappearFrame = 0;
		currentAlpha = 1.0f;
		allShowTime = 0;
		currentReturnFrame = 0;
		isCancelButtonTouchDown = false;
		isCancelButtonTouchUp = false;
		isMenuButtonTouchDown = false;
		isMenuButtonTouchUp = false;
		isRestartButtonTouchDown = false;
		isRestartButtonTouchUp = false;
		isResumeButtonTouchDown = false;
		isResumeButtonTouchUp = false;
	}

	public void LoadTextures() {
		// Needs the loading screen, its asset manager and a fully loaded pause atlas; otherwise no
		// region is assigned.
		if (ShootBubbleGame.loadingScreen != null
				&& ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
			// An exception while building a region leaves that region and every later one
			// unassigned.
			try {
				if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(
						TextureName.PAUSE, TextureAtlas.class)) {
					TextureAtlas assets = ShootBubbleGame.loadingScreen
							.GetAssetsManager().get(TextureName.PAUSE,
									TextureAtlas.class);
					if (assets != null) {
						backgroundTextureRegion = new TextureRegion(assets.findRegion("pauseBackground"));
						pauseFontTextureRegion = new TextureRegion(assets.findRegion("pauseFont"));
						pauseMenuTextureRegion = new TextureRegion(assets.findRegion(TextureName.BUTTON_MENU));
						pauseRestartTextureRegion = new TextureRegion(assets.findRegion(TextureName.BUTTON_RESTART));
						pauseResumeTextureRegion = new TextureRegion(assets.findRegion(TextureName.BUTTON_PLAY));
						pauseShadeTextureRegion = new TextureRegion(assets.findRegion(TextureName.HELP_SHADER));
					}
				}
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Sets the opening clock in milliseconds: 0 restarts the animation, and 297 or more makes the
	 * next show call finish at once, since 297 / 27 = 11.
	 */
	public void SetAllShowTime(long currentAllShowTime) {
		allShowTime = currentAllShowTime;
	}

	public void SetCancelButtonRectangle(Rectangle currentCancelButtonRectangle) {
		cancelButtonRectangle = currentCancelButtonRectangle;
	}

	public Rectangle GetCancelButtonRectangle() {
		return cancelButtonRectangle;
	}

	public void SetMenuButtonRectangle(Rectangle currentMenuButtonRectangle) {
		menuButtonRectangle = currentMenuButtonRectangle;
	}

	public Rectangle GetMenuButtonRectangle() {
		return menuButtonRectangle;
	}

	public void SetRestartButtonRectangle(
			Rectangle currentRestartButtonRectangle) {
		restartButtonRectangle = currentRestartButtonRectangle;
	}

	public Rectangle GetRestartButtonRectangle() {
		return restartButtonRectangle;
	}

	public void SetResumeButtonRectangle(Rectangle currentResumeButtonRectangle) {
		resumeButtonRectangle = currentResumeButtonRectangle;
	}

	public Rectangle GetResumeButtonRectangle() {
		return resumeButtonRectangle;
	}

	/**
	 * Down flags select the shrunken pressed drawing. A resume or cancel Up flag stops the touch
	 * effect and, once fromSmallToLarge is false, starts the closing animation.
	 */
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

	public void SetIsRestartButtouTouchDown(
			boolean currentIsRestartButtouTouchDown) {
		isRestartButtonTouchDown = currentIsRestartButtouTouchDown;
	}

	public boolean GetIsRestartButtonTouchDown() {
		return isRestartButtonTouchDown;
	}

	public void SetIsRestartlButtonTouchUp(
			boolean currentIsRestartButtonTouchUp) {
		isRestartButtonTouchUp = currentIsRestartButtonTouchUp;
	}

	public boolean GetIsRestartButtonTouchUp() {
		return isRestartButtonTouchUp;
	}

	public void SetIsMenuButtounouchDown(boolean currentIsMenuButtouTouchDown) {
		isMenuButtonTouchDown = currentIsMenuButtouTouchDown;
	}

	public boolean GetIsMenuButtonTouchDown() {
		return isMenuButtonTouchDown;
	}

	public void SetIsMenulButtonTouchUp(boolean currentIsMenuButtonTouchUp) {
		isMenuButtonTouchUp = currentIsMenuButtonTouchUp;
	}

	public boolean GetIsMenuButtonTouchUp() {
		return isMenuButtonTouchUp;
	}

	public void SetIsResumeButtounouchDown(
			boolean currentIsResumeButtouTouchDown) {
		isResumeButtonTouchDown = currentIsResumeButtouTouchDown;
	}

	public boolean GetIsResumeButtonTouchDown() {
		return isResumeButtonTouchDown;
	}

	public void SetIsResumelButtonTouchUp(boolean currentIsResumeButtonTouchUp) {
		isResumeButtonTouchUp = currentIsResumeButtonTouchUp;
	}

	public boolean GetIsResumeButtonTouchUp() {
		return isResumeButtonTouchUp;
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

	/**
	 * Starts true; DrawPauseDialog runs the closing animation only after the caller sets this
	 * false.
	 */
	public void SetFromSmallToLarge(boolean currentFromSmallToLarge) {
		fromSmallToLarge = currentFromSmallToLarge;
	}

	public boolean GetFromSmallToLarge() {
		return fromSmallToLarge;
	}

	/**
	 * Replaces all six regions at once; a null region is skipped by the drawing code.
	 */
	public void SetTextureRegion(TextureRegion currentBackgroundTextureRegion,
			TextureRegion currentPauseFontTextureRegion,
			TextureRegion currentPauseMenuTextureRegion,
			TextureRegion currentPauseRestartTextureRegion,
			TextureRegion currentPauseResumeTextureRegion,
			TextureRegion currentPauseShadeTextureRegion) {
		backgroundTextureRegion = currentBackgroundTextureRegion;
		pauseFontTextureRegion = currentPauseFontTextureRegion;
		pauseMenuTextureRegion = currentPauseMenuTextureRegion;
		pauseRestartTextureRegion = currentPauseRestartTextureRegion;
		pauseResumeTextureRegion = currentPauseResumeTextureRegion;
		pauseShadeTextureRegion = currentPauseShadeTextureRegion;
	}

	/**
	 * The order of the three steps matters. The show step draws the shade, title and panel first,
	 * and the touch effect then draws the buttons on top.
	 */
	public void DrawPauseDialog(SpriteBatch spriteBatch, float delta) {
		if (fromSmallToLarge) {
			DrawingShowPauseDialog(spriteBatch, delta);

		}
		// After the opening, buttons come only from the touch effect. It stops once resume or
		// cancel is released, so the closing animation alone draws the buttons.
		if (hasCompleteShow) {
			if (!isResumeButtonTouchUp && !isCancelButtonTouchUp) {
				DrawingButtonTouchDownEffect(spriteBatch);
			}
		}

		// Releasing menu or restart never starts the closing animation here.
		if ((isResumeButtonTouchUp || isCancelButtonTouchUp)
				&& !fromSmallToLarge) {
			DrawingDisappearPauseDialog(spriteBatch);
		}
	}

	public void DrawingShowPauseDialog(SpriteBatch spriteBatch, float delta) {

		// The shade covers the whole 480x800 area at 0.65 alpha. The colour is reset afterwards,
		// so the later draws are opaque.
		if (pauseShadeTextureRegion != null) {
			spriteBatch.setColor(1, 1, 1, 0.65f);
			spriteBatch.draw(pauseShadeTextureRegion, 0f, 0f, 480f, 800f);
			spriteBatch.setColor(1, 1, 1, 1f);
		}

		if (backgroundTextureRegion != null && pauseFontTextureRegion != null
				&& pauseMenuTextureRegion != null) {
			if (!hasCompleteShow) {
				// Delta is in seconds. At 0.016 s per frame this adds 16 ms, so after five frames
				// allShowTime is 80 and the step is 80 / 27 = 2, scale 0.66.
				allShowTime += (long) (1000 * delta);
				index = (int) (allShowTime / SHOW_TIME);
				// Steps 0 to 9 draw scaled. Step 10 passes the first test but not the array bound,
				// so it draws at full size. Step 11 and beyond, or a negative step, finishes the
				// opening.
				if (index >= 0 && index <= TOTAL_DISAPPEAR_FRAME) {
					if (showRate != null && index >= 0
							&& index < showRate.length) {
						if (pauseFontTextureRegion != null) {
							fontWidth = showRate[index] * pauseFontTextureRegion
									.getRegionWidth();
							fontHeight = showRate[index] * pauseFontTextureRegion
									.getRegionHeight();
							// The title's offset above the centre scales with the panel. At 0.5 it
							// sits 93 above the centre; at full size, 186.
							cenerFontY = centerY + showRate[index] * 186;
							cenerFontX = centerX;
							spriteBatch.draw(pauseFontTextureRegion, cenerFontX
									- fontWidth / 2, cenerFontY - fontHeight
									/ 2, fontWidth, fontHeight);
						}

						// All parts share one factor, so title, panel and buttons grow as one
						// image about the centre.
						currentWidth = showRate[index] * width;
						currentHeight = showRate[index] * height;
						spriteBatch.draw(backgroundTextureRegion, centerX
								- currentWidth / 2, centerY - currentHeight / 2,
								currentWidth, currentHeight);
						DrawPauseMenuTextureRegion(spriteBatch,
								showRate[index], showRate[index]);
						DrawPauseRestartTextureRegion(spriteBatch,
								showRate[index], showRate[index]);
						DrawPauseResumeTextureRegion(spriteBatch,
								showRate[index], showRate[index]);
					} else {
						// The full-size branches halve int sizes with integer division. An odd
						// width such as 301 is offset by 150, not 150.5.
						spriteBatch.draw(pauseFontTextureRegion, centerX
								- pauseFontTextureRegion.getRegionWidth() / 2,
								centerY + 186
										- pauseFontTextureRegion
												.getRegionHeight() / 2,
								pauseFontTextureRegion.getRegionWidth(),
								pauseFontTextureRegion.getRegionHeight());
						spriteBatch.draw(backgroundTextureRegion, centerX
								- width / 2, centerY - height / 2, width, height);
						DrawPauseMenuTextureRegion(spriteBatch, 1, 1);
						DrawPauseRestartTextureRegion(spriteBatch, 1, 1);
						DrawPauseResumeTextureRegion(spriteBatch, 1, 1);
					}
				} else {
					// The last opening frame draws everything at full size, so there is no gap
					// before the touch effect takes over the buttons.
					hasCompleteShow = true;
					spriteBatch.draw(pauseFontTextureRegion, centerX
							- pauseFontTextureRegion.getRegionWidth() / 2,
							centerY + 186
									- pauseFontTextureRegion.getRegionHeight()
									/ 2,
							pauseFontTextureRegion.getRegionWidth(),
							pauseFontTextureRegion.getRegionHeight());
					spriteBatch.draw(backgroundTextureRegion, centerX - width
							/ 2, centerY - height / 2, width, height);
					DrawPauseMenuTextureRegion(spriteBatch, 1, 1);
					DrawPauseRestartTextureRegion(spriteBatch, 1, 1);
					DrawPauseResumeTextureRegion(spriteBatch, 1, 1);
				}
			} else {

				// Once the opening is complete, only the title and panel are drawn here;
				// DrawingButtonTouchDownEffect supplies the buttons.
				spriteBatch.draw(pauseFontTextureRegion, centerX
						- pauseFontTextureRegion.getRegionWidth() / 2, centerY
						+ 186 - pauseFontTextureRegion.getRegionHeight() / 2,
						pauseFontTextureRegion.getRegionWidth(),
						pauseFontTextureRegion.getRegionHeight());
				spriteBatch.draw(backgroundTextureRegion,
						centerX - width / 2, centerY - height / 2, width,
						height);
			}
		}
	}

	/**
	 * The button helpers scale both size and offset from the centre by the given rates. They all
	 * write the shared currentMenu fields, which therefore hold the last button drawn.
	 */
	public void DrawPauseMenuTextureRegion(SpriteBatch spriteBatch,
			float currentWidthRate, float currentHeightRate) {
		if (pauseMenuTextureRegion != null) {
			currentMenuWidth = pauseMenuTextureRegion.getRegionWidth()
					* currentWidthRate;
			currentMenuHeight = pauseMenuTextureRegion.getRegionHeight()
					* currentHeightRate;
			// Menu sits 120 left of and 45 above the centre at full scale; at 0.5 this becomes 60
			// and 22.5.
			currentCenterMenuX = centerX - 120 * currentWidthRate;
			currentCenterMenuY = centerY + 45 * currentHeightRate;
			spriteBatch.draw(pauseMenuTextureRegion, currentCenterMenuX
					- currentMenuWidth / 2, currentCenterMenuY
					- currentMenuHeight / 2, currentMenuWidth, currentMenuHeight);
		}
	}

	public void DrawPauseRestartTextureRegion(SpriteBatch spriteBatch,
			float currentWidthRate, float currentHeightRate) {
		if (pauseRestartTextureRegion != null) {
			// Restart is drawn 3% larger than its region, mirrored 120 right of the centre.
			currentMenuWidth = pauseRestartTextureRegion.getRegionWidth()
					* 1.03f * currentWidthRate;
			currentMenuHeight = pauseRestartTextureRegion.getRegionHeight()
					* 1.03f * currentHeightRate;
			currentCenterMenuX = centerX + 120 * currentWidthRate;
			currentCenterMenuY = centerY + 43 * currentHeightRate;
			spriteBatch.draw(pauseRestartTextureRegion, currentCenterMenuX
					- currentMenuWidth / 2, currentCenterMenuY
					- currentMenuHeight / 2, currentMenuWidth, currentMenuHeight);
		}
	}

	public void DrawPauseResumeTextureRegion(SpriteBatch spriteBatch,
			float currentWidthRate, float currentHeightRate) {
		if (pauseResumeTextureRegion != null) {
			currentMenuWidth = pauseResumeTextureRegion.getRegionWidth()
					* currentWidthRate;
			currentMenuHeight = pauseResumeTextureRegion.getRegionHeight()
					* currentHeightRate;
			currentCenterMenuX = centerX;
			// Resume stays horizontally centred, 40 below the centre times the height rate.
			currentCenterMenuY = centerY - 40 * currentHeightRate;
			spriteBatch.draw(pauseResumeTextureRegion, currentCenterMenuX
					- currentMenuWidth / 2, currentCenterMenuY
					- currentMenuHeight / 2, currentMenuWidth, currentMenuHeight);
		}
	}

	/**
	 * Does nothing unless the title and panel regions exist. The shade is not drawn here, so only
	 * the dialog itself fades.
	 */
	public void DrawingDisappearPauseDialog(SpriteBatch spriteBatch) {
		if (backgroundTextureRegion != null && pauseFontTextureRegion != null) {
			if (!hasCompleteDisappear) {
				// Frames 0 to 9 draw; the counter still advances past this guard.
				if (disappearRate != null && currentDisappearFrame >= 0
						&& currentDisappearFrame < disappearRate.length
						&& currentDisappearFrame < TOTAL_DISAPPEAR_FRAME) {
					if (currentDisappearFrame <= disappearRate.length) {
						currentWidth = width * disappearRate[currentDisappearFrame];
						currentHeight = height * disappearRate[currentDisappearFrame];

						fontWidth = pauseFontTextureRegion
								.getRegionWidth() * disappearRate[currentDisappearFrame];
						fontHeight = pauseFontTextureRegion
								.getRegionHeight() * disappearRate[currentDisappearFrame];

						centerFontX = centerX;
						centerFontY = centerY + disappearRate[currentDisappearFrame] * 186;
					} else {
						currentWidth = width * disappearRate[disappearRate.length - 1];
						currentHeight = height * disappearRate[disappearRate.length - 1];

						fontWidth = pauseFontTextureRegion
								.getRegionWidth() * disappearRate[disappearRate.length - 1];
						fontHeight = pauseFontTextureRegion
								.getRegionHeight() * disappearRate[disappearRate.length - 1];

						centerFontX = centerX;
						centerFontY = centerY + disappearRate[disappearRate.length - 1] * 186;
					}
					// Alpha falls 0.13 per frame: 1.0 at frame 0, 0.09 at frame 7, then clamped to
					// 0 for frames 8 and 9.
					tempAlpha = currentAlpha;
					if (tempAlpha < 0) {
						tempAlpha = 0;
					}
					if (tempAlpha >= 1) {
						tempAlpha = 1;
					}
					spriteBatch.setColor(1, 1, 1, tempAlpha);

					spriteBatch.draw(pauseFontTextureRegion, centerFontX
							- fontWidth / 2, centerFontY - fontHeight / 2,
							fontWidth, fontHeight);
					spriteBatch.draw(backgroundTextureRegion, centerX
							- currentWidth / 2, centerY - currentHeight / 2,
							currentWidth, currentHeight);
					// The buttons share the batch colour set above, so they fade and shrink with
					// the panel.
					if (disappearRate != null && currentDisappearFrame >= 0
							&& currentDisappearFrame < disappearRate.length) {
						DrawPauseMenuTextureRegion(spriteBatch,
								disappearRate[currentDisappearFrame],
								disappearRate[currentDisappearFrame]);
						DrawPauseRestartTextureRegion(spriteBatch,
								disappearRate[currentDisappearFrame],
								disappearRate[currentDisappearFrame]);
						DrawPauseResumeTextureRegion(spriteBatch,
								disappearRate[currentDisappearFrame],
								disappearRate[currentDisappearFrame]);
					}
					// Restores opaque drawing so other batch users are not left translucent.
					spriteBatch.setColor(1, 1, 1, 1f);
					currentAlpha -= 0.13f;
				}
				// One step per call: at 60 frames a second the ten frames take about 167 ms.
				currentDisappearFrame++;

			}

			// Resetting the counter and alpha here lets a later closing run again once
			// hasCompleteDisappear is cleared.
			if (currentDisappearFrame >= TOTAL_DISAPPEAR_FRAME) {
				currentDisappearFrame = 0;
				hasCompleteDisappear = true;
				currentAlpha = 1.0f;
			}
		}
	}

	/**
	 * A pressed button is drawn at 0.8 scale at fixed screen positions, independent of centerX and
	 * centerY. A released one is drawn normally about the centre.
	 */
	public void DrawingButtonTouchDownEffect(SpriteBatch spriteBatch) {
		if (isMenuButtonTouchDown) {
			if (pauseMenuTextureRegion != null) {
				// Adding 10% of the region size keeps the shrunken image centred on the full one.
				// For a 100-wide region it spans 71 to 151 instead of 61 to 161, both centred on
				// 111.
				spriteBatch.draw(pauseMenuTextureRegion, 61
						+ pauseMenuTextureRegion.getRegionWidth() * 0.1f, 400 - 7
						+ pauseMenuTextureRegion.getRegionHeight() * 0.1f,
						0.8f * pauseMenuTextureRegion.getRegionWidth(),
						0.8f * pauseMenuTextureRegion.getRegionHeight());
			}

		} else {
			DrawPauseMenuTextureRegion(spriteBatch, 1, 1);
		}

		if (isRestartButtonTouchDown) {
			if (pauseRestartTextureRegion != null) {
				spriteBatch.draw(pauseRestartTextureRegion, 301
						+ pauseRestartTextureRegion.getRegionWidth() * 0.1f,
						400 - 7 + pauseRestartTextureRegion.getRegionHeight()
								* 0.1f,
						0.8f * pauseRestartTextureRegion.getRegionWidth(),
						0.8f * pauseRestartTextureRegion.getRegionHeight());
			}

		} else {
			DrawPauseRestartTextureRegion(spriteBatch, 1, 1);
		}

		if (isResumeButtonTouchDown) {
			if (pauseResumeTextureRegion != null) {
				spriteBatch.draw(pauseResumeTextureRegion, 170
						+ pauseResumeTextureRegion.getRegionWidth() * 0.1f,
						297 + pauseResumeTextureRegion.getRegionHeight() * 0.1f,
						0.8f * pauseResumeTextureRegion.getRegionWidth(),
						0.8f * pauseResumeTextureRegion.getRegionHeight());
			}

		} else {
			DrawPauseResumeTextureRegion(spriteBatch, 1, 1);
		}
	}

}
