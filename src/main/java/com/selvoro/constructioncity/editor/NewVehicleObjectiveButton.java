package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class NewVehicleObjectiveButton extends org.andengine.c.e.e  
{
	final CreateMenu menu;
	
	NewVehicleObjectiveButton(CreateMenu parent,float x, float y,org.andengine.opengl.c.d.b texture,org.andengine.opengl.d.e vbo,org.andengine.opengl.b.g shader) {
		super(x, y, texture, vbo, shader);
		this.menu = parent;
	}
	
	@Override
	public boolean a(a_2 touchEvent, float pLocalX, float pLocalY) {
		if(touchEvent.g()) {
			// Starts a vehicle objective; makingObjective then blocks the objectives button until it is
			// created or cancelled.
			menu.scene.pendingObjective = new VehicleObjective(menu.scene);
			menu.scene.messageBox.a("Please select vehicle you created.");
			menu.toggle();
			menu.scene.makingObjective = true;
			menu.scene.objectivePanel.show();
		}
		return true;
	}
}
