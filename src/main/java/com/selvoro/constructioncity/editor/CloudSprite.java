/*
 * Main-menu sprite added by addBackground; its a_ override calls the base a_ with the same
 * arguments first and then pGL.d().
 */
package com.selvoro.constructioncity.editor;

class CloudSprite extends org.andengine.c.e.e
{
	CloudSprite(MainMenuScene owner, float x, float y, org.andengine.opengl.c.d.b textureRegion, org.andengine.opengl.d.e vertex, org.andengine.opengl.b.g shader) 
	{
		super(x, y, textureRegion, vertex, shader);
		this.owner = owner;
	}

	final MainMenuScene owner;
	
	@Override
	protected void a_(org.andengine.opengl.util.e pGL, org.andengine.b.a.b pCamera) 
	{
		// pGL.d() must stay after super.a_, so it follows the base class's own work.
		super.a_(pGL, pCamera);
		pGL.d();
	}
}
