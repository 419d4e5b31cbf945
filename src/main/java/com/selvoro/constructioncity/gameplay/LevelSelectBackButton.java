/*
 * Back button for a LevelSelectScene. It reaches game, onPause and worldPickerLayer through the
 * screen it was built with and keeps no state of its own.
 */
package com.selvoro.constructioncity.gameplay;

import org.andengine.opengl.c.d.b;

class LevelSelectBackButton extends org.andengine.c.e.e {
    final LevelSelectScene screen;

    LevelSelectBackButton(LevelSelectScene screen,
                float pX,
                float pY,
                b pTextureRegion,
                org.andengine.opengl.d.e vbom,
                org.andengine.opengl.b.g shader) {
        super(pX, pY, pTextureRegion, vbom, shader);
        this.screen = screen;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
                     float pTouchAreaLocalX,
                     float pTouchAreaLocalY) {
        // Acts on touch-up only; every touch is reported as handled.
        if (pSceneTouchEvent.g()) {
            // The click sound plays first, before the screen changes.
            screen.game.playClickSound();
            // Pauses via onPause and then also hides worldPickerLayer, in that order.
            screen.onPause();
            screen.worldPickerLayer.hide();
        }
        return true;
    }
}
