package com.ixtebex.shootbubble.scene;

/**
 * Score gain since the last level-up that must be exceeded to reach the next arcade level;
 * levels past the end reuse the last entry.
 */
public class ArcadeLevelUpScores {
    public static int[] arcadeScores = {
        1000, 1500, 2000, 2500, 3000, 3500, 4000, 4500, 5000, 5500,
        6000, 6500, 7000, 7500, 8000, 8500, 9000, 9500, 10000
    };
}
