package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class SnapSlider extends org.andengine.c.e.e {
    final LevelEditorScene editor;

    SnapSlider(LevelEditorScene editor, float x, float y, org.andengine.opengl.c.d.b textureRegion,
               org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.opengl.b.g shaderProgram) {
        super(x, y, textureRegion, vertexBufferObjectManager, shaderProgram);
        this.editor = editor;
    }

    @Override
    public boolean a(a_2 touchEvent, float touchAreaLocalX,
                     float touchAreaLocalY) {
        // snapToGrid is set by SnapToggle. The int cast truncates toward zero, so 127.6 becomes 120
        // and -127 becomes -120.
        if (editor.snapToGrid) {
            // Snap to a 10-unit grid
            e((int) touchEvent.b() / 10 * 10);
        } else {
            e((int) touchEvent.b());
        }
        // Always consumes the touch.
        return true;
    }
}
