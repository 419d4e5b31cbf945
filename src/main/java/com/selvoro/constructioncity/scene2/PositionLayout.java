/*
 * Default MenuScene layout: ItemLayout computes x and y for each index, and layoutItem passes them
 * unchanged to the item's e method.
 */
package com.selvoro.constructioncity.scene2;

import org.andengine.c.c.b.a.a_2;

public class PositionLayout extends ItemLayout {

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void layoutItem(MenuScene menuScene, final int pIndex, final a_2 menuItem, final float pX, final float pY) {
		menuItem.e(pX, pY);
	}
}
