/*
 * Sprite owned by a MapScene; its overridden a_ hook, which receives the GL state and camera, runs
 * the superclass version first and then calls d on the GL state.
 */
package com.selvoro.constructioncity.editor;

class BackdropSprite extends org.andengine.c.e.e {
	final MapScene scene;

	BackdropSprite(MapScene scene, float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion,
			org.andengine.opengl.d.e pSpriteVertexBufferObject, org.andengine.opengl.b.g pShaderProgram) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject, pShaderProgram);
		this.scene = scene;
	}

	@Override
	protected void a_(org.andengine.opengl.util.e pGLState,
			org.andengine.b.a.b pCamera) {
		super.a_(pGLState, pCamera);
		pGLState.d();
	}
}
