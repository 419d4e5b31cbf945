/*
 * Sidebar button that slides its target sprite, the sidebarSprite from MainMenuScene.addToolbar.
 * It does this by reconfiguring and re-applying the owner's shared sidebarMove modifier on each
 * g() touch.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class SidebarToggle extends org.andengine.c.e.e
{
	SidebarToggle(MainMenuScene owner, float x, float y, org.andengine.opengl.c.d.b textureRegion, org.andengine.opengl.d.e vertex, 
			org.andengine.opengl.b.g shader, org.andengine.c.e.e target) 
	{
		super(x, y, textureRegion, vertex, shader);
		this.owner = owner;
		this.target = target;
	}
	
	final MainMenuScene owner;
	private final org.andengine.c.e.e target;
	/**
	 * Starts false. The first tap uses 685 and sets it true, the second uses 940 and sets it
	 * false, and the taps alternate from then on.
	 */
	boolean expanded = false;
	
	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
		if (pSceneTouchEvent.g())
		{
			owner.gameManager.playClickSound();
			if (!expanded)
			{	
				// Both branches call target.b with the shared modifier before resetting it from
				// target.j_() and passing it to target.a again.
				target.b(owner.sidebarMove);
				owner.sidebarMove.a(1, target.j_(), 685);
				target.a(owner.sidebarMove);
				expanded = true;
			}
			else
			{
				target.b(owner.sidebarMove);
				owner.sidebarMove.a(1, target.j_(), 940);
				target.a(owner.sidebarMove);
				expanded = false;
			}
		}
		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
