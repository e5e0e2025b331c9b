/*
 * Plays a level-up animation for one region centred at x 240: it pops in through a table of scale
 * steps, holds at full size, then rises about 28 px while fading. DrawLevelUpStarParticular is
 * called every frame. Its first call plays the sound, and later calls turn elapsed milliseconds
 * into a 40 ms step index that picks the phase, setting hasComplete once the index reaches 32.
 * Init resets the timer and alpha for a replay.
 */
package com.ixtebex.shootbubble.particular;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.ShootBubbleGame;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;

/**
 * 升级星星动画
 *
 */
public class LevelUpStarParticular extends SingleParticular {
	// 帧率的比例显示
	private final int SHOW_FRAME = 2;
	/**
	 * Base height 500; the region is centred 74 px above it, at y 574.
	 */
	private final float POSITION_Y = 450 + 50;
	private int index;
	private float rate;	
	/**
	 * One scale per 40 ms step for the first 400 ms, overshooting to 1.09 before settling at 1.04.
	 */
	private final float [] showRate = new float[]{0.5f, 0.58f, 0.66f, 0.74f, 0.82f, 0.9f, 0.98f, 1.06f, 1.09f, 1.04f};
	
	// 是否完成
	private boolean hasComplete = false;

	// 用掉的总时间
	private long usedTime = 0;
	
	// 图元alpha值
	private float levelUpAlpha = 1.0f;
	
	private boolean firstShow = true;

	public LevelUpStarParticular() {

	}

	/**
	 * 初始化数据
	 */
	@Override
	public void Init() {
		hasComplete = false;
		usedTime = 0;
		levelUpAlpha = 1.0f;
		firstShow = true;
	}

	public boolean GetHasComplete() {
		return hasComplete;
	}

	public void SetHasComplete(boolean hasComplete) {
		this.hasComplete = hasComplete;
	}
	
	/**
	 * 绘制
	 * @param spriteBatch
	 * @param delta
	 * @param levelUpTextureRegion
	 */
	public void DrawLevelUpStarParticular(SpriteBatch spriteBatch, float delta,
		TextureRegion levelUpTextureRegion) {
		// The first call only plays the sound and draws nothing; elapsed time is counted from the
		// next call.
		if(firstShow) {
			firstShow = false;
			PlayLevelUp();
		} else {
			usedTime += delta * 1000;
			// 每40毫秒一帧
			index = (int) (usedTime / 40);
			if (showRate != null && index >= 0 && index < showRate.length) {
				if(levelUpTextureRegion != null) {
					// Pop-in phase, index 0..9: writes the inherited x, y, width and height so the
					// scaled region stays centred on (240, 574).
					width = levelUpTextureRegion.getRegionWidth() * showRate[index];
					height = levelUpTextureRegion.getRegionHeight() * showRate[index];
					x = 240 - width / 2;
					y = POSITION_Y + 74 - height / 2;
					spriteBatch.draw(levelUpTextureRegion, x, y, width, height);
				}
			}
			// Hold phase, index 10..14 (400..599 ms): full size, no tint.
			if(showRate != null && (index - showRate.length) >= 0 
					&& (index - showRate.length) < 0.5f * showRate.length) {
				if(levelUpTextureRegion != null) {
					spriteBatch.draw(levelUpTextureRegion, 240 - levelUpTextureRegion.getRegionWidth() / 2, POSITION_Y + 74 - levelUpTextureRegion.getRegionHeight() / 2, levelUpTextureRegion.getRegionWidth(), levelUpTextureRegion.getRegionHeight());
				}
			}
			// 向上升高
			if(showRate != null && (index - showRate.length) >= 0.5f * showRate.length 
					&& (index - showRate.length) < 2.2f * showRate.length) {
				if(levelUpTextureRegion != null) {
					// Rise phase, index 15..31 (600..1279 ms), drawn with the fading tint, which
					// is reset afterwards.
					spriteBatch.setColor(1.0f, 1.0f, 1.0f, levelUpAlpha);
					// rate = (index - 15) / 17 runs from 0 to 16/17, lifting the region up to
					// about 28 px; index 23 gives 8/17, about 14 px.
					rate = (index - 1.5f*showRate.length) / (1.7f * showRate.length);
					spriteBatch.draw(levelUpTextureRegion, 240 - levelUpTextureRegion.getRegionWidth() / 2, 30*rate + POSITION_Y + 74 - levelUpTextureRegion.getRegionHeight() / 2, levelUpTextureRegion.getRegionWidth(), levelUpTextureRegion.getRegionHeight());
					spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				}

				// Alpha drops by 1/34 per drawn frame in this phase rather than per millisecond,
				// so how far it fades before the end depends on the frame rate.
				levelUpAlpha -= 1.0f / (3.4f * showRate.length);
				if(levelUpAlpha <= 0) {
					levelUpAlpha = 0.0f;
				}
				if(levelUpAlpha >= 1.0f) {
					levelUpAlpha = 1.0f;
				}
			}
			// Done at index 32, which is 1280 ms; alpha and firstShow are re-armed here, but
			// usedTime is reset only in Init.
			if (index >= 3.2f * showRate.length) {
				hasComplete = true;
				levelUpAlpha = 1.0f;
				firstShow = true;
			}
		}
	}
	
	/**
	 * 播放升级音效
	 */
	public void PlayLevelUp() {
		// The sound plays only if the loading screen, its asset manager and the level_up sound are
		// all available.
		if(ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null
				&& ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.level_up)) {
			ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager()
					.get(SoundNameString.level_up,Sound.class));
		}
	}
	
}
