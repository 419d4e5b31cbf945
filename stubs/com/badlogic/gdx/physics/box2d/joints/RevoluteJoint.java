// Stand-in for libGDX's Box2D RevoluteJoint (com.badlogic.gdx.physics.box2d.joints.RevoluteJoint): JBox2D's RevoluteJoint does the work.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;

public class RevoluteJoint extends Joint {
    public RevoluteJoint(org.jbox2d.dynamics.joints.Joint joint) {
        super(joint);
    }

    public void setMotorSpeed(float speed) {
        ((org.jbox2d.dynamics.joints.RevoluteJoint) joint).setMotorSpeed(speed);
    }
}
