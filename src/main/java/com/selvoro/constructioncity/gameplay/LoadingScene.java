package com.selvoro.constructioncity.gameplay;

import org.andengine.c.a.a;

import com.selvoro.constructioncity.core.SceneType;

/**
 * Shown with the same 0.3, 0.0, 1.0 fader settings each time it loads.
 */
public class LoadingScene extends org.andengine.c.b.f {

	private a fader;
	SceneType world;
	boolean loaded = false;
	ShakeCamera context;

	public LoadingScene(ShakeCamera camera, org.andengine.opengl.d.e vboManager) {
		super(-10000f, -10000f, 800f, 480f, vboManager);
		context = camera;
		initialize();
	}

	private void initialize() {
		a(org.andengine.e.a.c.a.b_3);
		d(true);
		fader = new PanelHideModifier(this, 0.3f, 0.0f, 1.0f);
	}

	/**
	 * Only the first call takes effect: loaded is never cleared here, so later calls keep the
	 * first scene in world.
	 */
	public void load(SceneType scene) {
		if(!loaded) {
			i(0);
			world = scene;
			fader.a(0.3f, 0.0f, 1.0f);
			H();
			d(false);
			e(context.n(), context.o());
			a(fader);
			loaded = true;
		}
	}

}
