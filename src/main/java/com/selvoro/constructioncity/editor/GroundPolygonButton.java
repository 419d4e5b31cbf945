/*
 * Ground-polygon mode toggle. When enabled, it shows a hint about touching points, moves
 * itemSlider to index 2 and calls reset on the vehicle and object mode buttons, as each mode
 * button does for the other two.
 */
package com.selvoro.constructioncity.editor;

class GroundPolygonButton extends ToggleSprite {
   final LevelEditorScene editor;

   GroundPolygonButton(final LevelEditorScene scene, float pX, float pY, org.andengine.opengl.c.d.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObject,
         boolean enabled) {
      super(scene, pX, pY, pTextureRegion, pVertexBufferObject, enabled);
      this.editor = scene;
   }

   @Override
   public void onEnable() {
      editor.showHint("Create ground textured polygon by touching points on the scene.");
      editor.itemSlider.slideTo(2);

      editor.vehicleModeButton.reset();
      editor.objectModeButton.reset();
   }
}
