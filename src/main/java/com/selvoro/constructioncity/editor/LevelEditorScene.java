/*
 * Runs the level editor. initialize builds the grid layers, HUD buttons, level border, panels and
 * gesture detectors, and the mode buttons, slider and dialog listeners then call back into this
 * scene. Each scene touch is fed to the pinch, surface-drag and scroll detectors, whose callbacks
 * drive the camera or place items from the current slider. Placed curves, vehicles and entities
 * live in five containers: buildLevelXml writes them in a fixed order, and clearLevel resets and
 * empties them. Dialogs are posted with activity.runOnUiThread; test runs go through LevelFileIO
 * and SceneManager, and loading goes through XmlLoader handlers.
 */
package com.selvoro.constructioncity.editor;

import android.app.AlertDialog;
import android.os.Environment;

import com.selvoro.constructioncity.R;
import com.selvoro.constructioncity.core.SceneManager;
import com.selvoro.constructioncity.core.SceneType;
import com.selvoro.constructioncity.curve.BezierCurve;
import com.selvoro.constructioncity.level.xml.XmlLoader;
import com.selvoro.constructioncity.action.ActionItem;
import com.selvoro.constructioncity.scene.PhysicsScene;
import com.selvoro.constructioncity.storage.LevelFileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.andengine.c.f.b_2;

public class LevelEditorScene extends PhysicsScene implements org.andengine.c.c.c, org.andengine.input.a.b.c, org.andengine.input.a.b.g, org.andengine.input.a.b.i, org.andengine.input.a.b.k {
   /**
    * Each mode button's onEnable resets the other two. objectModeButton is created enabled and the
    * ground and vehicle buttons disabled, matching the default sliderMode.
    */
   ToggleSprite groundModeButton;

   ToggleSprite objectModeButton;

   /**
    * These counters are set back to 0 together with the containers in clearLevel.
    */
   int objectCount;

   int vehicleCount;

   /**
    * The five containers below hold everything buildLevelXml writes and clearLevel resets, and
    * their elements are cast to ActionItem in both places.
    */
   org.andengine.e.a.e.d dynamicEntities;

   org.andengine.e.a.e.d staticEntities;

   org.andengine.e.a.e.d vehicles;

   org.andengine.e.a.e.d placedItems;

   org.andengine.e.a.e.d extras;

   /**
    * A copy of the catalogue values taken in initialize, kept in the iteration order of the
    * LinkedHashMap that getObjects returns.
    */
   List objectList;

   private org.andengine.input.a.b.l touchController;

   private org.andengine.input.a.b.h pinchZoom;

   /**
    * Holds camera.w() as read when a pinch starts; each pinch update scales this stored value, not
    * the latest one.
    */
   private float zoomStart;

   /**
    * Size of the grid passed to createGridBackground. With 40 px spacing, this gives 50 vertical
    * and 15 horizontal lines.
    */
   private final int sceneWidth = 2000;

   private final int sceneHeight = 600;

   // grid resolution in pixels
   private final int gridSpacing = 40;

   /**
    * Loop bounds for initGrid: z runs 0, 1, 2, 3, so four child entities are created, and the grid
    * goes on the one returned by b(lastIndex).
    */
   private final int startIndex = 0;

   private final int stepIndex = 1;

   private final int lastIndex = 3;

   /**
    * Set only through setLevelSize and passed on by startTestMode; it stays at Java's default of 0
    * until setLevelSize runs.
    */
   int levelWidth;

   int levelHeight;

   org.andengine.b.a.a.a_2 hud;

   org.andengine.c.b.a_2 gridBackground;

   /**
    * The curve being edited. addPlacedItem and EditableItem.onCurveChanged disable the previous
    * one before replacing it, and removeSelectedItem acts on it.
    */
   BezierCurve currentCurve;

   private b_2 hintText;

   /**
    * Same object as hintText, since initTitle assigns both in one statement.
    */
   b_2 messageBox;

   CreateMenu createMenu;

   ObjectivePanel objectivePanel;

   private org.andengine.c.a.g hintScroll;

   /**
    * Created at x 1020 in initItemSlider and given 1020 again by clearLevel; buildLevelXml derives
    * the saved width from it.
    */
   org.andengine.c.e.e levelBorder;

   SliderPanel itemSlider;

   org.andengine.c.e.e dragHandle;

   EditAction pendingObjective;

   ToggleSprite vehicleModeButton;

   /**
    * A value of -1 stops the scrollDetector callback from calling handleClick on the current
    * slider.
    */
   int selectedIndex = 0;

   /**
    * Decides what the surface gesture callback does: nothing for ground, placeObject for objects,
    * placeVehicle for vehicles.
    */
   SliderMode sliderMode = SliderMode.MODE_SLIDER_OBJECTS;

   org.andengine.input.a.b.b scrollDetector;

   private org.andengine.input.a.b.d surfaceDragDetector;

   /**
    * Exposed through isDeleteMode.
    */
   boolean deleteMode = false;

   boolean scrollLocked = false;

   boolean flipMode = false;

   AlertDialog.Builder clearDialog;

   private AlertDialog.Builder exitDialog;

   /**
    * Starts true, matching SnapToggle being created enabled.
    */
   boolean snapToGrid = true;

   List vehicleList;

   boolean makingObjective = false;

   @Override
   public void initialize() {
      this.camera.a(false);
      this.ai();

      this.a(new org.andengine.c.c.a.a(0.3f, 0.3f, 0.3f));

      dynamicEntities = new org.andengine.e.a.e.d();
      staticEntities = new org.andengine.e.a.e.d();
      vehicles = new org.andengine.e.a.e.d();
      placedItems = new org.andengine.e.a.e.d();
      extras = new org.andengine.e.a.e.d();

      objectList = new ArrayList(this.gameManager.getObjects().values());
      vehicleList = new ArrayList(this.gameManager.getVehicles().values());

      LevelFileIO.prepareTempFile(activity);

      // Order matters here. initButtons creates hud, which initTitle and initPanels then add to,
      // and initGrid builds the four layers that addPlacedItem later reaches with b(1).
      initGrid();
      initButtons();
      initTitle();
      initExitDialog();
      this.initClearDialog();
      initPanels();
      initItemSlider();
      initTouchControllers();

      // showGuideDialog calls markGuideShown right after posting the prompt, so later initialize
      // calls skip it for as long as that flag holds.
      if (!this.gameManager.isGuideShown()) {
         this.showGuideDialog();
      }
   }

   @Override
   public SceneType getController() {
      return SceneType.LEVEL_EDITOR;
   }

   @Override
   public void onBackKeyPressed() {
      // The back key never leaves directly: only the dialog's positive button, through
      // ExitConfirmListener, loads the menu.
      this.showDialog(this.exitDialog);
   }

   @Override
   public void releaseResources() {
   }

   @Override
   public void pauseGame() {
   }

   @Override
   public void resumeGame() {
   }

   private void showGuideDialog() {
      // ShowGuidePrompt builds its AlertDialog inside run on the UI thread, which Android requires
      // for dialogs. The flag is set at once, without waiting for the user's choice.
      activity.runOnUiThread(new ShowGuidePrompt(this));
      gameManager.markGuideShown();
   }

   final void showSaveDialog() {
      // The save and load dialogs are also opened through runOnUiThread, for the same reason.
      activity.runOnUiThread(new SaveDialogOpener(this));
   }

   final void showLoadDialog() {
      activity.runOnUiThread(new LoadLevelDialog(this));
   }

   private void initTouchControllers() {
      // Each detector gets this scene as its listener, which is why the class implements the
      // scroll, pinch and surface gesture interfaces. All three are fed from the scene touch
      // handler, and surfaceDragDetector is also passed to a.
      touchController = new org.andengine.input.a.b.l(this);
      pinchZoom = new org.andengine.input.a.b.h(this);
      surfaceDragDetector = new org.andengine.input.a.b.d(this);
      a((org.andengine.b.b.c) surfaceDragDetector);

      this.e(true);
      // Passes the scene as the c listener it implements, which routes touches into the a(e, a_2)
      // handler below.
      this.a((org.andengine.c.c.c) this);
   }

   private void initItemSlider() {
      // Builds the level border rather than the item slider. The border is added to the scene, not
      // the HUD.
      levelBorder = new SnapSlider(this, 1020f, 240f, this.gameManager.levelBorderTexture, renderer, org.andengine.opengl.b.d.a());
      levelBorder.c(true);
      this.d(levelBorder);
      a((org.andengine.c.c.d) levelBorder);
   }

   private void initButtons() {
      hud = new org.andengine.b.a.a.a_2();
      scrollDetector = new org.andengine.input.a.b.b(this);

      org.andengine.c.e.e final_background = new org.andengine.c.e.e(350f, 450f, this.gameManager.editorBackgroundTexture, this.renderer, org.andengine.opengl.b.d.a());

      // 1100 - 350 = 750.
      itemSlider = new SliderPanel(this, 1100f - 350f, 240f);

      org.andengine.c.b.f horizont = new org.andengine.c.b.f(350f, 415f, 705f, 30f, this.renderer);
      horizont.a(org.andengine.e.a.c.a.b_3);

      hud.d(final_background);
      hud.d(itemSlider);
      hud.d(horizont);

      // The add order fixes the slider indices: vehicles are 0 and objects are 1, the values
      // VehicleModeButton and ObjectModeButton pass to slideTo.
      itemSlider.addSlider(this.gameManager.getVehicles(), SliderMode.MODE_SLIDER_VEHICLES);
      itemSlider.addSlider(this.gameManager.getObjects(), SliderMode.MODE_SLIDER_OBJECTS);
      itemSlider.createSliders();
      itemSlider.selectDefaultSlider();

      hud.a((org.andengine.c.c.d) itemSlider);

      // Each button below goes to both hud.a and hud.d, like itemSlider, while the background and
      // horizont only go to hud.d. The x positions run from 47 to 672, all at y 455.
      SaveLevelButton saveButton = new SaveLevelButton(this, 47, 455, gameManager.helpButtonTexture, renderer, org.andengine.opengl.b.d.a());
      hud.a((org.andengine.c.c.d) saveButton);
      hud.d(saveButton);

      ScrollLockToggle scrollLockToggle = new ScrollLockToggle(this, 112, 455, gameManager.scrollLockTexture, renderer, false);

      hud.a((org.andengine.c.c.d) scrollLockToggle);
      hud.d(scrollLockToggle);

      DeleteModeToggle deleteModeToggle = new DeleteModeToggle(this, 157, 455, gameManager.deleteModeTexture, renderer, false);

      hud.a((org.andengine.c.c.d) deleteModeToggle);
      hud.d(deleteModeToggle);

      GridToggle gridToggle = new GridToggle(this, 202, 455, gameManager.gridToggleTexture, renderer, true);

      hud.a((org.andengine.c.c.d) gridToggle);
      hud.d(gridToggle);

      SnapToggle snapToggle = new SnapToggle(this, 267, 455, gameManager.snapToggleTexture, renderer, true);
      hud.a((org.andengine.c.c.d) snapToggle);
      hud.d(snapToggle);

      TestModeButton testModeButton = new TestModeButton(this, 352, 455, gameManager.testModeTexture, renderer);
      hud.a((org.andengine.c.c.d) testModeButton);
      hud.d(testModeButton);

      groundModeButton = new GroundPolygonButton(this, 437, 455, gameManager.groundPolygonTexture, renderer, false);
      hud.a((org.andengine.c.c.d) groundModeButton);
      hud.d(groundModeButton);

      objectModeButton = new ObjectModeButton(this, 522, 455, gameManager.objectModeTexture, renderer, true);
      hud.a((org.andengine.c.c.d) objectModeButton);
      hud.d(objectModeButton);

      vehicleModeButton = new VehicleModeButton(this, 607, 455, gameManager.vehicleModeTexture, renderer, false);
      hud.a((org.andengine.c.c.d) vehicleModeButton);
      hud.d(vehicleModeButton);

      GuideButton guideButton = new GuideButton(this, 672, 455, gameManager.guideButtonTexture, renderer);
      hud.a((org.andengine.c.c.d) guideButton);
      hud.d(guideButton);

      // refreshHud repeats this same call; startTestMode and ExitConfirmListener pass null to it
      // instead.
      this.camera.a(hud);
   }

   private void initPanels() {
      createMenu = new CreateMenu(this);
      objectivePanel = new ObjectivePanel(this);
      hud.d(createMenu);
      hud.d(objectivePanel);

      // Created at -10000, -10000, far outside the 2000 by 600 grid, and added to the scene rather
      // than to the HUD.
      dragHandle = new DragHandle(this, -10000f, -10000f, gameManager.dragHandleTexture, this.renderer);
      dragHandle.c(true);
      dragHandle.d(true);
      dragHandle.b(false);
      this.a((org.andengine.c.c.d) dragHandle);
      this.d(dragHandle);
   }

   private void initGrid() {
      this.gridBackground = createGridBackground(sceneWidth, sceneHeight, 0.9f, 0.9f, 0.9f);

      for (int z = startIndex; z <= lastIndex; z += stepIndex) {
         this.d(new org.andengine.c.a_2());
      }

      // The grid goes on the last of the four layers, while addPlacedItem puts curves on the one
      // at index 1.
      this.b(lastIndex).d(this.gridBackground);
   }

   private void initTitle() {
      // The position 350, 413 reappears as the last two arguments of hintScroll in showHint.
      this.messageBox = this.hintText = new b_2(350f, 413f, this.gameManager.hintFont, "qwertyuiopasdfghjklzxcvbnm.,%!? ", 65, this.renderer);
      this.hintText.a("Construction City level editor");
      this.hud.d(this.hintText);
   }

   private org.andengine.c.b.a_2 createGridBackground(int width, int height, float red, float green, float blue) {
      // The root runs from (0,0) to (0,height). Each line is added to it as a child, and each loop
      // pass then applies the colour and the 0.6 value through result.D().
      org.andengine.c.b.a_2 result = new org.andengine.c.b.a_2(0f, 0f, 0f, height, this.renderer);
      result.a(red, green, blue);

      result.i(0.6f);

      int currentX = 0;
      // currentX is advanced before a line is drawn, so lines sit at 40, 80 and so on up to the
      // first multiple of 40 at or above width. For 2000, that is 50 lines, ending at 2000.
      while (currentX < width) {
         currentX += gridSpacing;
         org.andengine.c.b.a_2 line = new org.andengine.c.b.a_2(currentX, 0f, currentX, height, this.renderer);
         result.d(line);

         result.D().a(red, green, blue);
         result.D().i(0.6f);
      }

      int currentY = 0;
      // Same pattern on the other axis: for a height of 600, the 15 lines sit at 40 through 600.
      while (currentY < height) {
         currentY += gridSpacing;
         org.andengine.c.b.a_2 line = new org.andengine.c.b.a_2(0f, currentY, width, currentY, this.renderer);
         result.d(line);

         result.D().a(red, green, blue);
         result.D().i(0.6f);
      }

      return result;
   }

   static void showHint(LevelEditorScene editor, String text) { editor.showHint(text); }

   void showHint(String text) {
      this.hintText.a(text);
      // The text is moved to x = -(k_()/2) - 10 before each scroll. The first call builds
      // hintScroll from the j_() value at that moment, and later calls call c() on that object
      // instead of creating a new one.
      this.hintText.e(-this.hintText.k_() / 2f - 10f, 413f);

      if (this.hintScroll == null) {
         hintScroll = new org.andengine.c.a.g(0.3f, this.hintText.j_(), 413f, 350f, 413f);
      } else {
         this.hintScroll.c();
      }

      this.hintText.a(hintScroll);
   }

   @Override
   public void a(org.andengine.input.a.b.j pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
      // All three scroll phases use one formula: the distance is divided by camera.w() and X is
      // negated. With w() = 2 and a drag of (10, 4), the call is c(-5, 2).
      float zoomFactor = camera.w();
      camera.c(-pDistanceX / zoomFactor, pDistanceY / zoomFactor);
   }

   @Override
   public void b(org.andengine.input.a.b.j pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY) {

      float zoomFactor = camera.w();
      camera.c(-pDistanceX / zoomFactor, pDistanceY / zoomFactor);
   }

   @Override
   public void c(org.andengine.input.a.b.j pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
      float zoomFactor = camera.w();
      camera.c(-pDistanceX / zoomFactor, pDistanceY / zoomFactor);
   }

   @Override
   public void a(org.andengine.input.a.b.h pPinchZoomDetector, org.andengine.input.a.a_2 pTouchEvent) {
      // Later updates multiply this start value by the gesture's factor: a start of 1.5 and a
      // factor of 2 give 3.
      this.zoomStart = this.camera.w();
   }

   @Override
   public void a(org.andengine.input.a.b.h pPinchZoomDetector, org.andengine.input.a.a_2 pTouchEvent, float pZoomFactor) {
      this.camera.e(this.zoomStart * pZoomFactor);
   }

   @Override
   public void b(org.andengine.input.a.b.h pPinchZoomDetector, org.andengine.input.a.a_2 pTouchEvent, float pZoomFactor) {
      this.camera.e(this.zoomStart * pZoomFactor);
   }

   @Override
   public boolean a(org.andengine.c.c.e pSceneTouchEvent, org.andengine.input.a.a_2 pTouchEvent) {
      // The pinch detector sees each event first, so handleTouch can check pinchZoom.a(); then
      // surfaceDragDetector gets it. Returning true marks every scene touch as handled.
      this.pinchZoom.b(pTouchEvent);
      surfaceDragDetector.b(pTouchEvent);
      this.handleTouch(pTouchEvent);

      return true;
   }

   private void handleTouch(org.andengine.input.a.a_2 pTouchEvent) {

      // While pinchZoom.a() is true, touchController gets a(false) and no events, which keeps
      // pinch events away from it. It gets a(true) again on the next event whose f() is true.
      if (this.pinchZoom.a()) {
         this.touchController.a(false);
      } else {
         if (pTouchEvent.f()) {
            this.touchController.a(true);
         }
         this.touchController.b(pTouchEvent);
      }
   }

   @Override
   public void a(org.andengine.input.a.b.b pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY) {

      // This overload is the callback for the b-type detector stored as scrollDetector in
      // initButtons, told apart from the other a overloads by its parameter type.
      if (selectedIndex != -1 && sliderMode != SliderMode.MODE_SLIDER_GROUND) itemSlider.getCurrentSlider().handleClick();
   }

   @Override
   public void a(org.andengine.input.a.b.f pSurfaceGestureDetector, int pPointerID, float pDistanceX, float pDistanceY) {
      // Ground mode ignores the gesture. The other modes pass the gesture's two values unchanged
      // to the current slider.
      switch (this.sliderMode) {
      case MODE_SLIDER_GROUND:
         break;
      case MODE_SLIDER_OBJECTS:
         itemSlider.getCurrentSlider().placeObject(pDistanceX, pDistanceY);
         break;
      case MODE_SLIDER_VEHICLES:
         itemSlider.getCurrentSlider().placeVehicle(pDistanceX, pDistanceY);
         break;
      }
   }

   /**
    * The two timed surface-gesture callbacks are left empty; only the untimed one places items.
    */
   @Override
   public void a(org.andengine.input.a.b.f pSurfaceGestureDetector, long pMillisecondsAfter, int pPointerID, float pDistanceX, float pDistanceY) {

   }

   @Override
   public void b(org.andengine.input.a.b.f pSurfaceGestureDetector, long pMillisecondsAfter, int pPointerID, float pDistanceX, float pDistanceY) {
   }

   final void addPlacedItem() {
      float cameraX = this.camera.n();
      float cameraY = this.camera.o();

      // New curves start at camera.n() across and camera.o() + 100 down, and this scene serves
      // both as editor and as physics scene.
      EditableItem item = new EditableItem(this, cameraX, 100f + cameraY, this, this.renderer);

      // Disabling the previous curve keeps a single active curve, the same rule
      // EditableItem.onCurveChanged follows.
      if (this.currentCurve != null) this.currentCurve.disable();

      this.a((org.andengine.c.c.d) item);
      b(1).d(item);
      // Being in placedItems is what makes buildLevelXml save the curve and clearLevel reset it.
      placedItems.add(item);

      this.currentCurve = item;
   }

   public void removeSelectedItem() {
      if (this.currentCurve != null) removeCurve(this.currentCurve);
   }

   public void removeCurve(BezierCurve curve) {
      // Does not remove anything here. It builds a RemoveItemTask and hands it to engine.a; when
      // that task runs, it calls removeItem and then drops the curve from placedItems.
      this.engine.a(new RemoveItemTask(this, curve));
   }

   void removeItem(BezierCurve curve) {
      // Leaves placedItems untouched. RemoveItemTask removes the curve from the list itself, and
      // clearLevel, which reaches this method through EditableItem.reset, clears the lists after
      // its loops.
      curve.E();
      b((org.andengine.c.c.d) curve);
      curve.unregisterHandles();
      if (!curve.v()) curve.P();
   }

   /**
    * Width is the int of levelBorder.j_() minus 20, so 1020 gives 1000. Height is always 580.
    * Sections in order: placed items, vehicles, static entities, dynamic entities, extras. Each cast
    * assumes every element is an ActionItem; any other type throws ClassCastException.
    */
   final String buildLevelXml() {
      String levelXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<level width=\"" + ((int) this.levelBorder.j_() - 20) + "\" height=\"580\">\n";

      for (ActionItem i : (Iterable<ActionItem>) placedItems)
         levelXml += i.toXml();

      for (ActionItem i : (Iterable<ActionItem>) vehicles)
         levelXml += i.toXml();

      for (ActionItem i : (Iterable<ActionItem>) staticEntities)
         levelXml += i.toXml();

      for (ActionItem i : (Iterable<ActionItem>) dynamicEntities)
         levelXml += i.toXml();

      for (ActionItem i : (Iterable<ActionItem>) extras)
         levelXml += i.toXml();

      levelXml += "</level>";
      return levelXml;
   }

   public void refreshHud() {
      this.camera.a(hud);
   }

   final void startTestMode() {
      // A test run needs at least one vehicle; without one, the user gets a message and nothing is
      // written.
      if (vehicles.isEmpty()) {
         activity.showMessage("Please add at least one vehicle!");
         return;
      }

      this.showHint("Use this option to enter test mode.");

      gameManager.vibrate(40L, engine);
      // The current editor content is serialized and passed to LevelFileIO.writeTestLevel before
      // any camera change.
      LevelFileIO.writeTestLevel(activity, this.buildLevelXml());
      // The null mirrors ExitConfirmListener. The pinch callbacks also feed camera.e, so e(1f)
      // replaces whatever value pinching left there.
      camera.a((org.andengine.b.a.a.a_2) null);
      camera.d(400, 240);
      camera.e(1f);
      SceneManager sm = SceneManager.getInstance();
      // levelWidth is the value last stored by setLevelSize, or 0 if none was stored.
      sm.startGameLevel(activity, "temp", this.levelWidth, engine);
   }

   private void initExitDialog() {
      // The builder is kept and shown on demand by onBackKeyPressed through showDialog.
      exitDialog = new AlertDialog.Builder(activity);
      exitDialog.setTitle("Warning");
      exitDialog.setMessage("Are you sure you want to exit?");
      exitDialog.setCancelable(true);
      exitDialog.setPositiveButton("Exit", new ExitConfirmListener(this));
      exitDialog.setNegativeButton("Cancel", new ExitCancelListener(this));
      exitDialog.setIcon(R.drawable.ic_launcher);
   }

   private void initClearDialog() {
      this.clearDialog = new AlertDialog.Builder(activity);
      this.clearDialog.setTitle("Warning");
      this.clearDialog.setMessage("Are you sure you want to clear your level?");
      this.clearDialog.setCancelable(true);
      this.clearDialog.setPositiveButton("Yes", new ResetClickListener(this));
      this.clearDialog.setNegativeButton("Cancel", new DismissClickListener(this));
      this.clearDialog.setIcon(R.drawable.ic_launcher);
   }

   void showDialog(AlertDialog.Builder dialog) {
      // ShowDialogRunnable gets the builder and runs through runOnUiThread, like the other
      // dialogs.
      activity.runOnUiThread(new ShowDialogRunnable(this, dialog));
   }

   final void clearLevel() {
      // 1020 is the border's starting x from initItemSlider.
      levelBorder.e(1020f);

      // Each item is reset before the containers are emptied. For placed curves, reset goes
      // through removeItem, which leaves placedItems alone, so the clear calls below are what
      // empty the lists.
      for (ActionItem i : (Iterable<ActionItem>) placedItems) {
         i.reset();
      }

      for (ActionItem i : (Iterable<ActionItem>) vehicles) {
         i.reset();
      }

      for (ActionItem i : (Iterable<ActionItem>) dynamicEntities) {
         i.reset();
      }

      for (ActionItem i : (Iterable<ActionItem>) staticEntities) {
         i.reset();
      }

      for (ActionItem i : (Iterable<ActionItem>) extras) {
         i.reset();
      }

      placedItems.clear();
      vehicles.clear();
      dynamicEntities.clear();
      staticEntities.clear();
      extras.clear();

      // The counts go back to 0 along with the lists.
      objectCount = 0;
      vehicleCount = 0;
   }

   public boolean isDeleteMode() {
      return this.deleteMode;
   }

   /** Loads the level with the given name from external storage. */
   public void loadLevel(String levelName) {
      // For a name of bridge, the file is bridge.lvl inside this folder of external storage. A
      // missing file only shows an error.
      File file = new File(Environment.getExternalStorageDirectory(), "construction city/" + levelName + ".lvl");
      if (file.exists()) {
         // Parsing is handed to LevelLoader through activity.executeTask instead of running in
         // this call.
         activity.executeTask(new LevelLoader(this, file));
      } else {
         activity.showMessage("ERROR: File can not be found!");
      }
   }

   void parseLevelFile(File file) {
      XmlLoader xmlLoader = new XmlLoader();
      xmlLoader.setAssetBasePath("levels/");

      // This local map is the game manager's vehicle catalogue. It hides the field of placed
      // vehicles with the same name.
      LinkedHashMap vehicles = gameManager.getVehicles();

      LinkedHashMap objects = this.gameManager.getObjects();

      // Handlers
      xmlLoader.registerHandler("level", new LevelWidthParser(this));
      // Each tag has its own parser: level feeds LevelWidthParser, entity gets both catalogues,
      // seg goes to QuadParser and obj to ObjectParser.
      xmlLoader.registerHandler("entity", new EntityParser(this, vehicles, objects));
      xmlLoader.registerHandler("seg", new QuadParser(this));
      xmlLoader.registerHandler("obj", new ObjectParser(this));
      try {
         // An IOException ends parsing and is handed to org.andengine.e.d.a.a; nothing is shown to
         // the user here.
         xmlLoader.parse(new FileInputStream(file));
      } catch (IOException e) {
         org.andengine.e.d.a.a(e);
      }
   }

   public void setLevelSize(int width, int height) {
      // startTestMode reads levelWidth from here.
      this.levelWidth = width;
      this.levelHeight = height;
   }
}
