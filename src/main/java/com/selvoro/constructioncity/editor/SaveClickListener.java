/*
 * Save-button handler for the save prompt: takes the typed name, upper-cases it and writes the
 * scene's level XML and size through LevelFileIO.
 */
package com.selvoro.constructioncity.editor;

import android.content.DialogInterface;
import android.widget.EditText;

import com.selvoro.constructioncity.storage.LevelFileIO;

class SaveClickListener implements DialogInterface.OnClickListener {
	private final EditText nameInput;
	final SaveDialogOpener opener;

	SaveClickListener(SaveDialogOpener creator, EditText input) {
		this.opener = creator;
		nameInput = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		// Upper-casing makes "park" and "Park" both save as PARK.lvl, so one overwrites the other.
		String name = nameInput.getText().toString().toUpperCase();
		
		LevelFileIO.saveLevel(opener.scene.activity,  opener.scene.levelWidth, opener.scene.levelHeight, name,
				opener.scene.buildLevelXml(), opener.scene.gameManager);
	}
}
