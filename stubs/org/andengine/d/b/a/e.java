// Stand-in for the engine physics extension's PhysicsWorld (org.andengine.d.b.a.e): an update handler around the Box2D
// World stand-in (JBox2D does the work) that steps it each frame, then moves the connected entities.
package org.andengine.d.b.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;
import java.util.ArrayList;
import java.util.List;

public class e implements org.andengine.b.b.c {
    protected final World world;
    protected final int velocityIterations = 8;
    protected final int positionIterations = 8;
    private final List<b> connectors = new ArrayList<>();

    public e(Vector2 gravity, boolean allowSleep) {
        world = new World(gravity, allowSleep);
    }

    /** setContactListener */
    public void a(ContactListener listener) {
        world.setContactListener(listener);
    }

    /** registerPhysicsConnector */
    public void a(b connector) {
        connectors.add(connector);
    }

    /** createBody */
    public Body a(BodyDef def) {
        return world.createBody(def);
    }

    /** destroyBody: its joints go with it, and so do the connectors of the body. */
    public void a(Body body) {
        world.destroyBody(body);
        // The engine's PhysicsWorld leaves connectors registered when their body is destroyed;
        // this stub drops them, so a destroyed body's entity stops being moved.
        connectors.removeIf(connector -> connector.body == body);
    }

    /** createJoint */
    public Joint a(JointDef def) {
        return world.createJoint(def);
    }

    /** destroyJoint */
    public void a(Joint joint) {
        world.destroyJoint(joint);
    }

    /** onUpdate: one step of the elapsed time, then the connectors. */
    @Override
    public void a_(float secondsElapsed) {
        world.step(secondsElapsed, velocityIterations, positionIterations);
        updateConnectors();
    }

    protected void updateConnectors() {
        for (b connector : new ArrayList<>(connectors)) {
            connector.update();
        }
    }

    /** reset */
    @Override
    public void e_() {
    }
}
