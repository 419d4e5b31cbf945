/*
 * Click handler that, when gameManager.editor is set, stores dontshowagain as true, clears both
 * rating flags, saves progress and exits; without an editor it only dismisses the dialog.
 */
package com.selvoro.constructioncity.core;

import android.app.Dialog;
import android.view.View;

class NeverShowDialogClickListener implements View.OnClickListener {

    final GameManager gameManager;
    private final Dialog dialog;

    NeverShowDialogClickListener(GameManager gameManager, Dialog dialog) {
        this.gameManager = gameManager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Never show again
        if (this.gameManager.editor != null) {
            this.gameManager.editor.putBoolean("dontshowagain", true);
            this.gameManager.editor.commit();
            gameManager.rateDialogShown = false;
            gameManager.rateDue = false;
            dialog.dismiss();
            this.gameManager.saveProgress();
            // System.exit(0) ends the process here, so the final dismiss below runs only when
            // editor is null.
            System.exit(0);
        }
        dialog.dismiss();
    }
}
