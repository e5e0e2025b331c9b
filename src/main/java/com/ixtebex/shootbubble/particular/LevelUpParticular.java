/*
 * Declares an empty class with no fields or methods.
 */
package com.ixtebex.shootbubble.particular;

public class LevelUpParticular{
}
