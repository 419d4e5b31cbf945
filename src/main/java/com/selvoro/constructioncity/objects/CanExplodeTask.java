/*
 * Runnable holding a CanListener; every object that run() touches is reached through that
 * listener's can field, so the can must have its body, sound, camera, entity handler and scene set
 * before the task runs.
 */
package com.selvoro.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointEdge;
import com.selvoro.constructioncity.core.GameManager;

/**
 * Blows up the can: triggers the special action of every body jointed to it,
 * hides it, plays its effect, shakes the level, removes its body and
 * resets the level's bodies.
 */
class CanExplodeTask implements Runnable {

	final CanListener owner;
	
	CanExplodeTask(CanListener listener) {
		owner = listener;
	}
	
	@Override
	public void run() {
		// The count is read once, but the list is read again by index on each pass, so it must not
		// shrink while the special actions run.
		int jointCount = owner.can.body.getJointList().size();
		
		if(jointCount>0){
		for (int i=0;i<jointCount;i++)
		{
			JointEdge je = owner.can.body.getJointList().get(i);
			Body bb = je.joint.getBodyA();
			// Only body A of each joint gets the action; whether that is the can or the body
			// joined to it depends on how the joint was defined.
			bb.getSpecialUserData().onSpecialAction();
		}
		
		
		}
		owner.can.b(false);
		
		GameManager.getInstance().playSound(owner.can.explosionSound);
		
		
		

		owner.can.camera.startShake(0.4f, 12f);
		// Joint actions run before this, while the body still holds its joints.
		owner.can.entityHandler.a(owner.can.body);
		owner.can.scene.resetBodies();
		
		
		
	}

	
}
