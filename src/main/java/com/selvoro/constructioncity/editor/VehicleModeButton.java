/*
 * Vehicle mode toggle. When enabled, it shows the vehicle hint, moves itemSlider to index 0 (the
 * first slider added in initButtons) and resets the ground and object mode buttons.
 */
package com.selvoro.constructioncity.editor;

class VehicleModeButton extends ToggleSprite {
   final LevelEditorScene editor;

   VehicleModeButton(final LevelEditorScene scene, float pX, float pY, org.andengine.opengl.c.d.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObject,
         boolean enabled) {
      super(scene, pX, pY, pTextureRegion, pVertexBufferObject, enabled);
      this.editor = scene;
   }

   @Override
   public void onEnable() {
      editor.showHint("Select vehicle from the list and long press scene to attach it.");
      editor.itemSlider.slideTo(0);

      editor.groundModeButton.reset();
      editor.objectModeButton.reset();
   }
}
