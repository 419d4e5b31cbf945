/*
 * Popup of four action buttons shown over the chosen level slot. The constructor builds the
 * buttons, attaches them and passes each to scene.a. Both show methods pass the slot to scene.b,
 * call its setShown(false), lay out the buttons and set visible; hide leaves the buttons as they
 * are and clears visible.
 */
package com.selvoro.constructioncity.gameplay;

class LevelPanel extends org.andengine.c.b.f {

	final LevelSelectScene scene;
	/**
	 * Read by the page buttons to decide whether to hide the panel and pass confirmSlot back to
	 * scene.a.
	 */
	boolean visible;
	private org.andengine.c.e.e deleteButton;
	private org.andengine.c.e.e testButton;
	private org.andengine.c.e.e editButton;
	private org.andengine.c.e.e shareButton;
	
	public LevelPanel(LevelSelectScene scene) {
		super(-10000f, -10000f, 210f, 120f, scene.vertexBufferManager);
		this.scene = scene;
		i(0);
		createButtons();
	}

	private void createButtons() {
		// The delete button is built from the play button region.
		deleteButton = new DeleteLevelButton(this, 0f, 0f, scene.game.playButtonRegion, scene.vertexBufferManager, org.andengine.opengl.b.d.a());
		shareButton = new ShareLevelButton(this, 0f, 0f, scene.game.shareButtonRegion, scene.vertexBufferManager, org.andengine.opengl.b.d.a());
		editButton = new EditLevelButton(this, 0f, 0f, scene.game.editButtonRegion, scene.vertexBufferManager, org.andengine.opengl.b.d.a());
		testButton = new TestLevelButton(this, 0f, 0f, scene.game.testButtonRegion, scene.vertexBufferManager, org.andengine.opengl.b.d.a());
		d(deleteButton);
		d(shareButton);
		d(editButton);
		d(testButton);
		scene.a((org.andengine.c.c.d) deleteButton);
		scene.a((org.andengine.c.c.d) shareButton);
		scene.a((org.andengine.c.c.d) editButton);
		scene.a((org.andengine.c.c.d) testButton);
	}

	/**
	 * Used for online slots: only the test button gets coordinates inside the panel, 105,60, while
	 * the other three get the -10000 pair.
	 */
	public void showEmptyLevel(LevelSlot slot) {
		scene.b((org.andengine.c.c.d) slot);
		slot.setShown(false);
		e(slot.j_(), slot.h_());
		deleteButton.e(-10000f, -10000f);
		shareButton.e(-10000f, -10000f);
		editButton.e(-10000f, -10000f);
		testButton.e(105f, 60f);
		visible = true;
	}
	
	/**
	 * Used for saved local levels: the four buttons take a two-by-two layout, test and edit at y
	 * 85, share and delete at y 35.
	 */
	public void showSavedLevel(LevelSlot slot) {
		scene.b((org.andengine.c.c.d) slot);
		slot.setShown(false);
		e(slot.j_(), slot.h_());
		editButton.e(155f, 85f);
		shareButton.e(55f, 35f);
		deleteButton.e(155f, 35f);
		testButton.e(55f, 85f);
		visible = true;
	}
	
	/**
	 * The slot passed to scene.b by a show method is not given back here; callers such as
	 * MenuButton.select and the page buttons pass confirmSlot to scene.a themselves.
	 */
	public void hide() {
		e(-10000f, -10000f);
		visible = false;
	}

}
