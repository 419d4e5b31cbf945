/*
 * Builds and shows the save-level prompt when run: a single text field with no suggestions, wired
 * to SaveClickListener for Save and SaveCancelListener for Cancel. Because run calls show
 * directly, it has to run where Android allows dialogs to be shown.
 */
package com.selvoro.constructioncity.editor;

import android.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import com.selvoro.constructioncity.R;

class SaveDialogOpener implements Runnable {
	final LevelEditorScene scene;

	SaveDialogOpener(final LevelEditorScene level) {
		this.scene = level;
	}

	@Override
	public void run() {
		final AlertDialog.Builder alert = new AlertDialog.Builder(scene.activity);
		alert.setTitle("Save level:");

		final EditText input = new EditText(scene.activity);
		input.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

		// The length filter caps typed and pasted input at 12 characters, which bounds the saved
		// file name.
		InputFilter[] filterArray = new InputFilter[1];
		filterArray[0] = new InputFilter.LengthFilter(12);
		input.setFilters(filterArray);

		alert.setView(input);

		// The listener gets this same EditText, so it reads the text at click time, not now.
		alert.setPositiveButton("Save", new SaveClickListener(this, input));

		alert.setNegativeButton("Cancel", new SaveCancelListener(this));
		alert.setIcon(R.drawable.ic_launcher);
		alert.show();

	}
}
