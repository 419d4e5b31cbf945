/*
 * Reads the width attribute of a level element and passes it, plus a margin, to the editor's
 * levelBorder.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.e.d_2;
import org.xml.sax.Attributes;

import com.selvoro.constructioncity.level.xml.ElementHandler;

class LevelWidthParser implements ElementHandler {
    final LevelEditorScene editor;

    LevelWidthParser(LevelEditorScene editor) {
        this.editor = editor;
    }

    @Override
    public void handle(String tagName, Attributes attrs) {
        int levelWidth = d_2.c(attrs, "width");

        // The margin is 20, so width="800" passes 820.
        editor.levelBorder.e(levelWidth + 20);
    }
}
