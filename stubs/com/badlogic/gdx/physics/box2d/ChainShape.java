// Stand-in for libGDX's Box2D ChainShape (com.badlogic.gdx.physics.box2d.ChainShape): JBox2D's ChainShape does the work.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class ChainShape extends Shape {
    public ChainShape() {
        super(new org.jbox2d.collision.shapes.ChainShape());
    }

    public void createChain(Vector2[] vertices) {
        // Native Box2D (asserts off) takes repeated points; JBox2D refuses them, so they are dropped.
        java.util.List<org.jbox2d.common.Vec2> kept = new java.util.ArrayList<>();
        for (org.jbox2d.common.Vec2 v : toVec2(vertices)) {
            // Points within linearSlop of the last kept point are dropped too, not only exact
            // repeats.
            if (kept.isEmpty() || org.jbox2d.common.MathUtils.distanceSquared(kept.get(kept.size() - 1), v) >= org.jbox2d.common.Settings.linearSlop * org.jbox2d.common.Settings.linearSlop) {
                kept.add(v);
            }
        }
        ((org.jbox2d.collision.shapes.ChainShape) jbox).createChain(kept.toArray(new org.jbox2d.common.Vec2[0]), kept.size());
    }
}
