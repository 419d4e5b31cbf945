package com.selvoro.constructioncity.editor;

/**
 * Which content the active slider holds, as reported by its getMode.
 */
enum SliderMode {
	MODE_SLIDER_GROUND,
	MODE_SLIDER_OBJECTS,
	MODE_SLIDER_VEHICLES
}
