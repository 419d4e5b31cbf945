package com.selvoro.constructioncity.editor;

import com.selvoro.constructioncity.curve.BezierCurve;

class RemoveItemTask implements Runnable
{
   final LevelEditorScene editor;
   private final BezierCurve curve;

   RemoveItemTask(LevelEditorScene scene, BezierCurve pItem) {
      this.editor = scene;
      curve = pItem;
   }

   @Override
   public void run() {
      // removeItem, plus dropping the curve from placedItems so it is no longer saved.
      editor.removeItem(curve);
      editor.placedItems.remove(curve);
   }
}
