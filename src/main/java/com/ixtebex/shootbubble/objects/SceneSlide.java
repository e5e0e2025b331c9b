/*
 * Draws one scene card: the normal picture when unlocked, or a locked picture with a lock icon
 * centred on top. Textures and the card rectangle are set separately before Draw, and any texture
 * or rectangle that is still missing is skipped.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class SceneSlide{
	private TextureRegion sceneTextureRegion;
	private TextureRegion lockedSceneTextureRegion;
	private TextureRegion lockTextureRegion;
	/**
	 * Held by reference, so later changes to the caller's rectangle move the card but not the
	 * lock, which is computed only in SetAllRectangle.
	 */
	private Rectangle sceneRectangle;
	private Rectangle lockRectangle;
	private boolean isLocked=false;
	
	public SceneSlide(){
		this.lockRectangle=new Rectangle();
	}
	
	public void SetAllTextureRegion(TextureRegion sceneTextureRegion,TextureRegion lockedSceneTextureRegion,TextureRegion lockTextureRegion){
		this.sceneTextureRegion=sceneTextureRegion;
		this.lockTextureRegion=lockTextureRegion;
		this.lockedSceneTextureRegion=lockedSceneTextureRegion;
	}
	
	/**
	 * The lock is 30% of the card and centred on it: a 400 by 300 card at 0,0 gives a 120 by 90
	 * lock at 140,105. A null rectangle leaves the previous lock size in place.
	 */
	public void SetAllRectangle(Rectangle sceneRectangle){
		this.sceneRectangle=sceneRectangle;
		if(this.sceneRectangle!=null){
			//设置锁的Rectangle
			this.lockRectangle.width=this.sceneRectangle.width*0.3f;
			this.lockRectangle.height=this.sceneRectangle.height*0.3f;
			this.lockRectangle.x=this.sceneRectangle.x+this.sceneRectangle.width/2-this.lockRectangle.width/2;
			this.lockRectangle.y=this.sceneRectangle.y+this.sceneRectangle.height/2-this.lockRectangle.height/2;
		}
	}
	
	/**
	 * Replaces only the unlocked picture; the locked picture and the lock icon stay as they were.
	 */
	public void SetSceneTextureRegion(TextureRegion sceneTextureRegion){
		this.sceneTextureRegion=sceneTextureRegion;
	}
	
	public TextureRegion GetSceneTextureRegion(){
		return this.sceneTextureRegion;
	}
	
	public void SetIsLocked(boolean isWantToLock){
		this.isLocked=isWantToLock;
	}
	
	public void Draw(SpriteBatch spriteBatch){
		if(!isLocked){
			//未锁定时绘制场景
			if(sceneTextureRegion!=null&&sceneRectangle!=null){
				spriteBatch.draw(sceneTextureRegion, sceneRectangle.x, sceneRectangle.y, sceneRectangle.width, sceneRectangle.height);
			}
		}else{
			if(lockedSceneTextureRegion!=null&&sceneRectangle!=null){
				spriteBatch.draw(lockedSceneTextureRegion, sceneRectangle.x, sceneRectangle.y, sceneRectangle.width, sceneRectangle.height);
			}
			if(lockTextureRegion!=null&&lockRectangle!=null){
				spriteBatch.draw(lockTextureRegion, lockRectangle.x, lockRectangle.y, lockRectangle.width, lockRectangle.height);
			}
		}
	}
}
