package com.ixtebex.shootbubble;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ixtebex.shootbubble.font.NumberClass;
import com.ixtebex.shootbubble.shared.SharedPreferenceObject;

/**
 * Modal shop dialog with two layouts. It fades in over SHOW_TIME, stays opaque, and fades out once
 * its cancel button's touch-up flag is set; hasDisappear turns true when the fade-out ends.
 */
public class ShopDialog {
    public enum shopType{
    	BUY_TYPE, USE_TYPE,
    }
    /**
     * Milliseconds, compared against usedTime, which adds delta * 1000 each frame.
     */
    private final int SHOW_TIME = 300;//fade in or fade out time for all shop dialogs
    /**
     * Shared by fade-in and fade-out and reset to 0 at the end of each, so the fade-out starts
     * from full opacity.
     */
    private long usedTime = 0;
    private float alpha;//alpha for all dialogs
    private float tempAlpha;
    public final float RATE = 0.34f;
    
    //scaled button drawing values
    private float tempWidth;
    private float tempHeight;
    private float tempX;
    private float tempY;
    
    //cancel button texture region shared by both dialog types
    private TextureRegion cancelButtonTextureRegion;
    
    //Use Type Dialog parameters
    public boolean canUse = true;
    private TextureRegion useBackgroundTextureRegion;//background texture region for "use type"
    private TextureRegion useUseButtonTextureRegion;//"use" button texture region for "use" type
    /**
     * Rectangles are (x, y, width, height) with y measured up from the bottom. The use background
     * spans x 30-297 and y 200-353, and the cancel button overlaps its top-right corner.
     */
    private Rectangle useBackgroudRectangle  = new Rectangle(30, 200, 267, 153);// shop dialog Use type background rectangle
    private boolean isUseCancelButtonTouchDown;//is cancel button touch down or not
    private boolean isUseCancelButtonTouchUp;//is cancel button touch up or not
    private Rectangle useCancelButtonRectangle = new Rectangle(270, 320, 54, 54);//cancel button rectangle in "use" type
    private boolean isUseUseButtonTouchDown;
    private boolean isUseUseButtonTouchUp;
    private Rectangle useUseButtonRectangle = new Rectangle(160, 205, 110, 49);//"use" button rectangle
    
    
    //Buy type
    private shopType dialogType;//dialo type
    
    //Buy Type Dialog parameters
    private TextureRegion buyBackgroundTextureRegion;//buy type background texture region
    /**
     * The buy background spans x 62-398 and y 170-678, and the cancel button (x 363-427, y
     * 585-651) overlaps its upper-right edge.
     */
    private Rectangle buyBackgroundRectangle = new Rectangle(62, 170, 336, 508);//shop buy dialog rectangle
    private boolean isBuyCancelButtonTouchDown;//is cancel button touch down?
    private boolean isBuyCancelButtonTouchUp;//is cancel button touch up?
    private Rectangle buyCancelButtonRectangle = new Rectangle(363, 585, 64, 66);
    private boolean isFirstBuyButtonTouchDown;
    private boolean isFirstBuyButtonTouchUp;
    private Rectangle buyFirstButtonRectangle = new Rectangle(255, 505, 102, 51);
    
    
    private boolean hasComplete;//does it fade in completely
    private boolean hasDisappear;//does it fade out completely
    
    //shading part for shop dialog
    private TextureRegion shaderTextureRegion;//alpha shader for shop dialog
    
    
    
    /**
     * Returns the field itself, so changing it moves both the drawn button and whatever hit test
     * uses it.
     */
    public Rectangle GetBuyFirstButtonRectangle()
    {
    	return buyFirstButtonRectangle;
    }
    
    public Rectangle GetBuyCancelButtonRectangle()
    {
    	return buyCancelButtonRectangle;
    }
    
    public Rectangle GetUseCancelButtonRectangle()
    {
    	return useCancelButtonRectangle;
    }
    
    public Rectangle GetUseUseButtonRectangle()
    {
    	return useUseButtonRectangle;
    }

    public void SetDialogType(shopType dialogType)
    {
    	this.dialogType = dialogType;
    }
    
    public shopType GetDialogType()
    {
    	return dialogType;
    }
    
    
    //constructor function
    public ShopDialog()
    {
    	InitParameters();
    }
    
    //init parameters;
    public void InitParameters()
    {
    	// Call this before reusing the dialog. Otherwise hasComplete and the cancel touch-up flags
    	// stay set, and the next show skips the fade-in. Textures and dialogType are not reset.
    	hasComplete = false;
    	hasDisappear = false;
    	isUseCancelButtonTouchDown = false;
    	isUseCancelButtonTouchUp = false;
    	isBuyCancelButtonTouchDown = false;
    	isBuyCancelButtonTouchUp = false;
    	isFirstBuyButtonTouchDown = false;
    	isFirstBuyButtonTouchUp =false;
    	isUseUseButtonTouchDown = false;
    	isUseUseButtonTouchUp = false;
    	canUse = true;
    	alpha = 0;
    	tempAlpha = 0;
    	usedTime = 0;
    }
    //set can use flag
    public void SetCanUse(boolean canUse)
    {
    	this.canUse = canUse;
    }
    //get can use flag
    public boolean GetCanUse()
    {
    	return canUse;
    }

    //set has complete
    public void SetHasComplete(boolean hasComplete)
    {
    	this.hasComplete = hasComplete;
    }
    //get has complete
    public boolean GetHasComplete()
    {
    	return hasComplete;
    }
    //set has disappear
    public void SetHasDisAppear(boolean hasDisappear)
    {
    	this.hasDisappear = hasDisappear;
    }
    //get has disappear
    public boolean GetHasDisAppear()
    {
    	return hasDisappear;
    }
    //for "use type" part...
    //set use cancel button touch down
    public void SetUseCancelButtonTouchDown(boolean isUseCancelButtonTouchDown)
    {
    	this.isUseCancelButtonTouchDown = isUseCancelButtonTouchDown;
    }
    //get use cancel button touch down
    public boolean GetUseCancelButtonTouchDown()
    {
    	return isUseCancelButtonTouchDown;
    }
    //set use cancel button touch up
    public void SetUseCancelButtonTouchUp(boolean isUseCancelButtonTouchUp)
    {
    	this.isUseCancelButtonTouchUp = isUseCancelButtonTouchUp;
    }
    //get use cancel button touch up
    public boolean GetUseCancelButtonTouchUp()
    {
    	return isUseCancelButtonTouchUp;
    }
    //set "use" button touch down 
    public void SetUseUseButtonTouchDown(boolean isUseUseButtonTouchDown)
    {
    	this.isUseUseButtonTouchDown = isUseUseButtonTouchDown;
    }
    //get "use" button touch down
    public boolean GetUseUseButtonTouchDown()
    {
    	return isUseUseButtonTouchDown;
    }
    //set "use" button touch up
    public void SetUseUseButtonTouchUp(boolean isUseUseButtonTouchUp)
    {
    	this.isUseUseButtonTouchUp = isUseUseButtonTouchUp;
    }
    //get "use" button touch up
    public boolean GetUseUseButtonTouchUp()
    {
    	return isUseUseButtonTouchUp;
    }
    //set cancel button touch down for Buy type
    public void SetBuyCancelButtonTouchDown(boolean isBuyCancelButtonTouchDown)
    {
    	this.isBuyCancelButtonTouchDown = isBuyCancelButtonTouchDown;
    }
    
    //get cancel button touch down for Buy type
    public boolean GetBuyCancelButtonTouchDown()
    {
    	return isBuyCancelButtonTouchDown;
    }

    //set buy cancel button touch up
    public void SetBuyCancelButtonTouchUp(boolean isBuyCancelButtonTouchUp)
    {
    	this.isBuyCancelButtonTouchUp = isBuyCancelButtonTouchUp;
    }
    
    //get buy cancel button touch up
    public boolean GetBuyCancelButtonTouchUp()
    {
    	return isBuyCancelButtonTouchUp;
    }

    //for "buy" type part...
    //set first buy button touch down
    public void SetIsFirstBuyButtonTouchDown(boolean isFirstBuyButtonTouchDown)
    {
    	this.isFirstBuyButtonTouchDown = isFirstBuyButtonTouchDown;
    }
    
    //get if the first buy button touch down
    public boolean GetIsFirstBuyButtonTouchDown()
    {
    	return isFirstBuyButtonTouchDown;
    }

    //set if the first buy button touch up
    public void SetIsFirstBuyButtonTouchUp(boolean isFirstBuyButtonTouchUp)
    {
    	this.isFirstBuyButtonTouchUp = isFirstBuyButtonTouchUp;
    }
    
    //get if the first buy button touch up
    public boolean GetIsFirstBuyButtonTouchUp()
    {
    	return isFirstBuyButtonTouchUp;
    }

    
    
    //set second buy button touch up state (stored in the first buy button flag)
    public void SetIsSecondBuyButtonTouchUp(boolean isSecondBuyButtonTouchUp)
    {
    	// Writes the same field as SetIsFirstBuyButtonTouchUp, so the two setters cannot be told
    	// apart afterwards.
    	this.isFirstBuyButtonTouchUp = isSecondBuyButtonTouchUp;
    }
    

    
    //set texture region
    public void SetTextureRegion(TextureRegion useBackgroundTextureRegion, TextureRegion useUseButtonTextureRegion,
    		TextureRegion buyBackgroundTextureRegion, TextureRegion cancelButtonTextureRegion, TextureRegion shaderTextureRegion)
    {
    	// Any region may be null; every draw checks each region and skips the ones that are
    	// missing.
    	this.useBackgroundTextureRegion = useBackgroundTextureRegion;
    	this.useUseButtonTextureRegion = useUseButtonTextureRegion;
    	this.buyBackgroundTextureRegion = buyBackgroundTextureRegion;
    	this.cancelButtonTextureRegion = cancelButtonTextureRegion;
    	this.shaderTextureRegion = shaderTextureRegion;
    }
    
    //draw shop dialog
    public void DrawShopDialog(SpriteBatch spriteBatch, float delta, NumberClass numberClass)
    {
       // Any value other than BUY_TYPE, including null, takes the use branch.
       if(dialogType == shopType.BUY_TYPE)
       {
    	  //if cancel button touch up
    	   if(!isBuyCancelButtonTouchUp)
    	   {
    	       DrawingBuyShopDialog(spriteBatch, delta, numberClass);
    	   }
    	   else//cancel button touch up
    	   {
    		   DisAppearBuyShopDialog(spriteBatch, delta, numberClass);//the dialog will disappear
    	   }
    	   
       }
       else
       {
    	   if(!isUseCancelButtonTouchUp)//not cancel button touch up
    	   {
    		   DrawingUseShopDialog(spriteBatch, delta, numberClass);
    	   }
    	   else//cancel button touch up
    	   {
    		   DisAppearUseShopDialog(spriteBatch, delta, numberClass);
    		   // The count is drawn with the alpha the fade-out just computed, so it fades
    		   // together with the panel.
    		   if(numberClass != null)
    		   {
    		       numberClass.SetRGB(1f, 1f, 1f, alpha);
               	   numberClass.SetScale(RATE, RATE);
               	   // Position (77, 218), wrap width 70 and scale 0.34 are repeated in all three
               	   // places the count is drawn; change them together.
               	   numberClass.DrawWrapped(spriteBatch, SharedPreferenceObject.bubbleCount, 77, 218, 70, NumberClass.HAlignment.LEFT);//bubble count
                   numberClass.ClearNumberArray();
    		   }
    	   }
       }
    }
    
    
    ///drawing buy type shop dialog
    private void DrawingBuyShopDialog(SpriteBatch spriteBatch, float delta, NumberClass numberClass)
    {
    	// The 0.65-alpha shade covers the whole 480x800 view and does not fade. The colour is
    	// reset to white so later draws are not tinted.
    	if(spriteBatch != null && shaderTextureRegion != null)
        {
     	  spriteBatch.setColor(1f, 1f, 1f, 0.65f);
     	  spriteBatch.draw(shaderTextureRegion, 0, 0, 480, 800);
     	  spriteBatch.setColor(1f, 1f, 1f, 1f);
        }
    	if(!hasComplete)//not fade in completely
        {
        	// Delta is in seconds and the cast truncates, so delta 0.0166 adds 16 ms and a 300 ms
        	// fade takes about 19 frames.
        	usedTime += (long) (1000 * delta);
        	
        	// For example, usedTime 150 gives alpha 0.5. The clamps keep alpha within 0 to 1 on
        	// overshoot.
        	alpha = usedTime / (float) SHOW_TIME;
        	if(alpha < 0)
        	{
        		alpha = 0;
        	}
        	if(alpha >= 1)
        	{
        		alpha = 1;
        	}
        	if(spriteBatch != null)
        	{
        		spriteBatch.setColor(1f, 1f, 1f, alpha);
        		DrawingAllBuyDialog(spriteBatch, alpha);
        		spriteBatch.setColor(1f, 1f, 1f, 1f);
        	}
        	// On the last fade frame alpha is reset to 0, and from the next frame on the else
        	// branch draws the dialog.
        	if(usedTime >= SHOW_TIME)//fade in completely
        	{
        		usedTime = 0;//reset 
        		alpha = 0;//reset
        		hasComplete = true;
        	}
        }
        else//fade in completely
        {
        	if(spriteBatch != null)
        	{
        		// DrawingAllBuyDialog never reads its alpha argument. The panel is opaque here
        		// because the batch colour was reset to white above.
        		DrawingAllBuyDialog(spriteBatch, alpha);
        	}
        }
    }
    
    //drawing used type shop dialog
    private void DrawingUseShopDialog(SpriteBatch spriteBatch, float delta, NumberClass numberClass)
    {
    	if(spriteBatch != null && shaderTextureRegion != null)
        {
     	  spriteBatch.setColor(1f, 1f, 1f, 0.65f);
     	  spriteBatch.draw(shaderTextureRegion, 0, 0, 480, 800);
     	  spriteBatch.setColor(1f, 1f, 1f, 1f);
        }
    	if(!hasComplete)//not fade in completely
        {
        	usedTime += (long) (1000 * delta);
        	
        	alpha = usedTime / (float) SHOW_TIME;
        	if(alpha < 0)
        	{
        		alpha = 0;
        	}
        	if(alpha >= 1)
        	{
        		alpha = 1;
        	}
        	if(spriteBatch != null)
        	{
        		spriteBatch.setColor(1f, 1f, 1f, alpha);
        		DrawingAllUseDialog(spriteBatch, alpha, numberClass);
        		
        		if(numberClass != null)
        		{
        			numberClass.SetRGB(1f, 1f, 1f, alpha);
                	numberClass.SetScale(RATE, RATE);
                	numberClass.DrawWrapped(spriteBatch, SharedPreferenceObject.bubbleCount, 77, 218, 70, NumberClass.HAlignment.LEFT);//bubble count
                    numberClass.ClearNumberArray();	
        		}
        		spriteBatch.setColor(1f, 1f, 1f, 1f);
        	}
        	if(usedTime >= SHOW_TIME)//fade in completely
        	{
        		usedTime = 0;//reset 
        		alpha = 0;//reset
        		hasComplete = true;
        	}
        }
        else//fade in completely
        {
        	if(spriteBatch != null)
        	{
        		// 1f is passed explicitly because the use dialog tints its button with this alpha,
        		// and the field is 0 after the fade-in reset.
        		DrawingAllUseDialog(spriteBatch, 1f, numberClass);//draw the dialog with opaque color
        		if(numberClass != null)
        		{
        			numberClass.SetRGB(1f, 1f, 1f, 1f);
                	numberClass.SetScale(RATE, RATE);
                	numberClass.DrawWrapped(spriteBatch, SharedPreferenceObject.bubbleCount, 77, 218, 70, NumberClass.HAlignment.LEFT);//bubble count
                    numberClass.ClearNumberArray();	
        		}
        	}
        }
    }
    
    //disappear buy type shop dialog
    public void DisAppearBuyShopDialog(SpriteBatch spriteBatch, float delta, NumberClass numberClass)
    {
    	usedTime += (long) (1000 * delta);
		
    	// Mirror of the fade-in: usedTime 150 gives alpha 0.5. The >= 1 clamp only matters if
    	// usedTime is negative.
    	alpha = 1 - usedTime / (float) SHOW_TIME;
    	if(alpha < 0)
    	{
    		alpha = 0;
    	}
    	if(alpha >= 1)
    	{
    		alpha = 1;
    	}
    	if(spriteBatch != null)
    	{
    		spriteBatch.setColor(1f, 1f, 1f, alpha);
    		DrawingAllBuyDialog(spriteBatch, alpha);
    		spriteBatch.setColor(1f, 1f, 1f, 1f);
    	}
    	// Only this sets hasDisappear, and nothing in this method clears it again.
    	if(usedTime >= SHOW_TIME)//fade out completely
    	{
    		usedTime = 0;//reset 
    		alpha = 0;//reset
    		hasDisappear = true;
    	}
    }
    
    //disappear use type shop dialog
    public void DisAppearUseShopDialog(SpriteBatch spriteBatch, float delta, NumberClass numberClass)
    {
    	usedTime += (long) (1000 * delta);
		
    	alpha = 1 - usedTime / (float) SHOW_TIME;
    	if(alpha < 0)
    	{
    		alpha = 0;
    	}
    	if(alpha >= 1)
    	{
    		alpha = 1;
    	}
    	if(spriteBatch != null)
    	{
    		spriteBatch.setColor(1f, 1f, 1f, alpha);
    		DrawingAllUseDialog(spriteBatch, alpha, numberClass);
    		spriteBatch.setColor(1f, 1f, 1f, 1f);
    	}
    	if(usedTime >= SHOW_TIME)//fade out completely
    	{
    		usedTime = 0;//reset 
    		alpha = 0;//reset
    		hasDisappear = true;
    	}
    }
    
    //drawing all the buy dialog
    public void DrawingAllBuyDialog(SpriteBatch spriteBatch, float alpha)
    {
    	//background
    	if(buyBackgroundTextureRegion != null && buyBackgroundRectangle != null)
    	{
    		// Drawn in the batch colour the caller set, which carries the fade alpha.
    		spriteBatch.draw(buyBackgroundTextureRegion, buyBackgroundRectangle.x, buyBackgroundRectangle.y,
    				        buyBackgroundRectangle.width, buyBackgroundRectangle.height);
    		
    	}
    	
    	//cancel button
    	if(isBuyCancelButtonTouchDown)
        {
       	  if(buyCancelButtonRectangle != null)
       	  {
       		  // Pressed look: 85% size around the same centre. A 64x66 button at (363, 585)
       		  // becomes 54.4x56.1 at (367.8, 589.95).
       		  tempWidth = buyCancelButtonRectangle.width * 0.85f;
       		  tempHeight = buyCancelButtonRectangle.height * 0.85f;
       		  tempX = buyCancelButtonRectangle.x + buyCancelButtonRectangle.width / 2 - tempWidth / 2;
       		  tempY = buyCancelButtonRectangle.y + buyCancelButtonRectangle.height / 2 - tempHeight / 2;
       		  if(cancelButtonTextureRegion != null)
       		  {
       			  spriteBatch.draw(cancelButtonTextureRegion, tempX, tempY, tempWidth, tempHeight);
       		  }
       	  }
        }
        else
         {
        	if(cancelButtonTextureRegion != null && buyCancelButtonRectangle != null)
   		    {
   			  spriteBatch.draw(cancelButtonTextureRegion, buyCancelButtonRectangle.x, buyCancelButtonRectangle.y,
   					           buyCancelButtonRectangle.width, buyCancelButtonRectangle.height);
   		    }
         }

    }
    
    //drawing all the use dialgo
    public void DrawingAllUseDialog(SpriteBatch spriteBatch, float alpha, NumberClass numberClass)
    {
    	//background
    	if(useBackgroundTextureRegion != null && useBackgroudRectangle != null)
    	{
    		spriteBatch.draw(useBackgroundTextureRegion, useBackgroudRectangle.x, useBackgroudRectangle.y,
    				        useBackgroudRectangle.width, useBackgroudRectangle.height);
    	}
    	//cancel button
    	if(isUseCancelButtonTouchDown)//cancel button for "use dialog" touch down
        {
       	  if(useCancelButtonRectangle != null)
       	  {
       		  // Same shrink: a 54x54 button at (270, 320) becomes 45.9x45.9 at (274.05, 324.05).
       		  tempWidth = useCancelButtonRectangle.width * 0.85f;
       		  tempHeight = useCancelButtonRectangle.height * 0.85f;
       		  tempX = useCancelButtonRectangle.x + useCancelButtonRectangle.width / 2 - tempWidth / 2;
       		  tempY = useCancelButtonRectangle.y + useCancelButtonRectangle.height / 2 - tempHeight / 2;
       		  if(cancelButtonTextureRegion != null)
       		  {
       			  spriteBatch.draw(cancelButtonTextureRegion, tempX, tempY, tempWidth, tempHeight);
       		  }
       	  }
        }
        else//cancel button for "use dialog" not touch down
        {
        	if(cancelButtonTextureRegion != null && useCancelButtonRectangle != null)
   		    {
   			   spriteBatch.draw(cancelButtonTextureRegion, useCancelButtonRectangle.x, useCancelButtonRectangle.y,
   					           useCancelButtonRectangle.width, useCancelButtonRectangle.height);
   		    }
         }
        //"use" button for "use dialog" part
        if(isUseUseButtonTouchDown)//"use" button for "use dialog" touch down
        {
        	if(useUseButtonRectangle != null)
        	{
        	  tempWidth = useUseButtonRectangle.width * 0.85f;
        	  tempHeight = useUseButtonRectangle.height * 0.85f;
       		  tempX = useUseButtonRectangle.x + useUseButtonRectangle.width / 2 - tempWidth / 2;
       		  tempY = useUseButtonRectangle.y + useUseButtonRectangle.height / 2 - tempHeight / 2;
       		  if(useUseButtonTextureRegion != null)
       		  {
       			  // A pressed "use" button is drawn in the current batch colour without the
       			  // disabled grey, even when canUse is false.
       			  spriteBatch.draw(useUseButtonTextureRegion, tempX, tempY, tempWidth, tempHeight);
       		  }
        	       		
        	}
        }
        else//"use" button for use dialog not touch down
        {
        	if(useUseButtonTextureRegion != null && useUseButtonRectangle != null)
        	{
        	  if(!canUse)//cannot use, draw dimmed
        	  {
        		  // The disabled tint keeps the fade alpha. The colour is reset afterwards so
        		  // later draws are not grey.
        		  spriteBatch.setColor(0.45f, 0.45f, 0.45f, alpha);
        	  }
        	  else//can use
        	  {
        		  spriteBatch.setColor(1f, 1f, 1f, alpha);
        	  }
        	  spriteBatch.draw(useUseButtonTextureRegion, useUseButtonRectangle.x, useUseButtonRectangle.y, 
        			          useUseButtonRectangle.width, useUseButtonRectangle.height);
        	  spriteBatch.setColor(1f, 1f, 1f, 1f);
        	}	
        }
    }
}
