// Stand-in for libGDX's Box2D Joint (com.badlogic.gdx.physics.box2d.Joint): wraps a JBox2D joint, which does the work
// and whose user data points back here.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class Joint {
    protected final org.jbox2d.dynamics.joints.Joint joint;
    boolean destroyed;

    protected Joint(org.jbox2d.dynamics.joints.Joint joint) {
        this.joint = joint;
        joint.setUserData(this);
    }

    public Body getBodyA() {
        return (Body) joint.getBodyA().getUserData();
    }

    public Body getBodyB() {
        return (Body) joint.getBodyB().getUserData();
    }

    /**
     * A new Vector2 each call here, as in getAnchorB; libGDX's Joint returns one reused vector.
     */
    public Vector2 getAnchorA() {
        Vec2 out = new Vec2();
        joint.getAnchorA(out);
        return new Vector2(out.x, out.y);
    }

    public Vector2 getAnchorB() {
        Vec2 out = new Vec2();
        joint.getAnchorB(out);
        return new Vector2(out.x, out.y);
    }
}
