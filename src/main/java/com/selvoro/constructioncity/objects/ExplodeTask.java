package com.selvoro.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointEdge;
import com.selvoro.constructioncity.core.GameManager;

class ExplodeTask implements Runnable {

		final FuseAnimationListener listener;
		
		ExplodeTask(FuseAnimationListener listener) {
			this.listener = listener;
		}
		
		@Override
		public void run() {
			// Same steps as CanExplodeTask. Joint actions run while the body is still in place,
			// before the body is passed on at the end.
			int jointCount = listener.tnt.body.getJointList().size();
			
			if(jointCount>0){
			for (int i=0;i<jointCount;i++)
			{
				JointEdge je = listener.tnt.body.getJointList().get(i);
				Body bb = je.joint.getBodyA();
				bb.getSpecialUserData().onSpecialAction();
			}
			
			
			}
			listener.tnt.b(false);
			
			GameManager.getInstance().playSound(listener.tnt.explosionSound);
			
			
			

			listener.tnt.camera.startShake(0.4f, 12f);
			listener.tnt.entityHandler.a(listener.tnt.body);
			listener.tnt.scene.resetBodies();
			
			
			
		}
		
	}
