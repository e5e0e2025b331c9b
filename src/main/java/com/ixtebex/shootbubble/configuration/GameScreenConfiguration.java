/*
 * Holds fixed colour tables as public constants shared by every user of the class. Each array
 * holds a strong tint at index 0 and a paler tint at index 1. The single colours below cover the
 * seven bubble colours and four more kinds.
 */
package com.ixtebex.shootbubble.configuration;

import com.badlogic.gdx.graphics.Color;

/**
 * Tints of the explosion pieces (two shades per bubble colour) and of the warning line.
 */
public class GameScreenConfiguration {
	/**
	 * The fields are final, but the array slots and Color objects can still be changed, and such a
	 * change would be seen by every reader.
	 */
	public static final Color[] redColor = { new Color(1f, 0.2f, 0.2f, 1f), new Color(1f, 0.6f, 0.6f, 1f) };
	public static final Color[] orangeColor = { new Color(1f, 0.55f, 0.1f, 1f), new Color(1f, 0.8f, 0.5f, 1f) };
	public static final Color[] yellowColor = { new Color(1f, 0.9f, 0.1f, 1f), new Color(1f, 1f, 0.6f, 1f) };
	public static final Color[] greenColor = { new Color(0.2f, 0.8f, 0.2f, 1f), new Color(0.6f, 1f, 0.6f, 1f) };
	public static final Color[] blueColor = { new Color(0.2f, 0.4f, 1f, 1f), new Color(0.6f, 0.7f, 1f, 1f) };
	public static final Color[] qingColor = { new Color(0.1f, 0.85f, 0.9f, 1f), new Color(0.6f, 1f, 1f, 1f) };
	public static final Color[] purpleColor = { new Color(0.65f, 0.25f, 0.9f, 1f), new Color(0.85f, 0.6f, 1f, 1f) };
	
	/**
	 * Each of these seven has the same values as index 0 of the matching array above, but is a
	 * separate object.
	 */
	public static final Color redSecurityColor = new Color(1f, 0.2f, 0.2f, 1f);
	public static final Color orangeSecurityColor = new Color(1f, 0.55f, 0.1f, 1f);
	public static final Color yellowSecurityColor = new Color(1f, 0.9f, 0.1f, 1f);
	public static final Color greenSecurityColor = new Color(0.2f, 0.8f, 0.2f, 1f);
	public static final Color blueSecurityColor = new Color(0.2f, 0.4f, 1f, 1f);
	public static final Color qingSecurityColor = new Color(0.1f, 0.85f, 0.9f, 1f);
	public static final Color purpleSecurityColor = new Color(0.65f, 0.25f, 0.9f, 1f);
	/**
	 * Ice, water, iron and wood have a warning-line tint here but no explosion array.
	 */
	public static final Color iceSecurityColor = new Color(0.75f, 0.95f, 1f, 1f);
	public static final Color waterSecurityColor = new Color(0.3f, 0.6f, 0.95f, 1f);
	public static final Color ironSecurityColor = new Color(0.55f, 0.55f, 0.6f, 1f);
	public static final Color woodSecurityColor = new Color(0.6f, 0.4f, 0.2f, 1f);
}
