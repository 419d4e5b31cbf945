/*
 * Holds one polygon's vertices as an array taken from the point list ShapeHandler builds for each
 * polygon element.
 */
package com.selvoro.constructioncity.shape;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

class PolygonPoints {
	public Vector2[] points;

	/**
	 * Every element must be a Vector2. The points go straight to PolygonShape.set, which Box2D
	 * limits to 3 to 8 vertices.
	 */
	public PolygonPoints(ArrayList vertices) {
		this.points = (Vector2[]) vertices.toArray(new Vector2[vertices
				.size()]);

	}
}
