// Stand-in for libGDX's Box2D JointDef (com.badlogic.gdx.physics.box2d.JointDef): each kind fills a JBox2D joint def.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public abstract class JointDef {
    public Body bodyA;
    public Body bodyB;
    public boolean collideConnected;

    /** Builds the JBox2D def from these fields (the bodies, collideConnected and the kind's own fields). */
    protected abstract org.jbox2d.dynamics.joints.JointDef toJBox();

    protected org.jbox2d.dynamics.joints.JointDef fill(org.jbox2d.dynamics.joints.JointDef def) {
        def.bodyA = bodyA.body;
        def.bodyB = bodyB.body;
        def.collideConnected = collideConnected;
        return def;
    }

    protected static org.jbox2d.dynamics.Body jbox(Body body) {
        return body.body;
    }

    protected static Vec2 vec(Vector2 v) {
        return new Vec2(v.x, v.y);
    }

    protected static void copy(Vec2 from, Vector2 to) {
        to.set(from.x, from.y);
    }
}
