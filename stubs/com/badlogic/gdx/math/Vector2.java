// Stand-in for libGDX's Vector2 (com.badlogic.gdx.math.Vector2); the Box2D stand-ins convert it to JBox2D's Vec2.
package com.badlogic.gdx.math;

public class Vector2 {
    public float x, y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public boolean epsilonEquals(Vector2 other, float epsilon) {
        return other != null && Math.abs(other.x - x) <= epsilon && Math.abs(other.y - y) <= epsilon;
    }
}
