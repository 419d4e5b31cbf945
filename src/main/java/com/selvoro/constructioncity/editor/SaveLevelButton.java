/*
 * Editor button that, when g() holds, shows a save hint, opens the save dialog and asks for a
 * vibration of 40. All three go through the LevelEditorScene it was built with.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class SaveLevelButton extends org.andengine.c.e.e {
    final LevelEditorScene editor;

    SaveLevelButton(LevelEditorScene editor, float x, float y, org.andengine.opengl.c.d.b textureRegion,
               org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.opengl.b.g shaderProgram) {
        super(x, y, textureRegion, vertexBufferObjectManager, shaderProgram);
        this.editor = editor;
    }

    @Override
    public boolean a(a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        // Acts only when g() holds. Other touch phases are consumed with no effect.
        if (touchEvent.g()) {
            // The hint is shown before the dialog opens, and the vibration comes last.
            LevelEditorScene.showHint(this.editor, "Use this option to save your level.");
            this.editor.showSaveDialog();
            this.editor.gameManager.vibrate(40, this.editor.engine);
        }

        return true;
    }
}
