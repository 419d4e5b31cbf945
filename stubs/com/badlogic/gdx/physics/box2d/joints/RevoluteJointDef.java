// Stand-in for libGDX's Box2D RevoluteJointDef (com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef): fills JBox2D's RevoluteJointDef.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

public class RevoluteJointDef extends JointDef {
    public final Vector2 localAnchorA = new Vector2();
    public final Vector2 localAnchorB = new Vector2();
    public float referenceAngle;
    public boolean enableLimit;
    public float lowerAngle;
    public float upperAngle;
    public boolean enableMotor;
    public float motorSpeed;
    public float maxMotorTorque;

    public void initialize(Body bodyA, Body bodyB, Vector2 anchor) {
        org.jbox2d.dynamics.joints.RevoluteJointDef d = new org.jbox2d.dynamics.joints.RevoluteJointDef();
        d.initialize(jbox(bodyA), jbox(bodyB), vec(anchor));
        this.bodyA = bodyA;
        this.bodyB = bodyB;
        copy(d.localAnchorA, localAnchorA);
        copy(d.localAnchorB, localAnchorB);
        referenceAngle = d.referenceAngle;
    }

    @Override
    protected org.jbox2d.dynamics.joints.JointDef toJBox() {
        org.jbox2d.dynamics.joints.RevoluteJointDef d = new org.jbox2d.dynamics.joints.RevoluteJointDef();
        d.localAnchorA.set(vec(localAnchorA));
        d.localAnchorB.set(vec(localAnchorB));
        d.referenceAngle = referenceAngle;
        d.enableLimit = enableLimit;
        d.lowerAngle = lowerAngle;
        d.upperAngle = upperAngle;
        d.enableMotor = enableMotor;
        d.motorSpeed = motorSpeed;
        d.maxMotorTorque = maxMotorTorque;
        return fill(d);
    }
}
