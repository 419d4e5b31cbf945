/*
 * Sidebar toggle for vibration. Each g() touch plays the click sound and flips gameManager's
 * vibration setting according to r(), then returns super.a's result.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class VibrationToggle extends org.andengine.c.e.f
{
	VibrationToggle(MainMenuScene owner, float x, float y, org.andengine.opengl.c.d.c textureRegion, org.andengine.opengl.d.e vertex, 
			org.andengine.opengl.b.g shader) 
	{
		super(x, y, textureRegion, vertex, shader);
		this.owner = owner;
	}

	final MainMenuScene owner;
	
	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
		if (pSceneTouchEvent.g())
		{
			owner.gameManager.playClickSound();
			// An r() of 0 counts as vibration on, so the tap calls c(1) and disables it. Any other
			// value re-enables it with c(0).
			if (r() == 0)
			{
				c(1);
				owner.gameManager.setVibrationEnabled(false);
			}
			else
			{
				c(0);
				owner.gameManager.setVibrationEnabled(true);
			}
		}
		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
