/*
 * Rebuilds objectives from obj elements of a level file and adds each one to the editor's extras.
 * Type 1 is a marker objective for the vehicle at index "id". Type 2 ties that vehicle to a list
 * of dynamic entities, and type 3 lists entities with no vehicle. Any other type is ignored. The
 * ids are positions in editor.vehicles and editor.dynamicEntities, so the vehicles and entities
 * must be loaded before the obj elements are handled.
 */
package com.selvoro.constructioncity.editor;

import java.util.StringTokenizer;

import org.andengine.e.d_2;
import org.xml.sax.Attributes;

import com.selvoro.constructioncity.level.xml.ElementHandler;

class ObjectParser implements ElementHandler {
    final LevelEditorScene editor;

    ObjectParser(LevelEditorScene editor) {
        this.editor = editor;
    }

    @Override
    public void handle(String tagName, Attributes attrs) {
        int objType = d_2.c(attrs, "type");
        // x, y and id default to 0 when absent; types 2 and 3 never use x and y.
        float posX = d_2.a(attrs, "x", 0f);
        float posY = d_2.a(attrs, "y", 0f);
        int objTarget = d_2.a(attrs, "id", 0);

        // Type 1 mirrors ObjectiveAction.getLabel, which writes type="1" with the marker x, y and
        // the vehicle's index as id.
        if (objType == 1) {
            PlacedPiece vehicle = (PlacedPiece) editor.vehicles.get(objTarget);
            ObjectiveAction objective = new ObjectiveAction(editor, vehicle, posX, posY);
            vehicle.addObjective(objective);
            editor.extras.add(objective);
        } else if (objType == 2) {
            // The vehicle lookup uses the same id attribute as type 1, defaulting to index 0.
            PlacedPiece vehicle = (PlacedPiece) editor.vehicles.get(objTarget);
            VehicleObjective objective = new VehicleObjective(editor, vehicle);

            String objectLabel = d_2.a(attrs, "ids");
            // "ids" is a semicolon list of indices into dynamicEntities. Empty parts are skipped,
            // so "1;;3" gives 1 and 3, and a non-numeric part throws NumberFormatException.
            StringTokenizer tokenizer = new StringTokenizer(objectLabel, ";");

            while (tokenizer.hasMoreTokens()) {
                int obId = Integer.parseInt(tokenizer.nextToken());
                objective.addObject((LevelEntity) editor.dynamicEntities.get(obId));
            }

            editor.extras.add(objective);
            vehicle.addObjective(objective);
        } else if (objType == 3) {
            ObjectObjective objective = new ObjectObjective(editor);

            String objectLabel = d_2.a(attrs, "ids");
            StringTokenizer tokenizer = new StringTokenizer(objectLabel, ";");

            while (tokenizer.hasMoreTokens()) {
                int obId = Integer.parseInt(tokenizer.nextToken());
                objective.addObject((LevelEntity) editor.dynamicEntities.get(obId));
            }

            // A type 3 objective goes only into extras; no vehicle is told about it.
            editor.extras.add(objective);
        }
    }
}
