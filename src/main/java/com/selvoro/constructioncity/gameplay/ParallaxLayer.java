package com.selvoro.constructioncity.gameplay;

import java.util.ArrayList;

import org.andengine.b.a.b;

/**
 * A layer of repeating segments. Each segment is drawn with either the camera-driven offset or the
 * time-driven scroll, as its useCameraOffset flag chooses.
 */
public class ParallaxLayer extends org.andengine.c.a_2 {
	protected float scrollX, cameraX, speed;

	private int segmentCount;
	private float cameraDelta;

	private final ArrayList segments = new ArrayList();
	protected float parallaxRatio = 0.2f;
	private float limit = 0.0f;
	private boolean followCamera = false;
	private b camera;
	private float lastCameraX;

	public ParallaxLayer() {
	}

	/**
	 * Constructor
	 * 
	 * @param pCamera
	 *            The camera for this scene (so the parallax layer know when the
	 *            camera is moving)
	 * @param pFollowCamera
	 *            Set this as true for the layer to follow the camera side-to-side
	 * @param pLimit
	 *            The width to fill; 0 uses the camera width.
	 */
	public ParallaxLayer(b pCamera, boolean pFollowCamera, int pLimit) {
		this.camera = pCamera;
		this.followCamera = pFollowCamera;
		// A zero limit is passed on unchanged, and the segments then fill the width given by
		// pCamera.j() instead.
		limit = (float) pLimit;
		// Seeded here so that update reacts only to later changes of camera.n().
		lastCameraX = camera.n();
	}

	/**
	 * Sets the parallax scroll speed.
	 * 
	 * @param pSpeed
	 */
	public void setSpeed(float pSpeed) {
		speed = pSpeed;
	}

	@Override
	public void b(final org.andengine.opengl.util.e pGLState, final b pCamera) {
		super.a_(pGLState, pCamera);

		float localScrollX = scrollX;
		float localCameraX = cameraX;
		ArrayList localSegments = segments;

		// segmentCount always equals segments.size(), because addSegment is the only place that
		// grows either one.
		for (int i = 0; i < segmentCount; i++) {
			// Check which flavour we must render
			if (((ParallaxSegment) localSegments.get(i)).useCameraOffset) {
				((ParallaxSegment) localSegments.get(i)).drawRepeated(pGLState, pCamera, localCameraX, limit);
			} else {
				((ParallaxSegment) localSegments.get(i)).drawRepeated(pGLState, pCamera, localScrollX, limit);
			}
		}
	}

	@Override
	protected void a(float pSecondsElapsed) {
		// cameraX moves against camera.n(). A shift of +100 with ratio 0.2 adds -20 to cameraX.
		if (followCamera && lastCameraX != camera.n()) {
			// Calculate the camera shift
			cameraDelta = lastCameraX - camera.n();
			lastCameraX = camera.n();

			// Adjust by ratio
			cameraX += cameraDelta * parallaxRatio;

			cameraDelta = 0.0f;
		}

		// The parallax layer always move so
		// no checking is required for this.
		scrollX += speed * pSecondsElapsed;

		super.a(pSecondsElapsed);
	}

	/**
	 * Adds a segment to this parallax layer.
	 * 
	 * @param pParallaxSprite
	 */
	public void addSegment(ParallaxSegment pParallaxSprite) {
		segments.add(pParallaxSprite);
		segmentCount++;
	}

}
