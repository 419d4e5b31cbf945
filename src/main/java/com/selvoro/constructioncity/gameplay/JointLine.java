/*
 * A line entity whose per-frame update hands control back to its JointOverlay, so the overlay
 * rebuilds the joint's vertices every frame.
 */
package com.selvoro.constructioncity.gameplay;

import org.andengine.d.a.a.a;

class JointLine extends a {
	final JointOverlay overlay;

	JointLine(JointOverlay pOverlay, float pX, float pY, float[] pXs, float[] pYs, org.andengine.opengl.d.e pTextureManager) {
		super(pX, pY, pXs, pYs, pTextureManager);
		overlay = pOverlay;
	}

	@Override
	protected void a(float pSecondsElapsed) {
		// The superclass update runs first, then the overlay reads the joint anchors.
		super.a(pSecondsElapsed);
		// Update geometry of overlay to match
		overlay.update();
	}
}
