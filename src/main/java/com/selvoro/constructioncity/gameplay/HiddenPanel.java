/*
 * Panel whose show and hide act only when the shown flag actually changes, passing either 400,240
 * or the -10000 pair from the constructor to e; g_ reports that flag.
 */
package com.selvoro.constructioncity.gameplay;

class HiddenPanel extends org.andengine.c.b.f {

	final LevelSelectScene scene;
	private boolean shown;
	
	public HiddenPanel(LevelSelectScene scene) {
		super(-10000f, -10000f, 800f, 380f, scene.vertexBufferManager);
		this.scene = scene;
		d(true);
		i(0);
	}
	
	public void show() {
		if (!shown) {
			d(false);
			e(400f, 240f);
			shown = true;
		}
	}
	
	public void hide() {
		if (shown) {
			d(true);
			e(-10000f, -10000f);
			shown = false;
		}
	}

	@Override
	public boolean g_() {
		return shown;
	}
	
}
