package com.selvoro.constructioncity.gameplay;

import org.andengine.b.a.b;
import org.andengine.c.d.a;

public class ParallaxSegment {
	final a sprite;
	final float factor;
	final float width;
	final boolean useCameraOffset;

	public ParallaxSegment(float factor, a sprite, boolean useCameraOffset) {
		this.factor = factor;
		this.sprite = sprite;
		this.useCameraOffset = useCameraOffset;

		width = sprite.l();
	}

	public void drawRepeated(org.andengine.opengl.util.e pGLState, b pCamera, float offset, float limit) {
		pGLState.j();

		// Fall back to the camera width if no limit was given
		if (limit == 0.0f) {
			limit = pCamera.j();
		}

		// Set the parallax offset
		float ofs = offset * factor % width;
		while (ofs > 0.0f) {
			ofs -= width;
		}

		pGLState.a(ofs, 0.0f, 0.0f);

		do {
			// Render one
			sprite.a(pGLState, pCamera);
			// Repeat with no offset, stepping one less than the width so the tiles overlap
			pGLState.a(width - 1, 0.0f,
					0.0f);
			ofs += width;
		} while (ofs < limit);

		pGLState.k();
	}
}
