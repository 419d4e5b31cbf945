package com.selvoro.constructioncity.gameplay;

import javax.microedition.khronos.opengles.GL10;

import com.selvoro.constructioncity.core.GameManager;

import org.andengine.c.a.a;

/**
 * A marker shown at a target point.
 * 
 * @category Gameplay
 */
public class PointMarker extends org.andengine.c.e.e {
	/** Is the point marker currently visible? */
	private boolean visible;
	/** The x target for the marker */
	private float targetX;
	/** The y target for the marker */
	private float targetY;
	
	/**
	 * Constructor
	 * 
	 * @param pTextureManager
	 */
	public PointMarker (org.andengine.opengl.d.e pTextureManager) {
		super(-10000, -10000, GameManager.getInstance().pointMarkerRegion, pTextureManager);
		// Standard alpha blending
		a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Starts parked with d(true) and visible false, the same state hide() leaves, so the first
		// show() takes effect.
		d(true);

		// Pulse the marker continuously
		a(new org.andengine.c.a.f(
				new org.andengine.c.a.l(
						new a(0.5f, 0.5f, 1),
						new a(0.5f, 1, 0.5f)
						)));
	}
	
	/**
	 * Show the marker.
	 */
	public void show() {
		// Move to the target point, also when already shown, so that setTarget moves it.
		e(targetX, targetY);
		if(!visible) {
			d(false);
			// Set state
			visible=true;
		}
	}
	
	/**
	 * Hide the marker.
	 */
	public void hide() {
		if(visible) {
			d(true);
			// Move off screen
			e(-10000, -10000);
			// Set state
			visible=false;
		}
	}
	
	/**
	 * Set the target point for this marker and show it.
	 * 
	 * @param pX
	 * @param pY
	 */
	public void setTarget(float pX, float pY) {
		targetX = pX;
		targetY = pY;
		
		// Show the target
		show();
	}
}
