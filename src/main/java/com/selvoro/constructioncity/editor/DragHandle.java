/*
 * A sprite that, on touch, passes the touch point to e when g_() is true, and reports the event
 * handled only in that case.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class DragHandle extends org.andengine.c.e.e {
   final LevelEditorScene editor;

   DragHandle(final LevelEditorScene editor, float pX, float pY,
         org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObject) {
      super(pX, pY, pTextureRegion, pVertexBufferObject);
      this.editor = editor;
   }

   @Override
   public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX,
         float pTouchAreaLocalY) {
      boolean eventHandled = false;

      if (this.g_()) {
         // Both coordinates are truncated to int before the 80 is added to y, so a touch at
         // (300.7, 200.2) gives e(300, 280).
         this.e((int) pSceneTouchEvent.b(), (int) pSceneTouchEvent.c() + 80);
         eventHandled = true;
      }

      return eventHandled;
   }
}
