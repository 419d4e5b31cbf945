package com.selvoro.constructioncity.editor;

class GridToggle extends ToggleButton {
    final LevelEditorScene editor4;

    GridToggle(LevelEditorScene editor, float x, float y,
               org.andengine.opengl.c.d.c tiledTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
               boolean enabled) {
        super(editor, x, y, tiledTextureRegion, vertexBufferObjectManager,
              enabled);
        this.editor4 = editor;
    }

    @Override
    public void onEnable() {
        LevelEditorScene.showHint(editor4, "Grid has been enabled.");
        // Only the grid background changes. Snapping is governed by SnapToggle's snapToGrid flag.
        editor4.gridBackground.b(true);
    }

    @Override
    public void onDisable() {
        LevelEditorScene.showHint(editor4, "Grid has been disabled.");
        editor4.gridBackground.b(false);
    }
}
