package com.selvoro.constructioncity.core;

import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.gameplay.GameMode;

import org.andengine.b.a_2;

/**
 * Timer callback for startGameLevel. Unlike SceneLoadCallback, it loads no level assets and
 * always uses world 0 in GAME_EDITOR_LEVEL_EDIT.
 */
class EditorLoadCallback implements org.andengine.b.b.b.a {

    final SceneManager sceneManager;
    private final a_2 engine;
    private final String name;
    private final int level;

    EditorLoadCallback(SceneManager sceneManager, a_2 engine, String name, int level) {
        this.sceneManager = sceneManager;
        this.engine = engine;
        this.name = name;
        this.level = level;
    }

    @Override
    public void a(org.andengine.b.b.b.b pTimerHandler) {
        // Unregister this timer
        this.engine.b(pTimerHandler);

        // Load game state 
        this.sceneManager.gameScene = new GameScene(name, 0, level, GameMode.GAME_EDITOR_LEVEL_EDIT);

        // Show the game screen
        this.sceneManager.setCurrentScene(this.sceneManager.gameScene);
    }
}
