/*
 * Sprite on a SettingsScene that stands for one on-screen control. Its position and h() value are
 * read from a three-float array at construction, and getPositionData writes them back into that
 * same array. Any touch makes the scene select it and passes the touch's b() and c() to e().
 * updateScale derives h() from the scene's scaleHandle.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class LayoutControl extends org.andengine.c.e.e {

	final SettingsScene scene;
	private float[] positionData;

	public LayoutControl(SettingsScene scene, float[] data, org.andengine.opengl.c.d.b textureRegion,
			org.andengine.opengl.d.e spriteVertexBufferObject) {

		super(data[0], data[1], textureRegion, spriteVertexBufferObject);
		this.scene = scene;
		// The array is kept by reference, so getPositionData writes into the caller's array.
		this.positionData = data;
		// GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
		a(770, 771);
		h(data[2]);
		i(0.2f);
		// The sprite registers itself with the scene while it is being built.
		scene.a((org.andengine.c.c.d) this);
	}

	@Override
	public boolean a(a_2 touchEvent, float touchX, float touchY) {
		// The scene is told about the selection before the sprite moves.
		SettingsScene.selectControl(scene, this);
		// This runs for every touch event, not only for one phase.
		e(touchEvent.b(), touchEvent.c());
		return true;
	}

	public void updateScale() {
		// A value of 500 gives 0.5, 740 gives 1.5, and 260 gives -0.5.
		h((scene.scaleHandle.j_() - 500) / 240f + 0.5f);
	}

	public float[] getPositionData() {
		// The layout is the same as the constructor input: [0] and [1] for position, [2] for the
		// value given to h().
		positionData[0] = x;
		positionData[1] = y_2;
		positionData[2] = K;
		return positionData;
	}
}
