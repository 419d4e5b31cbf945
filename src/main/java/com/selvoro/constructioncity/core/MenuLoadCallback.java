package com.selvoro.constructioncity.core;

import org.andengine.b.a_2;

/**
 * Timer callback for loadMenuScene: reloads menu textures before showing mapScene, then calls
 * pauseMusicIfEnabled.
 */
class MenuLoadCallback implements org.andengine.b.b.b.a {

    final SceneManager sceneManager;
    private final a_2 engine;

    MenuLoadCallback(SceneManager sceneManager, a_2 engine) {
        this.sceneManager = sceneManager;
        this.engine = engine;
    }

    @Override
    public void a(org.andengine.b.b.b.b pTimerHandler) {
        // Unregister this timer
        this.engine.b(pTimerHandler);

        // Load resources
        GameManager.getInstance().reloadMenuTextures();

        // Show the map screen
        this.sceneManager.setCurrentScene(this.sceneManager.mapScene);

        GameManager.getInstance().pauseMusicIfEnabled();
    }
}
