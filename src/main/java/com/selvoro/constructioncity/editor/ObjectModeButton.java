/*
 * Object mode toggle. When enabled, it shows the object placement hint, moves itemSlider to index
 * 1 (the objects slider, in the order initButtons adds them) and resets the vehicle and ground
 * buttons.
 */
package com.selvoro.constructioncity.editor;

class ObjectModeButton extends ToggleSprite {
   final LevelEditorScene editor;

   ObjectModeButton(final LevelEditorScene scene, float pX, float pY, org.andengine.opengl.c.d.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObject,
         boolean enabled) {
      super(scene, pX, pY, pTextureRegion, pVertexBufferObject, enabled);
      this.editor = scene;
   }

   @Override
   public void onEnable() {
      this.editor.showHint("Select object from the list and long press scene to attach it.");
      this.editor.itemSlider.slideTo(1);

      this.editor.vehicleModeButton.reset();
      this.editor.groundModeButton.reset();
   }
}
