/*
 * Box2D contact listener for a GameScene. Each begin and end contact is handled twice, once from
 * each fixture's side, so a magnet on either fixture and the game objects of both bodies are seen
 * no matter which fixture Box2D reports as A. postSolve passes the impulse to the game objects of
 * both bodies, and preSolve does nothing. The active body is read from the scene on every call, so
 * a change of vehicle applies from the next contact.
 */
package com.selvoro.constructioncity.editor;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.utils.IGameObject;

/**
 * Hands the contacts of a hook's "magnet" fixture to the active vehicle, and every contact to the
 * game objects kept with the bodies (bricks, cans, TNT, containers).
 */
class GameContactListener implements ContactListener
{
	final GameScene scene;

	GameContactListener( GameScene scene )
	{
		this.scene = scene;
	}

	@Override
	public void beginContact( Contact contact )
	{
		handleContact( contact.getFixtureA(), contact.getFixtureB(), true );
		handleContact( contact.getFixtureB(), contact.getFixtureA(), true );
	}

	@Override
	public void endContact( Contact contact )
	{
		handleContact( contact.getFixtureA(), contact.getFixtureB(), false );
		handleContact( contact.getFixtureB(), contact.getFixtureA(), false );
	}

	/**
	 * Tells the side of fixture about its contact with other. Vehicles get the other body's tag,
	 * "" for an untagged body.
	 */
	private void handleContact( Fixture fixture, Fixture other, boolean begin )
	{
		Object tag = other.getBody().getUserData();
		// The magnet test looks only at this fixture's own user data. With no active body the
		// magnet contact is dropped, but the game object below still receives it.
		if( "magnet".equals( fixture.getUserData() ) && scene.getActiveBody() != null )
		{
			String name = tag == null ? "" : tag.toString();
			if( begin )
				scene.getActiveBody().onBeginContact( name, other );
			else
				scene.getActiveBody().onEndContact( name, other );
		}
		// Game objects get the raw tag, which may be null, while the vehicle above always gets a
		// string.
		IGameObject object = fixture.getBody().getGameObject();
		if( object != null )
		{
			if( begin )
				object.onBeginContact( tag, other );
			else
				object.onEndContact( tag, other );
		}
	}

	@Override
	public void preSolve( Contact contact, Manifold oldManifold )
	{
	}

	@Override
	public void postSolve( Contact contact, ContactImpulse impulse )
	{
		IGameObject objectA = contact.getFixtureA().getBody().getGameObject();
		IGameObject objectB = contact.getFixtureB().getBody().getGameObject();
		if( objectA != null )
			objectA.onPostSolve( impulse );
		if( objectB != null )
			objectB.onPostSolve( impulse );
	}
}
