/*
 * Slider-panel button that asks the editor scene to show its clear dialog when g() holds. It
 * reaches the scene through the SliderPanel it was built with.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class ClearButton extends org.andengine.c.e.e {
	final SliderPanel panel;

	ClearButton(SliderPanel panel, float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.d.e vbo, org.andengine.opengl.b.g shaderProgram) {
		super(pX, pY, pTextureRegion, vbo, shaderProgram);
		this.panel = panel;
	}

	@Override
	public boolean a(a_2 touchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
		// Returns true for every event so touches do not pass to items behind the button.
		if(touchEvent.g()) {
			panel.scene.showDialog(panel.scene.clearDialog);
		}
		return true;
	}
}
