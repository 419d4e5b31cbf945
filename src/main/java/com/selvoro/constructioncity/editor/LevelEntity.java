package com.selvoro.constructioncity.editor;

import java.util.Iterator;

import android.opengl.GLES20;

import org.andengine.input.a.a_2;

import com.selvoro.constructioncity.action.ActionItem;
import com.selvoro.constructioncity.gameplay.LevelItem;

/**
 * A placed entity. Dynamic ones (template.isLocked()) are numbered in dynamicEntities and carry
 * actions; all others go to staticEntities.
 */
class LevelEntity extends org.andengine.c.e.e implements ActionItem {
    private boolean dynamic;
    private boolean draggable;
    private boolean dragging;
    final LevelEditorScene editor;
    private org.andengine.c.e.e ghost;
    private LevelItem template;
    private String extraAttrs = "";
    private int index;
    private int posFlag;
    private org.andengine.e.a.e.d actions;

    public LevelEntity(LevelEditorScene editor, float x, float y, LevelItem definition) {
        super(x, y, definition.getTexture(), editor.renderer);
        this.editor = editor;
        template = definition;
        editor.a((org.andengine.c.c.d) this);
        dynamic = definition.isLocked();
        draggable = definition.isHidden();
        if (dynamic) {
            actions = new org.andengine.e.a.e.d();
            a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            // index equals the entity's position in dynamicEntities, so the third dynamic entity
            // makes objectCount 3 and gets index 2. ObjectParser resolves ids by these positions.
            editor.dynamicEntities.add(this);
            editor.objectCount = editor.objectCount + 1;
            index = editor.objectCount - 1;
            // Returns here so that dynamic entities never enter staticEntities.
            return;
        }
        editor.staticEntities.add(this);
        a(org.andengine.opengl.b.d.a());
    }

    public void dropAt(float x, float y) {
        if (template.isSolid()) {
            showGhost(x, y);
            recordOffset();
        } else if (draggable) {
            showGhost(x, y);
            recordOffset();
        }
    }

    public void dropWithOffset() {
        if (template.isSolid()) {
            // The ghost starts 50 past this entity's j_() and h_() values.
            showGhost(50 + j_(), 50 + h_());
            recordOffset();
        }
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Scroll lock blocks all touches. Otherwise, while an objective is being made the entity goes to
        // pendingObjective, delete mode removes it, and any other touch moves it.
        if (!this.editor.scrollLocked) {
            if (this.editor.makingObjective) {
                if (this.editor.pendingObjective != null &&
                    pSceneTouchEvent.g()) {
                    this.editor.pendingObjective.attachEntity(this);
                }
            } else if (this.editor.deleteMode &&
                       pSceneTouchEvent.f()) {
                removeEntity();
            } else {
                if (this.editor.snapToGrid) {
                    // Snap to a 10-unit grid
                    e((((int) pSceneTouchEvent.b() / 10) * 10), (((int) (pSceneTouchEvent.c() + 80) / 10) * 10));
                } else {
                    // y is shifted by 80 before truncation. With snap on, y 133 becomes 213 and
                    // then 210.
                    e((int) pSceneTouchEvent.b(), (int) (pSceneTouchEvent.c() + 80));
                }
            }
        }
        return true;
    }

    private void removeEntity() {
        E();
        editor.b((org.andengine.c.c.d) this);
        removeGhost();
        int i;
        LevelEditorScene group;
        if (dynamic) {
            group = editor;
            group.dynamicEntities.remove(this);
            // dynamicEntities.remove shifts later entries down by one, so entries from the old
            // index on are decremented to keep index equal to position. For example, removing
            // index 1 of 4 leaves a count of 3 and renumbers entries 1 and 2.
            group.objectCount = group.objectCount - 1;
            // Shift the indices of the entities that followed this one
            i = index;
            while (i < group.objectCount) {
                ((LevelEntity) group.dynamicEntities.get(i)).decrementIndex();
                i++;
            }
        } else editor.staticEntities.remove(this);
        // Actions are told after the lists are updated, so they can drop objectives that refer to
        // this entity.
        if (dynamic) {
            Iterator it = actions.iterator();
            while (it.hasNext()) {
                ((EditAction) it.next()).detachEntity(this);
            }
        }
    }

    public void addAction(EditAction action) {
        this.actions.add(action);
    }

    public void removeAction(EditAction action) {
        this.actions.remove(action);
    }

    private void showGhost(float x, float y) {
        this.ghost = new GhostSprite(this, x, y, u(), this.editor.renderer);
        this.ghost.d(true);
        this.ghost.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        this.ghost.i(0.4f);
        this.editor.d(this.ghost);
        this.editor.a((org.andengine.c.c.d) this.ghost);
        this.dragging = true;
    }

    final void showGhostAtCenter() {
        showGhost(this.editor.camera.n(), this.editor.camera.o());
    }

    public void recordOffset() {
        this.posFlag = 1;
        // The fragment opens with a quote that closes y, and its last value is closed by the quote
        // before type. For example: y="200" dx="150" dy="250" type="3".
        this.extraAttrs = "\" dx=\"" + this.ghost.j_() + "\" dy=\"" + this.ghost.h_();
    }

    @Override
    public String getLabel() {
        // Refreshed from the ghost on every call, so the written offset follows the ghost's latest
        // position.
        if (this.ghost != null) this.extraAttrs = "\" dx=\"" + this.ghost.j_() + "\" dy=\"" + this.ghost.h_();
        // Until recordOffset runs, posFlag stays 0 and extraAttrs is empty, so the label carries
        // only pos, x, y and type.
        return "<entity pos=\"" + this.posFlag + "\" x=\"" + j_() + "\" y=\"" + h_() + this.extraAttrs +
                "\" type=\"" + this.template.getLevelNumber() + "\"/>\n";
    }

    public void decrementIndex() {
        this.index = this.index - 1;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean isDraggable() {
        return this.draggable;
    }

    public boolean isDynamic() {
        return this.dynamic;
    }

    public boolean isGhostShown() {
        return this.dragging;
    }

    public void removeGhost() {
        if (this.ghost != null) {
            this.dragging = false;
            this.ghost.E();
            this.editor.b((org.andengine.c.c.d) this.ghost);
        }
    }

    @Override
    public void reset() {
        // Unlike removeEntity, this leaves dynamicEntities, staticEntities, the indices and the
        // actions untouched.
        E();
        editor.b((org.andengine.c.c.d) this);
        removeGhost();
    }
}
