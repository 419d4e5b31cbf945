/*
 * One slot on the level select screen, showing a level name and a world picture. Local slots take
 * their data from the level store through refresh, online slots from a Parse object through
 * bindRemote, and showCreate, showEmpty and showLoading put up placeholder text. A tap makes the
 * slot the scene's confirmSlot, hands the previous one back to scene.a and, depending on listMode
 * and state, opens the world picker or the level panel. share and upload publish a local level to
 * the Levels class.
 */
package com.selvoro.constructioncity.gameplay;

import com.selvoro.constructioncity.storage.LevelFileIO;
import com.parse.ParseFile;
import com.parse.ParseObject;

import java.io.IOException;

/**
 * A level slot. listMode selects the mode: 0 local saves, 1 newest online, 2 top rated. Slot
 * indices are 1-based.
 */
class LevelSlot extends org.andengine.c.e.e {

	final LevelSelectScene scene;
	/**
	 * Placeholder text only, until refresh or bindRemote sets a real name.
	 */
	private String levelName = "LEVEL NAMEabcdefgh";
	/**
	 * 1-based: refresh reads store entry levelIndex - 1, so slot 1 reads entry 0.
	 */
	int levelIndex;
	private int worldId;
	private org.andengine.c.f.b_2 nameLabel;
	private org.andengine.c.e.f worldSprite;
	/**
	 * Set only by refresh; the tap handler in list mode 0 and share both read it, so refresh must
	 * run first for local slots.
	 */
	private WorldSlotData levelInfo;
	private boolean empty;
	private boolean loading;
	private boolean tapToCreate;
	
	public LevelSlot(LevelSelectScene scene, float pX, float pY, int index) {
		super(pX, pY, scene.game.levelSlotRegion, scene.vertexBufferManager, org.andengine.opengl.b.d.a());
		this.scene = scene;
		levelIndex = index;
		nameLabel = new org.andengine.c.f.b_2(100f, 100f, scene.game.levelNameFont, levelName, new org.andengine.c.f.c(org.andengine.e.a.a.a.CENTER), scene.vertexBufferManager);
		nameLabel.a(org.andengine.e.a.c.a.b_3);
		worldSprite = new org.andengine.c.e.f(105f, 50f, scene.game.worldRegion, scene.vertexBufferManager);
		d(worldSprite);
		d(nameLabel);
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			scene.game.playClickSound();
			// Empty slots ignore taps apart from the click sound.
			if (!empty) {
				if (scene.confirmSlot != null) {
					scene.a((org.andengine.c.c.d) scene.confirmSlot);
					// The previous slot gets its label and world sprite back only when it holds a
					// level and is not loading.
					if (!scene.confirmSlot.isCreatable() && !scene.confirmSlot.isLoading()) {
						scene.confirmSlot.setShown(true);
					}
				}
				scene.confirmSlot = this;
				if (scene.listMode == 0) {
					// An empty store entry leads to the world picker, where a WorldButton then
					// opens the editor for this slot.
					if (levelInfo.isEmpty()) {
						scene.worldLayer.hide();
						scene.levelPanel.hide();
						scene.worldPickerLayer.show();
					} else {
						scene.levelPanel.showSavedLevel(this);
					}
				} else if (!loading) {
					scene.levelPanel.showEmptyLevel(this);
				}
			}

		}
		return true;
	}

	public void bindRemote(ParseObject level) {
		tapToCreate = false;
		empty = false;
		loading = false;
		nameLabel.e(100f, 100f);
		nameLabel.b(true);
		worldSprite.b(true);
		levelName = level.getString("name");
		worldId = level.getInt("worldID");
		nameLabel.a(levelName);
		// worldID is 1-based, so world 1 passes 0 to c.
		worldSprite.c(worldId - 1);
	}

	public void refresh() {
		levelInfo = scene.game.getLevelStore().getSlots()[levelIndex - 1];
		if (levelInfo.isEmpty()) {
			showCreate();
		} else {
			// Inside this branch levelInfo is not empty, so tapToCreate always ends up false.
			tapToCreate = levelInfo.isEmpty();
			empty = false;
			loading = false;
			nameLabel.e(100f, 100f);
			worldSprite.b(true);
			levelName = levelInfo.getTitle();
			worldId = levelInfo.getWorldId();
			nameLabel.a(levelName);
			worldSprite.c(worldId - 1);
		}
	}

	public void setShown(boolean shown) {
		nameLabel.e(100f, 100f);
		nameLabel.b(shown);
		worldSprite.b(shown);
	}

	public void showCreate() {
		tapToCreate = true;
		empty = false;
		loading = false;
		nameLabel.a("TAP TO CREATE");
		nameLabel.e(105f, 60f);
		nameLabel.b(true);
		worldSprite.b(false);
	}

	public void showEmpty() {
		tapToCreate = true;
		empty = true;
		// An empty slot also counts as loading and creatable, so the restore step in the tap
		// handler skips it.
		loading = true;
		nameLabel.a("EMPTY");
		nameLabel.e(105f, 60f);
		nameLabel.b(true);
		worldSprite.b(false);
	}

	public void showLoading() {
		empty = false;
		loading = true;
		nameLabel.a("LOADING...");
		nameLabel.e(105f, 60f);
		nameLabel.b(true);
		worldSprite.b(false);
	}

	/**
	 * A level already marked shared is refused before the network is even checked.
	 */
	public void share() {
		if (levelInfo.isShared()) {
			scene.activity.showToast("Level already shared!");
		} else if (scene.activity.isNetworkAvailable()) {
			scene.showShareDialogOnUiThread();
		} else {
			scene.activity.showToast("Error: No internet connection!");
		}
	}

	public void upload(String author, String email) {
		try {
			ParseObject level = new ParseObject("Levels");
			// The file is named after the level and filled from LevelFileIO.loadLevel; an
			// IOException there skips the whole upload, store update and toast, and only prints
			// the trace.
			ParseFile levelFile = new ParseFile(levelName + ".lvl", LevelFileIO.loadLevel(levelName));
			level.put("file", levelFile);
			level.put("author", author);
			level.put("email", email);
			level.put("name", levelName);
			level.put("worldID", worldId);
			// The save is started in the background; the store update and success toast follow
			// without waiting for it.
			level.saveInBackground();
			// Records the slot in the store again with the same world and name and a final
			// argument of 1.
			scene.game.getLevelStore().saveSlot(levelIndex, worldId, levelName, 1);
			scene.activity.showToast("Level successfully shared, thanks!");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	public boolean isLoading() {
		return loading;
	}

	public boolean isCreatable() {
		return tapToCreate;
	}

	public String getLevelName() {
		return levelName;
	}

	public int getWorldId() {
		return worldId;
	}

	public int getIndex() {
		return levelIndex;
	}

}
