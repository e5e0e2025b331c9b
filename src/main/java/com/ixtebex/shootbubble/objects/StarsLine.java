/*
 * Draws a horizontal row of twenty copies of one texture, starting at the inherited x and spaced
 * starsCap apart, at a height read from the world map.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.scene.WorldMap;

public class StarsLine extends CommonObject{
	public TextureRegion textureRegion;
	public StarsLine(TextureRegion textureRegion,float x,float y,float width,float height){
		super(x,y,width,height);
		this.textureRegion=textureRegion;
	}
	public StarsLine(float x,float y,float width,float height){
		super(x,y,width,height);
	}
	
	public void SetTextureRegion(TextureRegion textureRegion){
		this.textureRegion=textureRegion;
	}
	
	public void DrawStarsLine(SpriteBatch spriteBatch,WorldMap worldMap,int count,float starsCap){
		if(textureRegion!=null&&spriteBatch!=null){
			// Example: with x 10 and starsCap 30, the copies start at 10, 40, and so on up to 580.
			for(int i=0;i<20;i++){
				spriteBatch.draw(this.textureRegion,i*starsCap+this.x,worldMap.GetWorldMapHeight(),this.width,this.height);
			}
		}
	}
}
