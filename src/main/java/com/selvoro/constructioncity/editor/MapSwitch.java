/*
 * Main-menu switch that opens the map. When e() reports ACTION_DOWN it calls c(1). On ACTION_UP it
 * plays the click sound, calls c(0) and asks sceneNavigator to load SceneType.MENU_MAP.
 */
package com.selvoro.constructioncity.editor;

import android.view.MotionEvent;

import com.selvoro.constructioncity.core.SceneType;

import org.andengine.input.a.a_2;

class MapSwitch extends org.andengine.c.e.f
{
	MapSwitch(MainMenuScene owner, float x, float y, org.andengine.opengl.c.d.c textureRegion, org.andengine.opengl.d.e vertex, 
			org.andengine.opengl.b.g shader) 
	{
		super(x, y, textureRegion, vertex, shader);
		this.owner = owner;
	}
	
	final MainMenuScene owner;
	
	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
		// Any other action, such as a move, changes nothing, yet true is still returned for it.
		switch (pSceneTouchEvent.e())
		{
		case (MotionEvent.ACTION_DOWN) :
			c(1);
			break;
		case (MotionEvent.ACTION_UP) :
			owner.gameManager.playClickSound();
			c(0);
			owner.sceneNavigator.load(SceneType.MENU_MAP);
			break;
		}
		return true;
	}
}
