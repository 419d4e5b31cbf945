/*
 * One-way variant of ToggleButton: a qualifying touch turns it on once and calls onEnable, and
 * further touches only vibrate. Only reset turns it off, without any hook, so the owner decides
 * when it can fire again.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

abstract class ToggleSprite extends org.andengine.c.e.f {
    final LevelEditorScene editor;
    private boolean toggled = false;

    public ToggleSprite(LevelEditorScene editor, float x, float y,
                        org.andengine.opengl.c.d.c tiledTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
                        boolean enabled) {
        super(x, y, tiledTextureRegion, vertexBufferObjectManager,
              org.andengine.opengl.b.d.a());
        this.editor = editor;
        this.toggled = enabled;
        if (enabled) c(1);
        this.editor.hud.a((org.andengine.c.c.d) this);
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX,
                     float pTouchAreaLocalY) {
        if (pSceneTouchEvent.g()) {
            // A touch while already on skips onEnable and the frame change but still vibrates.
            if (!toggled) {
                this.toggled = true;
                onEnable();
                this.c(1);
            }
            this.editor.gameManager.vibrate(40, this.editor.engine);
        }
        return true;
    }

    /**
     * No hook runs here, so the next qualifying touch will call onEnable again.
     */
    public void reset() {
        toggled = false;
        this.c(0);
    }

    public abstract void onEnable();
}
