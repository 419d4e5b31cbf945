/*
 * Wraps the id 1 menu item in MapScene.createTools. It builds on ItemMoveEffect and passes the
 * duration and both scales through unchanged.
 */
package com.selvoro.constructioncity.editor;

import com.selvoro.constructioncity.scene2.ItemMoveEffect;

import org.andengine.c.c.b.a.a_2;

class StageButton extends ItemMoveEffect
{
	StageButton(MapScene owner, a_2 item, float duration, float unselectedScale, float selectedScale) 
	{
		super(item, duration, unselectedScale, selectedScale);
		this.owner = owner;
	}
	
	final MapScene owner;
	
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
		// On g(), b(this) runs first, and then ItemMoveEffect's own handling still
		// runs.
		if (pSceneTouchEvent.g())
			b(this);
		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}

}
