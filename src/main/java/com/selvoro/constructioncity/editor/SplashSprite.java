/*
 * Sprite shown by SplashScene; its a_ hook, which takes the GL state and camera, runs the
 * superclass version and then calls d on the GL state.
 */
package com.selvoro.constructioncity.editor;

class SplashSprite extends org.andengine.c.e.e {

	final SplashScene scene;

	SplashSprite(SplashScene scene, float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion,
			org.andengine.opengl.d.e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
	}

	@Override
	protected void a_(org.andengine.opengl.util.e pGLState, org.andengine.b.a.b pCamera) {
		super.a_(pGLState, pCamera);
		pGLState.d();
	}

}
