/*
 * Runnable posted to the UI thread by showGuideDialog. It builds and shows an alert asking whether
 * to open the guide, with GuideLinkListener on the positive button and GuideCancelListener on the
 * negative; each listener gets this prompt to reach the editor.
 */
package com.selvoro.constructioncity.editor;

import android.app.AlertDialog;

import com.selvoro.constructioncity.R;

class ShowGuidePrompt implements Runnable {
   final LevelEditorScene editor;

   ShowGuidePrompt(LevelEditorScene editor) {
      this.editor = editor;
   }

   @Override
   public void run() {
      AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(editor.activity);
      alertDialogBuilder.setTitle("Would you like to see guide how to use editor? Its also available by clicking help button.");
      alertDialogBuilder.setPositiveButton("Show Guide", new GuideLinkListener(this));
      alertDialogBuilder.setNegativeButton("Cancel", new GuideCancelListener(this));
      alertDialogBuilder.setIcon(R.drawable.ic_launcher);

      alertDialogBuilder.show();
   }
}
