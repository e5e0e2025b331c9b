/*
 * Draws the aiming guide as eight dots spaced evenly from a source to a destination point, each
 * dot pulsing in size. Sizes come from a fixed table of eight radii; ChangePointStatus moves each
 * dot's index in that table back and forth between 0 and 7. It is triggered either by a frame
 * count through SetPointFlashFrames or by the clock every 55 ms through UpdatePointStatusByTime or
 * SetPointFlashTime. Draw dispatches on the line type and draws only for LINE. Every DrawLine
 * overload recomputes the dot positions on each call but draws them only while the angle last
 * given to SetAngle lies between 20 and 160 inclusive.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * 发射轨迹线对象
 *
 */
public class LauncherLineObject {
	/** 轨迹线类型 - 直线*/
	public static final int LINE = 0;
	/** 轨迹线类型 - 直线反射*/
	public static final int LINE_REFLECTION = 1;
	/** 轨迹线点个数*/
	public static final int POINT_COUNT = 8; 
	/** 最小角度-发射的气球下侧到宏观手指意向点与发射等中心点的直线的角度 */
	private final float MIN_ANGLE = 20.0F;  
	/**  最大角度-发射的气球下侧到宏观手指意向点与发射等中心点的直线的角度 */
	private final float MAX_ANGLE = 160.0F;
	/** 点闪烁形式变化的次数*/
	private final int FLASH_CHANGE_TIMES = 5;
	/** 直线角度*/
	private float angle = 0F;  
	/** 点半径初始值*/
	private float MIN_POINT_RADIUS = 5.7F;
	/** 点半径最大值*/
	private float MAX_POINT_RADIUS = 15.0F;
	
	/** 点时间帧*/
	private int pointFlashFrames = 0;	
	/** 闪烁点的起始时间*/
	private long pointFlashBeginTime  = 0;
	/** 点闪烁状态持续时间*/
	private final int FLASH_DURATION_TIMES  = 55;
	
	/** 点大小初始状态索引值*/
	private int[] initPointSizeIndex = new int[] {7, 8, 6, 3, 5, 2, 4, 1};
	/** 点大小变化索引值*/
	private boolean[] pointIndexFromMinToMax = new boolean[]{true, true, true, true, true, true, true, false};
	
	/** 轨迹线点数组*/
	private Vector2 linePoint[]; 
	/** 轨迹点大小集合*/
	private float[] pointSizeStatus; 
	/** 当前点大小*/
	private float[] currentPointSize;
	/** 当前点大小索引*/
	private int[] currentPointSizeIndex;
	/** 轨迹线颜色*/
	private int color;
	
	/** 轨迹线类型，默认为直线*/
	private int lineType = LINE;   
	/** 轨迹线起始点坐标x*/
	private float srcX;  
	/** 轨迹线起始点坐标y*/
	private float srcY;  
	/** 轨迹线目的点坐标x*/
	private float destX;  
	/** 轨迹线目的点坐标y*/
	private float destY;  
	
	/** 轨迹线斜率(只有在线的两点坐标的x的值不相同时有意义)*/
	private float slope;
	
	/** 轨迹线显示纹理对象*/
	public TextureRegion textureRegion;
	
	/**
	 * 构造函数
	 * @param camera 照相机对象的引用
	 * @param color 线条的颜色
	 * @param lineType 线的类型
	 */
	public LauncherLineObject(OrthographicCamera camera, int color, int lineType){
		// The fixed source point set here is used only by the two-argument DrawLine; the other
		// overloads take the source as parameters.
		this.color = color;
		this.lineType = lineType;
		pointFlashFrames = 0;
		srcX = 240.0F;
		srcY = 65.5F;
		linePoint = new Vector2[POINT_COUNT];
		pointSizeStatus = new float[POINT_COUNT];
		currentPointSize = new float[POINT_COUNT];
		currentPointSizeIndex = new int[POINT_COUNT];
		for (int i = 0; i < POINT_COUNT; i++) {
			linePoint[i] = new Vector2();
			// Radii grow by (15 - 5.7) / 8 = 1.1625 per index, from 5.7 at index 0 to about 13.84
			// at index 7.
			pointSizeStatus[i] = MIN_POINT_RADIUS + 
					i * (MAX_POINT_RADIUS - MIN_POINT_RADIUS) / POINT_COUNT;
			currentPointSize[i] = pointSizeStatus[i];
			// Dots start at different table positions so they pulse out of step; the first dot's
			// start value 8 lies past the table, and the first ChangePointStatus brings it down to
			// 7.
			currentPointSizeIndex[i] = initPointSizeIndex[i];
		}		
	}
	
	/**
	 * 构造函数，线的类型默认为直线
	 * @param camera 照相机对象的引用
	 * @param color 线条的颜色
	 */
	public LauncherLineObject(OrthographicCamera camera, int color){
		this(camera, color, LINE);
	}

	/**
	 * @param destX 要设置的目的点x坐标
	 * @param destY 要设置的目的点y坐标
	 */
	public void SetDestXY(float destX, float destY) {
		// The stored target is read only by the two-argument DrawLine; the other overloads take
		// their own destination.
		this.destX = destX;
		this.destY = destY;
	}

	/**
	 * @return 目的点x坐标
	 */
	public float GetDestX() {
		return destX;
	}

	/**
	 * @return 目的点y坐标
	 */
	public float GetDestY() {
		return destY;
	}
	
	/** 获取颜色*/
	public int GetLineColor() {
		return color;
	}
	
	public void SetLineColor(int lineColor) {
		this.color = lineColor;
	}

	public int GetLineType() {
		return lineType;
	}

	public void SetLineType(int lineType) {
		this.lineType = lineType;
	}
	
	public float GetAngle() {
		return angle;
	}

	/**
	 * The angle is never computed in this class; only the value stored here gates drawing.
	 */
	public void SetAngle(float angle) {
		this.angle = angle;
	}
	
	public int GetPointFlashFrames(){
		return pointFlashFrames;
	}
	
	/**
	 * With the default begin time 0, the first time-driven update fires at once, since the current
	 * time minus 0 exceeds 55 ms.
	 */
	public void SetPointFlashBeginTime(long beginTime) {
		this.pointFlashBeginTime = beginTime ;
	}
	
	/**
	 * 通过时间改变点的状态
	 */
	public void UpdatePointStatusByTime(){
		// At most one step per call however long the gap, so a slow frame rate slows the pulse
		// rather than skipping sizes.
		if ((System.currentTimeMillis() - pointFlashBeginTime) >= FLASH_DURATION_TIMES) {  /** 闪烁间隔*/
			ChangePointStatus();	
			pointFlashBeginTime = System.currentTimeMillis();
		}	
	}
	
	/**
	 * 通过画帧次数改变点的状态
	 */
	public void SetPointFlashFrames(int frameCount){
		// The change fires only when the caller passes exactly 5; the counter is then cleared and
		// the increment below leaves it at 1.
		if (frameCount == FLASH_CHANGE_TIMES) {
			ChangePointStatus();	
			pointFlashFrames = 0;
		}
		pointFlashFrames++;
	}
	
	/**
	 * 通过时间改变点的状态
	 */
	public void SetPointFlashTime(){
		// Same 55 ms clock check as UpdatePointStatusByTime.
		if ((System.currentTimeMillis() - pointFlashBeginTime) >= FLASH_DURATION_TIMES) {  /** 闪烁间隔*/
			ChangePointStatus();	
			pointFlashBeginTime = System.currentTimeMillis();
		}	
	}
	
	/**
	 * 改变点大小的状态
	 */
	public void ChangePointStatus(){
		if (currentPointSizeIndex == null) {
			return;
		}
		for (int i = 0; i < POINT_COUNT; i++) {
			if (i >= currentPointSizeIndex.length) {
				continue;
			}
			// The bounds are tested before the direction flag, so each index bounces 7, 6, ..., 0,
			// 1, ..., 7, a full cycle of 14 steps, about 770 ms at one step every 55 ms.
			if (currentPointSizeIndex[i] >= POINT_COUNT - 1) {
				pointIndexFromMinToMax[i] = false;
				currentPointSizeIndex[i]--;
			}
			else if (currentPointSizeIndex[i] <= 0) {
				pointIndexFromMinToMax[i] = true;
				currentPointSizeIndex[i]++;
			}
			else {
				if (pointIndexFromMinToMax[i]) {  //小到大
					currentPointSizeIndex[i]++;
				} else {
					currentPointSizeIndex[i]--;
				}
			}
			// Copies the radius for the new index from the size table.
			if (pointSizeStatus != null && currentPointSizeIndex[i] < pointSizeStatus.length) {
				currentPointSize[i] = pointSizeStatus[currentPointSizeIndex[i]];
			}
		}
	}
	
	/**
	 * 绘制线条
	 * @param spriteBatch 绘图对象
	 * @param texture 纹理对象
	 * @param srcX 源点x坐标
	 * @param srcY 源点y坐标
	 * @param destX 目的点x坐标
	 * @param destY 目的点y坐标
	 */
	public void Draw(SpriteBatch spriteBatch, Texture texture, float srcX, float srcY, float destX, float destY){
		// Only LINE draws; LINE_REFLECTION and any other type fall to default and draw nothing.
		switch (lineType) {
		case LINE:
			DrawLine(spriteBatch, texture, srcX, srcY, destX, destY);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 绘制线条
	 * @param spriteBatch 绘图对象
	 * @param textureRegion 纹理对象
	 * @param srcX 源点x坐标
	 * @param srcY 源点y坐标
	 * @param destX 目的点x坐标
	 * @param destY 目的点y坐标
	 */
	public void Draw(SpriteBatch spriteBatch, TextureRegion textureRegion, float srcX, float srcY, float destX, float destY){
		switch (lineType) {
		case LINE:
			DrawLine(spriteBatch, textureRegion, srcX, srcY, destX, destY);
			break;
		default:
			break;
		}
	}

	/**
	 * 绘制直线
	 * @param spriteBatch 绘图对象
	 * @param texture 纹理对象
	 * @param srcX 源点x坐标
	 * @param srcY 源点y坐标
	 * @param destX 目的点x坐标
	 * @param destY 目的点y坐标
	 */
	public void DrawLine(SpriteBatch spriteBatch, Texture texture, float srcX, float srcY, float destX, float destY){
		// Dividing by POINT_COUNT - 1 = 7 puts dot 0 on the source and dot 7 exactly on the
		// destination, e.g. source y 65.5 and destination y 415.5 give a 50-unit step.
		if (srcX == destX) {   //垂直
			for (int i = 0; i < POINT_COUNT; i++) {
				linePoint[i].x = srcX;
				linePoint[i].y = srcY + i * (destY - srcY) / (POINT_COUNT - 1);
			}
		} else {
			// Points are spaced evenly in x and placed on the line by slope, e.g. from (240, 65.5)
			// to (380, 205.5) the slope is 1 and each step adds 20 to both x and y.
			float slope = (destY - srcY) / (destX - srcX);
			for (int i = 0; i < POINT_COUNT; i++) {
				linePoint[i].x = srcX + i * (destX - srcX) / (POINT_COUNT - 1);
				linePoint[i].y = srcY + slope * (linePoint[i].x - srcX);
			}
		}
		
		//当前角度在可发射范围
		if (angle >= MIN_ANGLE && angle <= MAX_ANGLE){
			for (int i = 0; i < POINT_COUNT; i++) {
				// Each dot is a square of side twice its current radius, centered on its point.
				spriteBatch.draw(texture, 
						linePoint[i].x - currentPointSize[i], 
						linePoint[i].y  - currentPointSize[i],  
						2.0F * currentPointSize[i],
						2.0F * currentPointSize[i]);
			}
		}
	}
	
	/**
	 * 绘制直线
	 * @param spriteBatch 绘图对象
	 * @param texture 纹理对象
	 */
	public void DrawLine(SpriteBatch spriteBatch, Texture texture){
		// Uses the constructor's source point and the destination stored by SetDestXY.
		if (srcX == destX) {   //垂直
			for (int i = 0; i < POINT_COUNT; i++) {
				linePoint[i].x = srcX;
				linePoint[i].y = srcY + i * (destY - srcY) / (POINT_COUNT - 1);
			}
		} else {
			float slope = (destY - srcY) / (destX - srcX);
			//按斜率重新计算目的点y坐标
			destY = srcY + slope * (destX - srcX);
			for (int i = 0; i < POINT_COUNT; i++) {
				linePoint[i].x = srcX + i * (destX - srcX) / (POINT_COUNT - 1);
				linePoint[i].y = srcY + slope * (linePoint[i].x - srcX);
			}
		}
		
		//当前角度在可发射范围
		if (angle >= MIN_ANGLE && angle <= MAX_ANGLE){
			for (int i = 0; i < POINT_COUNT; i++) {
				spriteBatch.draw(texture, 
						    linePoint[i].x - currentPointSize[i],  
						    linePoint[i].y  - currentPointSize[i],  
						    2.0F * currentPointSize[i],
						    2.0F * currentPointSize[i]);
			}
		}
	}
	
	/**
	 * 绘制直线
	 * @param spriteBatch 绘图对象
	 * @param textureRegion 纹理对象
	 * @param srcX 源点x坐标
	 * @param srcY 源点y坐标
	 * @param destX 目的点x坐标
	 * @param destY 目的点y坐标
	 */
	public void DrawLine(SpriteBatch spriteBatch, TextureRegion textureRegion, float srcX, float srcY, float destX, float destY){
		if (srcX == destX) {   //垂直
			if (linePoint != null) {
				for (int i = 0; i < linePoint.length; i++) {
					linePoint[i].x = srcX;
					linePoint[i].y = srcY + i * (destY - srcY) / (POINT_COUNT - 1);
				}
			}
		} else {
			if (linePoint != null) {
				// Unlike the other overloads this one keeps the slope in the field; vertical lines
				// leave the field at its previous value.
				slope = (destY - srcY) / (destX - srcX);
				for (int i = 0; i < linePoint.length; i++) {
					linePoint[i].x = srcX + i * (destX - srcX) / (POINT_COUNT - 1);
					linePoint[i].y = srcY + slope * (linePoint[i].x - srcX);
				}
			}
		}
		
		//当前角度在可发射范围
		if (angle >= MIN_ANGLE && angle <= MAX_ANGLE){
			if (linePoint != null) {
				for (int i = 0; i < linePoint.length; i++) {
					// A null region draws nothing while the dot positions above are still
					// refreshed.
					if (textureRegion != null) {
					spriteBatch.draw(textureRegion, 
						linePoint[i].x - currentPointSize[i], 
						linePoint[i].y  - currentPointSize[i], 
						2.0F * currentPointSize[i],  
						2.0F * currentPointSize[i]); 
					}
				}
			}
		}
		
	}

}
