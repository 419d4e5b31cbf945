/*
 * Play button on the map scene: when a touch passes the g() check, it shows the Facebook dialog
 * while the bonus is locked, otherwise notifies the activity, pauses the slot panel, calls b on
 * the camera and loads a normal-mode game scene.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

import com.selvoro.constructioncity.gameplay.GameMode;
import com.selvoro.constructioncity.core.SceneManager;

class PlayButton extends org.andengine.c.e.e {
	final MapScene scene;

	PlayButton(MapScene scene, float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion,
			org.andengine.opengl.d.e pSpriteVertexBufferObject, org.andengine.opengl.b.g pShaderProgram) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject, pShaderProgram);
		this.scene = scene;
	}

	@Override
	public boolean a(a_2 touchEvent, float touchX, float touchY) {
		if (touchEvent.g()) {
			// Refreshing comes before the unlock check so the branch sees the current status.
			scene.resourcesManager.refreshLikeStatus();
			if (!scene.resourcesManager.isBonusUnlocked()) {
				scene.showFacebookDialog();
			} else {
				scene.activity.onGameStart();
				scene.slotPanel.onPause();
				scene.camera.b();
				SceneManager.getInstance().loadGameScene(null,
						0, 3, scene.engine,
						GameMode.GAME_NORMAL);
			}

		}
		return true;
	}
}
