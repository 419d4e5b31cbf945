/*
 * Splash screen that fades a sprite in, fades it out and then switches to the main menu.
 * initialize builds the sprite and two 1.5-second alpha modifiers, and attaches only the fade-in.
 * The per-frame update starts the fade-out once three conditions hold: the fade-in callback has
 * set its flag, markAssetsLoaded has been called, and at least 3 seconds have passed. The fade-out
 * callback's flag then triggers showMainMenu.
 */
package com.selvoro.constructioncity.editor;

import com.selvoro.constructioncity.core.SceneManager;
import com.selvoro.constructioncity.core.SceneType;
import com.selvoro.constructioncity.scene.BaseScene;

public class SplashScene extends BaseScene {

	private org.andengine.c.e.e splashSprite;
	private org.andengine.c.a.a fadeInModifier;
	private org.andengine.c.a.a fadeOutModifier;
	private boolean assetsLoaded;
	private boolean fadeOutStarted;
	boolean fadeInFinished;
	boolean fadeOutFinished;
	private float elapsedTime;

	@Override
	public void initialize() {
		splashSprite = new SplashSprite(this, 400f, 240f,
				resourcesManager.splashRegion, renderer);
		fadeInModifier = new FadeInModifier(this, 1.5f, 0f, 1f);
		fadeOutModifier = new FadeOutModifier(this, 1.5f, 1f, 0f);
		// GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
		splashSprite.a(770, 771);
		splashSprite.i(0f);
		splashSprite.a(fadeInModifier);
		d(splashSprite);

	}

	@Override
	public SceneType getController() {

		return SceneType.SPLASH_SCREEN;
	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public void onSceneHide() {
		splashSprite.E();
		splashSprite.P();
		E();
		P();
	}

	public void markAssetsLoaded() {
		assetsLoaded = true;
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		elapsedTime += pSecondsElapsed;
		if (!fadeOutStarted) {
			// If assets load at 2 s, the fade-out still waits until elapsedTime reaches 3;
			// fadeOutStarted stops the modifier from being added twice.
			if (fadeInFinished && assetsLoaded && elapsedTime >= 3f) {
				splashSprite.a(fadeOutModifier);
				fadeOutStarted = true;
			}
		}

		if (fadeOutFinished) {
			SceneManager.getInstance().showMainMenu();
		}
	}
}
