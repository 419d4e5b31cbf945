package com.selvoro.constructioncity.gameplay;

import com.selvoro.constructioncity.core.SceneManager;

import org.andengine.c.a.a;

class PanelHideModifier extends a {
	final LoadingScene panel;

	PanelHideModifier(LoadingScene pPanel, float pDuration, float pFrom, float pTo) {
		super(pDuration, pFrom, pTo);
		panel = pPanel;
	}

	@Override
	protected void a(Object pObject) {
		b((org.andengine.c.c_2) pObject);
	}

	@Override
	protected void b(Object pObject) {
		a((org.andengine.c.c_2) pObject);
	}

	protected void a(org.andengine.c.c_2 pBody) {
		super.b(pBody);
	}

	/**
	 * Runs the superclass a first, then resets the LoadingScene: i(0), parked at -10000, -10000,
	 * d(true), camera recentred on 400, 240, targetScene shown and loaded cleared.
	 */
	protected void b(org.andengine.c.c_2 pBody) {
		super.a(pBody);
		// Set alpha
		panel.i(0);
		// Move sprite again (outside screen)
		panel.e(-10000, -10000);
		panel.d(true);
		// Move camera to center
		panel.camera.d(400, 240);
		// Show world
		SceneManager.getInstance().showScene(panel.targetScene);
		// Suppress
		panel.loaded = false;
	}
}
