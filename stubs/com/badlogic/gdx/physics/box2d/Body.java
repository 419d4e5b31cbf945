// Stand-in for the modified libGDX Box2D Body (com.badlogic.gdx.physics.box2d.Body): wraps a JBox2D body, which does the work
// and whose user data points back here. Adds the game's tag + owner user data and keeps fixtures in creation order.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IGameObject;
import com.badlogic.gdx.utils.ISpecialObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.jbox2d.common.Vec2;

public class Body {
    final org.jbox2d.dynamics.Body body;
    private final List<Fixture> fixtures = new ArrayList<>();
    private Object userData;
    private Object owner;
    boolean destroyed;

    Body(org.jbox2d.dynamics.Body body) {
        this.body = body;
        body.setUserData(this);
    }

    public Fixture createFixture(FixtureDef def) {
        Fixture fixture = new Fixture(this, body.createFixture(def.toJBox()));
        fixtures.add(fixture);
        return fixture;
    }

    /** The fixtures in the order they were created. */
    public List<Fixture> getFixtureList() {
        return fixtures;
    }

    /** The joints on this body in the order they were created (JBox2D keeps them newest first). */
    public List<JointEdge> getJointList() {
        List<JointEdge> edges = new ArrayList<>();
        for (org.jbox2d.dynamics.joints.JointEdge e = body.getJointList(); e != null; e = e.next) {
            edges.add(new JointEdge((Body) e.other.getUserData(), (Joint) e.joint.getUserData()));
        }
        Collections.reverse(edges);
        return edges;
    }

    public boolean hasNoJoints() {
        return body.getJointList() == null;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    /** Sets the tag and the object that owns this body (an ISpecialObject or an IGameObject). */
    public void setUserData(String tag, Object owner) {
        this.userData = tag;
        this.owner = owner;
    }

    public Object getUserData() {
        return userData;
    }

    public ISpecialObject getSpecialUserData() {
        return owner instanceof ISpecialObject ? (ISpecialObject) owner : null;
    }

    /** The owner given to setUserData(String, Object) when it is an IGameObject, else null. */
    public IGameObject getGameObject() {
        return owner instanceof IGameObject ? (IGameObject) owner : null;
    }

    /**
     * Here each call builds a new Vector2, and so do getWorldCenter and getLinearVelocity;
     * libGDX's Body refills one kept vector per getter and returns it, so a result held there
     * changes on the next call, but never here.
     */
    public Vector2 getPosition() {
        Vec2 p = body.getPosition();
        return new Vector2(p.x, p.y);
    }

    public Vector2 getWorldCenter() {
        Vec2 p = body.getWorldCenter();
        return new Vector2(p.x, p.y);
    }

    public Vector2 getLinearVelocity() {
        Vec2 v = body.getLinearVelocity();
        return new Vector2(v.x, v.y);
    }

    public float getAngle() {
        return body.getAngle();
    }

    public float getAngularVelocity() {
        return body.getAngularVelocity();
    }

    public void setAngularVelocity(float omega) {
        body.setAngularVelocity(omega);
    }

    public void setLinearDamping(float damping) {
        body.setLinearDamping(damping);
    }

    public void setAngularDamping(float damping) {
        body.setAngularDamping(damping);
    }

    public void setFixedRotation(boolean fixed) {
        body.setFixedRotation(fixed);
    }

    public void setGravityScale(float scale) {
        body.setGravityScale(scale);
    }

    public void applyAngularImpulse(float impulse) {
        body.applyAngularImpulse(impulse);
    }

    public void applyLinearImpulse(Vector2 impulse, Vector2 point) {
        body.applyLinearImpulse(new Vec2(impulse.x, impulse.y), new Vec2(point.x, point.y));
    }

    public void setType(BodyDef.BodyType type) {
        body.setType(BodyDef.toJBox(type));
    }

    public void setTransform(float x, float y, float angle) {
        body.setTransform(new Vec2(x, y), angle);
    }
}
