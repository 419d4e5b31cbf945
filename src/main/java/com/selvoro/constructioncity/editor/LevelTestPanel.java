/*
 * GamePanel for GameScene that passes the rate flag on to its parent. It adds only onRetry, which
 * leaves the level for the level editor scene or the menu scene.
 */
package com.selvoro.constructioncity.editor;

import com.selvoro.constructioncity.ConstructionCityActivity;
import com.selvoro.constructioncity.core.SceneManager;
import com.selvoro.constructioncity.gameplay.GameMode;
import com.selvoro.constructioncity.gameplay.GamePanel;
import com.selvoro.constructioncity.gameplay.ShakeCamera;

import org.andengine.b.a.a.a_2;
import org.andengine.c.c_2;

class LevelTestPanel extends GamePanel {
    final GameScene owner;


    /**
     * GameScene passes itself as both p_owner and p_scene.
     */
    LevelTestPanel(GameScene p_owner, ConstructionCityActivity p_activity, org.andengine.opengl.d.e p_renderer, ShakeCamera p_camera, GameScene p_scene, org.andengine.c.c.e p_panel, boolean rate) {
        super(p_activity, p_renderer, p_camera, p_scene, p_panel, rate);
        owner = p_owner;
    }

    @Override
    public void onRetry() {
        // The engine sound and the ad stop before leaving. Edit mode calls showLevelEditorScene;
        // every other mode loads the menu scene.
        owner.gameManager.stopEngineSound();
        owner.activity.hideAd();
        owner.camera.a((a_2) null);
        owner.camera.a((c_2) null);
        owner.camera.d(400f, 240f);
        // Only edit mode returns to the editor, passing false to the camera's a first. Every other
        // mode passes 0, 0, 972, 640 to the camera's a before loading the menu.
        if(owner.mode == GameMode.GAME_EDITOR_LEVEL_EDIT) {
            owner.camera.a(false);
            SceneManager.getInstance().showLevelEditorScene();
        } else {
            owner.camera.a(0f, 0f, 972f, 640f);
            SceneManager.getInstance().loadMenuScene(owner.engine, false);
        }
    }
}
