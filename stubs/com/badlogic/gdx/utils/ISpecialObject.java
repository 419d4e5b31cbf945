// Stand-in for the modified Box2D's ISpecialObject: a hook owner (crane, helicopter) read back with Body.getSpecialUserData().
package com.badlogic.gdx.utils;

public interface ISpecialObject {
    void onSpecialAction();
}
