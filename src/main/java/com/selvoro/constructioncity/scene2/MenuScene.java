/*
 * Menu scene that keeps its items in insertion order, tracks which one is under a touch, and
 * delegates arrangement to a MenuSceneCallback. addItem appends an item and also passes it to the
 * superclass's d and a, the latter cast to the type the touch handler receives. In that handler,
 * down and move select the item with b and release any other with c, up passes it to the
 * ItemTouchListener, and cancel releases it. layoutItems hands the scene to the callback, which
 * reads the items through getItem and getItemCount.
 */
package com.selvoro.constructioncity.scene2;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.c.c.b.a.a_2;
import org.andengine.c.c.b_2;

public class MenuScene extends org.andengine.c.c.e implements b_2, org.andengine.c.c.c {
	// ===========================================================
	// Fields
	// ===========================================================
        
        protected final ArrayList items = new ArrayList<a_2>();
        
	private MenuSceneCallback callback;

	private ItemTouchListener touchListener;

	/**
	 * Null when no item is held; cleared on cancel, on up when a listener is set, and by the
	 * scene-level handler.
	 */
	private a_2 selectedItem;

	// ===========================================================
	// Constructors
	// ===========================================================

	public MenuScene(final MenuSceneCallback callback, final ItemTouchListener touchListener) {
		this.callback = callback;
		this.touchListener = touchListener;

		// Passes itself to the superclass under each of the two interfaces it implements.
		this.a((org.andengine.c.c.c)this);
		this.a((b_2)this);
	}

	public MenuScene(final MenuSceneCallback callback) {
		this(callback, null);
	}

	public MenuScene() {
		this(new PositionLayout());
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public org.andengine.c.c.e n() {
		return this.getMenuScene();
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public void setTouchListener(final ItemTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	public a_2 getItem(final int index) {
		return (a_2)this.items.get(index);
	}
	
	public int getItemCount() {
		return this.items.size();
	}

	/**
	 * An item's index follows call order, and ItemLayout stacks items by that index.
	 */
	public void addItem(final a_2 menuItem) {
		this.items.add(menuItem);
		this.d(menuItem);
		this.a((org.andengine.c.c.d)menuItem);
	}


	public MenuScene getMenuScene() {
		return (MenuScene)super.n();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void a(final org.andengine.c.c.e pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		// Rejecting other scene types keeps the cast in getMenuScene valid for children attached
		// here.
		if(!(pChildScene instanceof MenuScene)) {
			throw new IllegalArgumentException("A " + MenuScene.class.getSimpleName() + " accepts only " + MenuScene.class.getSimpleName() + " as a ChildScene.");
		}
		super.a(pChildScene, pModalDraw, pModalUpdate, pModalTouch);
	}

	@Override
	public void f() {
		// Only acts when a child menu scene is attached: reset it, then let the superclass handle the rest.
		if(this.getMenuScene() != null) {
			this.getMenuScene().e_();

			super.f();
		}
	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 sceneTouchEvent, final org.andengine.c.c.d touchArea, final float touchAreaLocalX, final float touchAreaLocalY) {
		/* The selected MenuItem should be this touched one. */
		final a_2 menuItem = (a_2)touchArea;

		switch(sceneTouchEvent.e()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				// Moving within the same item skips c and just repeats b; moving onto another item
				// releases the previous one first.
				if((this.selectedItem != null) && (this.selectedItem != menuItem)) {
					this.selectedItem.c();
				}

				this.selectedItem = menuItem;
				this.selectedItem.b();
			    
				break;
			case MotionEvent.ACTION_UP:
				// Without a listener the up event falls through to return true and selectedItem
				// stays set.
				if(this.touchListener != null) {
					final boolean handled = this.touchListener.onItemTouched(this, menuItem, touchAreaLocalX, touchAreaLocalY);
					menuItem.c();
					this.selectedItem = null;
					return handled;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				menuItem.c();
				this.selectedItem = null;
				break;
		}

		return true;
	}

	@Override
	public boolean a(final org.andengine.c.c.e pScene, final org.andengine.input.a.a_2 pSceneTouchEvent) {
		// Any call releases the selected item and returns false.
		if(this.selectedItem != null) {
			this.selectedItem.c();
			this.selectedItem = null;
		}
		return false;
	}

	/**
	 * The no-argument constructor supplies a PositionLayout, so callback is set unless null was
	 * passed in.
	 */
	public void layoutItems() {
		this.callback.layoutItems(this);
	}
}
