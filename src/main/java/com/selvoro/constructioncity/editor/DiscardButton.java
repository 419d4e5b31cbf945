/*
 * When p_event.g() holds, hands a RemovePieceTask holding this button and the target switch button
 * to the activity's a. When f() holds it hides the message box, and it always returns true.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class DiscardButton extends org.andengine.c.e.e {
    final GameScene owner;
    private final org.andengine.c.e.f target;
    /**
     * RemovePieceTask casts this reference when it passes the button to the scene's b.
     */
    final org.andengine.c.c_2 self = this;

    DiscardButton(GameScene p_owner, float p_x, float p_y, org.andengine.opengl.c.d.b p_type, org.andengine.opengl.d.e p_renderer, org.andengine.c.e.f p_button) {
        super(p_x, p_y, p_type, p_renderer);
        owner = p_owner;
        target = p_button;
    }

    @Override
    public boolean a(a_2 p_event, float p_localX, float p_localY) {
        if(p_event.g()) {
            owner.activity.a(new RemovePieceTask(this, target));
        }
        if(p_event.f()) {
            owner.messageBox.hideIfShown();
        }
        return true;
    }
}
