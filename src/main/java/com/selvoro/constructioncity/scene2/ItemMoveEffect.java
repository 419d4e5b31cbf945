package com.selvoro.constructioncity.scene2;

import org.andengine.c.a.k;
import org.andengine.c.c.b.a.a_2;

/**
 * Scales an item over duration to either unselectedScale or selectedScale, reusing one modifier
 * instance for every transition.
 */
public class ItemMoveEffect extends org.andengine.c.c.b.a.a.a {
	// ===========================================================
	// Fields
	// ===========================================================

	private float duration;
	private float unselectedScale;
	private float selectedScale;
	
	private k moveModifier;
	
	// ===========================================================
	// Constructors
	// ===========================================================

	public ItemMoveEffect(final a_2 menuItem, final float duration, final float unselectedScale, final float selectedScale) {
		super(menuItem);
		
		this.duration = duration;
		this.unselectedScale = unselectedScale;
		this.selectedScale = selectedScale;
		
		this.moveModifier = new k(this.duration, A(), this.selectedScale, org.andengine.e.g.a.d.a());		
	}

	/**
	 * Both transitions pass moveModifier to b, re-set it for duration toward their target, then
	 * pass it to a; this one targets selectedScale and the next one targets unselectedScale.
	 */
	@Override
	public void a(a_2 item) {
		b(this.moveModifier);
		
		this.moveModifier.a(this.duration, A(), this.selectedScale, A(), this.selectedScale);
		
		a(this.moveModifier);
	}

	@Override
	public void b(a_2 item) {
		b(this.moveModifier);
		
		this.moveModifier.a(this.duration, A(), this.unselectedScale, A(), this.unselectedScale);
		
		a(this.moveModifier);
	}

	@Override
	public void c(a_2 item) {
		H();
	}
}
