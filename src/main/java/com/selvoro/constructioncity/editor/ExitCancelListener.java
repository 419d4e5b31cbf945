/*
 * Negative button of the exit dialog: it only cancels the dialog, so the editor stays open.
 */
package com.selvoro.constructioncity.editor;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
   final LevelEditorScene editor;

   ExitCancelListener(LevelEditorScene editor) {
      this.editor = editor;
   }

   @Override
   public void onClick(DialogInterface dialog, int id) {
      dialog.cancel();
   }
}
