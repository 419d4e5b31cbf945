/*
 * Sidebar toggle for sound effects. A g() touch plays the click sound, then mutes or unmutes
 * through gameManager, updates the stored setting and calls c with the matching value.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class SoundToggle extends org.andengine.c.e.f
{
	SoundToggle(MainMenuScene owner, float x, float y, org.andengine.opengl.c.d.c textureRegion, org.andengine.opengl.d.e vertex, 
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
			// The click sound plays before muteSounds or unmuteSounds, so it runs under the sound
			// state from before the tap. An r() of 0 counts as sound on.
			owner.gameManager.playClickSound();
			if (r() == 0)
			{
				owner.gameManager.muteSounds();
				c(1);
				owner.gameManager.setSoundEnabled(false);
			}
			else
			{
				owner.gameManager.unmuteSounds();
				c(0);
				owner.gameManager.setSoundEnabled(true);
			}
		}
		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
