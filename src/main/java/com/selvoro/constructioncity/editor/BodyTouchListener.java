/*
 * Passes each callback's x and y to setPosition on the owning scene's active vehicle, and does
 * nothing while no vehicle is active.
 */
package com.selvoro.constructioncity.editor;

class BodyTouchListener implements org.andengine.b.a.a.a.d {
    final GameScene owner;

    BodyTouchListener(GameScene p_owner) {
        owner = p_owner;
    }

    @Override
    public void a(org.andengine.b.a.a.a.a p_button, float p_x, float p_y) {
        if(owner.activeBody != null) {
            owner.activeBody.setPosition(p_x, p_y);
        }
    }
}
