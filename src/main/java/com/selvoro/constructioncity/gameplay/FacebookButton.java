/*
 * Button on an InfoPanel that, when g() holds, hands off to the panel's activity. Every touch is
 * consumed, so none reaches items behind the button.
 */
package com.selvoro.constructioncity.gameplay;

import org.andengine.opengl.c.d.b;

/**
 * Button that calls openFacebook on the owning panel's activity.
 */
class FacebookButton extends org.andengine.c.e.e
{
	final InfoPanel owner;
	
	FacebookButton( InfoPanel panel, float pX, float pY,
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
			owner.activity.openFacebook();
		}

		return true;
	}
}
