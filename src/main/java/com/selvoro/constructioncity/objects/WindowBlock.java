/*
 * A window block built on AnchoredBlock, with a dynamic box body tagged "object" and reported as
 * TYPE_WINDOW. Unlike the wood and steel blocks, both constructors create the body inline and use
 * worldToCreateBlockIn directly rather than the inherited entityHandler. connect is not
 * overridden, so the AnchoredBlock version applies. The three contact callbacks are empty, so hits
 * change nothing here.
 */
package com.selvoro.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.core.LevelController;
import com.selvoro.constructioncity.scene.PhysicsScene;
import com.selvoro.constructioncity.entities.AnchoredBlock;
import com.selvoro.constructioncity.entities.BlockType;

public class WindowBlock extends AnchoredBlock {

	
	public WindowBlock(final float pX, final float pY, float targetX,
			float targetY, LevelController level,
			PhysicsScene scene, org.andengine.d.b.a.e worldToCreateBlockIn,
			org.andengine.opengl.d.e pVertexBufferObjectManager) { 
		// The tolerance is always 5.0; position and target come from the caller.
		super(pX, pY, targetX,
				targetY, 5.0f,
				GameManager.getInstance().windowTexture,
				 level, scene, worldToCreateBlockIn, pVertexBufferObjectManager);
	
		// Uses the same three values, 0.5, 0.02 and 0.5, as WoodBlock, SteelBlock and the flat
		// roof.
		body = org.andengine.d.b.a.d.a(worldToCreateBlockIn, this, BodyType.DynamicBody, org.andengine.d.b.a.d.a(0.5f, 0.02f, 0.5f));
		body.setUserData("object");
		worldToCreateBlockIn.a(new org.andengine.d.b.a.b(this, body, true,true));
		

	}

	/**
	 * Shorter form: the superclass gets no target, no tolerance and no scene, but the body is set
	 * up exactly as in the first constructor.
	 */
	public WindowBlock(final float pX, final float pY, LevelController level,
			PhysicsScene scene, org.andengine.d.b.a.e worldToCreateBlockIn,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {  
		super(pX, pY, 
				GameManager.getInstance().windowTexture,
				level, worldToCreateBlockIn, pVertexBufferObjectManager);
		
		body = org.andengine.d.b.a.d.a(worldToCreateBlockIn, this, BodyType.DynamicBody, org.andengine.d.b.a.d.a(0.5f, 0.02f, 0.5f));
		body.setUserData("object");
		worldToCreateBlockIn.a(new org.andengine.d.b.a.b(this, body, true,true));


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


	/**
	 * The only type-specific behaviour here besides the texture.
	 */
	@Override
	public BlockType getType() {
		
		return BlockType.TYPE_WINDOW;
	}
	




}
