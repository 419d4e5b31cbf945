package com.selvoro.constructioncity.editor;

import org.andengine.c.c_2;

class FadeOutModifier extends org.andengine.c.a.a {
	final SplashScene scene;

	FadeOutModifier(SplashScene scene, float s1, float s2, float s3) {
		super(s1, s2, s3);
		this.scene = scene;
	}

	@Override
	protected void a(c_2 c) {
		super.a(c);
		// SplashScene checks this flag on each update to switch to the main menu.
		scene.fadeOutFinished = true;
	}

}
