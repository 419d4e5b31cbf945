/*
 * Button of a ControlPanel. On f() it calls owner.scene.gameManager.buttonSound.e() and i(1). On
 * g() it calls i(.5f) and passes this button to owner.scene.activeBody.onTouch.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class SelectButton extends org.andengine.c.e.f
{
	SelectButton(ControlPanel owner, float x, float y, org.andengine.opengl.c.d.c textureRegion, org.andengine.opengl.d.e vertex) 
	{
		super(x, y, textureRegion, vertex);
		this.owner = owner;
	}
	
	final ControlPanel owner;
	
	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
		if (pSceneTouchEvent.f())
		{
			owner.scene.gameManager.buttonSound.e();
			i(1);
		}
		
		if (pSceneTouchEvent.g())
		{
			i(.5f);
			owner.scene.activeBody.onTouch(this);
		}
		// The f() and g() checks are independent, so one event can trigger both, and true is
		// returned for every event.
		return true;
	}
}
