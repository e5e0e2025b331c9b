package com.ixtebex.shootbubble.configuration;

/**
 * Working values shared by the launcher bubble's methods while one shot is resolved.
 */
public class BubbleConfiguration {
	// 飞行与碰撞
	public static float tempRadius;
	public static float speedRate;
	public static float addX;
	public static float addY;
	public static float newCenterPositionX;
	public static float newCenterPositionY;
	public static float nextCenterPositionX;
	public static float nextCenterPositionY;
	public static float leftSpeed;
	public static float speedX;
	public static float distance;
	public static float length;
	public static float time;
	public static float minDistance;
	
	// 颜色、格子与得分
	public static int currentColor;
	public static int tempI;
	public static int tempJ;
	public static int beginIndex;
	public static int scores;
	public static int addScores;
	public static int fallingBubbleCount;
	// -1 until the first move of a shot
	public static int movedIndex = -1;
	
	// 预测下一步
	public static boolean[] predictNextByFrame = new boolean[10];
	public static boolean[] predictNext = new boolean[7];
}
