/*
 * Integer codes 0 to 3 for the four scenes, kept as plain constants rather than an enum.
 */
package com.ixtebex.shootbubble.scene;

public class SceneSpecial {
    public static final int FOREST_SCENE = 0;
    public static final int CRYSTAL_SCENE = 1;
    public static final int GOBI_SCENE = 2;
    public static final int ICE_SCENE = 3;
}
