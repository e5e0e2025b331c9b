/*
 * Shows the three scene tiles and a back button, and turns a completed press on one of them into a
 * screen switch. Each frame, render makes this screen the input processor. In status 0 it runs
 * UpdateGameLogic and then draws; in status 5 it draws under a black shade that fades out, then
 * switches to status 0. touchDown records a press only while ShootBubbleActivity.has_show is
 * false, and only on back or on an unlocked tile. touchUp turns that press into a flag and plays
 * the click, and UpdateGameLogic consumes the flag on the next running frame. Regions come from
 * the loading screen's asset manager through LoadTexture, and each draw here skips a region that
 * is still null.
 */
package com.ixtebex.shootbubble;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.ixtebex.shootbubble.math.OverlapTester;
import com.ixtebex.shootbubble.objects.SceneSlide;
import com.ixtebex.shootbubble.shared.SharedPreferenceObject;
import com.ixtebex.shootbubble.string.TextureName;
import com.ixtebex.shootbubblt.sound.ShootBubbleSound;
import com.ixtebex.shootbubblt.sound.SoundNameString;

/**
 * Puzzle scene select screen: the forest, crystal and gobi tiles stacked in the middle. gameStatus
 * 0 runs input and logic, 5 plays a fade-in and then switches to 0.
 */
public class SceneSelectScreen extends InputAdapter implements Screen {
	private Game game;
	private SpriteBatch spriteBatch;
	private Camera camera;
	private Vector3 touchPoint;
	/**
	 * 0 is running and 5 is the fade-in; any other value clears the screen, draws nothing and
	 * ignores touches.
	 */
	private int gameStatus;
	/**
	 * Milliseconds accumulated during the fade-in, reset to 0 when it ends so the next fade starts
	 * fully black.
	 */
	private long usedTime;
	/**
	 * The down flags are set when a press starts on a target, and touchUp turns them into up
	 * flags. The release point is not checked, so a press that slides off a tile still counts.
	 */
	private boolean isBackTouchDown;
	private boolean isBackTouchUp;
	private boolean isSceneTouchDown;
	private boolean isSceneTouchUp;
	
	// Scene entered on a tap. Callers preset it to the last played scene; a tap replaces it.
	private int currentSelectSceneIndex;
	
	private final int SCENE_COUNT = 3;
	/**
	 * Entry i is the atlas region for sceneRectangle[i] and for scene index i.
	 */
	private final String[] sceneTextureName = {"sceneForest", "sceneCrystal", "sceneGobi"};
	/**
	 * World units of the 480x800 view, top to bottom: y 520 to 680, 330 to 490 and 140 to 300, all
	 * spanning x 90 to 390.
	 */
	private final Rectangle[] sceneRectangle = new Rectangle[]{
		new Rectangle(90, 520, 300, 160),
		new Rectangle(90, 330, 300, 160),
		new Rectangle(90, 140, 300, 160)
	};
	private Rectangle backRectangle;
	private SceneSlide[] sceneSlide;
	
	/**
	 * Milliseconds per alpha step; with 21 steps the shade is gone once usedTime reaches 420.
	 */
	private final int SHOW_TIME = 20;
	private final float[] alpha = {
			1.0F, 0.95F, 0.9F, 0.85F, 0.8F, 0.75F, 0.7F, 0.65F,
			0.6F, 0.55F, 0.5F, 0.45F, 0.4F, 0.35F, 0.3F, 0.25F,
			0.2F, 0.15F, 0.1F, 0.05F, 0.0F
	};
	
	private TextureRegion backgroundTextureRegion;
	private TextureRegion backTextureRegion;
	private TextureRegion blackTextureRegion;
	
	public SceneSelectScreen(Game game, SpriteBatch spriteBatch, OrthographicCamera camera) {
		this.game = game;
		this.spriteBatch = spriteBatch;
		this.camera = camera;
		touchPoint = new Vector3();
		// Top-left corner of the view, x 24 to 101 and y 700 to 781, clear of every tile.
		backRectangle = new Rectangle(24, 700, 77, 81);
		
		sceneSlide = new SceneSlide[SCENE_COUNT];
		for (int i = 0; i < SCENE_COUNT; i++) {
			sceneSlide[i] = new SceneSlide();
			sceneSlide[i].SetAllRectangle(sceneRectangle[i]);
		}
	}
	
	public void LoadTexture() {
		if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
			if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.SCENE, TextureAtlas.class)) {
				TextureAtlas mTextureAtlas = ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.SCENE, TextureAtlas.class);
				// A region missing from the atlas makes the TextureRegion copy throw; the
				// exception is swallowed and the field keeps its previous value.
				try {
					backgroundTextureRegion = new TextureRegion(mTextureAtlas.findRegion(TextureName.SCENE_SELECT_BACKGROUND));
				} catch (Exception e) {
				}
			}
			
			if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.SCENE_PACK, TextureAtlas.class)) {
				TextureAtlas mTextureAtlas = ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.SCENE_PACK, TextureAtlas.class);
				// A failure part way through stops the rest of this block, so later regions and
				// slides keep their previous values.
				try {
					backTextureRegion = new TextureRegion(mTextureAtlas.findRegion("sceneBack"));
					blackTextureRegion = new TextureRegion(mTextureAtlas.findRegion(TextureName.HELP_SHADER));
					TextureRegion mLockedTextureRegion = new TextureRegion(mTextureAtlas.findRegion("sceneLocked"));
					TextureRegion mLockTextureRegion = new TextureRegion(mTextureAtlas.findRegion(TextureName.SCENE_SELECT_LOCK));
					// All three slides share the same locked and lock regions; only the scene
					// picture differs.
					for (int i = 0; i < SCENE_COUNT; i++) {
						sceneSlide[i].SetAllTextureRegion(
								new TextureRegion(mTextureAtlas.findRegion(sceneTextureName[i])),
								mLockedTextureRegion,
								mLockTextureRegion
						);
					}
				} catch (Exception e) {
				}
			}
		}
	}
	
	public void SetCurrentSelectSceneIndex(int index) {
		currentSelectSceneIndex = index;
	}
	
	/**
	 * The tiles do not move, so index positions nothing, and the locks are read every frame in
	 * DrawSceneSlide. Only a press left over when BACK switched screens is dropped here.
	 */
	public void InitSceneSelectSlide(int index) {
		isSceneTouchDown = false;
		isSceneTouchUp = false;
		isBackTouchDown = false;
		isBackTouchUp = false;
	}
	
	/**
	 * Scene 0 is always open; the next ones open when pass 64 of the previous scene has a star
	 * (SharedPreferenceObject.ReadSharedPreferences, GameScreen's next button after pass 64).
	 */
	public boolean GetSceneCanUse(int index) {
		if (index == 0) {
			return SharedPreferenceObject.firstCanUse;
		} else if (index == 1) {
			return SharedPreferenceObject.secondCanUse;
		} else if (index == 2) {
			return SharedPreferenceObject.thirdCanUse;
		}
		// Any index other than 0, 1 or 2 counts as locked.
		return false;
	}
	
	/**
	 * Page of the scene's last played pass, computed as in GameScreen.GetStopPassIndex.
	 */
	public int GetStopPassIndex(int index) {
		int stopIndex = 1;
		if (index == 0) {
			stopIndex = SharedPreferenceObject.firstStopIndex;
		} else if (index == 1) {
			stopIndex = SharedPreferenceObject.secondStopIndex;
		} else if (index == 2) {
			stopIndex = SharedPreferenceObject.thirdStopIndex;
		}
		// Sixteen passes per page: stop index 1 to 16 gives page 0, 17 gives 1 and 64 gives 3. An
		// unknown index keeps 1 and gives page 0.
		return (stopIndex - 1) / 16;
	}
	
	public void UpdateGameLogic() {
		if (isSceneTouchUp) {
			// Each flag is cleared before its switch, so it cannot fire again when this screen
			// returns.
			isSceneTouchUp = false;
			GoToPassSelectScreen();
		}
		
		if (isBackTouchUp) {
			isBackTouchUp = false;
			ReturnToModelSelectScreen();
		}
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Both are set again on every frame, so this screen receives touches and BACK as soon as
		// it is current.
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		spriteBatch.begin();
			switch (gameStatus) {
				case 0:
					UpdateGameLogic();
					DrawGameRunningScene();
					break;
					
				case 5:
					DrawGameReadyScene(delta);
					break;
					
				default:
					break;
			}
		spriteBatch.end();
	}
	
	public void DrawGameReadyScene(float delta) {
		// Seconds to milliseconds: at about 60 fps each frame adds roughly 16, and at usedTime 45
		// the index is 2, giving alpha 0.9.
		usedTime += 1000 * delta;
		int mCurrentIndex = (int)(usedTime / SHOW_TIME);
		
		if (mCurrentIndex >= 0 && mCurrentIndex < alpha.length) {
			DrawGameRunningScene();
			DrawBlackTextureRegion(alpha[mCurrentIndex]);
		} else {
			usedTime = 0;
			gameStatus = 0;
			
			DrawGameRunningScene();
		}
	}
	
	public void DrawBlackTextureRegion(float alpha) {
		if (blackTextureRegion != null) {
			// The colour is set back to opaque white so later draws in the same batch are not
			// faded.
			spriteBatch.setColor(1, 1, 1, alpha);
			spriteBatch.draw(blackTextureRegion, 0, 0, 480.0F, 800.0F);
			spriteBatch.setColor(1, 1, 1, 1);
		}
	}
	
	/**
	 * Draw order is background, tiles, then the back button, each drawn over the previous one.
	 */
	public void DrawGameRunningScene() {
		if (backgroundTextureRegion != null) {
			spriteBatch.draw(backgroundTextureRegion, 0, 0, 480.0F, 800.0F);
		}
		
		DrawSceneSlide();
		
		if (backTextureRegion != null) {
			spriteBatch.draw(backTextureRegion, backRectangle.x, backRectangle.y, backRectangle.width, backRectangle.height);
		}
	}
	
	/**
	 * The unlock flags can change while this screen is away (a victory on pass 64), so the lock
	 * is set from them on every frame.
	 */
	public void DrawSceneSlide() {
		for (int i = 0; i < SCENE_COUNT; i++) {
			sceneSlide[i].SetIsLocked(!GetSceneCanUse(i));
			sceneSlide[i].Draw(spriteBatch);
		}
	}
	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (ShootBubbleActivity.has_show == false) {
			// Converts screen pixels, whose y runs downward, into the camera's world units so they
			// can be compared with the rectangles.
			camera.unproject(touchPoint.set(x, y, 0));
			
			if (gameStatus == 0) {
				if (OverlapTester.pointInRectangle(backRectangle, touchPoint.x, touchPoint.y)) {
					isBackTouchDown = true;
				}
				
				// A locked scene takes no press.
				for (int i = 0; i < SCENE_COUNT; i++) {
					if (OverlapTester.pointInRectangle(sceneRectangle[i], touchPoint.x, touchPoint.y) && GetSceneCanUse(i)) {
						isSceneTouchDown = true;
						// The selected scene is replaced on the press, before the release is
						// known.
						currentSelectSceneIndex = i;
					}
				}
			}
		}
		
		return false;
	}
	
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// has_show is not checked here, but a down flag can only have been set while it was false.
		if (gameStatus == 0) {
			if (isBackTouchDown) {
				isBackTouchDown = false;
				isBackTouchUp = true;
				PlayButtonSound();
			}
			
			if (isSceneTouchDown) {
				isSceneTouchDown = false;
				isSceneTouchUp = true;
				PlayButtonSound();
			}
		}
		
		return false;
	}
	
	/**
	 * Same steps as GameScreen's return to the level list, plus SetSceneIndex and LoadTexture,
	 * without which PassSelectScreen has no digits and crashes. The page is that of the scene's
	 * last played pass.
	 */
	public void GoToPassSelectScreen() {
		// The page is read from the saved stop index of the newly selected scene before that scene
		// is stored.
		int mPage = GetStopPassIndex(currentSelectSceneIndex);
		
		SharedPreferenceObject.SetSceneStopIndex(currentSelectSceneIndex);
		
		ShootBubbleGame.passSelectScreen.SetSceneIndex(currentSelectSceneIndex);
		ShootBubbleGame.passSelectScreen.LoadTexture();
		ShootBubbleGame.passSelectScreen.UpdateNumber(mPage);
		ShootBubbleGame.passSelectScreen.ReSetSelectPassIndex(mPage);
		// The target is put in status 5 before it becomes current, just as
		// ReturnToModelSelectScreen does.
		ShootBubbleGame.passSelectScreen.SetGameStatus(5);
		game.setScreen(ShootBubbleGame.passSelectScreen);
	}
	
	public void ReturnToModelSelectScreen() {
		ShootBubbleGame.modelSelectScreen.SetGameStatus(5);
		game.setScreen(ShootBubbleGame.modelSelectScreen);
	}
	
	@Override
	public boolean keyDown(int keyCode) {
		// BACK skips the touch flags and switches at once, even during the fade-in. Returning true
		// consumes the key.
		if (keyCode == Input.Keys.BACK) {
			PlayButtonSound();
			ReturnToModelSelectScreen();
		} else {
			return super.keyDown(keyCode);
		}
		return true;
	}
	
	public void SetGameStatus(int status) {
		gameStatus = status;
	}
	
	public void PlayButtonSound() {
		if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
			if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.button_click)) {
				ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.button_click, Sound.class));
			}
		}
	}
	
	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		// Holds 0 while this screen is current; hide sets it back to -1.
		ShootBubbleActivity.current_screen_index = 0;
	}

	@Override
	public void hide() {
		ShootBubbleActivity.current_screen_index = -1;
	}

	@Override
	public void pause() {
		// Stops the scene music only if the asset manager exists and has it loaded.
		if (ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
			if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music)) {
				ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class));
			}
		}
	}
	
	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}
}
