/*
 * LevelMenu holding the ground tools; its fixed ground mode is what SliderInModifier copies into
 * the scene's sliderMode after it slides in.
 */
package com.selvoro.constructioncity.editor;

class GroundSlider extends LevelMenu {
	final SliderPanel panel;

	GroundSlider(SliderPanel panel, boolean startEnabled) 
	{
		super(panel, startEnabled);
		this.panel = panel;
	}
	
	/*
	 * Ground slider always reports ground mode
	 */
	@Override
	public SliderMode getMode() {
		return SliderMode.MODE_SLIDER_GROUND;
	}
}
