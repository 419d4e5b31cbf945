/*
 * Replaces the editor's level with one read from a file. It clears first so the parsed items don't
 * mix with the old ones, then parses and reports that the level has been loaded.
 */
package com.selvoro.constructioncity.editor;

import java.io.File;

class LevelLoader implements Runnable {
    final LevelEditorScene editor;
    private final File levelFile;

    LevelLoader(LevelEditorScene editor, File levelFile) {
        this.editor = editor;
        this.levelFile = levelFile;
    }

    @Override
    public void run() {
        editor.clearLevel();

        editor.parseLevelFile(levelFile);

        editor.activity.showMessage("Level has been loaded!");
    }
}
