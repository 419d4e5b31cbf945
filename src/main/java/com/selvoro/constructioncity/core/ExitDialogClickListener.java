/*
 * Click handler that clears rateDialogShown and rateDue, dismisses its dialog, saves progress and
 * then ends the process.
 */
package com.selvoro.constructioncity.core;

import android.app.Dialog;
import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {

    final GameManager gameManager;
    private final Dialog dialog;

    ExitDialogClickListener(GameManager gameManager, Dialog dialog) {
        this.gameManager = gameManager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        gameManager.rateDialogShown = false;
        gameManager.rateDue = false;
        dialog.dismiss();
        // Saving comes before System.exit(0), since nothing after that call runs.
        this.gameManager.saveProgress();
        System.exit(0);
    }
}
