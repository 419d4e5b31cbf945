/*
 * Runs a level in normal play or in one of the editor test modes. init builds, in order: the
 * layers, a physics world under standard gravity, the control panel, the LevelController, the
 * level contents through LevelLoader, the side buttons and the result panels. It then selects the
 * first vehicle and starts the engine sound. The fields bodies, activeBody, activeIndex and
 * bodyCount are shared state that CycleButton, RemovePieceTask and BodyTouchListener read and
 * change directly. At the end of a level, onLevelComplete or onLevelFailed picks a panel state
 * according to mode.
 */
package com.selvoro.constructioncity.editor;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.core.LevelController;
import com.selvoro.constructioncity.core.SceneManager;
import com.selvoro.constructioncity.core.SceneType;
import com.selvoro.constructioncity.gameplay.ControlLayout;
import com.selvoro.constructioncity.gameplay.GameMode;
import com.selvoro.constructioncity.gameplay.GamePanel;
import com.selvoro.constructioncity.gameplay.MessageBox;
import com.selvoro.constructioncity.gameplay.PanelState;
import com.selvoro.constructioncity.gameplay.PauseMenu;
import com.selvoro.constructioncity.level.xml.LevelLoader;
import com.selvoro.constructioncity.scene.PhysicsScene;
import com.selvoro.constructioncity.vehicle.Vehicle;

public class GameScene extends PhysicsScene implements org.andengine.c.c.c {
    /**
     * Set from bodies.size() in initSideButtons, then lowered by RemovePieceTask. resetBodies
     * loops up to it, and CycleButton needs it above 1 before it switches.
     */
    int bodyCount;
    ControlLayout levelLayout;
    /**
     * Null until selectFirstBody finds a vehicle, and null for a moment inside RemovePieceTask.
     * The per-frame handler and BodyTouchListener both check for null.
     */
    Vehicle activeBody;
    /**
     * Controller settings from the level layout: ControlPanel shows the control at entries 0 and 1
     * and applies entry 2 when the control is built.
     */
    float[] startPosition;
    /**
     * Created empty in spawnBodies just before the LevelLoader runs; entries are cast to Vehicle
     * when read.
     */
    org.andengine.e.a.e.d bodies;
    private org.andengine.c.a_2 layerFront;
    private org.andengine.c.a_2 layerMid;
    private org.andengine.c.a_2 layerBack;
    LevelController editor;
    GameMode mode;
    MessageBox messageBox;
    private PauseMenu pausePanel;
    private org.andengine.a.c.a_2 fade;
    private org.andengine.d.b.a.e physicsWorld;
    private GamePanel panels;
    /**
     * Position of the active vehicle in bodies. CycleButton keeps it and RemovePieceTask resets it
     * to 0; setActiveBody never updates it.
     */
    int activeIndex = 0;
    private String worldName;
    private int levelIndex;
    private int pageIndex;
    /**
     * Set only by enableLevelTest and read by initTutorial while the scene is being built.
     */
    private boolean levelTestRate;
    private ControlPanel controlPanel;

    public GameScene(String p_world, int p_level, int p_page, GameMode p_mode) {
        worldName = p_world;
        levelIndex = p_level;
        pageIndex = p_page;
        mode = p_mode;
        // init does the whole build from the constructor, so the four fields above must be
        // assigned first.
        init(p_level, p_page);
    }

    @Override
    public void initialize() {
    }

    @Override
    public SceneType getController() {
        return SceneType.GAME_MAIN;
    }

    @Override
    public void onBackKeyPressed() {
        // Back hides the PauseMenu created by initTutorial while it is shown. Otherwise it shows
        // the pause panel through panels, the same as the menu key.
        if (pausePanel != null && pausePanel.isShown()) {
            pausePanel.hide();
        } else {
            fade.a(0.0f);
            panels.showPanel(PanelState.PANEL_PAUSE);
        }
    }

    @Override
    public void onMenuKeyPressed() {
        fade.a(0.0f);
        panels.showPanel(PanelState.PANEL_PAUSE);
    }

    @Override
    public void releaseResources() {
        // bodies is null after this call, and the physics world is destroyed last.
        bodies.clear();
        bodies = null;
        editor = null;
        destroyPhysicsWorld(physicsWorld);
    }

    @Override
    public boolean a(org.andengine.c.c.e pScene, org.andengine.input.a.a_2 pSceneTouchEvent) {
        // A touch for which f() holds hides the message box, and this handler always returns
        // false.
        if(pSceneTouchEvent.f()) {
            messageBox.hideIfShown();
        }
        return false;
    }

    @Override
    public void pauseGame() {
        fade.a(0.0f);
        // The pause panel is requested only while gameManager reports no ad ready.
        if (!gameManager.isAdReady()) {
            panels.requestPanel(PanelState.PANEL_PAUSE);
        }
    }

    @Override
    public void resumeGame() {
    }

    /**
     * Initialize the level.
     *
     * @param p_index The index of the level.
     * @param p_page  The page index of the level.
     */
    private void init(int p_index, int p_page) {
        // The order matters. initWorld and initInput must come before spawnBodies, which passes
        // physicsWorld and editor. initLevelLayout must come before spawnBodies, initPanels and
        // initTutorial, which pass controlPanel. spawnBodies must come before initSideButtons,
        // which reads bodyCount, and before selectFirstBody. initOverlay calls syncState on the
        // vehicle that selectFirstBody made active.
        initLayers();
        initWorld();
        initLevelLayout();
        initInput();
        spawnBodies(p_index);
        initSideButtons();
        initPanels();
        startEditor();
        selectFirstBody();
        initOverlay();
        initTutorial();

        a((org.andengine.c.c.c) this);
        // The active vehicle updates its controls and engine sound every frame.
        a(new org.andengine.b.b.c() {
            public void a_(float pSecondsElapsed) { if (activeBody != null) activeBody.tick(); }
            public void e_() {}
        });
        activity.showAd();
    }

    /**
     * Show the overlay.
     */
    private void initOverlay() {
        // fade holds GameManager's engineSound. Pauses, the back and menu keys and level ends
        // later pass 0.0 to its a.
        fade = GameManager.getInstance().engineSound;
        fade.b(0.55f);
        fade.a(true);
        gameManager.startEngineSound();
        // activeBody is null here when the level spawned no vehicles.
        if (activeBody != null) activeBody.syncState();
    }

    /**
     * Show the correct, if any, tutorial.
     */
    private void initTutorial() {
        if (levelTestRate && gameManager.isInstructionShown()) {
            pausePanel = new PauseMenu(camera, this, controlPanel, gameManager, renderer);
            pausePanel.show();
        }
    }

    /**
     * Create the layers necessary for rendering.
     */
    private void initLayers() {
        // Four layers are added in this order: front, one kept only by the scene, mid and back.
        // The loader receives front, back and mid.
        layerFront = new org.andengine.c.a_2();
        a(layerFront);

        a(new org.andengine.c.a_2());

        layerMid = new org.andengine.c.a_2();
        a(layerMid);

        layerBack = new org.andengine.c.a_2();
        a(layerBack);
    }

    /**
     * Create the input object controller.
     */
    private void initInput() {
        editor = new LevelController(this, camera, renderer);
        messageBox = editor.getMessageBox();
    }

    /**
     * Start the input object controller.
     */
    private void startEditor() {
        editor.playQueuedActions();
    }

    /**
     * Create the game panels.
     */
    private void initPanels() {
        // The last argument is true only in the rate test mode. This scene is passed both as the
        // owner and as the scene.
        panels = new LevelTestPanel(this, activity, renderer, camera, this, controlPanel, mode == GameMode.GAME_EDITOR_LEVEL_TEST_RATE);
    }

    /**
     * Create a new physics world.
     */
    private void initWorld() {
        // Gravity is -9.80665 on y. The world goes to the scene's a in the same way as the
        // per-frame handler in init.
        physicsWorld = new org.andengine.d.b.a.a_2(60, new Vector2(0f, -9.80665f), false);
        physicsWorld.a(createContactListener());
        a((org.andengine.b.b.c) physicsWorld);
    }

    /**
     * Spawn the bodies or actions of the level.
     *
     * @param p_level The level index.
     */
    private void spawnBodies(int p_level) {
        bodies = new org.andengine.e.a.e.d();
        LevelLoader building = new LevelLoader(worldName, pageIndex, controlPanel, this, renderer, layerFront, layerBack, layerMid, camera, physicsWorld, editor, engine, activity);
        building.loadLevel(p_level, mode);
    }

    /**
     * Select the first body in the level.
     */
    private void selectFirstBody() {
        // A level with no vehicles leaves activeBody null.
        if(!bodies.isEmpty()) setActiveBody((Vehicle) bodies.get(0));
    }

    /**
     * Create the level control panel.
     */
    private void initLevelLayout() {
        levelLayout = gameManager.controlLayout;
        startPosition = levelLayout.getControllerSettings();
        controlPanel = new ControlPanel(this, new BodyTouchListener(this));
        b(controlPanel);
        a((org.andengine.c.c.e) controlPanel);
    }

    /**
     * Initialize the side panel, eg. hints, switch, delete etc.
     */
    private void initSideButtons() {
        // bodyCount is fixed here from the loaded bodies. The hint button is always added, but the
        // switch and discard buttons appear only when there is more than one vehicle. The discard
        // button gets the switch button so that RemovePieceTask can remove both once one vehicle
        // is left.
        bodyCount = bodies.size();
        float[] p_position = levelLayout.getQuestionSettings();
        HintButton hintIcon = new HintButton(this, p_position[0], p_position[1], gameManager.hintButtonRegion, renderer);
        hintIcon.h(p_position[2]);
        controlPanel.a((org.andengine.c.c.d) hintIcon);
        controlPanel.d(hintIcon);
        b(hintIcon);

        if(bodyCount > 1) {
            float[] p_pos = levelLayout.getSwitchSettings();
            float[] p_trs = levelLayout.getDeleteSettings();
            CycleButton switchIcon = new CycleButton(this, p_pos[0], p_pos[1], gameManager.switchButtonRegion, renderer);
            switchIcon.h(p_pos[2]);
            controlPanel.a((org.andengine.c.c.d) switchIcon);
            controlPanel.d(switchIcon);
            DiscardButton binIcon = new DiscardButton(this, p_trs[0], p_trs[1], gameManager.binButtonRegion, renderer, switchIcon);
            binIcon.h(p_trs[2]);
            controlPanel.a((org.andengine.c.c.d) binIcon);
            controlPanel.d(binIcon);
            b(switchIcon);
            b(binIcon);
        }
    }

    /**
     * Play again.
     */
    public void reloadLevel() {
        // Both camera a overloads receive null before SceneManager loads a fresh GameScene with
        // the same world, level, page and mode.
        camera.a((org.andengine.c.c_2) null);
        camera.a((org.andengine.b.a.a.a_2) null);
        SceneManager.getInstance().loadGameScene(worldName, levelIndex, pageIndex, mode);
    }

    /**
     * Progress to the next level.
     */
    public void loadNextLevel() {
        camera.a((org.andengine.c.c_2) null);
        camera.a((org.andengine.b.a.a.a_2) null);
        // The next level is levelIndex+1 on the same page.
        SceneManager.getInstance().loadGameScene(worldName, levelIndex+1, pageIndex, mode);
    }

    /**
     * Calls init on entries 0 to bodyCount-1, so bodyCount must not exceed bodies.size().
     */
    public void resetBodies() {
        for(int i=0; i<bodyCount;i++) {
            ((Vehicle) bodies.get(i)).init();
        }
    }

    /**
     * p_body must not be null, because unlockRotation is called on it. Passing the vehicle that is
     * already active locks its rotation and then unlocks it again. After the switch the vehicle is
     * ticked once and its sprite positioned with the camera.
     */
    public void setActiveBody(Vehicle p_body) {
        if(activeBody != null) {
            activeBody.lockRotation();
        }
        activeBody = p_body;
        activeBody.unlockRotation();
        editor.setActiveVehicle(p_body);

        p_body.tick();
        p_body.positionSprite(camera);
    }

    public void addVehicle(Vehicle p_vehicle) {
        bodies.add(p_vehicle);
    }

    /**
     * Casts the entry at p_index to Vehicle; getObjectById is an alias for this method.
     */
    public Vehicle getEntity(int p_index) {
        return (Vehicle) bodies.get(p_index);
    }

    public Vehicle getObjectById(int p_index) { return getEntity(p_index); }

    private ContactListener createContactListener() {

        return new GameContactListener(this);
    }

    public void onLevelComplete() {
        fade.a(0.0f);
        // Editor edit and test modes never reach the save call, so only normal play records
        // completion. A test run to rate has level index 0, so it skips the last-level check.
        if((isLastLevel() && mode != GameMode.GAME_EDITOR_LEVEL_TEST_RATE) || mode == GameMode.GAME_EDITOR_LEVEL_EDIT || mode == GameMode.GAME_EDITOR_LEVEL_TEST) {
            panels.showPanel(PanelState.PANEL_NO_MORE_LEVELS);
        } else if(mode == GameMode.GAME_EDITOR_LEVEL_TEST_RATE) {
            panels.showPanel(PanelState.PANEL_LEVEL_COMPLETE_RATE);
        } else {
            panels.showPanel(PanelState.PANEL_LEVEL_COMPLETE);
            gameManager.getSaveManager().completeLevel(levelIndex, pageIndex);
        }
    }

    public void onLevelFailed() {
        fade.a(0.0f);
        panels.showPanel(PanelState.PANEL_LEVEL_FAILED);
    }

    public void enableLevelTest() {
        levelTestRate = true;
    }

    public Vehicle getActiveBody() {
        return activeBody;
    }

    /**
     * Example: page 1 gives (1-1)*21+21 = 21 and page 2 gives 42, so the last level of a page is
     * pageIndex*21. Index 0 also counts as last.
     */
    private boolean isLastLevel() {
        return levelIndex == (pageIndex -1)*21+21 || levelIndex == 0;
    }

}
