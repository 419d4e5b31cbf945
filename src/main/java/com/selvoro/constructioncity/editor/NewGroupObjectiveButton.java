package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class NewGroupObjectiveButton extends org.andengine.c.e.e 
{
	final CreateMenu menu;
	
	NewGroupObjectiveButton(CreateMenu parent,float x, float y,org.andengine.opengl.c.d.b texture,org.andengine.opengl.d.e vbo,org.andengine.opengl.b.g shader) {
		super(x, y, texture, vbo, shader);
		this.menu = parent;
	}
	
	@Override
	public boolean a(a_2 touchEvent, float pLocalX, float pLocalY) {
		if(touchEvent.g()) {
			// Starts a group objective and sets makingObjective, which blocks the objectives button until
			// it is finished.
			menu.scene.pendingObjective = new ObjectiveAction(menu.scene);
			menu.scene.messageBox.a("Please select vehicle you created.");
			menu.toggle();
			menu.scene.makingObjective = true;
			menu.scene.objectivePanel.show();
		}
		return true;
	}
}
