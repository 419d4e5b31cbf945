/*
 * Holds the app's scenes and switches the engine between them. Switches go through
 * setCurrentScene, which hands the scene to engine.a and records currentScene and currentType.
 * Heavy transitions first show loadingScene, then register a short timer whose callback loads
 * assets and writes gameScene or levelEditorScene, or shows mapScene, through the package-private
 * fields. Start-up order matters: initScenes needs the splashScene made by initSplashScreen, and
 * showMainMenu disposes it, so initScenes must run between them.
 */
package com.selvoro.constructioncity.core;

import com.selvoro.constructioncity.ConstructionCityActivity;
import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.editor.LevelEditorScene;
import com.selvoro.constructioncity.editor.LoadingScene;
import com.selvoro.constructioncity.editor.MainMenuScene;
import com.selvoro.constructioncity.editor.MapScene;
import com.selvoro.constructioncity.editor.SettingsScene;
import com.selvoro.constructioncity.editor.SplashScene;
import com.selvoro.constructioncity.gameplay.GameMode;
import com.selvoro.constructioncity.scene.BaseScene;

import org.andengine.b.a_2;

public class SceneManager {

    /**
     * Built when the class initialises, so GameManager.getInstance().engine must be set before
     * SceneManager is first used.
     */
    private static final SceneManager instance = new SceneManager();
    private BaseScene mainMenuScene;
    BaseScene mapScene;
    private BaseScene loadingScene;
    /**
     * Only setCurrentScene updates this; initSplashScreen sets currentScene alone, so the type
     * stays SPLASH_SCREEN until the first switch.
     */
    private SceneType currentType = SceneType.SPLASH_SCREEN;
    private BaseScene currentScene;
    private a_2 engine;
    private SplashScene splashScene;
    private BaseScene settingsScene;
    /**
     * gameScene and levelEditorScene are written by the timer callbacks, so right after a load
     * call they still hold the previous scene or null.
     */
    GameScene gameScene;
    LevelEditorScene levelEditorScene;

    public SceneManager() {
        this.engine = GameManager.getInstance().engine;
    }

    /**
     * Keeps currentScene and currentType in step with the scene passed to engine.a. A null
     * newScene fails at getController after a has run.
     */
    void setCurrentScene(BaseScene newScene) {
        this.engine.a(newScene);
        this.currentScene = newScene;
        this.currentType = newScene.getController();
    }

    /**
     * SPLASH_SCREEN and GAME_MAIN have no case, so for them the current scene is left unchanged
     * and just receives onSceneShow; in this class only showScene calls onSceneShow.
     */
    public void showScene(SceneType type) {
        switch (type) {
            case LOADING_SCREEN:
                this.setCurrentScene(loadingScene);
                break;
            case MENU_MAIN:
                this.setCurrentScene(mainMenuScene);
                break;
            case MENU_MAP:
                this.setCurrentScene(mapScene);
                break;
            case MENU_CONTROLLER:
                this.setCurrentScene(settingsScene);
                break;
            case LEVEL_EDITOR:
                this.setCurrentScene(levelEditorScene);
                break;
        }
        // Notify the current scene that it is shown
        currentScene.onSceneShow();
    }

    public void showLevelEditorScene() {
        // The HUD is refreshed before the scene goes to the engine, and levelEditorScene must
        // already exist.
        levelEditorScene.refreshHud();
        this.setCurrentScene(levelEditorScene);
    }

    public void initScenes() {
        // Menu assets load before the menu scenes are built; splashScene must already exist, as it
        // is told at the end that loading is done.
        GameManager.getInstance().loadMenuAssets();
        mainMenuScene = new MainMenuScene();
        mapScene = new MapScene();
        loadingScene = new LoadingScene();
        settingsScene = new SettingsScene();

        this.splashScene.markAssetsLoaded();
    }

    public void initSplashScreen(org.andengine.ui.c sceneCallback) {
        // The engine is read again here, replacing the value taken when the instance was built;
        // currentScene is set without going through setCurrentScene.
        this.engine = GameManager.getInstance().engine;
        this.splashScene = new SplashScene();
        this.currentScene = splashScene;
        sceneCallback.a(splashScene);
    }

    /**
     * The engine parameter, not the field, receives the 0.1 second timer; the loading screen is
     * made current first so it shows while SceneLoadCallback works.
     */
    public void loadGameScene(String fileName, int gameType, int level, a_2 engine, GameMode mode) {
        // Show the loading screen
        this.setCurrentScene(loadingScene);

        // Play sound if enabled
        GameManager.getInstance().resumeMusicIfEnabled();

        // Free up memory
        GameManager.getInstance().unloadMenuTextures();

        // Add a delay
        engine.a(new org.andengine.b.b.b.b(
                0.1f,
                new SceneLoadCallback(this, engine, level, fileName, gameType, mode)));
    }

    /**
     * Synchronous reload with no loading screen or texture changes: it needs an existing
     * gameScene, schedules its disposal, then builds and shows the new one.
     */
    public void loadGameScene(String fileName, int gameType, int level, GameMode mode) {
        this.gameScene.scheduleDispose();
        this.gameScene = null;
        this.gameScene = new GameScene(fileName, gameType, level, mode);
        this.setCurrentScene(gameScene);
    }

    public void startGameLevel(ConstructionCityActivity activity, String fileName, int level, a_2 engine) {
        // Unlike the other loaders it neither resumes music nor unloads menu textures, and it
        // waits 0.5 seconds before EditorLoadCallback runs.
        this.setCurrentScene(loadingScene);

        // Show an advert
        activity.showAd();

        engine.a(new org.andengine.b.b.b.b(
                0.5f,
                new EditorLoadCallback(this, engine, fileName, level)));
    }

    /**
     * tileSize reaches LevelLoadCallback as its level and levelSize as its size; a null fileName
     * skips loading a file.
     */
    public void loadSlotScene(int tileSize, int levelSize, String fileName, a_2 engine) {
        // Display load screen
        this.setCurrentScene(loadingScene);

        // Play sound if enabled
        GameManager.getInstance().resumeMusicIfEnabled();

        // Free up memory
        GameManager.getInstance().unloadMenuTextures();

        // Add a delay
        engine.a(new org.andengine.b.b.b.b(
                0.1f,
                new LevelLoadCallback(this, engine, tileSize, levelSize, fileName)));
    }

    public void showMainMenu() {
        // The main menu becomes current before the splash is hidden and its textures unloaded.
        this.setCurrentScene(mainMenuScene);

        // Clean up splash
        disposeSplashScene();
    }

    /**
     * With release false the editor scene and its textures stay loaded, so showLevelEditorScene
     * can return to it later.
     */
    public void loadMenuScene(a_2 engine, boolean release) {
        // Show the loading screen
        this.setCurrentScene(loadingScene);
        com.purplebrain.adbuddiz.sdk.a_2.a().b();

        // Free up memory
        GameManager.getInstance().unloadWorldTextures();

        // Free up memory
        if (release) {
            GameManager.getInstance().unloadEditorTextures();
            this.levelEditorScene = null;
        }

        // Delay to allow loading screen to display
        engine.a(new org.andengine.b.b.b.b(
                0.1f,
                new MenuLoadCallback(this, engine)));
    }

    private void disposeSplashScene() {
        if (this.splashScene != null) {
            this.splashScene.onSceneHide();
            GameManager.getInstance().unloadSplashTextures();
            this.splashScene = null;
        }
    }

    public static SceneManager getInstance() {
        return instance;
    }

    public BaseScene getCurrentScreen() {
        return this.currentScene;
    }
}
