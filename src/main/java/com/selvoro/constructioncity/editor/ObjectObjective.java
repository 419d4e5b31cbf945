/*
 * Objective built from a set of level entities, serialized by getLabel as an obj element of type 3
 * listing each entity's index. While building, attachEntity adds draggable entities and shows
 * their ghost. apply records each entity's offset and registers the objective with it, and cancel
 * removes the ghosts. detachEntity drops the objective from scene.extras once the last entity is
 * gone.
 */
package com.selvoro.constructioncity.editor;

public class ObjectObjective extends EditAction {
	final LevelEditorScene scene;
	private org.andengine.e.a.e.d objects = new org.andengine.e.a.e.d();
	
	@Override
	public String getLabel() {
		String s = "";
		for(LevelEntity en : (Iterable<LevelEntity>) objects) {
			// For entities with indexes 4 and 7 this yields ids="4;7;", trailing semicolon
			// included.
			s += en.getIndex() + ";";
		}
		return "<obj type=\"3\" ids=\""+s+"\"/>\n";
	}
	
	public ObjectObjective(LevelEditorScene instance) {
		super(instance);
		this.scene = instance;
	}
	
	public void addObject(LevelEntity ent) {
		objects.add(ent);
		ent.addAction(this);
	}
	
	@Override
	public void apply() {
		for(LevelEntity en : (Iterable<LevelEntity>) objects) {
			en.recordOffset();
			en.addAction(this);
		}
	}

	@Override
	public void cancel() {
		for(LevelEntity en : (Iterable<LevelEntity>) objects) {
			en.removeGhost();
		}
	}

	@Override
	public boolean isAttached() {
		 return !objects.isEmpty(); 
	}

	@Override
	public void attachVehicle(PlacedPiece v) {}

	@Override
	public void attachEntity(LevelEntity e) {
		if(e.isDraggable()) {
			if(!e.isGhostShown()) {
				e.showGhostAtCenter();
				objects.add(e);
			} else {
			scene.messageBox.a("This object already has this objective!");
			}
		} else {
			scene.messageBox.a("You cant register objective for this object!");
		}
	}

	@Override
	public void detachVehicle(PlacedPiece place) {
		
	}

	@Override
	public void detachEntity(LevelEntity ent) {
		objects.remove(ent);
		if(objects.isEmpty()) {
			scene.extras.remove(this);
			scene.messageBox.a("Objective connected with this object has also been deleted!");
		}
		
	}
}
