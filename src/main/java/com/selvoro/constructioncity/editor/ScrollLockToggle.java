package com.selvoro.constructioncity.editor;

class ScrollLockToggle extends ToggleButton {
    final LevelEditorScene editor;

    ScrollLockToggle(LevelEditorScene editor, float x, float y, org.andengine.opengl.c.d.c tiledTextureRegion,
                     org.andengine.opengl.d.e vertexBufferObjectManager, boolean enabled) {
        super(editor, x, y, tiledTextureRegion, vertexBufferObjectManager, enabled);
        this.editor = editor;
    }

    @Override
    public void onEnable() {
        LevelEditorScene.showHint(editor, "Scroll lock has been enabled.");
        // While scrollLocked is true, LevelEntity ignores every touch, so placed entities can be neither
        // moved nor deleted.
        editor.scrollLocked = true;
    }

    @Override
    public void onDisable() {
        LevelEditorScene.showHint(editor, "Scroll lock has been disabled.");
        editor.scrollLocked = false;
    }
}
