/*
 * Base for on/off buttons on the editor's hud. Each instance registers itself with the hud and
 * keeps its own toggled state. On each touch that passes g() it flips that state, calls onDisable
 * or onEnable, sets the new frame through c, and vibrates for 40 through gameManager.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

abstract class ToggleButton extends org.andengine.c.e.f {
    final LevelEditorScene editor;
    private boolean toggled = false;

    public abstract void onDisable();

    public abstract void onEnable();

    public ToggleButton(LevelEditorScene editor, float x, float y,
                        org.andengine.opengl.c.d.c tiledTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
                        boolean enabled) {
        super(x, y, tiledTextureRegion, vertexBufferObjectManager,
              org.andengine.opengl.b.d.a());
        this.editor = editor;
        // The starting state only sets the flag and the frame; onEnable is not called, so a button
        // created as enabled relies on the editor flag it controls already matching.
        this.toggled = enabled;
        if (enabled) c(1);
        this.editor.hud.a((org.andengine.c.c.d) this);
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX,
                     float pTouchAreaLocalY) {
        if (pSceneTouchEvent.g()) {
            if (this.toggled) {
                this.toggled = false;
                onDisable();
                this.c(0);
            } else {
                this.toggled = true;
                this.onEnable();
                this.c(1);
            }
            // Vibration happens on every qualifying touch, after the hook and the frame change.
            this.editor.gameManager.vibrate(40, this.editor.engine);
        }
        // Returns true even for touches that fail g(), so the touch counts as handled either way.
        return true;
    }
}
