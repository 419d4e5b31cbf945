/*
 * Builds the main menu. initialize attaches the background sprites, the map switch, a sidebar with
 * settings toggles and a controller button, the info and rate buttons, and a navigator that loads
 * other scenes. The child button classes reach back through their owner field to gameManager,
 * activity, sceneNavigator and sidebarMove. The scene-wide touch handler resets the map switch and
 * closes the info panel. The back key first closes the info panel and otherwise starts the exit
 * flow.
 */
package com.selvoro.constructioncity.editor;

import com.selvoro.constructioncity.scene.BaseScene;
import com.selvoro.constructioncity.gameplay.InfoPanel;
import com.selvoro.constructioncity.gameplay.LoadingScene;
import com.selvoro.constructioncity.storage.LevelFileIO;
import com.selvoro.constructioncity.core.SceneType;

public class MainMenuScene extends BaseScene implements org.andengine.c.c.c
{
	/**
	 * Kept in a field so the scene-wide touch handler can call mapSwitch.c(0), the same call
	 * MapSwitch itself makes on ACTION_UP.
	 */
	private org.andengine.c.e.f mapSwitch;
	/**
	 * One modifier is shared with SidebarToggle, which sets it to 685 or 940 on each tap. It is
	 * first built here with duration 1 and 610.
	 */
	org.andengine.c.a.h sidebarMove;
	InfoPanel infoPanel;
	/**
	 * Its type is the imported gameplay LoadingScene, not this package's LoadingScene, because a
	 * single-type import shadows a class of the same name in the same package. MapSwitch and
	 * ControllerButton call its load(SceneType).
	 */
	LoadingScene sceneNavigator;
	
	@Override
	public void initialize() 
	{
		a(new org.andengine.c.c.a.a(org.andengine.e.a.c.a.a));
		// Passes this scene as org.andengine.c.c.c, the interface whose a(pScene,
		// pSceneTouchEvent) is implemented at the end of this class.
		a((org.andengine.c.c.c) this);
		
		// addInfoButton creates infoPanel and addNavigator creates sceneNavigator. The menu
		// key, back key and button handlers use both without a null check, so all of these must
		// run before input arrives.
		addBackground();
		addStarField();
		addGlow();
		addMapSwitch();
		addToolbar();
		addInfoButton();
		addMarketButton();
		addNavigator();
	}
	
	@Override
	public void onMenuKeyPressed() 
	{
		infoPanel.togglePanel();
	}
	
	@Override
	public SceneType getController() 
	{
		return SceneType.MENU_MAIN;
	}
	
	@Override
	public void onBackKeyPressed() 
	{
		if (infoPanel.isPanelShown())
			infoPanel.hidePanel();
		else
		{
			// onExitRequested runs on every exit attempt. writeProgress and releaseAll run only
			// when there is no prompt, and they must come before System.exit(0), which ends the
			// process.
			gameManager.onExitRequested();
			if (gameManager.hasExitPrompt())
				gameManager.showExitPrompt(activity);
			else
			{
				LevelFileIO.writeProgress();
				gameManager.releaseAll();
				System.exit(0);
			}
		}
	}
	
	private void addNavigator()
	{
		sceneNavigator = new LoadingScene(camera, renderer);
		d(sceneNavigator);
	}
	
	private void addMarketButton()
	{
		RateButton marketButton = new RateButton(this, 750, 410, gameManager.rateButtonRegion, renderer, org.andengine.opengl.b.d.a());
		d(marketButton);
		a((org.andengine.c.c.d) marketButton);
	}
	
	private void addInfoButton()
	{
		InfoButton infoButton = new InfoButton(this, 62.5f, 425, gameManager.continueButtonRegion, renderer, org.andengine.opengl.b.d.a());
		d(infoButton);
		a((org.andengine.c.c.d) infoButton);
		
		// infoPanel is created only here, after infoButton is attached. onMenuKeyPressed,
		// onBackKeyPressed and the scene touch handler all use it.
		infoPanel = new InfoPanel(activity, renderer);
		infoPanel.attach(this, renderer);
	}
	
	private void addBackground()
	{
		CloudSprite cloudLayer = new CloudSprite(this, 400, 270, gameManager.cloudRegion, renderer, org.andengine.opengl.b.d.a());
		cloudLayer.c(true);
		d(cloudLayer);
	}
	
	private void addStarField()
	{
		StarSprite starField = new StarSprite(this, 0, 0, gameManager.starRegion, renderer, org.andengine.opengl.b.d.a());
		starField.h(2);
		starField.e(400, 240);
		starField.c(true);
		
		org.andengine.c.a.j rotation = new org.andengine.c.a.j(30, 0, 360, org.andengine.e.g.a.e.a());
		org.andengine.c.a.f loop = new org.andengine.c.a.f(rotation);
		starField.a(loop);
		d(starField);
	}
	
	private void addGlow()
	{
		GlowSprite glowLayer = new GlowSprite(this, 400, 240, gameManager.glowRegion, renderer, org.andengine.opengl.b.d.a());
		glowLayer.c(true);
		d(glowLayer);
	}
	
	private void addToolbar()
	{
		// sidebarSprite starts at x 940, the same value SidebarToggle uses on its closing tap.
		sidebarMove = new org.andengine.c.a.h(1, j_(), 610, org.andengine.e.g.a.d.a()); 
		org.andengine.c.e.e sidebarSprite = new org.andengine.c.e.e(940, 50, gameManager.sidebarRegion, renderer, org.andengine.opengl.b.d.a());
		SidebarToggle showSidebar = new SidebarToggle(this, 32, 30, gameManager.sidebarToggleRegion, renderer, org.andengine.opengl.b.d.a(), sidebarSprite);
		SoundToggle soundToggle = new SoundToggle(this, 100, 30, gameManager.soundToggleRegion, renderer, org.andengine.opengl.b.d.a());
		MusicToggle musicToggle = new MusicToggle(this, 160, 30, gameManager.musicToggleRegion, renderer, org.andengine.opengl.b.d.a());
		VibrationToggle vibrationToggle = new VibrationToggle(this, 220, 30, gameManager.vibrationToggleRegion, renderer, org.andengine.opengl.b.d.a());
		ControllerButton controllerButton = new ControllerButton(this, 280, 30, gameManager.controllerButtonRegion, renderer, org.andengine.opengl.b.d.a());
		// initToggles gets the music, sound and vibration toggles before they are attached.
		// showSidebar and controllerButton are not passed to it.
		gameManager.initToggles(activity, musicToggle, soundToggle, vibrationToggle);
		// Each button is added to sidebarSprite with d and also registered with this scene through
		// a. Only sidebarSprite itself is added to the scene with d.
		sidebarSprite.d(showSidebar);
		sidebarSprite.d(soundToggle);
		sidebarSprite.d(musicToggle);
		sidebarSprite.d(vibrationToggle);
		sidebarSprite.d(controllerButton);
		a((org.andengine.c.c.d) showSidebar);
		a((org.andengine.c.c.d) soundToggle);
		a((org.andengine.c.c.d) musicToggle);
		a((org.andengine.c.c.d) vibrationToggle);
		a((org.andengine.c.c.d) controllerButton);
		d(sidebarSprite);
	}
	
	private void addMapSwitch()
	{
		mapSwitch = new MapSwitch(this, 0, 0, gameManager.mapSwitchRegion, renderer, org.andengine.opengl.b.d.a());
		mapSwitch.k(0, 0);
		mapSwitch.e(520, 155);
		d(mapSwitch);
		a((org.andengine.c.c.d) mapSwitch);
	}

	@Override
	public boolean a(org.andengine.c.c.e pScene, org.andengine.input.a.a_2 pSceneTouchEvent) 
	{
		// On g(), the switch gets c(0) and a shown info panel is hidden. The handler returns false
		// for every event.
		if (pSceneTouchEvent.g())
		{
			mapSwitch.c(0);
			if (infoPanel.isPanelShown())
				infoPanel.hidePanel();
		}
		return false;
	}
}
