/*
 * First half of a slider switch. Its b callback sets the panel's transitioning flag. Its a
 * callback makes the slider at targetIndex current, positions it at x 150, attaches it to the
 * panel if w() is false, and starts a 0.15-second SliderInModifier moving it 100 to the left.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.c.c_2;

class SliderOutModifier extends org.andengine.c.a.g 
{
	final SliderPanel panel;
	private final int targetIndex;
	
	SliderOutModifier(SliderPanel panel, float duration, float fromX, float fromY, float toX, float toY, int targetIndex) {
		super(duration, fromX, fromY, toX, toY);
		this.panel = panel;
		this.targetIndex = targetIndex;
	}
	
	// Untyped modifier callbacks forward to the entity-typed handlers below
	@Override
	protected void a(Object o) {
		onSlideIn((c_2)o);
		
	}
	
	@Override
	protected void b(Object o) {	
		onSlideOut((c_2)o);
	}
	
	protected void onSlideOut(c_2 modifier) {
		super.b(modifier);
		panel.transitioning = true;
	}
	
	protected void onSlideIn(c_2 modifier) {
		super.a(modifier);
		panel.currentSlider = (LevelMenu) panel.sliders.get(targetIndex);
		panel.currentSlider.e(150, panel.currentSlider.getMinScroll());
		if(!panel.currentSlider.w())
			panel.d(panel.currentSlider);
		// Passing this modifier lets the in-step reach the panel through slideOut.panel.
		SliderInModifier in = new SliderInModifier(this, 0.15f, panel.currentSlider.j_(), panel.currentSlider.h_(), panel.currentSlider.j_() - 100,panel.currentSlider.h_());
		panel.currentSlider.a(in);
	}
}
