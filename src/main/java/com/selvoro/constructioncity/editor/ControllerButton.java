/*
 * Button on the main menu's sidebar. On a g() touch it asks the owner's sceneNavigator to load
 * SceneType.MENU_CONTROLLER and shows a prompt through the activity. For every event it then
 * returns the result of the base class's a.
 */
package com.selvoro.constructioncity.editor;

import com.selvoro.constructioncity.core.SceneType;

import org.andengine.input.a.a_2;

class ControllerButton extends org.andengine.c.e.e
{
	ControllerButton(MainMenuScene owner, float x, float y, org.andengine.opengl.c.d.b textureRegion, 
			org.andengine.opengl.d.e vertex, org.andengine.opengl.b.g shader) 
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
			owner.sceneNavigator.load(SceneType.MENU_CONTROLLER);
			owner.activity.showMessage("Select controller you want to edit.");
		}
		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
