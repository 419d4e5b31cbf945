/*
 * GameScene button that reaches through owner.editor to toggle the message box and asks for a
 * vibration of 20 when vibration is enabled.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class HintButton extends org.andengine.c.e.e {
    final GameScene owner;

    HintButton(GameScene p_owner, float p_x, float p_y, org.andengine.opengl.c.d.b p_type, org.andengine.opengl.d.e p_renderer) {
        super(p_x, p_y, p_type, p_renderer);
        owner = p_owner;
    }

    /**
     * Toggles the editor's menu panel only for events where g() is true. Every touch is reported
     * as handled.
     */
    @Override
    public boolean a(a_2 p_event, float p_localX, float p_localY) {
        if(p_event.g()) {
            owner.editor.getMessageBox().toggle();
            // The vibration request comes after the toggle, so the box changes even when vibration
            // is off.
            owner.gameManager.vibrateIfEnabled(20, owner.engine);
        }
        return true;
    }
}
