// Stand-in for the engine physics extension's PhysicsFactory (org.andengine.d.b.a.d): fixture defs, and bodies made from a
// shape's scene centre, scaled size and rotation at 32 px per metre, through the JBox2D-backed Box2D stand-ins.
package org.andengine.d.b.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

public class d {
    /**
     * The ratio is fixed at 32 pixels per metre; the engine's PhysicsFactory also has overloads
     * that take another pixel-to-metre ratio.
     */
    static final float PIXELS_PER_METRE = 32f;

    /** createFixtureDef(density, elasticity, friction) */
    public static FixtureDef a(float density, float elasticity, float friction) {
        return a(density, elasticity, friction, false, (short) 1, (short) -1, (short) 0);
    }

    /** createFixtureDef(density, elasticity, friction, isSensor, category, mask, group) */
    public static FixtureDef a(float density, float elasticity, float friction, boolean sensor, short category, short mask,
            short group) {
        FixtureDef def = new FixtureDef();
        def.density = density;
        def.restitution = elasticity;
        def.friction = friction;
        def.isSensor = sensor;
        def.filter.categoryBits = category;
        def.filter.maskBits = mask;
        def.filter.groupIndex = group;
        return def;
    }

    /** createBoxBody */
    public static Body a(e world, org.andengine.c.d.a shape, BodyDef.BodyType type, FixtureDef fixtureDef) {
        PolygonShape box = new PolygonShape();
        box.setAsBox(shape.l() * 0.5f / PIXELS_PER_METRE, shape.m() * 0.5f / PIXELS_PER_METRE);
        return create(world, shape, type, fixtureDef, box);
    }

    /** createCircleBody */
    public static Body b(e world, org.andengine.c.d.a shape, BodyDef.BodyType type, FixtureDef fixtureDef) {
        CircleShape circle = new CircleShape();
        circle.setRadius(shape.l() * 0.5f / PIXELS_PER_METRE);
        return create(world, shape, type, fixtureDef, circle);
    }

    private static Body create(e world, org.andengine.c.d.a shape, BodyDef.BodyType type, FixtureDef fixtureDef, Shape s) {
        float[] centre = shape.I();
        BodyDef def = new BodyDef();
        def.type = type;
        def.position.set(centre[0] / PIXELS_PER_METRE, centre[1] / PIXELS_PER_METRE);
        def.angle = (float) Math.toRadians(-shape.getRotation());
        Body body = world.a(def);
        fixtureDef.shape = s;
        body.createFixture(fixtureDef);
        s.dispose();
        return body;
    }
}
