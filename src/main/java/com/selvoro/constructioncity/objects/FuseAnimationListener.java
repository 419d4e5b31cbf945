/*
 * Handles the fuse animation callbacks for one TntBlock, which passes it in from explode. One
 * callback hands an ExplodeTask to the block's updater, one moves the fuse and block and fails the
 * level, and two do nothing.
 */
package com.selvoro.constructioncity.objects;

import org.andengine.c.e.a_2;

class FuseAnimationListener implements org.andengine.c.e.b {

	final TntBlock tnt;
	
	
	FuseAnimationListener(TntBlock tnt) {
		this.tnt = tnt;
	}

	
	@Override
	public void a(a_2 pAnimatedSprite, int pInitialLoopCount) {
		// ExplodeTask reads the block only through this listener's tnt field.
		tnt.updater.a(new ExplodeTask(this));
	}

	@Override
	public void b(a_2 pAnimatedSprite, int pOldFrameIndex,
			int pNewFrameIndex) {
		
	}

	@Override
	public void a(a_2 anim, int pRemainingLoopCount, int pInitialLoopCount) {
		
	}

	// Moves the fuse and the block off screen and fails the level
	@Override
	public void a(a_2 anim) {
		

		tnt.fuseSprite.b(false);
		tnt.fuseSprite.e(-10000, -10000);
		tnt.fuseSprite.d(true);
		tnt.e(-10000, -10000);
		tnt.d(true);

		tnt.scene.onLevelFailed();
	}


	




	

}
