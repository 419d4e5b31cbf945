/*
 * Show Guide button of the guide prompt. It starts an ACTION_VIEW intent for the help page from
 * the editor's activity, which it reaches through the prompt.
 */
package com.selvoro.constructioncity.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class GuideLinkListener implements DialogInterface.OnClickListener {
   final ShowGuidePrompt prompt;

   GuideLinkListener(ShowGuidePrompt prompt) {
      this.prompt = prompt;
   }

   @Override
   public void onClick(DialogInterface dialog, int id) {
      this.prompt.editor.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://studio.example/editor/help/")));
   }
}
