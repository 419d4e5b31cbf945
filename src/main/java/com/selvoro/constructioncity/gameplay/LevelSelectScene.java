/*
 * Builds a level and world selection screen on a translucent, bordered background with three
 * HiddenPanel layers: a grid of 21 numbered level buttons, a tabbed list of six world slots with
 * page arrows, and a picker with five world buttons. selectWorld swaps the world list for the
 * level grid, and showModeMenu swaps it back. handleBackKey steps out of the picker or the level
 * panel before it pauses the scene. Online lists come from Parse queries capped at 12 results that
 * run with callback objects, and populateSlots fills the six slots for currentPage from a result
 * list. Opening either view calls the controller's enterEditMode, and onPause calls exitEditMode.
 */
package com.selvoro.constructioncity.gameplay;

import com.selvoro.constructioncity.ConstructionCityActivity;
import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.editor.MapScene;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

import org.andengine.e.a.c.a;

public class LevelSelectScene extends org.andengine.b.a.a.a_2 {
  private org.andengine.c.b.f background;
  private HiddenPanel levelLayer;
  HiddenPanel worldLayer;
  HiddenPanel worldPickerLayer;

  /**
   * Filled in row order by createLevelButtons, so it holds 21 buttons created with numbers 1 to
   * 21.
   */
  private List<NumberButton> levelButtons = new ArrayList<NumberButton>();
  /**
   * Filled by createWorldSlots with exactly six slots, the count that clearSlots, resetSlots and
   * populateSlots index as 0 to 5.
   */
  private List<LevelSlot> worldSlots = new ArrayList<LevelSlot>();

  ConstructionCityActivity activity;

  MenuButton leftModeButton;
  MenuButton centerModeButton;
  MenuButton rightModeButton;
  org.andengine.c.e.e rightArrow;
  org.andengine.c.e.e leftArrow;
  LevelPanel levelPanel;
  LevelSlot confirmSlot;

  int listMode;

  int newestPageCount;
  int topRatedPageCount;

  List newestWorlds;
  List topRatedWorlds;
  /**
   * One-based page of the online list. Page p shows results (p-1)*6 through (p-1)*6+5.
   */
  int currentPage = 1;

  // Vertex buffer manager.
  org.andengine.opengl.d.e vbom, vertexBufferManager;

  // Textures, fonts etc.
  GameManager game;
  MapScene sceneController;

  /**
   * confirmSlot is registered again with a(...) whenever levelPanel is hidden.
   */
  void closeWorldPicker() {
    this.worldPickerLayer.hide();

    // Only a visible level panel is closed here, so the slot it covered is shown again before
    // leaving.
    if (this.levelPanel.visible) {
      this.levelPanel.hide();
      a((org.andengine.c.c.d) this.confirmSlot);
      this.confirmSlot.setShown(true);
    }
    // Runs on every close, so closing the picker always leaves edit mode through exitEditMode.
    this.onPause();
  }


  public LevelSelectScene(ConstructionCityActivity activity,
                          MapScene sceneController,
                          GameManager game,
                          org.andengine.opengl.d.e vbom2) {
    this.activity = activity;
    this.sceneController = sceneController;
    this.game = game;
    // Both fields hold the same reference passed in.
    this.vbom = this.vertexBufferManager = vbom2;

    // Order matters: addBackButton attaches to background, and createModeButtons builds worldLayer
    // and levelPanel before createWorldSlots adds slots to worldLayer.
    this.createBackground();
    this.addBackButton();
    this.createLevelButtons();
    this.createModeButtons();
    this.createWorldPicker();
    // Of the three panels, only levelLayer is shown here, so the scene opens on the numbered level
    // grid.
    this.levelLayer.show();
  }


  private void addBackButton() {
    // Back button.
    LevelSelectBackButton item = new LevelSelectBackButton(this,
        400,
        402.5f,
        this.game.backButtonRegion,
        vbom,
        org.andengine.opengl.b.d.a());

    a((org.andengine.c.c.d) item);
    this.background.d(item);
  }

  private void createBackground() {
    // Just a simple background.
    this.background = new org.andengine.c.b.f(400, 240, 800, 380, vbom);
    this.background.a(a.b_3);
    this.background.i(0.60f);

    org.andengine.c.e.e topBorder = new org.andengine.c.e.e(400,
        372.5f,
        this.game.borderRegion,
        vbom,
        org.andengine.opengl.b.d.a());

    org.andengine.c.e.e bottomBorder = new org.andengine.c.e.e(400, 7.5f, this.game.borderRegion, vbom, org.andengine.opengl.b.d.a());
    topBorder.d(true);
    bottomBorder.d(true);

    this.background.d(topBorder);
    this.background.d(bottomBorder);

    d(this.background);
  }

  private void createLevelButtons() {
    int x, y;
    x = 55;
    y = 305;

    // Level selector for currently opened levels.
    this.levelLayer = new HiddenPanel(this);
    d(this.levelLayer);

    // Three rows of seven. nIndex runs from 1 to 21 across the rows, x takes 55, 170 and so on up
    // to 745, and the rows sit at y 305, 190 and 75.
    for (int j=1, nIndex=1; j<=3; j++) {
      for (int i=1; i<=7; i++, nIndex++) {
        NumberButton item = new NumberButton(this, x, y, nIndex, 1);
        levelLayer.d(item);
        levelButtons.add(item);
        this.a((org.andengine.c.c.d) item);

        // Offset before next button is added.
        x += 115;
      }

      // After all buttons in a row are added offset down, move left.
      x = 55;
      y -= 115;
    }
  }

  private void createWorldSlots() {
    int x, y;

    x = 175;
    y = 230;

    // Two rows of three slots numbered 1 to 6, at x 175, 400 and 625, with the rows at y 230 and
    // then 90.
    for (int j=1, nIndex=1; j<=2; j++) {
      for (int i=1; i<=3; i++, nIndex++) {
        LevelSlot item = new LevelSlot(this, x, y, nIndex);
        worldLayer.d(item);
        worldSlots.add(item);
        this.a((org.andengine.c.c.d) item);

        // Offset before next button is added.
        x += 225;
      }

      // After all buttons in a row are added offset down, move left.
      x = 175;
      y -= 140;
    }
  }

  private void createWorldPicker() {
    worldPickerLayer = new HiddenPanel(this);
    d(worldPickerLayer);

    org.andengine.c.f.b_2 textItem = new org.andengine.c.f.b_2(400,
        330,
        this.game.menuFont,
        "SELECT WORLD YOU WANT TO USE",
        new org.andengine.c.f.c(org.andengine.e.a.a.a.CENTER),
        vbom);

    worldPickerLayer.d(textItem);
    // Five world buttons numbered 1 to 5: three on an upper row at y 230 and two centered between
    // them below at y 120.
    WorldButton item1 = new WorldButton(this, 190, 230, 1);
    WorldButton item2 = new WorldButton(this, 400, 230, 2);
    WorldButton item3 = new WorldButton(this, 610, 230, 3);
    WorldButton item4 = new WorldButton(this, 290, 120, 4);
    WorldButton item5 = new WorldButton(this, 510, 120, 5);
    worldPickerLayer.d(item1);
    worldPickerLayer.d(item2);
    worldPickerLayer.d(item3);
    worldPickerLayer.d(item4);
    worldPickerLayer.d(item5);
  }

  private void createModeButtons() {
    float x, y;
    x = 230;
    y = 330;

    this.worldLayer = new HiddenPanel(this);
    d(this.worldLayer);

    // The tabs sit 170 apart at x 230, 400 and 570, and the arrows flank them at x 700 and 100.
    this.leftModeButton = new SavedLevelsTabButton(this, x, y, this.game.resetButtonRegion);
    this.centerModeButton = new OnlineTabButton(this, x + 170, y, this.game.onlineTabRegion);
    this.rightModeButton = new TopRatedTabButton(this, x + 170*2, y, this.game.myLevelsTabRegion);

    this.rightArrow = new NextPageButton(this, x + 470, y, this.game.arrowRegion, this.vbom);
    this.leftArrow = new PrevPageButton(this, x - 130, y, this.game.arrowRegion, this.vbom);

    // Hide arrows by default.
    this.rightArrow.b(false);
    this.leftArrow.b(false);

    this.rightArrow.f(true);

    this.worldLayer.d(this.rightArrow);
    this.worldLayer.d(this.leftArrow);
    this.worldLayer.d(this.leftModeButton);
    this.worldLayer.d(this.centerModeButton);
    this.worldLayer.d(this.rightModeButton);

    // Must run after worldLayer is created, because each slot is added to it.
    this.createWorldSlots();

    this.levelPanel = new LevelPanel(this);
    this.worldLayer.d(this.levelPanel);

    // The first tab starts selected, as it does again whenever showModeMenu reopens the world
    // list.
    this.leftModeButton.select();
  }

  private void refreshLevels(int index) {
    // A button whose current value is at most getSlot(index) gets the world index as its value;
    // the others are cleared. For example, if getSlot returns 5, a button with value 3 is set and
    // one with value 7 is cleared.
    int maxLevel = sceneController.getSlot(index);

    for(NumberButton item : levelButtons) {
      if (item.getValue() <= maxLevel) {
        item.setValue(index);
      } else {
        item.clearValue();
      }
    }
  }

  final void clearSlots() {
    // The fixed count of six matches the slots built by createWorldSlots. Fewer entries would
    // throw IndexOutOfBoundsException.
    for (int i=0; i<6; ++i) {
      LevelSlot slot = this.worldSlots.get(i);
      slot.refresh();
    }
  }

  private void resetSlots() {
    // Show loading state in every slot.
    for (int i=0; i<6; ++i) {
      LevelSlot slot = this.worldSlots.get(i);
      slot.showLoading();
    }
  }

  void populateSlots(List dataSet) {
    // Find last element.
    int lastElementIndex = dataSet.size() - 1;

    // Fill up slots, for extra slots show empty.
    for (int i=0; i<6; ++i) {
      LevelSlot slot = this.worldSlots.get(i);

      // Worked example: on currentPage 2 with nine results, the offsets are 6 to 11. Slots 0 to 2
      // bind results 6 to 8, and slots 3 to 5 show empty.
      if ((this.currentPage - 1) * 6 + i > lastElementIndex) {
        // Pretty much means we are out of levels to show. Just place an empty text.
        slot.showEmpty();
      } else {
        // On page 1 the offset is zero, so both branches read the same index.
        if (this.currentPage == 1) {
          slot.bindRemote((ParseObject) dataSet.get(i));
        } else {
          slot.bindRemote((ParseObject) dataSet.get((this.currentPage - 1) * 6 + i));
        }
      }
    }
  }

  public void selectWorld(int index) {
    this.refreshLevels(index);
    this.worldLayer.hide();
    this.levelLayer.show();

    // Both this and showModeMenu enter edit mode. onPause is the method that leaves it.
    this.sceneController.enterEditMode();
  }

  public void showModeMenu() {
    this.leftModeButton.select();
    this.clearSlots();
    // Returns the slots to their refreshed state before the world list replaces the level grid.
    this.levelLayer.hide();
    this.worldLayer.show();
    this.sceneController.enterEditMode();
  }

  public void onPause() {
    this.sceneController.exitEditMode();
  }

  final void loadNewestWorlds() {
    resetSlots();
    ParseQuery query = ParseQuery.getQuery("Newest");
    // Twelve results fill at most two pages of six slots.
    query.setLimit(12);


    // The callback object is given this scene.
    query.findInBackground(new OnlineLevelsCallback(this));
  }

  final void loadTopRatedWorlds() {
    this.resetSlots(); //Respawn loading slots.

    ParseQuery query = ParseQuery.getQuery("Toprated");
    query.setLimit(12);

    query.findInBackground(new TopRatedLevelsCallback(this));
  }

  public void showShareDialogOnUiThread() {
    // runOnUiThread runs the ShareDialog runnable on the activity's main thread, so this method
    // can be called from a background callback.
    activity.runOnUiThread(new ShareDialog(this));
  }

  int pageCount(int levelCount) {
    // Six results per page: 0 to 6 give 1 page, 7 to 12 give 2, and anything larger gives 3. For
    // example, 9 results give 2.
    return levelCount <= 6 ? 1 : levelCount <= 12 ? 2 : 3;
  }

  // Arrows are shown and touchable only when there are two pages.
  void updateSelectionButtons(int pageCount, int page) {
    // One page hides both arrows. With two pages, page 1 shows only the right arrow and page 2
    // shows only the left; each shown arrow is registered with a(...) and each hidden one is
    // passed to b(...).
    if (pageCount == 1) {
      this.rightArrow.b(false);
      this.leftArrow.b(false);
      b((org.andengine.c.c.d) this.rightArrow);
      b((org.andengine.c.c.d) this.leftArrow);
    } else if (pageCount == 2) {
      if (page == 1) {
        this.rightArrow.b(true);
        a((org.andengine.c.c.d) this.rightArrow);
        this.leftArrow.b(false);
        b((org.andengine.c.c.d) this.leftArrow);
      } else {
        this.leftArrow.b(true);
        a((org.andengine.c.c.d) this.leftArrow);
        this.rightArrow.b(false);
        b((org.andengine.c.c.d) this.rightArrow);
      }
    }
  }

  public void handleBackKey() {
    // Precedence: the world picker closes first, then levelPanel, and only then does the scene
    // pause.
    if (this.worldPickerLayer.g_()) {
      this.worldPickerLayer.hide();
      this.worldLayer.show();
    } else if (this.levelPanel.visible) {
      this.levelPanel.hide();
      // confirmSlot is used here without a check, so it must be set whenever levelPanel is
      // visible.
      a((org.andengine.c.c.d) this.confirmSlot);
      this.confirmSlot.setShown(true);
    } else {
      this.onPause();
    }
  }
}
