/*
 * Sprite button that calls startTestMode when a touch event's g() is true. It returns true for
 * every event, so each touch counts as handled whether or not a test starts.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class TestModeButton extends org.andengine.c.e.e {
   final LevelEditorScene editor;

   TestModeButton(final LevelEditorScene editor, float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion,
         org.andengine.opengl.d.e pVertexBufferObject) {
      super(pX, pY, pTextureRegion, pVertexBufferObject);
      this.editor = editor;
   }

   @Override
   public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX,
         float pTouchAreaLocalY) {
      if (pSceneTouchEvent.g()) {
         this.editor.startTestMode();
      }
      return true;
   }
}
