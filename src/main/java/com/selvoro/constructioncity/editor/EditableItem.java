/*
 * A Bezier curve item bound to the editor. When its curve changes, it disables the editor's
 * previous currentCurve and takes its place. Its reset removes it from the scene through the
 * editor's removeItem.
 */
package com.selvoro.constructioncity.editor;

import com.selvoro.constructioncity.curve.BezierCurve;

class EditableItem extends BezierCurve {
   final LevelEditorScene editor;

   EditableItem(LevelEditorScene scene, float pX, float pY, LevelEditorScene pPhysicsScene, org.andengine.opengl.d.e vbm){
      super(pX, pY, pPhysicsScene, vbm);
      this.editor  = scene;
   }

   @Override
   public void onCurveChanged() {
      // deactivate old item and remember this one as current
      if (this.editor.currentCurve != null) {
         // If this item is already current, it is disabled here and then set as current again.
         this.editor.currentCurve.disable();
      }
      this.editor.currentCurve = this;
   }

   @Override
   public void reset() {
      this.editor.removeItem(this);
   }
}
