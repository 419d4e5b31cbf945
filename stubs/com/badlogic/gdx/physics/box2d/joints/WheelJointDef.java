// Stand-in for libGDX's Box2D WheelJointDef (com.badlogic.gdx.physics.box2d.joints.WheelJointDef): fills JBox2D's WheelJointDef.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

public class WheelJointDef extends JointDef {
    public final Vector2 localAnchorA = new Vector2();
    public final Vector2 localAnchorB = new Vector2();
    public final Vector2 localAxisA = new Vector2(1, 0);
    public boolean enableMotor;
    public float maxMotorTorque;
    public float motorSpeed;
    public float frequencyHz = 2;
    public float dampingRatio = 0.7f;

    public void initialize(Body bodyA, Body bodyB, Vector2 anchor, Vector2 axis) {
        org.jbox2d.dynamics.joints.WheelJointDef d = new org.jbox2d.dynamics.joints.WheelJointDef();
        d.initialize(jbox(bodyA), jbox(bodyB), vec(anchor), vec(axis));
        this.bodyA = bodyA;
        this.bodyB = bodyB;
        copy(d.localAnchorA, localAnchorA);
        copy(d.localAnchorB, localAnchorB);
        copy(d.localAxisA, localAxisA);
    }

    @Override
    protected org.jbox2d.dynamics.joints.JointDef toJBox() {
        org.jbox2d.dynamics.joints.WheelJointDef d = new org.jbox2d.dynamics.joints.WheelJointDef();
        d.localAnchorA.set(vec(localAnchorA));
        d.localAnchorB.set(vec(localAnchorB));
        d.localAxisA.set(vec(localAxisA));
        d.enableMotor = enableMotor;
        d.maxMotorTorque = maxMotorTorque;
        d.motorSpeed = motorSpeed;
        d.frequencyHz = frequencyHz;
        d.dampingRatio = dampingRatio;
        return fill(d);
    }
}
