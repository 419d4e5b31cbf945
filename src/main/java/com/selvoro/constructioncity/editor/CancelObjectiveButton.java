/*
 * Touch button in the objective panel that abandons the objective being built. When the event's
 * g() is true it cancels and drops the scene's pending objective, hides the panel, posts a message
 * and clears makingObjective.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class CancelObjectiveButton extends org.andengine.c.e.e {
	final ObjectivePanel panel;

	CancelObjectiveButton(ObjectivePanel parent, float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.d.e vbo, org.andengine.opengl.b.g shaderProgram) {
		super(pX, pY, pTextureRegion, vbo, shaderProgram);
		this.panel = parent;
	}
	
	@Override
	public boolean a(a_2 touchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
		if(touchEvent.g()) {
			// Cancel also works with nothing in progress; the panel still hides and makingObjective
			// resets.
			if(panel.scene.pendingObjective != null)
				panel.scene.pendingObjective.cancel();
			panel.scene.pendingObjective = null;
			panel.hide();
			panel.scene.messageBox.a("Objective has been canceled!");
			panel.scene.makingObjective = false;
		}
		// Returns true for every event, whether or not g() held.
		return true;
	}
}
