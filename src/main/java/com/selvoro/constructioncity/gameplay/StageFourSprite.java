/*
 * Sprite made for a StageFactory and kept with it as owner. Its a_ override lets the superclass's
 * a_ run with the GL state and camera, then calls d() on that same GL state.
 */
package com.selvoro.constructioncity.gameplay;

import org.andengine.opengl.c.d.b;

class StageFourSprite extends org.andengine.c.e.e {
    final StageFactory owner;

    StageFourSprite(StageFactory owner, float pX, float pY, b pTextureRegion, org.andengine.opengl.d.e vbom, org.andengine.opengl.b.g shader) {
        super(pX, pY, pTextureRegion, vbom, shader);
        this.owner = owner;
    }


    /**
     * Calls the superclass a_ first and then d() on the same GL state object; keep that order.
     */
    @Override
    protected void a_(org.andengine.opengl.util.e pGLState, org.andengine.b.a.b pCamera) {
        super.a_(pGLState, pCamera);
        pGLState.d();
    }
}
