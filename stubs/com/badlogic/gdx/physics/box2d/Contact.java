// Stand-in for libGDX's Box2D Contact (com.badlogic.gdx.physics.box2d.Contact): reads JBox2D's contact, handing back the wrapped fixtures.
package com.badlogic.gdx.physics.box2d;

public class Contact {
    org.jbox2d.dynamics.contacts.Contact contact;

    public Fixture getFixtureA() {
        return (Fixture) contact.getFixtureA().getUserData();
    }

    public Fixture getFixtureB() {
        return (Fixture) contact.getFixtureB().getUserData();
    }
}
