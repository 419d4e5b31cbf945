package com.selvoro.constructioncity.core;

import com.selvoro.constructioncity.editor.LevelEditorScene;

import org.andengine.b.a_2;

/**
 * Timer callback for loadSlotScene. It builds a fresh LevelEditorScene, sets its size, and loads
 * levelName only when one is given; a null name skips loading.
 */
class LevelLoadCallback implements org.andengine.b.b.b.a {

    final SceneManager sceneManager;
    private final a_2 engine;
    private final int level;
    private final int size;
    private final String levelName;

    LevelLoadCallback(SceneManager sceneManager, a_2 engine, int level, int size, String levelName) {
        this.sceneManager = sceneManager;
        this.engine = engine;
        this.level = level;
        this.size = size;
        this.levelName = levelName;
    }

    @Override
    public void a(org.andengine.b.b.b.b pTimerHandler) {
        // Unregister this timer
        this.engine.b(pTimerHandler);

        // Load textures for level
        GameManager.getInstance().loadGameLevel(level);

        // Create scene with game level resources
        this.sceneManager.levelEditorScene = new LevelEditorScene();
        this.sceneManager.levelEditorScene.setLevelSize(level, size);

        // Load level if file given
        if (levelName != null) {
            this.sceneManager.levelEditorScene.loadLevel(levelName);
        }

        // Show the game screen
        this.sceneManager.setCurrentScene(this.sceneManager.levelEditorScene);
    }
}
