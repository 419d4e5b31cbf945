/*
 * Pop-up menu holding the buttons that start vehicle, group and object objectives. It is built at
 * (-10000, -10000); toggle flips expanded and moves it between there and (350, 240), calling d
 * with the matching flag. hide acts only while expanded, so repeated hides are harmless.
 */
package com.selvoro.constructioncity.editor;

class CreateMenu extends org.andengine.c.e.e 
{
	/**
	 * True only while the menu sits at (350, 240); hide and toggle read it to choose which way to
	 * move.
	 */
	private boolean expanded;
	final LevelEditorScene scene;

	public CreateMenu(LevelEditorScene instance) {
		super(-10000, -10000, instance.gameManager.createMenuRegion, instance.renderer);
		this.scene = instance;
		createButtons();
		d(true);
	}
	
	private void createButtons() {
		NewVehicleObjectiveButton newVehicle = new NewVehicleObjectiveButton(this, 150, 30, scene.gameManager.vehicleObjectiveRegion, scene.renderer, org.andengine.opengl.b.d.a());
		NewGroupObjectiveButton newGroup = new NewGroupObjectiveButton(this, 150, 80, scene.gameManager.groupObjectiveRegion, scene.renderer, org.andengine.opengl.b.d.a());
		NewObjectObjectiveButton newObject = new NewObjectObjectiveButton(this, 150, 130, scene.gameManager.objectObjectiveRegion, scene.renderer, org.andengine.opengl.b.d.a());
		
		d(newVehicle);
		d(newGroup);
		d(newObject);
		scene.hud.a((org.andengine.c.c.d) newVehicle);
		scene.hud.a((org.andengine.c.c.d) newGroup);
		scene.hud.a((org.andengine.c.c.d) newObject);
	}
	
	public void hide() {
		if(expanded) {
			expanded = false;
			d(true);
			e(-10000, -10000);
		}
	}
	
	public void toggle() {
		if(expanded) {
			expanded = false;
			d(true);
			e(-10000, -10000);
		} else {
			expanded = true;
			d(false);
			e(350, 240);
		}
	}
}
