// Stand-in for libGDX's Box2D World (com.badlogic.gdx.physics.box2d.World): wraps a JBox2D world, which does the work;
// contacts reach the game's listener as the wrapped fixtures.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RopeJoint;
import org.jbox2d.common.Vec2;

public class World {
    private final org.jbox2d.dynamics.World world;

    public World(Vector2 gravity, boolean doSleep) {
        world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
        world.setAllowSleep(doSleep);
    }

    public Body createBody(BodyDef def) {
        org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
        d.type = BodyDef.toJBox(def.type);
        d.position.set(def.position.x, def.position.y);
        d.angle = def.angle;
        return new Body(world.createBody(d));
    }

    /** Destroys the body and the joints on it; a body already destroyed is left alone. */
    public void destroyBody(Body body) {
        if (body.destroyed) {
            return;
        }
        for (org.jbox2d.dynamics.joints.JointEdge e = body.body.getJointList(); e != null; e = e.next) {
            ((Joint) e.joint.getUserData()).destroyed = true;
        }
        body.destroyed = true;
        world.destroyBody(body.body);
    }

    /**
     * Only revolute, prismatic and rope joints get their own wrapper here, and any other kind
     * comes back as a plain Joint, where libGDX's World returns the matching subclass, such as
     * WeldJoint.
     */
    public Joint createJoint(JointDef def) {
        org.jbox2d.dynamics.joints.Joint j = world.createJoint(def.toJBox());
        if (j instanceof org.jbox2d.dynamics.joints.RevoluteJoint) {
            return new RevoluteJoint(j);
        }
        if (j instanceof org.jbox2d.dynamics.joints.PrismaticJoint) {
            return new PrismaticJoint(j);
        }
        if (j instanceof org.jbox2d.dynamics.joints.RopeJoint) {
            return new RopeJoint(j);
        }
        return new Joint(j);
    }

    /** Destroys the joint; null or a joint already gone (with its body) is left alone. */
    public void destroyJoint(Joint joint) {
        // libGDX's World throws on a null joint; this stub returns instead.
        if (joint == null || joint.destroyed) {
            return;
        }
        joint.destroyed = true;
        world.destroyJoint(joint.joint);
    }

    public void step(float timeStep, int velocityIterations, int positionIterations) {
        world.step(timeStep, velocityIterations, positionIterations);
    }

    public void setContactListener(final ContactListener listener) {
        final Contact contact = new Contact();
        final Manifold manifold = new Manifold();
        final ContactImpulse impulse = new ContactImpulse();
        world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
            @Override
            public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
                contact.contact = c;
                listener.beginContact(contact);
            }

            @Override
            public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
                contact.contact = c;
                listener.endContact(contact);
            }

            @Override
            public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {
                contact.contact = c;
                manifold.manifold = m;
                listener.preSolve(contact, manifold);
            }

            @Override
            public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {
                contact.contact = c;
                impulse.impulse = i;
                listener.postSolve(contact, impulse);
            }
        });
    }
}
