// Stand-in for libGDX's Box2D Shape (com.badlogic.gdx.physics.box2d.Shape): holds the JBox2D shape that does the work.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public abstract class Shape {
    final org.jbox2d.collision.shapes.Shape jbox;

    Shape(org.jbox2d.collision.shapes.Shape jbox) {
        this.jbox = jbox;
    }

    /** JBox2D shapes live on the Java heap, and fixtures copy them: nothing to free. */
    public void dispose() {
    }

    static Vec2[] toVec2(Vector2[] vertices) {
        Vec2[] out = new Vec2[vertices.length];
        for (int i = 0; i < vertices.length; i++) {
            out[i] = new Vec2(vertices[i].x, vertices[i].y);
        }
        return out;
    }
}
