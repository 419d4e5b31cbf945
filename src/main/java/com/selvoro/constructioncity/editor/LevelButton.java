/*
 * Records its list position i as the editor scene's selectedIndex on any touch, reaching the scene
 * through the owning LevelMenu's SliderPanel, and always returns false.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.c.e.a_2;

class LevelButton extends a_2 {
    final LevelMenu owner;
    private final int index;

    LevelButton(LevelMenu menu, float pX, float pY, org.andengine.opengl.c.d.c region, org.andengine.opengl.d.e p_renderer, int i) {
        super(pX, pY, region, p_renderer);
        owner = menu;
        index = i;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 p_event, float p_localX, float p_localY) {
        owner.scene.scene.selectedIndex = index;
        return false;
    }
}
