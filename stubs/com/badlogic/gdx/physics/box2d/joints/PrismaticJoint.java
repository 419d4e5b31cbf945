// Stand-in for libGDX's Box2D PrismaticJoint (com.badlogic.gdx.physics.box2d.joints.PrismaticJoint): JBox2D's PrismaticJoint does the work.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;

public class PrismaticJoint extends Joint {
    public PrismaticJoint(org.jbox2d.dynamics.joints.Joint joint) {
        super(joint);
    }

    public void setMotorSpeed(float speed) {
        ((org.jbox2d.dynamics.joints.PrismaticJoint) joint).setMotorSpeed(speed);
    }
}
