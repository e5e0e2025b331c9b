/*
 * Integer codes for game screens and states, play models, dragon poses and an ads flag, grouped as
 * plain constants. The groups reuse the same small numbers, so a value only has meaning through
 * the group it is compared against. No status constant takes the value 16.
 */
package com.ixtebex.shootbubble.string;

public class GameStatus {
    public static final int GAME_RUNNING = 0;
    public static final int GAME_PAUSE = 1;
    public static final int GAME_SETTING = 2;
    public static final int GAME_HELP = 3;
    public static final int GAME_SHOW = 4;
    public static final int GAME_READY = 5;
    public static final int GAME_FAILED = 6;
    public static final int GAME_VICTORY = 7;
    public static final int GAME_RUNNING_TO_FAILED = 8;
    public static final int GAME_RUNNING_TO_VICTORY = 9;
    public static final int GAME_LOADING = 10;
    public static final int GAME_LEVELUP = 11;
    public static final int GAME_ARE_YOU_SURE = 12;
    public static final int GAME_HIGHSCORES = 13;
    public static final int GAME_HELP_READY = 14;
    public static final int GAME_HINT = 15;

    public static final int GAME_SHOP = 17;

    /**
     * Model codes 0 and 1 equal GAME_RUNNING and GAME_PAUSE, so a model value must never be stored
     * where a status is expected.
     */
    public static final int MODEL_PUZZLE = 0;
    public static final int MODEL_ARCADE = 1;

    /**
     * Dragon codes 0 to 4 overlap GAME_RUNNING through GAME_SHOW and need their own variable.
     */
    public static final int DRAGON_NORMAL = 0;
    public static final int DRAGON_PASS_BUBBLE = 1;
    public static final int DRAGON_VICTORY = 2;
    public static final int DRAGON_LOOK = 3;
    public static final int DRAGON_SWEAT = 4;

    public static final int ADS_SHOW_BY_SHOP = 0;//广告由商店打开
    public static final int ADS_NONE_BY_SHOP = 1;//广告由商店关闭
}
