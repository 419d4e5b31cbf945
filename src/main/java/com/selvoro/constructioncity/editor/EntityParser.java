/*
 * Turns one entity element of a level file into an editor object, reading its position and type
 * from the attributes. Type 0 builds a PlacedPiece from the block library. Any other type builds a
 * LevelEntity from the dynamic library, keyed by the type itself, and may give it a dropped copy
 * at a second position.
 */
package com.selvoro.constructioncity.editor;

import java.util.HashMap;

import org.andengine.e.d_2;
import org.xml.sax.Attributes;

import com.selvoro.constructioncity.gameplay.LevelItem;
import com.selvoro.constructioncity.level.xml.ElementHandler;

class EntityParser implements ElementHandler {
    final LevelEditorScene editor;
    private final HashMap blockLibrary;
    private final HashMap dynamicLibrary;

    EntityParser(LevelEditorScene editor, HashMap blockLibrary,
                 HashMap dynamicLibrary) {
        this.editor = editor;
        this.blockLibrary = blockLibrary;
        this.dynamicLibrary = dynamicLibrary;
    }

    @Override
    public void handle(String tagName, Attributes attrs) {
        float posX = d_2.d(attrs, "x");
        float posY = d_2.d(attrs, "y");
        int typeId = d_2.c(attrs, "type");

        // For a block the library key is in "t", and d="1" calls toggleOrientation once; any other
        // d value leaves the orientation alone.
        if (typeId == 0) {
            int blockId = d_2.c(attrs, "t");
            int direction = d_2.c(attrs, "d");
            PlacedPiece block = new PlacedPiece(editor, posX, posY,
                                                (LevelItem) blockLibrary.get(blockId));
            if (direction == 1) block.toggleOrientation();
            editor.b(0).d(block);
        } else {
            LevelEntity entity = new LevelEntity(editor, posX, posY,
                                                 (LevelItem) dynamicLibrary.get(typeId));
            editor.b(0).d(entity);

            // pos defaults to 0 when missing, and only pos="1" reads dx and dy. These match the
            // pos, dx and dy attributes that LevelEntity.getLabel writes.
            int position = d_2.a(attrs, "pos", 0);
            if (position == 1) {
                float offsetX = d_2.d(attrs, "dx");
                float offsetY = d_2.d(attrs, "dy");
                entity.dropAt(offsetX, offsetY);
            }
        }
    }
}
