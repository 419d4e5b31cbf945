/*
 * Alpha modifier whose a callback sets fadeOutFinished; once that flag is set, the splash scene's
 * update calls showMainMenu.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.c.c_2;

class FadeOutModifier extends org.andengine.c.a.a {
	final SplashScene scene;

	FadeOutModifier(SplashScene scene, float duration, float fromAlpha, float toAlpha) {
		super(duration, fromAlpha, toAlpha);
		this.scene = scene;
	}

	@Override
	protected void a(c_2 c) {
		super.a(c);
		scene.fadeOutFinished = true;
	}

}
