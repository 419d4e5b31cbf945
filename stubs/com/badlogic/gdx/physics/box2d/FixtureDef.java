// Stand-in for libGDX's Box2D FixtureDef (com.badlogic.gdx.physics.box2d.FixtureDef): copied into a JBox2D FixtureDef.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
    public Shape shape;
    public float friction = 0.2f;
    public float restitution;
    public float density;
    public boolean isSensor;
    public final Filter filter = new Filter();

    org.jbox2d.dynamics.FixtureDef toJBox() {
        org.jbox2d.dynamics.FixtureDef def = new org.jbox2d.dynamics.FixtureDef();
        def.shape = shape.jbox;
        def.friction = friction;
        def.restitution = restitution;
        def.density = density;
        def.isSensor = isSensor;
        def.filter.categoryBits = filter.categoryBits & 0xFFFF;
        def.filter.maskBits = filter.maskBits & 0xFFFF;
        def.filter.groupIndex = filter.groupIndex;
        return def;
    }
}
