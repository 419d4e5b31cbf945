/*
 * Objective that binds a vehicle to a marker position. The loading constructor takes the vehicle
 * and marker directly. The other one is filled in step by step: attachVehicle binds the vehicle
 * and places the editor's dragHandle, apply copies the handle's coordinates into the marker and
 * registers with the vehicle, and cancel resets the handle and unbinds. getLabel writes the type 1
 * obj element that ObjectParser reads back.
 */
package com.selvoro.constructioncity.editor;

public class ObjectiveAction extends EditAction {
    /**
     * Set by the first attachVehicle and never cleared here, so later attachVehicle calls are
     * ignored, even after cancel.
     */
    private boolean placing;
    final LevelEditorScene editor;
    private PlacedPiece vehicle;
    private float markerX;
    private float markerY;

    public ObjectiveAction(LevelEditorScene editor, PlacedPiece vehicle,
                           float markerX, float markerY) {
        super(editor);
        this.editor = editor;
        this.vehicle = vehicle;
        this.markerX = markerX;
        this.markerY = markerY;
    }

    /**
     * Leaves vehicle null until attachVehicle is called. Both getLabel and apply need it set.
     */
    public ObjectiveAction(LevelEditorScene editor) {
        super(editor);
        this.editor = editor;
    }

    @Override
    public String getLabel() {
        // id is vehicle.getIndex(), the key ObjectParser looks up in editor.vehicles.
        return "<obj type=\"1\" x=\"" + markerX + "\" y=\"" +
                markerY + "\" id=\"" + vehicle.getIndex() + "\"/>\n";
    }

    @Override
    public void apply() {
        // The marker is read from dragHandle at apply time, so moving the handle later does not
        // change a committed objective.
        markerX = editor.dragHandle.j_();
        markerY = editor.dragHandle.h_();
        editor.dragHandle.b(false);
        editor.dragHandle.e(-1000, -1000);
        editor.dragHandle.d(true);
        vehicle.c(0);
        vehicle.addObjective(this);
    }

    @Override
    public void cancel() {
        editor.dragHandle.b(false);
        editor.dragHandle.e(-1000, -1000);
        // Works with no vehicle set, and clearing vehicle makes isAttached return false.
        if (vehicle != null) vehicle.c(0);
        vehicle = null;
    }

    @Override
    public boolean isAttached() {
        return vehicle != null;
    }

    @Override
    public void attachVehicle(PlacedPiece piece) {
        // Only the first attach binds a vehicle; a second call cannot replace it.
        if (!placing) {
            piece.c(1);
            vehicle = piece;
            editor.dragHandle.b(true);
            editor.dragHandle.e(editor.camera.n(), editor.camera.o()
            );
            editor.activity.showMessage("Move marker to desired position!");
            placing = true;
        }
    }

    /**
     * Entities play no part in this objective, so both entity hooks do nothing.
     */
    @Override
    public void attachEntity(LevelEntity entity) {
    }

    @Override
    public void detachVehicle(PlacedPiece piece) {
        // The piece argument is not compared with vehicle; any detach removes this objective from
        // extras.
        editor.extras.remove(this);
        editor.activity.showMessage(
                "Objective connected with this vehicle has also been deleted!");
    }

    @Override
    public void detachEntity(LevelEntity entity) {
    }
}
