package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 栅栏对象
 * 
 */
public class Fence extends CommonObject {
	/** 栅栏纹理对象引用 */
	private TextureRegion textureRegion;

	/**
	 * 栅栏对象构造函数
	 * 
	 * @param textureRegion
	 *            栅栏对象纹理对象引用
	 * @param x
	 *            栅栏对象x坐标
	 * @param y
	 *            栅栏对象y坐标
	 * @param width
	 *            栅栏对象宽度
	 * @param height
	 *            栅栏对象高度
	 */
	public Fence(TextureRegion textureRegion, float x, float y, float width,
			float height) {
		super(x, y, width, height);
		this.textureRegion = textureRegion;
	}

	/**
	 * 栅栏对象构造函数
	 * 
	 * @param x
	 *            栅栏对象x坐标
	 * @param y
	 *            栅栏对象y坐标
	 * @param width
	 *            栅栏对象宽度
	 * @param height
	 *            栅栏对象高度
	 */
	public Fence(float x, float y, float width, float height) {
		// Leaves the texture null, so DrawFence draws nothing until SetTextureRegion is called.
		super(x, y, width, height);
	}

	/**
	 * 设置栅栏对象纹理对象引用
	 * 
	 * @param textureRegion
	 *            要设置的纹理对象引用
	 */
	public void SetTextureRegion(TextureRegion textureRegion) {
		this.textureRegion = textureRegion;
	}

	/**
	 * 绘制栅栏对象
	 * 
	 * @param spriteBatch
	 *            要绘制到的绘图对象
	 * @param rectCount
	 *            纵向绘制的栅栏块数
	 */
	public void DrawFence(SpriteBatch spriteBatch, int rectCount) {
		// Blocks stack upward from y = 0 at this fence's x, so the y given to the constructor is
		// not used here. Height 40 and rectCount 3 draw at y 0, 40 and 80; a count of 0 or less
		// draws nothing.
		for (int i = 0; i < rectCount; i++) {
			if (textureRegion != null) {
			   spriteBatch.draw(textureRegion, x, i * height, width, height);
		    }
		}
	}

}
