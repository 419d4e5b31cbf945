/*
 * Builds and shows an alert dialog that asks for a level file name, using the editor's activity as
 * context. Load is wired to LoadClickListener and Cancel to CancelClickListener.
 */
package com.selvoro.constructioncity.editor;

import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import com.selvoro.constructioncity.R;

class LoadLevelDialog implements Runnable {
    final LevelEditorScene editor;

    LoadLevelDialog(LevelEditorScene editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(editor.activity);
        builder.setTitle("Load level with name");
        final EditText input = new EditText(editor.activity);
        // Suggestions are turned off so the keyboard offers no word predictions for a file name.
        input.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT);
        builder.setView(input);

        // The listener gets the EditText itself and reads its text only when Load is pressed.
        builder.setPositiveButton("Load", new LoadClickListener(this, input));
        builder.setNegativeButton("Cancel", new CancelClickListener(this));

        builder.setIcon(R.drawable.ic_launcher);
        builder.show();
    }
}
