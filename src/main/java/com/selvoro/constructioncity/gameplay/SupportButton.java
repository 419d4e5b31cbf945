/*
 * Sprite placed in InfoPanel that asks its panel to show the support dialog when g() is true on a
 * touch event. It returns true for every event.
 */
package com.selvoro.constructioncity.gameplay;

import org.andengine.opengl.c.d.b;

class SupportButton extends org.andengine.c.e.e
{
	final InfoPanel owner;
	
	SupportButton( InfoPanel panel, float pX, float pY,
            b pTextureRegion, org.andengine.opengl.d.e pSpriteVertexBufferObject )
	{
		super( pX, pY, pTextureRegion, pSpriteVertexBufferObject );
		
		this.owner = panel;
	}
	
	@Override
	public boolean a( org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY )
	{
		if( pSceneTouchEvent.g() )
		{
			owner.showSupportDialog();
		}
		
		return true;
	}
}
