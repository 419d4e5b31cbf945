// Stand-in for libGDX's Box2D RopeJointDef (com.badlogic.gdx.physics.box2d.joints.RopeJointDef): fills JBox2D's RopeJointDef.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.JointDef;

public class RopeJointDef extends JointDef {
    public final Vector2 localAnchorA = new Vector2(-1, 0);
    public final Vector2 localAnchorB = new Vector2(1, 0);
    public float maxLength;

    @Override
    protected org.jbox2d.dynamics.joints.JointDef toJBox() {
        org.jbox2d.dynamics.joints.RopeJointDef d = new org.jbox2d.dynamics.joints.RopeJointDef();
        d.localAnchorA.set(vec(localAnchorA));
        d.localAnchorB.set(vec(localAnchorB));
        d.maxLength = maxLength;
        return fill(d);
    }
}
