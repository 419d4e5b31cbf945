/*
 * Shows the world map. Drags on the scene go to touchDetector, whose three scroll callbacks pan
 * the camera. A toolBar menu holds six items: ids 1 to 5 select a world through slotPanel and id 6
 * opens its mode menu. The editMode flag, set by enterEditMode and cleared by exitEditMode, blocks
 * item taps and panning and reroutes the back key. The load methods call camera.b() and then hand
 * off to SceneManager.
 */
package com.selvoro.constructioncity.editor;

import com.selvoro.constructioncity.scene.BaseScene;
import com.selvoro.constructioncity.gameplay.GameMode;
import com.selvoro.constructioncity.gameplay.LevelSelectScene;
import com.selvoro.constructioncity.gameplay.LoadingScene;
import com.selvoro.constructioncity.scene2.ItemTouchListener;
import com.selvoro.constructioncity.scene2.MenuScene;
import com.selvoro.constructioncity.core.SceneManager;
import com.selvoro.constructioncity.core.SceneType;

public class MapScene extends BaseScene implements ItemTouchListener, org.andengine.c.c.c, org.andengine.input.a.b.k
{
	/**
	 * A gameplay LoadingScene created in addMenuScene. Outside edit mode the back key calls its
	 * load(SceneType.MENU_MAIN).
	 */
	private LoadingScene menuScene;
	private org.andengine.input.a.b.l touchDetector;
	/**
	 * Refilled from gameManager.getProgress() on each onSceneShow and read 1-based by getSlot. It
	 * stays null until the scene is first shown.
	 */
	private int[] slotValues;
	private MenuScene toolBar;
	LevelSelectScene slotPanel;
	/**
	 * While true, item taps return false, all three scroll callbacks skip camera panning, and the
	 * back key goes to slotPanel.handleBackKey.
	 */
	private boolean editMode = false;
	/**
	 * These are the case labels in onItemTouched. Each equals the id given to the matching
	 * org.andengine.c.c.b.a.b in createTools, so the item built with id 4 selects world 4.
	 */
	private final int actionOne = 1;
	private final int actionTwo = 2;
	private final int actionThree = 3;
	private final int actionFour = 4;
	private final int actionFive = 5;
	private final int actionSix = 6;
	
	@Override
	public void initialize() 
	{		
		camera.a(0, 0, 972, 640);
		camera.a(true);

		touchDetector = new org.andengine.input.a.b.l(this);
		ai();
		// Registers this scene as org.andengine.c.c.c for the a(pScene, pSceneTouchEvent) handler
		// below. touchDetector is already built at this point, because that handler uses it for
		// every event.
		a((org.andengine.c.c.c) this);
		e(true);
		
		// addMapLayers creates slotPanel and addMenuScene creates menuScene. Item taps and the
		// back key use both without a null check.
		addMapLayers();
		createTools();
		addMenuScene();
	}

	@Override
	public SceneType getController() 
	{
		return SceneType.MENU_MAP;
	}
	
	@Override
	public void onBackKeyPressed() 
	{
		if (editMode)
			slotPanel.handleBackKey();
		else
			menuScene.load(SceneType.MENU_MAIN);
	}
	
	@Override
	public boolean onItemTouched(MenuScene items, org.andengine.c.c.b.a.a_2 item, float touchX, float touchY) 
	{
		// Starts true and becomes false in edit mode or for an id outside 1 to 6. Edit mode plays
		// no click sound, but an unknown id outside edit mode still plays one.
		boolean touched = true;
		
		if (!editMode)
		{
			gameManager.playClickSound();
			switch (item.a())
			{
				case (actionOne) :
					slotPanel.selectWorld(1);
					break;
				
				case (actionTwo) :
					slotPanel.selectWorld(2);
					break;
					
				case (actionThree) :
					slotPanel.selectWorld(3);
					break;
					
				case (actionFour) :
					slotPanel.selectWorld(4);
					break;					
					
				case (actionFive) :
					slotPanel.selectWorld(5);
					break;
					
				case (actionSix) :
					// Id 6 selects no world; it opens slotPanel's mode menu instead.
					slotPanel.showModeMenu();
					break;
					
				default:
					touched = false;
			}	
		}
		else
			touched = false;
		return touched;
	}
	
	public int getSlot(int id)
	{
		// Ids are 1-based, so getSlot(1) reads slotValues[0]. An id of 0, or one above the array
		// length, throws ArrayIndexOutOfBoundsException.
		return slotValues[id-1];
	}
	
	@Override
	public void onSceneShow() 
	{
		slotValues = gameManager.getProgress().getSlotValues();	
	}
	
	private void addMenuScene()
	{
		menuScene = new LoadingScene(camera, renderer);
		// menuScene is attached through n().d rather than this scene's own d, unlike
		// MainMenuScene's navigator.
		n().d(menuScene);
	}
	
	public void enterEditMode()
	{
		// The order here is toolBar.b(false), toolBar.d(true), camera.a(slotPanel), then the flag.
		// exitEditMode reverses each call with the opposite argument and camera.a(null).
		toolBar.b(false);
		toolBar.d(true);
		camera.a(slotPanel);
		editMode = true;
	}
	
	public void exitEditMode()
	{
		toolBar.b(true);
		toolBar.d(false);
		// The cast picks which one-argument camera.a overload gets the null.
		camera.a((org.andengine.b.a.a.a_2) null);
		editMode = false;
	}
	
	/**
	 * camera.b() runs before the scene switch, as in loadLevelTest and loadLevel.
	 */
	public void loadEditor(int position, int selectedSlot, String slotName)
	{
		camera.b();
		SceneManager.getInstance().loadSlotScene(position, selectedSlot, slotName, engine);
	}
	
	public void loadLevelTest(String worldName, int levelId, GameMode mode)
	{
		// Unlike loadLevel, this passes worldName through, 0 as the second argument and levelId as
		// the third, and lets the caller choose the GameMode. slotPanel.onPause is not called
		// here.
		camera.b();
		activity.prepareGameStart();
		SceneManager.getInstance().loadGameScene(worldName, 0, levelId, engine, mode);
	}

	private MenuScene createTools()
	{
		toolBar = new MenuScene();
		// stageThree (id 3) comes before stageTwo (id 2) in the menu; the item id decides the
		// action in onItemTouched.
		org.andengine.c.c.b.a.a_2 stageOne = new StageButton(this, new org.andengine.c.c.b.a.b(1,
				gameManager.stageOneRegion, renderer), 0.5f, 1, 1.2f);
		org.andengine.c.c.b.a.a_2 stageThree = new StageThreeButton(this, new org.andengine.c.c.b.a.b(3,
				gameManager.stageThreeRegion, renderer), 0.5f, 1, 1.2f);
		org.andengine.c.c.b.a.a_2 stageTwo = new StageTwoButton(this, new org.andengine.c.c.b.a.b(2,
				gameManager.stageTwoRegion, renderer), 0.5f, 1, 1.2f);
		org.andengine.c.c.b.a.a_2 stageFour = new StageFourButton(this, new org.andengine.c.c.b.a.b(4,
				gameManager.stageFourRegion, renderer), 0.5f, 1, 1.2f);
		org.andengine.c.c.b.a.a_2 stageFive = new StageFiveButton(this, new org.andengine.c.c.b.a.b(5,
				gameManager.stageFiveRegion, renderer), 0.5f, 1, 1.2f);
		org.andengine.c.c.b.a.a_2 stageSix = new ModeMenuButton(this, new org.andengine.c.c.b.a.b(6,
				gameManager.modeMenuRegion, renderer), 0.5f, 1, 1.2f);
		
		// Each item is passed to both toolBar.a and toolBar.addItem, in the same mixed order.
		toolBar.a((org.andengine.c.c.d) stageOne);
		toolBar.a((org.andengine.c.c.d) stageThree);
		toolBar.a((org.andengine.c.c.d) stageTwo);
		toolBar.a((org.andengine.c.c.d) stageFour);
		toolBar.a((org.andengine.c.c.d) stageFive);
		toolBar.a((org.andengine.c.c.d) stageSix);
		toolBar.addItem(stageOne);
		toolBar.addItem(stageThree);
		toolBar.addItem(stageTwo);
		toolBar.addItem(stageFour);
		toolBar.addItem(stageFive);
		toolBar.addItem(stageSix);
		
		toolBar.layoutItems();
		toolBar.a(false);
		
		// Positions are set after layoutItems and a(false).
		stageOne.e(250, 180);
		stageThree.e(480, 330);
		stageTwo.e(290, 440);
		stageFour.e(645, 230);
		stageFive.e(730, 440);
		stageSix.e(810, 225);

		// Registers toolBar with this scene. setTouchListener(this) makes this scene the
		// ItemTouchListener, whose onItemTouched switches on item.a().
		a((org.andengine.c.c.e) toolBar);
		toolBar.setTouchListener(this);
		return toolBar;
	}
	
	private void addMapLayers()
	{
		BackdropSprite backdrop = new BackdropSprite(this, 486, 320,
				gameManager.mapBackdropRegion, renderer, org.andengine.opengl.b.d.a());
		backdrop.c(true);
		d(backdrop);
		
		org.andengine.c.e.e ringOne = new org.andengine.c.e.e(432, 413,
				gameManager.ringRegion, renderer, org.andengine.opengl.b.d.a());
		// Both rings use ringRegion and the same looped 0-to-360 modifier, with durations 3 and 5,
		// so their cycles differ in length.
		org.andengine.c.a.j easeOne = new org.andengine.c.a.j(3, 0, 360);
		org.andengine.c.a.f rotateOne= new org.andengine.c.a.f(easeOne);
		ringOne.a(rotateOne);
		d(ringOne);
		
		org.andengine.c.e.e ringTwo = new org.andengine.c.e.e(470, 403,
				gameManager.ringRegion, renderer, org.andengine.opengl.b.d.a());
		org.andengine.c.a.j easeTwo = new org.andengine.c.a.j(5, 0, 360);
		org.andengine.c.a.f rotateTwo= new org.andengine.c.a.f(easeTwo);
		ringTwo.a(rotateTwo);
		d(ringTwo);
		
		PlayButton playButton = new PlayButton(this, 64, 64, gameManager.playButtonRegion,
				renderer, org.andengine.opengl.b.d.a());
		d(playButton);
		a((org.andengine.c.c.d) playButton);
		
		// slotPanel is given this scene and is built last. enterEditMode, the back key and item
		// taps all rely on it.
		slotPanel = new LevelSelectScene(activity, this, gameManager, renderer);
	}
	
	public void loadLevel(int position, int selectedSlot)
	{
		// prepareGameStart and slotPanel.onPause run before camera.b and the scene switch.
		activity.prepareGameStart();
		slotPanel.onPause();
		camera.b();
		// Slot 1 keeps position as levelId, and each slot above 1 adds 21. For example, position 3
		// gives 3 + 21 = 24 in slot 2 and 3 + 42 = 45 in slot 3.
		int levelId = position;
		if (selectedSlot > 1)
			levelId = position + (selectedSlot - 1) * 21;
		SceneManager.getInstance().loadGameScene(null, levelId, selectedSlot, engine, GameMode.GAME_NORMAL);
	}

	@Override
	public void a(org.andengine.input.a.b.j pScrollDetector, int pPointerID, float pDistanceX,
			float pDistanceY) 
	{
		if (!editMode)
		{
			// Drag distances are divided by camera.w(), so with w() at 2 a 10-unit drag moves the
			// camera 5. X is negated and Y is not. b and c below have this same body.
			float zoom = camera.w();
			camera.c(-pDistanceX / zoom, pDistanceY / zoom);
		}
	}

	@Override
	public void b(org.andengine.input.a.b.j pScrollDetector, int pPointerID, float pDistanceX,
			float pDistanceY) 
	{
		if (!editMode)
		{
			float zoom = camera.w();
			camera.c(-pDistanceX / zoom, pDistanceY / zoom);
		}
	}

	@Override
	public void c(org.andengine.input.a.b.j pScrollDetector, int pPointerID, float pDistanceX,
			float pDistanceY) 
	{
		if (!editMode)
		{
			float zoom = camera.w();
			camera.c(-pDistanceX / zoom, pDistanceY / zoom);
		}
	}
	
	@Override
	public boolean a(org.andengine.c.c.e pScene, org.andengine.input.a.a_2 pSceneTouchEvent) 
	{		
		// On f(), touchDetector.a(true) runs first. Every event then goes to touchDetector.b, and
		// the handler returns true for all of them.
		if (pSceneTouchEvent.f())
			touchDetector.a(true);
		touchDetector.b(pSceneTouchEvent);
		return true;
	}
	
	final void showFacebookDialog()
	{
		// Android dialogs must be built and shown on the UI thread, so the FacebookLikeDialog
		// runnable is posted with runOnUiThread rather than run directly.
		activity.runOnUiThread(new FacebookLikeDialog(this));
	}
}
