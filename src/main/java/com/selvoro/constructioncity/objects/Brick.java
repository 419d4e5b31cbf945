package com.selvoro.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.utils.IGameObject;
import com.selvoro.constructioncity.core.GameManager;

import org.andengine.c.e.a_2;

/**
 * Static brick that breaks on hard impacts. Breaking plays the hit-step frames, then onSettled
 * moves it away and marks it destroyed.
 */
public class Brick extends a_2 implements IGameObject {
    /**
     * Passed together with delays to the break animation in BrickRemoval; both arrays are kept at
     * five entries.
     */
    final int[] hitSteps = new int[] { 2, 3, 4, 5, 6 };
    final long[] delays = new long[] { 70, 70, 70, 70, 70 };
    Body body;
    org.andengine.c.e.b stateListener;
    boolean removed = false;

    /**
     * Seconds since the last reported hit. It starts at 0.5, so the very first hit is reported at
     * once.
     */
    private float cooldown = 0.5f;
    private boolean destroyed = false;
    private GameManager game;
    private org.andengine.b.a_2 eventSink;

    public Brick(float x, float y, GameManager game, org.andengine.b.a_2 eventSink,
            org.andengine.d.b.a.e sceneHandler,
            org.andengine.opengl.d.e vbom) {
        super(x, y, game.brickRegion, vbom);
        this.game = game;
        this.eventSink = eventSink;
        createBody(sceneHandler);
    }

    @Override
    protected void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        // Refills only while below 0.5, so after a hit it takes about 0.5 s of updates before
        // another hit is reported.
        if (cooldown < 0.5f)
            cooldown += pSecondsElapsed;
    }

    @Override
    public void onBeginContact(Object data, Fixture fixture) {
        // Do nothing
    }

    @Override
    public void onEndContact(Object data, Fixture fixture) {
        // Do nothing
    }

    @Override
    public void onPostSolve(ContactImpulse impulse) {
        // Hard impacts break the brick; lighter ones only trigger the hit feedback
        float nImp = impulse.getNormalImpulses()[0];
        // Above 3 the brick breaks at once when r() is 1, otherwise only above 5. Impulse 4 breaks
        // only when r() is 1, impulse 6 always breaks, and impulse 2 only reports a hit.
        if (nImp > 3) {
            if (r() == 1) {
                scheduleRemoval();
            } else {
                if (nImp > 5) {
                    scheduleRemoval();
                }
            }
            reportHit();
            c(1);
        } else if (nImp > 1) {
            reportHit();
        }
    }

    /**
     * Reports at most one hit per 0.5 s: only when cooldown has refilled, and then restarts it.
     */
    private void reportHit() {
        if (cooldown >= 0.5f) {
            game.onBrickHit();
            cooldown = 0f;
        }
    }

    /**
     * Reached from BrickStateListener. It sets destroyed, which DestroyBricksObjective polls.
     */
    final void onSettled() {
        destroyed = true;
        e(-10000f, -10000f);
        b();
        b(false);
        d(true);
    }

    /**
     * A static body, so impacts never move the brick. The user data carries this brick as well as
     * the "brick" tag.
     */
    private void createBody(org.andengine.d.b.a.e sceneHandler) {
        body = org.andengine.d.b.a.d.a(
                        sceneHandler, this, BodyType.StaticBody,
                        org.andengine.d.b.a.d.a(1f, 0.1f, 0.1f));
        body.setUserData("brick", this);
        // Created once here and reused by BrickRemoval.
        stateListener = new BrickStateListener(this);
    }

    public boolean isDestroyed() {
        return destroyed;
    }
    
    /**
     * Handed to eventSink as a Runnable instead of running inside onPostSolve, because Box2D does
     * not allow moving bodies during a contact callback. removed is set here, so a brick is
     * reported broken and posted once, however many hard contacts come before the removal runs.
     */
    private void scheduleRemoval() {
        if (!removed) {
            removed = true;
            game.onBrickBroken();
            eventSink
                      .a(new BrickRemoval(this));
        }
    }
}
