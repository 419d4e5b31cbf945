package com.selvoro.constructioncity.gameplay;

import org.andengine.c.a.a;

import com.selvoro.constructioncity.core.SceneType;

/**
 * Shown with the same 0.3, 0.0, 1.0 fader settings each time it loads.
 */
public class LoadingScene extends org.andengine.c.b.f {

	private a fader;
	SceneType targetScene;
	boolean loaded = false;
	ShakeCamera camera;

	public LoadingScene(ShakeCamera camera, org.andengine.opengl.d.e vboManager) {
		super(-10000f, -10000f, 800f, 480f, vboManager);
		this.camera = camera;
		initialize();
	}

	private void initialize() {
		a(org.andengine.e.a.c.a.b_3);
		d(true);
		fader = new PanelHideModifier(this, 0.3f, 0.0f, 1.0f);
	}

	/**
	 * Only the first call takes effect: loaded is never cleared here, so later calls keep the
	 * first scene in targetScene.
	 */
	public void load(SceneType scene) {
		if(!loaded) {
			i(0);
			targetScene = scene;
			fader.a(0.3f, 0.0f, 1.0f);
			H();
			d(false);
			e(camera.n(), camera.o());
			a(fader);
			loaded = true;
		}
	}

}
