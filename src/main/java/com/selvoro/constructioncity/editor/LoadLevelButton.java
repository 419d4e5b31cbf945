/*
 * Slider-panel button that, when g() holds, calls showLoadDialog on the panel's scene. It keeps no
 * state beyond the panel it was built with.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class LoadLevelButton extends org.andengine.c.e.e {

	final SliderPanel panel;
	
	LoadLevelButton(SliderPanel panel, float x, float y,org.andengine.opengl.c.d.b texture,org.andengine.opengl.d.e vbo,org.andengine.opengl.b.g shader) {
		super(x, y, texture, vbo, shader);
		this.panel = panel;
	}
	
	@Override
	public boolean a(a_2 touchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
		// Consumes every touch; acts only when g() is true.
		if(touchEvent.g()) {
			panel.scene.showLoadDialog();
		}
		return true;
	}
}
