// Stand-in for libGDX's Box2D JointEdge (com.badlogic.gdx.physics.box2d.JointEdge): one entry of Body.getJointList().
package com.badlogic.gdx.physics.box2d;

public class JointEdge {
    public final Body other;
    public final Joint joint;

    JointEdge(Body other, Joint joint) {
        this.other = other;
        this.joint = joint;
    }
}
