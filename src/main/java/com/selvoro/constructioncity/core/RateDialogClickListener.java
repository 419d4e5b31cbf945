/*
 * Click handler that opens a store page through an ACTION_VIEW intent, records dontshowagain
 * through gameManager.editor when it is set, clears the rating flags and dismisses the dialog;
 * unlike the exit handlers it neither saves progress nor exits.
 */
package com.selvoro.constructioncity.core;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateDialogClickListener implements View.OnClickListener {

    final GameManager gameManager;
    private final Context context;
    private final Dialog dialog;

    RateDialogClickListener(GameManager gameManager, Context context, Dialog dialog) {
        this.gameManager = gameManager;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Open the store page, where an app handles market: URIs
        try {
            // When no activity can handle the URI, ActivityNotFoundException is swallowed, so the
            // preference is still stored and the dialog still dismissed.
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")));
        } catch (ActivityNotFoundException e) {
        }

        // Never show again
        if (this.gameManager.editor != null) {
            this.gameManager.editor.putBoolean("dontshowagain", true);
            this.gameManager.editor.commit();

            // Reset flags
            this.gameManager.rateDue = false;
            this.gameManager.rateDialogShown = false;
        }
        dialog.dismiss();
    }
}
