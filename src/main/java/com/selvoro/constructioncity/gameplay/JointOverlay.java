package com.selvoro.constructioncity.gameplay;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Joint;

import org.andengine.d.a.a.a;

/**
 * This class provides an overlay for joints.
 */
public class JointOverlay  {
	// ===========================================================
	// Fields
	// ===========================================================
	/** Offset of the bolt mark's low corner, before the -32 */
	private final float markLow = 27.0f;
	/** Offset of the bolt mark's high corner, before the -32 */
	private final float markHigh = 37.0f;
	/** The line that holds all data about the joint visualisation */
	private a line;
	/** Vector for anchor */
	private Vector2 anchorA;
	/** Vector for anchor */
	private Vector2 anchorB;
	/** Our physics joint */
	private Joint joint;
	/** Joint x array */
	private float[]	xs;
	/** Joint y array */
	private float[]	ys;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	public JointOverlay(Joint joint, org.andengine.opengl.d.e pTextureManager, int colorMode) {
		// Store the joint
		this.joint = joint;
		// Create the arrays
		xs = new float[4];
		// Sized for the four-vertex bolted form. The two-anchor form fills only the first two
		// slots and tells the line with a(2).
		ys = new float[4];
		// Create the line
		line = new JointLine(this, 0, 0, xs, ys, pTextureManager);
		// Set the color mode
		setColorMode(colorMode);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================
	/**
	 * Set the current color mode. Mode 3 uses one color, every other mode another.
	 * 
	 * @param colorMode
	 */
	public void setColorMode(int colorMode) {
		// White as the base color.
		line.a(1, 1, 1);
		// Set the color depending on mode
		if(colorMode==3) {
			line.a(org.andengine.e.a.c.a.a);
		} else {
			line.a(org.andengine.e.a.c.a.b_3);
		}
	}	

	// ===========================================================
	// Methods
	// ===========================================================
	/**
	 * Clear the line from the display.
	 */
	public void clear() {
		line.E();
	}
	
	/**
	 * Update the geometry of the joint.
	 */
	public void update() {
		// Get the joint anchor
		anchorA = joint.getAnchorA();
		// Anchors within 0.1 of each other on both axes are drawn as the four-point mark. Anchors
		// farther apart are drawn as a two-point line.
		anchorB = joint.getAnchorB();
		
		// Check if bolted (one anchor) or a joint (two anchors)
		if (anchorA.epsilonEquals(anchorB, 0.1f) ) {
			// Anchors coincide: build four vertices around anchor A, 32 pixels a unit like the line
			xs[0] = anchorA.x * 32 + markLow - 32;
			// With anchor A at (2, 3), the four points are (59, 91), (69, 101), (59, 101) and (69,
			// 91).
			ys[0] = anchorA.y * 32 + markLow - 32;
			xs[1] = anchorA.x * 32 + markHigh - 32;
			ys[1] = anchorA.y * 32 + markHigh - 32;
			
			xs[2] = anchorA.x * 32 + markLow - 32;
			ys[2] = anchorA.y * 32 + markHigh - 32;
			xs[3] = anchorA.x * 32 + markHigh - 32;
			ys[3] = anchorA.y * 32 + markLow - 32;

			// 4 vertices
			line.a(4);
			
			// Set data
			line.a(xs, ys);
		} else {
			// Draw a line between the two anchor points
			
			// Between anchor A and anchor B
			xs[0] = anchorA.x * 32;
			// This form scales by 32 with no mark offsets, so A (2, 3) and B (4, 3) give a line
			// from (64, 96) to (128, 96).
			ys[0] = anchorA.y * 32;
			xs[1] = anchorB.x * 32;
			ys[1] = anchorB.y * 32;

			// 2 vertices
			line.a(2);
			
			// Set data
			line.a(xs, ys);
		}
	}

	/**
	 * Get the attached line.
	 * 
	 * @return the line entity
	 */
	public org.andengine.c.a_2 getLine() {
		return line;
	}
}
