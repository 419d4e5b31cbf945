/*
 * Ground-slider button that shows a hint and toggles the create menu, but only while
 * makingObjective is false; it returns true for every touch, acted on or not.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class CreateObjectivesButton extends org.andengine.c.e.e {
	final SliderPanel panel;
	
	CreateObjectivesButton(SliderPanel panel, float x, float y, org.andengine.opengl.c.d.b texture, org.andengine.opengl.d.e vbo, org.andengine.opengl.b.g shader) {
		super(x, y, texture, vbo, shader);
		this.panel = panel;
	}

	@Override
	public boolean a(a_2 touchEvent, float pLocalX, float pLocalY) {
		// Blocked while an objective is being built, since makingObjective is still set.
		if(touchEvent.g() && !panel.scene.makingObjective) {
			panel.scene.showHint("Create level objectives and goals.");
			panel.scene.createMenu.toggle();
		}
		return true;
	}
}
