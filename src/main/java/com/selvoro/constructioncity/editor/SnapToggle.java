/*
 * Toggle button that switches snap-to-grid mode and shows a hint for each change. The flag is read
 * at touch time, so a change applies from the next drag on.
 */
package com.selvoro.constructioncity.editor;

class SnapToggle extends ToggleButton {
    final LevelEditorScene editor;

    SnapToggle(LevelEditorScene editor, float x, float y,
               org.andengine.opengl.c.d.c tiledTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
               boolean enabled) {
        super(editor, x, y, tiledTextureRegion, vertexBufferObjectManager,
              enabled);
        this.editor = editor;
    }

    @Override
    public void onEnable() {
        LevelEditorScene.showHint(editor, "Snap to grid mode has been enabled.");
        // snapToGrid makes SnapSlider, LevelEntity and GhostSprite round touch positions down to
        // multiples of 10.
        editor.snapToGrid = true;
    }

    @Override
    public void onDisable() {
        LevelEditorScene.showHint(editor, "Snap to grid mode has been disabled.");
        // Turning snapping off leaves existing positions as they are; only later moves stop
        // rounding.
        editor.snapToGrid = false;
    }
}
