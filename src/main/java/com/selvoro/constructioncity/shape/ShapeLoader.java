package com.selvoro.constructioncity.shape;

import android.content.Context;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class ShapeLoader {
	private HashMap shapes = new HashMap();
	/**
	 * Pixels per physics unit. A sprite at 64, 96 gives a body at 2, 3.
	 */
	private float scale = 32.0f;

	public void load(Context context, String filename) {
		this.parse(context, filename, scale);
	}

	public Body createBody(String shapeName, org.andengine.c.d.a sprite,
			BodyType bodyType, org.andengine.d.b.a.e physicsWorld) {
		// The key must have been loaded. An unknown key yields null, and the fixture loop then
		// throws NullPointerException.
		BodyShape shape = (BodyShape) this.shapes.get(shapeName);

		// Create a BodyDef for the shape.
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = bodyType;
		float[] position = sprite.I();
		bodyDef.position.x = position[0] / scale;
		bodyDef.position.y = position[1] / scale;

		// Use BodyDef to create the body.
		Body body = physicsWorld.a(bodyDef);
		// Create "fixtures" for the body using shape and material
		// information. A body may have multiple fixtures.
		for (FixtureShape fixtureShape : shape.fixtures) {
			for (int i = 0; i < fixtureShape.polygons.length; i++) {
				// Create a Box2D shape using information from the XML file.
				PolygonShape polygonShape = new PolygonShape();

				// Create a Box2D fixture using information from the XML file.
				FixtureDef fixtureDef = fixtureShape.fixtureDef;
				polygonShape.set(fixtureShape.polygons[i].points);
				fixtureDef.shape = polygonShape;

				// Create a fixture on the body using the shape.
				body.createFixture(fixtureDef);

				// Dispose of the polygon object that is no longer needed.
				polygonShape.dispose();
			}
		}

		return body;
	}

	/**
	 * Parse errors are only printed, so shapes may end up partly filled or empty.
	 */
	private void parse(Context context, String filename, float scale) {
		SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
		saxParserFactory.setNamespaceAware(true);

		try {
			SAXParser saxParser = saxParserFactory.newSAXParser();
			ShapeHandler handler = new ShapeHandler(this.shapes, scale);
			try (InputStream in = context.getAssets().open(filename)) {
				saxParser.parse(in, handler);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static short parseShort(String string) {
		int intVal = Integer.parseInt(string);
		// byteVal is not used. The result keeps only the low 16 bits: "65535" gives -1 and "32768"
		// gives -32768. Non-numeric text throws NumberFormatException.
		short byteVal = (short) (intVal & 0xFFFF);
		return (short) intVal;
	}
}
