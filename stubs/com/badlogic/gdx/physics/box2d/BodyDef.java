// Stand-in for libGDX's Box2D BodyDef (com.badlogic.gdx.physics.box2d.BodyDef): turned into a JBox2D BodyDef by World.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Only type, position, angle; libGDX's BodyDef adds velocities, damping, flags.
 */
public class BodyDef {
    public enum BodyType {
        StaticBody, KinematicBody, DynamicBody
    }

    public BodyType type = BodyType.StaticBody;
    public final Vector2 position = new Vector2();
    public float angle;

    static org.jbox2d.dynamics.BodyType toJBox(BodyType type) {
        switch (type) {
            case DynamicBody:
                return org.jbox2d.dynamics.BodyType.DYNAMIC;
            case KinematicBody:
                return org.jbox2d.dynamics.BodyType.KINEMATIC;
            default:
                return org.jbox2d.dynamics.BodyType.STATIC;
        }
    }
}
