// Stand-in for libGDX's Box2D ChainShape (com.badlogic.gdx.physics.box2d.ChainShape): JBox2D's ChainShape does the work.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class ChainShape extends Shape {
    public ChainShape() {
        super(new org.jbox2d.collision.shapes.ChainShape());
    }

    public void createChain(Vector2[] vertices) {
        ((org.jbox2d.collision.shapes.ChainShape) jbox).createChain(toVec2(vertices), vertices.length);
    }
}
