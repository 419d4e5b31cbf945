// Stand-in for libGDX's Box2D Fixture (com.badlogic.gdx.physics.box2d.Fixture): wraps a JBox2D fixture, whose user data points back here.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    private final Body body;
    private Object userData;

    Fixture(Body body, org.jbox2d.dynamics.Fixture fixture) {
        this.body = body;
        fixture.setUserData(this);
    }

    public Body getBody() {
        return body;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public Object getUserData() {
        return userData;
    }
}
