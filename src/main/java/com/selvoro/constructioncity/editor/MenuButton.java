/*
 * Button sprite for SettingsScene; when a touch event passes the g() check, it resets the scene's
 * positions and passes sliderCenterX to the scale handle's e method.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class MenuButton extends org.andengine.c.e.e {
	final SettingsScene scene;

	MenuButton(SettingsScene scene, float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion,
			org.andengine.opengl.d.e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
	}

	@Override
	public boolean a(a_2 touchEvent, float touchX, float touchY) {
		if (touchEvent.g()) {
			scene.resetPositions();
			scene.scaleHandle.e(scene.sliderCenterX);
		}
		// Every event reports as handled, even ones that fail the g() check.
		return true;
	}
}
