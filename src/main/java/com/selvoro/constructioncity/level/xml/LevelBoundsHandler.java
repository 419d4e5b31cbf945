package com.selvoro.constructioncity.level.xml;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selvoro.constructioncity.gameplay.StageFactory;

import org.andengine.e.d_2;
import org.xml.sax.Attributes;

/**
 * Handles level tags in a xml: sets the camera bounds and the borders of the level
 */
class LevelBoundsHandler implements ElementHandler
{
	final LevelLoader loader;

	LevelBoundsHandler(LevelLoader levelCreator) {
		this.loader = levelCreator;
	}

	/**
	 * Expects integer "width" and "height" attributes in pixels, and builds the level bounds from
	 * them.
	 */
	@Override
	public void handle(String localName, Attributes atts) {
		// set the boundaries of the level
		int heightPixel;
		// A new fixture definition is created for each tag, with the same values as the one in
		// loadLevel.
		FixtureDef fixtureDef = org.andengine.d.b.a.d.a(0.5f, 0.1f, 0.5f);

		heightPixel = d_2.c(atts, "height");
		int widthPixel = d_2.c(atts, "width");
		loader.levelCamera.a(0, 0, widthPixel, heightPixel);
		loader.levelCamera.a(true);

		// The walls are static and 1 pixel thick, sitting just outside x = 0, x = width and y = 0.
		// The side walls are 800 tall, or as tall as the level where its height is greater.
		int wallHeight = Math.max(800, heightPixel);
		final org.andengine.c.b.f leftBounds = new org.andengine.c.b.f(-1, wallHeight/2f, 1, wallHeight, loader.vertexBufferManager);
		org.andengine.d.b.a.d.a(loader.physicsWorld, leftBounds, BodyType.StaticBody, fixtureDef).setUserData("1");
		
		final org.andengine.c.b.f rightBounds = new org.andengine.c.b.f(widthPixel+1, wallHeight/2f, 1, wallHeight, loader.vertexBufferManager);
		org.andengine.d.b.a.d.a(loader.physicsWorld, rightBounds, BodyType.StaticBody, fixtureDef).setUserData("1");

		final org.andengine.c.b.f ceiling = new org.andengine.c.b.f(widthPixel/2, -1, widthPixel, 1, loader.vertexBufferManager);
		org.andengine.d.b.a.d.a(loader.physicsWorld, ceiling, BodyType.StaticBody, fixtureDef).setUserData("1");
		
		// The stage uses the levelId given to the LevelLoader constructor, not the one passed to
		// loadLevel.
		StageFactory stageFactory = new StageFactory(loader.levelId);
		stageFactory.createStage(loader.levelScene, loader.levelCamera, widthPixel, loader.vertexBufferManager);
		
	}

}
