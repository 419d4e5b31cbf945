/*
 * Bezier curve created by QuadParser. It keeps editor.currentCurve pointing at the most recently
 * changed curve and removes itself from the editor on reset.
 */
package com.selvoro.constructioncity.editor;

import com.selvoro.constructioncity.curve.BezierCurve;

class QuadShape extends BezierCurve {
    /**
     * The editor is reached through this parser, so both curve switching and reset depend on it.
     */
    final QuadParser parser;

    QuadShape(QuadParser parser, float handleX, float handleY, LevelEditorScene editor, float startX,
              float startY, float cp1X, float cp1Y, float cp2X, float cp2Y, float endX, float endY,
              org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(handleX, handleY, editor, startX, startY, cp1X, cp1Y, cp2X, cp2Y, endX, endY,
              pVertexBufferObjectManager);
        this.parser = parser;
    }

    @Override
    public void onCurveChanged() {
        // Becomes the active curve; the one active before, if any, is disabled.
        if (parser.editor.currentCurve != null) {
            parser.editor.currentCurve.disable();
        }
        parser.editor.currentCurve = this;
    }

    @Override
    public void reset() {
        parser.editor.removeItem(this);
    }
}
