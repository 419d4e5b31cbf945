/*
 * Layout strategy that MenuScene.layoutItems delegates to; ItemLayout implements it, with
 * PositionLayout as MenuScene's default.
 */
package com.selvoro.constructioncity.scene2;

public interface MenuSceneCallback {
	// ===========================================================
	// Methods
	// ===========================================================

	public void layoutItems(final MenuScene pMenuScene);
}
