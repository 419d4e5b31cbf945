/*
 * Called by MenuScene when a touch on an item lifts; the returned boolean becomes the result of
 * MenuScene's touch handler.
 */
package com.selvoro.constructioncity.scene2;

import org.andengine.c.c.b.a.a_2;

public interface ItemTouchListener {
	// ===========================================================
	// Methods
	// ===========================================================

	public boolean onItemTouched(final MenuScene pMenuScene, final a_2 pMenuItem, final float touchAreaLocalX, final float touchAreaLocalY);
}
