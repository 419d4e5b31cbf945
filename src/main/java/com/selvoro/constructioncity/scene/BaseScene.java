/*
 * Base for the game's screens. The manager, activity, engine, camera and renderer are copied into
 * public fields once, at construction, so later reassignment of those GameManager fields does not
 * reach an existing scene. Subclasses supply initialize, getController and onBackKeyPressed; the
 * menu-key and show/hide hooks do nothing unless overridden.
 */
package com.selvoro.constructioncity.scene;

import com.selvoro.constructioncity.ConstructionCityActivity;
import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.core.SceneType;
import com.selvoro.constructioncity.gameplay.ShakeCamera;

/**
 * Base of every screen. The constructor takes the shared objects from GameManager, so
 * GameManager.prepareManager must have run, and then builds the scene through initialize().
 */
public abstract class BaseScene extends org.andengine.c.c.e
{
	public GameManager gameManager;
	/**
	 * Same object as gameManager, held under a second name.
	 */
	public GameManager resourcesManager;
	public ConstructionCityActivity activity;
	public org.andengine.b.a_2 engine;
	public ShakeCamera camera;
	public org.andengine.opengl.d.e renderer;

	public BaseScene()
	{
		this.gameManager = GameManager.getInstance();
		this.resourcesManager = this.gameManager;
		this.activity = this.gameManager.activity;
		this.engine = this.gameManager.engine;
		this.camera = this.gameManager.camera;
		this.renderer = this.activity.p();
		// Runs inside this constructor, before a subclass's field initializers and constructor
		// body. Any value initialize() stores in a subclass field that also has an initializer is
		// therefore overwritten afterward.
		initialize();
	}

	public abstract void initialize();

	public abstract SceneType getController();

	public abstract void onBackKeyPressed();

	public void onMenuKeyPressed()
	{
	}

	public void onSceneShow()
	{
	}

	public void onSceneHide()
	{
	}
}
