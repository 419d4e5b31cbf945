/*
 * Load-button handler for the load dialog: it reads the typed name and asks the editor to load
 * that level, or shows a message when the field is empty.
 */
package com.selvoro.constructioncity.editor;

import android.content.DialogInterface;
import android.widget.EditText;

class LoadClickListener implements DialogInterface.OnClickListener {
    final LoadLevelDialog parent;
    private final EditText nameField;

    LoadClickListener(LoadLevelDialog parent, EditText editText) {
        this.parent = parent;
        this.nameField = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only an exactly empty string is rejected; a name made of spaces still goes to loadLevel.
        if (!nameField.getText().toString().equals("")) {
            parent.editor.loadLevel(nameField.getText().toString());
        } else {
            parent.editor.activity.showMessage("Please put proper level file name!");
        }
    }
}
