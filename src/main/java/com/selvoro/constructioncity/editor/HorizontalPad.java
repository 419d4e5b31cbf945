/*
 * Touch pad that turns touches on a ControlPanel's two labels into a horizontal direction stored
 * in that panel, and drives the scene's active body from it on every frame. The touch handler and
 * the frame update share only owner.horizontalInput.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

/**
 * Horizontal pad: horizontalInput is 1 for the left label, -1 for the right and 0 for neither.
 */
class HorizontalPad extends org.andengine.c.b.f
{
	HorizontalPad(ControlPanel owner, float x, float y, float width, float height, org.andengine.opengl.d.e vertexBuffer) 
	{
		super(x, y, width, height, vertexBuffer);
		this.owner = owner;
	}
	
	final ControlPanel owner;

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
		// The button sound plays for f() events only, before the label tests.
		if (pSceneTouchEvent.f())
		{
			owner.scene.gameManager.buttonSound.e();
		}
		
		if (owner.leftLabel.d(pSceneTouchEvent.b(), pSceneTouchEvent.c()))
		{
			owner.leftLabel.i(1);
			owner.rightLabel.i(0.5f);
			owner.horizontalInput = 1;
		}
		
		// The right label is tested after the left one, so a point inside both ends as -1, with
		// the right label set to 1.
		if (owner.rightLabel.d(pSceneTouchEvent.b(), pSceneTouchEvent.c()))
		{
			owner.rightLabel.i(1);
			owner.leftLabel.i(0.5f);
			owner.horizontalInput = -1;
		}
		
		// A g() event resets both labels and the input after the tests above. Even an event over a
		// label therefore leaves the input at 0 and stops the body on the next frame.
		if (pSceneTouchEvent.g())
		{
			owner.leftLabel.i(.5f);
			owner.rightLabel.i(0.5f);
			owner.horizontalInput = 0;
		}
		return true;
	}
	
	@Override
	protected void a(float pSecondsElapsed) 
	{
		if (owner.scene.activeBody != null)
		{
			// updateSpeedGauge runs every frame, before the zero check.
			owner.scene.activeBody.updateSpeedGauge();
			// With horizontalInput at 0 the move is stopped and the method returns, so super.a is not
			// reached on that frame.
			if (owner.horizontalInput == 0)
			{
				owner.scene.activeBody.stopWheels();
				return;
			}
			owner.scene.activeBody.setDirection(owner.horizontalInput);
		}
			
		super.a(pSecondsElapsed);
	}
}
