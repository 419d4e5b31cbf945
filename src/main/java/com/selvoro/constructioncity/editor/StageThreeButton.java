/*
 * Wraps one stage item for a MapScene with ItemMoveEffect's duration and its unselected and
 * selected scales, keeping the scene alongside.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.c.c.b.a.a_2;
import com.selvoro.constructioncity.scene2.ItemMoveEffect;

/**
 * Every touch still goes on to ItemMoveEffect; b(this) is an extra step, only when g() holds.
 */
class StageThreeButton extends ItemMoveEffect {
	final MapScene scene;

	StageThreeButton(MapScene scene, a_2 item, float duration, float unselectedScale, float selectedScale) {
		super(item, duration, unselectedScale, selectedScale);
		this.scene = scene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 touchEvent, float touchX, float touchY) {
		if (touchEvent.g()) {
			b(this);
		}
		// ItemMoveEffect's own result is passed back unchanged, so it decides whether the touch is
		// consumed.
		return super.a(touchEvent, touchX, touchY);
	}
}
