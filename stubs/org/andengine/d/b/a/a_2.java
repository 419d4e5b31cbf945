// Stand-in for the engine physics extension's FixedStepPhysicsWorld (org.andengine.d.b.a.a_2): steps the JBox2D-backed
// world in fixed steps of 1/stepsPerSecond, as many as the elapsed time holds, then moves the connected entities.
package org.andengine.d.b.a;

import com.badlogic.gdx.math.Vector2;

public class a_2 extends e {
    private final float stepLength;
    private float accumulator;

    public a_2(int stepsPerSecond, Vector2 gravity, boolean allowSleep) {
        super(gravity, allowSleep);
        stepLength = 1f / stepsPerSecond;
    }

    @Override
    public void a_(float secondsElapsed) {
        accumulator += secondsElapsed;
        // Takes as many steps as the accumulated time holds, without the engine's cap on steps per
        // update.
        while (accumulator >= stepLength) {
            world.step(stepLength, velocityIterations, positionIterations);
            accumulator -= stepLength;
        }
        updateConnectors();
    }
}
