// Stand-in for libGDX's Box2D ContactImpulse (com.badlogic.gdx.physics.box2d.ContactImpulse): reads JBox2D's ContactImpulse.
package com.badlogic.gdx.physics.box2d;

public class ContactImpulse {
    org.jbox2d.callbacks.ContactImpulse impulse;

    public float[] getNormalImpulses() {
        return impulse.normalImpulses;
    }
}
