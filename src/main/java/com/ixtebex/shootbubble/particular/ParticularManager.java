/*
 * Static factory that creates each particle effect type with new. Only the wall effect takes a
 * size, the particle count passed to the Particular constructor, and each call returns a separate
 * instance.
 */
package com.ixtebex.shootbubble.particular;

public class ParticularManager {
    
	public static Particular CreateWallParticular(int particularCount) {
        return new Particular(particularCount);
    }

    public static WaterParticular CreateWaterParticular() {
        return new WaterParticular();
    }

    public static IceParticular CreateIceParticular() {
        return new IceParticular();
    }

    public static StarsParticular CreateStarsParticular() {
        return new StarsParticular();
    }

    public static LightingParticular CreateLightingParticular() {
        return new LightingParticular();
    }

    public static SecurityLineParticular CreateSecurityLineParticular() {
        return new SecurityLineParticular();
    }

}
