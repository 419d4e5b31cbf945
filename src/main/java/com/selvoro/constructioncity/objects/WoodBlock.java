/*
 * A wood block with a dynamic box body tagged "object", reported as TYPE_WOOD. It matches
 * SteelBlock except for the texture and the type. Both constructors run createBody after super,
 * and createBody builds the body with the inherited entityHandler. Only the first constructor
 * passes target, tolerance and scene to the superclass. The contact callbacks and connect are
 * empty, so a wood block reacts to no hits and never snaps into place.
 */
package com.selvoro.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.core.LevelController;
import com.selvoro.constructioncity.scene.PhysicsScene;
import com.selvoro.constructioncity.entities.BlockType;
import com.selvoro.constructioncity.entities.PhysicsBlock;

import org.andengine.c.c_2;

public class WoodBlock extends PhysicsBlock {

	public WoodBlock(final float pX, final float pY, float targetX,
			float targetY, float tolerance, LevelController level,
			PhysicsScene scene, org.andengine.d.b.a.e worldToCreateBlockIn,
			org.andengine.opengl.d.e pVertexBufferObjectManager) { 
		super(pX, pY, targetX,
				targetY, tolerance,
				GameManager.getInstance().woodTexture, level,
				scene, worldToCreateBlockIn, pVertexBufferObjectManager);
		
		createBody();

	}
	
	private void createBody() {
		
		// The same three values, 0.5, 0.02 and 0.5, are used by SteelBlock, WindowBlock and the
		// flat roof.
		body = org.andengine.d.b.a.d.a(entityHandler, this, BodyType.DynamicBody, org.andengine.d.b.a.d.a(0.5f, 0.02f, 0.5f));
		
		body.setUserData("object");

		entityHandler.a(new org.andengine.d.b.a.b(this, body, true,true));
		
		
	}

	/**
	 * Shorter form: the superclass gets no target, tolerance or scene.
	 */
	public WoodBlock(final float pX, final float pY, LevelController level,
			PhysicsScene scene, org.andengine.d.b.a.e worldToCreateBlockIn,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {  
		super(pX, pY, GameManager.getInstance().woodTexture, level, worldToCreateBlockIn, pVertexBufferObjectManager);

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
	public BlockType getType() {
		
		return BlockType.TYPE_WOOD;
	}

	/**
	 * Empty, so connect calls leave a wood block unchanged.
	 */
	@Override
	public void connect(c_2 side1, c_2 side2, float x, float y) {
		
		
	}




}
