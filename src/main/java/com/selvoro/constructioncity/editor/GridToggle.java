/*
 * Toggle button that turns the editor's grid background on or off and announces each change in a
 * hint.
 */
package com.selvoro.constructioncity.editor;

class GridToggle extends ToggleButton {
    final LevelEditorScene editor;

    GridToggle(LevelEditorScene editor, float x, float y,
               org.andengine.opengl.c.d.c tiledTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
               boolean enabled) {
        super(editor, x, y, tiledTextureRegion, vertexBufferObjectManager,
              enabled);
        this.editor = editor;
    }

    @Override
    public void onEnable() {
        LevelEditorScene.showHint(editor, "Grid has been enabled.");
        // Only the grid background changes. Snapping is governed by SnapToggle's snapToGrid flag.
        editor.gridBackground.b(true);
    }

    @Override
    public void onDisable() {
        LevelEditorScene.showHint(editor, "Grid has been disabled.");
        // Turning the grid off leaves snapToGrid as it is, so snapping can stay on with no grid
        // shown.
        editor.gridBackground.b(false);
    }
}
