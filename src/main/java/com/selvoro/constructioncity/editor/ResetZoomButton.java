/*
 * Ground-slider button that returns the view to its default: it passes 1.0 to the camera's e and
 * (400, 240) to its d, then shows a hint; every touch returns true.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class ResetZoomButton extends org.andengine.c.e.e {
	final SliderPanel panel;
	
	ResetZoomButton(SliderPanel panel, float x, float y, org.andengine.opengl.c.d.b texture, org.andengine.opengl.d.e vbo, org.andengine.opengl.b.g shader) {
		super(x, y, texture, vbo, shader);
		this.panel = panel;
	}
	
	@Override
	public boolean a(a_2 touchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
		if(touchEvent.g()) {
			panel.scene.camera.e(1.0f);
			panel.scene.camera.d(400,240);
			panel.scene.showHint("Zoom has been set to default value.");
		}
		return true;
	}
}
