/*
 * Toggle button that switches the editor's delete mode on and off. Either way it first resets
 * selectedIndex to -1, deselects the current slider and shows a hint. Only then does it set
 * deleteMode, which LevelEntity reads when it is touched.
 */
package com.selvoro.constructioncity.editor;

class DeleteModeToggle extends ToggleButton {
    final LevelEditorScene editor;

    DeleteModeToggle(LevelEditorScene editor, float x, float y,
                     org.andengine.opengl.c.d.c tiledTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
                     boolean enabled) {
        super(editor, x, y, tiledTextureRegion, vertexBufferObjectManager,
              enabled);
        this.editor = editor;
    }

    @Override
    public void onEnable() {
        editor.selectedIndex = -1;
        editor.itemSlider.getCurrentSlider().deselect();
        LevelEditorScene.showHint(
                editor, "Click object you wish to delete.");
        // With deleteMode on, an f() touch on a LevelEntity removes it instead of moving it.
        editor.deleteMode = true;
    }

    @Override
    public void onDisable() {
        // Leaving delete mode clears the selection as well, so no item stays picked across the
        // switch.
        editor.selectedIndex = -1;
        editor.itemSlider.getCurrentSlider().deselect();
        LevelEditorScene.showHint(editor,
                                  "Construction City level editor");
        editor.deleteMode = false;
    }
}
