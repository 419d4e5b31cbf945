/*
 * A smoke effect: a parent sprite built from smokeTexture carries one child built from
 * smokeSpriteTexture, and both are made in the constructor.
 */
package com.selvoro.constructioncity.objects;

import com.selvoro.constructioncity.core.GameManager;

import org.andengine.c.e.a_2;

public class SmokeEffect extends org.andengine.c.e.e {
	
	/**
	 * 18 entries of 60, 1080 in total, passed with true to the child sprite's a method.
	 */
	private final long [] frameDurations = {60,60,60,60,60,60,60,60,60,60,60,60,60,60,60,60,60,60};

	public SmokeEffect(float pX, float pY, 
			org.andengine.opengl.d.e pVertexBufferObjectManager) {  
		super(pX, pY, 
				GameManager.getInstance().smokeTexture, pVertexBufferObjectManager, org.andengine.opengl.b.d.a());
		c(true);
		createSprite(pVertexBufferObjectManager);
	}
	
	private void createSprite(org.andengine.opengl.d.e pVertexBufferObjectManager) {
		// Placed at a fixed 50, 92 within the effect, wherever the effect is placed.
		a_2 smokeSprite = new a_2(50, 92, 
				GameManager.getInstance().smokeSpriteTexture, pVertexBufferObjectManager);
		smokeSprite.c(true);
		smokeSprite.a(frameDurations, true);
		d(smokeSprite);
	}



}
