// Stand-in for libGDX's Box2D CircleShape (com.badlogic.gdx.physics.box2d.CircleShape): JBox2D's CircleShape does the work.
package com.badlogic.gdx.physics.box2d;

public class CircleShape extends Shape {
    public CircleShape() {
        super(new org.jbox2d.collision.shapes.CircleShape());
    }

    public void setRadius(float radius) {
        jbox.m_radius = radius;
    }
}
