/*
 * Up-and-down counterpart of the horizontal pad. Touches on the ControlPanel's top and bottom
 * labels set verticalInput to -1 or 1, giving the touched label i() of 1 and the other 0.5. The
 * frame update reads the same field.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

/**
 * Vertical pad: the label under the touch sets verticalInput, and a() hands verticalInput to the selected
 * object every frame.
 */
class VerticalPad extends org.andengine.c.b.f
{
	VerticalPad(ControlPanel owner, float x, float y, float width, float height, org.andengine.opengl.d.e vertexBuffer) 
	{
		super(x, y, width, height, vertexBuffer);
		this.owner = owner;
	}
	
	final ControlPanel owner;
	
	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
		// The button sound plays for f() events only.
		if (pSceneTouchEvent.f())
		{
			owner.scene.gameManager.buttonSound.e();
		}
		
		// Both label tests run on each event; if a point hits both, the bottom label wins because
		// it is checked last.
		if (owner.topLabel.d(pSceneTouchEvent.b(), pSceneTouchEvent.c()))
		{
			owner.topLabel.i(1);
			owner.bottomLabel.i(0.5f);
			owner.verticalInput = -1;
		}
		
		if (owner.bottomLabel.d(pSceneTouchEvent.b(), pSceneTouchEvent.c()))
		{
			owner.bottomLabel.i(1);
			owner.topLabel.i(0.5f);
			owner.verticalInput = 1;
		}
		
		// g() always puts verticalInput back to 0, even if a label was hit by the same event.
		if (pSceneTouchEvent.g())
		{
			owner.topLabel.i(.5f);
			owner.bottomLabel.i(0.5f);
			owner.verticalInput = 0;
		}
		return true;
	}
	
	@Override
	protected void a(float pSecondsElapsed) 
	{
		if (owner.scene.activeBody != null)
		{
			// Unlike the horizontal pad, the value is passed on even when it is 0, and super.a
			// always runs afterwards.
			owner.scene.activeBody.setState(owner.verticalInput);
		}
		
		super.a(pSecondsElapsed);
	}
}
