/*
 * Main-menu button that toggles the owner's infoPanel and plays the click sound when g() holds.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class InfoButton extends org.andengine.c.e.e
{
	InfoButton(MainMenuScene owner, float x, float y, org.andengine.opengl.c.d.b textureRegion, org.andengine.opengl.d.e vertex, org.andengine.opengl.b.g shader) 
	{
		super(x, y, textureRegion, vertex, shader);
		this.owner = owner;
	}

	final MainMenuScene owner;
	
	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
		// Toggles the info panel, as the menu key does. MainMenuScene's scene handler can also
		// hide it on g().
		if (pSceneTouchEvent.g())
		{
			owner.infoPanel.togglePanel();
			// The click plays on every toggle, whether the panel ends up shown or hidden.
			owner.gameManager.playClickSound();
		}
		return true;
	}

}
