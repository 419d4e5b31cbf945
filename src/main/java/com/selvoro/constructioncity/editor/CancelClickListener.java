/*
 * Cancels the dialog it is attached to when its button is pressed; the stored LoadLevelDialog is
 * kept but not read here.
 */
package com.selvoro.constructioncity.editor;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final LoadLevelDialog parent;

    CancelClickListener(LoadLevelDialog parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
