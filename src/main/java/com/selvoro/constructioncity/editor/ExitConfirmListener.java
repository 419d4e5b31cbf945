/*
 * Positive button of the exit dialog. It passes null to both camera.a overloads, the first being
 * the one refreshHud gives hud, calls camera.b(), and then has SceneManager load the menu scene.
 */
package com.selvoro.constructioncity.editor;

import android.content.DialogInterface;

import com.selvoro.constructioncity.core.SceneManager;

import org.andengine.b.a.a.a_2;
import org.andengine.c.c_2;

class ExitConfirmListener implements DialogInterface.OnClickListener {
   final LevelEditorScene editor;

   ExitConfirmListener(LevelEditorScene editor) {
      this.editor = editor;
   }

   @Override
   public void onClick(DialogInterface dialog, int id) {
      this.editor.camera.a((a_2) null);
      this.editor.camera.a((c_2) null);
      this.editor.camera.b();

      SceneManager.getInstance().loadMenuScene(this.editor.engine, true);
   }
}
