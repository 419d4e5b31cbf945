// Stand-in for the modified Box2D's IGameObject: the owner stored as a body's second user data, told of its contacts.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;

public interface IGameObject {
    void onBeginContact(Object userData, Fixture fixture);

    void onEndContact(Object userData, Fixture fixture);

    void onPostSolve(ContactImpulse impulse);
}
