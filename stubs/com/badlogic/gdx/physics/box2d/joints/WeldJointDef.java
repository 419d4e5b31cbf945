// Stand-in for libGDX's Box2D WeldJointDef (com.badlogic.gdx.physics.box2d.joints.WeldJointDef): fills JBox2D's WeldJointDef.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

/**
 * No frequencyHz or dampingRatio fields, unlike libGDX's WeldJointDef, so the JBox2D def keeps its
 * defaults.
 */
public class WeldJointDef extends JointDef {
    public final Vector2 localAnchorA = new Vector2();
    public final Vector2 localAnchorB = new Vector2();
    public float referenceAngle;

    public void initialize(Body bodyA, Body bodyB, Vector2 anchor) {
        org.jbox2d.dynamics.joints.WeldJointDef d = new org.jbox2d.dynamics.joints.WeldJointDef();
        d.initialize(jbox(bodyA), jbox(bodyB), vec(anchor));
        this.bodyA = bodyA;
        this.bodyB = bodyB;
        copy(d.localAnchorA, localAnchorA);
        copy(d.localAnchorB, localAnchorB);
        referenceAngle = d.referenceAngle;
    }

    @Override
    protected org.jbox2d.dynamics.joints.JointDef toJBox() {
        org.jbox2d.dynamics.joints.WeldJointDef d = new org.jbox2d.dynamics.joints.WeldJointDef();
        d.localAnchorA.set(vec(localAnchorA));
        d.localAnchorB.set(vec(localAnchorB));
        d.referenceAngle = referenceAngle;
        return fill(d);
    }
}
