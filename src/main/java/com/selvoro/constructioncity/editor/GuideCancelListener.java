/*
 * Cancel button of the guide prompt: it only cancels the dialog, and no guide is opened.
 */
package com.selvoro.constructioncity.editor;

import android.content.DialogInterface;

class GuideCancelListener implements DialogInterface.OnClickListener {
   final ShowGuidePrompt prompt;

   GuideCancelListener(ShowGuidePrompt prompt) {
      this.prompt = prompt;
   }

   @Override
   public void onClick(DialogInterface dialog, int id) {
      dialog.cancel();
   }
}
