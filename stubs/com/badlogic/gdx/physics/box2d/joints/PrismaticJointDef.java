// Stand-in for libGDX's Box2D PrismaticJointDef (com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef): fills JBox2D's PrismaticJointDef.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

public class PrismaticJointDef extends JointDef {
    public final Vector2 localAnchorA = new Vector2();
    public final Vector2 localAnchorB = new Vector2();
    public final Vector2 localAxisA = new Vector2(1, 0);
    public float referenceAngle;
    public boolean enableLimit;
    public float lowerTranslation;
    public float upperTranslation;
    public boolean enableMotor;
    public float maxMotorForce;
    public float motorSpeed;

    public void initialize(Body bodyA, Body bodyB, Vector2 anchor, Vector2 axis) {
        org.jbox2d.dynamics.joints.PrismaticJointDef d = new org.jbox2d.dynamics.joints.PrismaticJointDef();
        d.initialize(jbox(bodyA), jbox(bodyB), vec(anchor), vec(axis));
        this.bodyA = bodyA;
        this.bodyB = bodyB;
        copy(d.localAnchorA, localAnchorA);
        copy(d.localAnchorB, localAnchorB);
        copy(d.localAxisA, localAxisA);
        referenceAngle = d.referenceAngle;
    }

    @Override
    protected org.jbox2d.dynamics.joints.JointDef toJBox() {
        org.jbox2d.dynamics.joints.PrismaticJointDef d = new org.jbox2d.dynamics.joints.PrismaticJointDef();
        d.localAnchorA.set(vec(localAnchorA));
        d.localAnchorB.set(vec(localAnchorB));
        d.localAxisA.set(vec(localAxisA));
        d.referenceAngle = referenceAngle;
        d.enableLimit = enableLimit;
        d.lowerTranslation = lowerTranslation;
        d.upperTranslation = upperTranslation;
        d.enableMotor = enableMotor;
        d.maxMotorForce = maxMotorForce;
        d.motorSpeed = motorSpeed;
        return fill(d);
    }
}
