package com.selvoro.constructioncity.shape;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;

class FixtureShape {
	public PolygonPoints[] polygons;
	public FixtureDef fixtureDef;

	/**
	 * Every element must be a PolygonPoints. List order decides the order in which createBody adds
	 * fixtures.
	 */
	public void setPolygons(ArrayList polygons) {
		this.polygons = (PolygonPoints[]) polygons
				.toArray(new PolygonPoints[polygons.size()]);
	}
}
