package com.selvoro.constructioncity.gameplay;

import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.editor.GameScene;

public class PauseMenu extends org.andengine.c.c.e {
  private org.andengine.c.c_2 savedChaseEntity;
  private float savedChaseOffsetY = 0;
  private ShakeCamera camera;
  private org.andengine.c.c.e previousScene;
  private org.andengine.c.e.e panel;
  private boolean showing;
  private GameScene sceneManager;

  org.andengine.c.b.f toggleArea;
  org.andengine.c.e.e toggleIcon;

  public PauseMenu(ShakeCamera camera,
                   GameScene sceneManager,
                   org.andengine.c.c.e previousScene,
                   GameManager game,
                   org.andengine.opengl.d.e vbom) {
    // toggleIcon starts with b(false), so updateMusic starts no music until PausePanel flips it.
    this.a(false);

    // Save camera. We override it.
    this.camera = camera;
    this.sceneManager = sceneManager;
    this.previousScene = previousScene;

    // Create background panel for the menu.
    panel = new PausePanel(
        this, 400, 290, game.pausePanelRegion, vbom, game);

    // Invisible rectangle marking the touch region of the toggle.
    toggleArea = new org.andengine.c.b.f(
        400-255, 10, 150, 20, vbom);

    // Create an icon to show UI if toggled on or off.
    toggleIcon = new org.andengine.c.e.e(
        400-300, 15, game.toggleIconRegion, vbom);

    // Make it invisible by default.
    toggleArea.b(false);
    toggleIcon.b(false);

    // Add all objects into the hierarchy.
    d(panel);
    panel.d(toggleArea);
    panel.d(toggleIcon);
    this.a((org.andengine.c.c.d)panel);

    // Hand the toggle area, this menu and the icon to the game scene.
    sceneManager.b(toggleArea);
    sceneManager.b(this);
    sceneManager.b(toggleIcon);
  }

  public void show() {
    // The guard keeps a second show() from saving the null set just below over the saved camera.
    if (!this.showing) {
      // Save the camera's chase entity and offset.
      savedChaseEntity = camera.e();
      savedChaseOffsetY = camera.t();
      camera.a((org.andengine.c.c_2) null);

      // Always center the panel on camera position.
      camera.d(camera.n(), camera.o());
      // The panel is offset by 50 from the camera centre on the second coordinate.
      panel.e(camera.n(), camera.o() + 50);
      camera.a((org.andengine.b.a.a.a_2) null);

      this.sceneManager.a(this);
      this.showing = true;
    }
  }

  /**
   * Does nothing unless show() ran first, so savedChaseEntity and savedChaseOffsetY come from that call.
   */
  public void hide() {
    if (this.showing) {
      // Start music if the toggle is on.
      updateMusic();

      this.sceneManager.f();

      this.sceneManager.a(previousScene);
      this.showing = false;

      // Restore the camera's chase entity.
      if (savedChaseEntity != null) {
        // The offset restored here is the one read in show().
        this.camera.a(savedChaseEntity, savedChaseOffsetY);
      }
      this.sceneManager.getActiveBody().syncState();
      this.showing = false;
    }
  }

  /**
   * Not a plain getter: every call that returns true also runs updateMusic().
   */
  public boolean isShown() {
    if (this.showing) {
      // Start music if the toggle is on.
      updateMusic();
      return true;
    } else {
      return false;
    }
  }

  public void updateMusic() {
    if (toggleIcon.g_()) {
      // Sound enabled, start music.
      GameManager.getInstance().startEngineSound();
    }
  }
}
