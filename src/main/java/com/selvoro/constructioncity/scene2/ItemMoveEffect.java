package com.selvoro.constructioncity.scene2;

import org.andengine.c.a.k;
import org.andengine.c.c.b.a.a_2;

/**
 * Moves an item between startX and either showX or hideX, reusing one modifier instance for every
 * transition.
 */
public class ItemMoveEffect extends org.andengine.c.c.b.a.a.a {
	// ===========================================================
	// Fields
	// ===========================================================

	private float startX;
	private float showX;
	private float hideX;
	
	private k moveModifier;
	
	// ===========================================================
	// Constructors
	// ===========================================================

	public ItemMoveEffect(final a_2 menuItem, final float startX, final float showX, final float hideX) {
		super(menuItem);
		
		this.startX = startX;
		this.showX = showX;
		this.hideX = hideX;
		
		this.moveModifier = new k(this.startX, A(), this.hideX, org.andengine.e.g.a.d.a());		
	}

	/**
	 * Both transitions pass moveModifier to b, re-set it from startX toward their target, then
	 * pass it to a; this one targets hideX and the next one targets showX.
	 */
	@Override
	public void a(a_2 item) {
		b(this.moveModifier);
		
		this.moveModifier.a(this.startX, A(), this.hideX, A(), this.hideX);
		
		a(this.moveModifier);
	}

	@Override
	public void b(a_2 item) {
		b(this.moveModifier);
		
		this.moveModifier.a(this.startX, A(), this.showX, A(), this.showX);
		
		a(this.moveModifier);
	}

	@Override
	public void c(a_2 item) {
		H();
	}
}
