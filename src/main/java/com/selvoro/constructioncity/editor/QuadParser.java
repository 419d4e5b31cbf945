/*
 * Builds a QuadShape from the four points of a quad element and makes it the editor's current
 * curve, disabling the curve that was current before, if any. The shape is also registered with
 * the editor and appended to placedItems.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.e.d_2;
import org.xml.sax.Attributes;

import com.selvoro.constructioncity.level.xml.ElementHandler;

class QuadParser implements ElementHandler {
    final LevelEditorScene editor;

    QuadParser(LevelEditorScene editor) {
        this.editor = editor;
    }

    @Override
    public void handle(String tagName, Attributes attrs) {
        float startX = d_2.d(attrs, "x1");
        float startY = d_2.d(attrs, "y1");
        float cp1X = d_2.d(attrs, "x2");
        float cp1Y = d_2.d(attrs, "y2");
        float cp2X = d_2.d(attrs, "x3");
        float cp2Y = d_2.d(attrs, "y3");
        float endX = d_2.d(attrs, "x4");
        float endY = d_2.d(attrs, "y4");

        // The first two arguments are the second point offset by 50, so x2="100" y2="40" gives
        // (150, 90).
        QuadShape shape = new QuadShape(this, cp1X + 50, cp1Y + 50, editor,
                                        startX, startY, cp1X, cp1Y, cp2X, cp2Y, endX, endY, editor.renderer);

        if (editor.currentCurve != null) editor.currentCurve.disable();
        editor.a((org.andengine.c.c.d) shape);
        editor.b(1).d(shape);
        editor.placedItems.add(shape);

        editor.currentCurve = shape;
    }
}
