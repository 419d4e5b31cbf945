/*
 * Editor button that, when g() holds, gives a vibration of 40 and opens a help page through a view
 * intent. It reaches the game manager, engine and activity through the LevelEditorScene it was
 * built with.
 */
package com.selvoro.constructioncity.editor;

import android.content.Intent;
import android.net.Uri;

import org.andengine.input.a.a_2;

class GuideButton extends org.andengine.c.e.e {
   final LevelEditorScene editor;

   GuideButton(LevelEditorScene scene, float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion,
         org.andengine.opengl.d.e pVertexBufferObject) {
      super(pX, pY, pTextureRegion, pVertexBufferObject);
      this.editor = scene;
   }

   @Override
   public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX,
         float pTouchAreaLocalY) {
      // Opens the same help URL as GuideLinkListener after a vibration of 40. It acts only on g()
      // events, and every touch is reported handled.
      if (pSceneTouchEvent.g()) {
         this.editor.gameManager.vibrate(40L, this.editor.engine);
         this.editor.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://studio.example/editor/help/")));
      }
      return true;
   }
}
