/*
 * LevelMenu whose getMode returns the mode passed at construction; SliderPanel.addSlider builds
 * one per item set.
 */
package com.selvoro.constructioncity.editor;

class ModeSlider extends LevelMenu {
	final SliderPanel panel;
	private final SliderMode mode;

	ModeSlider(SliderPanel panel, boolean startEnabled, SliderMode mode) 
	{
		super(panel, startEnabled);
		this.panel = panel;
		this.mode = mode;
	}

	@Override
	public SliderMode getMode() {
		return mode;
	}
}
