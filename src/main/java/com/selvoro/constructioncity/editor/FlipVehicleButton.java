/*
 * Toggle button that drives the scene's flipMode flag through its onEnable and onDisable
 * overrides, each also showing a hint. It starts in the state given by stateOn, which is false
 * where SliderPanel creates it.
 */
package com.selvoro.constructioncity.editor;

class FlipVehicleButton extends ToggleButton {

	final SliderPanel panel;
	
	FlipVehicleButton(SliderPanel panel, LevelEditorScene instance, float pX, float pY, org.andengine.opengl.c.d.c pTiledTextureRegion, org.andengine.opengl.d.e vbo,  boolean stateOn) {
		super(instance, pX, pY, pTiledTextureRegion, vbo, stateOn);
		this.panel = panel;
	}
	
	@Override
	public void onEnable() {
		panel.scene.showHint("Select vehicle you wish to flip.");
		// flipMode follows the toggle: true only while flip is enabled.
		panel.scene.flipMode = true;
	}

	@Override
	public void onDisable() {
		panel.scene.showHint("Flip option has been disabled.");
		panel.scene.flipMode = false;
	}
}
