/*
 * Holds a pair of float coordinates, set once by the constructor and readable within this package.
 */
package com.ixtebex.shootbubble.scene;

public class Pointf {
    float centerX;
    float centerY;

    public Pointf(float cX, float cY) {
        this.centerX = cX;
        this.centerY = cY;
    }
}
