/*
 * Move modifier that ends a slider switch: its a callback clears the panel's transitioning flag
 * and copies the new current slider's mode into the scene's sliderMode.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.c.c_2;

class SliderInModifier extends org.andengine.c.a.g 
{
	final SliderOutModifier slideOut;
	
	SliderInModifier(SliderOutModifier slideOut, float duration, float fromX, float fromY, float toX, float toY) {
		super(duration, fromX, fromY, toX, toY);
		this.slideOut = slideOut;
	}
	
	@Override
	protected void a(Object o) {
		onSlideInFinished((c_2)o);
	}
	
	protected void onSlideInFinished(c_2 modifier) {
		slideOut.panel.transitioning = false;
		slideOut.panel.scene.sliderMode = slideOut.panel.currentSlider.getMode();
	}
}
