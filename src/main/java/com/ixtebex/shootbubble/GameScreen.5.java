package com.ixtebex.shootbubble;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ixtebex.shootbubble.objects.BubbleObject;
import com.ixtebex.shootbubble.objects.BubbleObjectDeque;
import com.ixtebex.shootbubble.objects.DragonObject;
import com.ixtebex.shootbubble.objects.FireBubbleObject;
import com.ixtebex.shootbubble.objects.LauncherBubbleObject;
import com.ixtebex.shootbubble.objects.LauncherLineObject;
import com.ixtebex.shootbubble.objects.LauncherObject;
import com.ixtebex.shootbubble.particular.ParticularDeque;
import com.ixtebex.shootbubble.scene.WorldMap;
import com.ixtebex.shootbubble.shared.SharedPreferenceObject;
import java.util.Map;

/**
 * Screen for both modes. modelStyle 0 uses worldMap and 1 uses arcadeWorldMap. The static fields
 * are shared by every instance.
 */
public class GameScreen extends InputAdapter implements Screen {

    //游戏关卡当前帧率
    public static float tempFps = 0;

    //获取所有颜色所对应的的纹理集合
    public static Map<Integer,TextureRegion> bubbleColorToTextureRegionMap;
    //总分
    public static int totalScores = 0;
    //火焰泡泡变换，为true时转化为火焰泡泡
    public static boolean transferToFireBubble = false;
    //泡泡下降的帧数
    public static int currentFallingFrameCount = 0;
    //泡泡是否正在下降
    public static boolean isFalling = false;
    //已发射泡泡计数，用于计算下降行数
    public static int currentDownBubbleIndex = 0;
    /**
     * Classic mode increments this on each drop, and a win overwrites it with shots fired / 6.
     */
    public static int downRowsCount = 0;

    private WorldMap arcadeWorldMap;
    private WorldMap worldMap;
    private TextureRegion blackTextureRegion;
    private int currentLauncherBubbleIndex;
    private int game_status;
    public boolean isShopButtonTouchDown;
    private LauncherBubbleObject launcherBubbleObject;
    private int modelStyle;
    private ReadyGoDialog readyGoDialog;
    private ShopDialog shopDialog;
    private SpriteBatch spriteBatch;

    //已用时间（毫秒）
    private long usedTime;

    private boolean isSwapBubbleHandTouchDown;

    private LauncherObject launcherObject;
    //渐显时每一帧的黑色遮罩透明度
    private final float[] alpha;

    /**
     * 下一个要发射的泡泡
     */
    private LauncherBubbleObject nextLauncherBubbleObject;
    private LauncherLineObject launcherLineObject;
    private CircularQueue circleQueue;

    /**
     * The flag is cleared only when launcherBubbleObject exists. If it is null, the request stays
     * pending and is retried on the next call.
     */
    public void CheckTransferToFireBubble(){
        if(transferToFireBubble){
            // A bubble already in flight cannot change, so the waiting next bubble becomes the
            // fire bubble. Otherwise the bubble still on the launcher is replaced.
            if(launcherBubbleObject != null && launcherBubbleObject.hasLaunchered){
                /**
                 * 物理机制：
                 * 1、如果发射的泡泡处于飞行状态，就转换下一个即将发射的泡泡；
                 * 2、如果发射的还没被触碰，就转换当前即将出现的泡泡；
                 * 3、支持转换成功之后，重置是否可以转换的变量；
                 */
                FireBubbleObject fireBubbleObject = BubbleObjectDeque.AllocFireBubbleObject();
                fireBubbleObject.CloneBubble(nextLauncherBubbleObject);
                nextLauncherBubbleObject = fireBubbleObject;

                transferToFireBubble = false;
            }else if(launcherBubbleObject != null && !launcherBubbleObject.hasLaunchered){
                FireBubbleObject fireBubbleObject =  BubbleObjectDeque.AllocFireBubbleObject();
                fireBubbleObject.CloneBubble(launcherBubbleObject);
                launcherBubbleObject = fireBubbleObject;

                transferToFireBubble = false;
            }
        }
    }

    //更新泡泡的位置：按帧速率或者按照时间更新泡泡的位置
    public void UpdateIceLauncherBubber(float delta){
        // At a mean of 15 fps or less, the bubble moves per frame. Above that, it moves by elapsed
        // time. Only game_status 0 with a non-empty map moves it at all.
        tempFps =  circleQueue.GetMean();

        if(tempFps <= 15){
            if(modelStyle == 0){
                if(launcherBubbleObject != null && game_status == 0 && worldMap != null
                        && worldMap.GetBubbleMap() != null && worldMap.GetCurrentMapRows() > 0){
                    launcherBubbleObject.UpdateBubblePositionByFrame(worldMap,0,delta);
                }

            }else if(modelStyle == 1){
                if(game_status == 0 && arcadeWorldMap != null && arcadeWorldMap.GetBubbleMap() != null
                        && arcadeWorldMap.GetCurrentMapRows() > 0 && launcherBubbleObject != null && arcadeWorldMap != null){
                    launcherBubbleObject.UpdateBubblePositionByFrame(arcadeWorldMap,1,delta);
                }
            }
        }else{
            if(modelStyle == 0){
                if(launcherBubbleObject != null && game_status == 0 && worldMap != null
                        && worldMap.GetBubbleMap() != null && worldMap.GetCurrentMapRows() > 0){
                    launcherBubbleObject.UpdateBubblePositionByTime(worldMap,0,delta);
                }

            }else if(modelStyle == 1){
                if(game_status == 0 && arcadeWorldMap != null && arcadeWorldMap.GetBubbleMap() != null
                        && arcadeWorldMap.GetCurrentMapRows() > 0 && launcherBubbleObject != null && arcadeWorldMap != null){
                    launcherBubbleObject.UpdateBubblePositionByTime(arcadeWorldMap,1,delta);
                }
            }
        }
    }

    //检测当前发射的泡泡是否与泡泡地图中的泡泡发生碰撞
    public void CheckLauncherBubberIsConllision(){
        if(launcherBubbleObject != null && launcherBubbleObject.GetIsFixed()){
            if(modelStyle == 0){
                // In classic mode the map drops one row when the counter reaches 5, 11, 17 and so
                // on, before it is incremented below. Each drop adds 80 falling frames, so drops
                // that arrive close together stack their frames.
                if(currentLauncherBubbleIndex != 0 && (currentLauncherBubbleIndex+1) % 6 == 0){
                    /**
                     * 物理机制：
                     * 1、每发射6个泡泡，地图下降一行；
                     */
                    currentFallingFrameCount = currentFallingFrameCount + 80;
                    downRowsCount++;
                    isFalling = true;
                }
            }

            // The waiting bubble is promoted before a new one is rolled. If there is no next
            // bubble, the fixed bubble stays as current.
            if(this.nextLauncherBubbleObject != null){
                this.launcherBubbleObject = this.nextLauncherBubbleObject;
            }

            /**
             * 物理机制：
             * 1、如果当前泡泡的颜色不在地图中，则重新随机一个颜色；
             */
            if(launcherBubbleObject != null && !CheckLauncherBubbleInMap()){
                if(modelStyle == 0){
                    this.launcherBubbleObject.color = GetRandomColor(worldMap);
                }else{
                    this.launcherBubbleObject.color = GetRandomColor(arcadeWorldMap);
                }
            }

            // The counters below advance only when the rolled color has a texture. If it has none,
            // no new next bubble is built this time.
            this.color = -1;
            if(modelStyle == 0){
                this.color = GetRandomColor(worldMap);
            }else{
                this.color = GetRandomColor(arcadeWorldMap);
            }
            if(bubbleColorToTextureRegionMap.containsKey(color)){
                // The next bubble is placed at 364.5, 59.5 and starts unfixed.
                this.nextLauncherBubbleObject = new LauncherBubbleObject(bubbleColorToTextureRegionMap.get(color),
                        color,
                        -1,
                        -1,
                        364.5f,
                        59.5f);
                this.nextLauncherBubbleObject.SetIsFixed(false);
                currentLauncherBubbleIndex++;
                currentDownBubbleIndex++;

            }
        }
    }

    public void UpdateLauncherLine(){
        if(launcherLineObject != null){
            launcherLineObject.SetPointFlashTime();
        }
    }

    public void UpdateFallingBubblesPosition(float delta,final WorldMap map){
        if(map != null && map.reallyFallingBubblesDeque != null){
            for(int i=0;i<map.reallyFallingBubblesDeque.size();i++){
                BubbleObject fallingBubble = map.reallyFallingBubblesDeque.get(i);
                if(fallingBubble != null){
                    /**
                     * 物理机制：
                     * 1、游戏进行中按时间更新掉落泡泡的位置，否则保持不动；
                     */
                    if(game_status == 0 || game_status == 8){
                        // Passing 0 outside play keeps the bubble positioned but frozen.
                        fallingBubble.UpdateFallingPosition(delta);
                    }else{
                        fallingBubble.UpdateFallingPosition(0);
                    }

                    /**
                     * 物理机制：
                     * 1、如果下降的泡泡低于安全线，停止该泡泡的移动；
                     * 2、将其从掉落队列中删除；
                     * 3、回收所有泡泡资源，重新利用
                     */
                    if(fallingBubble.CheckIsLowerThanSecurity()){
                        // Each bubble that crosses the line spawns a particle at its x and y 60,
                        // then stops moving.
                        ParticularDeque.AllocSecurityLineParticular(fallingBubble.color,fallingBubble.GetCenterX(),60.0f);
                        fallingBubble.speedX = 0;
                        fallingBubble.speedY = 0;

                        // The floating score appears only for falls that are not part of game
                        // failure. totalScores below adds fallingScores in both cases.
                        if(!fallingBubble.isGameFailFalling){
                            ParticularDeque.AllocScoresParticular(fallingBubble.centerX,fallingBubble.centerY,fallingBubble.fallingScores);
                        }

                        //获得总分
                        totalScores = (totalScores + fallingBubble.fallingScores);

                        BubbleObjectDeque.RecoveryAllBubbleObject(fallingBubble);

                        /**
                         * 物理机制：
                         * 1、从掉落数组中删除掉落到底部的泡泡
                         */
                        map.reallyFallingBubblesDeque.removeElement(fallingBubble);
                    }
                }
            }
        }
    }

    private int passIndex = 1;
    private int sceneIndex = 0;
    private int index;
    public void DrawGameShowScene(float delta){
        usedTime = (long)(usedTime + delta * 1000);

        // usedTime is in milliseconds, so each alpha entry lasts 20 ms, and a 10-entry table fades
        // over 200 ms. This local hides the field index that the tail swing uses.
        int index = (int)(usedTime/20);
        if(alpha != null){
            if(index >= 0 && index < alpha.length){
                DrawGameRunningScene(delta);

                DrawBlackTextureRegion(alpha[index]);
            }else{
                usedTime = 0;
                if(modelStyle == 0){
                    game_status = 5;
                }else if(modelStyle == 1){
                    game_status = 0;
                }

                DrawGameRunningScene(delta);

                DrawBlackTextureRegion(0);

                PlayReadyGo();
            }
        }else {
            usedTime = 0;
            if(modelStyle == 0){
                game_status = 5;
            }else if(modelStyle == 1){
                game_status = 0;
            }

            DrawGameRunningScene(delta);

            DrawBlackTextureRegion(0);

            PlayReadyGo();

        }
    }

    /**
     * Alpha is clamped to the range 0 to 1 and drawn over the full 480x800 area. The batch tint is
     * then reset to opaque white so later draws are not faded.
     */
    public void DrawBlackTextureRegion(float alpha){
        if(alpha <= 0){alpha = 0;}
        if(alpha >= 1){alpha = 1;}
        if(blackTextureRegion != null){
            spriteBatch.setColor(1.0f, 1.0f, 1.0f, alpha);
            spriteBatch.draw(blackTextureRegion,0,0,480,800);

            spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1);
        }
    }

    public void DrawGameReadyScene(float delta){
        DrawGameRunningScene(delta);

        if(readyGoDialog != null){
            readyGoDialog.DrawReadyGoTextureRegion(spriteBatch, delta);
        }
    }

    /**
     * Draw order is stacking order, because later calls paint over earlier ones. The dragon shadow
     * goes before the dragon, and the shop button is drawn last so it stays on top.
     */
    public void DrawGameRunningScene(float delta){
        DrawingBackground();

        DrawingFallingBubbles(delta);

        DrawingFallingBubbleParticular(delta);

        //根据模式选择绘制安全线所用的地图
        if(modelStyle == 0){
            DrawingSecurityLine(worldMap,delta);
        }else{
            DrawingSecurityLine(arcadeWorldMap,delta);
        }

        //画出发射线
        DrawingIceLauncherLine();

        if(modelStyle == 0){

            DrawingTopStarsLine();
        }


        DrawingWorldMap(delta);

        DrawingBubbleScores(delta);

        DrawLeftAndRightFence();

        DrawingDragonShader();

        //画龙
        DrawDragonAllFace(delta);


        //画左右下角树叶
        DrawBottomLeftAndRightLeaf();

        //闪电动画
        DrawLightingParticular(delta);

        //闪电泡泡
        DrawLightingBubble(delta);

        DrawExplotionBubble(delta);
        DrawBombBubble(delta);
        DrawFireBubble(delta);
        DrawLightingStarsParticular(delta);
        DrawingFireParticular(delta);
        DrawWaterParticular(delta);
        DrawingIceLauncher();

        //画泡泡碰撞墙的粒子动画
        DrawingWallConllisionParticular();

        //变化泡泡：可以看动画效果
        DrawingChangeBubble();

        DrawingExplosionBubble(delta);



        DrawIceParticular(delta);
        DrawingBombParticular(delta);
        DrawingComboParticular(delta);
        DrawingGradeParticular(delta);

        DrawingLeaf();

        DrawBottomRightGradeBackground();
        DrawBottomRightGradeStarProcess();
        if(modelStyle == 0){
            DrawBottomRightGradeStar();
        }


        DrawingPauseButton();

        DrawingTotalScores();
        DrawingHighScores();

        DrawingPassIndex();
        DrawingLevelUpParticular(delta);


        DrawingRowsScoresParticular(delta);

        if(modelStyle == 0){
            // The hand hint shows only in classic scene 0, pass 2, until the swap hand has been
            // touched. It animates only while running.
            if(sceneIndex == 0 && passIndex == 2 && !isSwapBubbleHandTouchDown){
                if(game_status == 0){
                    DrawingHandHint(delta);
                }else{
                    DrawingHandHint(0);
                }
            }
        }

        DrawingShopButton();
    }

    private TextureRegion fireBubbleBackgroundTextureRegion,fireBubbleTextureRegion,fireBubbleTouchDownTextureRegion,fireBubbleAddTextureRegion;
    private Rectangle fireBubbleRectangle,fireBubbleAddRectangle;

    public void DrawingShopButton(){
        if(fireBubbleBackgroundTextureRegion != null){
            spriteBatch.draw(fireBubbleBackgroundTextureRegion, 24f, 17f,69f,70f);
        }
        if(fireBubbleRectangle != null){
            if(isShopButtonTouchDown){
                if(fireBubbleTouchDownTextureRegion != null){
                    spriteBatch.draw(fireBubbleTouchDownTextureRegion, fireBubbleRectangle.x, fireBubbleRectangle.y, fireBubbleRectangle.width, fireBubbleRectangle.height);
                }
            }else{
                if(fireBubbleTextureRegion != null){
                    spriteBatch.draw(fireBubbleTextureRegion, fireBubbleRectangle.x, fireBubbleRectangle.y, fireBubbleRectangle.width, fireBubbleRectangle.height);
                }
            }
        }

        if(shopDialog != null){
            // The add badge shows only when a shop dialog exists and no fire bubbles are left.
            if(SharedPreferenceObject.bubbleCount <= 0){
                if(fireBubbleAddTextureRegion != null && fireBubbleAddRectangle!= null){
                    spriteBatch.draw(fireBubbleAddTextureRegion, fireBubbleAddRectangle.x, fireBubbleAddRectangle.y, fireBubbleAddRectangle.width,  fireBubbleAddRectangle.height);
                }
            }
        }
    }

    private FailedDialog failedDialog;
    private Rectangle failedMenuButtonRectangle;
    private Rectangle failedTryAgainButtonRectangle;
    public void DrawGameFailedScene(float delta){
        DrawingBackground();

        if(modelStyle == 1){
            DrawingWorldMap(delta);

            DrawingSecurityLine(arcadeWorldMap,delta);
        }

        if(modelStyle == 0){
            DrawingTopStarsLine();
        }

        if(modelStyle == 0){
            DrawingSecurityLine(worldMap,delta);
        }else{
            DrawingSecurityLine(arcadeWorldMap,delta);
        }

        DrawLeftAndRightFence();

        DrawDragonAllFace(delta);

        DrawBottomLeftAndRightLeaf();

        DrawingIceLauncher();

        DrawingLeaf();

        DrawingChangeBubble();

        DrawingPauseButton();

        DrawBottomRightGradeBackground();
        DrawBottomRightGradeStarProcess();
        if(modelStyle == 0){
            DrawBottomRightGradeStar();
        }

        DrawingTotalScores();
        DrawingHighScores();

        DrawingPassIndex();
        DrawingShopButton();

        if(failedDialog != null){
            failedDialog.DrawFailedDialog(spriteBatch,delta,modelStyle);
        }else{
            // The failed dialog is created on the first failed frame. The menu and retry
            // rectangles are handed over only at that moment.
            failedDialog = new FailedDialog(240f,420f,436,585);
            failedDialog.SetMenuButtonRectangle(failedMenuButtonRectangle);
            failedDialog.SetTryAgainButtonRectangle(failedTryAgainButtonRectangle);

            failedDialog.DrawFailedDialog(spriteBatch,delta,modelStyle);
        }
    }

    //主要画龙、主要绘画动画图片
    private DragonObject dragonObject;
    //龙的状态：0龙是普通状态，1龙是吹泡泡状态，2是龙的胜利状态，3是龙看向发射方向的状态，4龙的出汗状态
    private int dragonStatus;

    private int color;
    private float angle;
    /**
     * In arcade mode status 2 draws no dragon. The status check runs after drawing, so a change of
     * pose shows from the next frame.
     */
    public void DrawDragonAllFace(float delta){
        switch (dragonStatus){
            case 0:
                DrawingDragonNormal(delta);
                break;
            case 1:
                //画龙吹泡泡
                DrawingDragonPassBubble(delta);
                break;
            case 2:
                //目前只是用于经典版
                if(modelStyle == 0){
                    DrawingDragonVictory(delta);
                }
                break;
            case 3:
                DrawingDragonLook(delta);
                break;
            case 4:
                DrawingDragonSweat(delta);
                break;
            default:
                break;
        }

        CheckDragonStatus(delta);
    }

    public void DrawingDragonShader(){
        if(dragonObject != null){
            dragonObject.DrawDragonShader(spriteBatch);
        }
    }

    public void CheckDragonStatus(float delta){
        // The bubble-passing pose lasts 400 ms of accumulated delta, then returns to normal.
        if(dragonStatus == 1){
            if(dragonObject != null){
                dragonObject.SetPassBubbleUsedTime(dragonObject.GetPassBubbleUsedTime() + (long)(1000 * delta));
                if(dragonObject.GetPassBubbleUsedTime() >= 400){
                    dragonObject.SetPassBubbleUsedTime(0);
                    dragonStatus = 0;
                }
            }
        }else if(dragonStatus == 0){
            if(dragonObject != null){
                // The eyes animate only while running and hold their frame otherwise.
                if(game_status == 0){
                    dragonObject.DrawDragonEye(spriteBatch, delta);
                }else{
                    dragonObject.DrawDragonEye(spriteBatch, 0);
                }
            }

            CheckDragonVictory();
        }else if(dragonStatus == 4){
            if(modelStyle == 0){
                // Sweating ends once column 0 of the lowest row has centerY - 22.5 above 237.94.
                // The row index is bounds-checked before the array is read. A null cell in column
                // 0 keeps the dragon sweating.
                if(worldMap != null && worldMap.GetCurrentMapRows() >= 1 && worldMap.GetCurrentMapRows()-1 < worldMap.GetCurrentMapMaxRows()
                        && worldMap.GetBubbleMap() != null && worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows()-1][0] != null
                        && worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows()-1][0].centerY - 22.5f > 237.94f){
                    dragonStatus = 0;
                }
            }else if(modelStyle == 1){
                if(arcadeWorldMap != null && arcadeWorldMap.GetCurrentMapRows() >= 1
                        && arcadeWorldMap.GetCurrentMapRows()-1 < arcadeWorldMap.GetCurrentMapMaxRows()
                        && arcadeWorldMap.GetBubbleMap() != null && arcadeWorldMap.GetBubbleMap()[arcadeWorldMap.GetCurrentMapRows()-1][0] != null
                        && arcadeWorldMap.GetBubbleMap()[arcadeWorldMap.GetCurrentMapRows()-1][0].centerY - 22.5f> 237.94f){
                    dragonStatus = 0;
                }
            }

            CheckDragonVictory();
        }
    }

    /**
     * Victory fires when the classic map has no rows left. It sets dragonStatus to 2, and
     * CheckDragonStatus never calls back here from status 2, so the laugh and row scores run once.
     */
    public void CheckDragonVictory(){
        if(modelStyle == 0){
            if(worldMap != null && worldMap.GetCurrentMapRows() <= 0){
                dragonStatus = 2;

                PlayDragonLaugh();
                // downRowsCount is rebuilt from shots fired, not from the running count. For
                // example, 20 shots give 3, so 11 row-score particles spawn.
                downRowsCount = currentDownBubbleIndex / 6;
                for(int i=0;i<(14-downRowsCount);i++){
                    if(i == 0){
                        // Row i sits at y 190.5 + i*38.97 and is worth 135*(14 - downRowsCount - i
                        // - 1). With downRowsCount 3, row 0 gives 1350 and row 10 gives 0. If
                        // downRowsCount is 14 or more, no rows spawn.
                        ParticularDeque.AllocRowScoresParticular(240f,190f+0.5f,135 * (14 - downRowsCount-1));
                    }else{
                        ParticularDeque.AllocRowScoresParticular(240f,190f+0.5f+i*38.97f,135 * (14 - downRowsCount-i-1));
                    }
                }
            }
        }
    }

    public void DrawingDragonNormal(float delta){
        //画龙的第二只手
        DrawDragonSecondHand(346.5f,44f,0);
        //摇动的龙尾巴
        DrawingDragonTailSwing(delta);

        //画龙身
        DrawingDragonBody();

        //画正在等待的泡泡
        if(modelStyle == 0){
            // Classic mode hides the waiting bubbles in statuses 8 and 6 and once the map is
            // empty.
            if((worldMap != null && worldMap.GetCurrentMapRows() > 0) && (game_status != 8) && (game_status != 6)){
                DrawingIceLauncherBubber(delta);
                DrawNextWantToLauncherBubble(delta);
            }
        }else if(modelStyle == 1){
            if(arcadeWorldMap != null && arcadeWorldMap.GetCurrentMapRows() > 0){
                DrawingIceLauncherBubber(delta);

                DrawNextWantToLauncherBubble(delta);
            }
        }

        //画龙的手
        DrawingDragonHand(0);
    }

    public void DrawingDragonLook(float delta){
        //画龙的第二只手
        DrawDragonSecondHand(346.5f,44f,0);
        DrawingDragonTailSwing(delta);


        //根据发射角度画龙看的方向
        if(this.launcherObject != null){
            this.angle = launcherObject.GetAngle();
            // The gaze follows the launcher angle in bands: 15-70 draws pose 2, 70-120 draws pose
            // 1, and 120-165 draws pose 0. Angles outside 15-165 draw no body that frame.
            if(angle >= 15 && angle <=70){
                DrawingDragonLookBody(2);
            }else if(angle > 70 && angle <= 120){
                DrawingDragonLookBody(1);
            }else if(angle > 120 && angle <=165){
                DrawingDragonLookBody(0);
            }
        }

        // Waiting bubbles are hidden in statuses 6, 8 and 13.
        if((game_status != 8) && (game_status != 6) && (game_status != 13)){
            if(modelStyle == 0 && worldMap != null && worldMap.GetCurrentMapRows() > 0){
                DrawingIceLauncherBubber(delta);
                DrawNextWantToLauncherBubble(delta);
            }else if(modelStyle == 1){
                DrawingIceLauncherBubber(delta);

                DrawNextWantToLauncherBubble(delta);
            }
        }

        //画龙的手
        DrawingDragonHand(0);
    }

    public void DrawingDragonSweat(float delta){
        //画龙的第二只手
        DrawDragonSecondHand(350.5f,44f,0);
        DrawingDragonTailSwing(delta);


        DrawingDragonBodySweat(delta);


        if((game_status != 8) && (game_status != 6) && (game_status != 13)){
            if(modelStyle == 0 && worldMap != null && worldMap.GetCurrentMapRows() > 0){
                DrawingIceLauncherBubber(delta);
                DrawNextWantToLauncherBubble(delta);
            }else if(modelStyle == 1 && arcadeWorldMap != null && arcadeWorldMap.GetCurrentMapRows() > 0){
                DrawingIceLauncherBubber(delta);

                DrawNextWantToLauncherBubble(delta);
            }
        }

        //画龙的手
        DrawingDragonHand(0);
    }

    public void DrawingDragonBodySweat(float delta){
        if(dragonObject != null){
            if(game_status == 0 || game_status == 8){
                dragonObject.DrawBodySweat(spriteBatch,delta);
            }else{
                dragonObject.DrawBodySweat(spriteBatch,0);
            }
        }
    }

    /**
     * Tail swing runs on a 70 ms step and a 1400 ms cycle. Steps 0-4 draw angles 0 to 4, steps
     * 5-14 draw 5 down to -4, and steps 15-19 draw -5 up to -1. The timer advances only while
     * game_status is 0. The reset at 20 is tested on the step computed before advancing, so one
     * frame at step 20 or more draws angle 0.
     */
    public void DrawingDragonTailSwing(float delta){
        if(dragonObject != null){
            index = (int)(dragonObject.GetDragonTailUsedTime() / 70);

            if(index >= 0 && index < 5){
                DrawDragonTail(index);
            }else if(index >= 5 && index < 15){
                DrawDragonTail(10 - index);
            }else if(index >= 15 && index < 20){
                DrawDragonTail(index - 20);
            }else{
                DrawDragonTail(0);
            }

            if(game_status == 0){
                dragonObject.SetDragonTailUsedTime(dragonObject.GetDragonTailUsedTime() + (long)(1000 * delta));
            }

            if(index >= 20){dragonObject.SetDragonTailUsedTime(0);}
        }
    }

    public void DrawingDragonPassBubble(float delta){
        //画龙的第二只手
        DrawDragonSecondHand(354.5f,44f, -30.0f);

        // The tail is held at a fixed -15 while passing a bubble, instead of swinging.
        DrawDragonTail(-15.0f);

        DrawingDragonBodySecond();

        if((game_status != 8) && (game_status != 6) && (game_status != 13)){
            if(modelStyle == 0 && worldMap != null && worldMap.GetCurrentMapRows() > 0){
                DrawingIceLauncherBubber(delta);
                DrawNextWantToLauncherBubble(delta);
            }else if(modelStyle == 1 && arcadeWorldMap != null && arcadeWorldMap.GetCurrentMapRows() > 0){
                DrawingIceLauncherBubber(delta);

                DrawNextWantToLauncherBubble(delta);
            }
        }

        //画龙的手
        DrawingDragonHand(-20.0f);
    }

    public void DrawDragonTail(float angle){
        if(dragonObject != null){
            dragonObject.DrawDragonTail(spriteBatch,angle);
        }
    }

    /**
     * The paused scene reuses the running scene with the same delta. Animations gated on
     * game_status 0 stay frozen under the overlay.
     */
    public void DrawGamePauseScene(float delta) {

        DrawGameRunningScene(delta);

        DrawGamePauseTextures(delta);

    }
}
