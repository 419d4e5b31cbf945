// Stand-in for libGDX's Box2D PolygonShape (com.badlogic.gdx.physics.box2d.PolygonShape): JBox2D's PolygonShape does the work.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Lacks libGDX's set(float[]), rotated setAsBox and vertex getters.
 */
public class PolygonShape extends Shape {
    public PolygonShape() {
        super(new org.jbox2d.collision.shapes.PolygonShape());
    }

    public void set(Vector2[] vertices) {
        ((org.jbox2d.collision.shapes.PolygonShape) jbox).set(toVec2(vertices), vertices.length);
    }

    public void setAsBox(float halfWidth, float halfHeight) {
        ((org.jbox2d.collision.shapes.PolygonShape) jbox).setAsBox(halfWidth, halfHeight);
    }
}
