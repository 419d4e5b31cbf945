// Stand-in for libGDX's Box2D Manifold (com.badlogic.gdx.physics.box2d.Manifold): holds the JBox2D manifold of a pre-solve.
package com.badlogic.gdx.physics.box2d;

public class Manifold {
    org.jbox2d.collision.Manifold manifold;
}
