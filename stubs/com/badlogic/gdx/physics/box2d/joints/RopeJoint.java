// Stand-in for libGDX's Box2D RopeJoint (com.badlogic.gdx.physics.box2d.joints.RopeJoint): JBox2D's RopeJoint does the work.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;

public class RopeJoint extends Joint {
    public RopeJoint(org.jbox2d.dynamics.joints.Joint joint) {
        super(joint);
    }

    public void setMaxLength(float length) {
        ((org.jbox2d.dynamics.joints.RopeJoint) joint).setMaxLength(length);
    }
}
