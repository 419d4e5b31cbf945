package com.selvoro.constructioncity.shape;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;

class FixtureShape {
	public PolygonShape2[] polygons;
	public FixtureDef fixtureDef;

	/**
	 * Every element must be a PolygonShape2. List order decides the order in which createBody adds
	 * fixtures.
	 */
	public void setPolygons(ArrayList polygons) {
		this.polygons = (PolygonShape2[]) polygons
				.toArray(new PolygonShape2[polygons.size()]);
	}
}
