package com.ixtebex.shootbubble.string;

/**
 * Names of the game's art and of its puzzle progress preferences.
 *
 * Atlas paths are file names under the Android assets root, loaded as TextureAtlas. Region names
 * are lowerCamelCase and must exist in every atlas they are searched in. An array holds the region
 * names of one animation or set, indexed as the loading loops read them. The fields are not
 * final, like those of SoundNameString.
 */
public class TextureName {

    /**
     * Atlases queued by LoadingScreen.
     */
    public static String MODEL_PACK = "model.atlas";

    public static String SCENE_PACK = "scenepack.atlas";

    public static String PASS_PACK = "passpack.atlas";

    public static String VICTORY = "victory.atlas";

    public static String PAUSE = "pause.atlas";

    public static String FAILED_AND_GAMEOVER = "failed.atlas";

    public static String LEADER = "leader.atlas";

    public static String SCENE = "scene.atlas";

    public static String PASS = "pass.atlas";

    public static String RATE_PACK = "rate.atlas";

    /**
     * Two atlases per scene theme, queued by LoadingToGameScreen. The first holds the background,
     * whose page also carries the bubble count digits; the second holds READYGO, whose page
     * carries the score, combo, level digits and the star bar rows.
     */
    public static String FOREST_PACK_FIRST = "forest1.atlas";

    public static String FOREST_PACK_SECOND = "forest2.atlas";

    public static String CRYSTAL_PACK_FIRST = "crystal1.atlas";

    public static String CRYSTAL_PACK_SECOND = "crystal2.atlas";

    public static String GOBI_PACK_FIRST = "gobi1.atlas";

    public static String GOBI_PACK_SECOND = "gobi2.atlas";

    /**
     * Menu regions, in MODEL_PACK.
     */
    public static String MODEL_SELECT_BACKGROUND = "modelSelectBackground";

    public static String MODEL_ARCADE = "modelArcade";

    public static String MODEL_PUZZLE = "modelPuzzle";

    public static String MODEL_MOREGAME = "modelMoreGame";

    public static String MODEL_SETTING = "modelSetting";

    public static String MODEL_HELP = "modelHelp";

    /**
     * The full-screen black shade, drawn under an alpha. RateDialog looks it up by this literal.
     */
    public static String HELP_SHADER = "helpShader";

    /**
     * Dialog buttons, in PAUSE, VICTORY, FAILED_AND_GAMEOVER and (restart) LEADER.
     */
    public static String BUTTON_MENU = "buttonMenu";

    public static String BUTTON_RESTART = "buttonRestart";

    public static String BUTTON_PLAY = "buttonPlay";

    public static String BUTTON_NEXT = "buttonNext";

    /**
     * Scene and pass selection.
     */
    public static String SCENE_SELECT_BACKGROUND = "sceneSelectBackground";

    public static String SCENE_SELECT_LOCK = "sceneSelectLock";

    public static String PASS_SELECT_BUBBLE = "passSelectBubble";

    public static String PASS_SELECT_GRAY_BUBBLE = "passSelectGrayBubble";

    public static String PASS_SELECT_BACK = "passSelectBack";

    public static String PASS_SELECT_STAR = "passSelectStar";

    public static String PASS_SELECT_DOT = "passSelectDot";

    public static String PASS_SELECT_TITLE = "passSelectTitle";

    /**
     * Shop and fire bubble button. The buy pair is in FAILED_AND_GAMEOVER, the rest in the
     * second atlas of each theme.
     */
    public static String SHOP_BUY_CANCEL_BUTTON = "shopBuyCancelButton";

    public static String SHOP_BUY_BACKGROUND = "shopBuyBackground";

    public static String SHOP_USE_USEBUTTON = "shopUseButton";

    public static String SHOP_USE_BACKGROUND = "shopUseBackground";

    public static String FIRE_BUBBLE_BACKGROUND = "fireBubbleBackground";

    public static String FIRE_BUBBLE_BOTTOM = "fireBubbleBottom";

    public static String FIRE_BUBBLE_TOUCHDOWN = "fireBubbleTouchDown";

    public static String FIRE_BUBBLE_ADD = "fireBubbleAdd";

    /**
     * Game regions shared by the three themes.
     */
    public static String READYGO = "readyGo";

    public static String ROW_SCORES = "rowScores";

    public static String LIGHTING_SMALL_PARTICULAR = "lightingSmallParticular";

    public static String LIGHTING_STAR_PARTICULAR = "lightingStarParticular";

    /**
     * Tutorial art of the first forest level, in FOREST_PACK_SECOND only.
     */
    public static String SWAP_BUBBLE = "swapBubble";

    public static String FOREST_HINT = "forestHint";

    public static String FOREST_HAND = "forestHand";

    public static String FOREST_CIRCLE = "forestCircle";

    /**
     * Theme regions: background, fences and bottom leaves in the first atlas, top leaf and
     * launcher in the second.
     */
    public static String FOREST_BACKGROUND = "forestBackground";

    public static String FOREST_LEFT_FENCE = "forestLeftFence";

    public static String FOREST_RIGHT_FENCE = "forestRightFence";

    public static String FOREST_BOTTOM_LEFT_LEAF = "forestBottomLeftLeaf";

    public static String FOREST_BOTTOM_RIGHT_LEAF = "forestBottomRightLeaf";

    public static String FOREST_LEAF = "forestLeaf";

    public static String FOREST_LAUNCHER = "forestLauncher";

    public static String CRYSTAL_BACKGROUND = "crystalBackground";

    public static String CRYSTAL_LEFT_FENCE = "crystalLeftFence";

    public static String CRYSTAL_RIGHT_FENCE = "crystalRightFence";

    public static String CRYSTAL_BOTTOM_LEFT_LEAF = "crystalBottomLeftLeaf";

    public static String CRYSTAL_BOTTOM_RIGHT_LEAF = "crystalBottomRightLeaf";

    public static String CRYSTAL_LEAF = "crystalLeaf";

    public static String CRYSTAL_LAUNCHER = "crystalLauncher";

    public static String GOBI_BACKGROUND = "gobiBackground";

    public static String GOBI_LEFT_FENCE = "gobiLeftFence";

    public static String GOBI_RIGHT_FENCE = "gobiRightFence";

    public static String GOBI_BOTTOM_LEFT_LEAF = "gobiBottomLeftLeaf";

    public static String GOBI_BOTTOM_RIGHT_LEAF = "gobiBottomRightLeaf";

    public static String GOBI_LEAF = "gobiLeaf";

    public static String GOBI_LAUNCHER = "gobiLauncher";

    /**
     * Bubble art indexed by bubble code 0 to 17; the second set is used with the colour setting
     * on.
     */
    public static String[] bubbleTexturePath = {
            "bubble0", "bubble1", "bubble2", "bubble3", "bubble4", "bubble5", "bubble6",
            "bubble7", "bubble8", "bubble9", "bubble10", "bubble11", "bubble12", "bubble13",
            "bubble14", "bubble15", "bubble16", "bubble17"
    };

    public static String[] bubbleColorTexturePath = {
            "colorBubble0", "colorBubble1", "colorBubble2", "colorBubble3", "colorBubble4",
            "colorBubble5", "colorBubble6", "colorBubble7", "colorBubble8", "colorBubble9",
            "colorBubble10", "colorBubble11", "colorBubble12", "colorBubble13", "colorBubble14",
            "colorBubble15", "colorBubble16", "colorBubble17"
    };

    /**
     * Help page: the eleven special bubbles (codes 7 to 17) and their descriptions, in MODEL_PACK.
     */
    public static String[] helpBubblePath = {
            "helpBubble0", "helpBubble1", "helpBubble2", "helpBubble3", "helpBubble4",
            "helpBubble5", "helpBubble6", "helpBubble7", "helpBubble8", "helpBubble9",
            "helpBubble10"
    };

    public static String[] helpBubbleDescription = {
            "helpDescription0", "helpDescription1", "helpDescription2", "helpDescription3",
            "helpDescription4", "helpDescription5", "helpDescription6", "helpDescription7",
            "helpDescription8", "helpDescription9", "helpDescription10"
    };

    /**
     * Aiming line dots: entries 0 to 6 for colours 0 to 6, entry 7 for fire.
     */
    public static String[] pointTexturePath = {
            "point0", "point1", "point2", "point3", "point4", "point5", "point6", "point7"
    };

    public static String[] securityLineTexturePath = {
            "securityLine0", "securityLine1"
    };

    public static String[] securityLineParticularTexturePath = {
            "securityLineParticular0", "securityLineParticular1", "securityLineParticular2",
            "securityLineParticular3", "securityLineParticular4", "securityLineParticular5",
            "securityLineParticular6", "securityLineParticular7", "securityLineParticular8"
    };

    public static String[] lightingTexturePath = {
            "lighting0", "lighting1", "lighting2", "lighting3", "lighting4"
    };

    public static String[] lightingParticularTexturePath = {
            "lightingParticular0", "lightingParticular1", "lightingParticular2",
            "lightingParticular3"
    };

    public static String[] bombTexturePath = {
            "bomb0", "bomb1", "bomb2"
    };

    public static String[] fireInParticularTexturePath = {
            "fireIn0", "fireIn1", "fireIn2"
    };

    public static String[] fireOutParticularTexturePath = {
            "fireOut0", "fireOut1", "fireOut2", "fireOut3"
    };

    public static String[] dragonVictoryPath = {
            "dragonVictory0", "dragonVictory1", "dragonVictory2", "dragonVictory3",
            "dragonVictory4"
    };

    public static String[] dragonBodySweatPath = {
            "dragonBodySweat0", "dragonBodySweat1"
    };

    /**
     * Explosion frames, in the second atlas of each theme.
     */
    public static String[] bubbleExplosionTexturePath = {
            "bubbleExplosion0", "bubbleExplosion1", "bubbleExplosion2", "bubbleExplosion3",
            "bubbleExplosion4"
    };

    public static String[] waterBubbleExplosionTexturePath = {
            "waterExplosion0", "waterExplosion1", "waterExplosion2", "waterExplosion3"
    };

    public static String[] iceBubbleExplosionTexturePath = {
            "iceExplosion0", "iceExplosion1", "iceExplosion2", "iceExplosion3"
    };

    public static String[] fireExplosionParticularPath = {
            "fireExplosion0", "fireExplosion1", "fireExplosion2", "fireExplosion3",
            "fireExplosion4", "fireExplosion5", "fireExplosion6", "fireExplosion7"
    };

    public static String[] bombParticularTexturePath = {
            "bombParticular0", "bombParticular1", "bombParticular2", "bombParticular3",
            "bombParticular4", "bombParticular5", "bombParticular6"
    };

    /**
     * Grade bar pieces: entry 1 is the bar, entry 2 its top cap. Entry 0 is not read.
     */
    public static String[] starProcessTexturePath = {
            "starProcess0", "starProcess1", "starProcess2"
    };

    /**
     * Victory dialog, in VICTORY: four star effect frames and the settled star, then the eight
     * new-record sparkles.
     */
    public static String[] TextureRegionPath = {
            "victoryStar0", "victoryStar1", "victoryStar2", "victoryStar3", "victoryStar4"
    };

    public static String[] victoryStarPath = {
            "newRecordStar0", "newRecordStar1", "newRecordStar2", "newRecordStar3",
            "newRecordStar4", "newRecordStar5", "newRecordStar6", "newRecordStar7"
    };

    /**
     * Puzzle progress. One preferences file per scene holds the pass records under the keys "1"
     * to "64" plus that scene's can-use and stop keys, so those keys are never plain numbers. The
     * file names differ from the game's other preferences files.
     */
    public static String PUZZLE_SHAREPREFERENCE_FIRST_NAME = "shootbubble_puzzle_forest";

    public static String PUZZLE_SHAREPREFERENCE_SECOND_NAME = "shootbubble_puzzle_crystal";

    public static String PUZZLE_SHAREPREFERENCE_THIRD_NAME = "shootbubble_puzzle_gobi";

    public static String PUZZLE_SHAREPREFERENCE_SCENE_NAME = "shootbubble_puzzle_scene";

    public static String PUZZLE_FIRST_CAN_USE_INDEX = "forest_can_use_index";

    public static String PUZZLE_SECOND_CAN_USE_INDEX = "crystal_can_use_index";

    public static String PUZZLE_THIRD_CAN_USE_INDEX = "gobi_can_use_index";

    public static String PUZZLE_FIRST_STOP_INDEX = "forest_stop_index";

    public static String PUZZLE_SECOND_STOP_INDEX = "crystal_stop_index";

    public static String PUZZLE_THIRD_STOP_INDEX = "gobi_stop_index";

    public static String PUZZLE_SCENE_STOP_INDEX = "scene_stop_index";

}
