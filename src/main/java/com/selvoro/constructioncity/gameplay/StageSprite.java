/*
 * Sprite that StageFactory creates for stage 1. It runs the inherited a_() and then calls d() on
 * the passed GL state, and it keeps the creating factory in factory.
 */
package com.selvoro.constructioncity.gameplay;

import org.andengine.opengl.c.d.b;

class StageSprite extends org.andengine.c.e.e
{
	final StageFactory factory;
	
	StageSprite( StageFactory parent, float x, float y, b region, org.andengine.opengl.d.e buffer, org.andengine.opengl.b.g shader )
	{
		super( x, y, region, buffer, shader );
		
		factory = parent;
	}
	
	@Override
	protected void a_( org.andengine.opengl.util.e pGLState, org.andengine.b.a.b pCamera )
	{
		super.a_( pGLState, pCamera );
		
		pGLState.d();
	}
}
