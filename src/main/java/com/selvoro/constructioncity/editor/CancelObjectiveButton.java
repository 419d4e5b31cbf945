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
			// Cancel also works with nothing in progress; the panel still hides and loading
			// resets.
			if(panel.scene.groundButtonA != null)
				panel.scene.groundButtonA.cancel();
			panel.scene.groundButtonA = null;
			panel.hide();
			panel.scene.messageBox.a("Objective has been canceled!");
			panel.scene.loading = false;
		}
		return true;
	}
}
