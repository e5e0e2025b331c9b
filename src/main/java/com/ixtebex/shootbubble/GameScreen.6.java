package com.ixtebex.shootbubble;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.ixtebex.shootbubble.font.NumberClass;
import com.ixtebex.shootbubble.objects.BubbleBackground;
import com.ixtebex.shootbubble.objects.BubbleObject;
import com.ixtebex.shootbubble.objects.BubbleObjectDeque;
import com.ixtebex.shootbubble.objects.Fence;
import com.ixtebex.shootbubble.objects.LauncherBubbleObject;
import com.ixtebex.shootbubble.objects.LauncherLineObject;
import com.ixtebex.shootbubble.objects.LauncherObject;
import com.ixtebex.shootbubble.objects.Leaf;
import com.ixtebex.shootbubble.particular.IceParticular;
import com.ixtebex.shootbubble.particular.LevelUpStarParticular;
import com.ixtebex.shootbubble.particular.LightingParticular;
import com.ixtebex.shootbubble.particular.LightingStarsParticular;
import com.ixtebex.shootbubble.particular.ParticularDeque;
import com.ixtebex.shootbubble.particular.RowScoresParticular;
import com.ixtebex.shootbubble.particular.SecurityLineParticular;
import com.ixtebex.shootbubble.particular.WaterParticular;
import com.ixtebex.shootbubble.scene.WorldMap;
import java.util.Map;
import java.util.Vector;

/**
 * Draws every game scene. game_status decides whether effects and delay timers advance, freeze or
 * are hidden.
 */
public class GameScreen extends InputAdapter implements Screen {

    private SpriteBatch spriteBatch;
    private TextureRegion circleTextureRegion;
    private TextureRegion handTextureRegion;
    private TextureRegion hintTextureRegion;
    private TextureRegion swapBubbleTextureRegion;
    private Vector3 touchdownPoint;
    /**
     * Scratch values, overwritten each time the aiming line is drawn.
     */
    private float srcX, srcY, destX, destY;
    /**
     * Static, so the score is shared by all GameScreen instances and kept while the class is
     * loaded. The effect methods below add to it.
     */
    public static int totalScores = 0;
    private float hintAlpha;
    private NumberClass passIndexNumberClass;
    private VictoryDialog victoryDialog;
    private ShopDialog shopDialog;
    private PauseDialog pauseDialog;
    private HighScoresScreen highScoresDialog;
    private AreYouSureDialog areYouSureDialog;

    private TextureRegion rowScoresTextureRegion;

    // Levels up particular
    private TextureRegion levelUpTextureRegion;

    private TextureRegion[] waterBubbleExplosionTextureRegion;
    private TextureRegion[] iceBubbleExplosionTextureRegion;

    // Lighting particular
    private TextureRegion[] lightingParticularTextureRegion;

    // Lighting stars particular
    private TextureRegion lightingStarsParticularTextureRegion;

    // Security line particular
    private TextureRegion[] securityLineParticularTextureRegion;

    // Color bubble map
    public static Map<Integer, TextureRegion> bubbleColorToTextureRegionMap;
    public static Map<Integer, TextureRegion> launcherPointColorToTextureRegionMap;

    // Launcher bubble object
    private LauncherBubbleObject launcherBubbleObject;

    /**
     * Shared static lists. Each entry is drawn until its delay runs out, then recovered to the
     * bubble pool and removed.
     */
    public static Vector<BubbleObject> lightingBubbleDeque;
    public static Vector<BubbleObject> explosionBubbleDeque;
    public static Vector<BubbleObject> bombBubbleDeque;
    public static Vector<BubbleObject> fireBubbleDeque;
    private BubbleBackground bubbleBackground;
    private Fence leftFence;
    private Fence rightFence;
    private LauncherObject launcherObject;
    private LauncherLineObject launcherLineObject;
    private Leaf bottomLeftLeaf;
    private Leaf bottomRightLeaf;
    private int modelStyle; // default is 0
    private int sceneIndex; // default is 0
    private WorldMap worldMap;
    private WorldMap arcadeWorldMap;
    private boolean isMovedInSwapRectangle;
    private int color;
    private int passIndex = 1;
    private int index;
    /**
     * Millisecond accumulators for the two hint animations. They loop every 1600 ms.
     */
    private long hintOneUsedTime;
    private long hintTwoUsedTime;
    private boolean isHintContentShow;
    private boolean isSwapBubbleHintShow;

    // Game status
    private int game_status;
    private boolean isScreenTouchDown;

    public void DrawGameAreYouSureScene(float delta) {
        // The running scene is drawn first so the dialog appears over the live board. With no
        // dialog, only the board shows.
        DrawGameRunningScene(delta);
        DrawGameAreYouSureTextures(delta);
    }

    public void DrawGameShopScene(float delta) {
        DrawGameRunningScene(delta);
        if (shopDialog != null) {
            shopDialog.DrawShopDialog(spriteBatch, delta, passIndexNumberClass);
        }
    }

    public void DrawHighScoresScene(float delta) {
        DrawGameRunningScene(delta);
        if (highScoresDialog != null) {
            highScoresDialog.DrawHighScoresDialog(spriteBatch, delta);
        }
    }

    /**
     * Layers are drawn back to front. The victory dialog comes after the HUD so it covers it, and
     * the star particles come last so they sit above the dialog.
     */
    public void DrawGameVictoryScene(float delta) {
        DrawingBackground();
        // modelStyle 0 uses worldMap; any other value uses arcadeWorldMap.
        if (modelStyle == 0) {
            DrawingSecurityLine(worldMap, delta);
        } else {
            DrawingSecurityLine(arcadeWorldMap, delta);
        }
        // The top stars line belongs to modelStyle 0 only.
        if (modelStyle == 0) {
            DrawingTopStarsLine();
        }
        DrawLeftAndRightFence();
        DrawingDragonShader();
        DrawingDragonVictory(delta);
        DrawBottomLeftAndRightLeaf();
        DrawingIceLauncher();
        DrawingLeaf();
        DrawingChangeBubble();
        DrawingPauseButton();
        DrawBottomRightGradeBackground();
        DrawBottomRightGradeStarProcess();
        DrawBottomRightGradeStar();
        DrawingTotalScores();
        DrawingHighScores();
        DrawingPassIndex();
        DrawingShopButton();

        if (victoryDialog != null) {
            victoryDialog.DrawingShowVictoryDialog(spriteBatch, delta);
        }

        DrawStarsParticular();
    }

    public void DrawGameRateScene(float delta) {
        // The rating scene reuses the victory layout unchanged.
        DrawGameVictoryScene(delta);
    }

    public void DrawGamePauseTextures(float delta) {
        if (pauseDialog != null) {
            pauseDialog.DrawPauseDialog(spriteBatch, delta);
        }
    }

    public void DrawGameAreYouSureTextures(float delta) {
        if (areYouSureDialog != null) {
            areYouSureDialog.DrawAreYouSureDialog(spriteBatch, delta);
        }
    }

    // Background
    public void DrawingBackground() {
        if (bubbleBackground != null) {
            bubbleBackground.DrawGameBackground(spriteBatch);
        }
    }

    // Left and Right Fence
    public void DrawLeftAndRightFence() {
        if (leftFence != null) {
            leftFence.DrawFence(spriteBatch, 6);
        }
        if (rightFence != null) {
            rightFence.DrawFence(spriteBatch, 6);
        }
    }

    public void DrawBottomLeftAndRightLeaf() {
        if (bottomLeftLeaf != null) {
            bottomLeftLeaf.DrawLeaf(spriteBatch);
        }

        if (bottomRightLeaf != null) {
            bottomRightLeaf.DrawLeaf(spriteBatch);
        }
    }

    // Launcher
    public void DrawingIceLauncher() {
        if (launcherObject != null) {
            launcherObject.Draw(spriteBatch);
        }
    }

    // Launcher line
    public void DrawingIceLauncherLine() {
        // The aiming line shows only while a touch is held outside the swap area, the bubble has
        // not been fired, and the status is 0.
        if (!isMovedInSwapRectangle && touchdownPoint != null && isScreenTouchDown && launcherBubbleObject != null &&
                launcherLineObject != null && !launcherBubbleObject.hasLaunchered && game_status == 0) {
            color = launcherBubbleObject.GetBubbleColor();
            // Fixed start point at the horizontal centre of the 480-wide layout.
            srcX = 240.0f;
            srcY = 65.5f;
            destX = launcherLineObject.GetDestX();
            destY = launcherLineObject.GetDestY();

            // No line is drawn for a color that has no launcher-point texture.
            if (launcherPointColorToTextureRegionMap != null && launcherPointColorToTextureRegionMap.containsKey(color)) {
                launcherLineObject.Draw(spriteBatch,
                        launcherPointColorToTextureRegionMap.get(color),
                        srcX,
                        srcY,
                        destX,
                        destY);
            }
        }
    }

    // Draw water particular; it only advances while the game status is 0 or 8, and is hidden in status 13
    public void DrawWaterParticular(float delta) {
        if (ParticularDeque.useWaterParticularList != null) {
            for (int i = 0; i < ParticularDeque.useWaterParticularList.size(); i++) {
                WaterParticular waterParticular = ParticularDeque.useWaterParticularList.get(i);
                if (waterParticular != null) {
                    if (game_status == 0 || game_status == 8) {
                        waterParticular.DrawWaterParticular(spriteBatch, delta, bubbleColorToTextureRegionMap.get(8), waterBubbleExplosionTextureRegion);
                    } else if (game_status != 13) {
                        waterParticular.DrawWaterParticular(spriteBatch, 0, bubbleColorToTextureRegionMap.get(8), waterBubbleExplosionTextureRegion);
                    }

                    if (waterParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryWaterParticular(waterParticular);
                    }
                }
            }
        }
    }

    public void DrawIceParticular(float delta) {
        if (ParticularDeque.usedIceBubbleList != null) {
            for (int i = 0; i < ParticularDeque.usedIceBubbleList.size(); i++) {
                IceParticular iceParticular = ParticularDeque.usedIceBubbleList.get(i);
                if (iceParticular != null) {
                    // Same rule as the water effect. Statuses 0 and 8 advance by delta, other
                    // statuses freeze at delta 0, and status 13 draws nothing. Completion is still
                    // checked in status 13.
                    if (game_status == 0 || game_status == 8) {
                        iceParticular.DrawIceParticular(spriteBatch, delta, game_status, iceBubbleExplosionTextureRegion);
                    } else if (game_status != 13) {
                        iceParticular.DrawIceParticular(spriteBatch, 0, game_status, iceBubbleExplosionTextureRegion);
                    }
                    if (iceParticular.GetHasComplete()) {
                        // The flag is cleared before the instance returns to the pool, so it does
                        // not carry into the next use.
                        iceParticular.SetHasComplete(false);
                        ParticularDeque.RecoveryIceParticular(iceParticular);
                    }
                }
            }
        }
    }

    public void DrawingLevelUpParticular(float delta) {
        // Level-up stars exist only in modelStyle 1, and row scores only in modelStyle 0.
        if (modelStyle == 1 && ParticularDeque.useLevelUpParticularList != null) {
            for (int i = 0; i < ParticularDeque.useLevelUpParticularList.size(); i++) {
                LevelUpStarParticular levelUpStarParticular = ParticularDeque.useLevelUpParticularList.get(i);
                if (levelUpStarParticular != null) {
                    // Unlike water and ice, level-up stars are still drawn in status 13. Only
                    // statuses 0 and 8 advance them.
                    if (game_status == 0 || game_status == 8) {
                        levelUpStarParticular.DrawLevelUpStarParticular(spriteBatch, delta, levelUpTextureRegion);
                    } else {
                        levelUpStarParticular.DrawLevelUpStarParticular(spriteBatch, 0, levelUpTextureRegion);
                    }
                    if (levelUpStarParticular.GetHasComplete()) {
                        levelUpStarParticular.SetHasComplete(false);
                        ParticularDeque.RecoveryLevelUpParticularList(levelUpStarParticular);
                    }
                }
            }
        }
    }

    public void DrawingRowsScoresParticular(float delta) {
        if (modelStyle == 0 && ParticularDeque.useRowScoresParticularList != null) {
            for (int i = 0; i < ParticularDeque.useRowScoresParticularList.size(); i++) {
                RowScoresParticular rowScoresParticular = ParticularDeque.useRowScoresParticularList.get(i);
                if (rowScoresParticular != null) {
                    // Row scores advance only in status 0, not in status 8.
                    if (game_status == 0) {
                        rowScoresParticular.DrawRowScoresParticular(spriteBatch, delta, rowScoresTextureRegion);
                    } else {
                        rowScoresParticular.DrawRowScoresParticular(spriteBatch, 0, rowScoresTextureRegion);
                    }

                    if (rowScoresParticular.GetHasComplete()) {
                        // Each finished row-score effect adds 1000 to the shared total once,
                        // because its flag is cleared before recycling.
                        totalScores += 1000;
                        rowScoresParticular.SetHasComplete(false);
                        ParticularDeque.RecoveryRowScoresParticularList(rowScoresParticular);
                    }
                }
            }
        }
    }

    public void DrawGameHintScene(float delta) {
        DrawGameRunningScene(delta);
        DrawingToturials(delta);
    }

    public void DrawingToturials(float delta) {
        if (sceneIndex == 0 && passIndex == 1) {
            // hintOneUsedTime is a long, so the compound assignment drops the fraction each frame.
            // At 60 fps, delta 0.0166 adds 16 ms, not 16.6.
            hintOneUsedTime += 1000f * delta;
            // One cycle lasts 1600 ms. Values 0..1 fade in over 800 ms and values 1..2 fade out as
            // 2 - hintAlpha. For example, 1200 ms gives hintAlpha 1.5 and a drawn alpha of 0.5.
            hintAlpha = hintOneUsedTime / 800.0f;

            if (hintAlpha >= 0 && hintAlpha < 1) {
                spriteBatch.setColor(1f, 1f, 1f, hintAlpha);
            } else if (hintAlpha >= 1 && hintAlpha <= 2) {
                isHintContentShow = true;
                if (2 - hintAlpha <= 0) {
                    hintAlpha = 2;
                }

                if (2 - hintAlpha >= 1) {
                    hintAlpha = 1;
                }
                spriteBatch.setColor(1f, 1f, 1f, 2 - hintAlpha);
            } else {
                spriteBatch.setColor(1f, 1f, 1f, 0f);
                // Past 1600 ms the timer restarts, and this frame draws fully transparent.
                hintOneUsedTime = 0;
            }

            DrawingCircle();
            DrawingHand();

            // isHintContentShow is never cleared in this class. After the first fade-in, the hint
            // text stays fully opaque while the circle and hand keep pulsing.
            if (isHintContentShow) {
                spriteBatch.setColor(1f, 1f, 1f, 1f);
            }

            DrawingHint();

            // Restore the opaque tint so later batch draws are not faded.
            spriteBatch.setColor(1f, 1f, 1f, 1f);
        }
    }

    public void DrawingHandHint(float delta) {
        // Same long truncation as the first hint timer.
        hintTwoUsedTime += 1000f * delta;
        // Index steps every 80 ms. Indices 0..9 fade in from 0.0 to 0.9, and 10..19 fade out as
        // (20 - index) / 10, from 1.0 to 0.1. For example, 1040 ms gives index 13 and alpha 0.7.
        index = (int) (hintTwoUsedTime / 80);

        if (index >= 0 && index < 10) {
            hintAlpha = index / 10.0f;
        } else if (index >= 10 && index < 20) {
            isSwapBubbleHintShow = true;

            hintAlpha = (20 - index) / 10.0f;
            if (hintAlpha <= 0) {
                hintAlpha = 0;
            }

            if (hintAlpha >= 1) {
                hintAlpha = 1;
            }
        } else {
            // On restart, hintAlpha keeps the previous frame's value for this one frame.
            hintTwoUsedTime = 0;
        }

        spriteBatch.setColor(1f, 1f, 1f, hintAlpha);
        DrawingSwapHand();

        // Like the first hint, once the swap hint has faded in, its text stays fully opaque.
        if (isSwapBubbleHintShow) {
            spriteBatch.setColor(1f, 1f, 1f, 1f);
        }
        DrawingSwapBubbleHint();

        spriteBatch.setColor(1f, 1f, 1f, 1f);
    }

    public void DrawingSwapBubbleHint() {
        if (swapBubbleTextureRegion != null) {
            // Centred on the 480-wide layout with integer division, so a 300-pixel-wide region
            // gives x = 90.
            spriteBatch.draw(swapBubbleTextureRegion, (480 - swapBubbleTextureRegion.getRegionWidth()) / 2, 180,
                    swapBubbleTextureRegion.getRegionWidth(), swapBubbleTextureRegion.getRegionHeight());
        }
    }

    public void DrawingHint() {
        if (hintTextureRegion != null) {
            spriteBatch.draw(hintTextureRegion, 65, 400,
                    hintTextureRegion.getRegionWidth(),
                    hintTextureRegion.getRegionHeight());
        }
    }

    public void DrawingCircle() {
        if (circleTextureRegion != null) {
            spriteBatch.draw(circleTextureRegion, 295, 345,
                    circleTextureRegion.getRegionWidth(),
                    circleTextureRegion.getRegionHeight());
        }
    }

    public void DrawingHand() {
        if (handTextureRegion != null) {
            spriteBatch.draw(handTextureRegion, 300, 285,
                    handTextureRegion.getRegionWidth(),
                    handTextureRegion.getRegionHeight());
        }
    }

    public void DrawingSwapHand() {
        if (handTextureRegion != null) {
            // Rotation is 180 degrees about the region's bottom-left corner (origin 0,0). The
            // flipped hand therefore extends left of x 350 and below y 200.
            spriteBatch.draw(handTextureRegion, 350, 200, 0, 0, handTextureRegion.getRegionWidth(),
                    handTextureRegion.getRegionHeight(), 1, 1, 180);
        }
    }

    public void DrawLightingParticular(float delta) {
        if (ParticularDeque.useLightingParticularList != null) {
            for (int i = 0; i < ParticularDeque.useLightingParticularList.size(); i++) {
                LightingParticular lightingParticular = ParticularDeque.useLightingParticularList.get(i);
                if (lightingParticular != null) {
                    // Statuses 0 and 8 animate the effect, other statuses freeze it, and status 13
                    // hides it.
                    if (game_status == 0 || game_status == 8) {
                        lightingParticular.DrawLightingParticular(spriteBatch, delta, lightingParticularTextureRegion);
                    } else if (game_status != 13) {
                        lightingParticular.DrawLightingParticular(spriteBatch, 0, lightingParticularTextureRegion);
                    }
                    if (lightingParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryLightingParticular(lightingParticular);
                    }
                }
            }
        }
    }

    public void DrawLightingBubble(float delta) {
        if (lightingBubbleDeque != null) {
            for (int i = 0; i < lightingBubbleDeque.size(); i++) {
                BubbleObject bubbleObject = lightingBubbleDeque.get(i);
                if (bubbleObject != null) {
                    // Delay timers count milliseconds and advance only in statuses 0 and 8. In any
                    // other status the bubble stays drawn and is not recovered.
                    if (bubbleObject.usedDelayTime < bubbleObject.lightingDelayTime) {
                        bubbleObject.Draw(spriteBatch, delta);

                        if (game_status == 0 || game_status == 8) {
                            bubbleObject.SetUsedDelayTime(bubbleObject.usedDelayTime + (long) (1000f * delta));
                        }
                    } else {
                        // The explosion effect is spawned even for color -1; only the score popup
                        // is skipped.
                        ParticularDeque.AllocExplosionParticular(bubbleObject.color, bubbleObject.centerX, bubbleObject.centerY);
                        if (bubbleObject.color != -1) {
                            // Shows 10 points but leaves totalScores unchanged.
                            ParticularDeque.AllocScoresParticular(bubbleObject.centerX, bubbleObject.centerY, 10);
                        }
                        // The bubble goes back to the pool before it leaves this list.
                        BubbleObjectDeque.RecoveryAllBubbleObject(bubbleObject);
                        lightingBubbleDeque.remove(bubbleObject);
                    }
                }
            }
        }
    }

    public void DrawExplotionBubble(float delta) {
        if (explosionBubbleDeque != null) {
            for (int i = 0; i < explosionBubbleDeque.size(); i++) {
                BubbleObject bubbleObject = explosionBubbleDeque.get(i);

                if (bubbleObject != null) {
                    if (bubbleObject.usedExplosionTime < bubbleObject.usedExplosionDelayTime) {
                        bubbleObject.Draw(spriteBatch, delta);

                        if (game_status == 0 || game_status == 8) {
                            bubbleObject.SetUsedExplosionTime(bubbleObject.usedExplosionTime + (long) (1000f * delta));
                        }
                    } else {
                        ParticularDeque.AllocExplosionParticular(bubbleObject.color, bubbleObject.centerX, bubbleObject.centerY);
                        ParticularDeque.AllocScoresParticular(bubbleObject.centerX, bubbleObject.centerY, bubbleObject.explosionScores);
                        // Here the popup value is also added to totalScores.
                        totalScores += bubbleObject.explosionScores;
                        BubbleObjectDeque.RecoveryAllBubbleObject(bubbleObject);
                        explosionBubbleDeque.remove(bubbleObject);
                    }
                }
            }
        }
    }

    public void DrawBombBubble(float delta) {
        if (bombBubbleDeque != null) {
            for (int i = 0; i < bombBubbleDeque.size(); i++) {
                BubbleObject bubbleObject = bombBubbleDeque.get(i);
                if (bubbleObject != null) {
                    if (bubbleObject.usedDelayTime < bubbleObject.bombDelayTime) {
                        bubbleObject.Draw(spriteBatch, delta);

                        if (game_status == 0 || game_status == 8) {
                            bubbleObject.SetUsedDelayTime(bubbleObject.usedDelayTime + (long) (1000f * delta));
                        }
                    } else {
                        if (bubbleObject.color != -1) {
                            // Shows 30 points only; bomb bubbles do not change totalScores here,
                            // unlike fire bubbles.
                            ParticularDeque.AllocScoresParticular(bubbleObject.centerX, bubbleObject.centerY, 30);
                        }
                        BubbleObjectDeque.RecoveryAllBubbleObject(bubbleObject);
                        bombBubbleDeque.remove(bubbleObject);
                    }
                }
            }
        }
    }

    public void DrawFireBubble(float delta) {
        if (fireBubbleDeque != null) {
            for (int i = 0; i < fireBubbleDeque.size(); i++) {
                BubbleObject bubbleObject = fireBubbleDeque.get(i);
                if (bubbleObject != null) {
                    if (bubbleObject.usedDelayTime < bubbleObject.fireDelayTime) {
                        bubbleObject.Draw(spriteBatch, delta);

                        if (game_status == 0 || game_status == 8) {
                            bubbleObject.SetUsedDelayTime(bubbleObject.usedDelayTime + (long) (1000f * delta));
                        }
                    } else {
                        if (bubbleObject.color != -1) {
                            // Fire bubbles add the same 30 points they display.
                            totalScores += 30;
                            ParticularDeque.AllocScoresParticular(bubbleObject.centerX, bubbleObject.centerY, 30);
                        }

                        BubbleObjectDeque.RecoveryAllBubbleObject(bubbleObject);
                        fireBubbleDeque.remove(bubbleObject);
                    }
                }
            }
        }
    }

    public void DrawLightingStarsParticular(float delta) {
        if (ParticularDeque.useLightingStarParticularList != null) {
            for (int i = 0; i < ParticularDeque.useLightingStarParticularList.size(); i++) {
                LightingStarsParticular lightingStarsParticular = ParticularDeque.useLightingStarParticularList.get(i);
                if (lightingStarsParticular != null) {
                    // Same status rule as the lighting effect: advance in 0 and 8, freeze
                    // otherwise, hide in 13.
                    if (game_status == 0 || game_status == 8) {
                        lightingStarsParticular.DrawLightingStarsParticular(spriteBatch, delta, lightingStarsParticularTextureRegion);
                    } else if (game_status != 13) {
                        lightingStarsParticular.DrawLightingStarsParticular(spriteBatch, 0, lightingStarsParticularTextureRegion);
                    }
                    if (lightingStarsParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryLightingStarParticular(lightingStarsParticular);
                    }
                }
            }
        }
    }

    public void DrawingFallingBubbleParticular(float delta) {
        if (ParticularDeque.useSecurityLineParticularList != null) {
            for (int i = 0; i < ParticularDeque.useSecurityLineParticularList.size(); i++) {
                SecurityLineParticular securityLineParticular = ParticularDeque.useSecurityLineParticularList.get(i);
                if (securityLineParticular != null) {
                    // Drawn in every status, including 13; it only advances in statuses 0 and 8.
                    if (game_status == 0 || game_status == 8) {
                        securityLineParticular.DrawSecurityLineParticular(spriteBatch, securityLineParticularTextureRegion, delta);
                    } else {
                        securityLineParticular.DrawSecurityLineParticular(spriteBatch, securityLineParticularTextureRegion, 0);
                    }
                    if (securityLineParticular.GetHasComplete()) {
                        ParticularDeque.RecoverySecurityLineParticular(securityLineParticular);
                    }
                }
            }
        }
    }
}
