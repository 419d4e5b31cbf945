/*
 * Base for editor actions held in the editor's extras list. Subclasses bind to entities or
 * vehicles through the attach and detach hooks. commit runs apply and only then adds the action to
 * extras.
 */
package com.selvoro.constructioncity.editor;

import com.selvoro.constructioncity.action.ActionItem;

abstract class EditAction implements ActionItem {
    final LevelEditorScene editor;

    public abstract void apply();

    public abstract void attachEntity(LevelEntity entity);

    public abstract void attachVehicle(PlacedPiece piece);

    public abstract void cancel();

    public abstract void detachEntity(LevelEntity entity);

    public abstract void detachVehicle(PlacedPiece piece);

    public abstract boolean isAttached();

    public EditAction(LevelEditorScene editor) {
        this.editor = editor;
    }

    public void warnNothingToSave() {
        editor.activity.showMessage("Nothing to save!");
    }

    public void commit() {
        // Because apply runs before the add, an exception from apply leaves extras unchanged.
        apply();
        editor.extras.add(this);
    }

    @Override
    public void reset() {
    }
}
