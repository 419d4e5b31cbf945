package com.selvoro.constructioncity.editor;

class DeleteModeToggle extends ToggleButton {
    final LevelEditorScene editor3;

    DeleteModeToggle(LevelEditorScene editor, float x, float y,
                     org.andengine.opengl.c.d.c tiledTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
                     boolean enabled) {
        super(editor, x, y, tiledTextureRegion, vertexBufferObjectManager,
              enabled);
        this.editor3 = editor;
    }

    @Override
    public void onEnable() {
        // Both directions clear the pending placement to -1 and hide the selection marker, so no
        // pick carries over between modes.
        editor3.selectedIndex = -1;
        editor3.itemSlider.getCurrentSlider().deselect();
        LevelEditorScene.showHint(
                editor3, "Click object you wish to delete.");
        // With deleteMode on, an f() touch on a LevelEntity removes it instead of moving it.
        editor3.deleteMode = true;
    }

    @Override
    public void onDisable() {
        editor3.selectedIndex = -1;
        editor3.itemSlider.getCurrentSlider().deselect();
        LevelEditorScene.showHint(editor3,
                                  "Construction City level editor");
        editor3.deleteMode = false;
    }
}
