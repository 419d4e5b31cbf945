/*
 * Alpha modifier for the splash sprite; its a callback starts loading game resources through the
 * scene's activity, then sets fadeInFinished, which the splash scene's update waits for.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.c.c_2;

class FadeInModifier extends org.andengine.c.a.a {
	final SplashScene scene;

	FadeInModifier(SplashScene scene, float duration, float fromAlpha, float toAlpha) {
		super(duration, fromAlpha, toAlpha);
		this.scene = scene;
	}

	@Override
	protected void a(c_2 c) {
		super.a(c);
		scene.activity.loadGameResources();
		scene.fadeInFinished = true;
	}

}
