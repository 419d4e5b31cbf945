/*
 * Create-menu button that starts an object objective. It replaces the scene's pending objective
 * with a new ObjectObjective, prompts for an object, toggles the create menu, sets makingObjective
 * and shows the objective panel, whose buttons later commit or cancel it.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class NewObjectObjectiveButton extends org.andengine.c.e.e 
{
	final CreateMenu menu;
	
	NewObjectObjectiveButton(CreateMenu parent, float x, float y, org.andengine.opengl.c.d.b texture, org.andengine.opengl.d.e vbo, org.andengine.opengl.b.g shader) {
		super(x, y, texture, vbo, shader);
		this.menu = parent;
	}
	
	@Override
	public boolean a(a_2 touchEvent, float pLocalX, float pLocalY) {
		if(touchEvent.g()) {
			// Starts an object objective; makingObjective stays set until it is created or cancelled.
			menu.scene.pendingObjective = new ObjectObjective(menu.scene);
			menu.scene.messageBox.a("Please select object you created.");
			menu.toggle();
			menu.scene.makingObjective = true;
			menu.scene.objectivePanel.show();
		}
		return true;
	}
}
