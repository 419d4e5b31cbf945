/*
 * Timer callback that loadGameScene schedules with a 0.1 second delay; when it fires it removes
 * its own timer, loads the level's assets, builds a GameScene and makes it current through
 * setCurrentScene.
 */
package com.selvoro.constructioncity.core;

import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.gameplay.GameMode;

import org.andengine.b.a_2;

class SceneLoadCallback implements org.andengine.b.b.b.a {

    final SceneManager sceneManager;
    private final a_2 engine;
    private final int level;
    private final String name;
    private final int world;
    private final GameMode mode;

    /**
     * loadGameScene passes its gameType as world; GameScene then receives name, world and level in
     * that order.
     */
    SceneLoadCallback(SceneManager sceneManager, a_2 engine, int level, String name, int world, GameMode mode) {
        this.sceneManager = sceneManager;
        this.engine = engine;
        this.level = level;
        this.name = name;
        this.world = world;
        this.mode = mode;
    }

    /**
     * Unregistering first makes the callback run once, and the assets are loaded by the time
     * GameScene's constructor runs.
     */
    @Override
    public void a(org.andengine.b.b.b.b pTimerHandler) {
        // Unregister this timer
        this.engine.b(pTimerHandler);

        // Load game level supporting resources
        GameManager.getInstance().loadLevelAssets(level);

        // Load game state 
        this.sceneManager.gameScene = new GameScene(name, world, level, mode);

        // Show the game screen
        this.sceneManager.setCurrentScene(this.sceneManager.gameScene);
    }
}
