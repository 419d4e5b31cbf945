/*
 * Pause-menu sprite whose touch handler works with PauseMenu's toggleArea and toggleIcon. An f()
 * event outside the area hides the menu, and one inside flips the icon. The GameManager is passed
 * in rather than looked up, and it supplies the click sound.
 */
package com.selvoro.constructioncity.gameplay;

import com.selvoro.constructioncity.core.GameManager;

import org.andengine.opengl.c.d.b;

class PausePanel extends org.andengine.c.e.e {
  final PauseMenu menu;
  private final GameManager game;

  PausePanel(PauseMenu menu,
             float pX,
             float pY,
             b pTextureRegion,
             org.andengine.opengl.d.e vbom,
             GameManager game) {
    super(pX, pY, pTextureRegion, vbom);
    this.menu = menu;
    this.game = game;
  }

  @Override
  public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    // Only events where f() is true are handled; every event still returns true below.
    if (pSceneTouchEvent.f()) {
      // Tapping outside the toggle area will hide the menu.
      if (!menu.toggleArea.d(
          pSceneTouchEvent.b(), pSceneTouchEvent.c())) {
        menu.hide();
      } else {
        // Inside the area, each tap flips toggleIcon between b(true) and b(false).
        if (menu.toggleIcon.g_()) {
          menu.toggleIcon.b(false);
        } else {
          menu.toggleIcon.b(true);
        }
      }
      // The click sound plays on both branches.
      game.playClickSound();
    }
    return true;
  }
}
