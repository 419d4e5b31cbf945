package com.selvoro.constructioncity.editor;

/**
 * An objective marker tied to one vehicle. It is written as obj type 1 and read back by
 * ObjectParser.
 */
public class ObjectiveAction extends EditAction {
    private boolean placing;
    final LevelEditorScene editor6;
    private PlacedPiece objective;
    private float markerX;
    private float markerY;

    public ObjectiveAction(LevelEditorScene editor, PlacedPiece objective,
                           float markerX, float markerY) {
        super(editor);
        this.editor6 = editor;
        this.objective = objective;
        this.markerX = markerX;
        this.markerY = markerY;
    }

    /**
     * Leaves objective null until attachObjective is called. Both getLabel and apply need it set.
     */
    public ObjectiveAction(LevelEditorScene editor) {
        super(editor);
        this.editor6 = editor;
    }

    @Override
    public String getLabel() {
        // id is objective.getIndex(), the key ObjectParser looks up in editor.vehicles.
        return "<obj type=\"1\" x=\"" + markerX + "\" y=\"" +
                markerY + "\" id=\"" + objective.getIndex() + "\"/>\n";
    }

    @Override
    public void apply() {
        // The marker position is read from dragHandle before the handle is parked at (-1000,
        // -1000).
        markerX = editor6.dragHandle.j_();
        markerY = editor6.dragHandle.h_();
        editor6.dragHandle.b(false);
        editor6.dragHandle.e(-1000, -1000);
        editor6.dragHandle.d(true);
        objective.c(0);
        objective.addJoint(this);
    }

    @Override
    public void cancel() {
        editor6.dragHandle.b(false);
        editor6.dragHandle.e(-1000, -1000);
        // Works with no vehicle set, and clearing objective makes isAttached return false.
        if (objective != null) objective.c(0);
        objective = null;
    }

    @Override
    public boolean isAttached() {
        return objective != null;
    }

    @Override
    public void attachObjective(PlacedPiece piece) {
        // placing is never cleared, so each action accepts only its first vehicle.
        if (!placing) {
            piece.c(1);
            objective = piece;
            editor6.dragHandle.b(true);
            editor6.dragHandle.e(editor6.camera.n(), editor6.camera.o()
            );
            editor6.activity.showMessage("Move marker to desired position!");
            placing = true;
        }
    }

    @Override
    public void attachEntity(LevelEntity entity) {
    }

    @Override
    public void detachObjective(PlacedPiece piece) {
        // Removed from editor.extras along with its vehicle.
        editor6.extras.remove(this);
        editor6.activity.showMessage(
                "Objective connected with this vehicle has also been deleted!");
    }

    @Override
    public void detachEntity(LevelEntity entity) {
    }
}
