/*
 * Builds a roof piece whose variant picks both its body shape and its texture. A RoofSprite
 * repeatedly runs hitTest; a hit calls connect, which makes the body static at a point and sets
 * settled, and a miss clears settled again. isFinished reports settled. The first constructor must
 * set variant before createBody, and createBody must run before initSprites2, because initSprites2
 * reads the roofTexture that createBody chooses.
 */
package com.selvoro.constructioncity.objects;

import android.opengl.GLES20;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.core.LevelController;
import com.selvoro.constructioncity.scene.PhysicsScene;
import com.selvoro.constructioncity.entities.AnchoredBlock;
import com.selvoro.constructioncity.entities.BlockType;

import org.andengine.c.c_2;

public class Roof extends AnchoredBlock {

	/**
	 * Only the first constructor sets this, so the second leaves it at 0 and gets the flat box.
	 */
	private int variant;

	/**
	 * Set by createBody: from GameManager for -1 and 1, from u() for 0; initSprites2 reads it only
	 * when variant is not 0.
	 */
	private org.andengine.opengl.c.d.b roofTexture;

	public Roof(final float pX, final float pY, float targetX, float targetY, LevelController level,
			org.andengine.opengl.c.d.b roofTexture, int variant, PhysicsScene pScene,
			org.andengine.d.b.a.e worldToCreateBlockIn, org.andengine.opengl.d.e pVertexBufferObjectManager) { 
		super(pX,pY,targetX,targetY,5.0f, roofTexture, level, pScene, worldToCreateBlockIn, pVertexBufferObjectManager);
		this.variant = variant;
		createBody();
		initSprites2(pScene,pVertexBufferObjectManager);
	}
	
	@Override
	protected void initSprites(PhysicsScene pScene, org.andengine.opengl.d.e vbom) {
		
	}
	
	/**
	 * Variant 0 builds texture from uiAtlas and animationAtlas instead of roofTexture. The
	 * RoofSprite goes onto layer 1, while texture is added through attachEntity.
	 */
	protected void initSprites2(PhysicsScene pScene, org.andengine.opengl.d.e vbom){
		if(variant != 0){
			texture = new org.andengine.c.e.e(width, height, roofTexture, vbom );
			texture.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		}else{
			texture = new org.andengine.c.b.f(width, height, uiAtlas, animationAtlas, vbom);
			texture.a(org.andengine.e.a.c.a.e);
		}
		texture.c(true);
		texture.i(0);
		sprite = new RoofSprite(this, width, height, spriteTexture,vbom);
		sprite.c(true);
		sprite.i(0.4f);
		sprite.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		pScene.attachToLayer(sprite, pScene.getLayer(1));
		pScene.attachEntity(texture);
	}
	
	 
	// Variants -1 and 1 are the left and right roof pieces, 0 is a flat box
	private void createBody(){
		
		switch(variant){
		case -1:
			body = GameManager.getInstance().getShapes().createBody("roofLeft", this, BodyType.DynamicBody, entityHandler);
			roofTexture = GameManager.getInstance().roofLeftTexture;
			break;
		case 0:
			body = org.andengine.d.b.a.d.a(entityHandler, this, BodyType.DynamicBody, org.andengine.d.b.a.d.a(0.5f, 0.02f, 0.5f));
			roofTexture = u();
			
			break;
		case 1:
			body = GameManager.getInstance().getShapes().createBody("roofRight", this, BodyType.DynamicBody, entityHandler);
			roofTexture = GameManager.getInstance().roofRightTexture;
			
			break;
		}
		// Runs for every case, but body is assigned only for variants -1, 0 and 1.
		body.setUserData("object");
		entityHandler.a(new org.andengine.d.b.a.b(this, body, true,true));
		
	}
	
	
	/**
	 * Passes no target, tolerance or scene and builds no sprites; variant stays 0, so createBody
	 * makes the flat box.
	 */
	public Roof(final float pX, final float pY, LevelController level,
			org.andengine.opengl.c.d.b roofTexture, PhysicsScene pScene,
			org.andengine.d.b.a.e worldToCreateBlockIn,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {  
		super(pX, pY, roofTexture, level, worldToCreateBlockIn, pVertexBufferObjectManager);

		createBody();

	}


	

	

	@Override
	public void onBeginContact(Object contact, Fixture other) {
	}

	@Override
	public void onEndContact(Object contact, Fixture other) {
	}

	@Override
	public void onPostSolve(ContactImpulse impulse) {
	}

	@Override
	public void connect(c_2 side1, c_2 side2, float x, float y) {
		// A body that already has joints is left alone. Example: x = 320, y = 160 moves it to 10,
		// 5 with angle 0, and settled makes isFinished return true.
		if(body.hasNoJoints()){
			body.setType(BodyType.StaticBody);
			// 32 pixels per physics meter
			body.setTransform(x/32.0f, y/32.0f, 0);
			side2.d(true);
			side1.d(true);
			d(true);
			settled = true;
		}
		
	}


	@Override
	public BlockType getType() {
		return null;
	}


	@Override
	public boolean hitTest(float nearX,float nearY) {
		
		if(Math.abs(x - width)<=tolerance && Math.abs(y_2 - height)<=tolerance){
			
			return true;
		}
		return false;
	}


	@Override
	public boolean isFinished() {
		return settled;
	}


}
