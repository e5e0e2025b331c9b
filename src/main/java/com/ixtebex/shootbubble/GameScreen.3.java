package com.ixtebex.shootbubble;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.shared.SharedPreferenceObject;
import com.ixtebex.shootbubble.string.TextureName;

/**
 * Game screen that is also an InputProcessor through InputAdapter. This part holds the texture
 * regions the screen draws and loads them per theme in LoadTexturePack.
 */
public class GameScreen extends InputAdapter implements Screen
{
	    /**
     * 粒子效果的纹理
     */
    private TextureRegion pointTextureRegion[];
    /**
     * 泡泡的纹理
     */
    private TextureRegion bubbleTextureRegion[];
    /**
     * 背景纹理
     */
    private TextureRegion backgroundTextureRegion;
    /**
     * 左边围栏的背景纹理
     */
    private TextureRegion backgroundLeftFenceTextureRegion;
    /**
     * 右边围栏的背景图片
     */
    private TextureRegion backgroundRightFenceTextureRegion;
    /**
     * 屏幕顶部的树叶纹理
     */
    private TextureRegion topLeafTextureRegion;
    /**
     * 左边的树叶
     */
    private TextureRegion bottomLeftLeafTextureRegion;
    /**
     * 右边的树叶
     */
    private TextureRegion bottomRightLeafTextureRegion;
    /**
     * 发射器
     */
    private TextureRegion launcherTextureRegion;
    /**
     * 提示的图片
     */
    private TextureRegion hintTextureRegion;
    /**
     * hand手指的图片
     */
    private TextureRegion handTextureRegion;
    /**
     * circle影子小圆的图片
     */
    private TextureRegion circleTextureRegion;
    /**
     * 引导泡泡的切换图片
     */
    private TextureRegion swapBubbleTextureRegion;
    /**
     * 安全线的纹理
     */
    private TextureRegion[] securityLineTextureRegion;
    /**
     * 水泡破裂的纹理
     */
    private TextureRegion[] waterBubbleExplosionTextureRegion;
    /**
     * 冰冻泡泡破裂的纹理
     */
    private TextureRegion[] iceBubbleExplosionTextureRegion;
    /**
     * 普通的泡泡破裂的纹理
     */
    private TextureRegion[] normalBubbleExplosionTextureRegion;
    /**
     * 闪电泡泡的纹理
     */
    private TextureRegion[] lightingTextureRegion;
    /**
     * 闪电爆炸的纹理
     */
    private TextureRegion[] lightingParticularTextureRegion;
    /**
     * 小的闪电爆炸的纹理
     */
    private TextureRegion lightingSmallParticularTextureRegion;
    /**
     * 星星爆炸的纹理
     */
    private TextureRegion lightingStarsParticularTextureRegion;
    /**
     * 安全线的爆炸效果
     */
    private TextureRegion[] securityLineParticularTextureRegion;
    /**
     * 墙壁的粒子纹理
     */
    private TextureRegion wallParticularTextureRegion;
    /**
     * 炸弹泡泡的纹理
     */
    private TextureRegion[] bombTextureRegion;
    /**
     * 发出火焰的纹理
     */
    private TextureRegion[] fireInParticularTextureRegion;
    /**
     * 发出火焰泡泡上升的纹理
     */
    private TextureRegion[] fireOutParticularTextureRegion;
    /**
     * 火焰爆炸为点的纹理
     */
    private TextureRegion[] fireExplosionParticularTextureRegion;
    /**
     * 炸弹爆炸为点的纹理
     */
    private TextureRegion[] bombParticularTextureRegion;
    /**
     * 顶部的星星
     */
    private TextureRegion topStarsTextureRegion;
    /**
     * 龙的身体
     */
    private TextureRegion DragonBodyTextureRegion;
    /**
     * 龙的两只手
     */
    private TextureRegion DragonHandTextureRegion;
    /**
     * 龙的眼睛
     */
    private TextureRegion dragonEyeTextureRegion;
    /**
     * 切换泡泡的纹理
     */
    private TextureRegion changeBubbleTextureRegion;
    /**
     * Gray variant of the change bubble, taken from the second atlas alongside changeBubble.
     */
    private TextureRegion changeBubbleGrayTextureRegion;
    /**
     * 龙的身体左边的纹理
     */
    private TextureRegion dragonBodyLeftTextureRegion;
    /**
     * 龙的身体中间的纹理
     */
    private TextureRegion dragonBodyMiddleTextureRegion;
    /**
     * 龙的身体右边的纹理
     */
    private TextureRegion dragonBodyRightTextureRegion;
    /**
     * 黑色背景
     */
    private TextureRegion blackTextureRegion;
    /**
     * Combo文字的图片资源
     */
    private TextureRegion comboTextureRegion;
    /**
     * 乘号图片
     */
    private TextureRegion multiplicationTextureRegion;
    /**
     * 连接数的图片
     */
    private TextureRegion addRedTextureRegion;
    /**
     * 行数的分数
     */
    private TextureRegion rowScoresTextureRegion;
    /**
     * 底部的暂停按钮
     */
    private TextureRegion pauseButtonTextureRegion;
    /**
     * 龙流汗的纹理
     */
    private TextureRegion dragonBodySweatTextureRegion[];
    /**
     * 右下角分数条的背景
     */
    private TextureRegion gradeBackgroundTextureRegion;
    /**
     * 右下角星星背景
     */
    private TextureRegion gradeStarTextureRegion;
    /**
     * 右下角Excellent文字
     */
    private TextureRegion excellentTextureRegion;
    /**
     * 右下角Good文字
     */
    private TextureRegion goodTextureRegion;
    /**
     * 右下角Awesome文字
     */
    private TextureRegion aweSomeTextureRegion;
    /**
     * 右下角Great文字
     */
    private TextureRegion greatTextureRegion;
    /**
     * 右下角Unbelievable文字
     */
    private TextureRegion unbelievableTextureRegion;
    /**
     * 龙的第二只手
     */
    private TextureRegion dragonSecondHandTextureRegion;
    /**
     * 龙的第二只身体
     */
    private TextureRegion dragonSecondBodyTextureRegion;
    /**
     * 龙的尾巴
     */
    private TextureRegion dragonTailTextureRegion;
    /**
     * 龙的胜利的特效
     */
    private TextureRegion dragonVictoryTextureRegion[];
    /**
     * 龙的阴影
     */
    private TextureRegion dragonShaderTextureRegion;
    /**
     * levelUp特效
     */
    private TextureRegion levelUpTextureRegion;
    /***
     * 商店购买的背景
     */
    private TextureRegion shopBuyBackgroundTextureRegion;
    /**
     * 退出的按钮
     */
    private TextureRegion shopBuyCancelButtonTextureRegion;
    /**
     * 使用商店的背景
     */
    private TextureRegion shopUseUseBackgroundTextureRegion;
    /**
     * 使用商店的使用按钮
     */
    private TextureRegion shopUseUseButtonTextureRegion;
    /**
     * 火焰屏幕的背景
     */
    private TextureRegion fireBubbleBackgroundTextureRegion;
    /**
     * 左下角火焰泡泡的背景
     */
    private TextureRegion fireBubbleTextureRegion;
    /**
     * 火焰泡泡增加的图片
     */
    private TextureRegion fireBubbleAddTextureRegion;
    /**
     * 火焰泡泡按下的图片
     */
    private TextureRegion fireBubbleTouchDownTextureRegion;
    /**
     * 星星进度条的纹理
     */
    private TextureRegion[] starProcessTextureRegion;
    /**
     * Ready动画的纹理
     */
    private TextureRegion readyGoTextureRegion;
   /**
    * 让背景图片自适应屏幕
    */
    public int offsetWidth;
   /**
    * 让背景图片自适应屏幕
    */
   public int offsetHeight;
    /**
     * Scores的偏移量
     */
    public int scoresWidth;
    /**
     * Paired with scoresWidth. Both are set per theme in LoadTexturePack.
     */
    public int scoresHeight;
    /**
     * Combos的偏移量
     */
    public int combosOffsetHeight;
    /**
     * Paired with combosOffsetHeight. Both are set per theme in LoadTexturePack.
     */
    public int combosOffsetWidth;
	/*
	初始化纹理资源
	 */
	public void LoadTexturePack(final int index)
    {
        // Fills the texture regions and layout offsets for theme index 0, 1 or 2 from atlases the
        // two loading screens' asset managers must already hold. Nothing is queued for loading
        // here. Missing atlases or regions leave fields as they were, and every exception is
        // swallowed, so the caller cannot tell whether loading finished.
        if(ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null)
        {
            try
            {
                // The shop buy regions depend only on the FAILED_AND_GAMEOVER atlas and load
                // regardless of the theme index. If that atlas is not loaded, they keep their
                // previous values, which are null on the first call.
                if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.FAILED_AND_GAMEOVER,TextureAtlas.class))
                {
                    TextureAtlas textureAtlas = ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.FAILED_AND_GAMEOVER,TextureAtlas.class);
                    shopBuyCancelButtonTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.SHOP_BUY_CANCEL_BUTTON));
                    shopBuyBackgroundTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.SHOP_BUY_BACKGROUND));
                }
            }catch (Exception e){}

        }
        // This block runs whether or not the shop block above succeeded, because its exception was
        // already caught.
        if(ShootBubbleGame.loadingToGameScreen != null)
        {
            AssetManager assetManager = ShootBubbleGame.loadingToGameScreen.GetAssetsManager();
            try
            {
                if (assetManager != null)
                {
                    TextureAtlas textureAtlas1 = null;
                    TextureAtlas textureAtlas2 = null;
                    // Each theme's offsets are assigned before its atlases are checked, so they
                    // switch to the new theme even when those atlases are not loaded yet. An index
                    // other than 0, 1 or 2 changes no offset and leaves both atlases null.
                    if(index==0)
                    {
                        offsetHeight = 577;
                        offsetWidth = 375;
                        combosOffsetWidth = 375;
                        combosOffsetHeight = 636;
                        scoresHeight = 512;
                        scoresWidth = 746;
                        if(ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.FOREST_PACK_FIRST,TextureAtlas.class))
                        {
                            textureAtlas1 = ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.FOREST_PACK_FIRST,TextureAtlas.class);
                            if(textureAtlas1 != null)
                            {
                                backgroundTextureRegion  = new TextureRegion(textureAtlas1.findRegion(TextureName.FOREST_BACKGROUND));
                                backgroundLeftFenceTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.FOREST_LEFT_FENCE));
                                backgroundRightFenceTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.FOREST_RIGHT_FENCE));
                                bottomLeftLeafTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.FOREST_BOTTOM_LEFT_LEAF));
                                bottomRightLeafTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.FOREST_BOTTOM_RIGHT_LEAF));
                                // findRegion returns null for a name the atlas does not contain,
                                // and the TextureRegion copy constructor or getTexture then
                                // throws. The catch below swallows that, and every field not yet
                                // assigned in this call keeps its earlier value.
                                firstTexture = textureAtlas1.findRegion(TextureName.FOREST_BACKGROUND).getTexture();
                            }
                        }
                        if(ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.FOREST_PACK_SECOND,TextureAtlas.class))
                        {
                            textureAtlas2 = ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.FOREST_PACK_SECOND,TextureAtlas.class);
                            if(textureAtlas2 != null)
                            {
                                topLeafTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.FOREST_LEAF));
                                launcherTextureRegion  = new TextureRegion(textureAtlas2.findRegion(TextureName.FOREST_LAUNCHER));
                                // secondTexture is the page that holds the READYGO region, not the
                                // launcher's page. The star progress strips further down are cut
                                // from it by pixel position.
                                secondTexture = textureAtlas2.findRegion(TextureName.READYGO).getTexture();
                                // The hint, hand, circle and swap regions are set only for index
                                // 0. Themes 1 and 2 keep whatever an earlier call left, which is
                                // null if the forest theme was never loaded.
                                hintTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.FOREST_HINT));
                                handTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.FOREST_HAND));
                                circleTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.FOREST_CIRCLE));
                                swapBubbleTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.SWAP_BUBBLE));
                            }
                        }
                    }else
                    if(index == 1)
                    {
                        offsetWidth = 375;
                        offsetHeight = 571;
                        combosOffsetWidth = 375;
                        combosOffsetHeight = 630;
                        scoresWidth = 746;
                        scoresHeight = 506;
                        if(ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.CRYSTAL_PACK_FIRST,TextureAtlas.class))
                        {
                            textureAtlas1 = ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.CRYSTAL_PACK_FIRST,TextureAtlas.class);
                            if(textureAtlas1 != null)
                            {
                                backgroundTextureRegion  = new TextureRegion(textureAtlas1.findRegion(TextureName.CRYSTAL_BACKGROUND));
                                backgroundLeftFenceTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.CRYSTAL_LEFT_FENCE));
                                backgroundRightFenceTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.CRYSTAL_RIGHT_FENCE));
                                bottomLeftLeafTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.CRYSTAL_BOTTOM_LEFT_LEAF));
                                bottomRightLeafTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.CRYSTAL_BOTTOM_RIGHT_LEAF));
                                firstTexture = textureAtlas1.findRegion(TextureName.CRYSTAL_BACKGROUND).getTexture();
                            }
                        }
                        if(ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.CRYSTAL_PACK_SECOND,TextureAtlas.class))
                        {
                            textureAtlas2 = ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.CRYSTAL_PACK_SECOND,TextureAtlas.class);
                            if(textureAtlas2 != null)
                            {
                                topLeafTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.CRYSTAL_LEAF));
                                launcherTextureRegion  = new TextureRegion(textureAtlas2.findRegion(TextureName.CRYSTAL_LAUNCHER));
                                secondTexture = textureAtlas2.findRegion(TextureName.READYGO).getTexture();
                            }
                        }
                    }
                    else
                    if(index==2)
                    {

                        offsetWidth = 346;
                        offsetHeight = 571;
                        combosOffsetWidth = 701;
                        combosOffsetHeight = 506;
                        scoresHeight = 630;
                        scoresWidth = 362;
                        if(ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.GOBI_PACK_FIRST,TextureAtlas.class))
                        {
                            textureAtlas1 = ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.GOBI_PACK_FIRST,TextureAtlas.class);
                            if(textureAtlas1 != null)
                            {
                                backgroundTextureRegion  = new TextureRegion(textureAtlas1.findRegion(TextureName.GOBI_BACKGROUND));
                                backgroundLeftFenceTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.GOBI_LEFT_FENCE));
                                backgroundRightFenceTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.GOBI_RIGHT_FENCE));
                                bottomLeftLeafTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.GOBI_BOTTOM_LEFT_LEAF));
                                bottomRightLeafTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.GOBI_BOTTOM_RIGHT_LEAF));
                                firstTexture = textureAtlas1.findRegion(TextureName.GOBI_BACKGROUND).getTexture();
                            }
                        }
                        if(ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.GOBI_PACK_SECOND,TextureAtlas.class))
                        {
                            textureAtlas2 = ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.GOBI_PACK_SECOND,TextureAtlas.class);
                            if(textureAtlas2!=null)
                            {
                                topLeafTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.GOBI_LEAF));
                                launcherTextureRegion  = new TextureRegion(textureAtlas2.findRegion(TextureName.GOBI_LAUNCHER));
                                secondTexture = textureAtlas2.findRegion(TextureName.READYGO).getTexture();
                            }
                        }
                    }
                    // The shared regions load only when both atlases of the chosen theme were
                    // found. Otherwise every field below keeps its value from a previous call, or
                    // null.
                    if(textureAtlas1 != null && textureAtlas2 != null)
                    {
                        // A new array replaces the old one on every pass that gets this far.
                        // Anything still holding the previous array keeps the previous regions.
                        bubbleTextureRegion    = new TextureRegion[18];
                        // Both bubble path tables must hold at least 18 names. A shorter table
                        // throws inside the loop, the exception is swallowed, and every region
                        // after this point is left from the previous call or null.
                        if(SharedPreferenceObject.colorBilingOpen == false)
                            for(int i = 0;i < 18;i++)
                            {
                                bubbleTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.bubbleTexturePath[i]));
                            }
                        else
                        {
                            for(int i = 0;i < 18;i++)
                            {
                                bubbleTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.bubbleColorTexturePath[i]));
                            }
                        }
                        // Each array size below must not exceed the length of its path table in
                        // TextureName. Each name must also exist in the atlas that loop reads
                        // from, since the two packs hold different regions.
                        pointTextureRegion     = new TextureRegion[8];
                        for(int i =0;i < 8;i++)
                        {
                            pointTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.pointTexturePath[i]));
                        }
                        normalBubbleExplosionTextureRegion = new TextureRegion[5];
                        for(int i = 0;i < 5;i++)
                        {
                            normalBubbleExplosionTextureRegion[i] = new TextureRegion(textureAtlas2.findRegion(TextureName.bubbleExplosionTexturePath[i]));
                        }
                        securityLineTextureRegion = new TextureRegion[2];
                        for(int i = 0;i  < 2;i++)
                        {
                            securityLineTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.securityLineTexturePath[i]));
                        }
                        waterBubbleExplosionTextureRegion = new TextureRegion[4];
                        for(int i = 0; i < 4;i ++)
                        {
                            waterBubbleExplosionTextureRegion[i] = new TextureRegion(textureAtlas2.findRegion(TextureName.waterBubbleExplosionTexturePath[i]));
                        }
                        iceBubbleExplosionTextureRegion = new TextureRegion[4];
                        for(int i = 0;i < 4;i++)
                        {
                            iceBubbleExplosionTextureRegion[i] = new TextureRegion(textureAtlas2.findRegion(TextureName.iceBubbleExplosionTexturePath[i]));
                        }
                        lightingTextureRegion = new TextureRegion[5];
                        for(int i = 0;i < 5;i++)
                        {
                            lightingTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.lightingTexturePath[i]));
                        }

                        lightingSmallParticularTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.LIGHTING_SMALL_PARTICULAR));
                        lightingParticularTextureRegion = new TextureRegion[4];
                        for(int i = 0;i < 4;i++)
                        {
                            lightingParticularTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.lightingParticularTexturePath[i]));
                        }
                        lightingStarsParticularTextureRegion = new TextureRegion(textureAtlas1.findRegion(TextureName.LIGHTING_STAR_PARTICULAR));
                        securityLineParticularTextureRegion = new TextureRegion[9];
                        for(int i = 0;i < 9;i++)
                        {
                            securityLineParticularTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.securityLineParticularTexturePath[i]));
                        }
                        bombTextureRegion = new TextureRegion[3];
                        for(int i = 0;i < 3;i++)
                        {
                            bombTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.bombTexturePath[i]));
                        }
                        fireInParticularTextureRegion = new TextureRegion[3];
                        for(int i = 0;i < 3;i++)
                        {
                            fireInParticularTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.fireInParticularTexturePath[i]));
                        }
                        fireOutParticularTextureRegion = new TextureRegion[4];
                        for(int i = 0;i < 4;i++)
                        {
                            fireOutParticularTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.fireOutParticularTexturePath[i]));
                        }
                        fireExplosionParticularTextureRegion = new TextureRegion[8];
                        for(int i = 0;i < 8;i++)
                        {
                            fireExplosionParticularTextureRegion[i] = new TextureRegion(textureAtlas2.findRegion(TextureName.fireExplosionParticularPath[i]));
                        }
                        bombParticularTextureRegion  = new TextureRegion[7];
                        for(int i = 0; i < 7;i++)
                        {
                            bombParticularTextureRegion[i] = new TextureRegion(textureAtlas2.findRegion(TextureName.bombParticularTexturePath[i]));
                        }
                        // 前7格取自第二张纹理中的一像素高的条带，后两格来自图集
                        starProcessTextureRegion = new TextureRegion[9];
                        // The first seven star progress slots are cut straight from secondTexture
                        // as one-pixel-high strips, 13 pixels wide at x 244, read upward. i = 0
                        // takes row 509 and i = 6 takes row 503. These coordinates only hold while
                        // the strip sits on the same texture page as the READYGO region. If
                        // secondTexture is null, those slots stay null.
                        for(int i =0;i < 7;i++)
                        {
                            if(secondTexture != null)
                                starProcessTextureRegion[i] = new TextureRegion(secondTexture,244,502 + 7 - (i),13,1);
                        }
                        // Slots 7 and 8 come from entries 1 and 2 of starProcessTexturePath. Entry
                        // 0 is not read here.
                        if(starProcessTextureRegion != null && starProcessTextureRegion.length > 7)
                        starProcessTextureRegion[7] = new TextureRegion(textureAtlas2.findRegion(TextureName.starProcessTexturePath[1]));
                        if(starProcessTextureRegion != null && starProcessTextureRegion.length > 8)
                        starProcessTextureRegion[8] = new TextureRegion(textureAtlas2.findRegion(TextureName.starProcessTexturePath[2]));
                        // 加载胜利特效
                        dragonVictoryTextureRegion = new TextureRegion[5];
                        for(int i = 0 ;i< 5;i++)
                        {
                            dragonVictoryTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.dragonVictoryPath[i]));
                        }
                        // 加载龙流汗的纹理

                        dragonBodySweatTextureRegion = new TextureRegion[2];
                        for(int i = 0;i < 2;i++)
                        {
                            dragonBodySweatTextureRegion[i] = new TextureRegion(textureAtlas1.findRegion(TextureName.dragonBodySweatPath[i]));
                        }
                        // 加载龙的第二只手
                        dragonSecondHandTextureRegion = new TextureRegion(textureAtlas1.findRegion("dragonHandSecond"));
                        // These literal names must match the packed region names exactly as
                        // spelled. Moving a region to the other pack means switching between
                        // textureAtlas1 and textureAtlas2 here.
                        dragonSecondBodyTextureRegion = new TextureRegion(textureAtlas1.findRegion("dragonBodySecond"));
                        dragonTailTextureRegion = new TextureRegion(textureAtlas1.findRegion("dragonTail"));
                        levelUpTextureRegion = new TextureRegion(textureAtlas2.findRegion("levelup"));
                        wallParticularTextureRegion = new TextureRegion(textureAtlas2.findRegion("wallParticular"));
                        // 顶部星星
                        topStarsTextureRegion = new TextureRegion(textureAtlas1.findRegion("topStars"));
                        // 龙的身体
                        DragonBodyTextureRegion = new TextureRegion(textureAtlas1.findRegion("dragonBody"));
                        DragonHandTextureRegion = new TextureRegion(textureAtlas1.findRegion("dragonHand"));
                        dragonEyeTextureRegion = new TextureRegion(textureAtlas1.findRegion("dragonEye"));
                        changeBubbleTextureRegion  = new TextureRegion(textureAtlas2.findRegion("changeBubble"));
                        changeBubbleGrayTextureRegion = new TextureRegion(textureAtlas2.findRegion("changeBubbleGray"));
                        dragonBodyLeftTextureRegion = new TextureRegion(textureAtlas1.findRegion("dragonBodyLeft"));
                        dragonBodyMiddleTextureRegion = new TextureRegion(textureAtlas1.findRegion("dragonBodyMiddle"));
                        dragonBodyRightTextureRegion = new TextureRegion(textureAtlas1.findRegion("dragonBodyRight"));
                        dragonShaderTextureRegion = new TextureRegion(textureAtlas1.findRegion("draganShader"));

                        pauseButtonTextureRegion = new TextureRegion(textureAtlas2.findRegion("pauseButton"));
                        //右下角
                        gradeBackgroundTextureRegion = new TextureRegion(textureAtlas2.findRegion("bottomRightGradeBackground"));
                        gradeStarTextureRegion = new TextureRegion(textureAtlas2.findRegion("bottomRightGradeStar"));
                        excellentTextureRegion = new TextureRegion(textureAtlas2.findRegion("excellent"));
                        goodTextureRegion = new TextureRegion(textureAtlas2.findRegion("good"));
                        aweSomeTextureRegion = new TextureRegion(textureAtlas2.findRegion("awesome"));
                        greatTextureRegion = new TextureRegion(textureAtlas2.findRegion("great"));
                        unbelievableTextureRegion = new TextureRegion(textureAtlas2.findRegion("unbelievable"));
                        // The black overlay is the HELP_SHADER region of the second atlas.
                        blackTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.HELP_SHADER));
                        comboTextureRegion = new TextureRegion(textureAtlas2.findRegion("combo"));
                        multiplicationTextureRegion = new TextureRegion(textureAtlas2.findRegion("multiplication"));
                        addRedTextureRegion = new TextureRegion(textureAtlas2.findRegion("addRed"));
                        readyGoTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.READYGO));
                        rowScoresTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.ROW_SCORES));
                        shopUseUseButtonTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.SHOP_USE_USEBUTTON));
                        shopUseUseBackgroundTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.SHOP_USE_BACKGROUND));
                        fireBubbleBackgroundTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.FIRE_BUBBLE_BACKGROUND));
                        fireBubbleTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.FIRE_BUBBLE_BOTTOM));
                        fireBubbleTouchDownTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.FIRE_BUBBLE_TOUCHDOWN));
                        fireBubbleAddTextureRegion = new TextureRegion(textureAtlas2.findRegion(TextureName.FIRE_BUBBLE_ADD));
                        // Runs only after every region above was created without an exception. A
                        // failure anywhere earlier skips it.
                        CreateIntegerToLetterMap();
                    }
                }
            }catch (Exception e){}

        }
    }
    /**
     * 第2张纹理
     */
    private Texture secondTexture;
    /**
     * firstTexture is the page holding the theme background, and secondTexture is the page holding
     * READYGO. Both are set only as a side effect of LoadTexturePack and keep their old value when
     * the matching atlas is missing.
     */
    private Texture firstTexture;
}
