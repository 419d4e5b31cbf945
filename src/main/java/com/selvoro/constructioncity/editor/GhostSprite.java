/*
 * Semi-transparent copy of a LevelEntity that follows touches, using the same grid snapping and
 * 80-unit y shift as the entity.
 */
package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

class GhostSprite extends org.andengine.c.e.e {
    final LevelEntity owner;

    GhostSprite(LevelEntity owner, float x, float y, org.andengine.opengl.c.d.b textureRegion,
                org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public boolean a(a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        if (owner.editor.snapToGrid) {
            // Y is shifted by 80 before truncating to tens, so a touch at (127, 35) passes (120,
            // 110) to e.
            e((((int) touchEvent.b() / 10) * 10), (((int) (touchEvent.c() + 80) / 10) * 10));
        } else {
            e((int) touchEvent.b(), (int) (touchEvent.c() + 80));
        }
        return true;
    }
}
