/*
 * A generic dynamic physics sprite. Its body shape is looked up by name through GameManager's
 * shapes, the body is tagged "object" and it is registered with the world it was built in;
 * contacts have no effect here.
 */
package com.selvoro.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.core.LevelController;
import com.selvoro.constructioncity.entities.PhysicsSprite;

public class PhysicsBox extends PhysicsSprite {


	public PhysicsBox(final float pX, final float pY, org.andengine.opengl.c.d.b texture,
			String type, LevelController level, org.andengine.d.b.a.e worldToCreateBlockIn,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, texture, level, worldToCreateBlockIn, pVertexBufferObjectManager);

		// type names the shape, the same way other classes pass "roofLeft" or "tnt".
		Body b = GameManager.getInstance().getShapes().createBody(type, this, BodyType.DynamicBody, worldToCreateBlockIn);

		b.setUserData("object");
		
		worldToCreateBlockIn.a(new org.andengine.d.b.a.b(this, b, true,true));
		

	}


	/**
	 * All three contact callbacks are empty.
	 */
	@Override
	public void onBeginContact(Object contact, Fixture other) {
		
		
	}

	@Override
	public void onEndContact(Object contact, Fixture other) {
		
		
	}

	@Override
	public void onPostSolve(ContactImpulse impulse) {
		
		
	}


}
