/*
 * Objective-panel button that commits the scene's pending objective once it reports isAttached,
 * then hides the panel and posts a message; otherwise the objective warns that there is nothing to
 * save. Touches do nothing while no objective is pending.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class CreateObjectiveButton extends org.andengine.c.e.e {
	final ObjectivePanel panel;
	
	CreateObjectiveButton(ObjectivePanel parent, float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.d.e vbo, org.andengine.opengl.b.g shaderProgram) {
		super(pX, pY, pTextureRegion, vbo, shaderProgram);
		this.panel = parent;
	}
	
	@Override
	public boolean a(a_2 touchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
		if(touchEvent.g() && panel.scene.pendingObjective != null) {
			if(panel.scene.pendingObjective.isAttached()) {
				panel.scene.pendingObjective.commit();
				panel.scene.messageBox.a("Objective has been created!");
				panel.hide();
				// Clearing makingObjective re-enables the objectives button.
				panel.scene.makingObjective = false;
			} else {
				// The panel stays shown and makingObjective stays set, so selection can continue.
				panel.scene.pendingObjective.warnNothingToSave();
			}
		}
		return true;
	}
}
