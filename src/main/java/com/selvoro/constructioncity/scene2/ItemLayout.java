/*
 * Positions each item of a MenuScene by alignment: layoutItems first sums the item heights into
 * totalLength, then for each index computes an x from horizontalAlign and a y from verticalAlign
 * and hands both to the subclass's layoutItem. Items stack in index order, each one menuItemHeight
 * plus spacing below the one before, and offsetX and offsetY shift the whole result.
 */
package com.selvoro.constructioncity.scene2;

import org.andengine.c.c.b.a.a_2;

public abstract class ItemLayout implements MenuSceneCallback {
	// ===========================================================
	// Constants
	// ===========================================================

	private final static org.andengine.e.a.a.a DEFAULT_HORIZONTAL_ALIGN = org.andengine.e.a.a.a.CENTER;
	private final static org.andengine.e.a.a.b DEFAULT_VERTICAL_ALIGN = org.andengine.e.a.a.b.CENTER;

	// ===========================================================
	// Fields
	// ===========================================================

	protected org.andengine.e.a.a.a horizontalAlign;
	protected org.andengine.e.a.a.b verticalAlign;

	/**
	 * Gap between consecutive items, counted both in totalLength and in each item's y step.
	 */
	protected float spacing = 1.0f;
	protected float offsetX = 0.0f;
	protected float offsetY = 0.0f;

	/**
	 * Only written by computeTotalLength at the start of layoutItems; computeY called on its
	 * own reads whatever value was left there.
	 */
	protected float totalLength;

	// ===========================================================
	// Constructors
	// ===========================================================

	public ItemLayout(final org.andengine.e.a.a.a horizontalAlign, final org.andengine.e.a.a.b verticalAlign) {
		this.horizontalAlign = horizontalAlign;
		this.verticalAlign = verticalAlign;
	}

	public ItemLayout() {
		this(ItemLayout.DEFAULT_HORIZONTAL_ALIGN, ItemLayout.DEFAULT_VERTICAL_ALIGN);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void layoutItems(final MenuScene menuScene) {
		// totalLength must be computed before any computeY call, as CENTER and BOTTOM read it.
		this.computeTotalLength(menuScene);

		final int itemCount = menuScene.getItemCount();
		for(int i = 0; i < itemCount; i++) {
			final a_2 menuItem = menuScene.getItem(i);
			this.layoutItem(menuScene, i, menuItem, this.computeX(menuScene, i), this.computeY(menuScene, i));
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================

	protected abstract void layoutItem(final MenuScene menuScene, final int index, final a_2 menuItem, final float x, final float y);

	/**
	 * Example with menuSceneWidth 800 and menuItemWidth 200: LEFT gives 100, CENTER 400, RIGHT
	 * 700, each plus offsetX.
	 */
	protected float computeX(final MenuScene pMenuScene, final int pIndex) {
		final float menuSceneWidth = pMenuScene.k_();

		final a_2 menuItem = pMenuScene.getItem(pIndex);
		final float menuItemWidth = menuItem.k_();

		float border;
		// A null horizontalAlign throws NullPointerException at this switch rather than reaching
		// the default branch.
		switch(this.horizontalAlign) {
			case LEFT:
				border = menuItemWidth * 0.5f;
				break;
			case CENTER:
				border = menuSceneWidth * 0.5f;
				break;
			case RIGHT:
				border = menuSceneWidth - (menuItemWidth * 0.5f);
				break;
			default:
				throw new IllegalArgumentException("Unexpected " + org.andengine.e.a.a.a.class.getSimpleName() + " with value: '" + this.horizontalAlign + "'.");
		}

		return border + this.offsetX;
	}

	
	/**
	 * Example with menuSceneHeight 480, three items of menuItemHeight 40 and spacing 1:
	 * totalLength is 122, CENTER gives border 301 and y values 281, 240 and 199, centred on 240;
	 * TOP puts item 0 at 460, BOTTOM puts item 2 at 20.
	 */
	protected float computeY(final MenuScene menuScene, final int index) {
		final float menuSceneHeight = menuScene.k();
		final a_2 menuItem = menuScene.getItem(index);
		float border;
		switch(this.verticalAlign) {
			case TOP:
				border = menuSceneHeight;
				break;
			case CENTER:
				border = (menuSceneHeight * 0.5f) + (this.totalLength * 0.5f);
				break;
			case BOTTOM:
				border = this.totalLength;
				break;
			default:
				throw new IllegalArgumentException("Unexpected " + org.andengine.e.a.a.b.class.getSimpleName() + " with value: '" + this.verticalAlign + "'.");
		}
		final float menuItemHeight = menuItem.k();
		return  (border - (menuItemHeight * 0.5f) - ((menuItemHeight + this.spacing) * index) + this.offsetY);
	}

	private void computeTotalLength(final MenuScene pMenuScene) {
		final int itemCount = pMenuScene.getItemCount();
		float totalHeight = 0.0f;
		for(int i = itemCount - 1; i >= 0; i--) {
			final a_2 menuItem = pMenuScene.getItem(i);
			totalHeight += menuItem.k();
		}
		// With no items this leaves totalLength at minus spacing.
		this.totalLength = totalHeight + ((itemCount -1) * this.spacing);
	}
}
