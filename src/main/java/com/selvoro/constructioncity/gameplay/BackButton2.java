package com.selvoro.constructioncity.gameplay;

import org.andengine.opengl.c.d.b;

class BackButton2 extends org.andengine.c.e.e {
    final LevelSelectScene screen;

    BackButton2(LevelSelectScene screen,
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
        // Acts only on events where g() is true, yet returns true for every event.
        if (pSceneTouchEvent.g()) {
            screen.game.playClickSound();
            // Pauses via onPause and then also hides worldPickerLayer, in that order.
            screen.onPause();
            screen.worldPickerLayer.hide();
        }
        return true;
    }
}
